package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;

/**
 * In-memory records of the stand-in server, one table per entity, filled from the seed file.
 * Records are JSON objects whose {@code id} is an integer-looking string, unique over all tables.
 * Not thread-safe: the server calls it under one lock.
 */
final class Store {

    /** Keys that steer paging and never filter or get stored. */
    static final Set<String> PAGING = Set.of("curPageNum", "rowOfPage");

    /** Fields the app reads as epoch milliseconds (long, or String passed to Long.parseLong). */
    private static final Set<String> TIME_KEYS = Set.of("biddingEnd", "biddingStart", "czsj", "fbsj",
            "jjsj", "kpsj", "qdkssj", "qdjzsj", "shSj", "shsj", "xcjs", "xcsj", "ydsj", "zcjssj",
            "zckssj", "zcsj", "zhkssj", "fcsj", "fcsjz", "kssj", "jssj");

    /** Fields typed int in some bean of the app: whole numbers only. */
    private static final Set<String> INT_KEYS = Set.of("accountExamineStatus", "applicationIdType",
            "beginUploadStatus", "beginVagueAddr", "cargoTypeId", "cid", "cys", "direction",
            "endUploadStatus", "endVagueAddr", "fhzllx", "goodsid", "hyid", "id", "idcard_number_type",
            "jjr", "jjzt", "jjztDB", "jjztTP", "logType", "num", "organizationId", "ownerCarNums",
            "platformType", "quasiDrivingVehicle", "regionOrder", "rowId", "showGrossType", "sl",
            "status", "uploadStStatus", "userStatus", "vehicleColor", "xqclsl", "ydid", "ydlx",
            "ysddid", "ysdj");

    /** Fields typed double in some bean of the app. */
    private static final Set<String> DOUBLE_KEYS = Set.of("beginLat", "beginLon", "dcddsl", "dfje",
            "dj", "endLat", "endLon", "fhdjd", "fhdwd", "fyze", "grossMass", "grossNum", "je", "jj",
            "jjDB", "jjTP", "jsdj", "jsje", "jssl", "ktxye", "lqfje", "mddjd", "mddwd", "oilje",
            "ownerGoodsNums", "priceLow", "priceNow", "priceNowDB", "priceNowTP", "se", "serviceFee",
            "shje", "shsl", "syl", "trqje", "wfje", "xcsl", "yfje", "yfze", "ypje", "ysje", "ysjl", "zcsl");

    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
            "yyyy年MM月dd日 HH:mm", "yyyy年MM月dd日"};

    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    private final JsonObject seed;
    private long nextId = 10001;

    Store(Path seedFile) {
        JsonObject s = new JsonObject();
        if (seedFile != null) {
            try {
                s = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8))
                        .getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException("cannot read seed " + seedFile, e);
            }
        }
        seed = s;
        if (seed.has("tables")) {
            for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("tables").entrySet()) {
                for (JsonElement row : t.getValue().getAsJsonArray()) {
                    JsonObject rec = row.getAsJsonObject().deepCopy();
                    String id = rec.has("id") ? rec.get("id").getAsString() : newId();
                    rec.addProperty("id", id);
                    table(t.getKey()).put(id, rec);
                    bump(id);
                }
            }
        }
    }

    /** A section of the seed other than the tables (config, dictionaries, goodsTypes...). */
    JsonElement seedPart(String name) {
        return seed.get(name);
    }

    Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    private void bump(String id) {
        if (id.matches("\\d{1,15}")) {
            nextId = Math.max(nextId, Long.parseLong(id) + 1);
        }
    }

    JsonObject get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    /** Copy of a record as sent to the app (password hashes never leave the server). */
    static JsonObject out(JsonObject rec) {
        JsonObject o = rec.deepCopy();
        o.remove("pwd");
        return o;
    }

    /**
     * Records whose fields match every argument that names a field of the table (key compared
     * without case, so hyId finds hyid); paging keys, empty values and unknown keys are ignored.
     * Newest (highest id) first, then paged.
     */
    JsonObject list(String tableName, JsonObject args) {
        List<JsonObject> rows = new ArrayList<>(table(tableName).values());
        for (Map.Entry<String, JsonElement> e : args.entrySet()) {
            String key = e.getKey();
            JsonElement v = e.getValue();
            if (PAGING.contains(key) || !v.isJsonPrimitive() || v.getAsString().isEmpty()) {
                continue;
            }
            if (table(tableName).values().stream().anyMatch(r -> field(r, key) != null)) {
                String want = v.getAsString();
                rows.removeIf(r -> !same(field(r, key), want));
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> idNumber(r)).reversed());
        return paged(rows, args, Store::out);
    }

    /** One page of the rows, as the arguments ask for it (rowOfPage, curPageNum): {objs, page}. */
    static JsonObject paged(List<JsonObject> rows, JsonObject args) {
        return paged(rows, args, r -> r);
    }

    /** One page of the rows, each as show makes it. */
    static JsonObject paged(List<JsonObject> rows, JsonObject args, UnaryOperator<JsonObject> show) {
        int rowsPerPage = Math.max(1, intArg(args, "rowOfPage", 10));
        int page = Math.max(1, intArg(args, "curPageNum", 1));
        JsonArray objs = new JsonArray();
        for (int i = (page - 1) * rowsPerPage; i < Math.min(rows.size(), page * rowsPerPage); i++) {
            objs.add(show.apply(rows.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("objs", objs);
        data.add("page", page(rows.size(), page, rowsPerPage));
        return data;
    }

    static JsonObject page(int allRows, int page, int rowsPerPage) {
        JsonObject p = new JsonObject();
        p.addProperty("allPageNum", Math.max(1, (allRows + rowsPerPage - 1) / rowsPerPage));
        p.addProperty("allRowNum", allRows);
        p.addProperty("curPageNum", page);
        p.addProperty("rowOfPage", rowsPerPage);
        return p;
    }

    /**
     * Stores the arguments as a record. An integer-looking {@code id} among them is kept (and an
     * existing record with it is updated), otherwise a new id is given.
     */
    JsonObject save(String tableName, JsonObject args) {
        String id = args.has("id") && args.get("id").isJsonPrimitive() ? args.get("id").getAsString() : "";
        if (id.matches("\\d{1,15}") && table(tableName).containsKey(id)) {
            return update(tableName, id, args);
        }
        if (!id.matches("\\d{1,15}")) {
            id = newId();
        }
        bump(id);
        JsonObject rec = new JsonObject();
        copyInto(rec, args);
        rec.addProperty("id", id);
        table(tableName).put(id, rec);
        return rec;
    }

    /** Merges the arguments into the record with that id; null when there is none. */
    JsonObject update(String tableName, String id, JsonObject args) {
        JsonObject rec = get(tableName, id);
        if (rec != null) {
            copyInto(rec, args);
            rec.addProperty("id", id);
        }
        return rec;
    }

    boolean delete(String tableName, String ids) {
        boolean any = false;
        for (String id : ids.split(",")) {
            any |= table(tableName).remove(id.trim()) != null;
        }
        return any;
    }

    private void copyInto(JsonObject rec, JsonObject args) {
        for (Map.Entry<String, JsonElement> e : args.entrySet()) {
            String k = e.getKey();
            if (!PAGING.contains(k) && !k.equals("Id") && !k.equals("ID")) {
                rec.add(k, e.getValue().deepCopy());
            }
        }
        deriveNames(rec);
        normalize(rec);
    }

    /**
     * For each dictionary code listed in the seed's "derivedNames" (e.g. fbms -> fbmsmc), adds the
     * display name(s) and the camel-case copies of the code that the app's beans read.
     */
    private void deriveNames(JsonObject rec) {
        JsonElement rules = seed.get("derivedNames");
        if (rules == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> r : rules.getAsJsonObject().entrySet()) {
            JsonElement code = rec.get(r.getKey());
            if (code == null || !code.isJsonPrimitive() || code.getAsString().isEmpty()) {
                continue;
            }
            JsonObject rule = r.getValue().getAsJsonObject();
            String name = dictName(rule.get("dict").getAsString(), code.getAsString());
            if (rule.has("codes")) {
                for (JsonElement c : rule.getAsJsonArray("codes")) {
                    rec.addProperty(c.getAsString(), code.getAsString());
                }
            }
            if (name != null && rule.has("names")) {
                for (JsonElement n : rule.getAsJsonArray("names")) {
                    rec.addProperty(n.getAsString(), name);
                }
            }
        }
    }

    /** Name of a code in a seeded dictionary ("goodsTypes" is the goods-type tree); null if none. */
    String dictName(String dict, String code) {
        JsonElement list = "goodsTypes".equals(dict) ? seed.get("goodsTypes")
                : seed.has("dictionaries") ? seed.getAsJsonObject("dictionaries").get(dict) : null;
        return list == null ? null : findName(list.getAsJsonArray(), code);
    }

    private static String findName(JsonArray nodes, String code) {
        for (JsonElement n : nodes) {
            JsonObject o = n.getAsJsonObject();
            if (o.has("code") && code.equals(o.get("code").getAsString())) {
                return o.has("name") ? o.get("name").getAsString() : null;
            }
            if (o.has("ext") && o.get("ext").isJsonArray()) {
                String found = findName(o.getAsJsonArray("ext"), code);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The app's beans parse some fields as numbers, and "" or text there breaks the whole answer:
     * drop empty or non-numeric values of such fields, turn date text into epoch ms, and write
     * whole numbers without decimals where a bean wants an int (other decimals are kept: several
     * of these names are Strings in other beans, e.g. ysdj).
     */
    private static void normalize(JsonObject rec) {
        for (String k : new ArrayList<>(rec.keySet())) {
            JsonElement v = rec.get(k);
            boolean time = TIME_KEYS.contains(k);
            boolean integer = INT_KEYS.contains(k);
            if (!v.isJsonPrimitive() || !(time || integer || DOUBLE_KEYS.contains(k))) {
                continue;
            }
            String s = v.getAsString().trim();
            BigDecimal n = number(s);
            if (n == null && time) {
                Long ms = parseDate(s);
                if (ms != null) {
                    rec.addProperty(k, ms);
                    continue;
                }
            }
            if (n == null) {
                rec.remove(k);
            } else if ((integer || time) && s.contains(".") && n.stripTrailingZeros().scale() <= 0) {
                rec.addProperty(k, n.toBigInteger().toString());
            }
        }
    }

    private static Long parseDate(String s) {
        for (String f : DATE_FORMATS) {
            SimpleDateFormat fmt = new SimpleDateFormat(f);
            fmt.setLenient(false);
            try {
                return fmt.parse(s).getTime();
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return null;
    }

    static BigDecimal number(String s) {
        if (s == null || !s.matches("-?\\d+(\\.\\d+)?")) {
            return null;
        }
        return new BigDecimal(s);
    }

    /** The record's field with that name, compared without case; null when absent. */
    static JsonElement field(JsonObject r, String key) {
        JsonElement v = r.get(key);
        if (v != null) {
            return v;
        }
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static boolean same(JsonElement have, String want) {
        if (have == null || !have.isJsonPrimitive()) {
            return false;
        }
        String s = have.getAsString();
        if (s.equals(want)) {
            return true;
        }
        BigDecimal a = number(s);
        BigDecimal b = number(want);
        return a != null && b != null && a.compareTo(b) == 0;
    }

    private static long idNumber(JsonObject r) {
        JsonElement id = r.get("id");
        String s = id == null ? "" : id.getAsString();
        return s.matches("\\d{1,18}") ? Long.parseLong(s) : 0;
    }

    static int intArg(JsonObject args, String key, int dflt) {
        JsonElement v = args.get(key);
        if (v == null || !v.isJsonPrimitive()) {
            return dflt;
        }
        BigDecimal n = number(v.getAsString().trim());
        return n == null ? dflt : n.intValue();
    }
}
