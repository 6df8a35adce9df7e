package app.util;

import android.text.TextUtils;

import com.ralmevan.basics.entity.UserEntity;

import java.util.HashMap;
import java.util.Map;

import app.App;
import app.base.core.cache.UserCache;
import app.common.PrefKeys;

/**
 * 字典标签查询和按当前用户、服务端配置判断的权限。
 */
public class DictUtils {

    /** 装货方式 zhfs */
    private static final Map<String, String> LOADING_TYPES = new HashMap<>();
    /** 货物数量单位（字典 UEP.FHZLLX） */
    private static final Map<String, String> UNITS = new HashMap<>();

    static {
        LOADING_TYPES.put("1", "一装一卸");
        LOADING_TYPES.put("2", "一装两卸");
        LOADING_TYPES.put("3", "两装一卸");
        LOADING_TYPES.put("4", "两装两卸");

        UNITS.put("1", "吨");
        UNITS.put("2", "方");
        UNITS.put("3", "件");
    }

    /**
     * 装货方式代码 → 名称；未知代码原样返回，null 返回 ""。
     */
    public static String getDictName(String code) {
        return label(LOADING_TYPES, code);
    }

    /**
     * 数量单位代码 → 名称，例如 "1" → "吨"；未知代码原样返回，null 返回 ""。
     */
    public static String getUnitName(String code) {
        return label(UNITS, code);
    }

    private static String label(Map<String, String> dict, String code) {
        if (code == null) {
            return "";
        }
        String name = dict.get(code);
        return name != null ? name : code;
    }

    /**
     * 两个 id 是否相同，例如运单的承运商 cys 与司机 sj 相同表示司机自己承运。
     */
    public static boolean isSame(long first, long second) {
        return first == second;
    }

    /**
     * 当前用户是否自己承运：没有所属承运商（sscys 为空）或所属承运商就是自己。
     * 自己承运的司机可看财务、银行卡、车辆，列表显示价格。
     */
    public static boolean isVip() {
        UserEntity user = UserCache.getInstance().getUser(null);
        if (user == null) {
            return false;
        }
        return TextUtils.isEmpty(user.sscys) || TextUtils.equals(user.sscys, String.valueOf(user.id));
    }

    /**
     * 当前用户能否查看货源详情：服务端未强制控制权限（appConfig jurisdiction_intercept），或用户已认证。
     */
    public static boolean isAuthorized() {
        if (!UserCache.getInstance().getSessionInfo(null).isForcibleJurisdiction()) {
            return true;
        }
        return TextUtils.equals("1", PreferenceUtil.get(App.getInstance().getContext(), PrefKeys.examineTypeKey, "").toString());
    }
}
