package stubserver;

import static stubserver.Replies.fail;
import static stubserver.Replies.ok;
import static stubserver.Replies.str;
import static stubserver.Replies.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.fontbox.ttf.TrueTypeCollection;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Publishing goods and the shipper's goods orders of the stand-in server.
 *
 * <p>A goods order ({@code goods}, owner in {@code hzId}) is saved by {@code tempOfGoods_save}
 * (the form as sent) and published by signing its contract, {@code tempOfGoods_saveV1}, whose
 * {@code params} is either the saved order's id or the whole form; only published orders (flag 3,
 * 已发布) show in the shipper's list. A save with a {@code tempName} is a template instead
 * ({@code template}). Freight and distance are computed from what is sent; the contract preview is
 * a PDF made from the order.
 */
final class GoodsRoutes {

    /** Debian's fonts-wqy-microhei, the CJK font the stand-in's PDFs embed. */
    private static final String CJK_FONT = "/usr/share/fonts/truetype/wqy/wqy-microhei.ttc";

    private final Store store;
    private final Path fileDir;
    private final String host;

    GoodsRoutes(Store store, Path fileDir, String host) {
        this.store = store;
        this.fileDir = fileDir;
        this.host = host;
    }

    /** The answer for the verb, or null for verbs left to others. */
    JsonObject route(String name, Request req, JsonObject user) throws IOException {
        String me = str(user, "id");
        switch (name) {
            case "tempOfGoods_save":
                return save(req, me, false);
            case "tempOfGoods_saveV1":
                return save(req, me, true);
            case "tempOfGoods_queryList":
                return ok(mine("template", req, me));
            case "tempOfGoods_delete":
                return deleteTemplate(req.arg("Id", "id"), me);
            case "sourceOfGoods_queryList":
                return ok(mine("goods", req, me));
            case "sourceOfGoods_calculate":
                return freight(req);
            case "address_distance":
                return distance(req.arg("modalpara1"), req.arg("modalpara2"));
            case "signatures_previewV1":
                return preview(req, me);
            case "signatures_viewFinalPDF4HZ":
                return finalContracts(req.arg("relatedPK", "Id", "id"), me);
            case "sourceOfGoods_getCysList":
                return carriers(req, "5");
            case "dropTree_queryTreeList":   // the goods form's car categories, asked without a type
                return tree(req.arg("type").isEmpty() ? "JCXI.CLLX" : req.arg("type"));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- goods and templates

    /**
     * Template (tempName given) or goods order. A goods order is kept unpublished until signed
     * ({@code publish}); signing with just an id publishes the order saved before.
     */
    private JsonObject save(Request req, String me, boolean publish) {
        JsonObject args = req.args.deepCopy();
        String bareId = args.has("params") && args.get("params").isJsonPrimitive()
                ? args.get("params").getAsString() : "";
        args.remove("params");
        if (!req.arg("tempName").isEmpty()) {
            args.remove("id");   // the form's id is the order's, a template gets its own
            args.addProperty("hzId", me);
            return ok(wrap("obj", Store.out(store.save("template", args))));
        }
        JsonObject goods;
        if (!bareId.isEmpty()) {
            goods = store.get("goods", bareId);
            if (goods == null || !me.equals(str(goods, "hzId"))) {
                return fail("货源不存在");
            }
        } else {
            String missing = firstMissing(args, "qyd", "mdd", "hwmc");
            if (missing != null) {
                return fail("请填写完整的货源信息（" + missing + "）");
            }
            args.addProperty("hzId", me);
            goods = store.save("goods", args);
        }
        if (str(goods, "hyddh").isEmpty()) {
            goods.addProperty("hyddh", "HY" + str(goods, "id"));
        }
        goods.addProperty("ydh", str(goods, "hyddh"));   // the number the goods rows print
        if (str(goods, "goodsid").isEmpty()) {
            goods.addProperty("goodsid", str(goods, "id"));
        }
        if (!publish) {
            if (!"3".equals(str(goods, "flag"))) {
                goods.addProperty("draft", "1");   // saved, contract not signed yet
            }
            return ok(wrap("obj", Store.out(goods)));
        }
        goods.remove("draft");
        goods.addProperty("flag", "3");
        goods.addProperty("flagMc", "已发布");
        goods.addProperty("fbsj", System.currentTimeMillis());
        goods.addProperty("qdkssj", System.currentTimeMillis());
        goods.addProperty("finalPDF", contractName(str(goods, "id")));
        if (str(goods, "fyze").isEmpty()) {
            BigDecimal fee = fee(str(goods, "ysdjlx"), str(goods, "ysdj"), str(goods, "ysjl"),
                    str(goods, "fhzl"), str(goods, "xqclsl"));
            if (fee != null) {
                goods.addProperty("fyze", fee.toPlainString());
            }
        }
        return ok(wrap("obj", Store.out(goods)));
    }

    private static String firstMissing(JsonObject args, String... keys) {
        for (String k : keys) {
            if (str(args, k).trim().isEmpty()) {
                return k;
            }
        }
        return null;
    }

    private JsonObject deleteTemplate(String id, String me) {
        JsonObject t = store.get("template", id);
        if (t == null || !me.equals(str(t, "hzId"))) {
            return fail("没有此记录");
        }
        store.delete("template", id);
        return ok(new JsonObject());
    }

    /**
     * The caller's rows, newest first: status by flag (published goods only), keywords searched in
     * goods name, order number, batch and addresses.
     */
    private JsonObject mine(String table, Request req, String me) {
        String flag = req.arg("flag");
        String keywords = req.arg("keywords").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table(table).values()) {
            if (!me.equals(str(r, "hzId")) || "1".equals(str(r, "draft"))) {
                continue;
            }
            if (!flag.isEmpty() && !flag.equals(str(r, "flag"))) {
                continue;
            }
            if (!keywords.isEmpty() && !(str(r, "hwmc") + str(r, "hyddh") + str(r, "pch") + str(r, "qyd")
                    + str(r, "mdd") + str(r, "tempName")).contains(keywords)) {
                continue;
            }
            rows.add(r);
        }
        rows.sort((a, b) -> Long.compare(idNumber(b), idNumber(a)));
        BiddingRoutes bidding = new BiddingRoutes(store);
        return Store.paged(rows, req.args, r -> {
            JsonObject o = Store.out(r);
            if ("goods".equals(table) && "1".equals(str(r, "fbms"))) {
                o.addProperty("jJZT", bidding.stateName(r, me));   // as the goods detail tells it
            }
            return o;
        });
    }

    private static long idNumber(JsonObject r) {
        String id = str(r, "id");
        return id.matches("\\d{1,18}") ? Long.parseLong(id) : 0;
    }

    // ---------------------------------------------------------------- freight and distance

    /**
     * Total freight by the transport price unit (dictionary UEP.YSDJLX): 1 per ton = price ×
     * quantity, 2 per ton-km = price × quantity × mileage, 3 per vehicle = price × vehicles.
     */
    private JsonObject freight(Request req) {
        BigDecimal fee = fee(req.arg("gb"), req.arg("price"), req.arg("mileage"),
                req.arg("transportQuantity"), req.arg("vehicleNum"));
        if (fee == null) {
            return fail("运费计算参数有误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("obj", fee.toPlainString());
        return ok(data);
    }

    private static BigDecimal fee(String unit, String price, String mileage, String quantity, String vehicles) {
        BigDecimal p = Store.number(price);
        if (p == null) {
            return null;
        }
        BigDecimal factor;
        switch (unit) {
            case "1": factor = Store.number(quantity); break;
            case "2":
                BigDecimal q = Store.number(quantity);
                BigDecimal m = Store.number(mileage);
                factor = q == null || m == null ? null : q.multiply(m);
                break;
            case "3": factor = Store.number(vehicles); break;
            default: return null;
        }
        return factor == null ? null : p.multiply(factor).setScale(2, RoundingMode.HALF_UP);
    }

    /** Road distance between two "lng,lat" points: great-circle distance × 1.2, whole km. */
    private JsonObject distance(String from, String to) {
        double[] a = point(from);
        double[] b = point(to);
        if (a == null || b == null) {
            return fail("坐标有误");
        }
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[1]))
                * Math.cos(Math.toRadians(b[1])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double km = 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 1.2;
        JsonObject data = new JsonObject();
        data.addProperty("kilometre", String.valueOf(Math.round(km)));
        return ok(data);
    }

    private static double[] point(String lngLat) {
        String[] parts = lngLat.split(",");
        if (parts.length != 2) {
            return null;
        }
        BigDecimal lng = Store.number(parts[0].trim());
        BigDecimal lat = Store.number(parts[1].trim());
        return lng == null || lat == null ? null : new double[]{lng.doubleValue(), lat.doubleValue()};
    }

    /** A seeded two-level dictionary as categories, each with its entries as childList. */
    private JsonObject tree(String type) {
        JsonElement dicts = store.seedPart("dictionaries");
        JsonElement rows = dicts == null ? null : dicts.getAsJsonObject().get(type);
        JsonArray objs = new JsonArray();
        if (rows != null) {
            for (JsonElement r : rows.getAsJsonArray()) {
                JsonObject category = r.getAsJsonObject().deepCopy();
                JsonElement children = category.remove("ext");
                category.add("childList", children == null ? new JsonArray() : children);
                objs.add(category);
            }
        }
        JsonObject data = wrap("objs", objs);
        data.add("page", Store.page(objs.size(), 1, Math.max(1, objs.size())));
        return ok(data);
    }

    // ---------------------------------------------------------------- carriers

    /** Accounts of the user types (5 carrier, 3 driver) whose name contains xm, paged. */
    private JsonObject carriers(Request req, String... types) {
        String name = req.arg("xm").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.table("user").values()) {
            if (java.util.Arrays.asList(types).contains(str(u, "uesrType")) && str(u, "xm").contains(name)) {
                JsonObject c = new JsonObject();
                c.addProperty("id", str(u, "id"));
                c.addProperty("code", str(u, "id"));
                c.addProperty("xm", str(u, "xm"));
                c.addProperty("name", str(u, "xm"));
                c.addProperty("lxdh", str(u, "lxdh"));
                rows.add(c);
            }
        }
        return ok(Store.paged(rows, req.args));
    }

    // ---------------------------------------------------------------- contracts

    /** The contract of the goods (by the id sent, or of the form sent) as a PDF made from it. */
    private JsonObject preview(Request req, String me) throws IOException {
        JsonObject goods;
        String id;
        JsonElement p = req.args.get("params");
        if (p != null && p.isJsonPrimitive()) {
            id = p.getAsString();
            goods = store.get("goods", id);
            if (goods == null || !me.equals(str(goods, "hzId"))) {
                return fail("货源不存在，无法生成合同");
            }
        } else {
            goods = req.args;
            String missing = firstMissing(goods, "qyd", "mdd", "hwmc");
            if (missing != null) {
                return fail("货源信息不完整，无法生成合同（" + missing + "）");
            }
            id = "draft" + store.newId();
        }
        String file = contractName(id);
        Files.write(fileDir.resolve(file), contractPdf(goods));
        JsonObject data = new JsonObject();
        data.addProperty("pdfUrl", host + "/files/" + file);
        return ok(data);
    }

    /** The signed contracts of a published goods order of the caller: [{title, pdfUrl}]. */
    private JsonObject finalContracts(String id, String me) throws IOException {
        JsonObject goods = store.get("goods", id);
        if (goods == null || !me.equals(str(goods, "hzId"))) {
            return fail("没有此记录");
        }
        JsonArray objs = new JsonArray();
        if (!str(goods, "finalPDF").isEmpty()) {
            String file = contractName(id);
            Files.write(fileDir.resolve(file), contractPdf(goods));
            JsonObject c = new JsonObject();
            c.addProperty("title", "货物运输合同（" + str(goods, "hyddh") + "）");
            c.addProperty("pdfUrl", host + "/files/" + file);
            objs.add(c);
        }
        JsonObject data = wrap("objs", objs);
        data.add("page", Store.page(objs.size(), 1, Math.max(1, objs.size())));
        return ok(data);
    }

    private static String contractName(String id) {
        return "contract-" + id.replaceAll("[^A-Za-z0-9]", "") + ".pdf";
    }

    /** A one-page PDF listing the order's terms. */
    static byte[] contractPdf(JsonObject g) {
        String[] lines = {
                "货物运输合同",
                "货源单号：" + str(g, "hyddh"),
                "货物名称：" + str(g, "hwmc") + "  批次号：" + str(g, "pch"),
                "装货地：" + str(g, "qyd") + str(g, "jtfhdz"),
                "卸货地：" + str(g, "mdd") + str(g, "mddjtdz"),
                "发货数量：" + str(g, "fhzl") + " " + str(g, "fhzlLxmc"),
                "运输单价：" + str(g, "ysdj") + " " + str(g, "ysdjlxmc") + "  运费总额：" + str(g, "fyze"),
                "托运人：" + str(g, "mrlxr") + "  " + str(g, "lxdh"),
                "收货人：" + str(g, "shrmc") + "  " + str(g, "shrdh"),
        };
        return pdf(lines);
    }

    /** A one-page PDF of the lines, drawn with a subset of WenQuanYi Micro Hei embedded (fonts-wqy-microhei). */
    static byte[] pdf(String... lines) {
        try (PDDocument doc = new PDDocument();
             TrueTypeCollection fonts = new TrueTypeCollection(new File(CJK_FONT))) {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            PDType0Font font = PDType0Font.load(doc, fonts.getFontByName("WenQuanYiMicroHei"), true);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                text.setFont(font, 14);
                text.setLeading(20);
                text.newLineAtOffset(50, 780);
                for (String line : lines) {
                    text.showText(line);
                    text.newLine();
                }
                text.endText();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- helpers
}
