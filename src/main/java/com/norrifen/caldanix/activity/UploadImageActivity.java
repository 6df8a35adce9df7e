/*
 * Shows an upload screen with a title bar. The back area closes the activity, and the template and
 * upload areas currently only show a toast naming the action.
 */
package com.norrifen.caldanix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.contact.ToastHelper;

import com.norrifen.caldanix.R;

public class UploadImageActivity extends APPBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_down_demo)
    TextView tvDownDemo;
    @BindView(R.id.tv_upload_tips)
    TextView tvUploadTips;
    @BindView(R.id.ll_upload_image)
    LinearLayout llUploadImage;


    /**
     * Must run after binding, because it reads the bound title fields.
     */
    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("上传照片");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated ids up in it.
        setContentView(R.layout.activity_upload_image);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.iv_title_back, R.id.ll_upload_image, R.id.tv_down_demo})
    public void onViewClicked(View view) {
        // Any other id reaching here does nothing; only these three ids are wired by the
        // annotation.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_down_demo:
                //  下载模板
                ToastHelper.showLongText("下载模板");
                break;
            case R.id.ll_upload_image:
                //上传图片
                ToastHelper.showLongText("上传照片");
                break;
        }
    }
}
