package com.norrifen.caldanix.utils;

import android.content.Context;

import app.util.PreferenceUtil;

/**
 * SharedPreferences 读写（键见 GlobalDatas / PrefKeys）。与 PreferenceUtil 读写同一个偏好文件。
 */
public class SpUtils {

    /**
     * 保存一个值，类型规则同 {@link PreferenceUtil#put(Context, String, Object)}。
     */
    public static void saveData(Context context, String key, Object value) {
        PreferenceUtil.put(context, key, value);
    }

    /**
     * 读取一个值，类型与 defaultValue 相同；没有该键时返回 defaultValue。
     */
    public static Object get(Context context, String key, Object defaultValue) {
        return PreferenceUtil.get(context, key, defaultValue);
    }
}
