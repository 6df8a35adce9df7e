package stubserver;

import static stubserver.Replies.fail;
import static stubserver.Replies.ok;
import static stubserver.Replies.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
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
 * move a waybill on and are kept in its {@code zchds} / {@code xchds} lists; they stamp its load
 * ({@code zhkssj}) or unload time ({@code shsj}) and its last operation ({@code czsj}, first set
 * when it is made). As answered, a transport order carries its car count and the load / unload
 * dates of its goods order, and a waybill the price of its transport order.
 */
final class OrdersRoutes {

    private static final Set<String> ACTIVE = Set.of("4", "5", "7");

    private final Store store;
    private final Path fileDir;
    private final String host;

    OrdersRoutes(Store store, Path fileDir, String host) {
        this.store = store;
        this.fileDir = fileDir;
        this.host = host;
    }

    /** The answer for the verb, or null for verbs left to the generic store. */
    JsonObject route(String name, Request req, JsonObject user) {
        String me = str(user, "id");
        switch (name) {
            case "carsOfOrder_getUnfinishOrder":
                return unfinishedWaybill(me);
            case "transportOfOrder_queryList_v4":
                return ok(list("transport", req, "cys", me, "hwmc", "ysdh", "pch", "qyd", "mdd", "khm"));
            case "transportOfOrder_queryList_v3":
                return transportsOfGoods(req, me);
            case "transportOfOrder_queryDetail_v2":
                return transportDetail(req.arg("Id", "id", "ysddid", "ysddId"));
            case "esign_previewForCYS":
                return contract(req.arg("relatedPK", "Id", "id"), me);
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
                return dispatch(req.args, me);
            case "carsOfOrder_queryListNew":
                return ok(list("waybill", req, "5".equals(str(user, "uesrType")) ? "cys" : "sj", me,
                        "hwmc", "clydh", "cph", "pch", "qyd", "mdd"));
            case "carsOfOrder_queryClydDetailV2":
                return waybillDetail(req.arg("Id", "id", "clydid", "clydId"));
            case "carsOfOrder_smjd_esign":
                return acceptWaybill(req.arg("clydid", "clydId", "Id"), me);
            case "carsOfOrder_smjd4H_esign":
                return takeByGoodsQr(req.arg("Id", "id"), user);
            case "carsOfOrder_makeQRCodeCipherText":
                return qrText(req.arg("dataId"), req.arg("type"));
            case "carsOfOrder_queryUserClydDetailV2":
                return takeByQr(req.arg("Id", "id"), me);
            case "sourceOfGoods_addRobbingList":
            case "sourceOfGoods_queryRobbing_esign":
                return grab(req.arg("hyid", "hyId"), req.arg("clsl"), user);
            case "loadingReceipt_saveLoadingV2":
                return receipt(req, me, true);
            case "unloadReceipt_saveLoadingV2":
                return receipt(req, me, false);
            case "loadingReceipt_modifyWeighing":
                return weigh(req.arg("clydid", "clydId"), req.arg("type"), req.arg("zxcsl"), me);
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
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : store.list(table, all).getAsJsonArray("objs")) {
            JsonObject r = row.getAsJsonObject();
            if (keywords.isEmpty() || contains(r, keywords, searchIn)) {
                rows.add(store.get(table, str(r, "id")));
            }
        }
        return Store.paged(rows, args, r -> "transport".equals(table) ? transportOut(r) : waybillOut(store, r));
    }

    private static boolean contains(JsonObject row, String text, String... fields) {
        for (String f : fields) {
            if (str(row, f).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The transport orders of the caller's goods order (hyId), newest first, each with its waybill counts. */
    private JsonObject transportsOfGoods(Request req, String me) {
        String hyid = req.arg("hyId", "hyid");
        JsonObject goods = store.get("goods", hyid);
        if (goods == null || !me.equals(str(goods, "hzId"))) {
            return fail("没有此记录");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("transport").values()) {
            if (hyid.equals(str(t, "hyid"))) {
                rows.add(t);
            }
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong(str(b, "id")), Long.parseLong(str(a, "id"))));
        return ok(Store.paged(rows, req.args, t -> {
            JsonObject o = transportOut(t);
            o.addProperty("cysmc", str(t, "cysXm"));
            o.add("clydStates", counts(str(t, "id")).get("data"));
            return o;
        }));
    }

    /** A transport order's detail in data.obj (its carrier's and its drivers' screens read it). */
    private JsonObject transportDetail(String id) {
        JsonObject order = store.get("transport", id);
        if (order == null) {
            return fail("没有此记录");
        }
        JsonObject data = new JsonObject();
        data.add("obj", transportOut(order));
        return ok(data);
    }

    /**
     * A transport order as answered: with its car count (xqclsl, the cars it carries) and the load /
     * unload dates (zhkssj, shsj) of its goods order, where the goods order has them.
     */
    private JsonObject transportOut(JsonObject order) {
        JsonObject o = Store.out(order);
        o.addProperty("xqclsl", str(order, "clsl"));
        JsonObject goods = store.get("goods", str(order, "hyid"));
        for (String k : new String[]{"zhkssj", "shsj"}) {
            if (goods != null && goods.has(k)) {
                o.add(k, goods.get(k).deepCopy());
            }
        }
        return o;
    }

    /** A waybill as answered: with the price and price unit (ysdj, ysdjLxmc) of its transport order. */
    static JsonObject waybillOut(Store store, JsonObject waybill) {
        JsonObject o = Store.out(waybill);
        JsonObject order = store.get("transport", str(waybill, "ysddid"));
        if (order != null && order.has("ysdj")) {
            String unit = str(order, "ysdjLxmc").isEmpty() ? str(order, "ysdjlxmc") : str(order, "ysdjLxmc");
            o.add("ysdj", order.get("ysdj").deepCopy());
            o.addProperty("ysdjLxmc", unit);
            o.addProperty("ysdjlxmc", unit);
        }
        return o;
    }

    /** The contract the carrier signs to accept his transport order: a PDF made from the order. */
    private JsonObject contract(String ysddid, String me) {
        JsonObject order = store.get("transport", ysddid);
        if (order == null || !me.equals(str(order, "cys"))) {
            return fail("没有此记录");
        }
        String file = "contract-ysdd-" + ysddid.replaceAll("[^0-9]", "") + ".pdf";
        try {
            Files.write(fileDir.resolve(file), GoodsRoutes.contractPdf(order));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pdfUrl", host + "/files/" + file);
        return ok(data);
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
        JsonObject data = Store.paged(rows, req.args, r -> waybillOut(store, r));
        data.add("obj", data.remove("objs"));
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
    private JsonObject dispatch(JsonObject args, String me) {
        JsonObject obj = args.has("obj") && args.get("obj").isJsonObject()
                ? args.getAsJsonObject("obj") : new JsonObject();
        JsonArray cars = args.has("objs") && args.get("objs").isJsonArray()
                ? args.getAsJsonArray("objs") : new JsonArray();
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
            w.addProperty("czsj", System.currentTimeMillis());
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
    /** The driver's waybill being loaded (flag 5) or unloaded (flag 7), for the voluntary upload; data:{} when none. */
    private JsonObject unfinishedWaybill(String me) {
        JsonObject data = new JsonObject();
        for (JsonObject w : store.table("waybill").values()) {
            String flag = str(w, "flag");
            if (me.equals(str(w, "sj")) && ("5".equals(flag) || "7".equals(flag))) {
                boolean loading = "5".equals(flag);
                JsonObject o = new JsonObject();
                o.addProperty("clydh", str(w, "clydh"));
                o.addProperty("clydid", str(w, "clydid"));
                o.addProperty("clydStatus", loading ? 0 : 1);
                o.addProperty("clydType", 1);
                o.add("clydLat", w.get(loading ? "fhdwd" : "mddwd"));
                o.add("clydLng", w.get(loading ? "fhdjd" : "mddjd"));
                o.addProperty("clydQydadcode", str(w, "qydbm"));
                o.addProperty("clydMddadcode", str(w, "mddbm"));
                o.add("platformType", w.get("platformType"));
                data.add("data", o);
                break;
            }
        }
        return ok(data);
    }

    private JsonObject waybillDetail(String id) {
        JsonObject w = store.get("waybill", id);
        if (w == null) {
            return fail("没有此记录");
        }
        JsonObject obj = waybillOut(store, w);
        obj.addProperty("cysxm", str(w, "cysXm"));
        JsonObject data = new JsonObject();
        data.add("obj", obj);
        JsonObject order = store.get("transport", str(w, "ysddid"));
        obj.addProperty("ysdh", str(order, "ysdh"));
        if (order != null) {
            data.add("ysdd", transportOut(order));
        }
        data.add("zchds", w.has("zchds") ? w.get("zchds").deepCopy() : new JsonArray());
        data.add("xchds", w.has("xchds") ? w.get("xchds").deepCopy() : new JsonArray());
        JsonObject ofWaybill = new JsonObject();
        ofWaybill.addProperty("clydh", str(w, "clydh"));
        JsonArray sdkCalls = store.list("loadingReceipt", ofWaybill).getAsJsonArray("objs");   // saved by loadingReceipt_saveSdkMethodV2, newest first
        if (sdkCalls.size() > 0) {
            data.add("clydSdkInfo", sdkCalls.get(0));
        }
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

    /**
     * The QR text of a transport order (type Y, scanned by drivers to take a waybill) or of a goods
     * order (type H): "CALDANIX56:&lt;type&gt;:&lt;id&gt;,,&lt;goods&gt;,,&lt;batch&gt;", and the card's fields.
     */
    private JsonObject qrText(String dataId, String type) {
        JsonObject row = store.get("Y".equals(type) ? "transport" : "goods", dataId);
        if (row == null || !("Y".equals(type) || "H".equals(type))) {
            return fail("没有此记录");
        }
        JsonObject carrier = store.get("user", str(row, "cys"));
        JsonObject other = new JsonObject();
        other.addProperty("hwmc", str(row, "hwmc"));
        other.addProperty("pch", str(row, "pch"));
        other.addProperty("zhdz", str(row, "qyd") + str(row, "jtfhdz"));
        other.addProperty("shdz", str(row, "mdd") + str(row, "mddjtdz"));
        other.addProperty("frxm", str(carrier, "xm"));
        other.addProperty("gsmc", str(carrier, "cysMc").isEmpty() ? str(row, "cysXm") : str(carrier, "cysMc"));
        other.addProperty("lxfs", str(carrier, "lxdh"));
        JsonObject data = new JsonObject();
        data.addProperty("cipher", "CALDANIX56:" + type + ":" + dataId + ",," + str(row, "hwmc") + ",," + str(row, "pch"));
        data.add("other", other);
        return ok(data);
    }

    /**
     * A driver scanned a transport order's QR code: his waiting waybill of that order is taken
     * (4 to accept becomes 5 to load), or else a new one is made for his car, one trip of the
     * car's load (at most what is left to dispatch).
     */
    private JsonObject takeByQr(String qrId, String me) {
        String prefix = "CALDANIX56:Y:";
        JsonObject order = qrId.startsWith(prefix) ? store.get("transport", qrId.substring(prefix.length())) : null;
        if (order == null) {
            return fail("无效的二维码");
        }
        for (JsonObject w : waybills(str(order, "id"))) {
            if (me.equals(str(w, "sj")) && "4".equals(str(w, "flag"))) {
                acceptWaybill(str(w, "id"), me);
                return taken(w);
            }
        }
        if (!"5".equals(str(order, "flag"))) {
            return fail("该订单不是待调度状态");
        }
        JsonObject car = null;
        for (JsonObject c : store.table("car").values()) {
            if (me.equals(driverUser(str(c, "jsy"))) && str(c, "cys").equals(str(order, "cys"))) {
                car = c;
            }
        }
        if (car == null) {
            return fail("您没有该承运商的车辆");
        }
        return trip(order, car, me);
    }

    /**
     * A driver scanned a goods order's QR code (type H) and signed its contract: his waiting
     * waybill of that goods order is taken, or else he grabs one car of it (a transport order of
     * his own) and a waybill for his free car is made and taken, as for a carrier's code.
     */
    private JsonObject takeByGoodsQr(String qrId, JsonObject user) {
        String me = str(user, "id");
        String hyid = goodsOfQr(qrId);
        if (store.get("goods", hyid) == null) {
            return fail("无效的二维码");
        }
        for (JsonObject w : store.table("waybill").values()) {
            if (hyid.equals(str(w, "hyid")) && me.equals(str(w, "sj")) && "4".equals(str(w, "flag"))) {
                acceptWaybill(str(w, "id"), me);
                return taken(w);
            }
        }
        JsonObject car = null;
        for (JsonObject c : store.table("car").values()) {
            if (me.equals(driverUser(str(c, "jsy"))) && succeeded(checkCar(str(c, "cph")))) {
                car = c;
            }
        }
        if (car == null) {
            return fail("您没有空闲的车辆");
        }
        JsonObject grabbed = grab(hyid, "1", user);
        return succeeded(grabbed) ? trip(store.get("transport", str(grabbed.getAsJsonObject("data"), "ysddid")), car, me) : grabbed;
    }

    /** The goods order id in a goods order's QR text (type H). */
    static String goodsOfQr(String qrId) {
        return qrId.replaceFirst("^CALDANIX56:H:", "");
    }

    /** One trip of the car's load (at most what is left to dispatch) for the driver, taken at once. */
    private JsonObject trip(JsonObject order, JsonObject car, String me) {
        BigDecimal load = number(str(car, "zz")).min(remaining(order));
        if (load.signum() <= 0) {
            return fail("该订单已调度完毕");
        }
        JsonObject trip = new JsonObject();
        trip.addProperty("ydId", str(order, "id"));
        trip.addProperty("dcddsl", load.stripTrailingZeros().toPlainString());
        trip.addProperty("yscs", "1");
        trip.addProperty("dddslLx", str(order, "fhzlLxmc"));
        JsonObject pick = new JsonObject();
        pick.addProperty("qyc", str(car, "cph"));
        pick.addProperty("clid", str(car, "id"));
        pick.addProperty("sj", me);
        JsonArray cars = new JsonArray();
        cars.add(pick);
        JsonObject args = new JsonObject();
        args.add("obj", trip);
        args.add("objs", cars);
        JsonObject made = dispatch(args, str(order, "cys"));
        if (!succeeded(made)) {
            return made;
        }
        String id = str(made.getAsJsonObject("data").getAsJsonArray("objs").get(0).getAsJsonObject(), "id");
        acceptWaybill(id, me);
        return taken(store.get("waybill", id));
    }

    /**
     * A carrier or driver grabs cars of a 抢单 goods order within its grab window: a transport
     * order of that many cars (their share of the goods' quantity) is made for him, ready to
     * dispatch; the goods order is taken once all its cars are.
     */
    private JsonObject grab(String hyid, String clsl, JsonObject user) {
        JsonObject goods = store.get("goods", hyid);
        if (goods == null || !"2".equals(str(goods, "fbms"))) {
            return fail("没有此记录");
        }
        long now = System.currentTimeMillis();
        if (!"4".equals(str(goods, "flag")) || number(str(goods, "qdkssj")).longValue() > now
                || number(str(goods, "qdjzsj")).longValue() < now) {
            return fail("该订单已不能抢单");
        }
        int cars = number(clsl).intValue();
        int wanted = number(str(goods, "xqclsl")).intValue();
        int taken = 0;
        for (JsonObject t : store.table("transport").values()) {
            if (hyid.equals(str(t, "hyid"))) {
                taken += number(str(t, "clsl")).intValue();
            }
        }
        if (cars <= 0) {
            return fail("请选择车辆数");
        }
        if (taken + cars > wanted) {
            return fail("剩余可抢车辆数为" + (wanted - taken));
        }
        BigDecimal quantity = number(str(goods, "fhzl")).multiply(BigDecimal.valueOf(cars))
                .divide(BigDecimal.valueOf(Math.max(1, wanted)), 2, java.math.RoundingMode.HALF_UP);
        JsonObject t = new JsonObject();
        for (String k : new String[]{"hwmc", "hwlxmc", "pch", "qyd", "jtfhdz", "qydbm", "fhdjd", "fhdwd", "mdd",
                "mddjtdz", "mddbm", "mddjd", "mddwd", "fhzlLxmc", "fhzllx", "ysdj", "ysdjlxmc", "fbmsmc", "hyddh"}) {
            if (goods.has(k)) {
                t.add(k, goods.get(k).deepCopy());
            }
        }
        t.addProperty("hyid", hyid);
        t.addProperty("cys", str(user, "id"));
        t.addProperty("cysXm", str(user, "xm"));
        t.addProperty("khm", str(store.get("user", str(goods, "hzId")), "xm"));
        t.addProperty("clsl", String.valueOf(cars));
        t.addProperty("fhzl", quantity.stripTrailingZeros().toPlainString());
        t.addProperty("ysl", quantity.stripTrailingZeros().toPlainString());
        t.addProperty("flag", "5");
        t.addProperty("flagMc", "待调度");
        t.addProperty("ydsj", now);
        JsonObject saved = store.save("transport", t);
        saved.addProperty("ysddid", str(saved, "id"));
        saved.addProperty("ysdh", "YS" + str(saved, "id"));
        saved.addProperty("ysddh", "YS" + str(saved, "id"));
        if (taken + cars == wanted) {
            goods.addProperty("flag", "5");
            goods.addProperty("flagMc", "待派车");
        }
        JsonObject data = new JsonObject();
        data.addProperty("ysddid", str(saved, "id"));
        return ok(data);
    }

    /**
     * A load (5 to load becomes 7 to unload) or unload receipt (7 becomes 8 done):
     * {obj: {clydid, zcsl | xcsl, begin* | end*}, sdkInfo}. The waybill is obj.clydid, else the one
     * named by sdkInfo (clydId), else the caller's waybill waiting for this step; the receipt's
     * quantity is the one sent, else what the waybill carries (load) or what was loaded (unload).
     */
    private JsonObject receipt(Request req, String me, boolean load) {
        String from = load ? "5" : "7";
        JsonObject sdk = req.args.has("sdkInfo") && req.args.get("sdkInfo").isJsonObject()
                ? req.args.getAsJsonObject("sdkInfo") : new JsonObject();
        JsonObject obj = req.args.has("obj") && req.args.get("obj").isJsonObject()
                ? req.args.getAsJsonObject("obj") : req.args;
        JsonObject w = store.get("waybill", str(obj, "clydid"));
        if (w == null) {
            w = store.get("waybill", str(sdk, "clydId"));
        }
        if (w == null) {
            for (JsonObject row : store.table("waybill").values()) {
                if (me.equals(str(row, "sj")) && from.equals(str(row, "flag"))) {
                    w = row;
                }
            }
        }
        if (w == null || !me.equals(str(w, "sj"))) {
            return fail("没有此记录");
        }
        if (!from.equals(str(w, "flag"))) {
            return fail(load ? "该运单不是待装车状态" : "该运单不是待卸车状态");
        }
        long now = System.currentTimeMillis();
        JsonObject r = new JsonObject();
        String list = load ? "zchds" : "xchds";
        String sent = str(obj, load ? "zcsl" : "xcsl");
        if (!sent.isEmpty() && number(sent).signum() <= 0) {
            return fail("请输入正确的数量");
        }
        if (load) {
            r.addProperty("zcsl", sent.isEmpty() ? str(w, "dcddsl") : sent);
            r.addProperty("zckssj", now);
            r.addProperty("zcjssj", now);
            w.addProperty("zcsj", now);
            w.addProperty("zhkssj", now);
        } else {
            JsonArray loads = w.has("zchds") ? w.getAsJsonArray("zchds") : new JsonArray();
            r.addProperty("xcsl", !sent.isEmpty() ? sent : loads.size() == 0 ? str(w, "dcddsl")
                    : str(loads.get(loads.size() - 1).getAsJsonObject(), "zcsl"));
            r.addProperty("xcjs", now);
            w.addProperty("xcsj", now);
            w.addProperty("shsj", now);
        }
        w.addProperty("czsj", now);
        r.addProperty("shbz", "2");
        r.addProperty("url", photo(w));
        r.addProperty("hdzp", "");
        r.addProperty("shYj", "");
        String side = load ? "begin" : "end";
        for (String k : new String[]{"Lon", "Lat", "UploadStatus", "Adcode", "PlatformType"}) {
            if (obj.has(side + k)) {
                w.add(side + k, obj.get(side + k).deepCopy());
            }
        }
        if (!w.has(list) || !w.get(list).isJsonArray()) {
            w.add(list, new JsonArray());
        }
        w.getAsJsonArray(list).add(r);
        w.addProperty("flag", load ? "7" : "8");
        w.addProperty("flagMc", load ? "待卸车" : "已完成");
        return ok(new JsonObject());
    }

    /** The driver corrects the quantity of his last load (type 1) or unload receipt. */
    private JsonObject weigh(String id, String type, String quantity, String me) {
        JsonObject w = store.get("waybill", id);
        if (w == null || !me.equals(str(w, "sj"))) {
            return fail("没有此记录");
        }
        if (number(quantity).signum() <= 0) {
            return fail("请输入正确的数量");
        }
        boolean load = "1".equals(type);
        JsonArray list = w.has(load ? "zchds" : "xchds") ? w.getAsJsonArray(load ? "zchds" : "xchds") : null;
        if (list == null || list.size() == 0) {
            return fail(load ? "还没有装车回单" : "还没有卸车回单");
        }
        list.get(list.size() - 1).getAsJsonObject().addProperty(load ? "zcsl" : "xcsl", quantity);
        return ok(new JsonObject());
    }

    /** The newest receipt photo uploaded for the waybill (tableId its number, not a scene photo), or "". */
    private String photo(JsonObject w) {
        String url = "";
        for (JsonObject f : store.table("file").values()) {
            if (str(w, "clydh").equals(str(f, "tableId")) && !"scene_img".equals(str(f, "columnName"))) {
                url = str(f, "url");
            }
        }
        return url;
    }

    private static JsonObject taken(JsonObject waybill) {
        JsonObject data = new JsonObject();
        data.addProperty("clydid", str(waybill, "id"));
        return ok(data);
    }

    // ---------------------------------------------------------------- helpers

    private static BigDecimal number(String s) {
        BigDecimal n = Store.number(s.trim());
        return n == null ? BigDecimal.ZERO : n;
    }

    private static boolean succeeded(JsonObject reply) {
        return "Y".equals(str(reply, "flag"));
    }
}
