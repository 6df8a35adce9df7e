package com.project.core.utils;

import android.text.TextUtils;

import app.base.core.json.JsonUtils;
import app.config.ApiUrls;
import app.http.HttpRequests;

import com.caldanix.businessassemblylib.entity.AppConfigGetAllTableResponceEntity;
import com.caldanix.businessassemblylib.entity.dialog.AppConfigGetAllTableEntity;

/**
 * Remote switches: entries of the server's app configuration whose value is "true" or "false".
 */
public class SwitchUtils {

    /**
     * Asks the server synchronously, so call it off the main thread. A switch the server doesn't
     * list, or an unanswered request, counts as closed.
     */
    public static boolean isOpen(String key) {
        try (okhttp3.Response response = HttpRequests.getAuthRequest(ApiUrls.APP_CONFIG_ALL).execute()) {
            AppConfigGetAllTableResponceEntity entity = JsonUtils.fromJson(response.body().string(),
                    AppConfigGetAllTableResponceEntity.class);
            if (entity == null || entity.data == null || entity.data.objs == null) {
                return false;
            }
            for (AppConfigGetAllTableEntity row : entity.data.objs) {
                if (TextUtils.equals(key, row.key)) {
                    return Boolean.parseBoolean(row.value);
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
