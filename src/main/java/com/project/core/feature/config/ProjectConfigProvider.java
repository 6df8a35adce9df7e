package com.project.core.feature.config;

import com.lzy.okgo.callback.Callback;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;

import app.common.AbstractResponseCallback;
import business.assembly.callback.ResponseCallback;
import business.assembly.callback.ServiceDialogFactory;

/**
 * What the business module asks of this app: the address of each of its requests, and a callback
 * that runs the app's answer handling (login expired, certification needed, failure toasts) before
 * handing the data on.
 */
public class ProjectConfigProvider implements ServiceDialogFactory {
    /** A new complaint (params peopleId, content). */
    public static final int TYPE_COMPLAINT = 1;
    /** The customer-service phones, from the app configuration. */
    public static final int TYPE_SERVICE_PHONE = 4;

    @Override
    public String getTypeName(int type) {
        switch (type) {
            case TYPE_COMPLAINT:
                return Urls.BASE_URL + "app/complaint_save.do";
            case TYPE_SERVICE_PHONE:
                return Urls.APPCONFIG_GETALLTABLE;
            default:
                return "";
        }
    }

    @Override
    public Callback<?> createCallback(ResponseCallback callback, ProjectAppBaseActivity activity) {
        return new AbstractResponseCallback(activity) {
            @Override
            public void handleData(String data) {
                callback.onResponse(data);
            }
        };
    }
}
