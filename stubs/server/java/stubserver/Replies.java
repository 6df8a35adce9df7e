package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Part of the stand-in backend: the reply envelope that every route answers with
 * ({flag, msg, sysdate, data}) and the field reading the routes share.
 */
final class Replies {

    private Replies() {
    }

    /** The field as text; "" when it is missing or not a plain value. */
    static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    /** The field as a number; 0 when it is missing or not a number. */
    static BigDecimal num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static JsonObject ok(JsonObject data) {
        return envelope("Y", "操作成功", data);
    }

    static JsonObject fail(String msg) {
        return envelope("N", msg, new JsonObject());
    }

    /** {flag, msg, sysdate, data}; sysdate (epoch ms) both at the top and inside data; null data is left out. */
    static JsonObject envelope(String flag, String msg, JsonObject data) {
        long now = System.currentTimeMillis();
        JsonObject r = new JsonObject();
        r.addProperty("flag", flag);
        r.addProperty("msg", msg);
        r.addProperty("sysdate", now);
        if (data != null) {
            if (!data.has("sysdate")) {
                data.addProperty("sysdate", now);
            }
            r.add("data", data);
        }
        return r;
    }
}
