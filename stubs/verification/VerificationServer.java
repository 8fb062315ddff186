/*
 * Stand-in for the verification server of the SDK under com.ixrevan.sns, which is not available here. A plain
 * loopback HTTP server that keeps one applicant's steps in memory, as the test or caller sets them (each step the
 * JSON object of the navigation state's "step"), and answers the SDK's requests from that state:
 * GET /navigation gives the current state; POST /navigation/skip {"version"} moves to the next step, or answers 412
 * for an outdated version and 400 for a step that cannot be skipped; POST /agreements {"ids"} accepts agreements the
 * current step offers and answers 400 for any other.
 */
package verification;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VerificationServer implements Closeable {
    private static final Pattern VERSION = Pattern.compile("\"version\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern IDS = Pattern.compile("\"ids\"\\s*:\\s*\\[([^\\]]*)]");
    private static final Pattern STRING = Pattern.compile("\"([^\"]*)\"");

    private final HttpServer server;
    private final List<String> steps = new ArrayList<>();
    private final List<Boolean> skippable = new ArrayList<>();
    private final List<String> accepted = new ArrayList<>();
    private final Map<String, String> members = new LinkedHashMap<>();
    private int current;
    private int version = 1;

    public VerificationServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/navigation", this::navigation);
        server.createContext("/agreements", this::agreements);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds a step after the others; stepJson is the navigation state's "step" object. */
    public synchronized VerificationServer addStep(String stepJson, boolean canSkip) {
        steps.add(stepJson);
        skippable.add(canSkip);
        return this;
    }

    /** Sets another member of every state, such as "params" or "applicantReview", to the given JSON. */
    public synchronized VerificationServer set(String name, String json) {
        members.put(name, json);
        return this;
    }

    /** The applicant moves on to the next step on the server's side, as when a review ends. */
    public synchronized void advance() {
        current++;
        version++;
    }

    public synchronized int currentStep() {
        return current;
    }

    public synchronized List<String> acceptedAgreements() {
        return new ArrayList<>(accepted);
    }

    private synchronized String state() {
        StringBuilder state = new StringBuilder("{\"navigation\":{\"firstFlag\":" + skippable.get(current) + "},\"step\":"
                + steps.get(current) + ",\"version\":\"" + version + "\"");
        members.forEach((name, json) -> state.append(",\"").append(name).append("\":").append(json));
        return state.append('}').toString();
    }

    private synchronized void navigation(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals("/navigation")) {
            answer(exchange, 200, state());
            return;
        }
        Matcher sent = VERSION.matcher(body(exchange));
        if (!sent.find() || !sent.group(1).equals(String.valueOf(version))) {
            answer(exchange, 412, error("outdated version, current is " + version));
        } else if (!skippable.get(current) || current + 1 >= steps.size()) {
            answer(exchange, 400, error("step " + current + " cannot be skipped"));
        } else {
            advance();
            answer(exchange, 200, state());
        }
    }

    private synchronized void agreements(HttpExchange exchange) throws IOException {
        List<String> offered = all(ID, steps.get(current));
        Matcher sent = IDS.matcher(body(exchange));
        List<String> ids = sent.find() ? all(STRING, sent.group(1)) : List.of();
        if (ids.isEmpty() || !offered.containsAll(ids)) {
            answer(exchange, 400, error("agreements " + ids + " are not offered on this step"));
            return;
        }
        accepted.addAll(ids);
        answer(exchange, 200, "{}");
    }

    private static List<String> all(Pattern pattern, String json) {
        List<String> found = new ArrayList<>();
        for (Matcher m = pattern.matcher(json); m.find(); ) {
            found.add(m.group(1));
        }
        return found;
    }

    private static String error(String description) {
        return "{\"description\":\"" + description + "\"}";
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
