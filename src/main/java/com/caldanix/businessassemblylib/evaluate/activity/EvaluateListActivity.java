package com.caldanix.businessassemblylib.evaluate.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.core.json.JsonUtils;
import app.common.AbstractResponseCallback;
import app.http.HttpRequests;
import app.ui.statusbar.StatusBarUtils;
import app.util.ActivityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.request.PostRequest;
import com.norrifen.caldanix.bean.CarriersBean;
import com.norrifen.caldanix.bean.CreditQueryBean;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.entity.CommenResponse;
import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;

import java.util.ArrayList;
import java.util.List;

import lib.business.assembly.R;

/**
 * 评价列表 of the complaint hub: the evaluations and complaints given on this account's orders,
 * newest first.
 */
public class EvaluateListActivity extends ProjectAppBaseActivity {

    private final List<CarriersBean> rows = new ArrayList<>();
    private BaseQuickAdapter<CarriersBean, BaseViewHolder> adapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_list);
        StatusBarUtils.setDefaultStatusBarColor(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("评价列表");
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CarriersBean, BaseViewHolder>(R.layout.item_evaluate_list, rows) {
            @Override
            protected void convert(BaseViewHolder helper, CarriersBean item) {
                helper.setText(R.id.tv_evaluate_name, item.xm);
                helper.setText(R.id.tv_evaluate_score, "评分：" + item.pjpjfz);
                helper.setText(R.id.tv_evaluate_content, item.pjnrCys);
                helper.setText(R.id.tv_evaluate_time, item.pjsj == null || !item.pjsj.matches("\\d+") ? ""
                        : ActivityUtil.formatTime(Long.parseLong(item.pjsj)));
            }
        };
        rv.setAdapter(adapter);
        initData();
    }

    /** Called back when a request fails: the list shows its empty note. */
    @Override
    public void initView() {
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        ((PostRequest) HttpRequests.getRefreshedRequest(Urls.COMPLAINT_GETCYSLSPJXX)
                .params("params", "{\"curPageNum\":\"1\",\"rowOfPage\":\"99\"}")).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                CommenResponse<CreditQueryBean> response = JsonUtils.fromJson(data, ResponseEvaluateList.class);
                rows.clear();
                if (response != null && response.data != null && response.data.objs != null) {
                    rows.addAll(response.data.objs);
                }
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** The answer: data.objs of evaluations and data.page. */
    public static class ResponseEvaluateList extends CommenResponse<CreditQueryBean> {
    }
}
