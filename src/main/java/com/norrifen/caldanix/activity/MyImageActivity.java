package com.norrifen.caldanix.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.glide.GlideUtils;

import com.norrifen.caldanix.R;

/**
 * Shows one picture full size: a picked one ("Uri" extra) or a stored one ("url" extra).
 */
public class MyImageActivity extends APPBaseActivity {
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_image);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("查看图片");
        Uri uri = getIntent().getParcelableExtra("Uri");
        String url = getIntent().getStringExtra("url");
        if (uri != null) {
            GlideUtils.getInstance().loadUri(this, uri, iv_image);
        } else if (!TextUtils.isEmpty(url)) {
            GlideUtils.getInstance().loadActivityPath(this, url, iv_image, R.drawable.jiazaishibai, R.drawable.jiazaishibai);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        finish();
    }
}
