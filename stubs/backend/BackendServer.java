// Stand-in for the app's backend server (the HTTP API behind api/CommonApi, api/MemberApi and
// api/WillApi) and for the Qiniu upload host, neither of which can be had here. Plain JDK HTTP
// server with Gson; all data is kept in memory and lost when the server stops.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: {@code BackendServer.start(port)} (0 takes a free port), then point the app at
 * {@link #url()} with the settings will.api.url and will.upload.url. Nothing global is set here.
 */
public final class BackendServer {

    /** errCode of a success, as BaseResponse.isSucceeded() reads it. */
    static final int OK = 200;
    /** errCode of a refused request (bad input, wrong code or password, wrong step). */
    static final int REFUSED = 400;
    /** errCode of a missing will or contact. */
    static final int NOT_FOUND = 404;
    /** errCode for a member call without a valid session: the code ApiException.isTokenExpired() checks. */
    static final int TOKEN_EXPIRED = 401;

    /** Header that carries the session token of a member call. */
    static final String TOKEN_HEADER = "token";

    /** Thrown by a route to answer with an error envelope. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One API request: its parameters (query and form) and, for member calls, its session. */
    static final class Call {
        final Map<String, String> params;
        final String token;
        Accounts.User user;

        Call(Map<String, String> params, String token) {
            this.params = params;
            this.token = token;
        }

        String get(String name) {
            String value = params.get(name);
            return value == null ? null : value.trim();
        }

        String require(String name) {
            String value = get(name);
            if (value == null || value.isEmpty()) {
                throw new Refusal(REFUSED, name + " is required");
            }
            return value;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final boolean member;
        final Handler handler;

        Route(boolean member, Handler handler) {
            this.member = member;
            this.handler = handler;
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private final String url;
    private final List<String> log = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    final Accounts accounts;
    final Wills wills;
    final UploadHost uploads;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("will.backend.port", "8080"));
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening at " + server.url());
        System.out.println("Run the app with -Dwill.api.url=" + server.url() + " -Dwill.upload.url=" + server.url());
    }

    /** Starts a server on 127.0.0.1 at the given port (0: a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        accounts = new Accounts(this);
        wills = new Wills(this);
        uploads = new UploadHost(this);

        route("GET /api/common/getCountry", false, accounts::countries);
        route("POST /api/common/login", false, accounts::login);
        route("POST /api/common/resetPwd", false, accounts::resetPassword);
        route("POST /api/common/register", false, accounts::register);
        route("POST /api/common/sendCode", false, accounts::sendCode);
        route("POST /api/common/sendEmailCode", false, accounts::sendEmailCode);
        route("POST /api/member/bindPhone", true, accounts::bindPhone);
        route("POST /api/member/feedback", true, accounts::feedback);
        route("GET /api/member/getMemberData", true, accounts::memberData);
        route("POST /api/member/bindEmail", true, accounts::bindEmail);
        route("POST /api/member/update", true, accounts::update);
        route("POST /api/member/contactsSave", true, accounts::saveContact);
        route("POST /api/member/contactsList", true, accounts::contactList);
        route("POST /api/member/updatePwd", true, accounts::updatePassword);
        route("GET /api/common/getQiniuToken", true, call -> uploads.tokenResult());
        route("GET /api/common/home", false, wills::home);
        route("GET /api/will/del", true, wills::delete);
        route("POST /api/will/payWill", true, wills::pay);
        route("POST /api/will/sealWill", true, wills::seal);
        route("GET /api/will/myWillDetail", true, wills::detail);
        route("POST /api/will/autosgin", true, wills::sign);
        route("GET /api/will/myWillList", true, wills::list);
        route("POST /api/will/sendWill", true, wills::send);

        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        log("listening at " + url);
    }

    private void route(String methodAndPath, boolean member, Handler handler) {
        routes.put(methodAndPath, new Route(member, handler));
    }

    /** Base URL of the API, the upload host and the stored files, ending in "/". */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * The billing stand-in's only way to complete a payment: a test marks an unpaid will (one
     * that was sent and waits for payment) paid. Returns false for any other will.
     */
    public synchronized boolean markPaid(String willId) {
        return wills.markPaid(willId);
    }

    /** Makes every upload token handed out so far invalid, as when their deadline has passed. */
    public void expireUploadTokens() {
        uploads.expireTokens();
    }

    /** The server's log so far (requests, and the codes sendCode and sendEmailCode make). */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void log(String line) {
        synchronized (log) {
            log.add(line);
        }
        System.out.println("[backend] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/api/h5/service")) {
                servicePage(exchange);
            } else if (path.startsWith("/api/")) {
                api(exchange, path);
            } else {
                uploads.handle(exchange, path);
            }
        } catch (RuntimeException e) {
            log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " failed: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        Route route = routes.get(method + " " + path);
        if (route == null) {
            log(method + " " + path + " -> HTTP 404");
            send(exchange, 404, "application/json; charset=utf-8",
                    gson.toJson(envelope(NOT_FOUND, "no such endpoint", null)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Call call = new Call(params, exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
        JsonObject reply;
        synchronized (this) {
            call.user = accounts.userOfSession(call.token);
            if (route.member && call.user == null) {
                reply = envelope(TOKEN_EXPIRED, "please log in again", null);
            } else {
                try {
                    reply = envelope(OK, "ok", gson.toJsonTree(route.handler.handle(call)));
                } catch (Refusal refusal) {
                    reply = envelope(refusal.code, refusal.getMessage(), null);
                }
            }
        }
        log(method + " " + path + " -> errCode " + reply.get("errCode").getAsInt());
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The service terms page that TaskWillActivity links to, from service.tsv: country type, title,
     * then the page's paragraphs. An unknown or missing country_type gets type 1's page.
     */
    private void servicePage(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        Map<String, String[]> pages = new HashMap<>();
        for (String[] cells : readTable("service.tsv")) {
            pages.put(cells[0], cells);
        }
        String[] page = pages.getOrDefault(params.get("country_type"), pages.get("1"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(page[1]).append("</title></head><body><h1>").append(page[1]).append("</h1>");
        for (int i = 2; i < page.length; i++) {
            html.append("<p>").append(page[i]).append("</p>");
        }
        html.append("</body></html>");
        log(exchange.getRequestMethod() + " /api/h5/service -> HTTP 200");
        send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The envelope of net/model/BaseResponse and BaseDataResponse. */
    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("errCode", code);
        body.addProperty("errMsg", message);
        body.addProperty("IsSuccess", code == OK);
        if (data != null && !data.isJsonNull()) {
            body.add("data", data);
        }
        return body;
    }

    /** The list shape of net/model/DataListModel; every list fits in one page. */
    static Map<String, Object> dataList(List<?> items) {
        Map<String, Object> list = new HashMap<>();
        list.put("list", items);
        list.put("nextpage", "0");
        list.put("dateline", String.valueOf(System.currentTimeMillis() / 1000));
        return list;
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The cells of each line of a tab-separated data file beside this class; # starts a comment. */
    static List<String[]> readTable(String name) {
        List<String[]> rows = new ArrayList<>();
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException(name + " is not on the class path");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }
}
