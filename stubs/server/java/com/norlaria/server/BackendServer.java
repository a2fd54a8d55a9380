/*
 * Backend stand-in server for the Norlaria app: a small HTTP server (JDK com.sun.net.httpserver +
 * Gson, no framework) that serves every path of the app's Retrofit interfaces from in-memory state
 * loaded from the seed JSON files (see Store). Three path prefixes on one port, bound to 127.0.0.1:
 *   /api/     the REST API (apiBaseUrlRest), "Authorization: Token <t>" picks the user
 *   /search/  the Elasticsearch-like search API (apiBaseUrlSearchRest), "Authorization: Basic <t>"
 *   /vimeo/   the Vimeo API (apiBaseUrlVimeoRest), "Authorization: Bearer <t>"
 * Run: java -cp <classes>:<gson.jar> -Dserver.port=8080 -Dserver.data=stubs/server/data
 *        com.norlaria.server.BackendServer
 * In tests: BackendServer s = BackendServer.start(0); ... s.port() ... s.stop();
 */
package com.norlaria.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.norlaria.server.Store.*;

/**
 * Serves every request from one Store loaded at start. handle decodes the path, takes the first
 * route whose prefix and pattern match, authenticates, parses the body into a Req, runs the
 * handler and writes its result as JSON or raw bytes. Matching, auth, parsing and the handler all
 * run while holding the Store's monitor, so requests read and change the shared rows one at a
 * time. Handlers stop early by throwing Fail, which becomes that status and body; any other
 * exception becomes a 500. routes() fills the table in the constructor, and its order decides
 * which of two matching patterns wins.
 */
public final class BackendServer {
    /**
     * Route auth modes. PUBLIC never reads the Token header, so r.user stays null even when one is
     * sent. OPT sets r.user when a valid Token header is present and rejects an unknown token with
     * 401. AUTH also demands a caller. Routes under /search/ and /vimeo/ ignore the mode.
     */
    static final int PUBLIC = 0, OPT = 1, AUTH = 2;
    /**
     * Regex pieces spliced into route paths, each one capture group: CC is a two-letter country
     * code, ID is digits and SEG is one path segment. Groups count from 1 in order, so in CC +
     * "/courses/detail/" + ID the course id is g[2].
     */
    static final String CC = "([A-Za-z]{2})", ID = "(\\d+)", SEG = "([^/]+)";
    /**
     * userFull strips these fields from a user before it leaves the server: credentials, the
     * relation map, the subscription, and the bookkeeping lists for awarded points and purchases.
     */
    static final Set<String> PRIVATE = Set.of("password", "token", "relations", "subscription", "earned", "purchases");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /**
     * A route body gets the parsed request. It returns a Raw, a JsonElement, null (sent as {}) or
     * anything else handle passes to json, or it throws Fail for an error response.
     */
    interface Handler { Object run(Req r) throws Exception; }
    /**
     * prefix selects which of the three base paths the pattern applies to. path must match the
     * whole decoded request path after its trailing slashes are removed.
     */
    record Route(String method, String prefix, Pattern path, int auth, Handler h) {}
    /**
     * A handler result sent as is, with its own Content-Type, instead of being turned into JSON.
     * The media route uses it to return uploaded files.
     */
    record Raw(byte[] bytes, String type) {}

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code; final JsonElement body;
        /**
         * Built with stack traces turned off, since it only carries an HTTP status and body back
         * to handle and is thrown for every rejected request.
         */
        Fail(int code, JsonElement body) { super(body.toString(), null, false, false); this.code = code; this.body = body; }
    }

    /** A String body becomes {"detail": body}; anything else is sent as JSON. */
    static Fail fail(int code, Object body) { return new Fail(code, body instanceof String s ? obj("detail", s) : json(body)); }

    /**
     * Every handler runs inside synchronized(db), so this object's monitor is the one lock
     * guarding all rows, media and settings.
     */
    final Store db;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    /**
     * The route table is filled once here; handle only reads it afterwards.
     */
    private BackendServer(Store db) { this.db = db; routes(); }

    // ================================================================ lifecycle

    public static BackendServer start(int port) throws IOException {
        // The data folder comes from the server.data system property and defaults to
        // stubs/server/data. A relative path resolves against the working directory.
        return start(port, Path.of(System.getProperty("server.data", "stubs/server/data")));
    }

    public static BackendServer start(int port, Path dataDir) throws IOException {
        BackendServer s = new BackendServer(Store.load(dataDir));
        // Bound to the loopback address only, so other machines cannot reach it. Port 0 lets the
        // OS pick a free port, which port() then reports.
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        // Each exchange runs on a pooled daemon thread. Handlers still run one at a time, because
        // handle locks the Store.
        s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; }));
        s.http.start();
        return s;
    }

    /**
     * Reports the port actually bound, so callers of start(0) learn which free port was chosen.
     */
    public int port() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:port/ ; append api/, search/ or vimeo/ for the app's three base URLs. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public Store store() { return db; }

    /**
     * A delay of 0 stops the server at once, without waiting for exchanges still in progress.
     */
    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        // The port comes from the server.port property, 8080 by default; the data folder is chosen
        // as in start(int).
        BackendServer s = start(Integer.getInteger("server.port", 8080));
        System.out.println("Backend stand-in listening on " + s.baseUrl() + " (api/, search/, vimeo/)");
    }

    // ================================================================ HTTP plumbing

    final class Req {
        /**
         * Holds one request's method upper-cased, the prefix it came under, the decoded path
         * without trailing slashes, and the decoded query parameters. When a parameter name
         * repeats, the later value replaces the earlier one.
         */
        final HttpExchange ex; final String method, prefix, path; final Map<String, String> q = new LinkedHashMap<>();
        /**
         * handle fills these in. g holds the route's capture groups, with g[0] the whole path.
         * body is the parsed JSON. in holds the form fields or the body object. user is the caller
         * found from the Token header. status is the code to send; handlers set it to 201 for
         * creations.
         */
        String[] g = new String[0]; JsonElement body = JsonNull.INSTANCE; JsonObject in = new JsonObject(); JsonObject user; int status = 200;

        Req(HttpExchange ex, String prefix, String path) {
            this.ex = ex; this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT); this.prefix = prefix; this.path = path;
            String raw = ex.getRequestURI().getRawQuery();
            // Each name=value pair is URL-decoded. A bare name gets "", and the empty pairs left
            // by a doubled & are skipped. Example: ?a=1&&b&c=x%20y gives a=1, b="" and c="x y".
            if (raw != null) for (String kv : raw.split("&")) if (!kv.isEmpty()) {
                int i = kv.indexOf('='); q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }

        /**
         * Uses the Host header the client sent, so generated URLs work from wherever the client
         * reached the server. Without that header it falls back to the loopback address and the
         * bound port.
         */
        String host() { String h = ex.getRequestHeaders().getFirst("Host"); return h == null ? "127.0.0.1:" + port() : h; }
        String base() { return "http://" + host() + prefix; }
        /**
         * An empty value counts as missing, so ?state= behaves like having no state filter.
         */
        String q(String k) { String v = q.get(k); return v == null || v.isEmpty() ? null : v; }
        /**
         * A missing or non-numeric value gives def; for example, ?limit=abc with def 10 gives 10.
         */
        int qi(String k, int def) { try { return q(k) == null ? def : Integer.parseInt(q(k)); } catch (NumberFormatException e) { return def; } }
        /**
         * Meant for groups captured by ID, which hold digits only. SEG groups are read as strings
         * straight from g.
         */
        long id(int i) { return Long.parseLong(g[i]); }
        String in(String k) { return str(in, k); }
        /**
         * AUTH routes and authenticate call this to require a caller. It throws 401 when no valid
         * token was sent.
         */
        JsonObject me() { if (user == null) throw fail(401, "Authentication credentials were not provided."); return user; }

        /**
         * Builds an absolute URL for another page of the same listing. It keeps every other raw
         * query pair as sent and replaces limit and offset. Example:
         * /api/courses/?only_free=true&limit=5&offset=0 with (5, 5) gives
         * .../api/courses?only_free=true&limit=5&offset=5.
         */
        String pageUrl(int limit, int offset) {
            StringBuilder sb = new StringBuilder("http://" + host() + ex.getRequestURI().getRawPath() + "?");
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&"))
                if (!kv.isEmpty() && !kv.startsWith("limit=") && !kv.startsWith("offset=")) sb.append(kv).append('&');
            return sb.append("limit=").append(limit).append("&offset=").append(offset).toString();
        }
    }

    /**
     * Form-style UTF-8 decoding: %XX escapes are decoded and '+' becomes a space.
     */
    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void handle(HttpExchange ex) throws IOException {
        Object out; int status;
        try {
            String full = ex.getRequestURI().getRawPath();
            String prefix = null;
            // Finds which of the three base paths the raw path starts with. Any other path gets
            // 404 before any route is tried.
            for (String p : List.of("/api/", "/search/", "/vimeo/")) if (full.startsWith(p)) prefix = p;
            if (prefix == null) throw fail(404, "Not found.");
            // The part after the prefix is decoded and stripped of trailing slashes, the same way
            // on() stores its patterns. So /api/user/me/ and /api/user/me both become user/me.
            String path = dec(full.substring(prefix.length())).replaceAll("/+$", "");
            Req r = new Req(ex, prefix, path);
            // The body is read before the lock is taken, so a slow upload does not hold up other
            // requests.
            byte[] bytes = ex.getRequestBody().readAllBytes();
            // From here until the handler returns, everything holds the Store's monitor. Handlers
            // read and change shared JsonObjects and need no other locking.
            synchronized (db) {
                Route hit = null; boolean pathKnown = false;
                // Routes are tried in table order. The first route with the right prefix, a full
                // pattern match and the same method wins.
                for (Route rt : routes) {
                    if (!rt.prefix.equals(prefix)) continue;
                    Matcher m = rt.path.matcher(path);
                    if (!m.matches()) continue;
                    // Records that this path exists under some method, so a wrong method gets 405
                    // instead of 404. The loop goes on in case a later route has the same pattern
                    // with this method.
                    pathKnown = true;
                    if (!rt.method.equals(r.method)) continue;
                    hit = rt; r.g = new String[m.groupCount() + 1];
                    for (int i = 0; i <= m.groupCount(); i++) r.g[i] = m.group(i);
                    break;
                }
                if (hit == null) throw pathKnown ? fail(405, "Method \"" + r.method + "\" not allowed.") : fail(404, "Not found.");
                // The order matters here. A missing or bad token is reported as 401 before the
                // body is parsed, so a request with both problems gets 401, not 400.
                authenticate(r, hit.auth);
                parseBody(r, bytes);
                // The handler's return value is serialised below. A status set on r, such as 201,
                // is used only when the handler returns normally.
                out = hit.h.run(r);
                status = r.status;
            }
        } catch (Fail f) {
            // A Fail decides the response. Its body is already JSON, for example {"detail": "Not
            // found."}.
            out = f.body; status = f.code;
        } catch (Exception e) {
            // Any other exception is printed and answered as 500, with the exception text in
            // detail.
            e.printStackTrace();
            out = obj("detail", "Server error: " + e); status = 500;
        }
        byte[] res; String type = "application/json; charset=utf-8";
        // A Raw result goes out byte for byte with its own content type. Everything else is sent
        // as JSON, and a null result becomes {}.
        if (out instanceof Raw raw) { res = raw.bytes; type = raw.type; }
        else res = GSON.toJson(out == null ? new JsonObject() : json(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpExchange there is no response body, which is what an empty Raw
        // needs. Otherwise the exact byte length is sent.
        ex.sendResponseHeaders(status, res.length == 0 ? -1 : res.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(res); }
    }

    private void authenticate(Req r, int mode) {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        // /search/ and /vimeo/ each accept one fixed header built from settings: "Basic " +
        // search_token or "Bearer " + vimeo_token. A mismatch or missing header is 401 whatever
        // the route's mode, and these prefixes never set r.user.
        if (r.prefix.equals("/search/") || r.prefix.equals("/vimeo/")) {
            String want = r.prefix.equals("/search/") ? "Basic " + str(db.settings, "search_token") : "Bearer " + str(db.settings, "vimeo_token");
            if (!want.equals(h)) throw fail(401, "Invalid credentials.");
            return;
        }
        // PUBLIC routes skip the Token header entirely, so their handlers never see a caller.
        if (mode == PUBLIC) return;
        // Only the exact "Token " scheme is looked up. Another scheme on an OPT route leaves
        // r.user null, while an unknown token is rejected even on OPT routes.
        if (h != null && h.startsWith("Token ")) {
            String t = h.substring(6).trim();
            r.user = db.first("users", u -> t.equals(str(u, "token")));
            if (r.user == null) throw fail(401, "Invalid token.");
        }
        // On AUTH routes, me() throws 401 when the lines above found no user.
        if (mode == AUTH) r.me();
    }

    private void parseBody(Req r, byte[] bytes) {
        // An empty body leaves r.in as an empty object and r.body as JSON null.
        if (bytes.length == 0) return;
        String ct = r.ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        // Multipart bodies go to parseMultipart, which reads the boundary from the original header
        // rather than from this lower-cased copy, because boundaries are case sensitive.
        if (ct.startsWith("multipart/")) { parseMultipart(r, bytes, ct); return; }
        String text = new String(bytes, StandardCharsets.UTF_8);
        // A form body is decoded like the query string, and each pair becomes a string property of
        // r.in.
        if (ct.contains("x-www-form-urlencoded")) {
            for (String kv : text.split("&")) if (!kv.isEmpty()) {
                int i = kv.indexOf('='); r.in.addProperty(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            return;
        }
        // Any other content type, or none at all, is parsed as JSON; malformed text gets 400.
        try { r.body = JsonParser.parseString(text); } catch (RuntimeException e) { throw fail(400, "JSON parse error."); }
        // Only a JSON object becomes r.in. An array body stays in r.body alone, which is where the
        // bulk-progress route reads it.
        if (r.body.isJsonObject()) r.in = r.body.getAsJsonObject();
    }

    /** Text parts become fields of r.in; file parts are stored as media and become their URL. */
    private void parseMultipart(Req r, byte[] bytes, String ct) {
        // Takes the boundary from the raw header, quoted or not, so boundary="abc" and
        // boundary=abc both give abc.
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.ex.getRequestHeaders().getFirst("Content-Type"));
        if (!bm.find()) throw fail(400, "Multipart form parse error - Invalid boundary in multipart: None");
        // ISO-8859-1 maps each byte to one char and back unchanged, so binary file parts survive
        // the string split and the getBytes call below.
        String all = new String(bytes, StandardCharsets.ISO_8859_1), sep = "--" + bm.group(1);
        // Splitting on --boundary also yields the preamble and the closing "--" tail. Neither has
        // a blank line ending a header, so the check below skips them.
        for (String part : all.split(Pattern.quote(sep))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            // Drops the CRLF before the next boundary, because it belongs to the delimiter, not to
            // the content.
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head), fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!nm.find()) continue;
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            // A part with a filename is a file. It is kept in db.media under the next number (size
            // + 1, so 1 for the first upload), with its Content-Type or application/octet-stream
            // when the part has none.
            if (fm.find()) {
                Matcher tm = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                long id = db.media.size() + 1L;
                db.media.put(id, data);
                db.mediaType.put(id, tm.find() ? tm.group(1).trim() : "application/octet-stream");
                // The field's value becomes an absolute URL served by the media route. Characters
                // other than word characters, dots and hyphens become _, so "my photo.jpg" stored
                // as media 3 gives .../api/media/3/my_photo.jpg.
                r.in.addProperty(nm.group(1), r.base() + "media/" + id + "/" + fm.group(1).replaceAll("[^\\w.-]", "_"));
            } else {
                // Text parts are decoded as UTF-8, and one pair of surrounding double quotes is
                // removed. A part whose text is "Hi" with its quote marks becomes Hi; a lone quote
                // character is kept.
                String v = new String(data, StandardCharsets.UTF_8);
                if (v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                r.in.addProperty(nm.group(1), v);
            }
        }
    }

    /**
     * Every route added through on() lives under /api/. Trailing slashes are stripped from the
     * pattern, just as handle strips them from the request path. The search and Vimeo routes are
     * added to the table directly with their own prefixes.
     */
    private void on(String method, String path, int auth, Handler h) { routes.add(new Route(method, "/api/", Pattern.compile(path.replaceAll("/+$", "")), auth, h)); }

    /** DRF-style limit/offset page with absolute next/previous URLs; fn maps only the rows of the page. */
    <T> JsonObject page(Req r, List<T> items, int defLimit, Function<T, JsonElement> fn) {
        // limit falls back to defLimit when it is missing, not a number, or not positive. A
        // negative offset counts as 0.
        int limit = r.qi("limit", defLimit), offset = Math.max(0, r.qi("offset", 0)), n = items.size();
        if (limit <= 0) limit = defLimit;
        JsonArray res = new JsonArray();
        // Only the rows on the page are mapped. With 25 items, limit 10 and offset 20, items 20 to
        // 24 are mapped; an offset past the end gives an empty page.
        for (int i = offset; i < Math.min(n, offset + limit); i++) res.add(fn.apply(items.get(i)));
        // next exists while rows remain after this page. previous exists whenever offset > 0 and
        // is clamped at 0: with limit 10, offset 20 points back to offset 10 and offset 5 points
        // back to offset 0.
        return obj("count", n, "next", offset + limit < n ? r.pageUrl(limit, offset + limit) : null,
                "previous", offset > 0 ? r.pageUrl(limit, Math.max(0, offset - limit)) : null, "results", res);
    }

    /**
     * The default page size for the catalogue, dashboard and trivia lists, from settings
     * page_size, else 10.
     */
    int pageSize() { return (int) num(db.settings, "page_size", 10); }

    /**
     * Reads settings[group][key] with def as the fallback. For example, cfg("points",
     * "video_like", 0) is the number of points a first like earns.
     */
    long cfg(String group, String key, long def) { return num(objOf(db.settings, group), key, def); }

    // ================================================================ users

    JsonObject userById(long id) { return db.byId("users", id); }

    /**
     * Gives -1 for a missing user, so comparing ids treats two missing users as equal. For that
     * reason, code that compares an owner with a viewer also tests viewer != null.
     */
    static long uid(JsonObject u) { return u == null ? -1 : num(u, "id", -1); }

    /**
     * Answers 404 for an unknown user id taken from the path or the body.
     */
    JsonObject mustUser(long id) { JsonObject u = userById(id); if (u == null) throw fail(404, "Not found."); return u; }

    /** a's relation to b: F follow, N none, B block, D don't like (null when none). */
    static String rel(JsonObject a, JsonObject b) { return a == null || b == null ? null : str(objOf(a, "relations"), String.valueOf(uid(b))); }

    JsonObject subscription(JsonObject u) {
        JsonObject s = objOf(u, "subscription");
        // A subscription counts only when it is present, not marked inactive (a missing active
        // flag counts as active), and its expire_date lies in the future. Otherwise this returns
        // null, which tier and the profile routes treat as no subscription.
        return s != null && (!s.has("active") || bool(s, "active")) && epoch(str(s, "expire_date")) > nowEpoch() ? s : null;
    }

    long tier(JsonObject u) {
        JsonObject s = subscription(u);
        // With a live subscription the tier comes from its plan, 1 if the plan sets none. Without
        // one it comes from the user's own tier field, 0 if absent. canEnroll and reproducible
        // treat any tier above 0 as paid.
        return s != null ? num(db.byId("plans", num(s, "plan", -1)), "tier", 1) : num(u, "tier", 0);
    }

    List<Long> companyIds(JsonObject u) {
        List<Long> ids = new ArrayList<>();
        // Reads the id at company.id in each of the user's companies entries; a missing id gives
        // -1.
        if (u != null) for (JsonElement e : arr(u, "companies")) ids.add(num(objOf(e.getAsJsonObject(), "company"), "id", -1));
        return ids;
    }

    JsonObject userFull(JsonObject u) {
        // Works on a deep copy, so removing the PRIVATE fields and adding computed ones leaves the
        // stored user unchanged.
        JsonObject o = u.deepCopy();
        PRIVATE.forEach(o::remove);
        o.addProperty("photo", str(u, "image_profile"));
        o.addProperty("tier", tier(u));
        o.addProperty("points", num(u, "points", 0));
        arr(o, "companies");
        return o;
    }

    /**
     * Builds a compact user card. already_follow reflects the viewer's relation to u and is false
     * for an anonymous viewer.
     */
    JsonObject mini(JsonObject u, JsonObject viewer) {
        if (u == null) return null;
        return obj("id", uid(u), "first_name", str(u, "first_name", ""), "last_name", str(u, "last_name", ""),
                "username", str(u, "username"), "image_profile", str(u, "image_profile"), "photo", str(u, "image_profile"),
                "country", str(u, "country"), "credit_total", num(u, "points", 0), "already_follow", "F".equals(rel(viewer, u)));
    }

    JsonObject auth(JsonObject u) {
        // Gives the user a 32-hex-character token on first login and keeps it on the row. Later
        // logins return the same token, and authenticate finds the user by it.
        if (str(u, "token") == null) u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return obj("access_token", str(u, "token"), "user", userFull(u), "tier", tier(u));
    }

    /** Adds points once per award key (e.g. "like:5"); returns the points given now. */
    long award(JsonObject u, String what, String key) {
        JsonArray earned = arr(u, "earned");
        String k = what + ":" + key;
        // Awards are keyed "what:key" in the user's earned list. award(u, "lesson_completed",
        // "12") adds settings points.lesson_completed once, and any later call for lesson 12
        // returns 0. The key is recorded even when the configured points are 0.
        for (JsonElement e : earned) if (k.equals(e.getAsString())) return 0;
        earned.add(k);
        long p = cfg("points", what, 0);
        u.addProperty("points", num(u, "points", 0) + p);
        return p;
    }

    void notify(JsonObject to, JsonObject actor, String action, String targetType, long targetId, String redirectType, long redirectId, String text) {
        // Nothing is sent when the recipient is missing or is the actor, so acting on one's own
        // video or comment never notifies anyone.
        if (to == null || uid(to) == uid(actor)) return;
        db.insert("notifications", obj("user", uid(to), "message", "@" + str(actor, "username", "") + " " + text,
                "action_user", uid(actor), "action_type", action, "target_type", targetType, "target_id", targetId,
                "redirect_type", redirectType, "redirect_id", redirectId, "read", false));
    }

    void checkUsername(String name, JsonObject self) {
        if (name == null || name.isBlank()) throw fail(400, obj("username", List.of("This field may not be blank.")));
        // Usernames must be unique ignoring case, but the user's own current name does not count
        // as taken.
        JsonObject other = db.first("users", u -> name.equalsIgnoreCase(str(u, "username", "")) && uid(u) != uid(self));
        if (other != null) throw fail(400, obj("username", List.of("A user with that username already exists.")));
    }

    List<JsonObject> ranking() {
        List<JsonObject> us = db.rows("users");
        // Highest points come first, and ties go to the lower id. Users (id 3, 50), (id 1, 50) and
        // (id 2, 80) come out in the order 2, 1, 3. Callers compute positions as index + 1 in this
        // order.
        us.sort(Comparator.comparingLong((JsonObject u) -> -num(u, "points", 0)).thenComparingLong(BackendServer::uid));
        return us;
    }

    // ================================================================ courses

    JsonObject category(long id) {
        JsonObject c = db.byId("categories", id);
        // Fills in display fields the row may lack, on a copy. It returns null for an unknown id,
        // and callers pass that through as a null category.
        return c == null ? null : withDefaults(c.deepCopy(), obj("icon", null, "is_b2b", false, "is_b2c", true, "bunny_library_id", null, "bunny_cdn_hostname", null));
    }

    JsonObject course(String idOrSlug) {
        // The path value may be the numeric id or the slug; the id is compared in its string form.
        // An unknown value ends the request with 404.
        JsonObject c = db.first("courses", x -> idOrSlug.equals(str(x, "id")) || idOrSlug.equals(str(x, "slug")));
        if (c == null) throw fail(404, "Not found.");
        return c;
    }

    JsonObject spec(String idOrSlug) {
        JsonObject s = db.first("specializations", x -> idOrSlug.equals(str(x, "id")) || idOrSlug.equals(str(x, "slug")));
        if (s == null) throw fail(404, "Not found.");
        return s;
    }

    List<JsonObject> lessons(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        // Flattens the modules in order and writes each module's id into its lessons. The
        // lesson-status route checks that id against the module id in the path.
        for (JsonElement m : arr(c, "modules")) for (JsonElement l : arr(m.getAsJsonObject(), "lessons")) {
            JsonObject lo = l.getAsJsonObject();
            lo.addProperty("module", num(m.getAsJsonObject(), "id", 0));
            out.add(lo);
        }
        return out;
    }

    JsonObject enrollment(JsonObject u, String kind, long id) {
        // kind is the field name "course" or "specialization"; each enrollment row carries one of
        // them. An anonymous user has no enrollment.
        return u == null ? null : db.first("enrollments", e -> num(e, "user", -1) == uid(u) && num(e, kind, -1) == id);
    }

    JsonObject exam(long courseId) { return db.first("exams", e -> num(e, "course", -1) == courseId); }

    boolean canEnroll(JsonObject u, JsonObject c) {
        // A course is open when it is free or freemium, when the user has a paid tier, when the
        // user bought it, or when it belongs to one of the user's companies. Purchases keep course
        // ids positive and specialization ids negated. A course without a company defaults to -2,
        // so it never matches the -1 of a company entry missing its id.
        return bool(c, "is_free") || bool(c, "is_freemium") || tier(u) > 0
                || hasId(arr(u, "purchases"), num(c, "id", 0)) || companyIds(u).contains(num(c, "company", -2));
    }

    JsonObject enroll(JsonObject u, String kind, long id, boolean assigned) {
        JsonObject e = enrollment(u, kind, id);
        // Enrolling again reactivates the existing row instead of adding a second one.
        if (e != null) { e.addProperty("active", true); return e; }
        return db.insert("enrollments", obj("user", uid(u), kind, id, "active", true, "trial", false, "expire_date", null,
                "was_assigned", assigned, "completed_lessons", new JsonArray(), "current_lesson", null, "last_viewed", null));
    }

    /** {total, completed, progress, seconds_done, seconds_total} of an enrollment over a course's lessons. */
    JsonObject progress(JsonObject en, JsonObject c) {
        List<JsonObject> ls = lessons(c);
        long done = 0, secs = 0, secsDone = 0;
        for (JsonObject l : ls) {
            boolean ok = en != null && hasId(arr(en, "completed_lessons"), num(l, "id", 0));
            done += ok ? 1 : 0; secs += num(l, "seconds", 0); secsDone += ok ? num(l, "seconds", 0) : 0;
        }
        // progress is the completed share as a percent with one decimal: 1 of 3 lessons gives
        // round(333.3) / 10 = 33.3, and a course without lessons gives 0.0. seconds_done sums only
        // the seconds of completed lessons.
        return obj("total", ls.size(), "completed", done, "progress", ls.isEmpty() ? 0.0 : Math.round(done * 1000.0 / ls.size()) / 10.0,
                "seconds_done", secsDone, "seconds_total", secs);
    }

    List<JsonObject> attempts(JsonObject u, long courseId, boolean finishedOnly) {
        return db.where("exam_attempts", a -> num(a, "user", -1) == uid(u) && num(a, "course", -1) == courseId && (!finishedOnly || bool(a, "finished")));
    }

    long allowedAttempts(JsonObject en) {
        JsonObject co = en == null ? null : db.byId("companies", num(en, "company", -1));
        // An enrollment tied to a company uses that company's qty_attempts, 3 if unset. Otherwise
        // the limit is settings exam.attempts, default 3.
        return co != null ? num(co, "qty_attempts", 3) : cfg("exam", "attempts", 3);
    }

    String state(JsonObject en, JsonObject c) {
        if (en == null) return "N";
        JsonObject p = progress(en, c);
        // The state is C when a certificate exists, or when the course has no exam and every
        // lesson is completed (at least one lesson). A course with an exam stays P after all its
        // lessons until the exam is passed.
        if (objOf(en, "certificate") != null || (exam(num(c, "id", 0)) == null && num(p, "total", 0) > 0 && num(p, "completed", 0) == num(p, "total", 0))) return "C";
        // The state is P once any lesson is completed or a current lesson has been recorded, and N
        // otherwise.
        return num(p, "completed", 0) > 0 || str(en, "current_lesson") != null ? "P" : "N";
    }

    JsonObject enrollmentJson(JsonObject en, JsonObject c, JsonObject u) {
        if (en == null) return null;
        long cid = num(c, "id", 0);
        List<JsonObject> done = attempts(u, cid, true);
        // Only finished attempts count toward approval and toward used attempts; an unfinished one
        // only sets in_progress.
        boolean approved = done.stream().anyMatch(a -> bool(a, "approved"));
        boolean inProgress = attempts(u, cid, false).stream().anyMatch(a -> !bool(a, "finished"));
        JsonObject p = progress(en, c);
        p.remove("seconds_done"); p.remove("seconds_total");
        JsonObject co = db.byId("companies", num(en, "company", -1));
        // The enrollment is expired only when epoch gives a real time (not Long.MIN_VALUE) and
        // that time has passed. is_active below needs both active and not expired.
        boolean expired = epoch(str(en, "expire_date")) != Long.MIN_VALUE && epoch(str(en, "expire_date")) < nowEpoch();
        // attempts_left never goes below zero: 3 allowed and 2 finished gives 1, and 4 finished
        // gives 0. next_attempt is always 0.
        return obj("id", num(en, "id", 0), "state", state(en, c), "owner", !bool(en, "was_assigned"), "active", bool(en, "active"),
                "trial", bool(en, "trial"), "expire_date", local(str(en, "expire_date")), "is_active", bool(en, "active") && !expired,
                "modules", p, "certificate", objOf(en, "certificate"), "was_assigned", bool(en, "was_assigned"), "exam_taken", !done.isEmpty(),
                "exam", obj("approved", approved, "in_progress", inProgress, "attempts_left", Math.max(0, allowedAttempts(en) - done.size()), "next_attempt", 0),
                "company", co == null ? null : obj("id", num(co, "id", 0), "name", str(co, "name"), "attempt_period", str(co, "attempt_period", "D"),
                        "attempt_period_seg", num(co, "attempt_period_seg", 86400), "qty_attempts", num(co, "qty_attempts", 3)));
    }

    /** One course object that is a superset of every course shape the app reads. */
    JsonObject courseJson(JsonObject c, JsonObject u) {
        long id = num(c, "id", 0);
        // Keys the course lacks are filled from settings course_defaults on a copy, which the
        // lines below then shape into the response.
        JsonObject o = withDefaults(c.deepCopy(), objOf(db.settings, "course_defaults"));
        JsonObject en = enrollment(u, "course", id), cat = category(num(c, "category", -1)), ex = exam(id);
        List<JsonObject> ls = lessons(c);
        JsonArray completed = en == null ? new JsonArray() : arr(en, "completed_lessons");
        JsonObject cur = null;
        // The current lesson is the enrollment's current_lesson when that is one of the course's
        // lessons. Failing that it is the first lesson not completed, and when all are done, the
        // first lesson. It is null only for a course without lessons.
        for (JsonObject l : ls) if (en != null && num(l, "id", 0) == num(en, "current_lesson", -1)) cur = l;
        for (JsonObject l : ls) if (cur == null && !hasId(completed, num(l, "id", 0))) cur = l;
        if (cur == null && !ls.isEmpty()) cur = ls.get(0);
        long secs = 0;
        JsonArray mods = new JsonArray();
        for (JsonElement me : arr(o, "modules")) {
            JsonObject m = withDefaults(me.getAsJsonObject(), obj("objective", "", "slug", ""));
            int pos = 0;
            for (JsonElement le : arr(m, "lessons")) {
                JsonObject l = withDefaults(le.getAsJsonObject(), obj("slug", "", "description", "", "video_vid", null, "bunny_vid", null,
                        "video_player", null, "file", null, "scorm_file", null, "public", false, "files", new JsonArray(), "bunny_cdn_hostname", null));
                // Lessons without a position are numbered within their module. In a module whose
                // first lesson has position 5 and whose next two have none, those two get 1 and 2.
                if (!l.has("position")) l.addProperty("position", ++pos);
                l.addProperty("module", num(m, "id", 0));
                l.addProperty("completed", hasId(completed, num(l, "id", 0)));
                l.addProperty("current", cur != null && num(cur, "id", -1) == num(l, "id", 0));
                secs += num(l, "seconds", 0);
            }
            mods.add(m);
        }
        o.add("modules", mods);
        o.remove("teacher_user");
        o.add("category", cat);
        o.add("categories", json(cat == null ? List.of() : List.of(obj("category", cat))));
        JsonObject t = objOf(o, "teacher");
        if (t != null) t.addProperty("photo", str(t, "thumbnail"));
        // Unless the course sets a duration, it is built from the summed lesson seconds: 3725 s
        // becomes "1:02:05".
        if (!o.has("duration")) o.addProperty("duration", String.format("%d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
        long students = db.where("enrollments", e -> num(e, "course", -1) == id).size();
        o.addProperty("students", students);
        o.addProperty("enrolled_students", students);
        // reproducible is true when the course is free, the caller has an active enrollment, or
        // the caller has a paid tier.
        o.addProperty("reproducible", bool(c, "is_free") || (en != null && bool(en, "active")) || tier(u) > 0);
        if (!c.has("available_with_plan")) o.addProperty("available_with_plan", !bool(c, "is_free"));
        // available is E when enrolled, AE when the course is free or freemium, and AP otherwise.
        o.addProperty("available", en != null ? "E" : bool(c, "is_free") || bool(c, "is_freemium") ? "AE" : "AP");
        o.addProperty("available_exam", ex != null);
        o.add("course_exam", obj("qty_questions", ex == null ? 0 : arr(ex, "questions").size(), "score_minimum", ex == null ? "0" : str(ex, "score_minimum", "0")));
        o.add("current_lesson", cur == null ? null : obj("id", num(cur, "id", 0), "name", str(cur, "name"), "module", num(cur, "module", 0),
                "video_vid", str(cur, "video_vid"), "video_player", str(cur, "video_player"), "bunny_vid", str(cur, "bunny_vid")));
        o.add("enrollment", enrollmentJson(en, c, u));
        return o;
    }

    JsonObject specJson(JsonObject s, JsonObject u, boolean detail) {
        long id = num(s, "id", 0);
        JsonObject o = withDefaults(s.deepCopy(), objOf(db.settings, "spec_defaults"));
        JsonArray courses = new JsonArray(), teachers = new JsonArray();
        long done = 0, started = 0, lessonsCount = 0, secs = 0;
        for (JsonElement ce : arr(s, "courses")) {
            // Courses in a specialization are listed by id, read with idOf. Ids with no course row
            // are skipped and do not count toward courses_count.
            JsonObject c = db.byId("courses", idOf(ce));
            if (c == null) continue;
            JsonObject cj = courseJson(c, u);
            int ls = lessons(c).size();
            lessonsCount += ls;
            secs += lessons(c).stream().mapToLong(l -> num(l, "seconds", 0)).sum();
            String st = state(enrollment(u, "course", num(c, "id", 0)), c);
            done += "C".equals(st) ? 1 : 0;
            started += "N".equals(st) ? 0 : 1;
            // In detail mode the course's modules array is replaced by the module count, and a
            // lessons count is added.
            if (detail) { cj.addProperty("modules", arr(c, "modules").size()); cj.addProperty("lessons", ls); }
            // Teachers are collected without repeats, compared as whole JSON objects, so two
            // differing copies of one teacher both appear.
            if (objOf(cj, "teacher") != null && !teachers.contains(cj.get("teacher"))) teachers.add(cj.get("teacher"));
            courses.add(cj);
        }
        JsonObject en = enrollment(u, "specialization", id);
        o.add("courses", courses);
        if (!o.has("teachers")) o.add("teachers", teachers);
        o.add("category", category(num(s, "category", -1)));
        o.addProperty("courses_count", courses.size());
        o.addProperty("duration_lessons", lessonsCount);
        if (!o.has("duration")) o.addProperty("duration", String.format("%d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
        o.addProperty("count_students", db.where("enrollments", e -> num(e, "specialization", -1) == id).size());
        o.addProperty("was_assigned", en != null && bool(en, "was_assigned"));
        o.addProperty("available", en != null ? "E" : bool(s, "is_free") ? "AE" : "AP");
        int total = courses.size();
        // The state over the courses is C when every listed course is complete (at least one
        // course), P when any course was started, and N otherwise. progress here is not rounded: 1
        // of 3 gives 33.333..., unlike the one-decimal course progress.
        o.add("enrollment", en == null ? null : obj("id", num(en, "id", 0), "state", total > 0 && done == total ? "C" : started > 0 ? "P" : "N",
                "owner", !bool(en, "was_assigned"), "active", bool(en, "active"), "trial", false, "expire_date", str(en, "expire_date"),
                "is_active", bool(en, "active"), "modules", obj("total", total, "completed", done, "progress", total == 0 ? 0.0 : done * 100.0 / total),
                "certificate", objOf(en, "certificate"), "exam", null, "was_assigned", bool(en, "was_assigned"), "exam_taken", false));
        return o;
    }

    List<JsonObject> myEnrollments(Req r, String kind) {
        JsonObject u = r.me();
        String name = r.q("name"), st = r.q("state");
        List<JsonObject> out = new ArrayList<>();
        // Takes this user's rows that carry the kind's field. Rows whose course or specialization
        // no longer exists are skipped below.
        for (JsonObject e : db.where("enrollments", e -> num(e, "user", -1) == uid(u) && e.has(kind))) {
            JsonObject item = kind.equals("course") ? db.byId("courses", num(e, "course", 0)) : db.byId("specializations", num(e, "specialization", 0));
            if (item == null) continue;
            // A specialization's state is the one specJson computes over its courses, which means
            // building every course object for each row.
            String state = kind.equals("course") ? state(e, item) : str(objOf(specJson(item, u, false), "enrollment"), "state");
            long exp = epoch(str(e, "expire_date"));
            // The name filter ignores case and accents through fold and matches any substring.
            if (name != null && !fold(str(item, "name", "")).contains(fold(name))) continue;
            if (st != null && !st.equalsIgnoreCase(state)) continue;
            // was_assigned=true keeps only assigned rows, own=true keeps only self-bought ones,
            // and expired=true keeps only rows whose expire date has passed. Any other value
            // leaves that filter off.
            if ("true".equals(r.q("was_assigned")) && !bool(e, "was_assigned")) continue;
            if ("true".equals(r.q("own")) && bool(e, "was_assigned")) continue;
            if ("true".equals(r.q("expired")) && !(exp != Long.MIN_VALUE && exp < nowEpoch())) continue;
            out.add(e);
        }
        // Most recently viewed comes first, with ties going to the newest id. The last-viewed
        // routes take element 0 of this list.
        out.sort(Comparator.comparingLong((JsonObject e) -> -epoch(str(e, "last_viewed"))).thenComparingLong(e -> -num(e, "id", 0)));
        return out;
    }

    JsonObject review(JsonObject rv, JsonObject viewer) {
        JsonObject c = db.byId("courses", num(rv, "course", -1));
        return obj("id", num(rv, "id", 0), "star_type", str(rv, "star_type", "5"), "comment", str(rv, "comment", ""), "created", str(rv, "created"),
                "student", obj("user", mini(userById(num(rv, "user", -1)), viewer)),
                "course", c == null ? null : obj("id", num(c, "id", 0), "name", str(c, "name"), "slug", str(c, "slug"), "category", category(num(c, "category", -1))));
    }

    JsonObject courseComment(JsonObject cm, JsonObject viewer) {
        JsonObject c = db.byId("courses", num(cm, "course", -1));
        JsonArray replies = new JsonArray();
        // Replies are nested recursively, so each reply carries its own replies inside it.
        for (JsonObject rp : db.where("course_comments", x -> num(x, "parent", -1) == num(cm, "id", 0))) replies.add(courseComment(rp, viewer));
        JsonObject author = userById(num(cm, "user", -1));
        // is_teacher compares the author with the course's teacher_user, which defaults to -2 so
        // that a missing teacher never equals the -1 of a missing author. owner needs a signed-in
        // viewer for the same reason.
        return obj("id", num(cm, "id", 0), "text", str(cm, "text", ""), "created", local(str(cm, "created")), "is_question", bool(cm, "is_question"),
                "is_teacher", num(c, "teacher_user", -2) == uid(author), "liked", hasId(arr(cm, "likes"), uid(viewer)), "likes", arr(cm, "likes").size(),
                "owner", uid(author) == uid(viewer) && viewer != null, "replies", replies, "user", mini(author, viewer),
                "user_staff_commentator", bool(author, "is_staff"), "user_staff_name", bool(author, "is_staff") ? str(author, "first_name") : null);
    }

    JsonObject examTake(JsonObject attempt, JsonObject ex) {
        JsonObject answers = objOf(attempt, "answers");
        JsonArray qs = new JsonArray();
        for (JsonElement qe : arr(ex, "questions")) {
            JsonObject q = qe.getAsJsonObject();
            JsonArray opts = new JsonArray();
            for (JsonElement oe : arr(q, "options"))
                opts.add(obj("id", num(oe.getAsJsonObject(), "id", 0), "value", str(oe.getAsJsonObject(), "value"),
                        "picked", num(answers, str(q, "id"), -1) == num(oe.getAsJsonObject(), "id", 0)));
            qs.add(obj("id", num(q, "id", 0), "value", str(q, "value"), "options", opts));
        }
        // time_left is time minus the seconds since the attempt was created, floored at 0: time
        // 1800 with the attempt created 600 s ago gives 1200.
        long time = num(ex, "time", 1800), left = Math.max(0, time - (nowEpoch() - epoch(str(attempt, "created"))));
        return obj("id", num(attempt, "id", 0), "questions", qs, "created", str(attempt, "created"), "time", time, "time_left", left,
                "not_been_fully_display", false, "max_daily_certificates", cfg("exam", "max_daily_certificates", 3));
    }

    JsonObject attemptOf(Req r, long courseId, long attemptId) {
        JsonObject a = db.byId("exam_attempts", attemptId);
        // An attempt that is not the caller's, or belongs to another course, gets 404 as if it did
        // not exist.
        if (a == null || num(a, "user", -1) != uid(r.me()) || num(a, "course", -1) != courseId) throw fail(404, "Not found.");
        return a;
    }

    // ================================================================ social videos

    boolean visible(JsonObject v, JsonObject viewer) {
        JsonObject owner = userById(num(v, "user", -1));
        String p = str(v, "privacy", "W");
        // The owner sees every privacy setting. W is public, and F is shown only to viewers whose
        // relation to the owner is F (follow). Any other value is visible to the owner alone.
        return uid(owner) == uid(viewer) && viewer != null || p.equals("W") || p.equals("F") && "F".equals(rel(viewer, owner));
    }

    JsonObject video(long id, JsonObject viewer) {
        JsonObject v = db.byId("videos", id);
        if (v == null || !visible(v, viewer)) throw fail(404, "Not found.");
        return v;
    }

    JsonObject videoJson(JsonObject v, JsonObject viewer) {
        long id = num(v, "id", 0);
        JsonObject o = withDefaults(v.deepCopy(), obj("description", "", "thumbnail", null, "image", null, "download", false, "privacy", "W",
                "video", null, "video_720_url", null, "hls", null, "main", false, "advertised_course_slug", null, "advertised_specialization_slug", null,
                "advertise_all_courses", false, "is_advertising", false, "ads_type", null, "ads_value", null, "ads_key", null, "url", null));
        JsonObject owner = userById(num(v, "user", -1));
        o.add("user", mini(owner, viewer));
        // The raw id lists of likes and favorites are dropped from the output. Counts and the
        // viewer's liked and favorite flags replace them.
        o.remove("likes"); o.remove("favorites");
        o.addProperty("count_likes", arr(v, "likes").size());
        o.addProperty("count_favorites", arr(v, "favorites").size());
        o.addProperty("count_shares", num(v, "shares", 0));
        o.addProperty("count_comments", db.where("video_comments", c -> num(c, "video", -1) == id).size());
        o.addProperty("owner", viewer != null && uid(owner) == uid(viewer));
        o.addProperty("liked", hasId(arr(v, "likes"), uid(viewer)));
        o.addProperty("favorite", hasId(arr(v, "favorites"), uid(viewer)));
        return o;
    }

    JsonObject videoComment(JsonObject c, JsonObject viewer) {
        JsonObject author = userById(num(c, "user", -1));
        // Unlike course comments, this gives only the number of replies; the reply route lists
        // them.
        return obj("id", num(c, "id", 0), "text", str(c, "text", ""), "created", local(str(c, "created")), "owner", viewer != null && uid(author) == uid(viewer),
                "user", mini(author, viewer), "replies", db.where("video_comments", x -> num(x, "parent", -1) == num(c, "id", 0)).size(),
                "likes", arr(c, "likes").size(), "liked", hasId(arr(c, "likes"), uid(viewer)));
    }

    JsonObject videoCommentOf(long videoId, long commentId) {
        JsonObject c = db.byId("video_comments", commentId);
        // A comment id under another video's path gets 404.
        if (c == null || num(c, "video", -1) != videoId) throw fail(404, "Not found.");
        return c;
    }

    String text(Req r) {
        String t = r.in("text");
        if (t == null || t.isBlank()) throw fail(400, obj("text", List.of("This field may not be blank.")));
        return t;
    }

    /** Videos the viewer may see in lists (not hidden or blocked by the viewer, not reported by the viewer). */
    List<JsonObject> videosFor(JsonObject viewer) {
        // String.valueOf turns a null relation into "null", because Set.of(...).contains(null)
        // throws NullPointerException. Reports are matched with a -2 user default, so rows without
        // a user never match an anonymous viewer's -1.
        return db.where("videos", v -> visible(v, viewer) && !Set.of("B", "D").contains(String.valueOf(rel(viewer, userById(num(v, "user", -1)))))
                && db.first("reports", x -> num(x, "user", -2) == uid(viewer) && num(x, "video", -1) == num(v, "id", 0)) == null);
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        // Sorts the given list in place and returns it, newest created first, with ties going to
        // the higher id.
        l.sort(Comparator.comparingLong((JsonObject o) -> -epoch(str(o, "created"))).thenComparingLong(o -> -num(o, "id", 0)));
        return l;
    }

    static List<Long> csv(String s) {
        List<Long> out = new ArrayList<>();
        // Entries that are not numbers are skipped: "3, x,5" gives [3, 5], and null gives an empty
        // list.
        if (s != null) for (String p : s.split(",")) try { out.add(Long.parseLong(p.trim())); } catch (NumberFormatException e) { /* skip */ }
        return out;
    }

    long progressFor(JsonObject u, String device, long video, long seconds, boolean completed) {
        // Keeps one progress row per video and user, or per video and device id for anonymous
        // callers. A signed-in caller's device is ignored.
        JsonObject p = db.first("video_progress", x -> num(x, "video", -1) == video && (u != null ? num(x, "user", -2) == uid(u) : device.equals(str(x, "device_id"))));
        if (p == null) p = db.insert("video_progress", obj("user", u == null ? null : uid(u), "device_id", device, "video", video, "seconds", 0, "completed", false));
        // seconds only grows, and completed stays true once set, so replaying from the start or
        // reporting an unfinished view does not undo progress.
        p.addProperty("seconds", Math.max(seconds, num(p, "seconds", 0)));
        p.addProperty("completed", completed || bool(p, "completed"));
        // Points go only to a signed-in user reporting completion, and only once per video through
        // award; device progress earns nothing.
        return completed && u != null ? award(u, "video_completed", String.valueOf(video)) : 0;
    }

    // ================================================================ lotteries, trivias, search

    JsonObject lotteryJson(JsonObject l, JsonObject viewer) {
        // The lottery and each of its rewards get display defaults on a copy, and every winner's
        // user id is replaced by a user card.
        JsonObject o = withDefaults(l.deepCopy(), obj("link", "", "info", "", "start", null, "end", null, "date", null, "tier", 0));
        for (JsonElement re : arr(o, "rewards")) {
            JsonObject rw = withDefaults(re.getAsJsonObject(), obj("description", "", "image", null, "quantity", 1, "ranking", null, "medal", null));
            for (JsonElement we : arr(rw, "winners")) {
                JsonObject w = we.getAsJsonObject();
                w.add("user", mini(userById(num(w, "user", -1)), viewer));
            }
        }
        // points is the viewer's balance, null when anonymous. points_top is the first user's
        // points in ranking order, 0 when there are no users.
        o.add("points", viewer == null ? null : json(num(viewer, "points", 0)));
        o.addProperty("points_top", ranking().isEmpty() ? 0 : num(ranking().get(0), "points", 0));
        return o;
    }

    /** A trivia is over an hour after its start. */
    static boolean over(JsonObject trivia) { return epoch(str(trivia, "start_datetime")) + 3600 < nowEpoch(); }

    JsonObject triviaJson(JsonObject t, JsonObject viewer) {
        JsonObject o = withDefaults(t.deepCopy(), obj("category", null, "tips", "", "rules", "", "response_time_per_question", 10,
                "rewards", new JsonArray(), "streaming_url", null, "streaming_end_url", null));
        o.remove("enrolled");
        o.addProperty("number_of_enrolled", arr(t, "enrolled").size());
        o.addProperty("am_i_enrolled", hasId(arr(t, "enrolled"), uid(viewer)));
        return o;
    }

    static String fold(String s) {
        // Decomposes accented letters, drops the marks and lower-cases the result, so "Canción"
        // becomes "cancion".
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** Elasticsearch multi_match phrase_prefix over docs {id, fields{...}}: hit when a field has the phrase at a word start. */
    static List<JsonObject> search(List<JsonObject> docs, JsonObject body, List<String> defFields) {
        JsonObject mm = objOf(objOf(body, "query"), "multi_match");
        String q = fold(str(mm, "query", "")).trim();
        List<String> fields = new ArrayList<>();
        // Requested fields may be written as fields.name; the prefix is dropped because documents
        // keep their values under fields. If no fields are given, defFields are used.
        if (mm != null && mm.has("fields")) for (JsonElement f : arr(mm, "fields")) fields.add(f.getAsString().replaceFirst("^fields\\.", ""));
        if (fields.isEmpty()) fields = defFields;
        // A space is put before both the field value and the query, so the query must start at a
        // word start: "pyt" matches "Intro a Python" but not "Jupyter". An empty query matches
        // every document, and each document is added at most once.
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : docs) for (String f : fields)
            if ((" " + fold(str(objOf(d, "fields"), f))).contains(" " + q)) { out.add(d); break; }
        return out;
    }

    static JsonObject hits(List<JsonObject> docs, String index, int size) {
        JsonArray hs = new JsonArray();
        // Returns at most size hits but reports the full match count in total; every score is
        // fixed at 1.0.
        for (JsonObject d : docs.subList(0, Math.min(size, docs.size())))
            hs.add(obj("_index", index, "_id", str(d, "id"), "_score", 1.0, "_source", d));
        return obj("total", obj("value", docs.size(), "relation", "eq"), "max_score", docs.isEmpty() ? null : 1.0, "hits", hs);
    }

    JsonObject courseDoc(JsonObject c, String type) {
        JsonObject cat = category(num(c, "category", -1));
        JsonObject t = objOf(c, "teacher");
        // Courses and specializations share this document shape. enrolled_students counts the
        // enrollments whose field named by type ("course" or "specialization") equals this id.
        return obj("id", num(c, "id", 0), "fields", obj("name", str(c, "name"), "image", str(c, "image", ""),
                "teacher_name", t == null ? "" : (str(t, "first_name", "") + " " + str(t, "last_name", "")).trim(),
                "category", str(cat, "name", ""), "is_new", bool(c, "is_new"), "slug", str(c, "slug"), "type", type,
                "rating", str(c, "rating", "0"), "tags", str(c, "tags", ""),
                "enrolled_students", db.where("enrollments", e -> num(e, type, -1) == num(c, "id", 0)).size()));
    }

    // ================================================================ CMS pages

    JsonObject homePage(JsonObject u) {
        JsonArray sections = new JsonArray();
        sections.add(obj("id", 1, "points", 0, "type", "header", "title", "", "data", obj("user", u == null ? null :
                obj("username", str(u, "username", ""), "first_name", str(u, "first_name", ""), "last_name", str(u, "last_name", ""), "image", str(u, "image_profile", "")))));
        // The course section shows the user's most recently viewed enrolled course. With no
        // enrollment, or for an anonymous caller, it shows the first free course instead; with
        // neither, the section is left out.
        JsonObject en = u == null ? null : db.where("enrollments", e -> num(e, "user", -1) == uid(u) && e.has("course")).stream()
                .max(Comparator.comparingLong(e -> epoch(str(e, "last_viewed")))).orElse(null);
        JsonObject c = en != null ? db.byId("courses", num(en, "course", 0)) : db.first("courses", x -> bool(x, "is_free"));
        if (c != null) {
            JsonObject cj = courseJson(c, u), ej = objOf(cj, "enrollment");
            JsonObject course = obj("id", num(c, "id", 0), "name", str(c, "name"), "rating", dbl(cj, "rating", 0), "students", num(cj, "students", 0),
                    "image", str(c, "image", ""), "redirect_url", "norlaria://courses/" + str(c, "slug"), "enrollment", ej == null ? null :
                            obj("is_free", bool(c, "is_free"), "progress", dbl(objOf(ej, "modules"), "progress", 0), "state", str(ej, "state")));
            String title = en != null ? "Continúa aprendiendo" : "Empieza gratis";
            sections.add(obj("id", 2, "points", cfg("points", "lesson_completed", 0), "type", "course", "title", title,
                    "data", obj("course", course, "points", cfg("points", "lesson_completed", 0), "title", title)));
        }
        JsonArray videos = new JsonArray();
        // News lists the main videos the user may see, newest first. A video is marked is_new when
        // it was created within the last 7 days (604800 s).
        for (JsonObject v : newestFirst(db.where("videos", v -> bool(v, "main") && visible(v, u))))
            videos.add(obj("id", num(v, "id", 0), "description", str(v, "description", ""), "thumbnail_url", str(v, "thumbnail", ""),
                    "video_url", str(v, "hls", str(v, "video", "")), "url", str(v, "url", ""), "is_new", epoch(str(v, "created")) > nowEpoch() - 7 * 86400));
        sections.add(obj("id", 3, "points", cfg("points", "video_completed", 0), "type", "news", "title", "Novedades",
                "data", obj("videos", videos, "points", cfg("points", "video_completed", 0), "title", "Novedades")));
        // The trivia section appears only when some trivia starts in the future, and it shows the
        // soonest one.
        db.rows("trivias").stream().filter(t -> epoch(str(t, "start_datetime")) > nowEpoch()).min(Comparator.comparingLong(t -> epoch(str(t, "start_datetime"))))
                .ifPresent(t -> sections.add(obj("id", 4, "points", cfg("points", "trivia_enroll", 0), "type", "trivia", "title", "Próxima trivia",
                        "data", obj("trivia", obj("id", num(t, "id", 0), "name", str(t, "name"), "enrolled", arr(t, "enrolled").size(),
                                "am_enrolled", hasId(arr(t, "enrolled"), uid(u)), "start_datetime", str(t, "start_datetime")),
                                "points", cfg("points", "trivia_enroll", 0), "title", "Próxima trivia"))));
        return obj("id", 1, "name", "home", "sections", sections);
    }

    JsonObject pointsPage() {
        JsonArray rules = new JsonArray(), top = new JsonArray();
        for (JsonObject r : db.rows("rules")) rules.add(obj("points", num(r, "points", 0), "description", str(r, "text", "")));
        // raffle_id and raffle_name come from the first active lottery (state A); with none they
        // are 0 and "".
        JsonObject lot = db.rows("lotteries").stream().filter(l -> "A".equals(str(l, "state"))).findFirst().orElse(null);
        // Takes the top five users in ranking order.
        for (JsonObject u : ranking().subList(0, Math.min(5, ranking().size())))
            top.add(obj("raffle_id", num(lot, "id", 0), "first_name", str(u, "first_name", ""), "last_name", str(u, "last_name", ""),
                    "photo_url", str(u, "image_profile"), "raffle_name", str(lot, "name", ""), "points", num(u, "points", 0)));
        // total_winners counts the winners across every reward of the finished lotteries (state
        // F).
        long winners = db.rows("lotteries").stream().filter(l -> "F".equals(str(l, "state")))
                .flatMap(l -> arr(l, "rewards").asList().stream()).mapToLong(rw -> arr(rw.getAsJsonObject(), "winners").size()).sum();
        return obj("id", 2, "app", "android", "name", "points", "active", true, "position", 1, "sections", List.of(
                obj("id", 1, "type", "rules", "active", true, "content", obj("total_winners", winners, "rules", rules, "top_users", new JsonArray())),
                obj("id", 2, "type", "top_users", "active", true, "content", obj("total_winners", winners, "rules", new JsonArray(), "top_users", top))));
    }

    JsonObject planJson(JsonObject p) {
        // Fills display defaults for keys the plan row lacks, on a copy.
        return withDefaults(p.deepCopy(), obj("recommended", false, "promo", false, "duration", 1, "welcome_points", 0, "points_multiplier", 1,
                "tier", 1, "free_message", "", "people_coverage", 1));
    }

    List<JsonObject> members(long companyId) {
        if (db.byId("companies", companyId) == null) throw fail(404, "Not found.");
        // Returns the members in ranking order, so index + 1 is the rank within the company. An
        // unknown company gets 404.
        return ranking().stream().filter(u -> companyIds(u).contains(companyId)).toList();
    }

    JsonArray b2bRow(JsonObject u, int position) {
        long secs = 0, certified = 0;
        for (JsonObject e : db.where("enrollments", e -> num(e, "user", -1) == uid(u) && e.has("course"))) {
            secs += num(progress(e, db.byId("courses", num(e, "course", 0))), "seconds_done", 0);
            certified += objOf(e, "certificate") != null ? 1 : 0;
        }
        // The columns follow the headers of the company ranking route, and ranking/me reads them
        // by index. training_hours is completed seconds converted to hours with one decimal: 5400
        // s gives round(15.0) / 10 = 1.5.
        return (JsonArray) json(List.of(position, (str(u, "first_name", "") + " " + str(u, "last_name", "")).trim(), str(u, "email", ""),
                str(u, "area", ""), str(u, "country", ""), num(u, "points", 0), Math.round(secs / 360.0) / 10.0, num(u, "trivias_won", 0), certified, uid(u)));
    }

    // ================================================================ route table

    private void routes() {
        // ---------------- auth
        on("POST", "auth/request_token/", PUBLIC, r -> {
            String email = r.in("email"), pw = r.in("password");
            // The email is matched after trimming and ignoring case, and the password is compared
            // with the stored one as is. Every mismatch gets the same 401.
            JsonObject u = email == null ? null : db.first("users", x -> email.trim().equalsIgnoreCase(str(x, "email")));
            if (u == null || pw == null || !pw.equals(str(u, "password"))) throw fail(401, "Unable to log in with provided credentials.");
            return auth(u);
        });
        on("POST", "auth/login/facebook/", PUBLIC, r -> {
            String t = r.in("access_token");
            // A Facebook token counts only when it appears in the facebook_tokens rows and is
            // linked to an existing user.
            JsonObject fb = t == null ? null : db.first("facebook_tokens", x -> t.equals(str(x, "access_token")));
            JsonObject u = fb == null ? null : userById(num(fb, "user", -1));
            if (u == null) throw fail(401, "Invalid Facebook access token.");
            return auth(u);
        });
        on("POST", "user/create/", PUBLIC, r -> {
            String email = r.in("email"), pw = r.in("password");
            // Checks run in order: email shape, email already used (ignoring case), then a
            // password of at least 6 characters.
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, obj("non_field_errors", List.of("Enter a valid email address.")));
            if (db.first("users", x -> email.trim().equalsIgnoreCase(str(x, "email"))) != null)
                throw fail(400, obj("email", List.of("user with this email already exists.")));
            if (pw == null || pw.length() < 6) throw fail(400, obj("password", List.of("Ensure this field has at least 6 characters.")));
            // New users start with no username, 0 points, tier 0, and empty relations and
            // companies; the role defaults to student.
            JsonObject u = db.insert("users", obj("email", email.trim(), "password", pw, "role", r.in("role") == null ? "student" : r.in("role"),
                    "origin", r.in("origin"), "first_name", "", "last_name", "", "username", null, "onboard", false, "points", 0, "tier", 0,
                    "relations", new JsonObject(), "companies", new JsonArray(), "verified_profile", false));
            r.status = 201;
            return auth(u);
        });
        on("POST", "auth/request_change_password/", PUBLIC, r -> {
            String email = r.in("email");
            JsonObject u = email == null ? null : db.first("users", x -> email.trim().equalsIgnoreCase(str(x, "email")));
            if (u == null) throw fail(404, "No user with this email.");
            JsonObject reset = db.insert("password_resets", obj("user", uid(u), "token", UUID.randomUUID().toString().replace("-", "").substring(0, 8)));
            // No mail is sent. The 8-character reset token is printed to standard output, where a
            // tester can read it.
            System.out.println("Password reset token for " + str(u, "email") + ": " + str(reset, "token"));
            return obj("detail", "Password reset e-mail has been sent.", "email", str(u, "email"));
        });
        on("POST", "auth/request_change_password/change/", PUBLIC, r -> {
            String t = r.in("token"), pw = r.in("password");
            JsonObject reset = t == null ? null : db.first("password_resets", x -> t.equals(str(x, "token")));
            if (reset == null) throw fail(400, obj("token", List.of("Invalid or expired token.")));
            // Without a password, the call only checks the token and answers {"valid": true},
            // leaving the token usable.
            if (pw == null) return obj("valid", true);
            if (pw.length() < 6) throw fail(400, obj("password", List.of("Ensure this field has at least 6 characters.")));
            userById(num(reset, "user", -1)).addProperty("password", pw);
            // The reset row is removed by identity, so each token works only once.
            db.remove("password_resets", x -> x == reset);
            return obj("detail", "Password has been changed.");
        });
        on("PUT", "auth/change_password/", AUTH, r -> {
            JsonObject u = r.me();
            // The stored password must equal old_password exactly; otherwise the call gets 400.
            if (!str(u, "password", "").equals(r.in("old_password"))) throw fail(400, obj("old_password", List.of("Wrong password.")));
            if (r.in("password") == null || r.in("password").length() < 6) throw fail(400, obj("password", List.of("Ensure this field has at least 6 characters.")));
            u.addProperty("password", r.in("password"));
            return obj("detail", "Password updated.");
        });
        // ---------------- user
        on("GET", "user/me/", AUTH, r -> userFull(r.me()));
        on("PUT", "user/me/", AUTH, r -> {
            JsonObject u = r.me();
            // The username is checked before any field is written, so a taken name leaves the
            // profile unchanged.
            if (r.in.has("username")) checkUsername(r.in("username"), u);
            for (String k : List.of("country", "phone_number", "gender", "username", "description", "preferences", "id_preferences",
                    "categories", "id_categories", "first_name", "last_name", "image_profile", "birthday", "language"))
                if (r.in.has(k)) u.addProperty(k, r.in(k));
            return userFull(u);
        });
        on("POST", "user/onboard/", AUTH, r -> {
            JsonObject u = r.me();
            if (r.in.has("username")) checkUsername(r.in("username"), u);
            for (String k : List.of("first_name", "last_name", "username", "birthday", "gender", "country", "language", "preferences",
                    "id_preferences", "categories", "id_categories")) if (r.in.has(k)) u.addProperty(k, r.in(k));
            // Onboarding accepts phone and stores it as phone_number. It answers with the same
            // auth payload (token, user, tier) as login.
            if (r.in.has("phone")) u.addProperty("phone_number", r.in("phone"));
            u.addProperty("onboard", true);
            return auth(u);
        });
        on("POST", "user/validate-username/", AUTH, r -> { checkUsername(r.in("username"), r.me()); return obj("username", r.in("username"), "valid", true); });
        on("POST", "devices/", AUTH, r -> {
            String reg = r.in("registration_id"), dev = r.in("device_id");
            if (reg == null || reg.isBlank()) throw fail(400, obj("registration_id", List.of("This field is required.")));
            // An existing device matches by registration id, or by device id when that row belongs
            // to this caller. Otherwise a new row is created and the status is 201.
            JsonObject d = db.first("devices", x -> reg.equals(str(x, "registration_id")) || dev != null && dev.equals(str(x, "device_id")) && num(x, "user", -1) == uid(r.me()));
            if (d == null) { d = db.insert("devices", obj("date_created", now())); r.status = 201; }
            d.addProperty("user", uid(r.me())); d.addProperty("registration_id", reg); d.addProperty("device_id", dev == null ? "" : dev);
            d.addProperty("type", r.in("type") == null ? "android" : r.in("type")); d.addProperty("active", "true");
            d.addProperty("name", str(r.me(), "username", "device") + "-" + str(d, "type"));
            // The response is a copy of the row without the user field.
            JsonObject out = d.deepCopy(); out.remove("user"); out.remove("created");
            return out;
        });
        on("GET", "countries/lookup/", PUBLIC, r -> {
            // The country code comes from ?code=, else the X-Country header, else settings
            // default_country (PE). An unknown code also falls back to the default country.
            String code = r.q("code") != null ? r.q("code") : r.ex.getRequestHeaders().getFirst("X-Country");
            String want = code == null ? str(db.settings, "default_country", "PE") : code;
            JsonObject c = db.first("countries", x -> want.equalsIgnoreCase(str(x, "code")));
            return c != null ? c : db.first("countries", x -> str(db.settings, "default_country", "PE").equals(str(x, "code")));
        });
        on("POST", "support/problem/", AUTH, r -> {
            if (r.in("description") == null || r.in("description").isBlank()) throw fail(400, obj("description", List.of("This field may not be blank.")));
            r.status = 201;
            return db.insert("problems", obj("user", uid(r.me()), "description", r.in("description"), "tester", bool(r.in, "tester")));
        });
        on("GET", "media/" + ID + "(/.*)?", PUBLIC, r -> {
            // Anything after the id is ignored, so the file name parseMultipart puts in the URL
            // does not affect the lookup.
            byte[] b = db.media.get(r.id(1));
            if (b == null) throw fail(404, "Not found.");
            return new Raw(b, db.mediaType.get(r.id(1)));
        });
        on("GET", "certificates/" + SEG + "/", PUBLIC, r -> {
            // Looks up a certificate by its cid across all enrollments, with no caller needed.
            JsonObject en = db.first("enrollments", e -> r.g[1].equals(str(objOf(e, "certificate"), "cid")));
            if (en == null) throw fail(404, "Not found.");
            JsonObject u = userById(num(en, "user", -1));
            return obj("cid", r.g[1], "course", str(db.byId("courses", num(en, "course", 0)), "name"),
                    "student", (str(u, "first_name", "") + " " + str(u, "last_name", "")).trim(), "issued", str(objOf(en, "certificate"), "issued"));
        });
        // ---------------- categories and catalogue
        on("GET", "social/category/list/", PUBLIC, r -> db.table("social_categories"));
        // Leaves out categories that are B2B only, meaning is_b2b without is_b2c.
        on("GET", "courses/categories/lite/", PUBLIC, r -> json(db.rows("categories").stream()
                .filter(c -> !bool(c, "is_b2b") || bool(c, "is_b2c")).map(c -> obj("id", num(c, "id", 0), "name", str(c, "name"), "slug", str(c, "slug"))).toList()));
        // B2B categories appear only when include_b2b=true is passed.
        on("GET", "courses/categories/", OPT, r -> json(db.rows("categories").stream()
                .filter(c -> "true".equals(r.q("include_b2b")) || !bool(c, "is_b2b")).map(c -> category(num(c, "id", 0))).toList()));
        // Lists only categories that have at least one specialization.
        on("GET", "specialization/categories/", OPT, r -> json(db.rows("categories").stream()
                .filter(c -> db.first("specializations", s -> num(s, "category", -1) == num(c, "id", 0)) != null).map(c -> category(num(c, "id", 0))).toList()));
        on("GET", "courses/", OPT, r -> {
            // An unknown category_slug gives an empty list rather than every course, because cat
            // is then null. only_free=true keeps only free courses.
            JsonObject cat = r.q("category_slug") == null ? null : db.first("categories", c -> r.q("category_slug").equals(str(c, "slug")));
            List<JsonObject> cs = db.where("courses", c -> (r.q("category_slug") == null || cat != null && num(c, "category", -1) == num(cat, "id", 0))
                    && (!"true".equals(r.q("only_free")) || bool(c, "is_free")));
            return page(r, cs, pageSize(), c -> courseJson(c, r.user));
        });
        on("GET", CC + "/specializations/", OPT, r -> {
            JsonObject cat = r.q("category_slug") == null ? null : db.first("categories", c -> r.q("category_slug").equals(str(c, "slug")));
            List<JsonObject> ss = db.where("specializations", s -> r.q("category_slug") == null || cat != null && num(s, "category", -1) == num(cat, "id", 0));
            return page(r, ss, pageSize(), s -> specJson(s, r.user, false));
        });
        // ---------------- student dashboard, courses, specializations
        on("GET", CC + "/students/new-dashboard/courses/", AUTH, r ->
                page(r, myEnrollments(r, "course"), pageSize(), e -> courseJson(db.byId("courses", num(e, "course", 0)), r.user)));
        on("GET", CC + "/students/new-dashboard/courses/last-viewed/", AUTH, r -> {
            List<JsonObject> es = myEnrollments(r, "course");
            // Answers 404 when the caller has no course enrollment. Otherwise it returns the first
            // row of myEnrollments, the most recently viewed one.
            if (es.isEmpty()) throw fail(404, "Not found.");
            return courseJson(db.byId("courses", num(es.get(0), "course", 0)), r.user);
        });
        on("GET", CC + "/students/new-dashboard/specializations/", AUTH, r -> {
            JsonObject p = page(r, myEnrollments(r, "specialization"), pageSize(), e -> specJson(db.byId("specializations", num(e, "specialization", 0)), r.user, false));
            // The same page array is also exposed under the name specializations.
            p.add("specializations", p.get("results"));
            return p;
        });
        on("GET", CC + "/students/new-dashboard/specializations/last-viewed/", AUTH, r -> {
            List<JsonObject> es = myEnrollments(r, "specialization");
            if (es.isEmpty()) throw fail(404, "Not found.");
            return specJson(db.byId("specializations", num(es.get(0), "specialization", 0)), r.user, false);
        });
        // g[1] is the country code, so the course id is g[2].
        on("GET", CC + "/courses/detail/" + ID + "/", OPT, r -> courseJson(course(r.g[2]), r.user));
        on("GET", CC + "/courses/" + ID + "/related/", OPT, r -> {
            JsonObject c = course(r.g[2]);
            // A course is related when its id is listed in this course's related ids or it shares
            // this course's category, and the course itself is never included. The -2 and -1
            // defaults keep two uncategorized courses from counting as related.
            List<JsonObject> rel = db.where("courses", x -> x != c && (hasId(arr(c, "related"), num(x, "id", 0)) || num(x, "category", -1) == num(c, "category", -2)));
            return obj("related_courses", json(rel.stream().map(x -> courseJson(x, r.user)).toList()));
        });
        // Shows five per page here, while the route without a country code uses ten.
        on("GET", CC + "/courses/" + SEG + "/reviews/", OPT, r -> page(r, newestFirst(db.where("reviews",
                x -> num(x, "course", -1) == num(course(r.g[2]), "id", 0))), 5, x -> review(x, r.user)));
        on("GET", CC + "/courses/" + SEG + "/", OPT, r -> courseJson(course(r.g[2]), r.user));
        on("GET", CC + "/specialization/" + SEG + "/reviews/", OPT, r -> {
            JsonArray cs = arr(spec(r.g[2]), "courses");
            // Covers the rows for every course listed in the specialization.
            return page(r, newestFirst(db.where("reviews", x -> hasId(cs, num(x, "course", -1)))), 5, x -> review(x, r.user));
        });
        on("GET", CC + "/specialization/" + SEG + "/", OPT, r -> specJson(spec(r.g[2]), r.user, true));
        on("POST", CC + "/courses/" + ID + "/module/" + ID + "/lesson/" + ID + "/status/", AUTH, r -> {
            JsonObject u = r.me(), c = course(r.g[2]);
            // g[2] is the course, g[3] the module and g[4] the lesson. The lesson must belong to
            // that module of that course, or the call gets 404.
            JsonObject l = lessons(c).stream().filter(x -> num(x, "id", 0) == r.id(4) && num(x, "module", 0) == r.id(3)).findFirst().orElseThrow(() -> fail(404, "Not found."));
            JsonObject en = enrollment(u, "course", num(c, "id", 0));
            // A first progress report enrolls the caller when canEnroll allows it.
            if (en == null && canEnroll(u, c)) en = enroll(u, "course", num(c, "id", 0), false);
            // When the caller is not enrolled or the enrollment is inactive, the route answers 200
            // with success false rather than an error.
            if (en == null || !bool(en, "active")) return obj("success", false);
            // The completion flag is read from complete, then completed, then status. No flag,
            // true, or C (in any case) counts as complete; any other value only moves the current
            // lesson.
            String flag = r.in.has("complete") ? r.in("complete") : r.in.has("completed") ? r.in("completed") : r.in("status");
            boolean complete = flag == null || flag.equalsIgnoreCase("true") || flag.equalsIgnoreCase("C");
            en.addProperty("current_lesson", num(l, "id", 0));
            en.addProperty("last_viewed", now());
            long pts = 0;
            // Points are given only when setId returns true while adding the lesson to
            // completed_lessons, and award adds them once per lesson.
            if (complete && setId(arr(en, "completed_lessons"), num(l, "id", 0), true)) pts = award(u, "lesson_completed", String.valueOf(num(l, "id", 0)));
            JsonObject p = progress(en, c);
            return obj("success", true, "completed", complete, "points", pts, "state", state(en, c), "progress", dbl(p, "progress", 0));
        });
        on("POST", "courses/" + ID + "/enroll/", AUTH, r -> {
            JsonObject u = r.me(), c = course(r.g[1]);
            // Answers 403 unless canEnroll allows the caller.
            if (!canEnroll(u, c)) throw fail(403, "You need a subscription or a purchase to enroll in this course.");
            JsonObject en = enroll(u, "course", r.id(1), false);
            // The status is 201 even when an existing enrollment was only reactivated.
            r.status = 201;
            return obj("success", true, "enrollment", enrollmentJson(en, c, u));
        });
        on("POST", "specialization/" + ID + "/enroll/", AUTH, r -> {
            JsonObject u = r.me(), s = spec(r.g[1]);
            // Specialization purchases are stored as the negated id, so course 5 and
            // specialization 5 never clash in purchases.
            boolean ok = tier(u) > 0 || hasId(arr(u, "purchases"), -num(s, "id", 0)) || bool(s, "is_free");
            if (!ok) throw fail(403, "You need a subscription or a purchase to enroll in this specialization.");
            enroll(u, "specialization", r.id(1), false);
            // Also enrolls the caller in each listed course, so those courses show on the course
            // dashboard.
            for (JsonElement ce : arr(s, "courses")) enroll(u, "course", idOf(ce), false);
            r.status = 201;
            return obj("success", true, "enrollment", objOf(specJson(s, u, false), "enrollment"));
        });
        // ---------------- course comments and reviews
        on("GET", "courses/" + ID + "/comments/", AUTH, r -> page(r, newestFirst(db.where("course_comments",
                x -> num(x, "course", -1) == num(course(r.g[1]), "id", 0) && !x.has("parent"))), 10, x -> courseComment(x, r.user)));
        on("POST", "courses/" + ID + "/comments/", AUTH, r -> {
            // course() is called only so that an unknown course gets 404.
            course(r.g[1]);
            r.status = 201;
            return courseComment(db.insert("course_comments", obj("course", r.id(1), "user", uid(r.me()), "text", text(r),
                    "is_question", bool(r.in, "is_question"), "likes", new JsonArray())), r.user);
        });
        on("POST", "courses/" + ID + "/comments/" + ID + "/", AUTH, r -> {
            JsonObject parent = db.byId("course_comments", r.id(2));
            // The parent comment must belong to the course in the path.
            if (parent == null || num(parent, "course", -1) != r.id(1)) throw fail(404, "Not found.");
            JsonObject c = db.insert("course_comments", obj("course", r.id(1), "user", uid(r.me()), "text", text(r), "parent", r.id(2), "likes", new JsonArray()));
            // Notifies the parent comment's author, unless the caller is that author.
            notify(userById(num(parent, "user", -1)), r.me(), "R", "C", r.id(2), "C", r.id(1), "respondió tu comentario");
            r.status = 201;
            return courseComment(c, r.user);
        });
        on("GET", "courses/" + ID + "/reviews/", OPT, r -> page(r, newestFirst(db.where("reviews",
                x -> num(x, "course", -1) == num(course(r.g[1]), "id", 0))), 10, x -> review(x, r.user)));
        // ---------------- exams
        on("PUT", "courses/" + ID + "/exam/take/", AUTH, r -> {
            JsonObject u = r.me(), c = course(r.g[1]), ex = exam(r.id(1)), en = enrollment(u, "course", r.id(1));
            if (ex == null || en == null) throw fail(404, "Not found.");
            // An unfinished attempt is resumed while its time lasts, answering 200 with the same
            // questions and picks.
            JsonObject open = attempts(u, r.id(1), false).stream().filter(a -> !bool(a, "finished")).findFirst().orElse(null);
            if (open != null && num(examTake(open, ex), "time_left", 0) > 0) return examTake(open, ex);
            // A timed-out attempt is closed without a score. From then on it counts as a finished,
            // unapproved attempt against the limit.
            if (open != null) open.addProperty("finished", true);
            JsonObject p = progress(en, c);
            // The viewing check works in integers: seconds_done * 100 < min_viewed_percent *
            // seconds_total. With 1000 s in total, 750 s done and 80 percent required, 75000 <
            // 80000, so the exam is refused.
            if (num(p, "seconds_done", 0) * 100 < cfg("exam", "min_viewed_percent", 80) * num(p, "seconds_total", 0))
                throw fail(400, obj("errors", obj("not_been_fully_displayed", List.of("You have watched less than the required share of the course."))));
            // Counts the user's enrollments whose certificate was issued within the last 24 hours
            // and compares that count with the daily limit.
            long today = db.where("enrollments", e -> num(e, "user", -1) == uid(u) && epoch(str(objOf(e, "certificate"), "issued")) > nowEpoch() - 86400).size();
            if (today >= cfg("exam", "max_daily_certificates", 3))
                throw fail(400, obj("errors", obj("max_daily_certificates", List.of("Daily certificate limit reached."))));
            if (objOf(en, "certificate") != null) throw fail(400, "Exam already approved.");
            // Finished attempts, timed-out ones included, are compared with allowedAttempts.
            if (attempts(u, r.id(1), true).size() >= allowedAttempts(en)) throw fail(400, "No attempts left.");
            r.status = 201;
            return examTake(db.insert("exam_attempts", obj("user", uid(u), "course", r.id(1), "exam", num(ex, "id", 0), "answers", new JsonObject(), "finished", false)), ex);
        });
        on("POST", "courses/" + ID + "/exam/" + ID + "/answer/", AUTH, r -> {
            JsonObject a = attemptOf(r, r.id(1), r.id(2)), ex = db.byId("exams", num(a, "exam", -1));
            if (bool(a, "finished")) throw fail(400, "Exam already finished.");
            // The option id may arrive as option_id, option, id or answer, and the first one
            // present wins; -1 when none is sent.
            long opt = num(r.in, "option_id", num(r.in, "option", num(r.in, "id", num(r.in, "answer", -1))));
            // The question is found by searching for the one that owns the option, so the client
            // sends only the option. A new pick replaces the earlier one for that question, and
            // answered counts distinct questions.
            for (JsonElement qe : arr(ex, "questions")) for (JsonElement oe : arr(qe.getAsJsonObject(), "options"))
                if (num(oe.getAsJsonObject(), "id", 0) == opt) {
                    objOf(a, "answers").addProperty(str(qe.getAsJsonObject(), "id"), opt);
                    return obj("question_id", num(qe.getAsJsonObject(), "id", 0), "option_id", opt, "answered", objOf(a, "answers").size());
                }
            throw fail(400, obj("option_id", List.of("Invalid option.")));
        });
        on("POST", "courses/" + ID + "/exam/" + ID + "/save/", AUTH, r -> {
            JsonObject u = r.me(), a = attemptOf(r, r.id(1), r.id(2)), ex = db.byId("exams", num(a, "exam", -1));
            // Scoring runs only once; saving an attempt that is already finished just returns the
            // stored score.
            if (!bool(a, "finished")) {
                long ok = 0, total = arr(ex, "questions").size();
                for (JsonElement qe : arr(ex, "questions"))
                    ok += num(objOf(a, "answers"), str(qe.getAsJsonObject(), "id"), -1) == num(qe.getAsJsonObject(), "answer", -2) ? 1 : 0;
                // The score is the percent correct with one decimal: 7 of 9 gives round(777.8) /
                // 10 = 77.8. An exam with no questions scores 0.
                double score = total == 0 ? 0 : Math.round(ok * 1000.0 / total) / 10.0;
                a.addProperty("finished", true); a.addProperty("score", score); a.addProperty("correct", ok);
                // The attempt is approved when its score is at least the exam's score_minimum, 70
                // by default.
                a.addProperty("approved", score >= dbl(ex, "score_minimum", 70));
                if (bool(a, "approved")) {
                    // The certificate id joins the course, user and attempt ids, as in NRL-4-7-12.
                    // Its viewer URL points at the certificates route.
                    String cid = "NRL-" + r.id(1) + "-" + uid(u) + "-" + num(a, "id", 0);
                    enrollment(u, "course", r.id(1)).add("certificate", obj("cid", cid, "viewer", r.base() + "certificates/" + cid + "/", "issued", now()));
                    award(u, "exam_approved", String.valueOf(r.id(1)));
                }
            }
            return obj("id", num(a, "id", 0), "score", dbl(a, "score", 0), "correct", num(a, "correct", 0), "is_approved", bool(a, "approved"));
        });
        on("POST", "courses/" + ID + "/exam/" + ID + "/detail/", AUTH, r -> {
            JsonObject a = attemptOf(r, r.id(1), r.id(2)), ex = db.byId("exams", num(a, "exam", -1));
            // Only a finished attempt can be inspected; an unfinished one gets 400.
            if (!bool(a, "finished")) throw fail(400, "Exam not finished.");
            JsonArray answers = new JsonArray();
            for (JsonElement qe : arr(ex, "questions")) {
                JsonObject q = qe.getAsJsonObject();
                long given = num(objOf(a, "answers"), str(q, "id"), -1), right = num(q, "answer", -2);
                String gv = "", rv = "";
                for (JsonElement oe : arr(q, "options")) {
                    if (num(oe.getAsJsonObject(), "id", 0) == given) gv = str(oe.getAsJsonObject(), "value");
                    if (num(oe.getAsJsonObject(), "id", 0) == right) rv = str(oe.getAsJsonObject(), "value");
                }
                answers.add(obj("question_id", num(q, "id", 0), "question", str(q, "value"), "is_correct", given == right, "answer_given", gv, "correct_answer", rv));
            }
            // The certificate link is given only for an approved attempt whose enrollment holds a
            // certificate; otherwise it is "".
            JsonObject cert = objOf(enrollment(r.me(), "course", r.id(1)), "certificate");
            return obj("is_approved", bool(a, "approved"), "score", dbl(a, "score", 0), "answers", answers,
                    "certificate", bool(a, "approved") && cert != null ? str(cert, "viewer") : "");
        });
        // ---------------- teachers
        on("GET", "teachers/courses/", AUTH, r -> json(db.where("courses", c -> num(c, "teacher_user", -1) == uid(r.me())).stream()
                .map(c -> { JsonObject cat = category(num(c, "category", -1));
                    return obj("id", num(c, "id", 0), "name", str(c, "name"), "slug", str(c, "slug"),
                            "category", cat == null ? null : obj("id", num(cat, "id", 0), "name", str(cat, "name"), "slug", str(cat, "slug"))); }).toList()));
        // A specialization is listed when any of its courses has the caller as teacher_user.
        on("GET", "teachers/specializations/", AUTH, r -> json(db.where("specializations", s -> arr(s, "courses").asList().stream()
                .anyMatch(ce -> num(db.byId("courses", idOf(ce)), "teacher_user", -1) == uid(r.me())))
                .stream().map(s -> obj("id", num(s, "id", 0), "name", str(s, "name"), "slug", str(s, "slug"))).toList()));
        // ---------------- social: feed, videos, likes, comments
        on("GET", "social/user/feed/wip/take3/", OPT, r -> {
            // category_ids and exclude_video_ids are comma-separated lists. When categories are
            // given, a video must carry at least one of them.
            List<Long> cats = csv(r.q("category_ids")), excl = csv(r.q("exclude_video_ids"));
            String dev = r.q("device_id");
            List<JsonObject> vs = newestFirst(videosFor(r.user)).stream().filter(v -> !bool(v, "is_advertising") && !excl.contains(num(v, "id", 0))
                    && (cats.isEmpty() || cats.stream().anyMatch(c -> hasId(arr(v, "categories"), c)))).toList();
            // A video counts as seen when it has a completed progress row for the caller, or for
            // device_id when the caller is anonymous. An anonymous call without device_id treats
            // nothing as seen.
            Function<JsonObject, Boolean> seen = v -> db.first("video_progress", p -> num(p, "video", -1) == num(v, "id", 0) && bool(p, "completed")
                    && (r.user != null ? num(p, "user", -2) == uid(r.user) : dev != null && dev.equals(str(p, "device_id")))) != null;
            // Unseen videos come first, then seen ones, and each part keeps the newest-first
            // order.
            List<JsonObject> sorted = new ArrayList<>(vs.stream().filter(v -> !seen.apply(v)).toList());
            sorted.addAll(vs.stream().filter(seen::apply).toList());
            // Returns a plain array, not a page: at most limit videos (default 20) and no offset.
            return json(sorted.stream().limit(r.qi("limit", 20)).map(v -> videoJson(v, r.user)).toList());
        });
        // Returns the visible advertising videos along with settings ads.start and ads.period,
        // defaults 3 and 5.
        on("GET", "social/user/advertising/", OPT, r -> obj("data", json(videosFor(r.user).stream().filter(v -> bool(v, "is_advertising")).map(v -> videoJson(v, r.user)).toList()),
                "start", cfg("ads", "start", 3), "period", cfg("ads", "period", 5)));
        on("POST", "social/video/", AUTH, r -> {
            // video is required. A multipart upload has already turned the file part into its
            // media URL by the time this check runs.
            if (r.in("video") == null) throw fail(400, obj("video", List.of("No file was submitted.")));
            JsonObject u = r.me();
            JsonObject c = r.in("advertised_course_id") == null ? null : db.byId("courses", num(r.in, "advertised_course_id", -1));
            JsonObject s = r.in("advertised_specialization_id") == null ? null : db.byId("specializations", num(r.in, "advertised_specialization_id", -1));
            // An advertised course must have the caller as its teacher_user.
            if (c != null && num(c, "teacher_user", -1) != uid(u)) throw fail(400, obj("advertised_course_id", List.of("You can only advertise your own courses.")));
            JsonObject v = db.insert("videos", obj("user", uid(u), "description", r.in("description") == null ? "" : r.in("description"),
                    "thumbnail", r.in("image"), "image", r.in("image"), "video", r.in("video"), "video_720_url", r.in("video"), "hls", null,
                    "privacy", r.in("privacy") == null ? "W" : r.in("privacy"), "download", bool(r.in, "download"), "categories", json(csv(r.in("id_categories"))),
                    "advertised_course_slug", str(c, "slug"), "advertised_specialization_slug", str(s, "slug"), "advertise_all_courses", bool(r.in, "advertise_all_courses"),
                    "likes", new JsonArray(), "favorites", new JsonArray(), "shares", 0, "main", false, "is_advertising", false));
            r.status = 201;
            return videoJson(v, u);
        });
        on("GET", "social/video/" + ID + "/", OPT, r -> videoJson(video(r.id(1), r.user), r.user));
        on("POST", "social/like/", AUTH, r -> {
            JsonObject u = r.me();
            // liked in the body sets or clears the like. With comment_id the like applies to that
            // comment; otherwise it applies to the video_id video, which must be visible to the
            // caller.
            boolean on = bool(r.in, "liked");
            if (r.in.has("comment_id")) {
                JsonObject c = db.byId("video_comments", num(r.in, "comment_id", -1));
                if (c == null) throw fail(404, "Not found.");
                // The comment's author is notified only when the like is newly added.
                if (setId(arr(c, "likes"), uid(u), on) && on)
                    notify(userById(num(c, "user", -1)), u, "L", "C", num(c, "id", 0), "V", num(c, "video", 0), "le dio me gusta a tu comentario");
                return obj("comment_id", num(c, "id", 0), "liked", on, "likes", arr(c, "likes").size());
            }
            JsonObject v = video(num(r.in, "video_id", -1), u);
            boolean changed = setId(arr(v, "likes"), uid(u), on);
            if (changed && on) notify(userById(num(v, "user", -1)), u, "L", "V", num(v, "id", 0), "V", num(v, "id", 0), "le dio me gusta a tu video");
            // registered tells whether the set of likes changed. Points come once per video
            // through award, and only when a like was newly added.
            return obj("registered", changed, "points", on && changed ? award(u, "video_like", String.valueOf(num(v, "id", 0))) : 0, "count_likes", arr(v, "likes").size());
        });
        on("POST", "social/favorite/", AUTH, r -> {
            JsonObject v = video(num(r.in, "video_id", -1), r.me());
            setId(arr(v, "favorites"), uid(r.user), bool(r.in, "favorite"));
            return obj("video_id", num(v, "id", 0), "favorite", bool(r.in, "favorite"), "count_favorites", arr(v, "favorites").size());
        });
        on("POST", "social/share/", AUTH, r -> {
            JsonObject v = video(num(r.in, "video_id", -1), r.me());
            // share defaults to 1. A value of 0 or less returns the current count without adding a
            // share.
            if (num(r.in, "share", 1) > 0) {
                v.addProperty("shares", num(v, "shares", 0) + 1);
                notify(userById(num(v, "user", -1)), r.user, "S", "V", num(v, "id", 0), "V", num(v, "id", 0), "compartió tu video");
            }
            return obj("video_id", num(v, "id", 0), "count_shares", num(v, "shares", 0));
        });
        on("GET", "social/video/" + ID + "/comments/list/", AUTH, r -> {
            video(r.id(1), r.user);
            // Lists only top-level comments, newest first, five per page. Replies come from the
            // reply route, oldest first, three per page.
            return page(r, newestFirst(db.where("video_comments", c -> num(c, "video", -1) == r.id(1) && !c.has("parent"))), 5, c -> videoComment(c, r.user));
        });
        on("GET", "social/video/" + ID + "/comments/" + ID + "/reply/", AUTH, r -> {
            videoCommentOf(r.id(1), r.id(2));
            List<JsonObject> rs = db.where("video_comments", c -> num(c, "parent", -1) == r.id(2));
            rs.sort(Comparator.comparingLong(c -> num(c, "id", 0)));
            return page(r, rs, 3, c -> videoComment(c, r.user));
        });
        on("POST", "social/video/" + ID + "/comments/", AUTH, r -> {
            JsonObject v = video(r.id(1), r.me());
            JsonObject c = db.insert("video_comments", obj("video", r.id(1), "user", uid(r.user), "text", text(r), "likes", new JsonArray()));
            // Notifies the video's owner, unless the caller is the owner.
            notify(userById(num(v, "user", -1)), r.user, "C", "V", r.id(1), "V", r.id(1), "comentó tu video");
            r.status = 201;
            return videoComment(c, r.user);
        });
        on("POST", "social/video/" + ID + "/comments/" + ID + "/", AUTH, r -> {
            JsonObject parent = videoCommentOf(r.id(1), r.id(2));
            JsonObject c = db.insert("video_comments", obj("video", r.id(1), "user", uid(r.me()), "text", text(r), "parent", r.id(2), "likes", new JsonArray()));
            notify(userById(num(parent, "user", -1)), r.user, "R", "C", r.id(2), "V", r.id(1), "respondió tu comentario");
            r.status = 201;
            return videoComment(c, r.user);
        });
        on("PUT", "social/video/" + ID + "/comments/" + ID + "/", AUTH, r -> {
            JsonObject c = videoCommentOf(r.id(1), r.id(2));
            // Only the comment's author may edit it.
            if (num(c, "user", -1) != uid(r.me())) throw fail(403, "You do not have permission to perform this action.");
            c.addProperty("text", text(r));
            return videoComment(c, r.user);
        });
        on("DELETE", "social/video/" + ID + "/comments/" + ID + "/", AUTH, r -> {
            JsonObject c = videoCommentOf(r.id(1), r.id(2)), v = db.byId("videos", r.id(1));
            // The comment's author or the video's owner may delete it.
            if (num(c, "user", -1) != uid(r.me()) && num(v, "user", -1) != uid(r.me())) throw fail(403, "You do not have permission to perform this action.");
            // Removes the comment together with its direct replies.
            db.remove("video_comments", x -> x == c || num(x, "parent", -1) == r.id(2));
            return obj("deleted", true, "count_comments", db.where("video_comments", x -> num(x, "video", -1) == r.id(1)).size());
        });
        on("GET", "social/report/options/", AUTH, r -> db.table("report_options"));
        on("POST", "social/report/", AUTH, r -> {
            JsonObject v = video(num(r.in, "video_id", -1), r.me());
            // The report option must exist; the video must also be visible to the caller.
            if (db.byId("report_options", num(r.in, "option_id", -1)) == null) throw fail(400, obj("option_id", List.of("Invalid option.")));
            r.status = 201;
            return db.insert("reports", obj("user", uid(r.user), "video", num(v, "id", 0), "option", num(r.in, "option_id", -1)));
        });
        on("POST", "social/video/" + ID + "/progress/", AUTH, r -> {
            video(r.id(1), r.me());
            return obj("registered", true, "points", progressFor(r.user, null, r.id(1), num(r.in, "seconds", 0), bool(r.in, "completed")));
        });
        on("POST", "social/videos/bulk-progress/", AUTH, r -> {
            // Needs a JSON array body. r.in stays empty for arrays, so the items are read from
            // r.body.
            if (!r.body.isJsonArray()) throw fail(400, obj("non_field_errors", List.of("Expected a list of items.")));
            long pts = 0;
            for (JsonElement e : r.body.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                // Items for unknown videos are skipped, but registered still counts every item
                // sent.
                if (db.byId("videos", num(p, "video", -1)) != null) pts += progressFor(r.me(), null, num(p, "video", -1), num(p, "seconds", 0), bool(p, "completed"));
            }
            return obj("registered", r.body.getAsJsonArray().size(), "points", pts);
        });
        on("POST", "social/videos/devices-progress/", PUBLIC, r -> {
            String dev = r.in("device_id");
            if (dev == null || dev.isBlank()) throw fail(400, obj("device_id", List.of("This field is required.")));
            // Marks each listed video as completed for this device; unknown ids are skipped.
            for (long v : r.in.has("videos_ids") ? arr(r.in, "videos_ids").asList().stream().map(Store::idOf).toList() : List.<Long>of())
                if (db.byId("videos", v) != null) progressFor(null, dev, v, 0, true);
            // Returns every video the device has a progress row for, not only the ones sent in
            // this call.
            return obj("device_id", dev, "videos_ids", json(db.where("video_progress", p -> dev.equals(str(p, "device_id"))).stream().map(p -> num(p, "video", 0)).toList()));
        });
        on("POST", "social/user/action/", AUTH, r -> {
            // The target id comes from user_id or id_user, and the action from action or
            // id_interaction.
            JsonObject u = r.me(), target = mustUser(num(r.in, "user_id", num(r.in, "id_user", -1)));
            String action = r.in("action") != null ? r.in("action") : r.in("id_interaction");
            if (action == null || !Set.of("F", "N", "B", "D").contains(action)) throw fail(400, obj("action", List.of("\"" + action + "\" is not a valid choice.")));
            if (uid(target) == uid(u)) throw fail(400, "You cannot do this to yourself.");
            JsonObject rels = objOf(u, "relations");
            if (rels == null) { rels = new JsonObject(); u.add("relations", rels); }
            boolean wasFollow = "F".equals(rel(u, target));
            // N deletes the relation. F, B and D store that letter under the target's id,
            // replacing any earlier one.
            if (action.equals("N")) rels.remove(String.valueOf(uid(target))); else rels.addProperty(String.valueOf(uid(target)), action);
            // Notifies the target only on a new follow, not when the caller already followed.
            if (action.equals("F") && !wasFollow) notify(target, u, "F", "U", uid(u), "U", uid(u), "comenzó a seguirte");
            return obj("user_id", uid(target), "action", action, "already_follow", action.equals("F"),
                    "followers", db.where("users", x -> "F".equals(rel(x, target))).size());
        });
        // ---------------- social: profiles
        on("GET", "social/profile/" + ID + "/", OPT, r -> {
            JsonObject u = mustUser(r.id(1));
            long likes = db.where("videos", v -> num(v, "user", -1) == uid(u)).stream().mapToLong(v -> arr(v, "likes").size()).sum();
            JsonObject o = mini(u, r.user);
            o.addProperty("description", str(u, "description", ""));
            // The email is shown only on the caller's own profile.
            o.addProperty("email", r.user != null && uid(r.user) == uid(u) ? str(u, "email") : null);
            o.addProperty("followers", db.where("users", x -> "F".equals(rel(x, u))).size());
            // following counts the entries in this user's relations that are F.
            o.addProperty("following", objOf(u, "relations") == null ? 0 : objOf(u, "relations").entrySet().stream().filter(e -> "F".equals(e.getValue().getAsString())).count());
            o.addProperty("likes", likes);
            o.addProperty("owner", r.user != null && uid(r.user) == uid(u));
            o.addProperty("role", str(u, "role"));
            o.addProperty("points", num(u, "points", 0));
            // current_balance is the sum of the value fields of the user's wallet transactions.
            o.addProperty("current_balance", db.where("wallet_transactions", t -> num(t, "user", -1) == uid(u)).stream().mapToDouble(t -> dbl(t, "value", 0)).sum());
            o.add("courses", json(db.where("courses", c -> num(c, "teacher_user", -1) == uid(u)).stream().map(c -> { JsonObject cat = category(num(c, "category", -1));
                return obj("id", num(c, "id", 0), "name", str(c, "name"), "slug", str(c, "slug"), "category", cat == null ? null : obj("id", num(cat, "id", 0), "name", str(cat, "name"), "slug", str(cat, "slug"))); }).toList()));
            return o;
        });
        on("GET", "social/user/" + ID + "/courses/", OPT, r -> {
            JsonObject u = mustUser(r.id(1));
            JsonArray done = new JsonArray(), going = new JsonArray();
            // Splits the user's course enrollments into completed (state C) and everything else.
            for (JsonObject e : db.where("enrollments", e -> num(e, "user", -1) == uid(u) && e.has("course"))) {
                JsonObject c = db.byId("courses", num(e, "course", 0)), cat = category(num(c, "category", -1));
                JsonObject item = obj("id", num(c, "id", 0), "name", str(c, "name"), "category", cat == null ? null : obj("id", num(cat, "id", 0), "name", str(cat, "name")));
                ("C".equals(state(e, c)) ? done : going).add(item);
            }
            return obj("completed", done, "in_progress", going);
        });
        on("GET", "social/user/" + ID + "/videos/", OPT, r -> {
            JsonObject u = mustUser(r.id(1));
            // Lists that user's videos the viewer may see, excluding ads, ten per page.
            return page(r, newestFirst(db.where("videos", v -> num(v, "user", -1) == uid(u) && visible(v, r.user) && !bool(v, "is_advertising"))), 10, v -> videoJson(v, r.user));
        });
        on("GET", "social/user/videos/favorites/", AUTH, r ->
                page(r, newestFirst(db.where("videos", v -> hasId(arr(v, "favorites"), uid(r.user)) && visible(v, r.user))), 10, v -> videoJson(v, r.user)));
        on("GET", CC + "/students/profile/", AUTH, r -> {
            JsonObject u = r.me(), s = subscription(u);
            // subscription.active reflects subscription(), so an expired or cancelled subscription
            // shows as inactive.
            return obj("id", uid(u), "user", userFull(u), "companies", arr(u, "companies"), "subscription", obj("active", s != null,
                    "expire_date", str(s, "expire_date"), "plan", s == null ? null : planJson(db.byId("plans", num(s, "plan", -1)))));
        });
        on("GET", "points/user/" + ID + "/achievements/", AUTH, r ->
                page(r, db.where("achievements", a -> num(a, "user", -1) == r.id(1)), 10, a -> { JsonObject o = a.deepCopy(); o.remove("user"); return o; }));
        on("GET", "wallet/me/transactions/winners/", AUTH, r ->
                page(r, newestFirst(db.where("wallet_transactions", t -> num(t, "user", -1) == uid(r.me()))), 20, t -> { JsonObject o = t.deepCopy(); o.remove("user"); return o; }));
        // ---------------- points, ranking, lotteries
        on("GET", "points/raffle/user/points/", AUTH, r -> obj("points", num(r.me(), "points", 0)));
        on("GET", "points/raffle/ranking/me/", AUTH, r -> {
            JsonObject u = r.me(), m = mini(u, u);
            m.addProperty("email", str(u, "email"));
            // position is index + 1 in ranking(), the same order as the ranking list.
            return obj("points", num(u, "points", 0), "position", ranking().indexOf(u) + 1, "user", m);
        });
        on("GET", "points/raffle/ranking/", PUBLIC, r -> {
            List<JsonObject> rk = ranking();
            // The cards use a null viewer, so already_follow is always false here.
            return page(r, rk, 10, u -> obj("points", num(u, "points", 0), "position", rk.indexOf(u) + 1, "user", mini(u, null)));
        });
        on("GET", "points/rule/", PUBLIC, r -> db.table("rules"));
        on("GET", "points/lottery/current/", OPT, r -> {
            // The tier comes from ?tier=, else the caller's tier, else 0. The first active lottery
            // of that tier is returned.
            long t = r.q("tier") != null ? r.qi("tier", 0) : r.user == null ? 0 : tier(r.user);
            JsonObject l = db.first("lotteries", x -> "A".equals(str(x, "state")) && num(x, "tier", 0) == t);
            if (l == null) throw fail(404, "Not found.");
            return lotteryJson(l, r.user);
        });
        // Returns the finished lottery with the latest date, or 404 when there is none.
        on("GET", "points/lottery/winners/last/", OPT, r -> db.rows("lotteries").stream().filter(x -> "F".equals(str(x, "state")))
                .max(Comparator.comparingLong(x -> epoch(str(x, "date")))).map(x -> lotteryJson(x, r.user)).orElseThrow(() -> fail(404, "Not found.")));
        on("GET", "points/lottery/list/", OPT, r -> {
            List<JsonObject> ls = db.where("lotteries", x -> r.q("state") == null || r.q("state").equals(str(x, "state")));
            // Sorted by date, latest first.
            ls.sort(Comparator.comparingLong(x -> -epoch(str(x, "date"))));
            return page(r, ls, 10, x -> lotteryJson(x, r.user));
        });
        on("GET", "b2b/companies/" + ID + "/lotteries/medals/", OPT, r -> {
            if (db.byId("companies", r.id(1)) == null) throw fail(404, "Not found.");
            return page(r, db.where("b2b_medals", m -> num(m, "company", -1) == r.id(1)), 10, m -> { JsonObject o = m.deepCopy(); o.remove("company"); return o; });
        });
        on("GET", "b2b/companies/" + ID + "/lotteries/ranking/", AUTH, r -> {
            List<JsonObject> members = members(r.id(1));
            // This is not a DRF page. limit defaults to 500, also when it is not positive, and
            // positions stay absolute, so offset 500 starts at position 501.
            int limit = r.qi("limit", 500) <= 0 ? 500 : r.qi("limit", 500), offset = Math.max(0, r.qi("offset", 0));
            JsonArray data = new JsonArray();
            for (int i = offset; i < Math.min(members.size(), offset + limit); i++) data.add(b2bRow(members.get(i), i + 1));
            return obj("headers", List.of("position", "full_name", "email", "area", "country", "points", "training_hours", "trivias_won", "certified_courses", "user_id"),
                    "data", data, "count", members.size());
        });
        on("GET", "b2b/companies/" + ID + "/lotteries/ranking/me/", AUTH, r -> {
            List<JsonObject> members = members(r.id(1));
            // Answers 403 when the caller is not a member of the company.
            int pos = members.indexOf(r.me());
            if (pos < 0) throw fail(403, "You are not a member of this company.");
            JsonArray row = b2bRow(r.user, pos + 1);
            // Reads b2bRow's columns by index. training_time converts hours to rounded minutes, so
            // 1.5 hours gives 90.
            return obj("points", row.get(5), "area", row.get(3), "country", row.get(4), "training_time", Math.round(row.get(6).getAsDouble() * 60),
                    "rank", pos + 1, "user_id", uid(r.user), "full_name", row.get(1), "email", row.get(2), "trivias_won", row.get(7), "certified_courses", row.get(8));
        });
        // ---------------- trivias
        on("GET", "trivias/", OPT, r -> {
            // Lists trivias that are not yet an hour past their start, latest start first.
            List<JsonObject> ts = db.where("trivias", t -> !over(t));
            ts.sort(Comparator.comparingLong(t -> -epoch(str(t, "start_datetime"))));
            return page(r, ts, pageSize(), t -> triviaJson(t, r.user));
        });
        on("GET", "trivias/" + ID + "/", OPT, r -> {
            JsonObject t = db.byId("trivias", r.id(1));
            if (t == null) throw fail(404, "Not found.");
            return triviaJson(t, r.user);
        });
        on("POST", "trivias/" + ID + "/enrolls/", AUTH, r -> {
            JsonObject t = db.byId("trivias", r.id(1));
            if (t == null) throw fail(404, "Not found.");
            if (over(t)) throw fail(400, "This trivia has already finished.");
            // A first enrollment awards points and answers 201; repeats answer 200 with the same
            // trivia.
            if (setId(arr(t, "enrolled"), uid(r.me()), true)) { award(r.user, "trivia_enroll", String.valueOf(r.id(1))); r.status = 201; }
            return triviaJson(t, r.user);
        });
        // ---------------- notifications and CMS
        on("GET", "notifications/social/", AUTH, r -> page(r, newestFirst(db.where("notifications", n -> num(n, "user", -1) == uid(r.me()))), 10, n -> {
            JsonObject a = userById(num(n, "action_user", -1));
            return obj("id", num(n, "id", 0), "message", str(n, "message", ""), "action_user_id", uid(a), "action_user_name", str(a, "username"),
                    "action_user_photo", str(a, "image_profile"), "action_type", str(n, "action_type"), "target_type", str(n, "target_type"),
                    "target_id", num(n, "target_id", 0), "redirect_type", str(n, "redirect_type"), "redirect_id", num(n, "redirect_id", 0),
                    "created", local(str(n, "created")), "read", bool(n, "read"));
        }));
        // With ?type=, keeps notifications for that platform or for all platforms; a row without a
        // platform counts as all. Without ?type=, every notification is listed.
        on("GET", "notifications/app/", AUTH, r -> page(r, newestFirst(db.where("app_notifications", n -> r.q("type") == null
                || "all".equals(str(n, "platform", "all")) || r.q("type").equals(str(n, "platform")))), 10, n -> {
            // The payload's object field is copied to notification, and platform is dropped.
            JsonObject o = n.deepCopy(); o.remove("platform"); o.add("notification", o.get("object"));
            o.addProperty("created", local(str(n, "created"))); return o;
        }));
        on("GET", "cms/pages/home/", OPT, r -> homePage(r.user));
        on("GET", "cms/pages/points/", OPT, r -> pointsPage());
        // ---------------- plans and payments
        on("GET", CC + "/plans/", OPT, r -> json(db.where("plans", p -> (!p.has("countries") || arr(p, "countries").contains(json(r.g[1].toUpperCase(Locale.ROOT))))
                && (r.q("source") == null || r.q("source").equals(str(p, "source", r.q("source"))))).stream().map(this::planJson).toList()));
        on("GET", CC + "/plans/subscription/current/", OPT, r -> {
            // An anonymous caller always gets has_subscription false.
            JsonObject s = r.user == null ? null : subscription(r.user);
            return obj("has_subscription", s != null, "subscription", s == null ? null : obj("expire_date", str(s, "expire_date"), "active", true,
                    "plan", planJson(db.byId("plans", num(s, "plan", -1)))));
        });
        on("POST", "payments/buy/google-play/", AUTH, r -> {
            JsonObject u = r.me();
            String token = r.in("purchase_token");
            // A non-blank purchase_token and a non-empty items list are both required.
            if (token == null || token.isBlank() || !r.in.has("items") || arr(r.in, "items").isEmpty())
                throw fail(400, obj("success", false, "detail", "purchase_token and items are required."));
            // A purchase token that is already recorded answers success without applying its items
            // again.
            if (db.first("purchases", p -> token.equals(str(p, "purchase_token"))) != null) return obj("success", true);
            for (JsonElement ie : arr(r.in, "items")) {
                JsonObject it = ie.getAsJsonObject();
                String type = str(it, "product_type", "");
                if (type.equals("S")) {
                    // A subscription item matches a plan when the request's product_sku equals the
                    // plan's SALE Google Play id, or when product_id equals the plan id.
                    JsonObject plan = db.first("plans", p -> String.valueOf(r.in("product_sku")).equals(str(objOf(objOf(p, "prices"), "SALE"), "google_play_id"))
                            || str(p, "id", "").equals(str(it, "product_id")));
                    if (plan == null) throw fail(400, obj("success", false, "detail", "Unknown plan."));
                    // inSeconds gets the plan duration counted in 30-day months: duration 3 gives
                    // 3 × 30 × 86400 = 7776000. Welcome points are added to the user's balance.
                    u.add("subscription", obj("plan", num(plan, "id", 0), "active", true, "expire_date", inSeconds(num(plan, "duration", 1) * 30L * 86400)));
                    u.addProperty("points", num(u, "points", 0) + num(plan, "welcome_points", 0));
                } else if (type.equals("C") || type.equals("Z")) {
                    boolean course = type.equals("C");
                    JsonObject item = course ? db.byId("courses", num(it, "product_id", -1)) : db.byId("specializations", num(it, "product_id", -1));
                    if (item == null) throw fail(400, obj("success", false, "detail", "Unknown product."));
                    // Course purchases store the id and specialization purchases store its
                    // negation. The buyer is enrolled at once, and for a specialization in each of
                    // its courses too.
                    setId(arr(u, "purchases"), course ? num(item, "id", 0) : -num(item, "id", 0), true);
                    enroll(u, course ? "course" : "specialization", num(item, "id", 0), false);
                    if (!course) for (JsonElement ce : arr(item, "courses")) enroll(u, "course", idOf(ce), false);
                } else throw fail(400, obj("success", false, "detail", "Unknown product_type."));
            }
            // Recording the token is what makes a repeat of this purchase a no-op.
            db.insert("purchases", obj("user", uid(u), "purchase_token", token, "product_sku", r.in("product_sku"), "amount", r.in("amount"), "currency", r.in("currency")));
            r.status = 201;
            return obj("success", true, "tier", tier(u));
        });
        on("DELETE", "payments/unsubscribe/", AUTH, r -> {
            JsonObject s = objOf(r.me(), "subscription");
            // Only marks the subscription inactive, which makes subscription() treat it as absent.
            // The response always says has_subscription false.
            if (s != null) s.addProperty("active", false);
            return obj("success", true, "has_subscription", false);
        });
        // ---------------- search (Elasticsearch-like) and Vimeo
        routes.add(new Route("POST", "/search/", Pattern.compile("(.+)"), PUBLIC, r -> {
            // The index name is lower-cased and chosen by substring, checked in this order: user,
            // then video, then course or product.
            String idx = r.g[1].toLowerCase(Locale.ROOT);
            // size defaults to 10 and caps both plain hits and course groups.
            int size = (int) num(r.in, "size", 10);
            if (idx.contains("user")) return obj("took", 1, "timed_out", false, "hits", hits(search(db.rows("users").stream().map(u -> obj("id", uid(u), "fields", obj("id", uid(u),
                    "name", (str(u, "first_name", "") + " " + str(u, "last_name", "")).trim(), "username", str(u, "username", ""), "description", str(u, "description"),
                    "image", str(u, "image_profile"), "followers", db.where("users", x -> "F".equals(rel(x, u))).size(),
                    "posted_videos", db.where("videos", v -> num(v, "user", -1) == uid(u)).size()))).toList(), r.in, List.of("name", "username")), idx, size));
            // Only public (W), non-advertising videos are searchable, and they are built with an
            // anonymous viewer.
            if (idx.contains("video")) return obj("took", 1, "timed_out", false, "hits", hits(search(db.where("videos", v -> "W".equals(str(v, "privacy", "W")) && !bool(v, "is_advertising"))
                    .stream().map(v -> { JsonObject j = videoJson(v, null), u = userById(num(v, "user", -1));
                        return obj("id", num(v, "id", 0), "fields", obj("id", num(v, "id", 0), "user_id", uid(u), "username", str(u, "username", ""), "privacy", str(j, "privacy"),
                                "description", str(j, "description"), "thumbnail", str(j, "thumbnail"), "date", str(j, "created"), "count_likes", j.get("count_likes"),
                                "count_shares", j.get("count_shares"), "count_favorites", j.get("count_favorites"), "count_comments", j.get("count_comments"),
                                "user_image", str(u, "image_profile", ""), "video_720", str(j, "video_720_url", str(j, "video", "")), "dash", str(j, "hls", str(j, "video", "")))); })
                    .toList(), r.in, List.of("description", "username")), idx, size));
            // Any other index gets an Elasticsearch-style 404 body.
            if (!idx.contains("course") && !idx.contains("product")) throw fail(404, obj("error", "index_not_found_exception", "status", 404));
            List<JsonObject> docs = new ArrayList<>(db.rows("courses").stream().map(c -> courseDoc(c, "course")).toList());
            docs.addAll(db.rows("specializations").stream().map(s -> courseDoc(s, "specialization")).toList());
            List<JsonObject> found = search(docs, r.in, List.of("name", "teacher_name", "tags"));
            // Courses and specializations are collapsed into at most two groups, one per type,
            // each with its own inner hits. The inner hits' name and size come from the request's
            // collapse.inner_hits, defaulting to groups and 8.
            JsonObject inner = objOf(objOf(r.in, "collapse"), "inner_hits");
            JsonArray groups = new JsonArray();
            for (String type : List.of("course", "specialization")) {
                List<JsonObject> g = found.stream().filter(d -> type.equals(str(objOf(d, "fields"), "type"))).toList();
                // Types with no matches are skipped, and no more groups than size are added.
                if (g.isEmpty() || groups.size() >= size) continue;
                groups.add(obj("_index", idx, "_id", str(g.get(0), "id"), "_score", 1.0, "_source", g.get(0), "fields", obj("fields.type", List.of(type)),
                        "inner_hits", obj(str(inner, "name", "groups"), obj("hits", hits(g, idx, (int) num(inner, "size", 8))))));
            }
            // total counts every matching document, not the number of groups.
            return obj("took", 1, "timed_out", false, "hits", obj("total", obj("value", found.size(), "relation", "eq"), "max_score", 1.0, "hits", groups));
        }));
        // Looks up a Vimeo video by numeric id and returns a copy of the stored object with a uri
        // of /videos/<id> added.
        routes.add(new Route("GET", "/vimeo/", Pattern.compile("videos/" + ID), PUBLIC, r -> {
            JsonObject v = db.byId("vimeo_videos", r.id(1));
            if (v == null) throw fail(404, obj("error", "The requested video couldn't be found."));
            JsonObject o = v.deepCopy();
            o.addProperty("uri", "/videos/" + r.id(1));
            return o;
        }));
    }
}
