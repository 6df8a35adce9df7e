package stubserver;

import static stubserver.Replies.fail;
import static stubserver.Replies.ok;
import static stubserver.Replies.str;
import static stubserver.Replies.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

/**
 * Certification of shippers ("hz"), carriers ("cys") and drivers ("driver") and the OCR service of
 * the stand-in server.
 *
 * <p>{@code InfoOfMy_addUserAuthentication} keeps one {@code cert} record per user (uid). The
 * required fields of the role must be there (else "N"); the state {@code rzzt} is then set from
 * what was sent: "2" (rejected, reason in {@code rzxx}) for a malformed ID number or a document
 * whose end day lies before today, otherwise "1" (approved). The user's {@code examineType} follows
 * ("1" when approved, "0" otherwise). Dates arrive as ISO text and are kept as epoch ms; the image
 * URLs (sfzA, yyzzA, ...) become the {@code objs} images of {@code InfoOfMy_queryAuthentication},
 * under the column names each screen looks for.
 *
 * <p>{@code /appUpgrade/ocr/config} sends every kind to this server (mode 2), except the kinds a
 * signed-in user's {@code ocrModes} (seed) names with another mode, e.g. 1 = read on the device. The recognisers
 * stand in for a recognition service: they need a picture (faceData or backData, Base64) and
 * answer the sample fields of the seed's {@code ocrSamples} for that kind and side.
 */
final class CertRoutes {

    private static final String[] DATE_KEYS = {"zjyxqs", "zjyxqz", "yyzzyxqs", "yyzzyxqz", "sfzyxqs",
            "sfzyxqz", "jszyxqs", "jszyxqz", "cyzyxqs", "cyzyxqz", "xkzxqs", "xkzyxqz"};
    private static final String[] END_KEYS = {"zjyxqz", "yyzzyxqz", "sfzyxqz", "jszyxqz", "cyzyxqz", "xkzyxqz"};
    private static final Map<String, String[]> REQUIRED = Map.of(
            "hz", new String[]{"gsmc", "frxm", "zjhm", "yyzzbh"},
            "cys", new String[]{"gsmc", "frxm", "zjhm", "yyzzbh"},
            "driver", new String[]{"xm", "sfzhm", "jszbh"});
    /** Image argument -> column name, per role. */
    private static final Map<String, Map<String, String>> IMAGES = Map.of(
            "hz", Map.of("sfzA", "hzxs_img", "sfzB", "hzjz_img", "yyzzA", "hzyy_img"),
            "cys", Map.of("sfzA", "cysxs_img", "sfzB", "cysjz_img", "yyzzA", "cysyy_img", "xkzA", "cysdl_img"),
            "driver", Map.of("sfzA", "sfzzm_img", "sfzB", "sfzfm_img", "jszA", "jszzp_img", "jszB", "jszzp_back_img",
                    "rzhzA", "rzhz_img", "cyzgzA", "gyzgzszp_img"));

    private final Store store;

    CertRoutes(Store store) {
        this.store = store;
    }

    /** InfoOfMy_addUserAuthentication / queryAuthentication; null for other verbs. */
    JsonObject route(String verb, Request req, JsonObject user) {
        if (verb.equals("addUserAuthentication")) {
            return submit(req, user);
        }
        if (verb.equals("queryAuthentication")) {
            JsonObject cert = certOf(str(user, "id"));
            if (cert == null) {
                cert = new JsonObject();
                cert.addProperty("rzzt", "0");
            }
            JsonObject data = wrap("obj", Store.out(cert));
            data.add("objs", images(cert));
            return ok(data);
        }
        return null;
    }

    private JsonObject certOf(String uid) {
        for (JsonObject c : store.table("cert").values()) {
            if (uid.equals(str(c, "uid"))) {
                return c;
            }
        }
        return null;
    }

    private JsonObject submit(Request req, JsonObject user) {
        String type = req.arg("type");
        String[] required = REQUIRED.get(type);
        if (required == null) {
            return fail("认证类型错误");
        }
        for (String k : required) {
            if (req.arg(k).trim().isEmpty()) {
                return fail("请填写完整的认证信息");
            }
        }
        String uid = str(user, "id");
        JsonObject old = certOf(uid);
        JsonObject cert = req.args.deepCopy();
        cert.remove("type");
        cert.remove("id");
        cert.remove("Id");
        for (String k : DATE_KEYS) {
            Long ms = CarsRoutes.isoMillis(str(cert, k));
            if (ms != null) {
                cert.addProperty(k, String.valueOf(ms));
            }
        }
        cert.addProperty("uid", uid);
        cert.addProperty("certType", type);
        String reason = check(type.equals("driver") ? str(cert, "sfzhm") : str(cert, "zjhm"), cert);
        cert.addProperty("rzzt", reason == null ? "1" : "2");
        cert.addProperty("rzxx", reason == null ? "" : reason);
        JsonObject saved = old == null ? store.save("cert", cert) : store.update("cert", str(old, "id"), cert);
        JsonObject change = new JsonObject();
        change.addProperty("examineType", reason == null ? "1" : "0");
        if (type.equals("driver") && !str(cert, "xm").isEmpty()) {
            change.addProperty("xm", str(cert, "xm"));
        }
        store.update("user", uid, change);
        return ok(wrap("obj", Store.out(saved)));
    }

    /** Why the submitted documents are refused, or null when they pass. */
    private static String check(String idNumber, JsonObject cert) {
        if (!idNumber.matches("\\d{17}[\\dXx]|\\d{15}")) {
            return "身份证号码格式不正确";
        }
        // A document is valid through its end day: only an end before today has passed.
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (String k : END_KEYS) {
            String v = str(cert, k);
            if (v.matches("\\d{9,15}") && Long.parseLong(v) < today) {
                return "证件已过期";
            }
        }
        return null;
    }

    /** The stored image URLs under their column names, plus files uploaded for the cert record. */
    private JsonArray images(JsonObject cert) {
        JsonArray out = new JsonArray();
        Map<String, String> columns = IMAGES.getOrDefault(str(cert, "certType"), Map.of());
        for (Map.Entry<String, String> e : columns.entrySet()) {
            if (!str(cert, e.getKey()).isEmpty()) {
                JsonObject img = new JsonObject();
                img.addProperty("columnName", e.getValue());
                img.addProperty("url", str(cert, e.getKey()));
                out.add(img);
            }
        }
        String id = str(cert, "id");
        for (JsonObject f : store.table("file").values()) {
            if (!id.isEmpty() && id.equals(str(f, "tableId")) && str(f, "tableName").endsWith("_AUTH_INFOR")) {
                out.add(Store.out(f));
            }
        }
        return out;
    }

    /** /appUpgrade/ocr/{config, idCardLicense, drivingLicense, businessLicense, vehicleLicense, ...}. */
    JsonObject ocr(String kind, Request req, JsonObject user) {
        if (kind.equals("config")) {
            JsonObject modes = new JsonObject();
            JsonElement own = user == null ? null : user.get("ocrModes");
            for (String k : new String[]{"idCard", "businessLicense", "drivingLicense", "vehicleLicense", "roadLicense"}) {
                JsonElement mode = own != null && own.isJsonObject() ? own.getAsJsonObject().get(k) : null;
                modes.addProperty(k, mode == null ? 2 : mode.getAsInt());
            }
            return ok(modes);
        }
        boolean back = !req.arg("backData").isEmpty();
        String image = back ? req.arg("backData") : req.arg("faceData");
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            picture = new byte[0];
        }
        if (picture.length == 0) {
            return fail("未收到图片，无法识别");
        }
        JsonElement samples = store.seedPart("ocrSamples");
        JsonElement sample = samples == null ? null : samples.getAsJsonObject().get(kind + (back ? "Back" : ""));
        if (sample == null) {
            return fail("无法识别该证件");
        }
        return ok(sample.getAsJsonObject().deepCopy());
    }
}
