package stubserver;

import static stubserver.Replies.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Home / goods square / order query area of the stand-in server (server.md §4, §5.2):
 * the goods square lists (open goods of every owner: all, nearby by distance, the zone of one
 * account, the routes the caller often runs), the vehicle-waybill search, a waybill's track
 * points, and the H5 pages of the H5 host.
 */
final class HomeRoutes {

    /** Goods a carrier or driver may still take: published (3) or awaiting acceptance (4). */
    private static final Set<String> OPEN = Set.of("3", "4");
    /** Track points travel in 1/600000 degree. */
    private static final double TRACK_UNIT = 600000d;

    private final Store store;

    HomeRoutes(Store store) {
        this.store = store;
    }

    /** The answer's data for entity_verb, or null when this area does not handle it. */
    JsonObject route(String entity, String verb, Request req, JsonObject user) {
        switch (entity + "_" + verb) {
            case "sourceSquare_querySourceOfGoods":
                return page(openGoods(), req);
            case "sourceSquare_queryQbSourceOfGoods":
                return page(grabGoods(str(user, "id")), req);
            case "sourceSquare_queryFjSourceOfGoods":
                return page(nearby(req.arg("jwd")), req);
            case "sourceSquare_querySpecialAreaList":
                return zone(req);
            case "sourceSquare_queryAccurate":
                return page(onMyRoutes(user), req);
            case "sourceOfGoods_queryScreenList":
                return page(waybillSearch(req, user), req);
            case "track_queryTrack":
                return track(req.arg("clydId", "clydid", "id"));
            default:
                return null;
        }
    }

    /** A small page for each H5 address the app opens (/h5/gasStation.html ...); null if unknown. */
    static byte[] h5Page(String name) {
        String title = switch (name) {
            case "gasStation.html" -> "加油加气站";
            case "chargingStation.html" -> "充电站";
            case "energyWallet.html" -> "能源钱包";
            default -> null;
        };
        if (title == null) {
            return null;
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>本页由本地测试服务器提供。</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- goods square

    private List<JsonObject> openGoods() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.table("goods").values()) {
            if (OPEN.contains(str(g, "flag")) && str(g, "tempName").isEmpty()) {
                rows.add(withOwner(g));
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> num(str(r, "id"))).reversed());
        return rows;
    }

    /** Open 抢单 goods (fbms 2), each with qdzt 1 once the caller holds cars of it (a transport order of his), else 0. */
    private List<JsonObject> grabGoods(String me) {
        List<JsonObject> rows = openGoods();
        rows.removeIf(g -> !"2".equals(str(g, "fbms")));
        for (JsonObject g : rows) {
            g.addProperty("qdzt", DriverRoutes.grabbedBy(store, str(g, "id"), me) ? "1" : "0");
        }
        return rows;
    }

    /** A goods row with its owner's account and name (yhm, xm), as the zone rows read them. */
    private JsonObject withOwner(JsonObject goods) {
        JsonObject row = Store.out(goods);
        JsonObject owner = store.get("user", str(goods, "hzId"));
        if (owner != null) {
            row.addProperty("yhm", str(owner, "yhm"));
            row.addProperty("xm", str(owner, "xm"));
        }
        return row;
    }

    /** Open goods, nearest loading point to jwd ("lng,lat") first; unsorted when jwd is not a point. */
    private List<JsonObject> nearby(String jwd) {
        List<JsonObject> rows = openGoods();
        String[] parts = jwd.split(",");
        if (parts.length == 2 && isNumber(parts[0]) && isNumber(parts[1])) {
            double lng = Double.parseDouble(parts[0].trim());
            double lat = Double.parseDouble(parts[1].trim());
            rows.sort(Comparator.comparingDouble(r -> km(lat, lng, dbl(r, "fhdwd"), dbl(r, "fhdjd"))));
        }
        return rows;
    }

    /**
     * With yhm: the open goods of that account. Without: one row per account that has open goods
     * (id, yhm, xm), which the square's zone tab lists.
     */
    private JsonObject zone(Request req) {
        String yhm = req.arg("yhm");
        List<JsonObject> goods = openGoods();
        if (!yhm.isEmpty()) {
            goods.removeIf(g -> !yhm.equals(str(g, "yhm")));
            return page(goods, req);
        }
        Map<String, JsonObject> accounts = new LinkedHashMap<>();
        for (JsonObject g : goods) {
            String account = str(g, "yhm");
            if (!account.isEmpty() && !accounts.containsKey(account)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(g, "hzId"));
                row.addProperty("yhm", account);
                row.addProperty("xm", str(g, "xm"));
                accounts.put(account, row);
            }
        }
        return page(new ArrayList<>(accounts.values()), req);
    }

    /**
     * Open goods whose loading and unloading places lie on one of the caller's frequent routes
     * (route qyd / mdd as prefixes of the goods' qyd / mdd).
     */
    private List<JsonObject> onMyRoutes(JsonObject user) {
        String me = str(user, "id");
        List<JsonObject> routes = new ArrayList<>();
        for (JsonObject r : store.table("route").values()) {
            String owner = first(r, "userId", "yhId", "cjr");
            if (owner.isEmpty() || owner.equals(me)) {
                routes.add(r);
            }
        }
        List<JsonObject> rows = openGoods();
        rows.removeIf(g -> routes.stream().noneMatch(r -> !str(r, "qyd").isEmpty()
                && str(g, "qyd").startsWith(str(r, "qyd")) && str(g, "mdd").startsWith(str(r, "mdd"))));
        return rows;
    }

    // ---------------------------------------------------------------- vehicle waybills

    /**
     * The caller's vehicle waybills (shipper: of their goods; carrier: theirs; driver: driven by
     * them), with the goods' fields filled in and the price of their transport order; flag and hyid
     * filter, hydh finds the goods order number or the waybill number.
     */
    private List<JsonObject> waybillSearch(Request req, JsonObject user) {
        String me = str(user, "id");
        String type = str(user, "uesrType");
        String flag = req.arg("flag");
        String hyid = req.arg("hyid");
        String hydh = req.arg("hydh").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : store.table("waybill").values()) {
            JsonObject goods = store.get("goods", str(w, "hyid"));
            boolean mine = switch (type) {
                case "2" -> goods != null && me.equals(str(goods, "hzId"));
                case "3" -> me.equals(str(w, "sj"));
                default -> me.equals(str(w, "cys"));
            };
            if (!mine || !flag.isEmpty() && !flag.equals(str(w, "flag"))
                    || !hyid.isEmpty() && !hyid.equals(str(w, "hyid"))) {
                continue;
            }
            JsonObject row = goods == null ? new JsonObject() : Store.out(goods);
            for (Map.Entry<String, JsonElement> e : OrdersRoutes.waybillOut(store, w).entrySet()) {
                row.add(e.getKey(), e.getValue());
            }
            if (!hydh.isEmpty() && !str(row, "hyddh").contains(hydh) && !str(row, "clydh").contains(hydh)) {
                continue;
            }
            row.addProperty("clydid", str(w, "id"));
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> num(str(r, "id"))).reversed());
        return rows;
    }

    /**
     * data.result: the stored location points of a waybill (table "trackPoint": clydId, lat, lon
     * in degrees, time ms), oldest first, as strings in 1/600000 degree.
     */
    private JsonObject track(String clydId) {
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject p : store.table("trackPoint").values()) {
            if (clydId.equals(first(p, "clydId", "clydid")) && isNumber(str(p, "lat")) && isNumber(str(p, "lon"))) {
                points.add(p);
            }
        }
        points.sort(Comparator.comparingLong((JsonObject p) -> num(str(p, "time"))));
        JsonArray result = new JsonArray();
        for (JsonObject p : points) {
            JsonObject o = new JsonObject();
            o.addProperty("lat", String.valueOf(Math.round(dbl(p, "lat") * TRACK_UNIT)));
            o.addProperty("lon", String.valueOf(Math.round(dbl(p, "lon") * TRACK_UNIT)));
            result.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("result", result);
        return data;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject page(List<JsonObject> rows, Request req) {
        return Store.paged(rows, req.args);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    private static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        return isNumber(s) ? Double.parseDouble(s.trim()) : 0;
    }

    private static boolean isNumber(String s) {
        return s != null && s.trim().matches("-?\\d+(\\.\\d+)?");
    }

    private static long num(String s) {
        return num(s, 0);
    }

    private static long num(String s, long fallback) {
        return s != null && s.trim().matches("-?\\d{1,18}") ? Long.parseLong(s.trim()) : fallback;
    }
}
