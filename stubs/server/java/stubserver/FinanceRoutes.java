package stubserver;

import static stubserver.Replies.fail;
import static stubserver.Replies.num;
import static stubserver.Replies.ok;
import static stubserver.Replies.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Finance of the stand-in server: the money overview summed from the signed-in user's settlement
 * rows ({@code settlement}, owner {@code userId}: shippers amount {@code jsje}, paid {@code ysje};
 * carriers and drivers quantity {@code jssl}, amount {@code yfje}, paid {@code ypje}) with the
 * wallet balance as the withdrawable money, the settlement detail list by
 * flag (3 = not yet paid, 8 / 9 = paid), and the states of reconciliation statements
 * ({@code recon}: flag 6 待确认, 7 已确认, 10 已申诉) and invoices ({@code invoice}: kpzt 3 待确认,
 * 4 已确认, 5 有异议). Lines of a statement are the settlement rows naming it in {@code dzId};
 * statements of an invoice are the recon rows with its {@code dzdh}.
 */
final class FinanceRoutes {

    private final Store store;

    FinanceRoutes(Store store) {
        this.store = store;
    }

    /** The answer for the verb, or null for verbs left to the generic store. */
    JsonObject route(String name, Request req, JsonObject user) {
        String id = req.arg("Id", "id");
        switch (name) {
            case "financialSettlement_financial":
                return overview(user);
            case "financialSettlement_settlementDetailsV1":
                return settlements(req, user);
            case "reconciliation_queryData":
                return reconDetail(id);
            case "reconciliation_updateConfirm":
                return move("recon", "flag", "flagMc", id, "6", "7", "已确认", null, "该对账单不是待确认状态");
            case "reconciliation_updateFy":
                return move("recon", "flag", "flagMc", id, "6", "10", "已申诉", req.arg("fynr"), "该对账单不是待确认状态");
            case "kpxx_queryData":
                return invoiceDetail(id);
            case "kpxx_updateConfirm":
                return move("invoice", "kpzt", "kpztXm", id, "3", "4", "已确认", null, "该发票不是待确认状态");
            case "kpxx_updateFy":
                return move("invoice", "kpzt", "kpztXm", id, "3", "5", "有异议", req.arg("fynr"), "该发票不是待确认状态");
            default:
                return null;
        }
    }

    /** The user's amount and paid fields: jsje / ysje for shippers, yfje / ypje for the others. */
    private static String[] keys(JsonObject user) {
        return "2".equals(str(user, "uesrType")) ? new String[]{"jsje", "ysje"} : new String[]{"yfje", "ypje"};
    }

    private static boolean paid(JsonObject row, String[] keys) {
        BigDecimal due = num(row, keys[0]);
        return due.signum() > 0 && num(row, keys[1]).compareTo(due) >= 0;
    }

    /** {yfze total due, yfje paid, dfje still to pay, ktxye the wallet balance, which can be withdrawn}. */
    private JsonObject overview(JsonObject user) {
        String[] keys = keys(user);
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject row : store.table("settlement").values()) {
            if (str(user, "id").equals(str(row, "userId"))) {
                total = total.add(num(row, keys[0]));
                paid = paid.add(num(row, keys[1]).min(num(row, keys[0])));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("yfze", total);
        data.addProperty("yfje", paid);
        data.addProperty("dfje", total.subtract(paid));
        data.addProperty("ktxye", num(store.get("payAccount", str(user, "id")), "balance"));
        // The overview screen reads data as JSON text and decodes it a second time (ResponceBean).
        JsonObject r = ok(new JsonObject());
        r.addProperty("data", data.toString());
        return r;
    }

    /** The user's settlement rows: flag 3 the unpaid ones, any other flag the paid ones; keywords search plate and goods. */
    private JsonObject settlements(Request req, JsonObject user) {
        boolean wantPaid = !"3".equals(req.arg("flag"));
        String keywords = req.arg("keywords", "inputStr");
        List<JsonObject> rows = new ArrayList<>();
        JsonObject all = new JsonObject();
        all.addProperty("rowOfPage", String.valueOf(Integer.MAX_VALUE));
        all.addProperty("userId", str(user, "id"));
        String[] keys = keys(user);
        for (JsonElement e : store.list("settlement", all).getAsJsonArray("objs")) {
            JsonObject r = e.getAsJsonObject();
            if (paid(r, keys) == wantPaid && (str(r, "cph") + str(r, "pch") + str(r, "hwmc")).contains(keywords)) {
                rows.add(r);
            }
        }
        return ok(Store.paged(rows, req.args));
    }

    private JsonObject reconDetail(String id) {
        JsonObject rec = store.get("recon", id);
        if (rec == null) {
            return fail("没有此记录");
        }
        JsonArray lines = new JsonArray();
        for (JsonObject row : store.table("settlement").values()) {
            if (id.equals(str(row, "dzId"))) {
                lines.add(Store.out(row));
            }
        }
        return ok(detail(rec, lines));
    }

    private JsonObject invoiceDetail(String id) {
        JsonObject inv = store.get("invoice", id);
        if (inv == null) {
            return fail("没有此记录");
        }
        JsonArray statements = new JsonArray();
        for (JsonObject row : store.table("recon").values()) {
            if (!str(inv, "dzdh").isEmpty() && str(inv, "dzdh").equals(str(row, "dzdh"))) {
                statements.add(Store.out(row));
            }
        }
        return ok(detail(inv, statements));
    }

    private static JsonObject detail(JsonObject obj, JsonArray objs) {
        JsonObject data = new JsonObject();
        data.add("obj", Store.out(obj));
        data.add("objs", objs);
        data.add("page", Store.page(objs.size(), 1, Math.max(1, objs.size())));
        return data;
    }

    /** Moves a record from state {@code from} to {@code to}; any other state is refused. */
    private JsonObject move(String table, String key, String nameKey, String id, String from, String to,
                            String name, String objection, String refusal) {
        JsonObject rec = store.get(table, id);
        if (rec == null) {
            return fail("没有此记录");
        }
        if (!from.equals(str(rec, key))) {
            return fail(refusal);
        }
        if (objection != null && objection.trim().isEmpty()) {
            return fail("请填写反馈内容");
        }
        rec.addProperty(key, to);
        rec.addProperty(nameKey, name);
        if (objection != null) {
            rec.addProperty("fynr", objection.trim());
        }
        return ok(new JsonObject());
    }
}
