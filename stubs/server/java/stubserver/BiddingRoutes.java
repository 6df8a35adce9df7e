package stubserver;

import static stubserver.Replies.envelope;
import static stubserver.Replies.fail;
import static stubserver.Replies.num;
import static stubserver.Replies.ok;
import static stubserver.Replies.str;
import static stubserver.Replies.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bidding (竞价) of the stand-in server. Goods orders published for bidding ({@code fbms} 1) are
 * open from {@code qdkssj} to {@code qdjzsj} (epoch ms) on this server's clock. Every bid is kept
 * in the {@code bid} table (goods {@code ydid}, bidder {@code userId}, prices {@code jj} bulk,
 * {@code jjTP} pallet/tank, {@code jjDB} bag, time {@code jjsj}); a bidder's own price is their
 * latest bid. Once the window has closed, the lowest bid wins (a goods record may name the winner
 * in {@code zbUserId}). Bid answers carry {@code data.result}; a refused bid is flag N with the
 * reason, so both kinds of callers (reading the flag or the result) show it.
 */
final class BiddingRoutes {

    private final Store store;

    BiddingRoutes(Store store) {
        this.store = store;
    }

    /** The answer for the verb, or null for verbs left to others. */
    JsonObject route(String name, Request req, JsonObject user) {
        String me = str(user, "id");
        switch (name) {
            case "sourceOfGoods_queryBidPriceList":
                return hall(req, me);
            case "sourceOfGoods_queryQkjjDetail":
                return recordDetail(req.arg("qkId", "Id", "id"), me);
            case "sourceOfGoods_queryDetail":
                return goodsDetail(req.arg("Id", "id"), me);
            case "sourceOfGoods_showJJInfo":
                return myCargoBids(req.arg("hyId", "hyid"), me);
            case "sourceOfGoods_queryJjXhdz":
                return history(req, me);
            case "groupBidding_getBiddingHistory":
                return bidsOn(req.arg("id", "Id"), me);
            case "sourceOfGoods_getCompetitiveGoodsTypeByUserAccount":
                return goodsTypes(me);
            case "sourceOfGoods_queryBidPriceWonList":
                return biddersOf(req.arg("Id", "id"), me);
            case "sourceOfGoods_addBidPriceListNew":
                return chooseWinners(req, me);
            default:
                break;
        }
        if (name.startsWith("sourceOfGoods_add") && name.toLowerCase().contains("bidprice")) {
            return bid(req, user);
        }
        return null;
    }

    // ---------------------------------------------------------------- state

    private static boolean isBidding(JsonObject goods) {
        return goods != null && "1".equals(str(goods, "fbms"));
    }

    private static long end(JsonObject goods) {
        String s = str(goods, "qdjzsj");
        return s.matches("\\d+") ? Long.parseLong(s) : Long.MAX_VALUE;
    }

    private static long start(JsonObject goods) {
        String s = str(goods, "qdkssj");
        return s.matches("\\d+") ? Long.parseLong(s) : 0L;
    }

    private static boolean closed(JsonObject goods) {
        return System.currentTimeMillis() > end(goods);
    }

    /** All bids on the goods, oldest first. */
    private List<JsonObject> bidsOf(String goodsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.table("bid").values()) {
            if (goodsId.equals(str(b, "ydid"))) {
                out.add(b);
            }
        }
        out.sort((a, b) -> Long.compare(num(a, "jjsj").longValue(), num(b, "jjsj").longValue()));
        return out;
    }

    /** Latest bid of each bidder, by user id. */
    private Map<String, JsonObject> latestBids(String goodsId) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject b : bidsOf(goodsId)) {
            latest.put(str(b, "userId"), b);
        }
        return latest;
    }

    private static BigDecimal price(JsonObject bid) {
        for (String k : new String[]{"jj", "jjTP", "jjDB"}) {
            BigDecimal v = num(bid, k);
            if (v.signum() > 0) {
                return v;
            }
        }
        return BigDecimal.ZERO;
    }

    /** The winning bidder once the window has closed, else "". */
    private String winner(JsonObject goods) {
        if (!closed(goods)) {
            return "";
        }
        if (!str(goods, "zbUserId").isEmpty()) {
            return str(goods, "zbUserId");
        }
        String best = "";
        BigDecimal low = null;
        for (Map.Entry<String, JsonObject> e : latestBids(str(goods, "id")).entrySet()) {
            BigDecimal p = price(e.getValue());
            if (p.signum() > 0 && (low == null || p.compareTo(low) < 0)) {
                low = p;
                best = e.getKey();
            }
        }
        return best;
    }

    /**
     * 待竞价 / 待筛选 (bid placed, window open; or, to the owner, closed with bids and no winner
     * chosen yet) / 竞价成功 (to the owner, a winner chosen) / 已中标 / 未中标 / 竞价超时 (closed, no
     * bid of mine). The owner's goods rows use it too.
     */
    String stateName(JsonObject goods, String me) {
        JsonObject mine = latestBids(str(goods, "id")).get(me);
        if (!closed(goods)) {
            return mine == null ? "待竞价" : "待筛选";
        }
        if (me.equals(str(goods, "hzId")) && !bidsOf(str(goods, "id")).isEmpty()) {
            return chosen(goods) ? "竞价成功" : "待筛选";
        }
        if (mine == null) {
            return "竞价超时";
        }
        return me.equals(winner(goods)) ? "已中标" : "未中标";
    }

    /** Whether the owner has chosen: a winner named in zbUserId or a bid marked won (zbzt 1). */
    private boolean chosen(JsonObject goods) {
        boolean any = !str(goods, "zbUserId").isEmpty();
        for (JsonObject b : bidsOf(str(goods, "id"))) {
            any |= "1".equals(str(b, "zbzt"));
        }
        return any;
    }

    /** The goods as a bidder sees it: its state, own prices and the lowest price so far. */
    private JsonObject view(JsonObject goods, String me, boolean pricesAsText) {
        JsonObject o = Store.out(goods);
        String id = str(goods, "id");
        JsonObject mine = latestBids(id).get(me);
        String state = stateName(goods, me);
        o.addProperty("jJZT", state);
        o.addProperty("jjzt", "已中标".equals(state) ? 1 : 0);
        o.addProperty("qdjzsj", String.valueOf(end(goods)));
        o.addProperty("qdkssj", start(goods));
        for (String k : new String[]{"jj", "jjTP", "jjDB"}) {
            BigDecimal v = mine == null ? BigDecimal.ZERO : num(mine, k);
            if (pricesAsText) {
                if (v.signum() > 0) {
                    o.addProperty(k, v.stripTrailingZeros().toPlainString());
                } else {
                    o.remove(k);
                }
            } else {
                o.addProperty(k, v);
            }
        }
        if (mine != null) {
            o.addProperty("jjsj", num(mine, "jjsj").longValue());
        }
        return o;
    }

    // ---------------------------------------------------------------- lists and details

    /** The hall: state 0 open goods, 4 won, 5 lost; hwmc / xhqy filter by goods name / unloading area. */
    private JsonObject hall(Request req, String me) {
        String state = req.arg("state");
        String hwmc = req.arg("hwmc");
        String xhqy = req.arg("xhqy");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : newestFirst("goods")) {
            if (!isBidding(g) || !str(g, "hwmc").contains(hwmc) || !str(g, "mdd").contains(xhqy)) {
                continue;
            }
            String s = stateName(g, me);
            boolean show = switch (state) {
                case "4" -> s.equals("已中标");
                case "5" -> s.equals("未中标");
                default -> !closed(g);
            };
            if (show) {
                rows.add(view(g, me, false));
            }
        }
        return ok(Store.paged(rows, req.args));
    }

    private JsonObject goodsDetail(String id, String me) {
        JsonObject g = store.get("goods", id);
        if (!isBidding(g)) {
            return null;   // not a bidding order: the orders routes answer it
        }
        JsonObject data = wrap("obj", view(g, me, true));
        if (!str(g, "ysddid").isEmpty() && store.get("transport", str(g, "ysddid")) != null) {
            data.add("ysdd", Store.out(store.get("transport", str(g, "ysddid"))));
        }
        return ok(data);
    }

    /** A bidding record in the shape of the per-material detail screens (state 0 open, 1 won, 2 lost, 3 ended). */
    private JsonObject recordDetail(String id, String me) {
        JsonObject g = store.get("goods", id);
        if (!isBidding(g)) {
            return fail("没有此竞价");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("mlevel", str(g, "mlevel").isEmpty() ? "1" : str(g, "mlevel"));
        String s = stateName(g, me);
        o.addProperty("state", switch (s) {
            case "已中标" -> "1";
            case "未中标" -> "2";
            case "竞价超时" -> "3";
            default -> "0";
        });
        o.addProperty("hwlx", str(g, "hwlxmc"));
        o.addProperty("goodsinfo", str(g, "hwmc"));
        o.addProperty("khm", str(g, "khm").isEmpty() ? str(g, "mrlxr") : str(g, "khm"));
        o.addProperty("qyd", str(g, "qyd"));
        o.addProperty("mdd", str(g, "mdd"));
        o.addProperty("mddjtdz", str(g, "mddjtdz"));
        o.addProperty("bz", str(g, "hwbz"));
        o.addProperty("fhzlLxMc", str(g, "fhzlLxmc"));
        o.addProperty("biddingStart", start(g));
        o.addProperty("biddingEnd", end(g));
        JsonObject mine = latestBids(id).get(me);
        BigDecimal[] low = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        String[] keys = {"jj", "jjTP", "jjDB"};
        for (JsonObject b : latestBids(id).values()) {
            for (int i = 0; i < 3; i++) {
                BigDecimal v = num(b, keys[i]);
                if (v.signum() > 0 && (low[i].signum() == 0 || v.compareTo(low[i]) < 0)) {
                    low[i] = v;
                }
            }
        }
        o.addProperty("ownPrice", mine == null ? BigDecimal.ZERO : num(mine, "jj"));
        o.addProperty("ownPriceTP", mine == null ? BigDecimal.ZERO : num(mine, "jjTP"));
        o.addProperty("ownPriceDB", mine == null ? BigDecimal.ZERO : num(mine, "jjDB"));
        o.addProperty("priceNow", low[0]);
        o.addProperty("priceNowTP", low[1]);
        o.addProperty("priceNowDb", low[2]);
        return ok(wrap("obj", o));
    }

    /** My bids per cargo kind on a multi-cargo goods order (the offer dialog's read-only view). */
    private JsonObject myCargoBids(String goodsId, String me) {
        JsonArray list = new JsonArray();
        JsonObject g = store.get("goods", goodsId);
        for (JsonObject b : bidsOf(goodsId)) {
            if (me.equals(str(b, "userId")) && !str(b, "cargoTypeId").isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("ydid", goodsId);
                o.addProperty("grossNum", num(b, "grossNum"));
                o.addProperty("jj", num(b, "jj"));
                o.addProperty("cargoTypeId", str(b, "cargoTypeId"));
                o.addProperty("cargoTypeName", str(b, "cargoTypeName"));
                o.addProperty("showJJ", num(b, "jj").stripTrailingZeros().toPlainString());
                o.addProperty("jjzt", g != null && me.equals(winner(g)) ? 1 : 0);
                list.add(o);
            }
        }
        return ok(wrap("objList", list));
    }

    /** Goods whose window has closed and that I bid on; hwmc / xhqy filter. */
    private JsonObject history(Request req, String me) {
        String hwmc = req.arg("hwmc");
        String xhqy = req.arg("xhqy");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : newestFirst("goods")) {
            String id = str(g, "id");
            if (isBidding(g) && closed(g) && latestBids(id).containsKey(me)
                    && str(g, "hwmc").contains(hwmc) && str(g, "mdd").contains(xhqy)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("hwmc", str(g, "hwmc"));
                o.addProperty("xhdz", str(g, "mdd") + str(g, "mddjtdz"));
                rows.add(o);
            }
        }
        return ok(Store.paged(rows, req.args));
    }

    /** Every bid I made on one goods order, newest first, with its outcome. */
    private JsonObject bidsOn(String goodsId, String me) {
        JsonObject g = store.get("goods", goodsId);
        if (g == null) {
            return fail("没有此记录");
        }
        String outcome = stateName(g, me);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject b : bidsOf(goodsId)) {
            if (me.equals(str(b, "userId"))) {
                mine.add(0, b);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject b : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("jj", num(b, "jj"));
            o.addProperty("jjTP", num(b, "jjTP"));
            o.addProperty("jjDB", num(b, "jjDB"));
            o.addProperty("jjsj", num(b, "jjsj").longValue());
            o.addProperty("jjztMc", outcome);
            rows.add(o);
        }
        JsonObject data = wrap("objs", rows);
        data.add("page", Store.page(rows.size(), 1, Math.max(1, rows.size())));
        return ok(data);
    }

    /** The goods names I have bid on, each with its transport type, for the history search pickers. */
    private JsonObject goodsTypes(String me) {
        Map<String, JsonArray> byName = new LinkedHashMap<>();
        for (JsonObject b : store.table("bid").values()) {
            JsonObject g = store.get("goods", str(b, "ydid"));
            if (g == null || !me.equals(str(b, "userId")) || byName.containsKey(str(g, "hwmc"))) {
                continue;
            }
            JsonArray types = new JsonArray();
            JsonObject t = new JsonObject();
            t.addProperty("typeName", str(g, "yslxmc"));
            types.add(t);
            byName.put(str(g, "hwmc"), types);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byName.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("goodsName", e.getKey());
            o.add("types", e.getValue());
            list.add(o);
        }
        return ok(wrap("obj", list));
    }

    // ---------------------------------------------------------------- bids

    /**
     * Any of the bid verbs: one price set ({jj, jjTP, jjDB, ydid, level, extPro0, grossNum}) or,
     * for multi-cargo goods, a list of {ydid, grossNum, jj, cargoTypeId, cargoTypeName} in params.
     */
    private JsonObject bid(Request req, JsonObject user) {
        List<JsonObject> items = new ArrayList<>();
        JsonElement p = req.args.get("params");
        if (p != null && p.isJsonPrimitive()) {
            try {
                p = JsonParser.parseString(p.getAsString());
            } catch (RuntimeException e) {
                p = null;
            }
        }
        if (p != null && p.isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray()) {
                items.add(e.getAsJsonObject());
            }
        } else {
            items.add(req.args);
        }
        String type = str(user, "uesrType");
        if (!type.equals("3") && !type.equals("5")) {
            return refuse("只有司机和承运商可以参与竞价");
        }
        String goodsId = str(items.get(0), "ydid");
        JsonObject g = store.get("goods", goodsId);
        if (!isBidding(g)) {
            return refuse("没有此竞价");
        }
        long now = System.currentTimeMillis();
        if (now < start(g)) {
            return refuse("竞价尚未开始");
        }
        if (now > end(g)) {
            return refuse("竞价已结束");
        }
        BigDecimal ceiling = num(g, "ysdj");
        for (JsonObject it : items) {
            BigDecimal any = BigDecimal.ZERO;
            for (String k : new String[]{"jj", "jjTP", "jjDB"}) {
                BigDecimal v = num(it, k);
                if (v.signum() < 0) {
                    return refuse("报价必须为正数");
                }
                if (ceiling.signum() > 0 && v.compareTo(ceiling) > 0) {
                    return refuse("报价不得高于货主发布的单价");
                }
                any = any.max(v);
            }
            if (any.signum() == 0) {
                return refuse("请输入承运价格");
            }
        }
        for (JsonObject it : items) {
            JsonObject rec = new JsonObject();
            rec.addProperty("ydid", goodsId);
            rec.addProperty("userId", str(user, "id"));
            rec.addProperty("xm", str(user, "xm"));
            for (String k : new String[]{"jj", "jjTP", "jjDB", "grossNum", "extPro0"}) {
                if (num(it, k).signum() > 0) {
                    rec.addProperty(k, num(it, k));
                }
            }
            for (String k : new String[]{"level", "cargoTypeId", "cargoTypeName"}) {
                if (!str(it, k).isEmpty()) {
                    rec.addProperty(k, str(it, k));
                }
            }
            rec.addProperty("jjsj", now);
            store.save("bid", rec);
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", true);
        return ok(data);
    }

    // ---------------------------------------------------------------- winners (竞价筛选)

    /** The owner's own bidding goods, or null. */
    private JsonObject ownBidding(String goodsId, String me) {
        JsonObject g = store.get("goods", goodsId);
        return isBidding(g) && me.equals(str(g, "hzId")) ? g : null;
    }

    /** The latest bid of each bidder on the owner's goods, as the company rows to choose from. */
    private JsonObject biddersOf(String goodsId, String me) {
        JsonObject g = ownBidding(goodsId, me);
        if (g == null) {
            return fail("没有此货源");
        }
        JsonArray objs = new JsonArray();
        for (JsonObject b : latestBids(goodsId).values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(b, "id"));
            o.addProperty("jj", price(b));
            o.addProperty("jjr", str(b, "userId"));
            o.addProperty("jjrmc", str(b, "xm"));
            o.addProperty("jjsj", str(b, "jjsj"));
            o.addProperty("extPro0", str(b, "extPro0"));   // the cars the bidder offers
            o.addProperty("grossNum", num(b, "grossNum"));
            objs.add(o);
        }
        JsonObject data = wrap("objs", objs);
        data.addProperty("fhzllx", num(g, "fhzllx").intValue());
        data.addProperty("serviceFee", 0);
        data.add("page", Store.page(objs.size(), 1, Math.max(1, objs.size())));
        return ok(data);
    }

    /**
     * The owner picks the winning bids after the window has closed: params is the list of
     * {id (bid), extPro0 cars, extPro1 goods}; each chosen bid is marked won (zbzt 1) with its
     * share, and a single winner is also named in the goods' zbUserId.
     */
    private JsonObject chooseWinners(Request req, String me) {
        String goodsId = req.arg("hyid", "hyId");
        JsonObject g = ownBidding(goodsId, me);
        if (g == null) {
            return fail("没有此货源");
        }
        if (!closed(g)) {
            return fail("竞价尚未结束");
        }
        JsonArray chosen;
        try {
            JsonElement sent = req.args.get("params");   // the decoded list, or its text
            chosen = sent != null && sent.isJsonArray() ? sent.getAsJsonArray()
                    : JsonParser.parseString(req.arg("params")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("请至少选择一个承运商");
        }
        List<String> winners = new ArrayList<>();
        for (JsonElement e : chosen) {
            JsonObject bid = store.get("bid", str(e.getAsJsonObject(), "id"));
            if (bid == null || !goodsId.equals(str(bid, "ydid"))) {
                return fail("报价不存在");
            }
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : chosen) {
            JsonObject it = e.getAsJsonObject();
            JsonObject bid = store.get("bid", str(it, "id"));
            bid.addProperty("zbzt", "1");
            bid.addProperty("ownerCarNums", num(it, "extPro0"));
            bid.addProperty("ownerGoodsNums", num(it, "extPro1"));
            bid.addProperty("sxr", me);
            bid.addProperty("sxsj", now);
            winners.add(str(bid, "userId"));
        }
        if (winners.isEmpty()) {
            return fail("请至少选择一个承运商");
        }
        if (winners.size() == 1) {
            g.addProperty("zbUserId", winners.get(0));   // several winners stay on their bids (zbzt)
        }
        return ok(new JsonObject());
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> newestFirst(String table) {
        JsonObject all = new JsonObject();
        all.addProperty("rowOfPage", String.valueOf(Integer.MAX_VALUE));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(table, all).getAsJsonArray("objs")) {
            out.add(store.get(table, str(e.getAsJsonObject(), "id")));
        }
        return out;
    }



    private static JsonObject refuse(String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("result", false);
        return envelope("N", msg, data);
    }
}
