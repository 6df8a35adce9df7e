/*
 * Searches cars by the text in the search box, 30 rows per page, optionally limited to one
 * dispatch, and returns the car the user picks. Picking a row sends the car to the server for a
 * check; a passed check or a failed request leads to a confirm dialog, and a failed check shows
 * the server message. Confirming puts the car as JSON into the "CarsItemBean" extra, sets
 * RESULT_OK and closes the screen. Paging state in pageNum, totalPages and cars follows the same
 * reset-or-append pattern as the dispatch list.
 */
package com.norrifen.caldanix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.util.file.ResourceUtils;
import app.util.toolkit.ToastUtil;
import app.base.core.ui.loading.LoadingManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.ralmevan.basics.entity.CommenResponse;
import com.ralmevan.basics.ui.dialog.templet.CloseableDialog;
import com.ralmevan.basics.ui.dialog.templet.TwoButtonDialog;
import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.DispatchCarsDialogAdapter;
import com.norrifen.caldanix.bean.CarsBean;
import com.norrifen.caldanix.bean.CarsItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DispatchQueryCarActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    TextView rlSearch;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_titlesearch)
    RelativeLayout rlTitlesearch;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;

    /**
     * Created by initCarList when the first page of a search arrives, and reused for appended
     * pages.
     */
    private DispatchCarsDialogAdapter carAdapter;

    private String dispatchId;
    private int pageNum = 1;
    private int totalPages;
    /**
     * Initial search text from the "currentName" extra; it fills the search box and is handed to
     * the adapter.
     */
    private String searchName;

    private List<CarsItemBean> cars = new ArrayList<>();
    /**
     * Rows per page sent with every car request.
     */
    private int pageSize = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extras are read before the layout is set; dispatchId may be absent, in which case
        // the dispatch filter is left out of the request.
        dispatchId = intent.getStringExtra("id");
        searchName = intent.getStringExtra("currentName");
        setContentView(R.layout.activity_dispatch_query_car);
        ButterKnife.bind(this);
        initTitle();
        initRefresh();
        if (!TextUtils.isEmpty(searchName)){
            etSearch.setText(searchName);
        }
        // Searches at once only when the box already has text, here only from the "currentName"
        // extra.
        if (!TextUtils.isEmpty(etSearch.getText().toString())){
            loadCars();
        }
    }

    private void initCarList(final List<CarsItemBean> beans){
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives searchName from the intent, not the text typed later into the
        // search box.
        carAdapter = new DispatchCarsDialogAdapter(beans,searchName);
        rvList.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarsItemBean bean = (CarsItemBean) adapter.getData().get(position);
                // A tap does not select the car directly; it starts the server check in verifyCar.
                verifyCar(bean);
            }
        });
    }

    private void loadCars() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        HashMap map = new HashMap();
        map.put("curPageNum", ""+ pageNum);
        map.put("rowOfPage", ""+ pageSize);
        // The plate filter "cph" is taken from the box at request time and sent only when
        // non-empty.
        String carName = etSearch.getText().toString();
        if (!TextUtils.isEmpty(carName)){
            map.put("cph", carName);
        }
        if (!TextUtils.isEmpty(dispatchId)) {
            map.put("ysddId",dispatchId);
        }
        String params = new Gson().toJson(map);

        HttpRequests.getAuthRequest(ApiUrls.CAR_LIST)
                .params("params", params)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        LoadingManager.getInstance().dismiss();
                        // The generic response type is given through a TypeToken so Gson can fill
                        // CarsBean inside CommenResponse.
                        CommenResponse<CarsBean> carsBeanCommenResponse = new Gson().fromJson(data,new TypeToken<CommenResponse<CarsBean>>() {}.getType());
                        if (null == rlRefresh){
                            return;
                        }
                        rlRefresh.endRefreshing();
                        rlRefresh.endLoadingMore();

                        if (null != carsBeanCommenResponse.data.objs && carsBeanCommenResponse.data.objs.size() > 0) {
                            // For example, allPageNum 4 lets load-more run until pageNum reaches
                            // 4.
                            totalPages = carsBeanCommenResponse.data.page.allPageNum;
                            llEmpty.setVisibility(View.GONE);
                            rlRefresh.setVisibility(View.VISIBLE);

                            // An empty list means a new search or refresh, so the adapter is
                            // rebuilt rather than appended to.
                            if (cars.size() == 0) {
                                cars = carsBeanCommenResponse.data.objs;
                                initCarList(cars);
                            } else {
                                cars.addAll(carsBeanCommenResponse.data.objs);
                                carAdapter.notifyDataSetChanged();
                            }
                        } else if (cars.size() != 0) {
                            // An empty load-more page steps back one page so the same page is
                            // asked for next time, as in the dispatch list.
                            pageNum = pageNum - 1;
                            ToastHelper.showLongText("没有更多了");
                        } else {
                            rlRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("没有找到相关信息");
                            // showEmptyView receives all five empty-state views after the texts
                            // and visibility are set here.
                            showEmptyView(rlRefresh,llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                        if (null != rlRefresh){
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();
                            rlRefresh.setVisibility(View.GONE);
                        }

                        llEmpty.setVisibility(View.VISIBLE);
                        // On failure the empty image is hidden and showErrorView lays out the
                        // error state.
                        ivEmpty.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("网络连接失败~");
                        showErrorView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                    }
                });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
        cars = new ArrayList<>();
        loadCars();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refuses load-more once the last reported page is reached; totalPages starts at 0, so no
        // load-more runs before the first response.
        if (totalPages <= pageNum){
            return false;
        }
        pageNum += 1;
        loadCars();
        rlRefresh.endRefreshing();
        return true;
    }

    private void initRefresh(){
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this,true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    private void initTitle() {
        tvTitle.setText("查询车辆");
        ivTitleBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_title_back, R.id.rl_search, R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        // The keyboard is hidden for every click, before any branch runs.
        ActivityUtil.hideKeyboard(this);
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_search:
            case R.id.tv_empty_refresh:
                String name = etSearch.getText().toString();
                // An empty search box shows a tip dialog instead of sending a request.
                if (TextUtils.isEmpty(name)){
                    showTipDialog("输入内容不能为空");
                }else{
                    // A new search restarts at page 1 with an empty list, so the response rebuilds
                    // the adapter.
                    pageNum = 1;
                    cars = new ArrayList<>();
                    loadCars();
                }
                break;
        }
    }

    /**
     * Asks the server whether the car with this plate can be used for this dispatch before letting
     * the user choose it.
     */
    private void verifyCar(final CarsItemBean bean){
        LoadingManager.getInstance().show(this,"校验车辆信息");
        HashMap map = new HashMap();
        map.put("cph",bean.getCph());
        map.put("ysddId",dispatchId);
        String params = new Gson().toJson(map);
        HttpRequests.getAuthRequest(ApiUrls.CAR_VERIFY)
                .params("params",params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                        ToastUtil.showText("接口校验失败");
                        // A failed request still offers the car, with a message that the check had
                        // a problem, so the user may choose it anyway.
                        showConfirmDialog("车辆校验出现了问题，是否继续选中车辆：" + bean.getCph(), bean);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingManager.getInstance().dismiss();
                        HashMap<String, String> map = HttpRequests.parseResponse(response);
                        // Only a "flag" of "Y" counts as passed; any other value, or none, shows
                        // the server's "msg" in a tip dialog.
                        if (TextUtils.equals("Y", map.get("flag"))){
                            showConfirmDialog("是否选中车辆：" + bean.getCph(), bean);
                        }else{
                            showTipDialog(map.get("msg"));
                        }
                    }
                });
    }

    private void showConfirmDialog(String msg, final CarsItemBean bean){
        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setMessageRes(R.string.prompt);
        dialog.setTitle(msg);
        dialog.setButtonTexts("取消", "选择");
        dialog.setListener(new DialogItemListener() {
            @Override
            public void onDialogItem(Dialog dialog, int position) {
                switch (position) {
                    case 2:
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                        break;
                    // Position 1 returns the car to the caller as JSON and closes this screen;
                    // position 2 only dismisses the dialog.
                    case 1:
                        if (null != dialog) {
                            dialog.dismiss();
                        }

                        Intent intent = new Intent();
                        intent.putExtra("CarsItemBean",JsonUtils.toJson(bean));
                        setResult(RESULT_OK,intent);
                        finish();
                        break;
                }
            }
        });
        dialog.getLeftButton().setTextColor(ResourceUtils.getColor(R.color.color_666666));
        dialog.setCanceledOnTouchOutside(false);
        // Neither a touch outside nor the back key closes the dialog, so one of its two buttons
        // must be pressed.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showTipDialog(String msg){
        CloseableDialog dialog = new CloseableDialog(this);
        String title = "提示";
        String buttonText = "知道了";
        dialog.setTextContent(title, msg, buttonText);
        dialog.setListener(new DialogItemListener() {
            @Override
            public void onDialogItem(Dialog dialog, int position) {
                // Any item dismisses the tip; nothing else happens.
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
}
