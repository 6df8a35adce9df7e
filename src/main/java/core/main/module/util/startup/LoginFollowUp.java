package core.main.module.util.startup;

import android.text.TextUtils;

import app.App;
import app.base.core.cache.UserCache;
import app.base.core.json.JsonUtils;
import app.cache.model.SessionInfo;
import app.config.ApiUrls;
import app.http.HttpRequests;

import com.caldanix.businessassemblylib.entity.AppConfigGetAllTableResponceEntity;
import com.caldanix.businessassemblylib.entity.dialog.AppConfigGetAllTableEntity;
import com.lzy.okgo.model.Response;
import com.norrifen.caldanix.bean.ProjectUserEntity;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.entity.CommenResponse;

import com.lzy.okgo.callback.StringCallback;

/**
 * What a fresh login reloads in the background: the server's app configuration and the user's
 * own record.
 */
public class LoginFollowUp {

    /** Reloads the permission-control switch (jurisdiction_intercept) into the session. */
    public static void refreshConfig() {
        HttpRequests.getAuthRequest(ApiUrls.APP_CONFIG_ALL).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AppConfigGetAllTableResponceEntity entity = JsonUtils.fromJson(response.body(), AppConfigGetAllTableResponceEntity.class);
                if (entity == null || entity.data == null || entity.data.objs == null) {
                    return;
                }
                for (AppConfigGetAllTableEntity row : entity.data.objs) {
                    if (TextUtils.equals(row.key, "jurisdiction_intercept")) {
                        SessionInfo sessionInfo = UserCache.getInstance().getSessionInfo(null);
                        sessionInfo.setForcibleJurisdiction(Boolean.valueOf(row.value));
                        UserCache.getInstance().saveSessionInfo(sessionInfo, null, null);
                        return;
                    }
                }
            }
        });
    }

    /** Replaces the cached user with the server's current record of it. */
    public static void refreshCache() {
        HttpRequests.getRefreshedRequest(Urls.USERINFO).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UserDetail detail = JsonUtils.fromJson(response.body(), UserDetail.class);
                if (detail != null && detail.data != null && detail.data.obj != null && "Y".equals(detail.flag)) {
                    ProjectUserEntity user = detail.data.obj;
                    user.token = UserCache.getInstance().getToken();
                    UserCache.getInstance().saveUserInfo(user, App.getInstance().getContext(), null);
                }
            }
        });
    }

    static class UserDetail extends CommenResponse<UserDetail.Data> {
        static class Data {
            ProjectUserEntity obj;
        }
    }
}
