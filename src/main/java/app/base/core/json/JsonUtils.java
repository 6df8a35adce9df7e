package app.base.core.json;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 工具类，基于 Gson。
 */
public class JsonUtils {

    private static final String TAG = "JsonUtils";

    private static final Gson GSON = new Gson();

    /**
     * 对象转 JSON 字符串。
     *
     * @param object 任意对象，null 得到 "null"
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * JSON 字符串转对象。
     * 返回类型由接收处决定（例如 {@code CommenResponse<ImageEntity> r = fromJson(json, ResponseImageEntity.class)}），
     * cls 只决定解析成哪个类；JSON 数组解析为 cls 的 List。
     *
     * @param json JSON 文本
     * @param cls  解析目标类
     * @return 解析结果；文本为空或不是合法 JSON 时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<?> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            if (json.trim().startsWith("[") && !cls.isArray() && !Iterable.class.isAssignableFrom(cls)) {   // a list of cls
                return (T) GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
            }
            return (T) GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            Log.w(TAG, "cannot parse " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }
}
