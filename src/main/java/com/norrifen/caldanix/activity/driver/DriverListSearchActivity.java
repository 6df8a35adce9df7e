package com.norrifen.caldanix.activity.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.core.json.JsonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.driver.DriverListSearchEntity;

/**
 * Keyword filter of the waybill lists. Opened with the current filter as "json" (and the list's
 * openType); confirming returns the edited filter as "json" with result code 666.
 */
public class DriverListSearchActivity extends APPBaseActivity {

    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;

    private DriverListSearchEntity searchEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_list_search);
        ButterKnife.bind(this);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("筛选");
        searchEntity = JsonUtils.fromJson(getIntent().getStringExtra("json"), DriverListSearchEntity.class);
        if (searchEntity == null) {
            searchEntity = new DriverListSearchEntity();
        }
        etSearch.setText(searchEntity.getInputStr());
    }

    @OnClick({R.id.iv_title_back, R.id.btn_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_search) {
            searchEntity.setInputStr(etSearch.getText().toString().trim());
            Intent data = new Intent();
            data.putExtra("json", JsonUtils.toJson(searchEntity));
            setResult(666, data);
        }
        finish();
    }
}
