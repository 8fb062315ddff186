/*
 * Launches MainActivity under Robolectric, sends method calls on the navegador channel through
 * DartSide, and checks each reply together with the next activity started. An accepted link must
 * answer "abierta" and start a browsable intent carrying the link unchanged. A rejected link must
 * answer "rechazado" and start nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.norvatec.app.MainActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The navegador channel: each link is opened only when its allow-list takes it. */
@RunWith(RobolectricTestRunner.class)
public class BrowserLauncherHandlerTest {
    /**
     * A 64-character hexadecimal id mixing upper and lower case, used as the transaction part of
     * explorer links. Dropping its first character gives 63 characters, which is rejected.
     */
    private static final String TX = "0123456789abcdefABCDEF0123456789abcdef0123456789abcdef0123456789";
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PdfChannelHandlerTest.installViewer(activity, "https");
    }

    private Object open(String method, String link) throws InterruptedException {
        // A null link sends no arguments at all rather than a map; abrirSoporte relies on this.
        return DartSide.await(DartSide.call(activity, "com.norvatec.app/navegador", method,
                link == null ? null : Map.of("enlace", link)));
    }

    /** Each link in turn; "abierta" ones must reach the browser as they are. */
    private void check(String method, String answer, String... links) throws InterruptedException {
        for (String link : links) {
            assertEquals(link, answer, open(method, link));
            // getNextStartedActivity also removes the intent it returns, so each link is checked
            // only against what it started, and a rejected link must leave nothing queued.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            if (answer.equals("abierta")) {
                assertEquals(Uri.parse(link), opened.getData());
                assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE));
            } else {
                assertNull(link, opened);
            }
        }
    }

    @Test
    public void abrirSoporteOpensTheSupportChat() throws Exception {
        assertEquals("abierta", open("abrirSoporte", null));
        // abrirSoporte takes no link and opens one fixed chat address.
        assertEquals(Uri.parse("https://wa.me/15555550100"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void abrirOpensOnlyTheAppsSite() throws Exception {
        // Only https on the app's own host passes, with no port or the explicit default 443. An
        // empty string, plain http, a host that merely begins with the same name, user info before
        // the host, and any other port are all refused.
        check("abrir", "abierta", "https://in.ixrevan.com/ayuda?tema=1", "https://in.ixrevan.com:443/");
        check("abrir", "rechazado", "", "http://in.ixrevan.com/", "https://in.ixrevan.com.otro.com/",
                "https://ana@in.ixrevan.com/", "https://in.ixrevan.com:8443/");
    }

    @Test
    public void abrirExploradorOpensOnlyTransactionPages() throws Exception {
        // Each explorer's transaction path is accepted, including an optional test-network
        // segment, a 0x prefix on one of them, the default port written out, and a fragment path
        // with or without a slash before the #.
        check("abrirExplorador", "abierta", "https://mempool.space/tx/" + TX, "https://mempool.space/testnet4/tx/" + TX,
                "https://amoy.polygonscan.com/tx/0x" + TX, "https://polygonscan.com:443/tx/" + TX,
                "https://tronscan.org/#/transaction/" + TX, "https://shasta.tronscan.org#/transaction/" + TX);
        // Refused: an added query or fragment, an unlisted network segment, a 63-character id, a
        // fragment after an otherwise valid path, a path before the fragment, a bare site, user
        // info, another port, http, and an explorer that isn't listed.
        check("abrirExplorador", "rechazado", "https://mempool.space/tx/" + TX + "?a=1", "https://mempool.space/tx/" + TX + "#x",
                "https://mempool.space/regtest/tx/" + TX, "https://mempool.space/tx/" + TX.substring(1),
                "https://polygonscan.com/tx/0x" + TX + "#top", "https://tronscan.org/x#/transaction/" + TX,
                "https://tronscan.org/", "https://ana@mempool.space/tx/" + TX, "https://mempool.space:8443/tx/" + TX,
                "http://mempool.space/tx/" + TX, "https://etherscan.io/tx/" + TX);
    }

}
