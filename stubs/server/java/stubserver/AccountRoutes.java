package stubserver;

import static stubserver.Replies.fail;
import static stubserver.Replies.ok;
import static stubserver.Replies.str;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Account-side extras of the stand-in server: message read state (msgInfo_isRead marks one read;
 * without msgId it tells whether any is unread), the WeChat
 * public account follow state (appConfig_mpBind / appConfig_mpUnbind) and the in-app version check
 * (upVersion_UpVersionForAndroid). A stored downloadUrl starting with "/" is served from this server.
 * It also makes the follow QR image of a user ({@code /files/wxgzh_<id>.png}) and the help documents
 * ({@code /download/<file>}, PDFs of the {@code document} rows: file, lines).
 *
 * <p>Tables: {@code message} (title, content, fssj, isread "0" unread / "1" read), {@code appVersion}
 * (appVersion, appVersionName, downloadUrl, adapterCode, text, sftx); the user field {@code mpBind}
 * is "1" while the account follows the public account.
 */
final class AccountRoutes {

    private final Store store;

    AccountRoutes(Store store) {
        this.store = store;
    }

    /** The answer for an entity_verb of this area, or null when it is not one. */
    JsonObject route(String name, Request req, JsonObject user, String baseUrl) {
        switch (name) {
            case "msgInfo_isRead": {
                if (req.arg("msgId", "id").isEmpty()) {   // 是否有未读消息: obj "0" while one is unread, else "1"
                    JsonObject unread = new JsonObject();
                    unread.addProperty("obj", store.table("message").values().stream()
                            .anyMatch(m -> "0".equals(str(m, "isread"))) ? "0" : "1");
                    return ok(unread);
                }
                JsonObject rec = store.get("message", req.arg("msgId", "id"));
                if (rec == null) {
                    return fail("没有此消息");
                }
                rec.addProperty("isread", "1");
                return ok(new JsonObject());
            }
            case "appConfig_mpBind": {
                JsonObject state = new JsonObject();
                if ("1".equals(str(user, "mpBind"))) {
                    state.addProperty("code", 0);
                    state.addProperty("msg", "已关注");
                } else {
                    // not followed yet: msg is the QR image to follow with, per user
                    state.addProperty("code", 1);
                    state.addProperty("msg", baseUrl + "/files/wxgzh_" + str(user, "id") + ".png");
                }
                return ok(state);
            }
            case "appConfig_mpUnbind": {
                JsonObject state = new JsonObject();
                state.addProperty("code", 0);
                if ("1".equals(str(user, "mpBind"))) {
                    user.addProperty("mpBind", "0");
                    state.addProperty("msg", "已解除与微信公众号的绑定");
                } else {
                    state.addProperty("msg", "当前账号未绑定微信公众号");
                }
                return ok(state);
            }
            case "upVersion_UpVersionForAndroid":
                return ok(latestVersion(req.arg("version"), baseUrl));
            default:
                return null;
        }
    }

    /** The QR image a user scans to follow the public account: it holds the user's follow scene. */
    static byte[] followQr(String userId) throws IOException {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode("qrscene_" + userId, BarcodeFormat.QR_CODE, 300, 300);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The help document stored under that file name as a PDF of its lines, or null when there is none. */
    byte[] document(String file) {
        for (JsonObject d : store.table("document").values()) {
            if (file.equals(str(d, "file"))) {
                String[] lines = new String[d.getAsJsonArray("lines").size()];
                for (int i = 0; i < lines.length; i++) {
                    lines[i] = d.getAsJsonArray("lines").get(i).getAsString();
                }
                return GoodsRoutes.pdf(lines);
            }
        }
        return null;
    }

    /** The newest stored version; sftx -1 (no prompt) when there is none or the caller has it. */
    JsonObject latestVersion(String callerVersion, String baseUrl) {
        JsonObject latest = null;
        for (JsonObject v : store.table("appVersion").values()) {
            if (latest == null || num(v, "appVersion") > num(latest, "appVersion")) {
                latest = v;
            }
        }
        JsonObject d = new JsonObject();
        if (latest == null || str(latest, "appVersionName").equals(callerVersion)) {
            d.addProperty("sftx", -1);
            d.addProperty("appVersion", 0);
            d.addProperty("appVersionName", "");
            d.addProperty("downloadUrl", "");
            d.addProperty("adapterCode", 0);
            d.addProperty("text", "");
            return d;
        }
        for (String k : new String[]{"appVersion", "adapterCode", "sftx"}) {
            d.addProperty(k, num(latest, k));
        }
        for (String k : new String[]{"appVersionName", "downloadUrl", "text"}) {
            d.addProperty(k, str(latest, k));
        }
        if (str(latest, "downloadUrl").startsWith("/")) {   // stored relative to this server
            d.addProperty("downloadUrl", baseUrl + str(latest, "downloadUrl"));
        }
        return d;
    }

    private static long num(JsonObject o, String key) {
        String s = str(o, key);
        return s.matches("-?\\d+") ? Long.parseLong(s) : 0;
    }
}
