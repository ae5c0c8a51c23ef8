package shopbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Dispatches "METHOD path" (exact, else longest registered prefix) to a handler, and writes its answer. */
final class Router implements HttpHandler {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final ShopServer server;
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final List<Object[]> prefixes = new ArrayList<>();

    Router(ShopServer server) {
        this.server = server;
    }

    void on(String method, String path, Handler h) {
        exact.put(method + " " + path, h);
    }

    void prefix(String method, String prefix, Handler h) {
        prefixes.add(new Object[]{method + " " + prefix, h});
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String key = ex.getRequestMethod().toUpperCase() + " " + path;
        Object answer;
        int status = 200;
        try {
            Handler h = find(key);
            if (h == null) {
                status = 404;
                answer = Api.failure("接口不存在: " + key);
            } else {
                Req r = new Req(server, ex.getRequestMethod().toUpperCase(), path, ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders(), ex.getRequestBody());
                synchronized (server.state()) {
                    answer = h.handle(r);
                }
            }
        } catch (Api.Biz e) {
            answer = Api.failure(e.getMessage());
        } catch (Api.Unauthorized e) {
            status = 401;
            answer = Api.m("error", "invalid_token", "error_description", "access token invalid or expired");
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = Api.failure("服务器错误: " + e);
        }
        byte[] out;
        String type = "application/json;charset=UTF-8";
        if (answer instanceof Api.Raw) {
            Api.Raw raw = (Api.Raw) answer;
            status = raw.status;
            type = raw.contentType;
            out = raw.body;
        } else {
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Handler find(String key) {
        Handler h = exact.get(key);
        if (h != null) return h;
        Object[] best = null;
        for (Object[] p : prefixes) {
            String k = (String) p[0];
            if (key.startsWith(k) && (best == null || k.length() > ((String) best[0]).length())) best = p;
        }
        return best == null ? null : (Handler) best[1];
    }
}
