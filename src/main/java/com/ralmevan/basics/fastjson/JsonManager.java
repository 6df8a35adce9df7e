package com.ralmevan.basics.fastjson;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import app.base.core.json.JsonUtils;

/**
 * JSON 转换：对象与 JSON 文本互转，解析工作交给 {@link JsonUtils}。
 */
public class JsonManager {

    private static final String TAG = "JsonManager";

    /**
     * 对象转 JSON 字符串。
     */
    public static String createJsonString(Object object) {
        return JsonUtils.toJson(object);
    }

    /**
     * JSON 字符串转对象；文本为空或不合法时返回 null。
     */
    public static <T> T getJsonBean(String json, Class<T> clazz) {
        return JsonUtils.fromJson(json, clazz);
    }

    /**
     * JSON 数组转列表；文本为空或不合法时返回 null。
     */
    public static <T> List<T> getArrayBean(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            List<T> list = new ArrayList<>();
            for (JsonElement element : array) {
                T item = JsonUtils.fromJson(element.toString(), clazz);
                list.add(item);
            }
            return list;
        } catch (JsonParseException | IllegalStateException e) {
            Log.w(TAG, "cannot parse list of " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }
}
