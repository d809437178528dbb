// Stand-in for the app's server: answers the app's API calls from data.json, held in memory.
package stubserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.*;
import java.util.function.*;
import java.util.regex.*;

public class StubServer {
    static final String API = "/sydetia/api/v1", JSON = "application/json; charset=utf-8";
    static final Pattern USER = Pattern.compile("/users/(\\d+)\\.json"),
            COURSE = Pattern.compile("/courses/(\\d+)/(notices|works)\\.json");
    final HttpServer http;
    final JsonObject data;
    final JsonArray users, courses;
    /** Pairs (watcher id, watched id). */
    final Set<List<Integer>> watches = new LinkedHashSet<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    /** A failed check: status 1 with the message (any other exception is a malformed request: HTTP 400). */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    StubServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        users = data.getAsJsonArray("users");
        courses = data.getAsJsonArray("courses");
        for (JsonElement w : data.getAsJsonArray("watches")) {
            watches.add(List.of(w.getAsJsonArray().get(0).getAsInt(), w.getAsJsonArray().get(1).getAsInt()));
        }
        JsonObject more = data.getAsJsonObject("more_courses");
        for (int i = 1; i <= more.get("count").getAsInt(); i++) {
            JsonObject c = more.getAsJsonObject("course").deepCopy();
            c.addProperty("id", courses.size() + 1);
            c.addProperty("name", String.format(s(c, "name"), i));
            courses.add(c);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/sydetia/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("StubServer on 127.0.0.1 port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).port());
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1);
        InputStream in = path.matches("/sydetia/(images|files)/[^/.][^/]*") ? StubServer.class.getResourceAsStream("files/" + name) : null;
        if (in != null) {
            try (in) {
                send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", in.readAllBytes());
            }
            return;
        }
        int code = 200;
        JsonObject reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
            String host = ex.getRequestHeaders().getFirst("Host");
            reply = !path.startsWith(API) ? null : api(ex.getRequestMethod(), path.substring(API.length()),
                    query(ex.getRequestURI().getRawQuery()), body.isEmpty() ? null : JsonParser.parseString(body).getAsJsonObject(),
                    host != null ? host : "127.0.0.1:" + port());
            if (reply == null) {
                code = 404;
                reply = result(1, "找不到该地址");
            }
        } catch (Fail f) {
            reply = result(1, f.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            reply = result(1, "请求格式错误");
        }
        send(ex, code, JSON, reply.toString().getBytes(UTF_8));
    }

    JsonObject api(String method, String p, Map<String, String> q, JsonObject b, String host) {
        Matcher um = USER.matcher(p), cm = COURSE.matcher(p);
        if (method.equals("PUT") && um.matches()) {
            String token = str(b, "token"), workUnit = str(b, "occupation"), intro = str(b, "brief_introduction");
            String location = str(b, "province") + str(b, "city");
            int gender = Integer.parseInt(str(b, "gender"));
            JsonObject u = auth(token), t = byId(users, Integer.parseInt(um.group(1)));
            if (t == null) throw new Fail("用户不存在");
            if (t != u) throw new Fail("只能修改自己的资料");
            u.addProperty("work_unit", workUnit);
            u.addProperty("brief_introduction", intro);
            u.addProperty("location", location);
            u.addProperty("gender", gender);
            return ok(null, null);
        }
        if (method.equals("GET") && cm.matches()) {
            auth(need(q, "token"));
            int cid = Integer.parseInt(cm.group(1));
            if (byId(courses, cid) == null) throw new Fail("课程不存在");
            boolean notices = cm.group(2).equals("notices");
            return ok("data", list(data.getAsJsonArray(cm.group(2)), x -> x.get("course_id").getAsInt() == cid,
                    x -> notices ? pick(x, "noticetitle") : work(x)));
        }
        switch (method + " " + p) {
        case "POST /auth.json": {
            String login = str(b, "login"), password = str(b, "password");
            JsonObject u = find(users, x -> login.equals(s(x, "login")) || login.equalsIgnoreCase(s(x, "mail")));
            if (u == null || !password.equals(s(u, "password"))) throw new Fail("用户名或密码错误");
            String token = new BigInteger(130, random).toString(32);
            tokens.put(token, u);
            JsonObject d = new JsonObject();
            d.addProperty("token", token);
            d.add("user", user(u, false));
            return ok("data", d);
        }
        case "DELETE /auth.json":
            if (tokens.remove(need(q, "token")) == null) throw new Fail("登录已失效，请重新登录");
            return ok(null, null);
        case "POST /users.json": {
            String login = str(b, "login"), password = str(b, "password"), mail = str(b, "mail");
            if (find(users, x -> login.equals(s(x, "login"))) != null) throw new Fail("该用户名已被注册");
            if (find(users, x -> mail.equalsIgnoreCase(s(x, "mail"))) != null) throw new Fail("该邮箱已被注册");
            JsonObject u = new JsonObject();
            u.addProperty("id", users.size() + 1);
            u.addProperty("gender", 0);
            String[] kv = {"login", login, "password", password, "nickname", login, "mail", mail, "work_unit", "", "location", "",
                    "brief_introduction", "", "img_url", ""};
            for (int i = 0; i < kv.length; i += 2) u.addProperty(kv[i], kv[i + 1]);
            users.add(u);
            return ok(null, null);
        }
        case "POST /users/password.json": {
            String token = str(b, "token"), password = str(b, "password"), newPassword = str(b, "new_password");
            JsonObject u = auth(token);
            if (!password.equals(s(u, "password"))) throw new Fail("原密码错误");
            u.addProperty("password", newPassword);
            return ok(null, null);
        }
        case "GET /users/search.json": {
            String name = need(q, "name");
            return ok("data", list(users, x -> s(x, "nickname").contains(name), x -> user(x, false)));
        }
        case "GET /watches.json": {
            int uid = id(auth(need(q, "token")));
            return ok("data", list(users, x -> watches.contains(List.of(uid, id(x))), x -> user(x, true)));
        }
        case "POST /watches.json": {
            String token = str(b, "token");
            int oid = Integer.parseInt(str(b, "object_id"));
            JsonObject u = auth(token), t = byId(users, oid);
            if (t == null) throw new Fail("用户不存在");
            if (t == u) throw new Fail("不能关注自己");
            if (!watches.add(List.of(id(u), oid))) throw new Fail("已经关注了该用户");
            JsonArray a = new JsonArray();
            a.add(user(t, true));
            return ok("data", a);
        }
        case "DELETE /watches.json": {
            String token = need(q, "token");
            int oid = Integer.parseInt(need(q, "object_id"));
            if (!watches.remove(List.of(id(auth(token)), oid))) throw new Fail("没有关注该用户");
            return ok(null, null);
        }
        case "GET /courses.json": {
            JsonObject u = auth(need(q, "token"));
            JsonObject who = q.containsKey("user_id") ? byId(users, Integer.parseInt(q.get("user_id"))) : u;
            if (who == null) throw new Fail("用户不存在");
            return ok("data", page(list(courses, c -> inCourse(c, id(who)), this::course), q));
        }
        case "GET /courses/search.json": {
            String name = need(q, "name");
            return ok("data", page(list(courses, c -> s(c, "name").contains(name), this::course), q));
        }
        case "GET /works/marks.json": {
            int uid = id(auth(need(q, "token")));
            Integer only = q.containsKey("course_id") ? Integer.valueOf(q.get("course_id")) : null;
            return ok("message", list(data.getAsJsonArray("works"), w -> inCourse(byId(courses, w.get("course_id").getAsInt()), uid)
                    && (only == null || only == w.get("course_id").getAsInt()), w -> {
                        JsonObject r = new JsonObject();
                        r.add("workmessage", work(w));
                        r.add("message", list(data.getAsJsonArray("marks"), k -> k.get("work_id").getAsInt() == id(w)
                                && k.get("user_id").getAsInt() == uid, k -> pick(k, "worksname")));
                        return r;
                    }));
        }
        case "GET /comments.json": {
            int uid = id(auth(need(q, "token")));
            return ok("message", list(data.getAsJsonArray("comments"), c -> c.get("touser").getAsInt() == uid, c -> {
                JsonObject r = pick(c, "content", "time");
                r.add("user", byId(users, c.get("user").getAsInt()).get("nickname"));
                r.add("touser", byId(users, uid).get("nickname"));
                return r;
            }));
        }
        case "GET /upgrade.json": {
            JsonObject r = ok(null, null);
            data.getAsJsonObject("release").entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
            r.addProperty("url", "http://" + host + s(r, "url"));
            return r;
        }
        default:
            return null;
        }
    }

    /** Whether the user teaches the course or is one of its members. */
    static boolean inCourse(JsonObject c, int uid) {
        return c.get("teacher").getAsInt() == uid || c.getAsJsonArray("members").contains(new JsonPrimitive(uid));
    }

    JsonObject auth(String token) {
        JsonObject u = tokens.get(token);
        if (u == null) throw new Fail("登录已失效，请重新登录");
        return u;
    }

    JsonObject user(JsonObject u, boolean watched) {
        JsonObject r = pick(u, "id", "nickname", "gender", "work_unit", "mail", "location", "brief_introduction", "img_url");
        r.addProperty("iswatched", watched);
        return r;
    }

    JsonObject course(JsonObject c) {
        JsonObject r = pick(c, "id", "name", "img_url", "time", "term", "teacher", "class_period", "created_at", "description");
        r.add("teacher", user(byId(users, c.get("teacher").getAsInt()), false));
        return r;
    }

    static JsonObject work(JsonObject w) {
        return pick(w, "workname", "workscount", "workquestioncount", "ctime", "endtime");
    }

    static JsonArray page(JsonArray a, Map<String, String> q) {
        int page = Integer.parseInt(q.getOrDefault("page", "1")), limit = Integer.parseInt(q.getOrDefault("limit", "" + a.size()));
        if (page < 1 || limit < 0) throw new IllegalArgumentException("page");
        JsonArray r = new JsonArray();
        for (long i = (long) (page - 1) * limit; i < Math.min(a.size(), (long) page * limit); i++) r.add(a.get((int) i));
        return r;
    }

    static JsonArray list(JsonArray a, Predicate<JsonObject> keep, Function<JsonObject, JsonElement> map) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) r.add(map.apply(e.getAsJsonObject()));
        return r;
    }

    static JsonObject find(JsonArray a, Predicate<JsonObject> keep) {
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    static JsonObject byId(JsonArray a, int id) {
        return find(a, x -> id(x) == id);
    }

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.add(k, o.get(k));
        return r;
    }

    /** A required body field. */
    static String str(JsonObject b, String key) {
        if (b == null || b.get(key) == null || b.get(key).isJsonNull()) throw new IllegalArgumentException(key);
        return b.get(key).getAsString();
    }

    /** A required query parameter. */
    static String need(Map<String, String> q, String key) {
        if (!q.containsKey(key)) throw new IllegalArgumentException(key);
        return q.get(key);
    }

    static JsonObject result(int status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        return r;
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject r = result(0, "");
        if (key != null) r.add(key, value);
        return r;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return q;
    }

    static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
