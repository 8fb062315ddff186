package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.norvatec.app.MainActivity;
import com.norvatec.app.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The autenticacion, notificaciones, salida and comprobante channels (PdfChannelHandler modes 0 to 3). */
@RunWith(RobolectricTestRunner.class)
public class PdfChannelHandlerTest {
    private static final String LETTER = "0 0 612 792";
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Object call(String channel, String method, Object... keysAndValues) throws InterruptedException {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return DartSide.await(DartSide.call(activity, "com.norvatec.app/" + channel, method, arguments));
    }

    /** A PDF with one page per MediaBox. */
    private static byte[] pdf(String... boxes) {
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Count " + boxes.length + " >> endobj\n");
        for (int i = 0; i < boxes.length; i++) {
            pdf.append(i + 3).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [").append(boxes[i]).append("] >> endobj\n");
        }
        return pdf.append("trailer << /Root 1 0 R >>\n%%EOF\n").toString().getBytes();
    }

    private static List<int[]> sizes(Object pages) {
        List<int[]> sizes = new ArrayList<>();
        for (Object png : (List<?>) pages) {
            Bitmap bitmap = BitmapFactory.decodeByteArray((byte[]) png, 0, ((byte[]) png).length);
            sizes.add(new int[] {bitmap.getWidth(), bitmap.getHeight()});
        }
        return sizes;
    }

    private String[] leftovers() {
        return activity.getCacheDir().list((dir, name) -> name.endsWith(".pdf"));
    }

    /** Registers an app that opens links of the scheme. */
    static void installViewer(MainActivity activity, String scheme) {
        ComponentName viewer = new ComponentName("com.visor", "com.visor.Ver");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void paginasRendersPagesUpToTopeAsWhitePngsWithinTheSizeCap() throws Exception {
        Object pages = call("comprobante", "paginas", "pdf", pdf("0 0 100 1000", LETTER, LETTER), "tope", 2);
        List<int[]> sizes = sizes(pages);
        assertEquals(2, sizes.size());
        // A 1:10 page at the default width 1080 would be 10800 high: it is narrowed to fit 6400.
        assertArrayEquals(new int[] {640, 6400}, sizes.get(0));
        assertArrayEquals(new int[] {1080, 1397}, sizes.get(1));
        byte[] png = (byte[]) ((List<?>) pages).get(1);
        assertEquals(0xFFFFFFFF, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(500, 700));
        assertEquals(0, leftovers().length);
    }

    @Test
    public void paginasClampsAnchoAndTope() throws Exception {
        String[] twelve = new String[12];
        Arrays.fill(twelve, "0 0 1000 10");
        List<int[]> wide = sizes(call("comprobante", "paginas", "pdf", pdf(twelve), "ancho", 5000, "tope", 50));
        assertEquals(10, wide.size());
        assertArrayEquals(new int[] {1600, 16}, wide.get(9));
        List<int[]> narrow = sizes(call("comprobante", "paginas", "pdf", pdf(twelve), "ancho", 100, "tope", 0));
        assertEquals(1, narrow.size());
        assertArrayEquals(new int[] {300, 3}, narrow.get(0));
    }

    @Test
    public void paginasAnswersNullForAnEmptyOrUnreadablePdf() throws Exception {
        assertNull(call("comprobante", "paginas", "pdf", new byte[0]));
        assertNull(call("comprobante", "paginas", "pdf", "no es un pdf".getBytes()));
        assertEquals(0, leftovers().length);
    }

    @Test
    public void theStartDeletesLeftoverRenderFilesOnly() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        for (String name : new String[] {"comprobante123.pdf", "comprobante.txt", "recibo.pdf"}) {
            assertTrue(new File(cache, name).createNewFile());
        }
        start();
        assertFalse(new File(cache, "comprobante123.pdf").exists());
        assertTrue(new File(cache, "comprobante.txt").exists());
        assertTrue(new File(cache, "recibo.pdf").exists());
    }

    @Test
    public void guardarPdfPublishesThePdfInDownloads() throws Exception {
        byte[] bytes = pdf(LETTER);
        assertEquals(true, call("comprobante", "guardarPdf", "pdf", bytes, "nombre", "Recibo 7"));
        try (Cursor row = activity.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                new String[] {"_id", "_display_name", "mime_type", "relative_path", "is_pending"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("Recibo 7.pdf", row.getString(1));
            assertEquals("application/pdf", row.getString(2));
            assertEquals("Download", row.getString(3));
            assertEquals(0, row.getInt(4));
            Uri uri = Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, row.getString(0));
            try (InputStream saved = activity.getContentResolver().openInputStream(uri)) {
                assertArrayEquals(bytes, saved.readAllBytes());
            }
        }
        // It was inserted pending, and published only after writing.
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsInteger("is_pending").intValue());
    }

    @Test
    public void guardarPdfCleansTheName() throws Exception {
        String[][] names = {
            {" ../a\\b:c*?\"<>|\u0007d.PDF ", "abcd.pdf"},
            {"...", "comprobante.pdf"},
            {"informe .pdf", "informe.pdf"},
            {"x".repeat(120), "x".repeat(100) + ".pdf"},
        };
        for (String[] name : names) {
            assertEquals(true, call("comprobante", "guardarPdf", "pdf", pdf(LETTER), "nombre", name[0]));
        }
        try (Cursor rows = activity.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                new String[] {"_display_name"}, null, null, "_id")) {
            for (String[] name : names) {
                assertTrue(rows.moveToNext());
                assertEquals(name[1], rows.getString(0));
            }
        }
    }

    @Test
    public void mostrarPostsOnThePagosChannel() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(false, call("notificaciones", "mostrar", "titulo", "", "cuerpo", "Llegaron 10 USDT"));
        assertEquals(true, call("notificaciones", "mostrar", "titulo", "Pago recibido", "cuerpo", "Llegaron 10 USDT", "etiqueta", "pago-1"));
        ShadowNotificationManager manager = shadowOf(activity.getSystemService(NotificationManager.class));
        Notification shown = manager.getNotification("pago-1", 0);
        assertEquals("pagos", shown.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, activity.getSystemService(NotificationManager.class).getNotificationChannel("pagos").getImportance());
        assertEquals(R.drawable.ic_notificacion, shown.getSmallIcon().getResId());
        assertEquals("Pago recibido", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Llegaron 10 USDT", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // Without a tag each notification gets its own.
        assertEquals(true, call("notificaciones", "mostrar", "titulo", "Otro"));
        assertEquals(2, manager.size());
    }

    @Test
    public void mostrarWithoutThePermissionShowsNothing() throws Exception {
        assertEquals(false, call("notificaciones", "mostrar", "titulo", "Pago recibido"));
        assertEquals(0, shadowOf(activity.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void abrirOpensOnlyOtpauthTotpLinks() throws Exception {
        String link = "otpauth://totp/Norvatec:ana?secret=JBSWY3DPEHPK3PXP";
        assertEquals("sin_app", call("autenticacion", "abrir", "enlace", link));
        installViewer(activity, "otpauth");
        assertEquals("abierta", call("autenticacion", "abrir", "enlace", link));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(link), opened.getData());
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("rechazado", call("autenticacion", "abrir", "enlace", "otpauth://hotp/Norvatec:ana?secret=JBSWY3DP"));
        assertEquals("rechazado", call("autenticacion", "abrir", "enlace", "https://totp/"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void copiarSensibleCopiesASensitiveClip() throws Exception {
        assertEquals(false, call("autenticacion", "copiarSensible"));
        assertEquals(true, call("autenticacion", "copiarSensible", "texto", "482913"));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("482913", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(clipboard.getPrimaryClip().getDescription().getExtras().getBoolean("android.content.extra.IS_SENSITIVE"));
    }

    @Test
    public void alFondoMovesTheTaskBack() throws Exception {
        assertEquals(true, call("salida", "alFondo"));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
