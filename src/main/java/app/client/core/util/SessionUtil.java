package app.client.core.util;

import android.content.Context;

import java.util.Set;

import app.base.core.cache.UserCache;
import app.common.PrefKeys;
import app.util.PreferenceUtil;
import cn.jpush.android.api.JPushInterface;
import com.norrifen.caldanix.utils.TagAliasOperatorHelper;

/**
 * 登录会话：登录后绑定极光推送别名和标签，退出时清除会话。
 */
public class SessionUtil {

    /** 极光别名、标签操作的序号，结果回调里据此区分操作 */
    private static final int SEQUENCE_SET_ALIAS = 3;
    private static final int SEQUENCE_SET_TAGS = 4;

    /**
     * 把当前设备的推送别名设为用户 id，标签设为用户类型对应的标签。
     */
    public static void bindUserTags(Context context, Set<String> tags, String alias) {
        JPushInterface.setAlias(context, SEQUENCE_SET_ALIAS, alias);
        JPushInterface.setTags(context, SEQUENCE_SET_TAGS, tags);
    }

    /**
     * 清除会话：登录状态置为未登录，清除缓存的用户和 token，解绑极光别名和标签。
     */
    public static void clear(Context context) {
        PreferenceUtil.put(context, PrefKeys.loginStatusKey, "0");
        UserCache.getInstance().clear();
        TagAliasOperatorHelper.jpushOut(context);
    }
}
