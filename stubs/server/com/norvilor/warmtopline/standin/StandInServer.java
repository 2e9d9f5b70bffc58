// Stand-in for the app's two backends, ApiUtilNuanTong.HOST_shangquan and ApiUtilBeiChat.HOST_shangquan
// (they can't be had here): one small HTTP server on 127.0.0.1 that answers the paths of both Retrofit
// interfaces from in-memory state seeded from stubs/server/seed/*.json.
package com.norvilor.warmtopline.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in API server. One instance answers both backends of the app:
 * <ul>
 * <li>ApiUtilNuanTong paths under {@code /api/} (base URL {@link #ntBase()}, e.g.
 * {@code http://127.0.0.1:PORT/api/}),</li>
 * <li>ApiUtilBeiChat paths under {@code /im/} (base URL {@link #bcBase()}).</li>
 * </ul>
 * {@link #shared()} starts one instance per class loader on an ephemeral port and points the app's Retrofit
 * builders at it through the System properties {@code warmtopline.host.nuantong} and
 * {@code warmtopline.host.beichat}. {@link #main(String[])} starts one on the port given as first argument
 * (default 0 = any free port), prints the two base URLs and keeps running. The server's dispatcher thread is
 * not a daemon, so a program that starts it ends with System.exit.
 *
 * <h3>Replies</h3>
 * Every answer has the shape the app's BaseModel reads: {@code {"code":200,"message":"...","status":"success",
 * "data":...}}. A handler returns the {@code data} value (Maps, Lists, strings, numbers or plain objects,
 * written by Gson; {@code null} leaves data out) and may set the message with {@link Call#message(String)}
 * (default "操作成功"). To refuse, it throws {@link Refused}{@code (code, message)}: the reply then has that code,
 * the message and {@code "status":"error"} under HTTP status 200, so the app's HandleFuc raises the message.
 * Code 401 (see {@link Call#requireUser()}) is the exception: it goes out as HTTP status 401, which makes
 * Retrofit raise "HTTP 401 Unauthorized" and the app's SubscriberObserverProgress open the login screen.
 * An unknown path answers HTTP 404; a handler that fails with any other exception answers HTTP 500 (the
 * stack trace goes to stderr).
 *
 * <h3>Adding paths</h3>
 * Each area of the app has its own registrar class with {@code static void register(StandInServer s)}, called
 * once by the constructor: {@link AccountPaths}, {@link PointsPaths}, {@link ContentPaths}, {@link CirclePaths},
 * {@link RecruitPaths}, {@link ShowPaths}, {@link ChatPaths}, {@link MessagePaths}. A registrar adds its paths
 * with {@link #nt(String, Handler)} (ApiUtilNuanTong) or {@link #bc(String, Handler)} (ApiUtilBeiChat), the
 * path written exactly as in the interface's annotation, e.g. {@code s.nt("login/sms", c -> ...)}. The HTTP
 * method is not checked; registering a path twice fails at start.
 * <p>
 * A {@link Handler} gets a {@link Call}: the query and form/multipart fields ({@link Call#param},
 * {@link Call#list}, {@link Call#need}, {@link Call#intParam}, {@link Call#params()}), uploaded files
 * ({@link Call#file}, {@link Call#files()}), the caller ({@link Call#user()} for the Bearer token's user or
 * null, {@link Call#requireUser()} refusing with 401) and page helpers ({@link Call#page()},
 * {@link Call#slice}, {@link Call#lastPage}, {@link Call#paged} for Laravel-style pages
 * {@code {current_page,last_page,per_page,total,data}}).
 * <p>
 * A path whose ApiUtilNuanTong method sends {@code @Header("Authorization")} needs the token: its handler
 * calls {@code c.requireUser()} first, unless the app calls it on purpose while logged out (the app sends
 * "Bearer " with an empty token then; such handlers use {@code c.user()}, which is null for it).
 *
 * <h3>State</h3>
 * {@link #store()} holds the users (by id, with uuid, phone, profile, points; seeded from users.json), the
 * login tokens and the SMS codes, and gives each area its seed ({@link Store#seed(String, Class)} reads
 * {@code <seed dir>/<area>.json}) and its own state object
 * ({@link Store#part(Class, java.util.function.Supplier)}), so an area keeps its data in its own class and other
 * areas can reach it. Handlers run one at a time (under the store's lock), so area
 * state needs no locking of its own. The seed dir is {@code stubs/server/seed} relative to the working
 * directory (Maven runs from the repo root), or the System property {@code warmtopline.standin.seed}.
 * <p>
 * No SMS can be sent here: {@link #lastCode(String)} gives the code last issued to a phone (tests and the
 * start command read it).
 */
public class StandInServer {

    public static final String NT_PREFIX = "/api/";
    public static final String BC_PREFIX = "/im/";

    private static StandInServer shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> ntPaths = new HashMap<>();
    private final Map<String, Handler> bcPaths = new HashMap<>();
    private final Store store;
    private final HttpServer http;
    private final AtomicInteger answered = new AtomicInteger();

    /** Loads the seed, registers every area's paths and starts serving on 127.0.0.1:port (0 = any free port). */
    public StandInServer(int port) throws IOException {
        store = new Store(gson);
        AccountPaths.register(this);
        PointsPaths.register(this);
        ContentPaths.register(this);
        ArticlePaths.register(this);
        CirclePaths.register(this);
        RecruitPaths.register(this);
        ShowPaths.register(this);
        ChatPaths.register(this);
        MessagePaths.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /**
     * The instance of this class loader, started on first use on an ephemeral port; sets the System properties
     * warmtopline.host.nuantong and warmtopline.host.beichat to its base URLs.
     */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            try {
                shared = new StandInServer(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("warmtopline.host.nuantong", shared.ntBase());
            System.setProperty("warmtopline.host.beichat", shared.bcBase());
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.ntBase());
        System.out.println(server.bcBase());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String ntBase() {
        return "http://127.0.0.1:" + port() + NT_PREFIX;
    }

    public String bcBase() {
        return "http://127.0.0.1:" + port() + BC_PREFIX;
    }

    public Store store() {
        return store;
    }

    /** Answers an ApiUtilNuanTong path, written as in its annotation (e.g. "user/userinfo"). */
    public void nt(String path, Handler handler) {
        add(ntPaths, path, handler);
    }

    /** Answers an ApiUtilBeiChat path, written as in its annotation (e.g. "search/content"). */
    public void bc(String path, Handler handler) {
        add(bcPaths, path, handler);
    }

    /** The SMS code last issued to this phone and not yet used, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    private static void add(Map<String, Handler> paths, String path, Handler handler) {
        if (paths.put(path, handler) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Handler handler = null;
            String relative = null;
            if (path.startsWith(NT_PREFIX)) {
                relative = path.substring(NT_PREFIX.length());
                handler = ntPaths.get(relative);
            } else if (path.startsWith(BC_PREFIX)) {
                relative = path.substring(BC_PREFIX.length());
                handler = bcPaths.get(relative);
            }
            if (handler == null) {
                send(exchange, 404, reply(404, "no such path: " + path, "error", null));
                return;
            }
            try {
                Call call = new Call(exchange, relative, store);
                Object data;
                synchronized (store) {
                    data = handler.handle(call);
                }
                send(exchange, 200, reply(200, call.message(), "success", data));
            } catch (Refused refused) {
                send(exchange, refused.code == 401 ? 401 : 200,
                        reply(refused.code, refused.getMessage(), "error", null));
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, reply(500, String.valueOf(e), "error", null));
            }
        } finally {
            exchange.close();
            answered.incrementAndGet();
        }
    }

    /** How many requests have been answered so far (tests wait for the app to fall quiet). */
    public int answered() {
        return answered.get();
    }

    private String reply(int code, String message, String status, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("status", status);
        body.put("data", data);
        return gson.toJson(body);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
