/*
 * Shows one reconciliation statement, chosen by the intent's "id" extra, and lets the user confirm
 * it or submit a feedback note. onCreate binds the views, sets the title and calls loadDetail.
 * loadDetail requests the statement with its detail lines and fills the header, fee rows and list
 * inside the response callback. The saved user type and the statement's flag decide what is shown;
 * the bottom action buttons appear only when the flag is "6". Confirm and feedback both post the
 * stored recordId and close the screen once handleData runs. Tapping a detail line opens
 * OtherCarsOrderDetailActivity for that line.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import app.common.PrefKeys;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.PreferenceUtil;
import app.ui.contact.ToastHelper;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.ReconDetailAdapter;
import com.norrifen.caldanix.bean.ReconciliationDetailBean;
import com.norrifen.caldanix.bean.ReconciliationDetailItemBean;
import com.norrifen.caldanix.bean.ReconciliationDetilBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReconDetailActivity extends APPBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_get_name)
    TextView tvGetName;
    @BindView(R.id.tv_get_company)
    TextView tvGetCompany;
    @BindView(R.id.tv_get_tel)
    TextView tvGetTel;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_get_order_company)
    TextView tvGetOrderCompany;
    @BindView(R.id.tv_send_company)
    TextView tvSendCompany;
    @BindView(R.id.tv_send_tel)
    TextView tvSendTel;
    @BindView(R.id.tv_cal_type)
    TextView tvCalType;
    @BindView(R.id.tv_cal_num)
    TextView tvCalNum;
    @BindView(R.id.tv_detail_num)
    TextView tvDetailNum;
    @BindView(R.id.rv_temp_list)
    RecyclerView rvTempList;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_wsje)
    TextView tvWsje;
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
    @BindView(R.id.ll_wsje_group)
    LinearLayout llWsjeGroup;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Replaced by the server's detail list when that list is non-empty. The adapter is then built
     * over that same list object, and item clicks index into it.
     */
    private List<ReconciliationDetilBean> details = new ArrayList<>();
    /**
     * Set from the intent in loadDetail and sent again by submitFeedback and confirmRecon, so
     * those two rely on loadDetail having run first.
     */
    private String recordId;
    /**
     * Never changed here, so the request always asks for page 1. With rowOfPage "999" that one
     * page is meant to hold all lines.
     */
    private int pageNum = 1;
    private ReconDetailAdapter adapter;
    /**
     * Read from preferences in loadDetail. The values "3" and "5" enable the unpaid-amount group
     * and the fee rows, and the value is passed to the adapter.
     */
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recondetail);
        // Binding has to come before initTitle and loadDetail, because both write to bound views.
        ButterKnife.bind(this);
        initTitle();
        loadDetail();
    }


    private void loadDetail() {
        // Later checks use isEmpty and equals, so an empty value simply matches no role and leaves
        // the role-dependent rows hidden.
        userType = PreferenceUtil.get(this, PrefKeys.userTypeKey, "").toString();
        // The action buttons are hidden until the response shows the flag is "6", so they never
        // appear for other states while loading.
        ll_bottom.setVisibility(View.GONE);
        recordId = getIntent().getStringExtra("id");
        showLoading();

        // The paging values go as one JSON string under "params", e.g. an object with curPageNum
        // "1" and rowOfPage "999". The statement id is sent as a separate "Id" parameter.
        Map<String, String> params = new HashMap<>();
        params.put("curPageNum", "" + pageNum);
        params.put("rowOfPage", "999");
        String map = new Gson().toJson(params);
        GetRequest request = (GetRequest) HttpRequests.getAuthRequest(ApiUrls.reconDetailUrl).params(
                "params", map).params("Id", recordId);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String response) {
                ReconDetailActivity.this.dismissLoading();
                // The TypeToken carries the generic type
                // CommenResponse<ReconciliationDetailItemBean> at runtime, which a plain class
                // literal cannot do because of erasure.
                CommenResponse<ReconciliationDetailItemBean> data = new Gson().fromJson(response,
                        new TypeToken<CommenResponse<ReconciliationDetailItemBean>>() {
                        }.getType());
                // Stays "" when obj is null, so in that case the adapter receives an empty bill
                // type.
                String flag = "";
                if (data.data.obj != null) {
                    ReconciliationDetailBean info = data.data.obj;
                    // "###.####" prints at most four decimals and drops trailing zeros: 12.0
                    // becomes "12", 12.50 becomes "12.5", and 3.14159 rounds to "3.1416".
                    final DecimalFormat myformat = new DecimalFormat("###.####");
                    tvOrderStatus.setText(info.flagMc);
                    tvOrderId.setText(info.dzdh);
                    //根据对账单的状态显示按钮,及接收反馈界面是否显示
                    flag = data.data.obj.flag;

                    // The unpaid amount is shown only for user types "3" or "5" and flags "6", "7"
                    // or "10". Nothing here hides the group again once shown.
                    if (!TextUtils.isEmpty(userType) && (userType.equals("3") || userType.equals("5")) &&
                            (TextUtils.equals(info.flag, "6") || TextUtils.equals(info.flag, "7") || TextUtils
                                    .equals(info.flag, "10"))) {
                        llWsjeGroup.setVisibility(View.VISIBLE);
                        tvWsje.setText(myformat.format(info.wfje) + " 元");
                    }
                    // Unlike wfje, zje is appended as is, without the four-decimal format.
                    tvCalType.setText(info.zje + " 元");
                    tvCalNum.setText(info.jssl);
                    tvGetName.setText(info.sjrMc);
                    tvGetCompany.setText(info.sjrdw);
                    tvGetTel.setText(info.sjrdh);
                    tvGetOrderCompany.setText(info.kpdw);
                    tvSendCompany.setText(info.fjrdw);
                    tvSendTel.setText(info.fjrdh);
                    tvDetailNum.setText("共有" + info.mxts + "条明细");
                    // The remark row is shown only when extPro0 has text, and it is explicitly
                    // hidden otherwise.
                    if (TextUtils.isEmpty(info.extPro0)) {
                        ll_remark.setVisibility(View.GONE);
                    } else {
                        tvRemark.setText(info.extPro0);
                        ll_remark.setVisibility(View.VISIBLE);
                    }
                    // The buttons depend only on the flag, not on the user type.
                    if (TextUtils.equals("6", info.flag)) {
                        ll_bottom.setVisibility(View.VISIBLE);
                    } else {
                        ll_bottom.setVisibility(View.GONE);
                    }
                    // Each fee row is shown only for user types "5" or "3" and only when its
                    // amount is nonzero. A zero amount leaves that row's visibility untouched.
                    if (TextUtils.equals("5", userType) || TextUtils.equals("3", userType)) {
                        if (info.oilje != 0) {
                            llOil.setVisibility(View.VISIBLE);
                            tvOilFee.setText(info.oilje + " 元");
                        }
                        if (info.trqje != 0) {
                            llGas.setVisibility(View.VISIBLE);
                            tvGasFee.setText(info.trqje + " 元");
                        }
                        if (info.lqfje != 0) {
                            llRoad.setVisibility(View.VISIBLE);
                            tvRoadFee.setText(info.lqfje + " 元");
                        }
                    }
                }

                // A null or empty list hides the list view and leaves details holding its previous
                // contents.
                if (data.data.objs != null && data.data.objs.size() > 0) {
                    details = data.data.objs;
                    rvTempList.setVisibility(View.VISIBLE);
                    // The statement flag read above is handed to the adapter as its bill type.
                    showDetailList(flag, details);
                } else {
                    rvTempList.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initTitle() {
        tvTitle.setText("对账单详情");
        ivTitleBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.iv_title_back})
    public void onViewClicked(View view) {
        // The same handler serves the back arrow and the two bottom buttons, told apart by view
        // id.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_cancel:
                //上报意见对账单
                View dialogView = View.inflate(ReconDetailActivity.this, R.layout.dialog_save_fuyi, null);
                final EditText feedbackEdit = (EditText) dialogView.findViewById(R.id.et_fuyi);
                new AlertDialog.Builder(ReconDetailActivity.this)
                        .setView(dialogView)
                        .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The note is trimmed but not checked, so an empty note is still
                                // sent.
                                String mes = feedbackEdit.getText().toString().trim();
                                submitFeedback(mes);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.btn_confirm:
                new AlertDialog.Builder(ReconDetailActivity.this)
                        .setMessage("是否对此对账单执行确认操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //确定,调用对账单确定接口
                                confirmRecon();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * 提交反馈意见
     */
    private void submitFeedback(String mes) {
        // The loading indicator is shown before posting and dismissed in handleData. The note is
        // sent as "fynr" together with the statement id.
        showLoading();
        PostRequest postRequest2 = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.reconAppealUrl).params("Id", recordId)
                .params("fynr", mes);
        postRequest2.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String response) {
                ReconDetailActivity.this.dismissLoading();
                //弹框显示提交成功，并退出详情页面
                ToastHelper.showLongText("操作成功");
                // Finishing after success returns the user to the previous screen instead of
                // showing the stale statement.
                ReconDetailActivity.this.finish();
            }
        });
    }


    private void confirmRecon() {
        showLoading();
        // The only parameter is the statement id. A success toast and finish follow in the
        // callback, the same as for feedback.
        PostRequest postRequest2 = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.reconConfirmUrl).params("Id", recordId);
        postRequest2.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String response) {
                ReconDetailActivity.this.dismissLoading();
                //弹框显示提交成功，并退出详情页面
                ToastHelper.showLongText("操作成功");
                ReconDetailActivity.this.finish();
            }
        });
    }

    private void showDetailList(String type, final List<ReconciliationDetilBean> list) {
        // A new layout manager and adapter are created on each call, replacing any set earlier.
        rvTempList.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling keeps the list from scrolling on its own inside a scrolling
        // parent.
        rvTempList.setNestedScrollingEnabled(false);
        rvTempList.setHasFixedSize(true);
        // userType and the bill type are given to the adapter so it can vary each row by role and
        // statement state.
        adapter = new ReconDetailAdapter(list, userType);
        adapter.setBillType(type);
        rvTempList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ReconDetailActivity.this, OtherCarsOrderDetailActivity.class);

                // position indexes the list captured when the adapter was built. The line's clyid
                // is passed as the "id" extra the next screen reads.
                intent.putExtra("id", list.get(position).clyid);
                startActivity(intent);
            }
        });
    }
}
