package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's servers (REST API, RongCloud's token service and the analytics
 * collector): one HTTP server on 127.0.0.1 that routes on the path only and answers from the
 * in-memory {@link State}. Paths under /api/ answer {code:"0000",message,data}, the /skmedia*
 * paths {code:"0",msg,data}. Start it with {@code java stubserver.StubServer [port]} (or
 * -Dstubserver.port), default 8360, or from tests with {@link #start(int)}.
 */
public class StubServer {

    /** Answers one request; returns the envelope's data, or a {@link Raw} reply. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A reply sent as is, without an envelope. */
    public static class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public static final int DEFAULT_PORT = 8360;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final State state;
    private final HttpServer server;
    private final ExecutorService executor;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new State("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AccountApi.register(this, state);
        VideoApi.register(this, state);
        ChannelApi.register(this, state);
        SearchApi.register(this, state);
        MineApi.register(this, state);
        MessageApi.register(this, state);
        OssApi.register(this, state);
        server.createContext("/", this::exchange);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
    }

    /** Starts a server on the port (0 picks a free one) and returns it once it listens. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            s.log("listening on " + s.state.base + " (" + s.routes.size() + " endpoints)");
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        log("stopped");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return state.base;
    }

    /** The in-memory state; lock on it while reading from another thread. */
    public State getState() {
        return state;
    }

    /** The SMS code last sent to the phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** The analytics events received so far (raw bodies). */
    public List<String> getAnalyticsEvents() {
        synchronized (state.analytics) {
            return new ArrayList<>(state.analytics);
        }
    }

    public static void main(String[] args) {
        int port = Integer.getInteger("stubserver.port", DEFAULT_PORT);
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        }
        start(port);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    void log(String text) {
        System.out.println(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(System.currentTimeMillis()) + " [stubserver] " + text);
    }

    // ---------------------------------------------------------------- dispatch

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Req req = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), readAll(ex.getRequestBody()));
            Object reply;
            String code;
            synchronized (state) {
                State.Session session = req.header("token") == null ? null : state.sessions.get(req.header("token"));
                req.caller = session == null ? null : session.userId;
                Handler h = find(path);
                boolean mid = path.startsWith("/api/") || path.contains("/api/");
                if (path.startsWith("/media/")) {
                    reply = media(path);
                    code = "media";
                } else if (h == null) {
                    reply = new Raw(404, "application/json;charset=utf-8",
                            GSON.toJson(envelope(mid, "404", "no such endpoint: " + path, null)).getBytes(StandardCharsets.UTF_8));
                    code = "404";
                } else {
                    try {
                        Object data = h.handle(req);
                        code = data instanceof Raw ? String.valueOf(((Raw) data).status) : mid ? "0000" : "0";
                        reply = data instanceof Raw ? data : envelope(mid, code, "success", data);
                    } catch (ApiError e) {
                        code = e.code;
                        reply = envelope(mid, e.code, e.getMessage(), null);
                    }
                }
            }
            log(req.method + " " + path + (req.caller == null ? "" : " user=" + req.caller) + " -> " + code);
            if (reply instanceof Raw) {
                Raw raw = (Raw) reply;
                send(ex, raw.status, raw.type, raw.body);
            } else {
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            send(ex, 500, "application/json;charset=utf-8", GSON.toJson(envelope(false, "500", String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Exact path first; else the route the path ends with (a base URL that carries a path). */
    private Handler find(String path) {
        Handler h = routes.get(path);
        if (h == null && !path.startsWith("/")) {
            h = routes.get("/" + path);
        }
        if (h == null) {
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                if (e.getKey().endsWith("/") ? path.startsWith(e.getKey()) || path.contains(e.getKey()) : path.endsWith(e.getKey())) {
                    return e.getValue();
                }
            }
        }
        return h;
    }

    private static Map<String, Object> envelope(boolean mid, String code, String text, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put(mid ? "message" : "msg", text);
        m.put("data", data);
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    // ---------------------------------------------------------------- media files

    /**
     * Files under /media/: uploads as stored; images named in the seed are drawn as a plain
     * colour square (PNG); other media (video, voice, apk) get placeholder bytes, since the app's
     * player and recorder stand-ins decode nothing.
     */
    private Raw media(String path) {
        State.Upload up = state.uploads.get(path);
        if (up != null) {
            return new Raw(200, up.contentType, up.data);
        }
        String lower = path.toLowerCase(Locale.US);
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
            // Any .png, .jpg, .jpeg or .gif path without an upload gets a 64x64 single-colour PNG.
            // The colour comes from the path's hash, so the same path always gives the same
            // square. The picture never shows the named file's content, and .jpg and .gif paths
            // still come back as image/png.
            return new Raw(200, "image/png", png(64, 64, 0xFF000000 | (path.hashCode() & 0xFFFFFF)));
        }
        String type = lower.endsWith(".mp4") ? "video/mp4" : lower.endsWith(".amr") ? "audio/amr"
                : lower.endsWith(".apk") ? "application/vnd.android.package-archive" : null;
        if (type == null) {
            return new Raw(404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
        // Video, voice and apk paths get about 4 KB of repeated text under a media content type,
        // not playable or installable bytes, so a real player, decoder or package installer given
        // these would fail.
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 4096) {
            sb.append("stubserver placeholder for ").append(path).append('\n');
        }
        return new Raw(200, type, sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static byte[] png(int w, int h, int argb) {
        byte[] rows = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            rows[i++] = 0;
            for (int x = 0; x < w; x++) {
                rows[i++] = (byte) (argb >> 16);
                rows[i++] = (byte) (argb >> 8);
                rows[i++] = (byte) argb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(rows);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
