/*
 * Chooses which legal document page the inherited `AboutUsActivity` screen shows. The "type" extra
 * (0 to 3) sets `pageTitle` and `pageUrl`, and `AppConfig.useIpServer` selects the server base.
 */
package com.norrifen.caldanix.activity;

import android.os.Bundle;

import app.config.AppConfig;
import app.config.ApiPaths;

/**
 * 功能：法律文件说明界面
 */
public class AgreementActivity extends AboutUsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPageData() {
        // A missing extra defaults to 0, the user agreement. Any value outside 0 to 3 leaves
        // `pageTitle` and `pageUrl` unchanged.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            pageTitle = "用户协议";
            if (AppConfig.useIpServer) {
                pageUrl = ApiPaths.SERVER_IP_BASE + "/freight/homepage/zcxy.jsp";
            } else {
                pageUrl = ApiPaths.SERVER_BASE + "/freight/homepage/zcxy.jsp";
            }
        } else if (type == 1) {
            pageTitle = "隐私政策";
            if (AppConfig.useIpServer) {
                pageUrl = ApiPaths.SERVER_IP_BASE + "/freight/homepage/ysxy.jsp";
            } else {
                pageUrl = ApiPaths.SERVER_BASE + "/freight/homepage/ysxy.jsp";
            }
        } else if (type == 2) {
            pageTitle = "个人信息收集清单";
            if (AppConfig.useIpServer) {
                pageUrl = ApiPaths.SERVER_IP_BASE + "/freight/homepage/grxx.jsp";
            } else {
                pageUrl = ApiPaths.SERVER_BASE + "/freight/homepage/grxx.jsp";
            }
        } else if (type == 3) {
            pageTitle = "第三方信息共享清单";
            if (AppConfig.useIpServer) {
                pageUrl = ApiPaths.SERVER_IP_BASE + "/freight/homepage/jgdsf.html";
            } else {
                pageUrl = ApiPaths.SERVER_BASE + "/freight/homepage/jgdsf.html";
            }
        }
    }
}
