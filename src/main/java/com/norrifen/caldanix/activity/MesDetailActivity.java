package com.norrifen.caldanix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.norrifen.caldanix.R;

import java.util.HashMap;
import java.util.Map;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import butterknife.ButterKnife;

/**
 * 消息详情：标题、时间、内容；未读消息打开时标记为已读（与 MyReceiver 相同的请求）。
 */
public class MesDetailActivity extends APPBaseActivity {
    ImageView ivBack;
    RelativeLayout ivTitleBack;
    TextView tvTitle;
    TextView tvTitleRight;
    ImageView ivTitleRight;
    RelativeLayout rlTitleRight;
    LinearLayout titlebar;
    TextView detailTvTitle;
    TextView detailTvDate;
    TextView detailTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mes_detail);
        ButterKnife.bind(this);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("消息详情");
        detailTvTitle.setText(getIntent().getStringExtra("title"));
        detailTvDate.setText(getIntent().getStringExtra("date"));
        detailTvContent.setText(getIntent().getStringExtra("content"));
        String id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id) && TextUtils.equals("0", getIntent().getStringExtra("isread"))) {
            markRead(id);
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    private void markRead(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("msgId", id);
        PostRequest request = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.messageReadUrl).params("params", new Gson().toJson(param));
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
            }
        });
    }
}
