// Server replacement for the app's backend (stubs/): serves /magicplus/ (API) and /pingpong/ (file upload) from MagicStore.
package magicstub;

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
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start(int, int)} (port 0 picks a free port, see {@link #getApiPort()}), read the state through
 * {@link #getStore()} or the getters below, and {@link #stop()} when done. The seed file is the system property
 * {@code magicstub.seed}, default {@code stubs/seed.json} relative to the working directory.
 */
public class MagicServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One parsed request: path groups, query, JSON body and (for secured routes) the caller. */
    static class Req {
        HttpExchange ex; Matcher path; Map<String, String> query; JsonObject body; JsonObject user; String token;
        String q(String k) { return query.get(k); }
        int id() { return Integer.parseInt(path.group(1)); }
    }

    /** An envelope reply: {"message", "status", "success", "data"}. */
    static class Reply {
        final int status; final boolean success; final String message; final Object data;
        Reply(int status, boolean success, String message, Object data) { this.status = status; this.success = success; this.message = message; this.data = data; }
    }

    interface Handler { Reply handle(Req r) throws Exception; }

    static class Route {
        final String method; final Pattern pattern; final boolean open; final Handler handler;
        Route(String method, String regex, boolean open, Handler handler) { this.method = method; this.pattern = Pattern.compile(regex); this.open = open; this.handler = handler; }
    }

    private final MagicStore store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer api, files;
    private ExecutorService pool;

    MagicServer(MagicStore store) { this.store = store; }

    public static MagicServer start(int apiPort, int filePort) throws IOException {
        MagicServer s = new MagicServer(new MagicStore(Paths.get(System.getProperty("magicstub.seed", "stubs/seed.json"))));
        s.routes();
        s.pool = Executors.newCachedThreadPool();
        s.api = HttpServer.create(new InetSocketAddress(apiPort), 0);
        s.api.createContext("/", s::serveApi);
        s.api.setExecutor(s.pool);
        s.files = HttpServer.create(new InetSocketAddress(filePort), 0);
        s.files.createContext("/", s::serveFiles);
        s.files.setExecutor(s.pool);
        s.api.start();
        s.files.start();
        return s;
    }

    public void stop() {
        api.stop(0);
        files.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        MagicServer s = start(8181, 8182);
        System.out.println("magicstub: API on :" + s.getApiPort() + "/magicplus/, files on :" + s.getFilePort() + "/pingpong/");
        Thread.currentThread().join();
    }

    public int getApiPort() { return api.getAddress().getPort(); }
    public int getFilePort() { return files.getAddress().getPort(); }
    public MagicStore getStore() { return store; }
    public List<JsonObject> getTrackingPoints() { return store.getTrackingPoints(); }
    public List<JsonObject> getDevices() { return store.getDevices(); }
    public List<JsonObject> getProblems() { return store.getProblems(); }
    public List<JsonObject> getReports() { return store.getReports(); }
    public List<JsonObject> getNotifications() { return store.getNotifications(); }
    public List<JsonObject> getUsers() { return store.getUsers(); }
    public String getPassword(String userId) { return store.getPassword(userId); }

    // ---------------------------------------------------------------- routes under /magicplus/

    private void route(String method, String path, boolean open, Handler h) { routes.add(new Route(method, "/magicplus/" + path, open, h)); }

    static Reply ok(Object data) { return new Reply(200, true, "Success", data); }
    static Reply fail(int status, String message) { return new Reply(status, false, message, null); }
    static Reply okOr404(Object data, String what) { return data != null ? ok(data) : fail(404, what + " tidak ditemukan"); }

    private void routes() {
        MagicStore st = store;
        route("POST", "auth/login", true, r -> {
            String userId = r.body.has("username") ? MagicStore.s(r.body, "username") : MagicStore.s(r.body, "userId");
            String token = st.login(userId, MagicStore.s(r.body, "password"));
            if (token == null) return new Reply(200, false, "Username atau password salah", null);
            r.token = token;
            return ok(st.userDto(st.user(userId), token));
        });
        route("POST", "auth/secure/logout", false, r -> { st.tokens.remove(r.token); return ok("Logout berhasil"); });
        route("POST", "auth/secure/change", false, r -> {
            String forUser = MagicStore.s(r.body, "userId");
            if (forUser != null && !forUser.equals(MagicStore.s(r.user, "userId"))) return fail(403, "Tidak boleh mengganti password pengguna lain");
            String error = st.changePassword(r.user, MagicStore.s(r.body, "oldPassword"), MagicStore.s(r.body, "newPassword"));
            return error == null ? ok("Password berhasil diganti") : fail(400, error);
        });
        route("(GET|POST)", "user/profile", false, r -> ok(st.userDto(r.user, r.token)));
        route("POST", "device", false, r -> ok(st.addDevice(r.user, r.body)));
        route("POST", "user/tracking", false, r -> ok(st.addTracking(r.user, r.body)));
        route("GET", "notification/unread/count", false, r -> ok(st.unreadCount(r.user)));
        route("GET", "notification/user", false, r -> ok(page(st.notificationsOf(r.user), r, "id")));
        route("POST", "notification/read/(\\d+)", false, r -> okOr404(st.readNotification(r.user, r.path.group(1)), "Notifikasi"));
        route("GET", "gangguan/gardu", false, r -> ok(st.locationsOf(r.user)));
        route("POST", "gangguan", false, r -> okOr404(st.saveProblem(r.user, r.body), "Gangguan"));
        route("GET", "gangguan/user", false, r -> ok(page(st.problemsOf(r.user), r, "id")));
        route("GET", "gangguan/find/(\\d+)", false, r -> okOr404(st.problem(r.id()), "Gangguan"));
        route("PUT", "gangguan/close/(\\d+)", false, r -> okOr404(st.closeProblem(r.user, r.id(), r.body), "Gangguan"));
        route("GET", "dashboard/user", false, r -> ok(st.poskosOf(r.user, r.q("type"))));
        route("GET", "dashboard/detail/([^/]+)", false, r -> {
            long from = day(r.q("startDate"), 0), to = day(r.q("endDate"), from + MagicStore.DAY);
            return okOr404(st.poskoDetail(r.user, r.path.group(1), from, to > from ? to : from + MagicStore.DAY), "Posko");
        });
        route("GET", "laporan/user", false, r -> ok(page(st.reportsOf(r.user, null), r, "startDate")));
        for (String t : new String[]{"venue", "apd"})       // the old lists: status=OPEN (the app's default) means not filled yet
            route("GET", "laporan/" + t + "/show", false, r -> {
                if ("OPEN".equalsIgnoreCase(r.q("status"))) r.query.put("status", "NOT_FILLED_UP");
                return ok(page(st.reportsOf(r.user, t.toUpperCase()), r, "startDate"));
            });
        for (String t : new String[]{"apd", "venue", "lain"}) {
            String type = t.toUpperCase();
            route("GET", "laporan/" + t + "/find/(\\d+)", false, r -> {
                JsonObject rep = st.report(r.id());
                boolean visible = rep != null && type.equals(MagicStore.s(rep, "type")) && st.seesPosko(r.user, MagicStore.s(rep, "poskoId"));
                return okOr404(visible ? st.reportDto(rep, true) : null, "Laporan");
            });
            route("PUT", "laporan/" + t, false, r -> {
                String error = st.saveReport(r.user, type, r.body);
                return error == null ? ok(st.reportDto(st.report(r.body.get("id").getAsInt()), true)) : fail(400, error);
            });
        }
    }

    /** yyyy-MM-dd (the app's format) to the start of that day in this machine's zone. */
    static long day(String date, long def) {
        if (date == null || date.isEmpty()) return def == 0 ? LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() : def;
        return LocalDate.parse(date.trim()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Filters (q = "field==value;field!=value", or the old "status" parameter), sorts (sort = "field,DESC|ASC", default
     * the given field descending, i.e. newest first) and pages (page from 0, size default 10) into PageableModel:
     * {"pages": {isFirst, isLast, numberOfElements, totalElements, totalPages, number, size, first, last}, "contents": [...]}.
     */
    static JsonObject page(List<JsonObject> all, Req r, String defaultSort) {
        List<JsonObject> list = new ArrayList<>();
        String q = r.q("q") != null && !r.q("q").trim().isEmpty() ? r.q("q") : r.q("status") != null ? "status==" + r.q("status") : "";
        for (JsonObject o : all) if (matches(o, q)) list.add(o);
        String[] sort = (r.q("sort") != null && !r.q("sort").trim().isEmpty() ? r.q("sort") : defaultSort + ",DESC").split(",");
        Comparator<JsonObject> cmp = Comparator.comparing(o -> MagicStore.s(o, sort[0].trim()), MagicServer::compareValues);
        list.sort(sort.length > 1 && sort[1].trim().equalsIgnoreCase("ASC") ? cmp : cmp.reversed());
        int size = parseInt(r.q("size"), 10), page = parseInt(r.q("page"), 0);
        if (size <= 0) size = 10;
        int from = Math.min(page * size, list.size()), to = Math.min(from + size, list.size());
        int totalPages = (list.size() + size - 1) / size;
        JsonObject pages = new JsonObject();
        MagicStore.put(pages, "number", page);
        MagicStore.put(pages, "size", size);
        MagicStore.put(pages, "numberOfElements", to - from);
        MagicStore.put(pages, "totalElements", list.size());
        MagicStore.put(pages, "totalPages", totalPages);
        MagicStore.put(pages, "isFirst", page == 0);
        MagicStore.put(pages, "isLast", page + 1 >= totalPages);
        MagicStore.put(pages, "first", page == 0);
        MagicStore.put(pages, "last", page + 1 >= totalPages);
        JsonArray contents = new JsonArray();
        for (JsonObject o : list.subList(from, to)) contents.add(o);
        JsonObject model = new JsonObject();
        model.add("pages", pages);
        model.add("contents", contents);
        return model;
    }

    static boolean matches(JsonObject o, String q) {
        for (String cond : q.split(";")) {
            if (cond.trim().isEmpty()) continue;
            boolean not = cond.contains("!=");
            String[] kv = cond.split(not ? "!=" : "==", 2);
            if (kv.length < 2) continue;
            boolean eq = kv[1].trim().equalsIgnoreCase(String.valueOf(MagicStore.s(o, kv[0].trim())));
            if (eq == not) return false;
        }
        return true;
    }

    static int compareValues(String a, String b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        try { return Double.compare(Double.parseDouble(a), Double.parseDouble(b)); } catch (NumberFormatException e) { return a.compareTo(b); }
    }

    static int parseInt(String s, int def) {
        try { return s == null ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serveApi(HttpExchange ex) throws IOException {
        Reply reply;
        Req r = new Req();
        r.ex = ex;
        try {
            String path = ex.getRequestURI().getPath();
            Route route = null;
            for (Route rt : routes) {
                Matcher m = rt.pattern.matcher(path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
                if (m.matches() && ex.getRequestMethod().matches(rt.method)) { route = rt; r.path = m; break; }
            }
            r.query = query(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonElement body = text.isEmpty() ? null : new JsonParser().parse(text);
            r.body = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            synchronized (store) {
                r.user = store.userOfToken(r.token);
                if (route == null) reply = fail(404, "Not found: " + ex.getRequestMethod() + " " + path);
                else if (!route.open && r.user == null) reply = fail(401, "Sesi berakhir, silakan login kembali");
                else reply = route.handler.handle(r);
                // Hand the (still valid) token back, as the app's ResponseInterceptor reads a refreshed one from this header.
                if (reply.status < 300 && r.token != null && store.tokens.containsKey(r.token))
                    ex.getResponseHeaders().set("Authorization", r.token);
            }
        } catch (com.google.gson.JsonParseException | IllegalStateException | NumberFormatException | java.time.DateTimeException e) {
            reply = fail(400, "Permintaan tidak valid: " + e.getMessage());
        } catch (Exception e) {
            reply = fail(500, "Kesalahan server: " + e);
        }
        JsonObject env = new JsonObject();
        MagicStore.put(env, "message", reply.message);
        MagicStore.put(env, "status", reply.status);
        MagicStore.put(env, "success", reply.success);
        env.add("data", GSON.toJsonTree(reply.data));
        send(ex, reply.status, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFiles(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            byte[] raw = readAll(ex.getRequestBody());
            if (method.equals("POST") && path.equals("/pingpong/uploadFile")) {
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct == null ? "" : ct);
                String[] part = bm.find() ? filePart(raw, bm.group(1)) : null;
                if (part == null) { sendJson(ex, 400, "{\"error\":\"multipart field 'file' missing\"}"); return; }
                byte[] bytes = part[2].getBytes(StandardCharsets.ISO_8859_1);
                String type = part[1] != null && !part[1].endsWith("/") ? part[1] : URLConnection.guessContentTypeFromName(part[0]);
                if (type == null) type = part[0] != null && part[0].toLowerCase().endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
                String host = ex.getRequestHeaders().getFirst("Host");
                if (host == null) host = "localhost:" + getFilePort();
                JsonObject dto;
                synchronized (store) { dto = store.storeFile(host, part[0], type, bytes); }
                sendJson(ex, 200, GSON.toJson(dto));
                return;
            }
            Matcher m = Pattern.compile("/pingpong/downloadFile/([^/]+)").matcher(path);
            byte[] bytes = null;
            String type = null;
            if (method.equals("GET") && m.matches()) {
                synchronized (store) { bytes = store.files.get(m.group(1)); type = store.fileTypes.get(m.group(1)); }
            }
            if (bytes == null) { sendJson(ex, 404, "{\"error\":\"not found\"}"); return; }
            send(ex, 200, type, bytes);
        } catch (Exception e) {
            sendJson(ex, 500, GSON.toJson(e.toString()));
        }
    }

    /** Returns {fileName, contentType, bytes as ISO-8859-1} of the multipart part named "file", or null. */
    static String[] filePart(byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1), delim = "--" + boundary;
        for (int at = all.indexOf(delim); at >= 0; ) {
            int next = all.indexOf("\r\n" + delim, at + delim.length());
            if (next < 0) break;
            String part = all.substring(at + delim.length(), next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                Matcher name = Pattern.compile("(?i)content-disposition:[^\r\n]*;\\s*name=\"file\"").matcher(headers);
                if (name.find()) {
                    Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                    Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\r\n;]+)").matcher(headers);
                    return new String[]{fn.find() ? fn.group(1) : "file", ct.find() ? ct.group(1).trim() : null, part.substring(split + 4)};
                }
            }
            at = next + 2;
        }
        return null;
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void sendJson(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }
}
