package com.caldanix.businessassemblylib.pdf.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.core.json.JsonUtils;
import app.common.AbstractResponseCallback;
import app.http.HttpRequests;
import app.storage.DeviceUtils;

import com.caldanix.businessassemblylib.entity.pdf.OpenPdfActEntity;
import com.caldanix.businessassemblylib.entity.pdf.PdfRequestListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.ralmevan.basics.entity.CommenResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 合同列表: the signed contracts of an order, fetched from the address in the
 * PdfRequestListEntity with its arguments; a row opens the contract in PdfInfoActivity.
 */
public class PdfRequestListInfoActivity extends APPBaseActivity {

    /** One contract of the list answer: data.objs[{title, pdfUrl}]. */
    public static class ContractItem {
        public String title;
        public String pdfUrl;
    }

    public static class ContractList {
        public List<ContractItem> objs;
    }

    private PdfRequestListEntity request;
    private TextView tvEmpty;
    private RecyclerView rvList;

    public static void start(Activity activity, PdfRequestListEntity entity) {
        if (activity == null || entity == null) {
            return;
        }
        Intent intent = new Intent(activity, PdfRequestListInfoActivity.class);
        intent.putExtra("PdfRequestListEntity", entity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_request_list_info);
        request = (PdfRequestListEntity) getIntent().getSerializableExtra("PdfRequestListEntity");
        RelativeLayout back = (RelativeLayout) findViewById(R.id.iv_title_back);
        TextView title = (TextView) findViewById(R.id.tv_title);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
        if (request == null) {
            finish();
            return;
        }
        title.setText(TextUtils.isEmpty(request.getTitle()) ? "合同详情" : request.getTitle());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        loadContracts();
    }

    private void loadContracts() {
        showLoading();
        Map<String, Object> args = JsonUtils.fromJson(request.getRequestJson(), Map.class);
        com.lzy.okgo.request.PostRequest<String> post = HttpRequests.getRefreshedRequest(request.getRequestUrl());
        if (args != null) {
            for (Map.Entry<String, Object> e : args.entrySet()) {
                post.params(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        post.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                dismissLoading();
                CommenResponse<ContractList> response = new Gson().fromJson(result,
                        new TypeToken<CommenResponse<ContractList>>() {
                        }.getType());
                List<ContractItem> items = response.data == null || response.data.objs == null
                        ? new ArrayList<>() : response.data.objs;
                tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                tvEmpty.setText("暂无合同");
                showContracts(items);
            }
        });
    }

    private void showContracts(final List<ContractItem> items) {
        BaseQuickAdapter<ContractItem, BaseViewHolder> adapter =
                new BaseQuickAdapter<ContractItem, BaseViewHolder>(R.layout.item_pdf_request_list, items) {
                    @Override
                    protected void convert(BaseViewHolder helper, ContractItem item) {
                        helper.setText(R.id.tv_contract_title, item.title);
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> open(items.get(position)));
        rvList.setAdapter(adapter);
    }

    private void open(ContractItem item) {
        OpenPdfActEntity entity = new OpenPdfActEntity();
        entity.setTitle(item.title);
        entity.setPdfUrl(item.pdfUrl);
        entity.setPdfPath(DeviceUtils.getPdfPath(item.pdfUrl.substring(item.pdfUrl.lastIndexOf('/') + 1)));
        entity.setType(0);
        PdfInfoActivity.start(this, entity);
    }
}
