/*
 * Stand-in for the app's backend at BaseUrl.BASE_URL (https://203.0.113.10/) and for the image store
 * at BaseUrl.IMAGE_URL: a small com.sun.net.httpserver server on 127.0.0.1 that answers every path
 * the app requests: those its API classes name, and version/download, the apk URL that version/show
 * gives (path = the part after "https://203.0.113.10/"), in the shape
 * {"code":200,"msg":"...","data":...}, failure {"code":500,"msg":"<reason>"}. The state lives
 * in memory, seeded from seed.json next to this class; every answer is computed from that state and
 * the request. The user is the "userId" parameter, or else the one whose login token is in the
 * "token" header.
 */
package com.evvaren.frulttreez.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** Order states: 0 unpaid, 1 paid (to ship), 2 shipped, 3 to evaluate, 4 done, 5 cancelled, 6 after-sale. */
    static final int UNPAID = 0, PAID = 1, RECEIVED = 3, DONE = 4, CANCELLED = 5, AFTER_SALE = 6;
    /** Order kinds: 1 goods, 2 special goods, 3 tree claim, 4 recharge, 5 sold fruit. */
    static final int GOODS = 1, SPECIAL = 2, TREE = 3, RECHARGE = 4, FRUIT = 5;

    /** Wrong input: answered as {"code":500,"msg":reason}. */
    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    /** An answer that is not JSON (page, image, apk). */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: method, path, parameters of query and form body, raw body, token header. */
    static class Req {
        final String method, path, token, contentType;
        final Map<String, String> p = new HashMap<>();
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            token = ex.getRequestHeaders().getFirst("token");
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            body = readAll(ex.getRequestBody());
            parse(ex.getRequestURI().getRawQuery());
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String query) throws UnsupportedEncodingException {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        boolean has(String k) { return p.get(k) != null && !p.get(k).trim().isEmpty(); }

        String s(String k) {
            check(has(k), "缺少参数 " + k);
            return p.get(k).trim();
        }

        String s(String k, String def) { return p.containsKey(k) ? p.get(k) : def; }

        int i(String k) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                throw new Fail("参数 " + k + " 不是整数");
            }
        }

        int i(String k, int def) { return has(k) ? i(k) : def; }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                throw new Fail("参数 " + k + " 不是数字");
            }
        }
    }

    interface Handler {
        Object handle(Req q);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final JSONObject db;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Raw> images = new HashMap<>();
    private final Random random = new Random(20260101L);
    private HttpServer http;

    /** Loads the seed; {@link #start()} opens the port. */
    public StubServer() {
        db = JSON.parseObject(seedText());
        for (JSONObject g : all("goods")) {
            for (Object s : g.getJSONArray("sizes")) ((JSONObject) s).put("goodsId", g.getIntValue("id"));
        }
        userRoutes();
        goodsRoutes();
        orderRoutes();
        treeRoutes();
        socialRoutes();
        accountRoutes();
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, e.g. "http://127.0.0.1:PORT/". */
    public String start() { return start(0); }

    public synchronized String start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return url();
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { if (http != null) http.stop(0); }

    /** The live in-memory state (the seed's tables, mutable); tests may read or change it. */
    public JSONObject state() { return db; }

    /** Marks an order paid as the payment providers' notice would (their app stand-ins do not). */
    public synchronized void markPaid(String orderId) {
        JSONObject o = order(orderId);
        check(o.getIntValue("status") == UNPAID, "订单状态错误");
        paid(o);
    }

    /** Starts the server (optional port argument) and prints its URL. */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = new StubServer();
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        int status = 200;
        try {
            Req q = new Req(ex);
            Handler h = routes.get(q.method + " " + q.path);
            if (h == null) h = routes.get("* " + q.path);
            if (h == null && q.path.startsWith("image/")) h = q.method.equals("GET") ? this::image : this::upload;
            if (h == null) {
                status = 404;
                throw new Fail("接口不存在: " + q.method + " /" + q.path);
            }
            Object data;
            synchronized (this) { data = h.handle(q); }
            answer = data instanceof Raw ? data : obj("code", 200, "msg", "操作成功", "data", data);
        } catch (Fail f) {
            answer = obj("code", 500, "msg", f.getMessage());
        } catch (RuntimeException e) {
            answer = obj("code", 500, "msg", "服务器错误: " + e);
        }
        Raw raw = answer instanceof Raw ? (Raw) answer : new Raw("application/json;charset=UTF-8",
                JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    private void route(String method, String path, Handler handler) { routes.put(method + " " + path, handler); }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String seedText() {
        try {
            InputStream in = StubServer.class.getResourceAsStream("seed.json");
            if (in == null) in = new FileInputStream(new File("stubs/server/com/evvaren/frulttreez/stub/seed.json"));
            try {
                return new String(readAll(in), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    private static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new Raw("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ state helpers

    static void check(boolean ok, String msg) {
        if (!ok) throw new Fail(msg);
    }

    static <T> T must(T value, String msg) {
        check(value != null, msg);
        return value;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(new LinkedHashMap<String, Object>());
        for (int k = 0; k < kv.length; k += 2) o.put((String) kv[k], kv[k + 1]);
        return o;
    }

    static JSONObject copy(JSONObject o) { return new JSONObject(new LinkedHashMap<String, Object>(o)); }

    /** A copy of o with the given keys and values put in. */
    static JSONObject with(JSONObject o, Object... kv) {
        JSONObject c = copy(o);
        c.putAll(obj(kv));
        return c;
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> map(List<?> in, Function<JSONObject, JSONObject> f) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : in) out.add(f.apply((JSONObject) o));
        return out;
    }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    static long now() { return System.currentTimeMillis(); }

    private JSONArray t(String table) {
        JSONArray a = db.getJSONArray(table);
        if (a == null) db.put(table, a = new JSONArray());
        return a;
    }

    private List<JSONObject> rows(String table, Predicate<JSONObject> f) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : t(table)) if (f.test((JSONObject) o)) out.add((JSONObject) o);
        return out;
    }

    private List<JSONObject> all(String table) { return rows(table, x -> true); }

    private JSONObject row(String table, Predicate<JSONObject> f) {
        List<JSONObject> r = rows(table, f);
        return r.isEmpty() ? null : r.get(0);
    }

    private JSONObject byId(String table, int id) { return row(table, o -> o.getIntValue("id") == id); }

    private JSONObject need(String table, int id, String msg) { return must(byId(table, id), msg); }

    private JSONObject insert(String table, JSONObject o) {
        int max = 0;
        for (Object x : t(table)) max = Math.max(max, ((JSONObject) x).getIntValue("id"));
        o.put("id", max + 1);
        if (!o.containsKey("createTime")) o.put("createTime", now());
        t(table).add(o);
        return o;
    }

    private void delete(String table, Predicate<JSONObject> f) { t(table).removeIf(o -> f.test((JSONObject) o)); }

    /** Newest first (createTime, then id). */
    private static List<JSONObject> newest(List<JSONObject> list) {
        list.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createTime"))
                .thenComparingInt(o -> o.getIntValue("id")).reversed());
        return list;
    }

    private static <T> List<T> slice(List<T> list, Req q) {
        int size = q.i("size", 15), from = (Math.max(1, q.i("current", 1)) - 1) * size;
        check(size > 0, "参数 size 必须大于 0");
        from = Math.min(from, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    /** The paged payload {records, total, current, size}. */
    private static JSONObject page(List<?> list, Req q) {
        return obj("records", slice(list, q), "total", list.size(), "current", q.i("current", 1), "size", q.i("size", 15));
    }

    private double config(String code) { return Double.parseDouble(db.getJSONObject("config").getString(code)); }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ------------------------------------------------------------------ users

    /** The caller: the userId parameter when given (> 0), else the user of the token header. */
    private JSONObject me(Req q) {
        int id = q.i("userId", 0);
        if (id > 0) return need("users", id, "用户不存在");
        Integer uid = must(q.token == null ? null : tokens.get(q.token), "请先登录");
        return need("users", uid, "请先登录");
    }

    private int id(JSONObject o) { return o.getIntValue("id"); }

    private JSONObject user(int id) {
        JSONObject u = byId("users", id);
        return u == null ? obj("id", id, "nickName", "", "headImg", "") : u;
    }

    /** A copy of the row with its user's nickName and headImg. */
    private JSONObject byUser(JSONObject row) {
        JSONObject u = user(row.getIntValue("userId"));
        return with(row, "nickName", u.getString("nickName"), "headImg", u.getString("headImg"));
    }

    private JSONObject userByPhone(String phone) { return row("users", u -> phone.equals(u.getString("phone"))); }

    private JSONObject userOut(JSONObject u) {
        JSONObject c = copy(u);
        c.keySet().removeAll(Arrays.asList("password", "qqToken", "wxToken"));
        return c;
    }

    private JSONObject userData(JSONObject u) {
        return obj("user", userOut(u), "couponNum", rows("userCoupons", c -> c.getIntValue("userId") == id(u) && c.getIntValue("used") == 0).size());
    }

    /** The login payload: {access_id, token, user:{user, couponNum}}. */
    private JSONObject auth(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(u));
        return obj("access_id", id(u), "token", token, "user", userData(u));
    }

    private static String phone(Req q) {
        String phone = q.s("phone");
        check(phone.matches("1\\d{10}"), "手机号格式不正确");
        return phone;
    }

    private static String password(Req q, String key) {
        String pw = q.s(key);
        check(pw.length() >= 6, "密码长度至少为6位");
        return pw;
    }

    /** Sends (here: generates and keeps) an SMS code of the kind for the phone; the answer does not carry it. */
    private Handler sms(String kind, boolean registered) {
        return q -> {
            String phone = phone(q);
            check(registered == (userByPhone(phone) != null), registered ? "该手机号未注册" : "该手机号已注册");
            codes.put(kind + ":" + phone, digits(6));
            return null;
        };
    }

    private void useCode(String kind, String phone, Req q) {
        String code = q.s("code");
        check(code.equals(codes.get(kind + ":" + phone)), "验证码错误");
        codes.remove(kind + ":" + phone);
    }

    private JSONObject loginUser(Req q) {
        JSONObject u = must(userByPhone(q.s("phone")), "用户不存在");
        check(q.s("password").equals(u.getString("password")), "密码错误");
        return u;
    }

    private static String tokenField(Req q) {
        int type = q.i("tokenType");
        check(type == 0 || type == 1, "tokenType 只能是 0(qq) 或 1(微信)");
        return type == 0 ? "qqToken" : "wxToken";
    }

    private void log(JSONObject u, String kind, double money, String remark) {
        insert("moneyLogs", obj("userId", id(u), "kind", kind, "money", money(money), "remark", remark));
    }

    private Handler logs(String kind) {
        return q -> {
            JSONObject u = me(q);
            return page(newest(rows("moneyLogs", l -> l.getIntValue("userId") == id(u) && kind.equals(l.getString("kind")))), q);
        };
    }

    private void userRoutes() {
        route("GET", "sms/sendByRegister", sms("register", false));
        route("GET", "sms/sendByFind", sms("find", true));
        route("GET", "sms/sendByCodeLogin", sms("login", true));
        route("POST", "user/register", q -> {
            String phone = phone(q);
            check(userByPhone(phone) == null, "该手机号已注册");
            String pw = password(q, "password");
            useCode("register", phone, q);
            JSONObject u = insert("users", obj("phone", phone, "password", pw, "nickName", "用户" + phone.substring(7),
                    "gender", 1, "headImg", "", "account", 0.0, "integralAccount", 0, "qqToken", q.s("qqToken", ""),
                    "wxToken", q.s("wxToken", ""), "inviteById", q.i("inviteById", 0)));
            u.put("inviteCode", String.format("FT%04d", id(u)));
            return userOut(u);
        });
        route("POST", "user/login", q -> auth(loginUser(q)));
        route("POST", "user/loginByCode", q -> {
            String phone = phone(q);
            JSONObject u = must(userByPhone(phone), "用户不存在");
            useCode("login", phone, q);
            return auth(u);
        });
        route("POST", "user/loginByToken", q -> {
            String field = tokenField(q), token = q.s("token");
            JSONObject u = must(row("users", x -> token.equals(x.getString(field))), "该账号未绑定手机号");
            return auth(u);
        });
        route("POST", "user/bindAccount", q -> {
            String field = tokenField(q), token = q.s("token");
            JSONObject u = loginUser(q);
            u.put(field, token);
            return auth(u);
        });
        route("POST", "user/editPassword", q -> {
            String phone = phone(q), pw = password(q, "password");
            JSONObject u = must(userByPhone(phone), "用户不存在");
            useCode("find", phone, q);
            u.put("password", pw);
            return null;
        });
        route("POST", "user/editPasswordByOld", q -> {
            JSONObject u = loginUser(q);
            u.put("password", password(q, "newPassword"));
            return null;
        });
        route("GET", "user/getInfo", q -> userData(me(q)));
        route("POST", "user/edit", q -> {
            JSONObject u = me(q);
            if (q.has("gender")) {
                int g = q.i("gender");
                check(g == 0 || g == 1, "性别只能是 0(女) 或 1(男)");
                u.put("gender", g);
            }
            if (q.has("nickName")) {
                check(q.s("nickName").length() <= 20, "昵称最多20个字");
                u.put("nickName", q.s("nickName"));
            }
            if (q.has("headImg")) u.put("headImg", q.s("headImg"));
            return userOut(u);
        });
        route("GET", "user/getAnswerTypeList", q -> t("answers"));
        route("GET", "user/createTCode", q -> me(q).getString("inviteCode"));
        route("GET", "user/getUserMoneyLog", logs("money"));
        route("GET", "user/getUserInMoneyLog", logs("score"));
        route("GET", "user/getUserInviteMoneyLog", logs("invite"));
        route("GET", "version/show", q -> {
            check(q.has("osType") && q.has("appType"), "缺少参数 osType/appType");
            return db.getJSONObject("version");
        });
        // The body is one line of UTF-8 text served under the APK content type, not an APK (ZIP)
        // archive, so a package installer given it has nothing it can install.
        route("*", "version/download", q -> new Raw("application/vnd.android.package-archive",
                ("stub apk " + db.getJSONObject("version").getString("name")).getBytes(StandardCharsets.UTF_8)));
        route("GET", "dictionary/getByCode", q -> {
            String code = q.s("code");
            String value = db.getJSONObject("config").getString(code);
            check(value != null, "未知的配置: " + code);
            return obj("code", code, "value", value);
        });
        route("*", "dictionary/agreement", q -> html("用户协议",
                "<p>欢迎使用本应用。认领果树、购买商品前请阅读本协议。</p><p>客服电话："
                        + db.getJSONObject("config").getString("service_phone") + "</p>"));
        route("POST", "dictionary/feedbackAdd", q -> {
            JSONObject u = me(q);
            String content = q.s("content");
            check(content.length() <= 200, "反馈内容最多200字");
            return id(insert("feedbacks", obj("userId", id(u), "content", content)));
        });
        route("GET", "message/list", q -> {
            Integer uid = q.token == null ? null : tokens.get(q.token);
            int user = q.has("userId") ? q.i("userId") : uid == null ? 0 : uid;
            return slice(newest(rows("messages", m -> m.getIntValue("userId") == 0 || m.getIntValue("userId") == user)), q);
        });
    }

    // ------------------------------------------------------------------ goods

    private JSONObject goods(int id) { return need("goods", id, "商品不存在"); }

    private JSONObject size(int sizeId) {
        for (JSONObject g : all("goods")) {
            for (Object s : g.getJSONArray("sizes")) if (((JSONObject) s).getIntValue("id") == sizeId) return (JSONObject) s;
        }
        throw new Fail("规格不存在");
    }

    private static String firstImg(String imgs) { return imgs == null ? "" : imgs.split(",")[0]; }

    private JSONObject area(JSONObject g) {
        JSONObject a = byId("areas", g.getIntValue("areaId"));
        return a != null ? obj("id", id(a), "areaName", a.getString("areaName")) : obj("id", 0, "areaName", g.getString("placeOfOrigin"));
    }

    /** GoodsBean: the goods without its sizes, treeArea = the area's name. */
    private JSONObject goodsOut(JSONObject g) {
        JSONObject c = copy(g);
        c.remove("sizes");
        c.put("treeArea", area(g).getString("areaName"));
        return c;
    }

    /** GoodsSizeBean: the size, again in goodsSize (trees read it there) and its months in treeMouth. */
    private JSONObject sizeOut(JSONObject s) {
        JSONObject c = copy(s);
        JSONArray months = (JSONArray) c.remove("months");
        if (!c.containsKey("goodsImg")) c.put("goodsImg", firstImg(goods(s.getIntValue("goodsId")).getString("goodsImg")));
        if (!c.containsKey("treeTotalNum")) c.put("treeTotalNum", 0);
        JSONObject inner = copy(c);
        JSONArray treeMouth = new JSONArray();
        if (months != null) for (Object m : months) treeMouth.add(obj("mouthName", m));
        c.put("goodsSize", inner);
        c.put("treeMouth", treeMouth);
        return c;
    }

    private List<JSONObject> sizesOut(JSONObject g) { return map(g.getJSONArray("sizes"), this::sizeOut); }

    /** TreeBean: {goods, goodsSize, goodsNum}. */
    private JSONObject treeBean(JSONObject g, List<JSONObject> sizes, int num) {
        return obj("goods", goodsOut(g), "goodsSize", sizes, "goodsNum", num);
    }

    private List<JSONObject> treeBeans(List<JSONObject> goods) { return map(goods, g -> treeBean(g, sizesOut(g), 0)); }

    /** GoodsInfoBean: {shopGoods, goodsSize, treeArea, isCollect, evaluateList}. */
    private JSONObject goodsInfo(JSONObject g, List<JSONObject> sizes, int userId) {
        List<JSONObject> evaluations = map(newest(rows("evaluations", e -> e.getIntValue("goodsId") == id(g))), this::byUser);
        boolean collected = row("collects", c -> c.getIntValue("userId") == userId && c.getIntValue("goodsId") == id(g)) != null;
        return obj("shopGoods", goodsOut(g), "goodsSize", sizes, "treeArea", area(g), "isCollect", collected ? 1 : 0, "evaluateList", evaluations);
    }

    private JSONObject special(Req q) { return need("specials", q.i("specialId"), "专享商品不存在"); }

    /** The size at another price and stock: special goods (the special's), sold fruit (the fruit left). */
    private JSONObject priced(int sizeId, Object price, Object stock) {
        JSONObject s = sizeOut(size(sizeId));
        for (JSONObject x : new JSONObject[]{s, s.getJSONObject("goodsSize")}) {
            x.put("price", price);
            x.put("stock", stock);
        }
        return s;
    }

    private JSONObject saleSize(JSONObject sf) {
        return priced(sf.getIntValue("sizeId"), sf.get("price"), (int) Math.floor(sf.getDoubleValue("fruitNum")));
    }

    private List<JSONObject> footprintsOf(JSONObject u) {
        return map(newest(rows("footprints", f -> f.getIntValue("userId") == id(u))), f -> {
            JSONObject g = goods(f.getIntValue("goodsId"));
            return with(treeBean(g, sizesOut(g), 0), "id", id(f), "createTime", f.get("createTime"));
        });
    }

    private void goodsRoutes() {
        route("GET", "goods/findAllGoodsType", q -> {
            List<JSONObject> types = all("goodsTypes");
            types.sort(Comparator.comparingInt(x -> x.getIntValue("rank")));
            return types;
        });
        route("GET", "goods/findForRecommed", q -> treeBeans(rows("goods", g -> g.getIntValue("recommend") == 1 && g.getIntValue("type") != 2)));
        route("GET", "goods/findShopByTypeId", q -> {
            int type = q.i("type"), rank = q.i("rank", 0);
            String name = q.s("goodsName", "");
            boolean category = row("goodsTypes", x -> x.getIntValue("rank") == rank) != null;
            List<JSONObject> list = rows("goods", g -> g.getIntValue("type") == type && g.getString("goodsName").contains(name)
                    && (!category || g.getIntValue("typeRank") == rank) && (rank != 4 || g.getIntValue("recommend") == 1));
            Comparator<JSONObject> bySales = Comparator.comparingInt(g -> -g.getIntValue("sales"));
            Comparator<JSONObject> byPrice = Comparator.comparingDouble(g -> g.getDoubleValue("goodsPrice"));
            if (rank == 1 || rank == 4) list.sort(bySales);
            if (rank == 2) list.sort(byPrice);
            if (rank == 3) list.sort(byPrice.reversed());
            return treeBeans(slice(list, q));
        });
        route("GET", "goods/findGoodsInfoById", q -> {
            JSONObject g = goods(q.i("goodsId"));
            return goodsInfo(g, sizesOut(g), q.i("userId", 0));
        });
        route("GET", "goods/showByGoodsId", q -> {
            List<JSONObject> sizes = sizesOut(goods(q.i("goodsId")));
            if (q.i("status", 0) == 1) sizes.removeIf(s -> s.getIntValue("stock") <= 0);
            return sizes;
        });
        route("POST", "goods/userGetSpecialGoodsList", q -> map(t("specials"), sp -> with(sp,
                "goodsName", goods(sp.getIntValue("goodsId")).getString("goodsName"),
                "sizeName", size(sp.getIntValue("sizeId")).getString("sizeName"))));
        route("GET", "goods/getSpecialGoodsInfo", q -> {
            JSONObject sp = special(q);
            check(sp.getIntValue("goodsId") == q.i("goodsId") && sp.getIntValue("sizeId") == q.i("sizeId"), "专享商品与规格不符");
            JSONObject size = priced(sp.getIntValue("sizeId"), sp.get("price"), sp.get("stock"));
            return goodsInfo(goods(q.i("goodsId")), Collections.singletonList(size), q.i("userId", 0));
        });
        route("GET", "collect/add", q -> {
            JSONObject u = me(q), g = goods(q.i("goodsId"));
            Predicate<JSONObject> mine = c -> c.getIntValue("userId") == id(u) && c.getIntValue("goodsId") == id(g);
            boolean had = row("collects", mine) != null;
            if (had) delete("collects", mine);
            else insert("collects", obj("userId", id(u), "goodsId", id(g)));
            return obj("isCollect", had ? 0 : 1);
        });
        route("GET", "collect/getCollectListForGoods", q -> {
            JSONObject u = me(q);
            return page(treeBeans(map(newest(rows("collects", c -> c.getIntValue("userId") == id(u))), c -> goods(c.getIntValue("goodsId")))), q);
        });
        route("POST", "user/addMyFootPrint", q -> {
            JSONObject u = me(q), g = goods(q.i("goodsId"));
            delete("footprints", f -> f.getIntValue("userId") == id(u) && f.getIntValue("goodsId") == id(g));
            return id(insert("footprints", obj("userId", id(u), "goodsId", id(g))));
        });
        route("GET", "user/getMyFootPrint", q -> page(footprintsOf(me(q)), q));
        route("DELETE", "user/delFootPrint", q -> {
            List<String> ids = Arrays.asList(q.s("ids").split(","));
            int before = t("footprints").size();
            delete("footprints", f -> ids.contains(f.getString("id")) && (q.token == null || f.getIntValue("userId") == id(me(q))));
            check(t("footprints").size() < before, "足迹不存在");
            return before - t("footprints").size();
        });
        route("POST", "evaluate/add", q -> {
            JSONObject u = me(q), g = goods(q.i("goodsId"));
            String content = q.s("content");
            int stars = q.i("goodsStartNum");
            check(stars >= 1 && stars <= 5, "评分应为1到5");
            String orderId = q.s("orderId", "");
            if (!orderId.isEmpty() && !"null".equals(orderId)) {
                JSONObject o = order(orderId);
                check(o.getIntValue("userId") == id(u), "订单不属于该用户");
                check(o.getIntValue("status") == RECEIVED, "该订单不能评价");
                o.put("status", DONE);
            }
            return id(insert("evaluations", obj("userId", id(u), "goodsId", id(g), "orderId", orderId, "goodsStartNum", stars,
                    "goodsDescNum", q.i("goodsDescNum", 5), "goodsServerNum", q.i("goodsServerNum", 5), "content", content,
                    "img", q.s("img", ""), "status", q.i("status", 0))));
        });
    }

    // ------------------------------------------------------------------ cart, orders, pay

    private JSONObject order(String orderId) { return must(row("orders", x -> orderId.equals(x.getString("orderId"))), "订单不存在"); }

    private JSONObject myOrder(Req q) {
        JSONObject o = order(q.s("orderId"));
        if (q.has("userId") || q.token != null) check(o.getIntValue("userId") == id(me(q)), "订单不属于该用户");
        return o;
    }

    private JSONObject cartOut(JSONObject c) {
        List<JSONObject> sizes = Collections.singletonList(sizeOut(size(c.getIntValue("sizeId"))));
        return with(treeBean(goods(c.getIntValue("goodsId")), sizes, c.getIntValue("num")), "cartId", id(c));
    }

    /** The order lines of goodsList [{"num":..,"sizeId":..}], checked against the stock. */
    private static JSONArray goodsList(Req q) {
        try {
            JSONArray list = JSON.parseArray(q.s("goodsList"));
            check(list != null && !list.isEmpty(), "请选择商品");
            for (Object x : list) check(x instanceof JSONObject, "goodsList 格式错误");
            return list;
        } catch (JSONException e) {
            throw new Fail("goodsList 格式错误");
        }
    }

    private List<JSONObject> lines(Req q) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : goodsList(q)) {
            JSONObject item = (JSONObject) x, s = size(item.getIntValue("sizeId"));
            int num = item.getIntValue("num");
            check(num > 0, "购买数量必须大于0");
            check(s.getIntValue("stock") >= num, "库存不足");
            JSONObject g = goods(s.getIntValue("goodsId"));
            out.add(obj("goodsId", id(g), "sizeId", id(s), "num", num, "price", s.getDoubleValue("price"),
                    "goodsName", g.getString("goodsName"), "sizeName", s.getString("sizeName")));
        }
        return out;
    }

    private void takeStock(List<JSONObject> lines) {
        for (JSONObject l : lines) {
            JSONObject s = size(l.getIntValue("sizeId")), g = goods(l.getIntValue("goodsId"));
            s.put("stock", s.getIntValue("stock") - l.getIntValue("num"));
            g.put("sales", g.getIntValue("sales") + l.getIntValue("num"));
        }
    }

    /**
     * Creates an unpaid order: checks address (when shipped) and coupon first, then runs commit
     * (the stock changes), then stores it; answers the order id.
     */
    private String createOrder(JSONObject u, int type, List<JSONObject> lines, Req q, boolean shipped, Runnable commit, Object... extra) {
        double sub = 0;
        for (JSONObject l : lines) sub += l.getDoubleValue("price") * l.getIntValue("num");
        int addressId = 0;
        double freight = 0, discount = 0;
        if (shipped) {
            JSONObject a = byId("addresses", q.i("addressId", 0));
            check(a != null && a.getIntValue("userId") == id(u), "请选择收货地址");
            addressId = id(a);
            freight = sub >= config("free_shipping") ? 0 : config("freight");
        }
        JSONObject uc = null;
        if (q.i("couponId", 0) != 0) {
            uc = byId("userCoupons", q.i("couponId"));
            check(uc != null && uc.getIntValue("userId") == id(u) && uc.getIntValue("used") == 0, "优惠券不可用");
            JSONObject c = need("coupons", uc.getIntValue("couponId"), "优惠券不存在");
            check(sub >= c.getDoubleValue("fullMoney"), "未达到优惠券使用金额");
            discount = c.getDoubleValue("discount");
        }
        if (commit != null) commit.run();
        JSONObject o = insert("orders", obj("userId", id(u), "orderType", type, "status", UNPAID,
                "orderMoney", money(Math.max(0, sub + freight - discount)), "freight", freight, "discount", discount,
                "addressId", addressId, "couponId", uc == null ? 0 : id(uc), "orderDesc", q.s("orderDesc", ""),
                "takeNum", digits(6), "goodsList", lines));
        for (int k = 0; k < extra.length; k += 2) o.put((String) extra[k], extra[k + 1]);
        String orderId = "FT" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id(o));
        o.put("orderId", orderId);
        if (uc != null) {
            uc.put("used", 1);
            uc.put("orderId", orderId);
        }
        return orderId;
    }

    /** What a payment does: the order is paid, score is given, claimed trees are planted, sold fruit is paid out. */
    private void paid(JSONObject o) {
        JSONObject u = need("users", o.getIntValue("userId"), "用户不存在");
        double m = o.getDoubleValue("orderMoney");
        o.put("payTime", now());
        if (o.getIntValue("orderType") == RECHARGE) {
            o.put("status", DONE);
            u.put("account", money(u.getDoubleValue("account") + m));
            log(u, "money", m, "账户充值");
            return;
        }
        o.put("status", PAID);
        u.put("integralAccount", u.getIntValue("integralAccount") + (int) m);
        log(u, "score", (int) m, "购物赠送积分");
        if (o.getIntValue("orderType") == TREE) {
            for (Object x : o.getJSONArray("goodsList")) {
                JSONObject l = (JSONObject) x, g = goods(l.getIntValue("goodsId")), s = size(l.getIntValue("sizeId"));
                for (int k = 0; k < l.getIntValue("num"); k++) {
                    insert("userTrees", obj("userId", id(u), "goodsId", id(g), "areaId", g.getIntValue("areaId"),
                            "fruitNum", s.getIntValue("treeTotalNum") / 10.0, "version", 1, "orderId", o.getString("orderId")));
                }
                account(id(u), g.getIntValue("fruitGoodsId"));
            }
        }
        if (o.getIntValue("orderType") == FRUIT) {
            JSONObject seller = user(need("saleFruits", o.getIntValue("saleFruitId"), "出售记录不存在").getIntValue("userId"));
            seller.put("account", money(seller.getDoubleValue("account") + m));
            log(seller, "money", m, "出售果实收入");
        }
    }

    private Handler orderList(int status) {
        return q -> {
            JSONObject u = me(q);
            return page(newest(rows("orders", o -> o.getIntValue("userId") == id(u) && o.getIntValue("orderType") != RECHARGE
                    && (status < 0 || o.getIntValue("status") == status))), q);
        };
    }

    /** The sign a payment app would take: an order string carrying the order and its amount. */
    private Handler sign(String provider, boolean recharge) {
        return q -> {
            JSONObject o = order(q.s("orderId"));
            check(o.getIntValue("status") == UNPAID, "订单状态错误");
            check(recharge == (o.getIntValue("orderType") == RECHARGE), recharge ? "不是充值订单" : "充值订单请走充值支付");
            String amount = String.format("%.2f", o.getDoubleValue("orderMoney"));
            if (provider.equals("alipay")) {
                // Here out_trade_no and total_amount are top-level parameters, and sign is the hex
                // of a Java String hashCode of order id plus amount. Alipay's app-pay order string
                // instead carries them inside a biz_content JSON parameter, alongside charset,
                // sign_type, timestamp and version, and signs the whole string with the merchant's
                // RSA key.
                return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.getString("orderId") + "&total_amount=" + amount
                        + "&sign=" + Integer.toHexString((o.getString("orderId") + amount).hashCode());
            }
            // appid and partnerid are the fixed text "stub", prepayid is built from the order id,
            // and sign is a Java hashCode in hex. For WeChat Pay, the prepayid comes from its
            // unified-order call, and the sign is computed with the merchant's API key over the
            // app parameters, which do not include total_fee.
            return obj("appid", "stub", "partnerid", "stub", "prepayid", "wx" + o.getString("orderId"), "package", "Sign=WXPay",
                    "noncestr", digits(16), "timestamp", String.valueOf(now() / 1000), "total_fee", amount,
                    "sign", Integer.toHexString((o.getString("orderId") + amount).hashCode())).toJSONString();
        };
    }

    private void orderRoutes() {
        route("GET", "shoppingCart/list", q -> {
            JSONObject u = me(q);
            return obj("goodsSizeVoList", map(rows("carts", c -> c.getIntValue("userId") == id(u)), this::cartOut));
        });
        route("POST", "shoppingCart/add", q -> {
            JSONObject u = me(q), g = goods(q.i("goodsId")), s = size(q.i("sizeId"));
            check(s.getIntValue("goodsId") == id(g), "规格不属于该商品");
            int num = q.i("num");
            check(num > 0, "数量必须大于0");
            JSONObject c = row("carts", x -> x.getIntValue("userId") == id(u) && x.getIntValue("sizeId") == id(s));
            int total = num + (c == null ? 0 : c.getIntValue("num"));
            check(total <= s.getIntValue("stock"), "库存不足");
            if (c == null) c = insert("carts", obj("userId", id(u), "goodsId", id(g), "sizeId", id(s), "num", 0));
            c.put("num", total);
            return id(c);
        });
        route("POST", "shoppingCart/edit", q -> {
            JSONObject c = need("carts", q.i("cartId"), "购物车商品不存在");
            int num = q.i("num");
            check(num >= 0, "数量不能小于0");
            check(num <= size(c.getIntValue("sizeId")).getIntValue("stock"), "库存不足");
            if (num == 0) delete("carts", x -> id(x) == id(c));
            else c.put("num", num);
            return num;
        });
        route("POST", "shoppingCart/delMore", q -> {
            List<String> ids = Arrays.asList(q.s("ids").split(","));
            int before = t("carts").size();
            delete("carts", c -> ids.contains(c.getString("id")));
            check(t("carts").size() < before, "购物车商品不存在");
            return before - t("carts").size();
        });
        route("POST", "order/create", q -> {
            JSONObject u = me(q);
            List<JSONObject> lines = lines(q);
            return createOrder(u, q.i("orderType", GOODS), lines, q, true, () -> {
                takeStock(lines);
                for (JSONObject l : lines) {
                    delete("carts", c -> c.getIntValue("userId") == id(u) && c.getIntValue("sizeId") == l.getIntValue("sizeId"));
                }
            });
        });
        route("POST", "order/createForSpecial", q -> {
            JSONObject u = me(q), sp = special(q);
            int num = q.i("num");
            check(sp.getIntValue("sizeId") == q.i("sizeId"), "专享商品与规格不符");
            check(sp.getIntValue("isUp") == 1, "活动未开始");
            check(num > 0, "购买数量必须大于0");
            check(sp.getIntValue("stock") >= num, "库存不足");
            JSONObject g = goods(sp.getIntValue("goodsId")), s = size(sp.getIntValue("sizeId"));
            List<JSONObject> lines = Collections.singletonList(obj("goodsId", id(g), "sizeId", id(s), "num", num,
                    "price", sp.getDoubleValue("price"), "goodsName", g.getString("goodsName"), "sizeName", s.getString("sizeName")));
            return createOrder(u, SPECIAL, lines, q, true, () -> sp.put("stock", sp.getIntValue("stock") - num), "specialId", id(sp));
        });
        route("POST", "order/createTree", q -> {
            JSONObject u = me(q);
            String name = q.s("name"), phone = phone(q);
            List<JSONObject> lines = lines(q);
            for (JSONObject l : lines) check(goods(l.getIntValue("goodsId")).getIntValue("type") == 2, "只能认领果树");
            return createOrder(u, TREE, lines, q, false, () -> takeStock(lines), "name", name, "phone", phone);
        });
        route("GET", "order/user/allOrder", orderList(-1));
        route("GET", "order/user/returnGoodsList", orderList(AFTER_SALE));
        route("POST", "order/io/getTradeByTakeNum", q -> {
            String takeNum = q.s("takeNum");
            JSONObject o = must(row("orders", x -> takeNum.equals(x.getString("takeNum"))), "提货码无效");
            check(o.getIntValue("status") != UNPAID && o.getIntValue("status") != CANCELLED, "订单未支付");
            return o;
        });
        route("POST", "pay/payForAccount", q -> {
            JSONObject o = myOrder(q), u = need("users", o.getIntValue("userId"), "用户不存在");
            check(o.getIntValue("status") == UNPAID, "订单状态错误");
            check(o.getIntValue("orderType") != RECHARGE, "充值订单不能用余额支付");
            double m = o.getDoubleValue("orderMoney");
            check(u.getDoubleValue("account") >= m, "余额不足");
            u.put("account", money(u.getDoubleValue("account") - m));
            log(u, "money", -m, "订单支付 " + o.getString("orderId"));
            paid(o);
            return obj("orderId", o.getString("orderId"), "account", u.getDoubleValue("account"));
        });
        route("POST", "pay/alipay", sign("alipay", false));
        route("POST", "pay/wxPay", sign("wechat", false));
        route("POST", "user/alipay", sign("alipay", true));
        route("POST", "user/wxPay", sign("wechat", true));
        route("POST", "user/createTopAccountLog", q -> {
            JSONObject u = me(q);
            double m = q.d("money");
            check(m > 0, "请输入充值金额");
            JSONObject o = insert("orders", obj("userId", id(u), "orderType", RECHARGE, "status", UNPAID, "orderMoney", money(m),
                    "goodsList", new JSONArray()));
            o.put("orderId", "CZ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id(o)));
            return o.getString("orderId");
        });
    }

    // ------------------------------------------------------------------ trees and fruit

    /** The user's account of the fruit (a goods id), created empty when missing. */
    private JSONObject account(int userId, int fruitId) {
        JSONObject a = row("fruitAccounts", x -> x.getIntValue("userId") == userId && x.getIntValue("fruitId") == fruitId);
        return a != null ? a : insert("fruitAccounts", obj("userId", userId, "fruitId", fruitId, "fruitNum", 0.0, "publishTime", now()));
    }

    private List<JSONObject> takeLogs(int treeId) {
        return map(newest(rows("takeLogs", l -> l.getIntValue("userTreeId") == treeId)), this::byUser);
    }

    /** UserTrees: {userTrees: the tree, tree: {treeArea, treeName, treeImg}, fruitTakeLogVos}. */
    private JSONObject treeOut(JSONObject ut) {
        JSONObject g = goods(ut.getIntValue("goodsId"));
        return obj("userTrees", copy(ut), "tree", obj("treeArea", ut.getIntValue("areaId"), "treeName", g.getString("goodsName"),
                "treeImg", firstImg(g.getString("goodsImg"))), "fruitTakeLogVos", takeLogs(id(ut)));
    }

    private List<JSONObject> treesOut(List<JSONObject> trees) { return map(trees, this::treeOut); }

    private JSONObject fruitOut(JSONObject a) { return with(a, "goods", goodsOut(goods(a.getIntValue("fruitId")))); }

    private JSONObject myAccount(Req q) {
        JSONObject a = need("fruitAccounts", q.i("userFruitAccountId"), "果实账户不存在");
        if (q.token != null && tokens.get(q.token) != null) check(a.getIntValue("userId") == tokens.get(q.token), "果实账户不属于该用户");
        return a;
    }

    private double amount(Req q, JSONObject account) {
        double num = q.d("fruitNum");
        check(num > 0, "请输入数量");
        check(num <= account.getDoubleValue("fruitNum"), "果实数量不足");
        account.put("fruitNum", money(account.getDoubleValue("fruitNum") - num));
        return num;
    }

    private void treeRoutes() {
        route("GET", "treeFruit/getTreeAreaList", q -> all("areas"));
        route("GET", "treeFruit/getTreeByAreaId", q -> {
            JSONObject a = need("areas", q.i("areaId"), "产区不存在");
            return map(rows("goods", g -> g.getIntValue("type") == 2 && g.getIntValue("areaId") == id(a)), this::goodsOut);
        });
        route("GET", "getTreeAreaList/getTreeListByArea", q -> {
            JSONObject u = me(q);
            return rows("areas", a -> row("userTrees", ut -> ut.getIntValue("userId") == id(u) && ut.getIntValue("areaId") == id(a)) != null);
        });
        route("GET", "treeFruit/getMyTreeListByAreaId", q -> {
            JSONObject u = me(q), a = need("areas", q.i("areaId"), "产区不存在");
            return obj("userTrees", treesOut(rows("userTrees", ut -> ut.getIntValue("userId") == id(u) && ut.getIntValue("areaId") == id(a))),
                    "userFruitAccount", account(id(u), a.getIntValue("fruitGoodsId")));
        });
        route("GET", "treeFruit/getMyTreePrint", q -> {
            JSONObject u = me(q);
            return page(treesOut(rows("userTrees", ut -> ut.getIntValue("userId") == id(u))), q);
        });
        route("GET", "treeFruit/getTreeTakeMore", q -> takeLogs(need("userTrees", q.i("treeId"), "果树不存在").getIntValue("id")));
        route("GET", "treeFruit/getTreeCanTake", q -> {
            JSONObject owner = need("users", q.i("userId"), "用户不存在");
            List<Integer> areas = new ArrayList<>();
            for (String s : q.s("userTreeIds", "").split(",")) {
                check(s.trim().matches("\\d*"), "userTreeIds 格式错误");
                if (!s.trim().isEmpty()) areas.add(need("userTrees", Integer.parseInt(s.trim()), "果树不存在").getIntValue("areaId"));
            }
            return treesOut(rows("userTrees", ut -> ut.getIntValue("userId") == id(owner) && ut.getDoubleValue("fruitNum") > 0
                    && (areas.isEmpty() || areas.contains(ut.getIntValue("areaId")))));
        });
        route("POST", "treeFruit/takeFruit", q -> {
            JSONObject u = me(q), ut = need("userTrees", q.i("userTreeId"), "果树不存在");
            check(ut.getIntValue("version") == q.i("version"), "果实已被摘取，请刷新");
            double num = ut.getDoubleValue("fruitNum");
            check(num > 0, "暂无可摘的果实");
            ut.put("fruitNum", 0.0);
            ut.put("version", ut.getIntValue("version") + 1);
            JSONObject a = account(id(u), goods(ut.getIntValue("goodsId")).getIntValue("fruitGoodsId"));
            a.put("fruitNum", money(a.getDoubleValue("fruitNum") + num));
            insert("takeLogs", obj("userTreeId", id(ut), "userId", id(u), "fruitNum", num));
            return obj("fruitNum", num, "userFruitAccount", a);
        });
        route("GET", "treeFruit/getMyFruitPrint", q -> {
            JSONObject u = me(q);
            return page(map(rows("fruitAccounts", a -> a.getIntValue("userId") == id(u)), this::fruitOut), q);
        });
        route("GET", "treeFruit/getFruitInfo", q -> {
            JSONObject a = need("fruitAccounts", q.i("accountId"), "果实账户不存在");
            return obj("userFruitAccount", a,
                    "saleFruits", newest(rows("saleFruits", s -> s.getIntValue("accountId") == id(a))),
                    "expressFruits", newest(rows("expressFruits", e -> e.getIntValue("accountId") == id(a))));
        });
        route("POST", "treeFruit/saleFruit", q -> {
            JSONObject a = myAccount(q), s = size(q.i("sizeId"));
            check(q.i("goodsId") == a.getIntValue("fruitId") && s.getIntValue("goodsId") == a.getIntValue("fruitId"), "规格与果实不符");
            double num = amount(q, a);
            return id(insert("saleFruits", obj("userId", a.getIntValue("userId"), "accountId", id(a), "goodsId", a.getIntValue("fruitId"),
                    "sizeId", id(s), "fruitNum", num, "price", s.getDoubleValue("price"))));
        });
        route("POST", "treeFruit/saleFruitList", q -> slice(map(newest(rows("saleFruits", s -> s.getDoubleValue("fruitNum") > 0)), sf -> with(
                    treeBean(goods(sf.getIntValue("goodsId")), Collections.singletonList(saleSize(sf)), 0), "saleFruit", sf)), q));
        route("GET", "treeFruit/saleFruitInfo", q -> {
            JSONObject sf = need("saleFruits", q.i("saleFruitId"), "出售记录不存在");
            check(sf.getIntValue("goodsId") == q.i("goodsId") && sf.getIntValue("sizeId") == q.i("sizeId"), "出售记录与规格不符");
            return obj("goods", goodsOut(goods(sf.getIntValue("goodsId"))), "goodsSize", saleSize(sf), "saleFruit", sf);
        });
        route("POST", "treeFruit/createSaleFruit", q -> {
            JSONObject u = me(q), sf = need("saleFruits", q.i("saleFruitId"), "出售记录不存在");
            check(sf.getIntValue("userId") != id(u), "不能购买自己出售的果实");
            int num = 0;
            for (Object x : goodsList(q)) {
                int n = ((JSONObject) x).getIntValue("num");
                check(n > 0, "购买数量必须大于0");
                num += n;
            }
            check(num <= sf.getDoubleValue("fruitNum"), "果实库存不足");
            JSONObject g = goods(sf.getIntValue("goodsId")), s = size(sf.getIntValue("sizeId"));
            List<JSONObject> lines = Collections.singletonList(obj("goodsId", id(g), "sizeId", id(s), "num", num,
                    "price", sf.getDoubleValue("price"), "goodsName", g.getString("goodsName"), "sizeName", s.getString("sizeName")));
            final int total = num;
            return createOrder(u, FRUIT, lines, q, true, () -> sf.put("fruitNum", money(sf.getDoubleValue("fruitNum") - total)),
                    "saleFruitId", id(sf));
        });
        route("POST", "treeFruit/zengFrendsFruit", q -> {
            JSONObject a = myAccount(q), friend = need("users", q.i("userId"), "好友不存在");
            check(id(friend) != a.getIntValue("userId"), "不能赠送给自己");
            double num = amount(q, a);
            JSONObject to = account(id(friend), a.getIntValue("fruitId"));
            to.put("fruitNum", money(to.getDoubleValue("fruitNum") + num));
            return id(to);
        });
        route("POST", "treeFruit/expressFruit", q -> {
            JSONObject a = myAccount(q), address = byId("addresses", q.i("userId"));
            check(address != null && address.getIntValue("userId") == a.getIntValue("userId"), "收货地址不存在");
            double num = amount(q, a);
            return id(insert("expressFruits", obj("userId", a.getIntValue("userId"), "accountId", id(a), "addressId", id(address),
                    "fruitNum", num, "status", 1)));
        });
        route("POST", "treeFruit/expressFruitCheckOrCancel", q -> {
            JSONObject e = need("expressFruits", q.i("expressFruitId"), "快递记录不存在");
            int status = q.i("status");
            check(status == 2 || status == 3, "状态只能是 2(确认收货) 或 3(取消)");
            check(e.getIntValue("status") == 1, "该快递已处理");
            e.put("status", status);
            if (status == 3) {
                JSONObject a = need("fruitAccounts", e.getIntValue("accountId"), "果实账户不存在");
                a.put("fruitNum", money(a.getDoubleValue("fruitNum") + e.getDoubleValue("fruitNum")));
            }
            return status;
        });
    }


    // ------------------------------------------------------------------ friends, forum, messages

    private boolean friends(int a, int b) {
        return row("friends", f -> (f.getIntValue("userOneId") == a && f.getIntValue("userTwoId") == b)
                || (f.getIntValue("userOneId") == b && f.getIntValue("userTwoId") == a)) != null;
    }

    private JSONObject wishOut(JSONObject w, boolean replies) {
        JSONObject c = byUser(w);
        c.put("fabulousNum", rows("fabulous", f -> f.getIntValue("wishId") == id(w)).size());
        JSONObject to = byId("wishes", w.getIntValue("replyWishId"));
        if (to != null) c.put("replyNickName", user(to.getIntValue("userId")).getString("nickName"));
        if (replies) {
            List<JSONObject> list = rows("wishes", r -> r.getIntValue("wishId") == id(w));
            Collections.reverse(newest(list));
            c.put("replyList", map(list, r -> wishOut(r, false)));
        }
        return c;
    }

    private List<JSONObject> wishesOut(List<JSONObject> list) { return map(newest(list), w -> wishOut(w, true)); }

    private void socialRoutes() {
        route("GET", "treeFruit/searchUserInfo", q -> {
            String key = q.s("searchString");
            Integer self = q.token == null ? null : tokens.get(q.token);
            return map(rows("users", u -> (u.getString("phone").contains(key) || u.getString("nickName").contains(key))
                    && (self == null || id(u) != self)), this::userOut);
        });
        route("GET", "treeFruit/addFriends", q -> {
            JSONObject one = need("users", q.i("userOneId"), "请先登录"), two = need("users", q.i("userTwoId"), "用户不存在");
            check(id(one) != id(two), "不能添加自己为好友");
            check(!friends(id(one), id(two)), "你们已经是好友了");
            return id(insert("friends", obj("userOneId", id(one), "userTwoId", id(two))));
        });
        route("GET", "treeFruit/getMyFriendsList", q -> {
            JSONObject u = me(q);
            int areaId = q.i("areaId", 0), type = q.i("type", 1);
            check(type == 1 || type == 2, "type 只能是 1(好友) 或 2(陌生人)");
            return slice(map(rows("users", x -> id(x) != id(u) && friends(id(u), id(x)) == (type == 1)
                    && (areaId == 0 || row("userTrees", ut -> ut.getIntValue("userId") == id(x) && ut.getIntValue("areaId") == areaId) != null)),
                    x -> obj("id", id(x), "nickName", x.getString("nickName"), "headImg", x.getString("headImg"), "phone", x.getString("phone"))), q);
        });
        route("GET", "wish/list", q -> slice(wishesOut(rows("wishes", w -> w.getIntValue("wishId") == 0)), q));
        route("GET", "wish/replyList", q -> wishOut(need("wishes", q.i("wishId"), "帖子不存在"), true).get("replyList"));
        route("POST", "wish/add", q -> {
            JSONObject u = me(q);
            int wishId = q.i("wishId", 0), replyWishId = q.i("replyWishId", 0);
            String content = q.s("content");
            check(content.length() <= 500, "内容最多500字");
            if (wishId != 0) check(need("wishes", wishId, "帖子不存在").getIntValue("wishId") == 0, "帖子不存在");
            if (replyWishId != 0) check(need("wishes", replyWishId, "回复不存在").getIntValue("wishId") == wishId, "回复不存在");
            if (wishId == 0) check(q.has("title"), "请输入标题");
            return id(insert("wishes", obj("userId", id(u), "wishId", wishId, "replyWishId", replyWishId, "title", q.s("title", ""),
                    "content", content, "img", q.s("img", ""), "address", q.s("address", ""), "readNum", 0)));
        });
        route("GET", "wish/fabulous", q -> {
            JSONObject u = me(q), w = need("wishes", q.i("wishId"), "帖子不存在");
            check(row("fabulous", f -> f.getIntValue("wishId") == id(w) && f.getIntValue("userId") == id(u)) == null, "您已经点过赞了");
            insert("fabulous", obj("wishId", id(w), "userId", id(u)));
            return rows("fabulous", f -> f.getIntValue("wishId") == id(w)).size();
        });
    }

    // ------------------------------------------------------------------ addresses, coupons, banks, withdraw, images

    private JSONObject couponOut(JSONObject uc) {
        JSONObject c = copy(need("coupons", uc.getIntValue("couponId"), "优惠券不存在"));
        c.put("couponId", c.get("id"));
        c.putAll(uc);
        return c;
    }

    private List<JSONObject> myCoupons(JSONObject u, Predicate<JSONObject> f) {
        List<JSONObject> out = map(rows("userCoupons", uc -> uc.getIntValue("userId") == id(u) && uc.getIntValue("used") == 0), this::couponOut);
        out.removeIf(f.negate());
        return out;
    }

    private JSONObject myBank(Req q, String key) {
        JSONObject b = need("banks", q.i(key), "账户不存在");
        if (q.has("userId") || q.token != null) check(b.getIntValue("userId") == id(me(q)), "账户不属于该用户");
        return b;
    }

    private Object upload(Req q) {
        byte[] data = q.body;
        String type = q.contentType == null ? "application/octet-stream" : q.contentType, name = "upload";
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String text = new String(q.body, StandardCharsets.ISO_8859_1);
            data = null;
            for (String part : text.split(Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0 || !part.substring(0, sep).contains("filename=")) continue;
                String head = part.substring(0, sep), content = part.substring(sep + 4);
                data = content.substring(0, content.endsWith("\r\n") ? content.length() - 2 : content.length()).getBytes(StandardCharsets.ISO_8859_1);
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head), partType = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                name = fileName.find() ? fileName.group(1) : name;
                type = partType.find() ? partType.group(1) : "application/octet-stream";
                break;
            }
            check(data != null, "没有上传文件");
        }
        check(data.length > 0, "上传内容为空");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
        if (type.contains("*")) type = ext.equals(".png") ? "image/png" : ext.matches("\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        String key = "upload_" + (images.size() + 1) + ext;
        images.put(key, new Raw(type, data));
        return key;
    }

    private Object image(Req q) {
        return must(images.get(q.path.substring("image/".length())), "图片不存在");
    }

    private void accountRoutes() {
        route("GET", "address/list", q -> {
            JSONObject u = me(q);
            List<JSONObject> list = rows("addresses", a -> a.getIntValue("userId") == id(u));
            list.sort(Comparator.comparingInt(a -> -a.getIntValue("isDefault")));
            return list;
        });
        route("GET", "address/getDefault", q -> {
            JSONObject u = me(q);
            return row("addresses", a -> a.getIntValue("userId") == id(u) && a.getIntValue("isDefault") == 1);
        });
        route("GET", "coupon/list", q -> {
            int uid = q.i("userId", 0);
            return page(map(t("coupons"), c -> with(c, "received",
                    row("userCoupons", uc -> uc.getIntValue("userId") == uid && uc.getIntValue("couponId") == id(c)) == null ? 0 : 1)), q);
        });
        route("GET", "coupon/get", q -> {
            JSONObject u = me(q), c = need("coupons", q.i("couponId"), "优惠券不存在");
            Predicate<JSONObject> claimed = uc -> uc.getIntValue("userId") == id(u) && uc.getIntValue("couponId") == id(c);
            check(row("userCoupons", claimed) == null, "您已经领取过该优惠券");
            return id(insert("userCoupons", obj("userId", id(u), "couponId", id(c), "used", 0)));
        });
        route("GET", "coupon/listByUserId", q -> page(myCoupons(me(q), c -> true), q));
        route("GET", "coupon/listByOrder", q -> {
            double m = q.d("money");
            int shopId = q.i("shopId", 0);
            return page(myCoupons(me(q), c -> c.getDoubleValue("fullMoney") <= m
                    && (c.getIntValue("shopId") == 0 || c.getIntValue("shopId") == shopId)), q);
        });
        route("GET", "bank/list", q -> {
            JSONObject u = me(q);
            int type = q.i("type", 0);
            return page(rows("banks", b -> b.getIntValue("userId") == id(u) && (type == 0 || b.getIntValue("type") == type)), q);
        });
        route("POST", "bank/del", q -> {
            JSONObject b = myBank(q, "id");
            delete("banks", x -> x == b);
            return id(b);
        });
        route("POST", "userApply/add", q -> {
            JSONObject u = me(q), b = myBank(q, "bankId");
            double m = q.d("money");
            check(m > 0, "请输入提现金额");
            check(m <= u.getDoubleValue("account"), "余额不足");
            u.put("account", money(u.getDoubleValue("account") - m));
            log(u, "money", -m, "提现到" + b.getString("bankName"));
            return id(insert("applies", obj("userId", id(u), "bankId", id(b), "money", m, "status", 0)));
        });
    }
}
