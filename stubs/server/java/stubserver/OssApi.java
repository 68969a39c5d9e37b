package stubserver;

import java.util.Locale;

/**
 * The app's OSS bucket "shengka" on this host. The OSS SDK, given this IP endpoint, leaves the
 * bucket out of the URL, so an upload arrives as PUT /&lt;object key&gt; (in proxy form, see the app's
 * OssServiceManager); the app's object keys all begin with "shengka/". A PUT keeps the body
 * under its path; a GET gives it back.
 */
final class OssApi {

    private OssApi() {
    }

    static void register(StubServer server, State st) {
        server.route("/shengka/", r -> {
            if ("PUT".equals(r.method)) {
                if (r.raw.length == 0) {
                    return new StubServer.Raw(400, "text/plain", "empty object".getBytes());
                }
                State.Upload up = new State.Upload();
                String type = r.header("Content-Type");
                up.contentType = type == null ? contentType(r.path) : type;
                up.data = r.raw;
                st.uploads.put(r.path, up);
                return new StubServer.Raw(200, "text/plain", new byte[0]);
            }
            State.Upload up = st.uploads.get(r.path);
            if (up == null) {
                return new StubServer.Raw(404, "text/plain", ("NoSuchKey: " + r.path).getBytes());
            }
            return new StubServer.Raw(200, up.contentType, up.data);
        });
    }

    private static String contentType(String path) {
        String lower = path.toLowerCase(Locale.US);
        return lower.endsWith(".amr") ? "audio/amr" : lower.endsWith(".mp4") ? "video/mp4"
                : lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
    }
}
