// Server replacement for the app's backend (stubs/): the in-memory state, loaded from seed.json, and the rules over it.
package magicstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** All records are Gson JsonObjects shaped like the app's DTOs; every method is called under the store's lock. */
public class MagicStore {
    static final long MINUTE = 60_000L, DAY = 86_400_000L;
    static final DateTimeFormatter HHMM = DateTimeFormatter.ofPattern("HH:mm");

    final JsonObject units;
    final List<JsonObject> users = new ArrayList<>(), locations = new ArrayList<>(), poskos = new ArrayList<>(),
            problems = new ArrayList<>(), reports = new ArrayList<>(), notifications = new ArrayList<>(),
            devices = new ArrayList<>(), tracking = new ArrayList<>();
    final Map<String, String> tokens = new LinkedHashMap<>();      // token -> userId
    final Map<String, byte[]> files = new LinkedHashMap<>();        // stored file name -> bytes
    final Map<String, String> fileTypes = new LinkedHashMap<>();    // stored file name -> content type
    int nextProblemId = 1, nextNotificationId = 1, nextFileId = 1;

    MagicStore(Path seedFile) throws IOException {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        units = seed.has("units") ? seed.getAsJsonObject("units") : new JsonObject();
        for (JsonElement e : arr(seed, "users")) users.add(e.getAsJsonObject());
        for (JsonElement e : arr(seed, "locations")) locations.add(e.getAsJsonObject());
        for (JsonElement e : arr(seed, "poskos")) poskos.add(e.getAsJsonObject());
        for (JsonElement e : arr(seed, "problems")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            copy(p, g, "id", "namaPelapor", "title", "description", "tindakan", "latitude", "longitude", "photoUrl", "videoUrl");
            fillProblem(g, user(s(p, "userId")), s(p, "garduDistribusiId"));
            put(g, "createdDate", now - l(p, "createdMinutesAgo", 0) * MINUTE);
            setProblemStatus(g, s(p, "status"), now);
            if (p.has("closedMinutesAgo")) put(g, "closedDate", now - l(p, "closedMinutesAgo", 0) * MINUTE);
            if (p.has("temporaryMinutesAgo")) put(g, "temporaryDate", now - l(p, "temporaryMinutesAgo", 0) * MINUTE);
            problems.add(g);
            nextProblemId = Math.max(nextProblemId, g.get("id").getAsInt() + 1);
        }
        for (JsonElement e : arr(seed, "notifications")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject p = problem(n.get("problemId").getAsInt());
            int id = n.get("id").getAsInt();
            notifications.add(notification(id, s(n, "userId"), p, s(n, "type"), now - l(n, "minutesAgo", 0) * MINUTE, b(n, "read")));
            nextNotificationId = Math.max(nextNotificationId, id + 1);
        }
        for (JsonElement e : arr(seed, "reports")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            long day = today + l(r, "dayOffset", 0) * DAY;
            put(r, "startDate", day + minutes(s(r, "startTime")) * MINUTE);
            put(r, "endDate", day + minutes(s(r, "endTime")) * MINUTE + 59_999);
            if (r.has("modifiedMinutesAfterStart")) put(r, "modifiedDate", r.get("startDate").getAsLong() + l(r, "modifiedMinutesAfterStart", 0) * MINUTE);
            if ("VENUE".equals(s(r, "type")) && !r.has("listGenset")) addVenueSections(r, location(s(posko(s(r, "poskoId")), "garduDistribusiId")));
            r.remove("dayOffset");
            r.remove("modifiedMinutesAfterStart");
            reports.add(r);
        }
    }

    // ---------------------------------------------------------------- users and tokens

    JsonObject user(String userId) {
        for (JsonObject u : users) if (u.get("userId").getAsString().equals(userId)) return u;
        return null;
    }

    String login(String userId, String password) {
        JsonObject u = user(userId);
        if (u == null || password == null || !password.equals(s(u, "password"))) return null;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    JsonObject userOfToken(String token) {
        return token == null ? null : user(tokens.get(token));
    }

    /** Returns null when changed, else the reason it was refused. */
    String changePassword(JsonObject u, String oldPassword, String newPassword) {
        if (oldPassword == null || !oldPassword.equals(s(u, "password"))) return "Password lama salah";
        if (newPassword == null || newPassword.trim().isEmpty()) return "Password baru tidak boleh kosong";
        if (newPassword.equals(oldPassword)) return "Password baru harus berbeda dari password lama";
        put(u, "password", newPassword);
        tokens.values().removeIf(id -> id.equals(s(u, "userId")));
        return null;
    }

    /** The profile in the shape of the app's UserDto (model/response/UserDto.kt). */
    JsonObject userDto(JsonObject u, String token) {
        JsonObject d = new JsonObject();
        copy(u, d, "userId", "email", "fullName", "role");
        put(d, "status", "ACTIVE");
        put(d, "token", token);
        for (String k : new String[]{"unitAP", "unitUP", "unitUPI"}) put(d, k, s(u, k) != null ? s(u, k) : s(units, k));
        for (String k : new String[]{"AP", "UP", "UPI"})
            put(d, "nameUnit" + k, s(u, "namaUnit" + k) != null ? s(u, "namaUnit" + k) : s(units, "namaUnit" + k));
        List<String> names = new ArrayList<>();
        for (JsonObject loc : locationsOf(u)) names.add(s(loc, "venueName"));
        put(d, "locationName", seesAll(u) ? "Semua Lokasi" : String.join(", ", names));
        return d;
    }

    boolean seesAll(JsonObject u) { return contains(arr(u, "poskos"), "*"); }

    boolean seesPosko(JsonObject u, String poskoId) { return seesAll(u) || contains(arr(u, "poskos"), poskoId); }

    boolean seesProblem(JsonObject u, JsonObject p) {
        return seesAll(u) || s(u, "userId").equals(s(p, "userId")) || contains(arr(u, "locations"), s(p, "garduDistribusiId"));
    }

    // ---------------------------------------------------------------- devices, tracking

    JsonObject addDevice(JsonObject u, JsonObject body) {
        JsonObject d = new JsonObject();
        copy(body, d, "deviceId", "userId", "osType", "osVersion", "appVersion", "fcmKey", "appSource");
        if (s(d, "userId") == null) put(d, "userId", s(u, "userId"));
        devices.removeIf(o -> s(d, "deviceId") != null && s(d, "deviceId").equals(s(o, "deviceId")));
        devices.add(d);
        return d;
    }

    JsonObject addTracking(JsonObject u, JsonObject body) {
        JsonObject t = new JsonObject();
        copy(body, t, "userId", "fullName", "latitude", "longitude", "modifiedDate");
        if (s(t, "userId") == null) put(t, "userId", s(u, "userId"));
        if (s(t, "fullName") == null) put(t, "fullName", s(u, "fullName"));
        if (s(t, "modifiedDate") == null) put(t, "modifiedDate", System.currentTimeMillis());
        tracking.add(t);
        return t;
    }

    // ---------------------------------------------------------------- locations

    JsonObject location(String garduDistribusiId) {
        for (JsonObject l : locations) if (l.get("garduDistribusiId").getAsString().equals(garduDistribusiId)) return l;
        return null;
    }

    List<JsonObject> locationsOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : arr(u, "locations")) {
            JsonObject l = location(id.getAsString());
            if (l == null) continue;
            JsonObject g = new JsonObject();   // GarduInfoDto
            copy(l, g, "venueId", "venueName", "garduDistribusiId", "garduDistribusiName", "subSystem", "garduInduk", "trafo", "penyulangId", "penyulang");
            out.add(g);
        }
        return out;
    }

    // ---------------------------------------------------------------- problems (gangguan)

    JsonObject problem(int id) {
        for (JsonObject p : problems) if (p.get("id").getAsInt() == id) return p;
        return null;
    }

    List<JsonObject> problemsOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : problems) if (seesProblem(u, p)) out.add(p);
        return out;
    }

    /** POST gangguan: a new problem, or (body with id) the update AddProblemActivity sends. Returns null for an unknown id. */
    JsonObject saveProblem(JsonObject u, JsonObject req) {
        long now = System.currentTimeMillis();
        boolean update = req.has("id") && !req.get("id").isJsonNull();
        JsonObject p = update ? problem(req.get("id").getAsInt()) : new JsonObject();
        if (p == null) return null;
        String oldStatus = s(p, "status");
        copy(req, p, "namaPelapor", "title", "description", "latitude", "longitude", "photoUrl", "videoUrl");
        if (!update) {
            put(p, "id", nextProblemId++);
            put(p, "createdDate", now);
            fillProblem(p, u, s(req, "garduDistribusiId"));
            copy(req, p, "venueId", "venueName", "garduDistribusiName", "penyulangId", "penyulangName");
            problems.add(p);
        }
        String status = update && s(req, "status") != null ? s(req, "status") : "OPEN";
        setProblemStatus(p, status, now);
        if (!status.equals(oldStatus)) notifyAbout(p, u);
        return p;
    }

    /** PUT gangguan/close/{id}: the body is the app's whole GangguanDto; status defaults to CLOSED. */
    JsonObject closeProblem(JsonObject u, int id, JsonObject body) {
        JsonObject p = problem(id);
        if (p == null) return null;
        copy(body, p, "namaPelapor", "title", "description", "tindakan", "photoUrl", "videoUrl");
        long now = System.currentTimeMillis();
        setProblemStatus(p, s(body, "status") != null ? s(body, "status") : "CLOSED", now);
        if ("CLOSED".equals(s(p, "status"))) put(p, "closedDate", s(body, "closedDate") != null ? body.get("closedDate").getAsLong() : now);
        notifyAbout(p, u);
        return p;
    }

    void fillProblem(JsonObject p, JsonObject reporter, String garduDistribusiId) {
        if (reporter != null) {
            put(p, "userId", s(reporter, "userId"));
            put(p, "userRole", s(reporter, "role"));
            if (s(p, "namaPelapor") == null) put(p, "namaPelapor", s(reporter, "fullName"));
        }
        putUnits(p, false);
        JsonObject l = location(garduDistribusiId);
        if (l == null) return;
        copy(l, p, "venueId", "venueName", "garduDistribusiId", "garduDistribusiName", "penyulangId", "trafoId", "garduIndukId", "subSystemId");
        put(p, "penyulangName", s(l, "penyulang"));
        put(p, "trafoName", s(l, "trafo"));
        put(p, "garduIndukName", s(l, "garduInduk"));
        put(p, "subSystemName", s(l, "subSystem"));
    }

    /** The unit hierarchy under the key names of InfoPoskoDto/DetailPoskoDto (posko) or GangguanDto/Laporan*Dto. */
    void putUnits(JsonObject d, boolean posko) {
        put(d, "unitAP", s(units, "unitAP"));
        put(d, "unitUPI", s(units, "unitUPI"));
        put(d, "regional", s(units, "regional"));
        put(d, posko ? "namaUnitAP" : "unitAPName", s(units, "namaUnitAP"));
        put(d, posko ? "namaUnitUPI" : "unitUPIName", s(units, "namaUnitUPI"));
        put(d, posko ? "namaRegional" : "regionalName", s(units, "namaRegional"));
    }

    static void setProblemStatus(JsonObject p, String status, long now) {
        put(p, "status", status);
        put(p, "statusDesc", "CLOSED".equals(status) ? "Selesai" : "TEMPORARY".equals(status) ? "Sementara" : "Dalam Proses");
        if ("TEMPORARY".equals(status)) put(p, "temporaryDate", now);
        if ("CLOSED".equals(status) && s(p, "closedDate") == null) put(p, "closedDate", now);
        if (!"CLOSED".equals(status)) p.remove("closedDate");
    }

    // ---------------------------------------------------------------- notifications

    /** NotificationDto; message is NotificationData with data = the problem id (a number, read as Double by the app). */
    static JsonObject notification(int id, String userId, JsonObject p, String type, long createdDate, boolean read) {
        String title = s(p, "title");
        JsonObject m = new JsonObject();
        put(m, "id", String.valueOf(id));
        put(m, "subject", ("CLOSED".equals(type) ? "Gangguan selesai: " : "TEMPORARY".equals(type) ? "Gangguan ditangani sementara: " : "Gangguan baru: ") + title);
        String where = s(p, "venueName") != null ? s(p, "venueName") : s(p, "garduDistribusiName");
        put(m, "message", (where != null ? where + ": " : "") + (s(p, "description") != null ? s(p, "description") : s(p, "statusDesc")));
        put(m, "type", type);
        put(m, "data", p.get("id").getAsInt());
        put(m, "group", "APLIKASI");
        JsonObject n = new JsonObject();
        put(n, "id", String.valueOf(id));
        n.add("message", m);
        put(n, "readStatus", read);
        put(n, "createdDate", createdDate);
        put(n, "userId", userId);
        return n;
    }

    /** Every user who can see the problem, except the one who changed it, gets a notification. */
    void notifyAbout(JsonObject p, JsonObject actor) {
        for (JsonObject u : users)
            if (u != actor && seesProblem(u, p))
                notifications.add(notification(nextNotificationId++, s(u, "userId"), p, s(p, "status"), System.currentTimeMillis(), false));
    }

    List<JsonObject> notificationsOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : notifications) if (s(u, "userId").equals(s(n, "userId"))) out.add(n);
        return out;
    }

    int unreadCount(JsonObject u) {
        int c = 0;
        for (JsonObject n : notificationsOf(u)) if (!b(n, "readStatus")) c++;
        return c;
    }

    JsonObject readNotification(JsonObject u, String id) {
        for (JsonObject n : notificationsOf(u))
            if (id.equals(s(n, "id"))) { put(n, "readStatus", true); return n; }
        return null;
    }

    // ---------------------------------------------------------------- monitoring posts (posko)

    JsonObject posko(String id) {
        for (JsonObject p : poskos) if (p.get("id").getAsString().equals(id)) return p;
        return null;
    }

    /** InfoPoskoDto list; a type that no post has (e.g. the DIVOR role name, or empty) means all types. */
    List<JsonObject> poskosOf(JsonObject u, String type) {
        boolean known = false;
        for (JsonObject p : poskos) known |= s(p, "poskoType").equalsIgnoreCase(type == null ? "" : type);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : poskos)
            if (seesPosko(u, s(p, "id")) && (!known || s(p, "poskoType").equalsIgnoreCase(type))) out.add(poskoDto(p, false));
        return out;
    }

    JsonObject poskoDto(JsonObject p, boolean detail) {
        JsonObject d = new JsonObject();
        copy(p, d, "id", "name", "poskoType", "latitude", "longitude");
        putUnits(d, true);
        if (detail) return d;
        put(d, "approvalStatus", s(p, "approvalStatus") == null ? "" : s(p, "approvalStatus"));
        copy(p, d, "approvalUserId", "approvalUserName", "approvalDescription");
        long now = System.currentTimeMillis();
        for (JsonObject r : reports)                       // the status of the post's current time box
            if (s(p, "id").equals(s(r, "poskoId")) && r.get("startDate").getAsLong() <= now && now <= r.get("endDate").getAsLong()) {
                put(d, "laporanStatus", reportStatus(r, now));
                put(d, "laporanStatusDesc", statusDesc(reportStatus(r, now)));
            }
        return d;
    }

    /** DetailPoskoDto with the post's reports whose startDate lies in [from, to). */
    JsonObject poskoDetail(JsonObject u, String id, long from, long to) {
        JsonObject p = posko(id);
        if (p == null || !seesPosko(u, id)) return null;
        JsonObject d = poskoDto(p, true);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : reports) {
            long start = r.get("startDate").getAsLong();
            if (id.equals(s(r, "poskoId")) && start >= from && start < to) list.add(r);
        }
        list.sort(Comparator.comparingLong(r -> r.get("startDate").getAsLong()));
        JsonArray a = new JsonArray();
        for (JsonObject r : list) a.add(reportDto(r, false));
        d.add("laporan", a);
        return d;
    }

    // ---------------------------------------------------------------- reports (laporan)

    JsonObject report(int id) {
        for (JsonObject r : reports) if (r.get("id").getAsInt() == id) return r;
        return null;
    }

    List<JsonObject> reportsOf(JsonObject u, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reports)
            if (seesPosko(u, s(r, "poskoId")) && (type == null || type.equals(s(r, "type")))) out.add(reportDto(r, type != null));
        return out;
    }

    static String reportStatus(JsonObject r, long now) {
        return b(r, "filled") ? "FILLED_UP" : now > r.get("endDate").getAsLong() ? "SKIPPED" : "NOT_FILLED_UP";
    }

    static String statusDesc(String status) {
        return "FILLED_UP".equals(status) ? "Sudah Diisi" : "SKIPPED".equals(status) ? "Terlewat" : "Belum Diisi";
    }

    /** SummaryLaporanDto fields, plus (full) the LaporanAPDDto / LaporanLainDto / LaporanVenueDto fields. */
    JsonObject reportDto(JsonObject r, boolean full) {
        JsonObject d = new JsonObject();
        JsonObject p = posko(s(r, "poskoId"));
        String status = reportStatus(r, System.currentTimeMillis());
        copy(r, d, "id", "type", "description", "startTime", "endTime", "startDate", "endDate",
                "approvalUserId", "approvalUserName", "approvalDescription", "approvalDate");
        put(d, "name", s(r, "name") != null ? s(r, "name") : "Laporan " + s(p, "name"));
        put(d, "status", status);
        put(d, "statusDesc", statusDesc(status));
        put(d, "approvalStatus", s(r, "approvalStatus") == null ? "" : s(r, "approvalStatus"));
        put(d, "endData", r.get("endDate").getAsLong());   // SummaryLaporanDto spells it endData
        if (s(r, "modifiedDate") != null)
            put(d, "modifiedTime", Instant.ofEpochMilli(r.get("modifiedDate").getAsLong()).atZone(ZoneId.systemDefault()).format(HHMM));
        if (!full) return d;
        copy(r, d, "namaPelapor", "userId", "userRole", "photoUrl", "videoUrl", "modifiedDate",
                "listArahCubicle", "listBebanPelanggan", "listGenset", "listUPS", "listPowerbank");
        if (!d.has("photoUrl")) d.add("photoUrl", new JsonArray());
        put(d, "poskoLain2Id", s(p, "id"));
        put(d, "poskoLain2Name", s(p, "name"));
        putUnits(d, false);
        JsonObject l = location(s(p, "garduDistribusiId"));
        if (l != null) {
            copy(l, d, "venueId", "venueName", "garduDistribusiName");
            put(d, "penyulangName", s(l, "penyulang"));
            put(d, "garduIndukName", s(l, "garduInduk"));
            put(d, "subSystemName", s(l, "subSystem"));
            put(d, "trafoName", s(l, "trafo"));
        }
        return d;
    }

    /** Empty entry sections for a venue report, one row per piece of equipment at its gardu. */
    static void addVenueSections(JsonObject r, JsonObject l) {
        String[][] map = {{"arahCubicle", "listArahCubicle"}, {"bebanPelanggan", "listBebanPelanggan"}, {"genset", "listGenset"},
                {"ups", "listUPS"}, {"powerBank", "listPowerbank"}};
        for (String[] m : map) {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(l, m[0])) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("fuelCapacity");
                if (m[0].equals("arahCubicle")) { put(row, "active", true); put(row, "stable", true); }
                if (m[0].equals("genset") || m[0].equals("ups")) put(row, "active", false);
                if (m[0].equals("bebanPelanggan") || m[0].equals("powerBank")) { put(row, "currentR", 0); put(row, "currentS", 0); put(row, "currentT", 0); }
                out.add(row);
            }
            r.add(m[1], out);
        }
    }

    /** PUT laporan/apd|venue|lain. Returns null when stored, else the reason it was refused. */
    String saveReport(JsonObject u, String type, JsonObject req) {
        JsonObject r = req.has("id") && !req.get("id").isJsonNull() ? report(req.get("id").getAsInt()) : null;
        if (r == null || !type.equals(s(r, "type")) || !seesPosko(u, s(r, "poskoId"))) return "Laporan tidak ditemukan";
        long now = System.currentTimeMillis();
        if (now < r.get("startDate").getAsLong() || now > r.get("endDate").getAsLong()) return "Laporan hanya dapat diisi pada " + s(r, "startTime") + " - " + s(r, "endTime");
        copy(req, r, "description", "photoUrl", "videoUrl", "approvalStatus",
                "listArahCubicle", "listBebanPelanggan", "listGenset", "listUPS", "listPowerbank");
        put(r, "namaPelapor", s(req, "namaPelapor") != null && !s(req, "namaPelapor").isEmpty() ? s(req, "namaPelapor") : s(u, "fullName"));
        put(r, "userId", s(u, "userId"));
        put(r, "userRole", s(u, "role"));
        put(r, "modifiedDate", now);
        put(r, "filled", true);
        if (s(req, "approvalStatus") != null) {        // the "other" report's condition becomes the post's status
            JsonObject p = posko(s(r, "poskoId"));
            put(p, "approvalStatus", s(req, "approvalStatus"));
            put(p, "approvalUserId", s(u, "userId"));
            put(p, "approvalUserName", s(u, "fullName"));
        }
        return null;
    }

    // ---------------------------------------------------------------- files

    JsonObject storeFile(String host, String fileName, String type, byte[] bytes) {
        String name = (nextFileId++) + "_" + (fileName == null ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, bytes);
        fileTypes.put(name, type);
        JsonObject d = new JsonObject();
        put(d, "fileDownloadUri", "http://" + host + "/pingpong/downloadFile/" + name);
        put(d, "fileName", name);
        put(d, "fileType", type);
        put(d, "size", bytes.length);
        return d;
    }

    // ---------------------------------------------------------------- accessors for tests (copies of the lists; records are live)

    public List<JsonObject> getUsers() { return snapshot(users); }
    public List<JsonObject> getLocations() { return snapshot(locations); }
    public List<JsonObject> getPoskos() { return snapshot(poskos); }
    public List<JsonObject> getProblems() { return snapshot(problems); }
    public List<JsonObject> getReports() { return snapshot(reports); }
    public List<JsonObject> getNotifications() { return snapshot(notifications); }
    public List<JsonObject> getDevices() { return snapshot(devices); }
    public List<JsonObject> getTrackingPoints() { return snapshot(tracking); }
    public synchronized Map<String, byte[]> getFiles() { return Collections.unmodifiableMap(new LinkedHashMap<>(files)); }
    public synchronized Map<String, String> getTokens() { return Collections.unmodifiableMap(new LinkedHashMap<>(tokens)); }
    public synchronized String getPassword(String userId) { JsonObject u = user(userId); return u == null ? null : s(u, "password"); }

    private synchronized List<JsonObject> snapshot(List<JsonObject> list) { return Collections.unmodifiableList(new ArrayList<>(list)); }

    // ---------------------------------------------------------------- JSON helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k, long def) { return s(o, k) == null ? def : o.get(k).getAsLong(); }

    static boolean b(JsonObject o, String k) { return s(o, k) != null && o.get(k).getAsBoolean(); }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (!e.isJsonNull() && e.getAsString().equals(v)) return true;
        return false;
    }

    /** Copies the keys present in from (null values included) as deep copies. */
    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from != null && from.has(k)) to.add(k, from.get(k).deepCopy());
    }

    static void put(JsonObject o, String k, Object v) {
        o.add(k, v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                : new JsonPrimitive(v.toString()));
    }

    static int minutes(String hhmm) {
        String[] p = (hhmm == null ? "00:00" : hhmm).split(":");
        return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
    }
}
