/*
 * Shows a fixed violation-query screen: onCreate binds the views and sets the title, and the back
 * button closes the activity.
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

import com.norrifen.caldanix.R;

/**
 * 违章查询页面
 */
public class BreakRuleActivity extends APPBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Only the back button and the title text are set; the other title-bar views keep their
        // layout defaults.
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("违章查询");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_rule);
        ButterKnife.bind(this);
        initTitleBar();
    }

    /**
     * The back button is the only bound click target.
     */
    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
}
