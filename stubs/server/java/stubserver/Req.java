package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the handlers see it: method, path, query, the JSON body (or a form body, or the
 * parts of a multipart body) and the caller known from the token header.
 */
public class Req {

    /** A file part of a multipart body. */
    public static class Part {
        public String name;
        public String fileName;
        public String contentType;
        public byte[] data;
    }

    public final String method;
    public final String path;
    public final Headers headers;
    public final byte[] raw;
    public final Map<String, String> query = new HashMap<>();
    public final Map<String, String> form = new HashMap<>();
    public final List<Part> parts = new ArrayList<>();
    public JsonObject body = new JsonObject();
    /** The calling user's id, or null when the token names no session. */
    public Long caller;

    Req(String method, String path, String rawQuery, Headers headers, byte[] raw) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.raw = raw;
        parsePairs(rawQuery, query);
        String type = header("Content-Type");
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(type);
        } else if (type != null && type.toLowerCase().contains("x-www-form-urlencoded")) {
            parsePairs(text, form);
        } else if (text.startsWith("{")) {
            try {
                JsonElement el = new JsonParser().parse(text);
                if (el.isJsonObject()) {
                    body = el.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // a body that is not JSON leaves an empty object
            }
        }
    }

    public String header(String name) {
        return headers == null ? null : headers.getFirst(name);
    }

    public String text() {
        return new String(raw, StandardCharsets.UTF_8);
    }

    /** A parameter from the JSON body, else the form, else the query; null when absent or null. */
    public String str(String key) {
        JsonElement el = body.get(key);
        if (el != null && !el.isJsonNull()) {
            return el.isJsonPrimitive() ? el.getAsString() : el.toString();
        }
        if (form.containsKey(key)) {
            return form.get(key);
        }
        return query.get(key);
    }

    /** The first of the keys that is present. */
    public String str(String... keys) {
        for (String k : keys) {
            String v = str(k);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public long lng(String key, long def) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("1", "参数错误: " + key);
        }
    }

    public int integer(String key, int def) {
        return (int) lng(key, def);
    }

    /** The first present key as an int. */
    public int integer(int def, String... keys) {
        for (String k : keys) {
            if (str(k) != null && !str(k).trim().isEmpty()) {
                return integer(k, def);
            }
        }
        return def;
    }

    /** A list parameter sent either as a JSON array or as a comma-separated string. */
    public List<String> list(String key) {
        List<String> out = new ArrayList<>();
        JsonElement el = body.get(key);
        if (el != null && el.isJsonArray()) {
            JsonArray arr = el.getAsJsonArray();
            for (JsonElement e : arr) {
                if (!e.isJsonNull()) {
                    out.add(e.getAsString());
                }
            }
            return out;
        }
        String v = str(key);
        if (v != null) {
            for (String s : v.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    public Part part(String name) {
        for (Part p : parts) {
            if (name.equals(p.name)) {
                return p;
            }
        }
        return null;
    }

    /** The caller's id; answers "please log in" when the request carries no live session. */
    public long user() {
        if (caller == null) {
            throw new ApiError("100007", "登录过期，请重新登录");
        }
        return caller;
    }

    private static void parsePairs(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            // IMManager sends its form body without URL encoding
            return s;
        }
    }

    private void parseMultipart(String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "").trim();
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(raw, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            p.data = new byte[dataEnd - dataStart];
            System.arraycopy(raw, dataStart, p.data, 0, p.data.length);
            if (p.fileName == null && p.name != null) {
                form.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            }
            parts.add(p);
            pos = next;
        }
    }

    private static String attr(String line, String name) {
        String key = name + "=\"";
        int i = 0;
        while ((i = line.indexOf(key, i)) >= 0) {
            // skip "filename=" when looking for "name="
            if (i == 0 || line.charAt(i - 1) == ' ' || line.charAt(i - 1) == ';') {
                int end = line.indexOf('"', i + key.length());
                return end < 0 ? null : line.substring(i + key.length(), end);
            }
            i += key.length();
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
