/*
 * Sends upload requests through PluginCallbackAdapter to a JDK HTTP server on a free loopback port
 * and checks how each reply becomes an UploadResponse. The server's handler stores the request's
 * Content-Encoding, Cookie and gunzipped body in received. It then answers by path: a gzip body on
 * /gzip, 307 on /movido, 404 on /falta, and otherwise a plain 200 with a Set-Cookie. The server
 * starts before and stops after every test; stopping it inside a test makes the next upload fail
 * to connect.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadBackendTest {
    HttpServer server;
    String received;
    String base;
    /**
     * Made fresh for each test, since JUnit creates one instance per test method.
     */
    final PluginCallbackAdapter backend = new PluginCallbackAdapter(0, new TransportConfig(5000));
    /**
     * One event, the map {"evento": 1}; it reaches the server wrapped as
     * {"logRequest":[{"evento":1}]}.
     */
    final EventPayload payload = new EventPayload(Collections.singletonList(Collections.singletonMap("evento", 1)));

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        // base is built from the port actually bound, and the handler also uses it for the
        // Location header.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** The backend: the path says how to answer. */
    void answer(HttpExchange exchange) throws IOException {
        // The body is read through GZIPInputStream, so every request must arrive gzipped; a
        // missing header shows up as "null" in received.
        received = exchange.getRequestHeaders().getFirst("Content-Encoding") + " " + exchange.getRequestHeaders().getFirst("Cookie") + " "
                + new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        // The default reply carries nextRequestWaitMillis as a string plus an extra field the
        // client has to skip; the test expects 1500 to be read from it.
        byte[] body = "{\"otro\":[1],\"nextRequestWaitMillis\":\"1500\"}".getBytes(StandardCharsets.UTF_8);
        // On /gzip, the reply is gzipped, holds a numeric wait of 20, and sets no cookie.
        if (path.equals("/gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (OutputStream zip = new GZIPOutputStream(zipped)) {
                zip.write("{\"nextRequestWaitMillis\":20}".getBytes(StandardCharsets.UTF_8));
            }
            body = zipped.toByteArray();
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
        } else {
            // Every other path sets the cookie NID=ab=c, and the test expects the client to keep
            // its value, "ab=c".
            exchange.getResponseHeaders().add("Set-Cookie", "NID=ab=c; Path=/");
        }
        // Location goes out with every reply, yet only the 307 becomes a redirect URL; a 200 still
        // reports null.
        exchange.getResponseHeaders().add("Location", base + "/nuevo");
        int code = path.equals("/movido") ? 307 : path.equals("/falta") ? 404 : 200;
        // A length of -1 tells HttpServer there is no body, so only the 200 reply writes one.
        exchange.sendResponseHeaders(code, code == 200 ? body.length : -1);
        if (code == 200) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /**
     * Each upload sends "galleta" as the cookie value and leaves the third argument null.
     */
    UploadResponse upload(String path, EventPayload payload) throws IOException {
        return backend.sendUploadRequest(new UploadRequest(new URL(base + path), "galleta", null, payload));
    }

    /**
     * The list holds, in order: status code, redirect path or null, wait in milliseconds, and
     * cookie.
     */
    static List<Object> summary(UploadResponse response) {
        return Arrays.asList(response.code, response.redirectUrl == null ? null : response.redirectUrl.getPath(), response.waitMillis, response.cookie);
    }

    @Test
    public void uploadsAnswerByStatus() throws IOException {
        // A plain 200 gives the wait "1500" parsed to 1500 and the cookie "ab=c" taken from
        // Set-Cookie.
        assertEquals(Arrays.asList(200, null, 1500L, "ab=c"), summary(upload("/", payload)));
        // The request went out gzipped, with the stored cookie sent as NID=galleta and the event
        // list under logRequest.
        assertEquals("gzip NID=galleta {\"logRequest\":[{\"evento\":1}]}", received);
        // The gzipped reply is unzipped before reading: wait 20 and no cookie.
        assertEquals(Arrays.asList(200, null, 20L, null), summary(upload("/gzip", payload)));
        // A 307 gives the Location path and a wait of 0.
        assertEquals(Arrays.asList(307, "/nuevo", 0L, null), summary(upload("/movido", payload)));
        // A 404 gives neither a redirect nor a wait.
        assertEquals(Arrays.asList(404, null, 0L, null), summary(upload("/falta", payload)));

        // A payload holding a value no encoder knows is not sent: 400.
        assertEquals(400, upload("/", new EventPayload(Collections.singletonList(new Object()))).code);
        // With the server stopped the connection fails, and the backend reports it as code 500.
        server.stop(0);
        assertEquals(500, upload("/", payload).code);
    }
}
