package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Transport orders ({@code transport}, a carrier's share of a goods order, owner in {@code cys})
 * and their vehicle waybills ({@code waybill}: parent {@code ysddid}, driver user in {@code sj},
 * carrier in {@code cys}) of the stand-in server.
 *
 * <p>Transport order states: 4 to accept, 5 to dispatch, 6 dispatched (nothing left to dispatch).
 * Waybill states: 4 to accept, 5 to load, 7 to unload, 8 done. A carrier dispatches by saving
 * waybills (quantity per trip {@code dcddsl} times trips {@code yscs}); what is left to dispatch
 * is the order's quantity {@code fhzl} less what its waybills carry. The load and unload receipts
 * move a waybill on and are kept in its {@code zchds} / {@code xchds} lists.
 */
final class OrdersRoutes {

    private static final Set<String> ACTIVE = Set.of("4", "5", "7");

    private final Store store;

    OrdersRoutes(Store store) {
        this.store = store;
    }

    /** The answer for the verb, or null for verbs left to the generic store. */
    JsonObject route(String name, Request req, JsonObject user) {
        String me = str(user, "id");
        switch (name) {
            case "transportOfOrder_queryList_v4":
                return ok(list("transport", req, "cys", me, "hwmc", "ysdh", "pch", "qyd", "mdd", "khm"));
            case "transportOfOrder_update_esign":
                return accept(req.arg("Id", "id", "ysddId", "ysddid"), me);
            case "transportOfOrder_endOfDdOrder":
                return endDispatch(req.arg("ysddId", "ysddid", "Id"), me);
            case "carsOfOrder_clydTotalByYsdd":
                return counts(req.arg("ysddid", "ysddId"));
            case "carsOfOrder_queryDddslByYsddID":
                return dispatchInfo(req.arg("ysddid", "ysddId"));
            case "carsOfOrder_queryClydListByCysV2":
                return waybillsOf(req);
            case "carsOfOrder_checkInfo":
                return checkCar(req.arg("cph"));
            case "carsOfOrder_save":
                return dispatch(req, me);
            case "carsOfOrder_queryListNew":
                return ok(list("waybill", req, "5".equals(str(user, "uesrType")) ? "cys" : "sj", me,
                        "hwmc", "clydh", "cph", "pch", "qyd", "mdd"));
            case "carsOfOrder_queryClydDetailV2":
                return waybillDetail(req.arg("Id", "id", "clydid", "clydId"));
            case "carsOfOrder_smjd_esign":
                return acceptWaybill(req.arg("clydid", "clydId", "Id"), me);
            default:
                return null;
        }
    }

    /** Rows of the caller (ownerKey = me), by flag, with keywords searched in the given fields. */
    private JsonObject list(String table, Request req, String ownerKey, String me, String... searchIn) {
        JsonObject args = req.args.deepCopy();
        String keywords = req.arg("keywords").trim();
        args.remove("keywords");
        args.addProperty(ownerKey, me);
        JsonObject all = args.deepCopy();
        all.addProperty("rowOfPage", String.valueOf(Integer.MAX_VALUE));
        all.addProperty("curPageNum", "1");
        List<String> ids = new ArrayList<>();
        for (JsonElement row : store.list(table, all).getAsJsonArray("objs")) {
            JsonObject r = row.getAsJsonObject();
            if (keywords.isEmpty() || contains(r, keywords, searchIn)) {
                ids.add(str(r, "id"));
            }
        }
        int rows = Math.max(1, Store.intArg(args, "rowOfPage", 10));
        int page = Math.max(1, Store.intArg(args, "curPageNum", 1));
        JsonArray objs = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(ids.size(), page * rows); i++) {
            objs.add(Store.out(store.get(table, ids.get(i))));
        }
        JsonObject data = new JsonObject();
        data.add("objs", objs);
        data.add("page", Store.page(ids.size(), page, rows));
        return data;
    }

    private static boolean contains(JsonObject row, String text, String... fields) {
        for (String f : fields) {
            if (str(row, f).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The carrier accepts a transport order (after signing): 4 to accept becomes 5 to dispatch. */
    private JsonObject accept(String id, String me) {
        JsonObject order = store.get("transport", id);
        if (order == null || !me.equals(str(order, "cys"))) {
            return fail("没有此记录");
        }
        if (!"4".equals(str(order, "flag"))) {
            return fail("该订单已接单");
        }
        order.addProperty("flag", "5");
        order.addProperty("flagMc", "待调度");
        return ok(new JsonObject());
    }

    private JsonObject endDispatch(String id, String me) {
        JsonObject order = store.get("transport", id);
        if (order == null || !me.equals(str(order, "cys"))) {
            return fail("没有此记录");
        }
        order.addProperty("jsdd", "Y");
        return ok(new JsonObject());
    }

    private List<JsonObject> waybills(String ysddid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : store.table("waybill").values()) {
            if (!ysddid.isEmpty() && ysddid.equals(str(w, "ysddid"))) {
                out.add(w);
            }
        }
        return out;
    }

    private JsonObject counts(String ysddid) {
        int[] n = new int[4];
        for (JsonObject w : waybills(ysddid)) {
            switch (str(w, "flag")) {
                case "4": n[0]++; break;
                case "5": n[1]++; break;
                case "6": case "7": n[2]++; break;
                case "8": n[3]++; break;
                default: break;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("DJD", n[0]);
        data.addProperty("DZC", n[1]);
        data.addProperty("DXC", n[2]);
        data.addProperty("YWC", n[3]);
        return ok(data);
    }

    /** Quantity of the order less what its waybills carry (per trip times trips). */
    private BigDecimal remaining(JsonObject order) {
        BigDecimal left = number(str(order, "fhzl"));
        for (JsonObject w : waybills(str(order, "id"))) {
            BigDecimal trips = number(str(w, "yscs"));
            left = left.subtract(number(str(w, "dcddsl")).multiply(trips.signum() == 0 ? BigDecimal.ONE : trips));
        }
        return left;
    }

    private JsonObject dispatchInfo(String ysddid) {
        JsonObject order = store.get("transport", ysddid);
        if (order == null) {
            return fail("没有此记录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("dddsl", remaining(order).stripTrailingZeros().toPlainString());
        data.addProperty("dczl", str(order, "dczl"));
        return ok(data);
    }

    /** Waybills of a transport order, paged; this answer puts the list in data.obj. */
    private JsonObject waybillsOf(Request req) {
        List<JsonObject> rows = waybills(req.arg("ysddid", "ysddId"));
        rows.sort((a, b) -> Long.compare(Long.parseLong(str(b, "id")), Long.parseLong(str(a, "id"))));
        int size = Math.max(1, Store.intArg(req.args, "rowOfPage", 10));
        int page = Math.max(1, Store.intArg(req.args, "curPageNum", 1));
        JsonArray obj = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            obj.add(Store.out(rows.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("obj", obj);
        data.add("page", Store.page(rows.size(), page, size));
        return ok(data);
    }

    /** A car may serve one unfinished waybill at a time. */
    private JsonObject checkCar(String cph) {
        if (cph.isEmpty()) {
            return fail("请选择车辆");
        }
        for (JsonObject w : store.table("waybill").values()) {
            if (cph.equals(str(w, "cph")) && ACTIVE.contains(str(w, "flag"))) {
                return fail("车辆" + cph + "还有未完成的运单" + str(w, "clydh"));
            }
        }
        return ok(new JsonObject());
    }

    /**
     * carsOfOrder_save: {obj: {ydId, dcddsl, yscs, dddslLx, bz}, objs: [{qyc, clid, sj, secSj, gc}]}
     * makes one waybill per car, copying the goods and places of the transport order.
     */
    private JsonObject dispatch(Request req, String me) {
        JsonObject obj = req.args.has("obj") && req.args.get("obj").isJsonObject()
                ? req.args.getAsJsonObject("obj") : new JsonObject();
        JsonArray cars = req.args.has("objs") && req.args.get("objs").isJsonArray()
                ? req.args.getAsJsonArray("objs") : new JsonArray();
        JsonObject order = store.get("transport", str(obj, "ydId"));
        if (order == null || !me.equals(str(order, "cys"))) {
            return fail("没有此记录");
        }
        if (!"5".equals(str(order, "flag"))) {
            return fail("该订单不是待调度状态");
        }
        BigDecimal perTrip = number(str(obj, "dcddsl"));
        BigDecimal trips = number(str(obj, "yscs"));
        if (perTrip.signum() <= 0 || trips.signum() <= 0 || cars.size() == 0) {
            return fail("请填写调度数量和运输次数");
        }
        if (perTrip.multiply(trips).multiply(BigDecimal.valueOf(cars.size())).compareTo(remaining(order)) > 0) {
            return fail("调度数量不能大于待调度总量");
        }
        for (JsonElement c : cars) {
            JsonObject car = c.getAsJsonObject();
            if (!succeeded(checkCar(str(car, "qyc")))) {
                return checkCar(str(car, "qyc"));
            }
        }
        JsonArray made = new JsonArray();
        for (JsonElement c : cars) {
            JsonObject car = c.getAsJsonObject();
            JsonObject w = new JsonObject();
            for (String k : new String[]{"hyid", "hwmc", "hwlxmc", "pch", "qyd", "jtfhdz", "qydbm", "fhdjd", "fhdwd",
                    "mdd", "mddjtdz", "mddbm", "mddjd", "mddwd", "cys", "cysXm", "khm", "ysdj", "ysdjlxmc", "fhzlLxmc"}) {
                if (order.has(k)) {
                    w.add(k, order.get(k).deepCopy());
                }
            }
            w.addProperty("ysddid", str(order, "id"));
            w.addProperty("ysdh", str(order, "ysdh"));
            w.addProperty("flag", "4");
            w.addProperty("flagMc", "待接单");
            w.addProperty("cph", str(car, "qyc"));
            w.addProperty("clid", str(car, "clid"));
            w.addProperty("gc", str(car, "gc"));
            JsonObject carRow = store.get("car", str(car, "clid"));
            w.addProperty("cllxmc", str(carRow, "cllxmc"));
            String driver = driverUser(str(car, "sj"));
            w.addProperty("sj", driver);
            w.addProperty("sjxm", str(store.get("user", driver), "xm"));
            String second = driverUser(str(car, "secSj"));
            if (!second.isEmpty()) {
                w.addProperty("secSj", second);
                w.addProperty("desjmc", str(store.get("user", second), "xm"));
            }
            w.addProperty("dcddsl", str(obj, "dcddsl"));
            w.addProperty("yscs", str(obj, "yscs"));
            w.addProperty("dddslLx", str(obj, "dddslLx"));
            w.addProperty("dddsllxmc", str(obj, "dddslLx"));
            w.addProperty("bz", str(obj, "bz"));
            w.addProperty("platformType", 0);
            JsonObject saved = store.save("waybill", w);
            saved.addProperty("clydid", str(saved, "id"));
            saved.addProperty("clydh", "CL" + str(saved, "id"));
            made.add(Store.out(saved));
        }
        if (remaining(order).signum() <= 0) {
            order.addProperty("flag", "6");
            order.addProperty("flagMc", "已调度");
        }
        JsonObject data = new JsonObject();
        data.add("objs", made);
        return ok(data);
    }

    /** The user id of a driver given as a user id or as the carrier's driver link (driver.jsyId). */
    private String driverUser(String id) {
        if (id.isEmpty() || store.get("user", id) != null) {
            return id;
        }
        return str(store.get("driver", id), "jsyId");
    }

    /** The waybill, its transport order (ysdd) and its load / unload receipts. */
    private JsonObject waybillDetail(String id) {
        JsonObject w = store.get("waybill", id);
        if (w == null) {
            return fail("没有此记录");
        }
        JsonObject data = new JsonObject();
        data.add("obj", Store.out(w));
        JsonObject order = store.get("transport", str(w, "ysddid"));
        if (order != null) {
            data.add("ysdd", Store.out(order));
        }
        data.add("zchds", w.has("zchds") ? w.get("zchds").deepCopy() : new JsonArray());
        data.add("xchds", w.has("xchds") ? w.get("xchds").deepCopy() : new JsonArray());
        return ok(data);
    }

    /** The driver takes his waybill: 4 to accept becomes 5 to load. */
    private JsonObject acceptWaybill(String id, String me) {
        JsonObject w = store.get("waybill", id);
        if (w == null || !me.equals(str(w, "sj"))) {
            return fail("没有此记录");
        }
        if (!"4".equals(str(w, "flag"))) {
            return fail("该运单已接单");
        }
        w.addProperty("flag", "5");
        w.addProperty("flagMc", "待装车");
        return ok(new JsonObject());
    }

    // ---------------------------------------------------------------- helpers

    private static BigDecimal number(String s) {
        BigDecimal n = Store.number(s.trim());
        return n == null ? BigDecimal.ZERO : n;
    }

    private static boolean succeeded(JsonObject reply) {
        return "Y".equals(str(reply, "flag"));
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    private static JsonObject ok(JsonObject data) {
        return envelope("Y", "操作成功", data);
    }

    private static JsonObject fail(String msg) {
        return envelope("N", msg, new JsonObject());
    }

    private static JsonObject envelope(String flag, String msg, JsonObject data) {
        long now = System.currentTimeMillis();
        if (!data.has("sysdate")) {
            data.addProperty("sysdate", now);
        }
        JsonObject r = new JsonObject();
        r.addProperty("flag", flag);
        r.addProperty("msg", msg);
        r.addProperty("sysdate", now);
        r.add("data", data);
        return r;
    }
}
