package shopbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: method, path, parameters (query, form, multipart text parts, JSON body) and the caller. */
final class Req {

    final String method;
    final String path;
    final Headers headers;
    final State st;
    final ShopServer server;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    JsonObject body = new JsonObject();
    private State.User user;
    private boolean userRead;

    Req(ShopServer server, String method, String path, String rawQuery, Headers headers, InputStream in) throws IOException {
        this.server = server;
        this.st = server.state();
        this.method = method;
        this.path = path;
        this.headers = headers;
        parseForm(rawQuery);
        byte[] bytes = readAll(in);
        String type = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type").toLowerCase();
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            parseMultipart(bytes, type);
        } else if (text.startsWith("{")) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) body = e.getAsJsonObject();
        } else if (!text.isEmpty()) {
            parseForm(text);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void parseForm(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** Multipart parts become parameters (their content as text). */
    private void parseMultipart(byte[] bytes, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String value = head.toLowerCase().contains("filename=")
                    ? content : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            params.computeIfAbsent(name, x -> new ArrayList<>()).add(value);
        }
    }

    // ---- parameters ----
    /** A parameter from the query/form, else from the JSON body (as text); null when absent. */
    String s(String key) {
        List<String> v = params.get(key);
        if (v != null && !v.isEmpty()) return v.get(0);
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String s(String key, String def) {
        String v = s(key);
        return v == null ? def : v;
    }

    int i(String key, int def) {
        return (int) Api.num(s(key), def);
    }

    double d(String key, double def) {
        String v = s(key);
        if (Api.empty(v)) return def;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Every value of a repeated parameter. */
    List<String> all(String key) {
        List<String> v = params.get(key);
        return v == null ? Collections.<String>emptyList() : v;
    }

    JsonElement json(String key) {
        JsonElement e = body.get(key);
        if (e == null && s(key) != null) {
            try {
                e = JsonParser.parseString(s(key));
            } catch (RuntimeException ex) {
                e = null;
            }
        }
        return e;
    }

    /** Required parameter, else a business failure with this note. */
    String need(String key, String note) {
        String v = s(key);
        if (Api.empty(v)) throw Api.fail(note);
        return v.trim();
    }

    // ---- caller ----
    /**
     * The logged-in caller from "Authorization: Bearer token", or null when none was sent. A token that is
     * unknown or expired (or belongs to another user than the "uuid" header names) is answered with HTTP 401.
     */
    State.User user() {
        if (userRead) return user;
        userRead = true;
        String auth = headers.getFirst("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("(?i)^bearer", "").trim();
        if (token.isEmpty() || token.equals("null")) return null;
        State.Session s = st.accessTokens.get(token);
        if (s == null || s.expires < System.currentTimeMillis()) throw new Api.Unauthorized();
        user = st.user(s.uid);
        if (user == null || user.status != 1) throw new Api.Unauthorized();
        String uuid = headers.getFirst("uuid");
        if (uuid != null && !uuid.isEmpty() && !uuid.equals(user.uuid)) throw new Api.Unauthorized();
        return user;
    }

    /** The caller, or a business failure when nobody is logged in. */
    State.User needUser() {
        State.User u = user();
        if (u == null) throw Api.fail("请先登录");
        return u;
    }

    /** The caller by token, else by a uid/uId parameter (plain-client calls that name the user). */
    State.User userOrParam() {
        State.User u = user();
        if (u != null) return u;
        for (String k : new String[]{"uid", "uId", "userId"}) {
            String id = s(k);
            if (!Api.empty(id) && st.user(id) != null) return st.user(id);
        }
        return null;
    }

    String uid() {
        State.User u = userOrParam();
        return u == null ? null : u.uuid;
    }

    /** An absolute URL for a stored image path ("img/..." or "files/..."). */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return server.baseUrl() + path;
    }
}
