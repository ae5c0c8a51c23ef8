package shopbackend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backend replacement for the shop app, used by the tests and by the start command: a small HTTP server
 * (JDK HttpServer, 127.0.0.1 only) answering the app's API from an
 * in-memory {@link State} seeded from shop-seed.json. Every answer is computed from the state and the request.
 *
 * Tests: {@code ShopServer s = ShopServer.start(0); ... s.baseUrl() ... s.state() ... s.stop();}
 * Command line: {@code java -Dserver.port=8089 -cp ... shopbackend.ShopServer} (SMS codes are printed on stdout).
 */
public final class ShopServer {

    /** Default position (lng/lat) when a request sends none. */
    static final double DEFAULT_LNG = 116.404, DEFAULT_LAT = 39.915;

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;

    private ShopServer(int port) throws IOException {
        state = State.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        Router router = new Router(this);
        AuthApi.register(router);
        HomeApi.register(router);
        GoodsApi.register(router);
        CartApi.register(router);
        CheckoutApi.register(router);
        OrderApi.register(router);
        CouponApi.register(router);
        AddressApi.register(router);
        MessageApi.register(router);
        FileApi.register(router);
        http.createContext("/", router);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on this port (0 = a free port), bound to 127.0.0.1. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The gateway root, ending in "/", e.g. http://127.0.0.1:8089/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The in-memory state, so tests can read (or set) what the server holds. */
    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    static void log(String line) {
        System.out.println("[shop-server] " + line);
        System.out.flush();
    }

    public static void main(String[] args) {
        ShopServer s = start(Integer.getInteger("server.port", 8089));
        log("listening on " + s.baseUrl() + " (set the app's base URL to it; SMS codes are printed here)");
    }
}
