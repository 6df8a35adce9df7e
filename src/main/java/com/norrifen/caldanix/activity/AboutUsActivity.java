package com.norrifen.caldanix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.App;

import com.norrifen.caldanix.R;

/**
 * 功能：关于平台。显示一个网页：子类在 initPageData 里给出标题和地址；没有地址时显示应用名称和版本。
 */
public class AboutUsActivity extends APPBaseActivity {

    /** 页面标题 */
    protected String pageTitle;
    /** 网页地址 */
    protected String pageUrl;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        RelativeLayout ivTitleBack = (RelativeLayout) findViewById(R.id.iv_title_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.web_view);
        ivTitleBack.setVisibility(View.VISIBLE);
        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initPageData();
        tvTitle.setText(pageTitle);
        webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(pageUrl)) {
            webView.loadUrl(pageUrl);
        } else {
            String html = "<html><body><h3>" + getString(R.string.app_name) + "</h3><p>版本 "
                    + App.getInstance().appVersionName + "</p></body></html>";
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    /**
     * 设置 pageTitle 和 pageUrl。
     */
    protected void initPageData() {
        pageTitle = "关于平台";
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
