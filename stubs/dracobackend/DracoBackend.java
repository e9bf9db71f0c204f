// Stand-in for the telemetry SDK's backend (app.telemetry.Draco), a plain local HTTP server.
// It answers the config request (GET /dcf), the session request SessionClient makes
// (GET /session) and the decision POST (/decision), and records each decision it is sent.
// Runs point the SDK at it by setting Draco.baseUrl = url() before Draco.init.
package dracobackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class DracoBackend {

    /** One decision POST as received: its query parameters (decoded) and its raw body. */
    public static final class Decision {
        public final Map<String, String> query;
        public final String body;

        Decision(Map<String, String> query, String body) {
            this.query = query;
            this.body = body;
        }
    }

    // The config the SDK decrypts (Codec.decrypt passes it through): every collector key the
    // code uses ("") is enabled for the products the app asks for.
    static final String CONFIG = "{\"sl\":{\"\":{\"ads\":1,\"mkt\":1}},\"am\":[]}";
    static final String CONFIG_VERSION = "1";
    static final int SESSION_TTL_SECONDS = 300;

    public final List<Decision> decisions = new CopyOnWriteArrayList<>();
    private final AtomicInteger sessionCount = new AtomicInteger();
    private final HttpServer server;

    private DracoBackend(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free local port. */
    public static DracoBackend start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        DracoBackend backend = new DracoBackend(server);
        server.createContext("/dcf", backend::config);
        server.createContext("/session", backend::session);
        server.createContext("/decision", backend::decision);
        server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void config(HttpExchange ex) throws IOException {
        String pc = Base64.getEncoder().encodeToString(CONFIG.getBytes(StandardCharsets.UTF_8));
        reply(ex, 200, "{\"pcv\":\"" + CONFIG_VERSION + "\",\"pc\":\"" + pc + "\"}");
    }

    private void session(HttpExchange ex) throws IOException {
        String id = "s" + sessionCount.incrementAndGet();
        reply(ex, 200, "{\"sessionId\":\"" + id + "\",\"postbackUrl\":\"" + url() + "/decision?s=" + id
                + "&ct=\",\"ttl\":" + SESSION_TTL_SECONDS + "}");
    }

    private void decision(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            reply(ex, 405, "");
            return;
        }
        decisions.add(new Decision(query(ex.getRequestURI().getRawQuery()), read(ex.getRequestBody())));
        reply(ex, 200, "");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }
}
