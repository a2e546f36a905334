// Stand-in for the app's backend server (not available): a small working replacement, only the endpoints the app calls.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * In-memory HTTP server answering the app's API on 127.0.0.1. Accounts and SMS codes live in
 * memory; home, book and video data come from the JSON files next to this class.
 */
public class AppServer {

    private static final String PURPOSE_REGISTER = "register";
    private static final String PURPOSE_FORGET = "forgetPwd";
    private static final long RESEND_MILLIS = 60_000L;
    private static final int PAGE_SIZE = 10;
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final String HTML_TYPE = "text/html; charset=utf-8";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String baseUrl;

    // Data files, with {host} already replaced.
    private final JsonElement homeData;
    private final JsonArray books;
    private final JsonArray videos;

    // phone -> password; all account and code changes are made under accountLock.
    private final Map<String, String> users = new HashMap<>();
    // phone + "\n" + purpose -> code still valid on the server
    private final Map<String, SmsCode> codes = new HashMap<>();
    // phone + "\n" + purpose -> last code sent (what the user's SMS inbox shows)
    private final Map<String, String> inbox = new ConcurrentHashMap<>();
    private final Object accountLock = new Object();
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    private static class SmsCode {
        final String code;
        final long madeAt;

        SmsCode(String code, long madeAt) {
            this.code = code;
            this.madeAt = madeAt;
        }
    }

    private AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        homeData = loadJson("/stubserver/home.json");
        books = loadJson("/stubserver/books.json").getAsJsonArray();
        videos = loadJson("/stubserver/videos.json").getAsJsonArray();
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "AppServer");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static AppServer start(int port) {
        try {
            AppServer appServer = new AppServer(port);
            appServer.server.start();
            return appServer;
        } catch (IOException e) {
            throw new IllegalStateException("AppServer could not start on port " + port, e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /**
     * The last code sent to the phone for the purpose ("register" or "forgetPwd"), null if none.
     */
    public String smsCode(String phone, String purpose) {
        return inbox.get(phone + "\n" + purpose);
    }

    public void addUser(String phone, String password) {
        synchronized (accountLock) {
            users.put(phone, password);
        }
    }

    /**
     * How many requests reached the path (without leading slash or query), e.g. "video/getVideoList".
     */
    public int requestCount(String path) {
        AtomicInteger count = counts.get(path);
        return count == null ? 0 : count.get();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        AppServer appServer = start(port);
        System.out.println(appServer.baseUrl());
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            counts.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            String method = exchange.getRequestMethod();
            if ("POST".equals(method) && path.startsWith("api/v3/")) {
                handlePost(exchange, path.substring("api/v3/".length()));
            } else if ("GET".equals(method) && path.equals("api/getTypeBooks")) {
                sendJson(exchange, typeBooks(query(exchange)));
            } else if ("GET".equals(method) && path.equals("video/getVideoList")) {
                sendJson(exchange, httpResult(200, "", videos));
            } else if ("GET".equals(method) && path.matches("img/[A-Za-z0-9_-]+\\.png")) {
                sendImage(exchange, path.substring(4));
            } else if ("GET".equals(method) && path.equals("h5/adver.html")) {
                send(exchange, 200, HTML_TYPE, adverPage());
            } else if ("GET".equals(method) && path.matches("h5/[A-Za-z0-9_-]+\\.html")) {
                String name = path.substring(3, path.length() - 5);
                send(exchange, 200, HTML_TYPE, page(name, "页面 " + name + " 的内容。"));
            } else {
                notFound(exchange);
            }
        } finally {
            exchange.close();
        }
    }

    private void handlePost(HttpExchange exchange, String name) throws IOException {
        Map<String, String> params = bodyParams(exchange);
        JsonObject answer;
        switch (name) {
            case "findUser":
                answer = findUser(params);
                break;
            case "sendSms":
                answer = sendSms(params);
                break;
            case "register":
                answer = register(params);
                break;
            case "login":
                answer = login(params);
                break;
            case "forgetPwd":
                answer = forgetPwd(params);
                break;
            case "findIndex":
                answer = base(0, "");
                answer.add("data", homeData);
                break;
            default:
                notFound(exchange);
                return;
        }
        sendJson(exchange, answer);
    }

    // ---- accounts ----

    private JsonObject findUser(Map<String, String> p) {
        synchronized (accountLock) {
            String phone = p.get("phone");
            if (phone != null && users.containsKey(phone)) {
                return base(1, "该手机号已注册");
            }
            return base(0, "该手机号未注册");
        }
    }

    private JsonObject sendSms(Map<String, String> p) {
        String phone = p.get("phone");
        String type = p.get("type");
        if (isEmpty(phone)) {
            return base(3, "手机号不能为空");
        }
        synchronized (accountLock) {
            String key = phone + "\n" + type;
            if (PURPOSE_REGISTER.equals(type)) {
                if (users.containsKey(phone)) {
                    return base(3, "该手机号已注册");
                }
                deliver(phone, type, newCode(key));
                return base(0, "验证码已发送");
            }
            if (!users.containsKey(phone)) { // forgetPwd
                return base(3, "该手机号未注册");
            }
            SmsCode old = codes.get(key);
            if (old != null && System.currentTimeMillis() - old.madeAt < RESEND_MILLIS) {
                deliver(phone, type, old.code);
                return base(2, "验证码已发送，请勿重复获取");
            }
            deliver(phone, type, newCode(key));
            return base(1, "验证码已发送");
        }
    }

    private JsonObject register(Map<String, String> p) {
        String phone = p.get("phone");
        synchronized (accountLock) {
            if (isEmpty(phone)) {
                return base(3, "手机号不能为空");
            }
            if (users.containsKey(phone)) {
                return base(3, "该手机号已注册");
            }
            return setPassword(phone, PURPOSE_REGISTER, p, "注册成功");
        }
    }

    private JsonObject login(Map<String, String> p) {
        String phone = p.get("phone");
        String password = p.get("password");
        synchronized (accountLock) {
            if (phone != null && password != null && password.equals(users.get(phone))) {
                return base(0, "登录成功");
            }
            return base(3, "手机号或密码错误");
        }
    }

    private JsonObject forgetPwd(Map<String, String> p) {
        String phone = p.get("phone");
        synchronized (accountLock) {
            if (phone == null || !users.containsKey(phone)) {
                return base(3, "该手机号未注册");
            }
            return setPassword(phone, PURPOSE_FORGET, p, "密码重置成功");
        }
    }

    // Called under accountLock: checks the SMS code of that purpose and the password, then stores it.
    private JsonObject setPassword(String phone, String purpose, Map<String, String> p, String done) {
        String key = phone + "\n" + purpose;
        if (!codeMatches(key, p.get("code"))) {
            return base(4, "验证码错误");
        }
        String password = p.get("password");
        if (!validPassword(password)) {
            return base(5, "密码长度为6-12位");
        }
        users.put(phone, password);
        codes.remove(key);
        return base(0, done);
    }

    // Called under accountLock.
    private String newCode(String key) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key, new SmsCode(code, System.currentTimeMillis()));
        return code;
    }

    private void deliver(String phone, String type, String code) {
        inbox.put(phone + "\n" + type, code);
        System.out.println("[AppServer] SMS to " + phone + ": " + code + " (" + type + ")");
    }

    private boolean codeMatches(String key, String code) {
        SmsCode sent = codes.get(key);
        return code != null && sent != null && sent.code.equals(code);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean validPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 12;
    }

    // ---- lists ----

    private JsonObject typeBooks(Map<String, String> q) {
        int pageIndex;
        try {
            pageIndex = Integer.parseInt(q.get("pageIndex"));
        } catch (NumberFormatException e) {
            pageIndex = -1;
        }
        if (pageIndex < 0) {
            return httpResult(400, "页码错误", null);
        }
        String type = q.get("type");
        JsonArray ofType = new JsonArray();
        for (JsonElement book : books) {
            if (book.getAsJsonObject().get("type").getAsString().equals(type)) {
                ofType.add(book);
            }
        }
        if (ofType.size() == 0) {
            return httpResult(404, "没有该类型", null);
        }
        JsonArray page = new JsonArray();
        long from = (long) pageIndex * PAGE_SIZE;
        for (long i = from; i < ofType.size() && i < from + PAGE_SIZE; i++) {
            page.add(ofType.get((int) i));
        }
        return httpResult(200, "", page);
    }

    // ---- HTML ----

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }

    private String adverPage() {
        String call = "window.webReturn.openUrl('" + baseUrl + "h5/product1.html', '" + baseUrl
                + "img/logo.png', '极速贷', '0.05', '1小时', '年满18周岁,有稳定收入', '身份证,银行卡', "
                + "'1000', '50000', '1')";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>推荐产品</title></head>"
                + "<body><h3>推荐产品</h3><p>极速贷：月利率0.05，最快1小时放款。</p>"
                + "<button id=\"apply\" onclick=\"" + call + "\">立即申请</button></body></html>";
    }

    // ---- helpers ----

    private static JsonObject base(int returncode, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("returncode", returncode);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject httpResult(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private JsonElement loadJson(String resource) throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("missing resource " + resource);
            }
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{host}", baseUrl);
            return new JsonParser().parse(text);
        }
    }

    /**
     * The string values of the posted body's "data" object.
     */
    private static Map<String, String> bodyParams(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        JsonObject data = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                params.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return params;
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, 200, JSON_TYPE, gson.toJson(answer));
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "text/plain; charset=utf-8", "Not Found");
    }

    // The placeholder PNG files next to this class.
    private static void sendImage(HttpExchange exchange, String name) throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) {
                notFound(exchange);
            } else {
                send(exchange, 200, "image/png", readAll(in));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
