package stubserver;

import static stubserver.Replies.fail;
import static stubserver.Replies.ok;
import static stubserver.Replies.str;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The contracts a driver signs in the stand-in server: the one of his waybill when he is his own
 * carrier (esign_previewForDriver, signed by accepting the waybill) and the one of a 抢单 goods
 * order he or a carrier grabs cars of (esign_previewForDriverAndCYSInQD, signed by the grab), also
 * of one car when he scans the goods order's code (esign_previewForDriverWithSMJD, signed by
 * carsOfOrder_smjd4H_esign).
 * Each is a PDF made from the record, served under /files/.
 */
final class DriverRoutes {

    private final Store store;
    private final Path fileDir;
    private final String host;

    DriverRoutes(Store store, Path fileDir, String host) {
        this.store = store;
        this.fileDir = fileDir;
        this.host = host;
    }

    /** The answer for the verb, or null for verbs of other areas. */
    JsonObject route(String name, Request req, JsonObject user) {
        switch (name) {
            case "esign_previewForDriver":
                return waybillContract(req.arg("relatedPK", "clydid", "Id"), str(user, "id"));
            case "esign_previewForDriverAndCYSInQD":
                return grabContract(req.arg("relatedPK", "hyid"), req.arg("clsl"));
            case "esign_previewForDriverWithSMJD":
                return grabContract(OrdersRoutes.goodsOfQr(req.arg("Id", "id")), "1");
            case "sourceOfGoods_queryDetail":
                return lootDetail(req.arg("Id", "id"), str(user, "id"));
            default:
                return null;
        }
    }

    /**
     * A 抢单 goods order as the grab screen reads it: qdzt 1 once the caller holds cars of it (a
     * transport order of his), else 0; xqclsl the cars still open. Other goods orders: null.
     */
    private JsonObject lootDetail(String hyid, String me) {
        JsonObject goods = store.get("goods", hyid);
        if (goods == null || !"2".equals(str(goods, "fbms"))) {
            return null;
        }
        long open = number(str(goods, "xqclsl"));
        for (JsonObject t : store.table("transport").values()) {
            if (hyid.equals(str(t, "hyid"))) {
                open -= number(str(t, "clsl"));
            }
        }
        JsonObject obj = Store.out(goods);
        obj.addProperty("ydh", str(goods, "hyddh"));
        obj.addProperty("qdzt", grabbedBy(store, hyid, me) ? "1" : "0");
        obj.addProperty("xqclsl", Math.max(0, open));
        JsonObject data = new JsonObject();
        data.add("obj", obj);
        return ok(data);
    }

    /** Whether the user holds cars of the 抢单 goods order: a transport order of his on it. */
    static boolean grabbedBy(Store store, String hyid, String me) {
        for (JsonObject t : store.table("transport").values()) {
            if (hyid.equals(str(t, "hyid")) && me.equals(str(t, "cys"))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject waybillContract(String clydid, String me) {
        JsonObject w = store.get("waybill", clydid);
        if (w == null || !me.equals(str(w, "sj"))) {
            return fail("没有此记录");
        }
        if (!"4".equals(str(w, "flag"))) {
            return fail("该运单已接单");
        }
        return pdf("contract-clyd-" + clydid, w);
    }

    /** The grab contract of cars of a goods order, while its grab window is open. */
    private JsonObject grabContract(String hyid, String clsl) {
        JsonObject goods = store.get("goods", hyid);
        if (goods == null || !"2".equals(str(goods, "fbms"))) {
            return fail("没有此记录");
        }
        long now = System.currentTimeMillis();
        if (!"4".equals(str(goods, "flag")) || number(str(goods, "qdkssj")) > now || number(str(goods, "qdjzsj")) < now) {
            return fail("该订单已不能抢单");
        }
        if (number(clsl) <= 0) {
            return fail("请选择车辆数");
        }
        return pdf("contract-qd-" + hyid + "-" + clsl, goods);
    }

    private JsonObject pdf(String name, JsonObject record) {
        String file = name.replaceAll("[^A-Za-z0-9-]", "") + ".pdf";
        try {
            Files.write(fileDir.resolve(file), GoodsRoutes.contractPdf(record));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pdfUrl", host + "/files/" + file);
        return ok(data);
    }

    private static long number(String s) {
        BigDecimal n = Store.number(s.trim());
        return n == null ? 0 : n.longValue();
    }
}
