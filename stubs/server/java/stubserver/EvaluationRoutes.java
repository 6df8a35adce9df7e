package stubserver;

import static stubserver.Replies.fail;
import static stubserver.Replies.ok;
import static stubserver.Replies.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Evaluations and complaints of the stand-in server. An evaluation ({@code evaluation}) rates the
 * carrier {@code cysId} of one transport order {@code ysddid} with a score {@code pjfzCys} 1-5 and a
 * text {@code pjnrCys}; a carrier's overall score {@code pjpjfz} is the mean of its scores.
 * Complaints ({@code complaint}) keep the sender {@code peopleId} and the text {@code content}.
 */
final class EvaluationRoutes {

    private final Store store;

    EvaluationRoutes(Store store) {
        this.store = store;
    }

    /** The answer for the verb, or null for verbs left to other routes. */
    JsonObject route(String name, Request req, JsonObject user) {
        switch (name) {
            case "complaint_save":
                return complain(req, user);
            case "evaluate_getCysName":
                return carriers(req.arg("cysName", "xm"));   // xm: the goods form's bidding-carrier search
            case "evaluate_getCysLsPjxx":
                JsonObject list = new JsonObject();
                list.add("obj", of(req.arg("cysId")));
                return ok(list);
            case "complaint_getCysLsPjxx":
                return mine(user);
            case "InfoOfMy_evaluate":
                return evaluate(req);
            case "evaluate_getPfxx":
                JsonObject rec = byOrder(req.arg("ysddid"));
                if (rec == null) {
                    return fail("暂无评价");
                }
                JsonObject data = new JsonObject();
                data.add("obj", Store.out(rec));
                return ok(data);
            default:
                return null;
        }
    }

    private JsonObject complain(Request req, JsonObject user) {
        String content = req.arg("content").trim();
        if (content.isEmpty()) {
            return fail("投诉内容不能为空");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("peopleId", str(user, "id"));
        rec.addProperty("content", content);
        rec.addProperty("tssj", String.valueOf(System.currentTimeMillis()));
        JsonObject data = new JsonObject();
        data.add("obj", Store.out(store.save("complaint", rec)));
        return ok(data);
    }

    /** Carriers (user type 5) whose name holds the text, with their overall score. */
    private JsonObject carriers(String text) {
        JsonArray objs = new JsonArray();
        for (JsonObject u : store.table("user").values()) {
            if ("5".equals(str(u, "uesrType")) && str(u, "xm").contains(text)) {
                JsonObject c = new JsonObject();
                c.addProperty("id", str(u, "id"));
                c.addProperty("xm", str(u, "xm"));
                c.addProperty("lxdh", str(u, "lxdh").isEmpty() ? str(u, "yhm") : str(u, "lxdh"));
                c.addProperty("pjpjfz", mean(of(str(u, "id"))));
                objs.add(c);
            }
        }
        JsonObject data = new JsonObject();
        data.add("objs", objs);
        data.add("page", Store.page(objs.size(), 1, Math.max(1, objs.size())));
        return ok(data);
    }

    /** The signed-in carrier's evaluations (objs) and its summary (obj: name, phone, count, score). */
    private JsonObject mine(JsonObject user) {
        JsonArray objs = of(str(user, "id"));
        JsonObject me = new JsonObject();
        me.addProperty("xm", str(user, "xm"));
        me.addProperty("lxdh", str(user, "yhm"));
        me.addProperty("size", String.valueOf(objs.size()));
        me.addProperty("pjpjfz", mean(objs));
        JsonObject data = new JsonObject();
        data.add("obj", me);
        data.add("objs", objs);
        data.add("page", Store.page(objs.size(), 1, Math.max(1, objs.size())));
        return ok(data);
    }

    /** Rates the carrier of transport order ysddid; an order is rated once, with 1 to 5 stars. */
    private JsonObject evaluate(Request req) {
        String orderId = req.arg("ysddid");
        JsonObject order = store.get("transport", orderId);
        if (order == null) {
            return fail("没有此运输订单");
        }
        if (byOrder(orderId) != null) {
            return fail("该订单已评价");
        }
        int score = Store.intArg(req.args, "score", 0);
        if (score < 1 || score > 5) {
            return fail("请选择评分");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("ysddid", orderId);
        rec.addProperty("cysId", str(order, "cys"));
        rec.addProperty("xm", str(order, "cysXm"));
        rec.addProperty("ydh", str(order, "ysdh"));
        rec.addProperty("pjfzCys", String.valueOf(score));
        rec.addProperty("pjnrCys", req.arg("content").trim());
        rec.addProperty("pjsj", String.valueOf(System.currentTimeMillis()));
        store.save("evaluation", rec);
        return ok(new JsonObject());
    }

    private JsonObject byOrder(String orderId) {
        for (JsonObject r : store.table("evaluation").values()) {
            if (!orderId.isEmpty() && orderId.equals(str(r, "ysddid"))) {
                return r;
            }
        }
        return null;
    }

    /** Evaluations of a carrier, newest first. */
    private JsonArray of(String carrierId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table("evaluation").values()) {
            if (carrierId.equals(str(r, "cysId"))) {
                rows.add(r);
            }
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong("0" + str(b, "pjsj")), Long.parseLong("0" + str(a, "pjsj"))));
        JsonArray out = new JsonArray();
        rows.forEach(r -> out.add(Store.out(r)));
        return out;
    }

    /** Mean score to one decimal, "" when there is none. */
    private static String mean(JsonArray evaluations) {
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (JsonElement e : evaluations) {
            String s = str(e.getAsJsonObject(), "pjfzCys");
            if (!s.isEmpty()) {
                sum = sum.add(new BigDecimal(s));
                n++;
            }
        }
        return n == 0 ? "" : sum.divide(BigDecimal.valueOf(n), 1, RoundingMode.HALF_UP).toPlainString();
    }
}
