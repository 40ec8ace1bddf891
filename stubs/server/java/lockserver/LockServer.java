/*
 * Backend replacement (stubs/server): a small stand-in for the app's HTTP backend, which can't be had.
 * It serves every route of com.telteza.lock.api.* (all POST, at the host root /app/...) on in-memory state
 * loaded from a data file (default stubs/server/data.json), with the JSON the app's response classes read.
 * SMS codes are printed on System.out instead of being sent. What only the merchant side or the payment
 * service does is a Java call on this object (markPaid, markServiceFinished), not an HTTP route.
 * Run alone: java lockserver.LockServer [port [dataFile]]; in tests: new LockServer().start(0).
 */
package lockserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Each /app/ request finds its handler by exact path, or else by the path up to its last slash,
 * with the rest becoming the id. The auth check and the handler then run while holding this
 * object's monitor, so routes and the synchronized Java calls change data, seq and tokens one at a
 * time. Routes added with auth need an authorization header of userId_token holding a token that
 * login issued. A malformed number or time, like a Fail, answers HTTP 200 with code 1. One
 * counter, seq, numbers users, addresses, reviews, orders and uploads, and reset restarts it at
 * the data file's largest id.
 */
public class LockServer {

    public static final String DEFAULT_DATA = "stubs/server/data.json";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter OPEN_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final double DEFAULT_LON = 114.43153, DEFAULT_LAT = 30.45384;

    // ---- state: what the data file holds (Gson fills the fields by name), plus what the routes add ----

    public static class User {
        public long userId;
        public String mobile, password, nickName, realName, headPic = "", birthday = "";
        public int status = 1, sex;
        public List<Long> collected = new ArrayList<>(), footprints = new ArrayList<>();
        public List<String> searches = new ArrayList<>();
    }

    public static class Address {
        public long userAddressId, userId;
        public String realname, mobile, area, address;
        public int status;
    }

    public static class Business {
        public long businessId;
        public String businessName, area, address, mobile, workTime, businessLogo = "", businessFrontPic = "", licenseNum = "";
        public double longitude, latitude, orderRate;
        public int serviceNum;
    }

    /** A service a business offers; group and cate place it in the store's two-level menu. */
    public static class Item {
        public long itemId, businessId;
        public String group, cate, itemTitle;
        public double dayMinPrice, nightMaxPrice, doorFee, productPrice;
        public int serviceType, sale;
        public List<String> pics = new ArrayList<>();
    }

    public static class Review {
        public long assessId, itemId, orderId, userId;
        public String nickName, headPic = "", assess = "", created, assessPic1 = "", assessPic2 = "", assessPic3 = "";
        public double star;
        public int orderType, scanNum, goodNum, isAnonymous = 1;
    }

    public static class Order {
        public long userOrderId, userId, itemId;
        public int itemNum = 1, orderType, status, cancelReason;
        public String openTime, address, nickName, mobile, userMsg = "", created, payTime = "", orderCode;
        public double totalPrice;
        public List<Double> addPriceList = new ArrayList<>();
        public boolean deleted;
    }

    public static class Article {
        public long id;
        public String title, text, pic, created;
        public int scanNum;
    }

    public static class Data {
        public List<String> hotCities = new ArrayList<>(), hotKeywords = new ArrayList<>();
        public List<User> users = new ArrayList<>();
        public List<Address> addresses = new ArrayList<>();
        public List<Business> businesses = new ArrayList<>();
        public List<Item> items = new ArrayList<>();
        public List<Review> reviews = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        /** Locksmith filing records, kept as the JSON the app reads (LockSmithResponse.Data). */
        public List<JsonObject> records = new ArrayList<>();
        public List<Article> articles = new ArrayList<>();
        /** Reports sent through app/business/report (none in the data file). */
        public List<JsonObject> reports = new ArrayList<>();
    }

    private final String dataPath;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> authRoutes = new HashSet<>();
    private final ThreadLocal<String> base = new ThreadLocal<>();
    private Data data;
    private long seq;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private String appVersion;
    private HttpServer http;
    private ExecutorService executor;

    public LockServer() {
        this(DEFAULT_DATA);
    }

    public LockServer(String dataPath) {
        this.dataPath = dataPath;
        routes();
        reset();
    }

    public static void main(String[] args) throws IOException {
        LockServer server = new LockServer(args.length > 1 ? args[1] : DEFAULT_DATA)
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("lockserver listening on port " + server.port());
    }

    public synchronized LockServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        http.stop(0);
        executor.shutdown();
    }

    // ---- Java calls for tests and tries ----

    /** Puts the start state back: the data file reloaded; tokens, codes and uploads dropped; version 1.0. */
    public synchronized void reset() {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(dataPath)), StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataPath, e);
        }
        seq = 0;
        data.users.forEach(u -> seq = Math.max(seq, u.userId));
        data.addresses.forEach(a -> seq = Math.max(seq, a.userAddressId));
        data.reviews.forEach(r -> seq = Math.max(seq, r.assessId));
        for (Order o : data.orders) {
            seq = Math.max(seq, o.userOrderId);
            o.totalPrice = price(o);
            if (o.orderCode == null) {
                o.orderCode = orderCode(o);
            }
        }
        tokens.clear();
        codes.clear();
        lastCodes.clear();
        uploads.clear();
        appVersion = "1.0";
    }

    /** The state the server holds; tests read it to see what a request changed. */
    public synchronized Data data() {
        return data;
    }

    /** The last SMS code sent to this mobile (any codeStatus), or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The payment service's notice: an unpaid order (2) becomes paid, waiting for service (1). */
    public synchronized void markPaid(long userOrderId) {
        Order o = move(userOrderId, 2, 1);
        o.payTime = now();
    }

    /** The locksmith's notice: a paid order (1) is served and waits for the user's confirmation (-1). */
    public synchronized void markServiceFinished(long userOrderId) {
        move(userOrderId, 1, -1);
    }

    /** The version /app/updateAPP/update answers (default "1.0", the app's own). */
    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    private Order move(long userOrderId, int from, int to) {
        Order o = data.orders.stream().filter(x -> x.userOrderId == userOrderId).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no order " + userOrderId));
        if (o.status != from) {
            throw new IllegalStateException("order " + userOrderId + " has status " + o.status + ", not " + from);
        }
        o.status = to;
        return o;
    }

    // ---- HTTP ----

    interface Handler {
        Object handle(Req r);
    }

    /** A business error: HTTP 200 {"code":1,"msg":...}. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** One request: form, query and JSON fields read alike, the path parameter, and the caller. */
    class Req {
        final String param;
        final Map<String, List<String>> form = new HashMap<>();
        JsonObject json = new JsonObject();
        byte[] body;
        String contentType;
        User user;
        String token;

        Req(HttpExchange ex, String param) throws IOException {
            this.param = param;
            body = ex.getRequestBody().readAllBytes();
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            parseForm(ex.getRequestURI().getRawQuery());
            if (contentType.contains("x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (contentType.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                }
            }
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                form.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        String value(String name) {
            List<String> v = form.get(name);
            if (v != null && !v.isEmpty()) {
                return v.get(0);
            }
            JsonElement e = json.get(name);
            return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
        }

        String need(String name) {
            String v = value(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail("参数不完整：" + name);
            }
            return v.trim();
        }

        int intValue(String name, int def) {
            String v = value(name);
            return v == null || v.trim().isEmpty() ? def : (int) Double.parseDouble(v.trim());
        }

        double doubleValue(String name, double def) {
            String v = value(name);
            return v == null || v.trim().isEmpty() ? def : Double.parseDouble(v.trim());
        }

        long id() {
            return Long.parseLong(param);
        }
    }

    private void open(String path, Handler h) {
        routes.put(path, h);
    }

    private void auth(String path, Handler h) {
        routes.put(path, h);
        authRoutes.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            base.set("http://" + ex.getRequestHeaders().getFirst("Host") + "/");
            if (path.startsWith("/app/")) {
                api(ex, path);
            } else if ("GET".equals(ex.getRequestMethod())) {
                file(ex, path);
            } else {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        String key = path, param = null;
        if (!routes.containsKey(key)) {
            int slash = path.lastIndexOf('/');
            key = path.substring(0, slash + 1);
            param = path.substring(slash + 1);
        }
        Handler h = routes.get(key);
        if (h == null || "".equals(param)) {
            json(ex, 404, map("code", 1, "msg", "接口不存在"));
            return;
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            json(ex, 405, map("code", 1, "msg", "请使用POST"));
            return;
        }
        Req r = new Req(ex, param);
        Object reply;
        synchronized (this) {
            if (authRoutes.contains(key) && !authorize(r, ex.getRequestHeaders().getFirst("authorization"))) {
                json(ex, 401, map("code", 1, "msg", "登录已失效，请重新登录"));
                return;
            }
            try {
                reply = h.handle(r);
            } catch (Fail f) {
                reply = map("code", 1, "msg", f.getMessage());
            } catch (NumberFormatException | DateTimeParseException e) {
                reply = map("code", 1, "msg", "参数格式错误");
            }
        }
        json(ex, 200, reply);
    }

    /** Header "userId_token", split on the first '_'. */
    private boolean authorize(Req r, String header) {
        int cut = header == null ? -1 : header.indexOf('_');
        if (cut < 0) {
            return false;
        }
        Long userId = tokens.get(header.substring(cut + 1));
        if (userId == null || !header.substring(0, cut).equals(String.valueOf(userId))) {
            return false;
        }
        r.token = header.substring(cut + 1);
        r.user = data.users.stream().filter(u -> u.userId == userId).findFirst().orElse(null);
        return r.user != null;
    }

    private void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    /** GET: generated pictures (/static/x.png), uploads (/files/x), article pages, the update package. */
    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] bytes = null;
        String type = "image/png";
        synchronized (this) {
            if (path.startsWith("/static/") && name.endsWith(".png")) {
                bytes = png(name);
            } else if (path.startsWith("/files/")) {
                bytes = uploads.get(name);
                type = name.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (path.startsWith("/knowledge/") && name.endsWith(".html")) {
                String id = name.substring(0, name.length() - 5);
                Article a = data.articles.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElse(null);
                if (a != null) {
                    a.scanNum++;
                    type = "text/html; charset=utf-8";
                    bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + a.title + "</title></head><body><h3>"
                            + a.title + "</h3><p>" + a.text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                }
            } else if (path.startsWith("/apk/")) {
                type = "application/vnd.android.package-archive";
                bytes = ("placeholder package, version " + appVersion).getBytes(StandardCharsets.UTF_8);
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    // ---- routes ----

    private void routes() {
        open("/app/updateAPP/update", r -> ok("data", map("newVersion", appVersion, "apkUrl", url("apk/lock-" + appVersion + ".apk"),
                "updateDescription", "1. 修复已知问题\n2. 优化使用体验", "apkSize", "", "forceUpdate", 1, "isUpdate", 1,
                "minVersion", "1.0", "updateId", 1)));
        userRoutes();
        addressRoutes();
        businessRoutes();
        searchRoutes();
        orderRoutes();
        reviewRoutes();
        open("/app/record/query/", r -> {
            JsonObject rec = data.records.stream().filter(x -> x.get("recordNum").getAsString().equals(r.param))
                    .findFirst().orElseThrow(() -> new Fail("未查询到该备案信息")).deepCopy();
            rec.addProperty("headPic", url(rec.get("headPic").getAsString()));
            return ok("list", rec);
        });
        open("/app/knowlege/list", r -> {
            List<Article> all = data.articles;
            return ok("list", map("rows", page(all, r).stream().map(a -> map("id", a.id, "title", a.title, "pic", url(a.pic),
                    "scanNum", a.scanNum, "created", a.created, "desc", url("knowledge/" + a.id + ".html")))
                    .collect(Collectors.toList()), "total", all.size()));
        });
        auth("/app/pic/upload", r -> {
            byte[] file = part(r, "uploaded_file");
            if (file == null || file.length == 0) {
                throw new Fail("请选择图片");
            }
            String name = "u" + (++seq) + (isPng(file) ? ".png" : ".jpg");
            uploads.put(name, file);
            return ok("fileUrl", url("files/" + name));
        });
        auth("/app/business/report", r -> {
            business(Long.parseLong(r.need("businessId")));
            if (r.intValue("reportReason", 0) < 1) {
                throw new Fail("请选择举报原因");
            }
            JsonObject report = r.json.deepCopy();
            report.addProperty("userId", r.user.userId);
            report.addProperty("created", now());
            data.reports.add(report);
            return ok();
        });
    }

    private void userRoutes() {
        open("/app/user/sendCode", r -> {
            String mobile = r.need("mobile"), status = r.need("codeStatus");
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail("手机号格式不正确");
            }
            if (!Arrays.asList("0", "1", "2", "3").contains(status)) {
                throw new Fail("参数格式错误");
            }
            if ("1".equals(status) && userByMobile(mobile) == null) {
                throw new Fail("该手机号未注册");
            }
            if ("3".equals(status) && userByMobile(mobile) != null) {
                throw new Fail("该手机号已被注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile + "#" + status, code);
            lastCodes.put(mobile, code);
            System.out.println("[lockserver] SMS to " + mobile + " (codeStatus " + status + "): " + code);
            return ok("msg", "验证码已发送");
        });
        open("/app/user/loginByMobile", r -> {
            String mobile = r.need("mobile");
            checkCode(mobile, r.need("code"), "0", "1");
            User u = userByMobile(mobile);
            if (u == null) {
                u = new User();
                u.userId = ++seq;
                u.mobile = mobile;
                u.nickName = "用户" + mobile.substring(mobile.length() - 4);
                u.realName = "";
                data.users.add(u);
            }
            return login(u);
        });
        open("/app/user/login", r -> {
            User u = userByMobile(r.need("mobile"));
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            if (u.password == null || !u.password.equals(r.value("password"))) {
                throw new Fail("手机号或密码错误");
            }
            return login(u);
        });
        auth("/app/user/updateByCode", r -> {
            r.user.password = r.need("password");
            return ok();
        });
        open("/app/user/updatePassword", r -> {
            User u = userByMobile(r.need("mobile"));
            if (u == null || u.password == null || !u.password.equals(r.value("password"))) {
                throw new Fail("原密码错误");
            }
            u.password = r.need("newPassword");
            return ok();
        });
        auth("/app/user/update", r -> {
            if (r.value("nickName") == null && r.value("birthday") == null && r.value("headPic") == null) {
                throw new Fail("没有要修改的内容");
            }
            if (r.value("nickName") != null) {
                r.user.nickName = r.need("nickName");
            }
            if (r.value("birthday") != null) {
                r.user.birthday = r.value("birthday");
            }
            if (r.value("headPic") != null) {
                r.user.headPic = r.value("headPic");
            }
            return ok();
        });
        auth("/app/user/verifyMobile", r -> {
            String mobile = r.need("mobile");
            if (!mobile.equals(r.user.mobile)) {
                throw new Fail("手机号与当前账号不符");
            }
            checkCode(mobile, r.need("code"), "2");
            return ok();
        });
        auth("/app/user/updateMobile", r -> {
            String mobile = r.need("newMobile");
            User other = userByMobile(mobile);
            if (other != null && other != r.user) {
                throw new Fail("该手机号已被注册");
            }
            checkCode(mobile, r.need("code"), "3");
            r.user.mobile = mobile;
            return ok();
        });
        auth("/app/user/logout", r -> {
            tokens.remove(r.token);
            return ok();
        });
    }

    private void checkCode(String mobile, String code, String... statuses) {
        for (String status : statuses) {
            if (code.equals(codes.get(mobile + "#" + status))) {
                codes.remove(mobile + "#" + status);
                return;
            }
        }
        throw new Fail("验证码错误");
    }

    private Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        return ok("user", map("userId", u.userId, "mobile", u.mobile, "nickName", u.nickName, "realName", u.realName,
                "headPic", url(u.headPic), "status", u.status, "sex", u.sex, "birthday", u.birthday),
                "authorization", map("userId", u.userId, "token", token));
    }

    private User userByMobile(String mobile) {
        return data.users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    private void addressRoutes() {
        auth("/app/userAddr/list", r -> ok("list", data.addresses.stream().filter(a -> a.userId == r.user.userId)
                .collect(Collectors.toList())));
        auth("/app/userAddr/save", r -> {
            Address a = new Address();
            a.userAddressId = ++seq;
            a.userId = r.user.userId;
            fill(a, r);
            data.addresses.add(a);
            return ok();
        });
        auth("/app/userAddr/update", r -> {
            long id = Long.parseLong(r.need("userAddressId"));
            fill(data.addresses.stream().filter(a -> a.userAddressId == id && a.userId == r.user.userId).findFirst()
                    .orElseThrow(() -> new Fail("地址不存在")), r);
            return ok();
        });
    }

    private void fill(Address a, Req r) {
        a.realname = r.need("realname");
        a.mobile = r.need("mobile");
        a.area = r.need("area");
        a.address = r.need("address");
        a.status = r.intValue("status", 0) == 1 ? 1 : 0;
        if (a.status == 1) {
            data.addresses.stream().filter(x -> x.userId == a.userId && x != a).forEach(x -> x.status = 0);
        }
    }

    // ---- businesses, items, collections, footprints ----

    private void businessRoutes() {
        open("/app/business/sortType", r -> {
            int type = r.intValue("type", 0);
            Comparator<Business> order;
            if (type == 1) {
                order = Comparator.comparingDouble(b -> -star(reviews(x -> x.businessId == b.businessId)));
            } else if (type == 2) {
                order = Comparator.comparingDouble(b -> -b.orderRate);
            } else if (type == 3) {
                order = Comparator.comparingInt(b -> -b.serviceNum);
            } else if (type == 4) {
                order = Comparator.comparingDouble(b -> distance(b, r));
            } else {
                // 综合: stars (out of 5) and order rate count alike; each 10 km away costs half a point
                order = Comparator.comparingDouble(b -> distance(b, r) / 20000
                        - star(reviews(x -> x.businessId == b.businessId)) / 5 - b.orderRate);
            }
            return businessList(data.businesses.stream().sorted(order.thenComparingLong(b -> b.businessId))
                    .collect(Collectors.toList()), r);
        });
        open("/app/business/top/", r -> storeHeader(business(r.id()), -1));
        auth("/app/business/topWithToken/", r -> {
            Business b = business(r.id());
            return storeHeader(b, r.user.collected.contains(b.businessId) ? 1 : -1);
        });
        open("/app/business/info/", r -> {
            Business b = business(r.id());
            return ok("list", map("businessName", b.businessName, "area", b.area, "address", b.address, "workTime", b.workTime,
                    "itemNum", items(b.businessId).size(), "serviceNum", b.serviceNum,
                    "goodRate", goodRate(reviews(x -> x.businessId == b.businessId)),
                    "businessFrontPic", url(b.businessFrontPic), "licenseNum", url(b.licenseNum)));
        });
        open("/app/business/businessItem/", r -> {
            Map<String, Map<String, List<Object>>> groups = new LinkedHashMap<>();
            for (Item it : items(business(r.id()).businessId)) {
                groups.computeIfAbsent(it.group, g -> new LinkedHashMap<>())
                        .computeIfAbsent(it.cate, c -> new ArrayList<>()).add(commodity(it));
            }
            List<Object> itemList = new ArrayList<>();
            int typeId = 0;
            for (Map.Entry<String, Map<String, List<Object>>> g : groups.entrySet()) {
                List<Object> category = new ArrayList<>();
                for (Map.Entry<String, List<Object>> c : g.getValue().entrySet()) {
                    category.add(map("typeId", String.valueOf(++typeId), "cateName", c.getKey(), "list", c.getValue()));
                }
                itemList.add(map("title", g.getKey(), "category", category));
            }
            return ok("list", map("itemList", itemList));
        });
        open("/app/business/assess/", r -> {
            long id = business(r.id()).businessId;
            return assessAll(reviews(x -> x.businessId == id), r);
        });
        open("/app/business/goodAssess/", r -> {
            long id = business(r.id()).businessId;
            return assessGood(reviews(x -> x.businessId == id));
        });
        open("/app/item/list/", r -> itemDetail(item(r.id())));
        auth("/app/item/listWithToken/", r -> {
            Item it = item(r.id());
            r.user.footprints.remove(it.itemId);
            r.user.footprints.add(0, it.itemId);
            return itemDetail(it);
        });
        open("/app/item/itemAssessList/", r -> {
            long id = item(r.id()).itemId;
            return assessAll(reviews(x -> x.itemId == id), r);
        });
        open("/app/item/goodAssessList/", r -> {
            long id = item(r.id()).itemId;
            return assessGood(reviews(x -> x.itemId == id));
        });
        auth("/app/business/collect/", r -> {
            Business b = business(r.id());
            int type = r.intValue("type", -1);
            r.user.collected.remove(b.businessId);
            if (type == 0) {
                r.user.collected.add(0, b.businessId);
            } else if (type != 1) {
                throw new Fail("参数格式错误");
            }
            return ok("status", type == 0 ? 1 : -1);
        });
        auth("/app/userCollection/businessList", r -> businessList(r.user.collected.stream().map(this::business)
                .collect(Collectors.toList()), r));
        auth("/app/userHistory/list", r -> {
            List<Long> all = r.user.footprints;
            return ok("list", map("rows", page(all, r).stream().map(id -> commodity(item(id))).collect(Collectors.toList()),
                    "total", all.size()));
        });
        auth("/app/userHistory/clearList", r -> {
            for (String id : r.form.getOrDefault("itemIds", new ArrayList<>())) {
                r.user.footprints.remove(Long.valueOf(id));
            }
            return ok();
        });
    }

    private Business business(long id) {
        return data.businesses.stream().filter(b -> b.businessId == id).findFirst().orElseThrow(() -> new Fail("商家不存在"));
    }

    private Item item(long id) {
        return data.items.stream().filter(i -> i.itemId == id).findFirst().orElseThrow(() -> new Fail("服务不存在"));
    }

    private List<Item> items(long businessId) {
        return data.items.stream().filter(i -> i.businessId == businessId).collect(Collectors.toList());
    }

    /** Reviews of the items matching the filter, newest first. */
    private List<Review> reviews(Predicate<Item> which) {
        return data.reviews.stream().filter(x -> which.test(item(x.itemId)))
                .sorted(Comparator.comparing((Review x) -> x.created).thenComparingLong(x -> x.assessId).reversed())
                .collect(Collectors.toList());
    }

    private static boolean good(Review r) {
        return r.star >= 4;
    }

    private static double star(List<Review> reviews) {
        return Math.round(reviews.stream().mapToDouble(x -> x.star).average().orElse(0) * 10) / 10.0;
    }

    private static double goodRate(List<Review> reviews) {
        return reviews.isEmpty() ? 0 : Math.round(100.0 * reviews.stream().filter(LockServer::good).count() / reviews.size()) / 100.0;
    }

    /** Metres from the coordinates the request sends (the app's defaults when it sends none). */
    private static double distance(Business b, Req r) {
        double lat1 = Math.toRadians(r.doubleValue("latitude", DEFAULT_LAT)), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.longitude - r.doubleValue("longitude", DEFAULT_LON));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private Map<String, Object> businessList(List<Business> all, Req r) {
        return ok("list", map("rows", page(all, r).stream().map(b -> {
            List<Review> rv = reviews(x -> x.businessId == b.businessId);
            return map("businessId", b.businessId, "businessName", b.businessName, "businessLogo", url(b.businessLogo),
                    "businessStar", star(rv), "goodRate", goodRate(rv), "serviceNum", b.serviceNum, "orderRate", b.orderRate,
                    "distance", distance(b, r), "area", b.area, "itemNum", items(b.businessId).size());
        }).collect(Collectors.toList()), "total", all.size()));
    }

    private Map<String, Object> storeHeader(Business b, int collectStatus) {
        return ok("list", map("businessName", b.businessName, "businessLogo", url(b.businessLogo),
                "businessStar", star(reviews(x -> x.businessId == b.businessId)), "serviceNum", b.serviceNum,
                "orderRate", b.orderRate, "collectStatus", collectStatus));
    }

    private Map<String, Object> commodity(Item it) {
        return map("itemId", it.itemId, "itemTitle", it.itemTitle, "pic", url(it.pics.isEmpty() ? "" : it.pics.get(0)),
                "sale", it.sale, "itemGoodRate", goodRate(reviews(x -> x.itemId == it.itemId)),
                "itemMinPrice", it.dayMinPrice, "itemMaxPrice", it.nightMaxPrice);
    }

    private Map<String, Object> itemDetail(Item it) {
        List<Review> rv = reviews(x -> x.itemId == it.itemId);
        Map<String, Object> d = commodity(it);
        d.putAll(map("picList", it.pics.stream().map(this::url).collect(Collectors.toList()), "itemDescPic", "",
                "dayMinPrice", it.dayMinPrice, "nightMaxPrice", it.nightMaxPrice, "productPrice", it.productPrice,
                "doorFee", it.doorFee, "serviceType", it.serviceType, "itemAssessNum", rv.size()));
        // one sample review: the newest; an empty nickName hides it
        Map<String, Object> sample = rv.isEmpty() ? map("nickName", "", "created", "", "orderType", 0, "assess", "", "headPic", "")
                : evaluate(rv.get(0));
        for (String k : new String[]{"nickName", "created", "orderType", "assess", "headPic"}) {
            d.put(k, sample.get(k));
        }
        return ok("list", d);
    }

    private Map<String, Object> evaluate(Review x) {
        boolean anonymous = x.isAnonymous == -1;
        return map("assessId", x.assessId, "nickName", anonymous ? "匿名用户" : x.nickName, "headPic", anonymous ? "" : url(x.headPic),
                "created", x.created, "orderType", x.orderType, "assess", x.assess, "itemStar", x.star,
                "scanNum", x.scanNum, "goodNum", x.goodNum,
                "assessPic1", url(x.assessPic1), "assessPic2", url(x.assessPic2), "assessPic3", url(x.assessPic3));
    }

    private Map<String, Object> assessAll(List<Review> all, Req r) {
        return ok("list", map("rows", map("rows", page(all, r).stream().map(this::evaluate).collect(Collectors.toList()),
                "total", all.size()), "businessStar", star(all), "totalAssessNum", all.size(),
                "goodAssessNum", all.stream().filter(LockServer::good).count()));
    }

    private Map<String, Object> assessGood(List<Review> all) {
        List<Object> rows = all.stream().filter(LockServer::good).map(this::evaluate).collect(Collectors.toList());
        return ok("list", map("rows", rows, "total", rows.size()));
    }

    // ---- search ----

    private void searchRoutes() {
        open("/app/business/hotSearchList", r -> ok("list", data.hotKeywords));
        open("/app/business/selectCity", r -> ok("list", data.hotCities));
        auth("/app/business/searchHistory", r -> ok("list", r.user.searches));
        auth("/app/business/clearHistory", r -> {
            r.user.searches.clear();
            return ok();
        });
        open("/app/business/search", this::search);
        auth("/app/business/searchWithToken", r -> {
            String word = r.value("keyWord") == null ? "" : r.value("keyWord").trim();
            if (!word.isEmpty()) {
                r.user.searches.remove(word);
                r.user.searches.add(0, word);
                if (r.user.searches.size() > 10) {
                    r.user.searches.remove(10);
                }
            }
            return search(r);
        });
    }

    /** Businesses whose name, area, address or service titles hold the keyword, nearest first. */
    private Map<String, Object> search(Req r) {
        String word = r.value("keyWord") == null ? "" : r.value("keyWord").trim();
        return businessList(data.businesses.stream()
                .filter(b -> (b.businessName + b.area + b.address).contains(word)
                        || items(b.businessId).stream().anyMatch(i -> (i.itemTitle + i.cate).contains(word)))
                .sorted(Comparator.comparingDouble((Business b) -> distance(b, r)).thenComparingLong(b -> b.businessId))
                .collect(Collectors.toList()), r);
    }

    // ---- orders and payment ----

    private void orderRoutes() {
        auth("/app/userOrder/createOrder", r -> {
            Order o = new Order();
            Item it = item(Long.parseLong(r.need("itemId")));
            o.itemId = it.itemId;
            o.userId = r.user.userId;
            o.itemNum = r.intValue("itemNum", 0);
            if (o.itemNum < 1) {
                throw new Fail("请选择服务数量");
            }
            o.orderType = r.intValue("orderType", -1);
            o.openTime = r.need("openTime");
            o.address = r.need("address");
            o.mobile = r.need("mobile");
            o.nickName = r.need("nickname");
            o.userMsg = r.value("userMsg") == null ? "" : r.value("userMsg");
            o.totalPrice = price(o);
            o.userOrderId = ++seq;
            o.created = now();
            o.orderCode = orderCode(o);
            o.status = 2;
            data.orders.add(o);
            return ok("list", map("userOrderId", o.userOrderId, "totalPrice", o.totalPrice));
        });
        auth("/app/userOrder/list", r -> {
            int type = r.intValue("type", 5);
            int status = type == 0 ? -1 : type;
            List<Order> all = data.orders.stream().filter(o -> o.userId == r.user.userId && !o.deleted && (type == 5 || o.status == status))
                    .sorted(Comparator.comparingLong((Order o) -> o.userOrderId).reversed()).collect(Collectors.toList());
            return ok("list", map("rows", page(all, r).stream().map(this::orderRow).collect(Collectors.toList()), "total", all.size()));
        });
        auth("/app/userOrder/query/", r -> {
            Order o = order(r, r.id());
            Item it = item(o.itemId);
            double unit = unitPrice(o, it);
            Map<String, Object> d = orderRow(o);
            d.putAll(map("businessId", it.businessId, "doorFee", o.orderType == -1 ? it.doorFee : 0.0, "productPrice", it.productPrice,
                    "certainServicePrice", unit, "totalServicePrice", unit * o.itemNum, "totalProductPrice", it.productPrice * o.itemNum,
                    "nickName", o.nickName, "mobile", o.mobile, "orderCode", o.orderCode, "created", o.created,
                    "payTime", o.payTime, "cancelReason", o.cancelReason, "userMsg", o.userMsg));
            return ok("list", d);
        });
        auth("/app/userOrder/cancelOrder/", r -> {
            Order o = order(r, r.id());
            int reason = r.intValue("num", 0);
            if (reason < 1) {
                throw new Fail("请选择取消原因");
            }
            if (o.status != 2 && !(o.status == 1 && o.addPriceList.isEmpty())) {
                throw new Fail("当前订单状态不能取消");
            }
            o.status = 5;
            o.cancelReason = reason;
            return ok();
        });
        auth("/app/userOrder/complete/", r -> {
            Order o = order(r, r.id());
            if (o.status != -1) {
                throw new Fail("服务尚未完成，不能确认");
            }
            o.status = 3;
            Item it = item(o.itemId);
            it.sale += o.itemNum;
            business(it.businessId).serviceNum++;
            return ok();
        });
        auth("/app/userOrder/deleteOrder/", r -> {
            Order o = order(r, r.id());
            if (!Arrays.asList(3, 4, 5, 6).contains(o.status)) {
                throw new Fail("订单进行中，不能删除");
            }
            o.deleted = true;
            return ok();
        });
        auth("/app/userOrder/addService/", r -> {
            Order o = order(r, r.id());
            double price = r.doubleValue("price", 0);
            if (o.status != 1 || o.addPriceList.size() >= 3) {
                throw new Fail("当前订单不能加价");
            }
            if (price <= 0) {
                throw new Fail("请输入加价金额");
            }
            o.addPriceList.add(price);
            o.totalPrice = price(o);
            return ok("userOrderId", o.userOrderId);
        });
        auth("/app/userOrder/callBusiness/", r -> ok("mobile", business(item(order(r, r.id()).itemId).businessId).mobile));
        auth("/app/alipay/createOrder", r -> {
            Order o = order(r, Long.parseLong(r.need("userOrderId")));
            if (o.status != 2) {
                throw new Fail("订单不是待支付状态");
            }
            return ok("data", orderInfo(o.orderCode, o.totalPrice, item(o.itemId).itemTitle));
        });
        auth("/app/alipay/addFee", r -> {
            Order o = order(r, Long.parseLong(r.need("userOrderId")));
            if (o.status != 1 || o.addPriceList.isEmpty()) {
                throw new Fail("没有待支付的加价");
            }
            return ok("data", orderInfo(o.orderCode + "-" + o.addPriceList.size(), o.addPriceList.get(o.addPriceList.size() - 1),
                    item(o.itemId).itemTitle + "（加价）"));
        });
    }

    /** The caller's own, undeleted order. */
    private Order order(Req r, long id) {
        return data.orders.stream().filter(o -> o.userOrderId == id && o.userId == r.user.userId && !o.deleted)
                .findFirst().orElseThrow(() -> new Fail("订单不存在"));
    }

    /** The day rate from 07:00 to 18:59 of the service time, the night rate otherwise. */
    private static double unitPrice(Order o, Item it) {
        int hour = LocalDateTime.parse(o.openTime.trim().replaceAll("\\s+", " "), OPEN_TIME).getHour();
        return hour >= 7 && hour < 19 ? it.dayMinPrice : it.nightMaxPrice;
    }

    /** (door fee for door service) + (unit + product price) × count, plus the fees added later. */
    private double price(Order o) {
        Item it = item(o.itemId);
        double total = (o.orderType == -1 ? it.doorFee : 0) + (unitPrice(o, it) + it.productPrice) * o.itemNum;
        for (double add : o.addPriceList) {
            total += add;
        }
        return Math.round(total * 100) / 100.0;
    }

    private static String orderCode(Order o) {
        return o.created.replaceAll("\\D", "") + String.format("%04d", o.userOrderId % 10000);
    }

    private static String orderInfo(String tradeNo, double amount, String subject) {
        return "out_trade_no=" + tradeNo + "&total_amount=" + String.format("%.2f", amount)
                + "&subject=" + URLEncoder.encode(subject, StandardCharsets.UTF_8);
    }

    private Map<String, Object> orderRow(Order o) {
        Item it = item(o.itemId);
        return map("userOrderId", o.userOrderId, "status", o.status, "orderType", o.orderType, "serviceType", it.serviceType,
                "businessName", business(it.businessId).businessName, "itemTitle", it.itemTitle,
                "pic", url(it.pics.isEmpty() ? "" : it.pics.get(0)), "itemMinPrice", it.dayMinPrice, "itemMaxPrice", it.nightMaxPrice,
                "itemNum", o.itemNum, "totalPrice", o.totalPrice, "address", o.address, "openTime", o.openTime,
                "addPriceList", o.addPriceList);
    }

    // ---- reviews ----

    private void reviewRoutes() {
        auth("/app/userOrderAssess/save", r -> {
            Order o = order(r, Long.parseLong(r.need("orderId")));
            if (o.status != 3) {
                throw new Fail("该订单不能评价");
            }
            double star = r.doubleValue("star", 0);
            if (star < 1 || star > 5) {
                throw new Fail("请选择评分");
            }
            Review x = new Review();
            x.assessId = ++seq;
            x.itemId = o.itemId;
            x.orderId = o.userOrderId;
            x.userId = r.user.userId;
            x.nickName = r.user.nickName;
            x.headPic = r.user.headPic;
            x.star = star;
            x.assess = r.value("assess") == null ? "" : r.value("assess");
            x.isAnonymous = r.intValue("isAnonymous", 1);
            x.orderType = o.orderType;
            x.created = now();
            x.assessPic1 = r.value("assessPic1") == null ? "" : r.value("assessPic1");
            x.assessPic2 = r.value("assessPic2") == null ? "" : r.value("assessPic2");
            x.assessPic3 = r.value("assessPic3") == null ? "" : r.value("assessPic3");
            data.reviews.add(x);
            o.status = 4;
            return ok();
        });
        auth("/app/userOrderAssess/list", r -> {
            List<Review> all = reviews(it -> true).stream().filter(x -> x.userId == r.user.userId).collect(Collectors.toList());
            return ok("list", map("rows", page(all, r).stream().map(x -> {
                Map<String, Object> row = evaluate(x);
                row.putAll(commodity(item(x.itemId)));
                row.put("nickName", r.user.nickName);
                row.put("headPic", url(r.user.headPic));
                return row;
            }).collect(Collectors.toList()), "total", all.size()));
        });
        auth("/app/userOrderAssess/assessComplete/", r -> {
            Order done = order(r, r.id());
            Business b = business(item(done.itemId).businessId);
            List<Object> toReview = data.orders.stream()
                    .filter(o -> o.userId == r.user.userId && !o.deleted && o.status == 3 && o != done)
                    .map(o -> {
                        Item it = item(o.itemId);
                        return map("userOrderId", o.userOrderId, "itemTitle", it.itemTitle, "pic", url(it.pics.isEmpty() ? "" : it.pics.get(0)));
                    }).collect(Collectors.toList());
            return ok("list", map("businessName", b.businessName, "area", b.area, "businessLogo", url(b.businessLogo),
                    "itemNum", items(b.businessId).size(), "serviceNum", b.serviceNum,
                    "goodRate", goodRate(reviews(x -> x.businessId == b.businessId)), "itemList", toReview));
        });
    }

    // ---- helpers ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> reply = map("code", 0, "msg", "");
        reply.putAll(map(kv));
        return reply;
    }

    /** The page the request asks for (page from 1, limit), or everything when it sends no page. */
    private static <T> List<T> page(List<T> all, Req r) {
        if (r.value("page") == null) {
            return all;
        }
        int limit = Math.max(1, r.intValue("limit", 20)), from = (Math.max(1, r.intValue("page", 1)) - 1) * limit;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** A picture path from the data ("static/b1.png") made absolute on the host the request came to. */
    private String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return base.get() + path;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The bytes of the multipart part with this name, or null. */
    private static byte[] part(Req r, String name) {
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] delimiter = ("--" + r.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        for (int at = indexOf(body, delimiter, 0); at >= 0; ) {
            int headStart = at + delimiter.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, ("\r\n" + new String(delimiter, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0 || next < 0) {
                return null;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"" + name + "\"")) {
                return Arrays.copyOfRange(body, headEnd + 4, next);
            }
            at = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static boolean isPng(byte[] file) {
        return file.length > 4 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
    }

    /** A 32×32 solid PNG; the colour comes from the name, so different pictures tell apart. */
    static byte[] png(String name) {
        int h = name.hashCode(), size = 32;
        byte[] rgb = {(byte) (96 + (h & 0x7f)), (byte) (96 + (h >> 7 & 0x7f)), (byte) (96 + (h >> 14 & 0x7f))};
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) {
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(out);
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(o, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
            chunk(o, "IDAT", pixels.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream o, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        o.writeInt(body.length);
        o.write(t);
        o.write(body);
        o.writeInt((int) crc.getValue());
    }
}
