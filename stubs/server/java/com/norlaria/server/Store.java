/*
 * Backend stand-in server: the in-memory data store. Every *.json file of the data folder is one
 * table (a JSON array of objects, each with a numeric "id"), except settings.json, which is one
 * object of server settings. The calls change these tables; nothing is written back to disk.
 * Also holds the static JSON helpers shared by the route handlers.
 */
package com.norlaria.server;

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
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class Store {
    private final Map<String, JsonArray> tables = new TreeMap<>();
    JsonObject settings = new JsonObject();
    /** Uploaded files (id -> bytes, content type), served back under media/. */
    final Map<Long, byte[]> media = new HashMap<>();
    final Map<Long, String> mediaType = new HashMap<>();

    static Store load(Path dir) throws IOException {
        Store s = new Store();
        try (Stream<Path> files = Files.list(dir)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                String name = p.getFileName().toString().replaceAll("\\.json$", "");
                JsonElement e = JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8));
                if (name.equals("settings")) s.settings = e.getAsJsonObject();
                else s.tables.put(name, relativeDates(e.getAsJsonArray()));
            }
        }
        return s;
    }

    /** A seed value "+Nd" (e.g. a coming trivia or premiere) becomes the date N days after the server starts. */
    private static JsonArray relativeDates(JsonArray rows) {
        for (JsonElement r : rows)
            for (Map.Entry<String, JsonElement> f : r.getAsJsonObject().entrySet())
                if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().matches("\\+\\d+d"))
                    f.setValue(new JsonPrimitive(inSeconds(Long.parseLong(f.getValue().getAsString().replaceAll("\\D", "")) * 86400)));
        return rows;
    }

    // ---------------------------------------------------------------- generic table access

    public JsonArray table(String name) { return tables.computeIfAbsent(name, k -> new JsonArray()); }

    public List<JsonObject> rows(String name) { return where(name, o -> true); }

    public List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    public JsonObject first(String name, Predicate<JsonObject> p) {
        for (JsonElement e : table(name)) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    public JsonObject byId(String name, long id) { return first(name, o -> num(o, "id", -1) == id); }

    public JsonObject insert(String name, JsonObject o) {
        long max = 0;
        for (JsonObject r : rows(name)) max = Math.max(max, num(r, "id", 0));
        o.addProperty("id", max + 1);
        if (!o.has("created")) o.addProperty("created", now());
        table(name).add(o);
        return o;
    }

    public void remove(String name, Predicate<JsonObject> p) {
        JsonArray t = table(name);
        for (int i = t.size() - 1; i >= 0; i--) if (p.test(t.get(i).getAsJsonObject())) t.remove(i);
    }

    // ---------------------------------------------------------------- JSON helpers

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String k, String def) { String v = str(o, k); return v == null ? def : v; }

    static long num(JsonObject o, String k, long def) {
        try { String v = str(o, k); return v == null || v.isBlank() ? def : (long) Double.parseDouble(v.trim()); }
        catch (NumberFormatException e) { return def; }
    }

    static double dbl(JsonObject o, String k, double def) {
        try { String v = str(o, k); return v == null || v.isBlank() ? def : Double.parseDouble(v.trim()); }
        catch (NumberFormatException e) { return def; }
    }

    /** true, "true", "True", 1, "1" and "on" all count as true. */
    static boolean bool(JsonObject o, String k) {
        String v = str(o, k);
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1") || v.equalsIgnoreCase("on"));
    }

    static JsonObject objOf(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The array under k, created (and stored) when absent. */
    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) { e = new JsonArray(); o.add(k, e); }
        return e.getAsJsonArray();
    }

    static boolean hasId(JsonArray a, long id) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && idOf(e) == id) return true;
        return false;
    }

    /** Adds or removes id from a, returns whether a changed. */
    static boolean setId(JsonArray a, long id, boolean on) {
        if (on == hasId(a, id)) return false;
        if (on) a.add(id);
        else for (int i = a.size() - 1; i >= 0; i--) if (idOf(a.get(i)) == id) a.remove(i);
        return true;
    }

    static long idOf(JsonElement e) {
        try { return (long) Double.parseDouble(e.getAsString()); } catch (RuntimeException x) { return -1; }
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement j) return j;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) { JsonArray a = new JsonArray(); for (Object x : c) a.add(json(x)); return a; }
        return new JsonPrimitive(v.toString());
    }

    /** obj("id", 1, "name", "x", ...): builds an object from key/value pairs (nulls kept). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    /** Fills the keys of defaults that o lacks. */
    static JsonObject withDefaults(JsonObject o, JsonObject defaults) {
        if (defaults != null) for (String k : defaults.keySet()) if (!o.has(k)) o.add(k, defaults.get(k).deepCopy());
        return o;
    }

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    static String now() { return OffsetDateTime.now(ZoneOffset.UTC).format(ISO); }

    /**
     * The form of the dates that the app reads with its seven-digit fraction pattern (comments, notifications,
     * course enrollments): this machine's wall time, which that pattern reads as local, then the offset.
     */
    static final DateTimeFormatter LOCAL_FRACTION = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSXXX");

    static String local(String iso) {
        long s = epoch(iso);
        return s == Long.MIN_VALUE ? iso : Instant.ofEpochSecond(s).atZone(ZoneId.systemDefault()).format(LOCAL_FRACTION);
    }

    static String inSeconds(long s) { return OffsetDateTime.now(ZoneOffset.UTC).plusSeconds(s).format(ISO); }

    /** Epoch seconds of an ISO date-time (or plain date); Long.MIN_VALUE when absent or unreadable. */
    static long epoch(String iso) {
        if (iso == null || iso.isBlank()) return Long.MIN_VALUE;
        try { return OffsetDateTime.parse(iso).toEpochSecond(); } catch (RuntimeException e) { /* try date */ }
        try { return java.time.LocalDate.parse(iso).atStartOfDay().toEpochSecond(ZoneOffset.UTC); }
        catch (RuntimeException e) { return Long.MIN_VALUE; }
    }

    static long nowEpoch() { return System.currentTimeMillis() / 1000; }
}
