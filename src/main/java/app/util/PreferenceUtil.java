package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写工具。键见 {@link app.common.PrefKeys}。
 * 值按默认值（读）或传入值（写）的类型存取：String、Integer、Long、Float、Boolean，其他类型按 String 存。
 */
public class PreferenceUtil {

    /** 偏好文件名，SpUtils 也读写同一个文件 */
    public static final String FILE_NAME = "app_preferences";

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存一个值；value 为 null 时删除该键。
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * 读取一个值，类型与 defaultValue 相同；没有该键时返回 defaultValue。
     * 默认值是 String 而存的是别的类型时，返回存入值的文本。
     */
    public static Object get(Context context, String key, Object defaultValue) {
        Object stored = getPreferences(context).getAll().get(key);
        if (stored == null) {
            return defaultValue;
        }
        if (defaultValue == null || defaultValue.getClass().isInstance(stored)) {
            return stored;
        }
        if (defaultValue instanceof String) {
            return String.valueOf(stored);
        }
        return defaultValue;
    }
}
