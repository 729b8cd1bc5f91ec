/*
 * Stand-in for the app's own backend server, which is not part of this project. A JDK-only HTTP
 * server on loopback: each request path is answered with the JSON envelope stored for it
 * (stubs/backend/<path>.json, or a test's own answer), the longest stored prefix of the path
 * winning, so "merchant/countByDirectAgent/1/10" finds "merchant/countByDirectAgent.json"; an
 * image endpoint is answered with its stored picture (<path>.gif). A page asked for in a JSON
 * body ("pageNo":"2") is looked up as the path "<path>/2", as a path that pages is. An unknown
 * path gets a failure envelope. Every request is recorded.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {
    private static final Pattern PAGE_NO = Pattern.compile("\"pageNo\"\\s*:\\s*\"?(\\d+)");
    private static final String UNKNOWN = "{\"code\":404,\"message\":\"no such endpoint\",\"count\":0,\"success\":false}";

    /** One request as the server saw it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue().get(0);
            }
            return null;
        }

        /** The app-info header, URL-decoded. */
        public String appInfo() {
            String value = header("app-info");
            try {
                return value == null ? null : URLDecoder.decode(value, "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();

    private BackendStandIn(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server answering from the given data folder (may be null for none). */
    public static BackendStandIn start(File dataDir) throws IOException {
        return new BackendStandIn(dataDir);
    }

    /** The base URL to point the app at, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers the path (without leading slash) with this body from now on. */
    public void answer(String path, String json) {
        answer(path, 200, json);
    }

    public void answer(String path, int httpStatus, String json) {
        answers.put(trim(path), json);
        statuses.put(trim(path), httpStatus);
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The recorded requests to the path. */
    public List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests) {
            if (r.path.equals(trim(path))) out.add(r);
        }
        return out;
    }

    /** How many requests have had their whole answer. */
    public int answered() {
        return answered.get();
    }

    public void stop() {
        server.stop(0);
    }

    private static String trim(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = trim(exchange.getRequestURI().getPath());
        String body = read(exchange.getRequestBody());
        Matcher page = PAGE_NO.matcher(body);
        String key = page.find() ? path + "/" + page.group(1) : path;
        requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders(), body));
        int status = 200;
        String answer = null;
        File image = dataDir == null ? null : new File(dataDir, path + ".gif");
        for (String p = key; answer == null && !p.isEmpty(); p = p.contains("/") ? p.substring(0, p.lastIndexOf('/')) : "") {
            answer = answers.get(p);
            if (answer != null) {
                status = statuses.get(p);
            } else if (dataDir != null) {
                File file = new File(dataDir, p + ".json");
                if (file.isFile()) answer = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        boolean picture = answer == null && image != null && image.isFile();
        byte[] out = picture ? Files.readAllBytes(image.toPath()) : (answer == null ? UNKNOWN : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", picture ? "image/gif" : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        answered.incrementAndGet();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
