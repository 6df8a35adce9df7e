/*
 * Shows the detail screen for one invoice. onCreate binds the views, sets the title and calls
 * loadInvoiceDetail, which reads the "id" extra from the launching Intent and requests that
 * invoice's detail. The response fills a set of label rows, hiding each row whose value is empty
 * or zero, and shows the bottom action bar for only one status value. Any related entries in the
 * response are listed in a RecyclerView whose rows open ReconDetailActivity. The cancel and
 * confirm buttons each open a dialog that posts to its own endpoint with the same invoiceId and
 * closes the screen on success, so loadInvoiceDetail must have set invoiceId first.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.http.HttpRequests;
import app.common.PrefKeys;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.PreferenceUtil;
import app.util.ActivityUtil;
import app.ui.contact.ToastHelper;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.ReconAdapter;
import com.norrifen.caldanix.bean.InvoiceDetailItemBean;
import com.norrifen.caldanix.bean.ReconciliationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceDetailActivity extends APPBaseActivity {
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
    @BindView(R.id.rv_temp_list)
    RecyclerView rvTempList;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_cal_type)
    TextView tvCalType;
    @BindView(R.id.tv_cal_num)
    TextView tvCalNum;
    @BindView(R.id.tv_get_name)
    TextView tvGetName;
    @BindView(R.id.tv_get_company)
    TextView tvGetCompany;
    @BindView(R.id.tv_get_tel)
    TextView tvGetTel;
    @BindView(R.id.tv_get_order_company)
    TextView tvGetOrderCompany;
    @BindView(R.id.tv_send_company)
    TextView tvSendCompany;
    @BindView(R.id.tv_send_tel)
    TextView tvSendTel;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_detail_num)
    TextView tvDetailNum;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_oil_fee)
    TextView tvOilFee;
    @BindView(R.id.ll_oil)
    LinearLayout llOil;
    @BindView(R.id.tv_gas_fee)
    TextView tvGasFee;
    @BindView(R.id.ll_gas)
    LinearLayout llGas;
    @BindView(R.id.tv_road_fee)
    TextView tvRoadFee;
    @BindView(R.id.ll_road)
    LinearLayout llRoad;
    @BindView(R.id.ll_create_time)
    LinearLayout ll_create_time;
    @BindView(R.id.ll_fpid)
    LinearLayout ll_fpid;
    @BindView(R.id.ll_fptype)
    LinearLayout ll_fptype;
    @BindView(R.id.ll_kpdw)
    LinearLayout ll_kpdw;
    @BindView(R.id.ll_unit_fee)
    LinearLayout ll_unit_fee;
    @BindView(R.id.ll_fpsl)
    LinearLayout ll_fpsl;
    @BindView(R.id.ll_total_fee)
    LinearLayout ll_total_fee;
    @BindView(R.id.ll_fpse)
    LinearLayout ll_fpse;
    @BindView(R.id.tv_se)
    TextView tv_se;

    /**
     * Read from the launching Intent's "id" extra in loadInvoiceDetail and reused as the "Id"
     * parameter by submitRemark and confirmInvoice. It is null only if that extra was missing.
     */
    private String invoiceId;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoicetail);
        // Must run after setContentView and before any bound field is used, because initTitleBar
        // and loadInvoiceDetail both dereference bound views.
        ButterKnife.bind(this);

        initTitleBar();
        loadInvoiceDetail();
    }

    private void initTitleBar() {
        tvTitle.setText("发票确认详情");
        ivTitleBack.setVisibility(View.VISIBLE);
    }

    /**
     * Starts as an empty list so it is never null. It is replaced by the response's list only when
     * that list is non-empty.
     */
    private List<ReconciliationBean> reconList = new ArrayList<>();
    private ReconAdapter reconAdapter;
    /**
     * Nothing here changes it, so the request always asks for page 1.
     */
    private int pageNum = 1;

    private void loadInvoiceDetail() {
        token = PreferenceUtil.get(this, PrefKeys.userTypeKey, "").toString();
        // Hidden before the request so the confirm and cancel actions stay out of reach until the
        // response reports the status that allows them.
        ll_bottom.setVisibility(View.GONE);
        invoiceId = getIntent().getStringExtra("id");
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // Both paging values are sent as strings inside one JSON object under the single "params"
        // key, for example {"curPageNum":"1","rowOfPage":"999"}, so up to 999 rows come back on
        // the first page.
        map.put("curPageNum", "" + pageNum);
        map.put("rowOfPage", "999");
        String jsonParams = new Gson().toJson(map);
        HttpRequests.getAuthRequest(ApiUrls.INVOICE_DETAIL)
                .params("params", jsonParams)
                .params("Id", invoiceId)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String s) {
                        dismissLoading();
                        // Gson needs the TypeToken to keep the generic argument. Without it the
                        // nested data would not be deserialized into the bean types.
                        CommenResponse<InvoiceDetailItemBean> response = new Gson().fromJson(s,
                                new TypeToken<CommenResponse<InvoiceDetailItemBean>>() {
                                }.getType());
                        // Header rows are filled only when obj is present. Otherwise they keep the
                        // visibility and text they already had.
                        if (response.data.obj != null) {
                            ReconciliationBean invoiceDetailBean = response.data.obj;
                            tvOrderStatus.setText(invoiceDetailBean.kpztXm);
                            // Both times arrive as strings and pass through Long.parseLong, so
                            // each must be a numeric string. A null or non-numeric value throws
                            // NumberFormatException here.
                            tvOrderId.setText(ActivityUtil.formatTime(Long.parseLong(invoiceDetailBean.kssj)));
                            tvCalNum.setText(ActivityUtil.formatTime(Long.parseLong(invoiceDetailBean.jssj)));
                            // Each optional row from here on follows one rule: a zero number or an
                            // empty string hides the whole row, otherwise the row is shown and its
                            // text set. TextUtils.isEmpty treats null as empty. Setting visibility
                            // in both branches means the result does not depend on the layout's
                            // default.
                            if (0 != invoiceDetailBean.kpsj) {
                                ll_create_time.setVisibility(View.VISIBLE);
                                tvCalType.setText(ActivityUtil.formatTime(invoiceDetailBean.kpsj));
                            } else {
                                ll_create_time.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(invoiceDetailBean.fph)) {
                                ll_fpid.setVisibility(View.VISIBLE);
                                tvGetName.setText(invoiceDetailBean.fph);
                            } else {
                                ll_fpid.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(invoiceDetailBean.fplx)) {
                                ll_fptype.setVisibility(View.VISIBLE);
                                tvGetCompany.setText(invoiceDetailBean.fplx);
                            } else {
                                ll_fptype.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(invoiceDetailBean.kpdw)) {
                                ll_kpdw.setVisibility(View.VISIBLE);
                                tvGetTel.setText(invoiceDetailBean.kpdw);
                            } else {
                                ll_kpdw.setVisibility(View.GONE);
                            }
                            // Amounts become text by string concatenation with the 元 suffix, so a
                            // value of 12.5 displays as "12.5元" with no fixed number of decimal
                            // places.
                            if (0.0 != invoiceDetailBean.dj) {
                                ll_unit_fee.setVisibility(View.VISIBLE);
                                tvGetOrderCompany.setText(invoiceDetailBean.dj + "元");
                            } else {
                                ll_unit_fee.setVisibility(View.GONE);
                            }
                            if (invoiceDetailBean.sl != 0) {
                                ll_fpsl.setVisibility(View.VISIBLE);
                                // Appending "" turns the count into text. Passing the number
                                // straight to setText would make Android treat it as a string
                                // resource id.
                                tvSendCompany.setText(invoiceDetailBean.sl + "");
                            } else {
                                ll_fpsl.setVisibility(View.GONE);
                            }
                            if (0.0 != invoiceDetailBean.je) {
                                ll_total_fee.setVisibility(View.VISIBLE);
                                tvSendTel.setText(invoiceDetailBean.je + "元");
                            } else {
                                ll_total_fee.setVisibility(View.GONE);
                            }
                            if (0.0 != invoiceDetailBean.se) {
                                ll_fpse.setVisibility(View.VISIBLE);
                                tv_se.setText(invoiceDetailBean.se + "元");
                            } else {
                                ll_fpse.setVisibility(View.GONE);
                            }
                            // The remark row tests in the reverse order but keeps the same rule:
                            // empty hides the row, otherwise it is shown with the text.
                            if (TextUtils.isEmpty(invoiceDetailBean.extPro3)) {
                                ll_remark.setVisibility(View.GONE);
                            } else {
                                tvRemark.setText(invoiceDetailBean.extPro3);
                                ll_remark.setVisibility(View.VISIBLE);
                            }
                            // The bottom action bar is shown only when kpzt equals the string "3".
                            // TextUtils.equals accepts null, so a missing kpzt hides the bar
                            // instead of throwing.
                            if (TextUtils.equals("3", invoiceDetailBean.kpzt)) {
                                ll_bottom.setVisibility(View.VISIBLE);
                            } else {
                                ll_bottom.setVisibility(View.GONE);
                            }
                        }

                        // The list and its count text are updated only when objs has at least one
                        // entry. With an empty or null list the RecyclerView is hidden and
                        // tvDetailNum keeps its previous text.
                        if (response.data.objs != null && response.data.objs.size() > 0) {
                            reconList = response.data.objs;
                            tvDetailNum.setText("共有" + reconList.size() + "条对账单");
                            rvTempList.setVisibility(View.VISIBLE);
                            // A new adapter is built on every successful load instead of updating
                            // an existing one.
                            setupReconList(reconList);
                        } else {
                            rvTempList.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Sends the dialog text as "fynr" together with the current invoiceId. The caller has already
     * trimmed the text, and an empty string is sent as is.
     */
    private void submitRemark(String mes) {
        showLoading();
        HttpRequests.getRefreshedRequest(ApiUrls.INVOICE_OBJECTION)
                .params("Id", invoiceId)
                .params("fynr", mes)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String s) {
                        dismissLoading();
                        ToastHelper.showLongText("操作成功");
                        // The screen closes on success, so the detail is not reloaded to show the
                        // new state.
                        finish();
                    }
                });
    }

    /**
     * Same flow as submitRemark, but it calls a different endpoint and sends only the Id
     * parameter.
     */
    private void confirmInvoice() {
        showLoading();
        HttpRequests.getRefreshedRequest(ApiUrls.INVOICE_CONFIRM)
                .params("Id", invoiceId)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String s) {
                        dismissLoading();
                        ToastHelper.showLongText("操作成功");
                        finish();
                    }
                });
    }

    /**
     * Binds the given list to rvTempList. The click listener reads from this same list, so an
     * adapter position maps directly to its entry.
     */
    private void setupReconList(final List<ReconciliationBean> list) {
        rvTempList.setLayoutManager(new LinearLayoutManager(this));
        rvTempList.setNestedScrollingEnabled(false);
        rvTempList.setHasFixedSize(true);//让Recyclerview大小恒定
        reconAdapter = new ReconAdapter(list, "");
        rvTempList.setAdapter(reconAdapter);
        reconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only taps on the ll_item child are handled; other child ids fall through the
                // switch with no effect. The entry's id is passed under the same "id" extra key
                // that loadInvoiceDetail reads, so the next screen can load it the same way.
                switch (view.getId()) {
                    case R.id.ll_item:
                        Intent intent = new Intent(InvoiceDetailActivity.this, ReconDetailActivity.class);
                        intent.putExtra("id", list.get(position).id);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * One handler serves all three bound views and dispatches by view id. The binding class routes
     * each view's click here.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_cancel:
                // The dialog body is inflated without a parent. The EditText is captured final so
                // the positive button can read what the user typed when it is pressed.
                View v = View.inflate(this, R.layout.dialog_save_fuyi, null);
                final EditText input = v.findViewById(R.id.et_fuyi);
                new AlertDialog.Builder(this).setView(v)
                        .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The dialog is dismissed before the request so the loading
                                // indicator is not shown behind it.
                                submitRemark(input.getText().toString().trim());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.btn_confirm:
                // Confirm asks a yes/no question first. Only the positive button calls
                // confirmInvoice, and the negative button just closes the dialog.
                new AlertDialog.Builder(this).setMessage("是否执行确认操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                confirmInvoice();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
        }
    }
}
