/*
 * Shows a rating header (avatar, name, count and stars) above a list of evaluations, in one of two
 * modes chosen by the "type" extra. With no type it shows one carrier's evaluations. The header
 * comes from the extras sent by the list screen, and the list comes from CARRIER_EVALUATIONS by
 * carrierId. With type "mine_5" it loads the current user's evaluations from MY_EVALUATIONS. The
 * header is then filled from the response, or from stored preferences when the response has no
 * header object, and rows open LogisticsDetailActivity. Any other non-empty type loads nothing.
 * Every reload clears pageNum and items first, and both handlers rely on the empty items list to
 * choose between building the adapter and appending.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.PreferenceUtil;
import app.ui.contact.ToastHelper;
import app.App;
import app.http.HttpRequests;
import app.glide.GlideUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.CarriersDetailAdapter;
import com.norrifen.caldanix.bean.CarriersBean;
import com.norrifen.caldanix.bean.CreditQueryDetailBean;
import com.norrifen.caldanix.bean.EvaluteQueryDetailBean;
import com.norrifen.caldanix.views.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 信用评价
 */
public class CreditQueryDetailActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.order_nums)
    TextView orderNums;

    private CarriersDetailAdapter adapter;

    /**
     * Only loadEvaluation puts it into a parameter map. It is reset to 1 on every reload and
     * stepped back when an appended page comes back empty.
     */
    private int pageNum = 1;
    private int pageCount;
    /**
     * Rows on screen. After the first non-empty response it is the same list object the adapter
     * shows.
     */
    private List<CarriersBean> items = new ArrayList<>();
    /**
     * Taken from the "id" extra and sent as cysId in carrier mode.
     */
    private String carrierId;
    /**
     * Decides the mode. Empty means carrier mode, "mine_5" means own evaluations, and any other
     * value leaves the screen without a request.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_detail);
        ButterKnife.bind(this);
        // Must run before the mode check below, because it sets type and carrierId. It also sets
        // the default title, which the "mine_5" branch then replaces.
        bindIntentData();
        initRefresh();

        // Leaves items empty, so the first response is treated as a first page.
        pageNum = 1;
        items = new ArrayList<>();

        if (TextUtils.isEmpty(type)) {
            loadEvaluations();
        } else {
            if (TextUtils.equals("mine_5", type)) {
                tvTitle.setText("我的评价");
                loadEvaluation();
            }
        }


    }

    @OnClick({R.id.iv_title_back, R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

            case R.id.tv_empty_refresh:
                pageNum = 1;
                items = new ArrayList<>();
                if (TextUtils.isEmpty(type)) {
                    loadEvaluations();
                } else if (TextUtils.equals("mine_5", type)) {
                    loadEvaluation();
                }
                break;
        }
    }


    private void initRefresh() {
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }


    private void bindIntentData() {
        tvTitle.setText("评价详情");
        ivTitleBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // These keys match the extras put by CreditQueryActivity. In "mine_5" mode some of them
        // may be absent, and loadEvaluation later overwrites the name, count and rating.
        carrierId = intent.getStringExtra("id");
        String rating = intent.getStringExtra("rating");
        String name = intent.getStringExtra("name");
        String head = intent.getStringExtra("head");

        type = intent.getStringExtra("type");

        tvName.setText(name);
        if (!TextUtils.isEmpty(head)) {
            // Uses the application context taken from App rather than this Activity.
            com.bumptech.glide.Glide.with(App.getInstance().appContext).load(head).into(ivHeadImage);
        }

        // An absent or empty rating shows zero stars. Otherwise the string is parsed as a float,
        // so "4.5" shows four and a half stars.
        if (TextUtils.isEmpty(rating)) {
            evaluationRatingbar.setRating(0);
        } else {
            evaluationRatingbar.setRating(Float.parseFloat(rating));
        }


    }

    /**
     * 承运商评价
     */
    private void loadEvaluations() {
        showLoading();
        HashMap<String, String> parms = new HashMap<>();
        // Only the carrier id is sent. This request has no page fields, so one response carries
        // the full list.
        parms.put("cysId", carrierId);
        String params = new Gson().toJson(parms);

        GetRequest request = (GetRequest) HttpRequests.getAuthRequest(ApiUrls.CARRIER_EVALUATIONS).params("params", params);
        request.execute(new AbstractResponseCallback(this) {

            @Override
            public void handleData(String s) {
                CreditQueryDetailActivity.this.dismissLoading();
                CommenResponse<CreditQueryDetailBean> response = new Gson().fromJson(s, new TypeToken<CommenResponse<CreditQueryDetailBean>>() {
                }.getType());

                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    // In this response obj is the list itself, whereas in the "mine_5" response
                    // obj is a single header object and objs is the list.
                    if (response.data.obj != null && response.data.obj.size() > 0) {

                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        if (items.size() == 0) {
                            items = response.data.obj;
                            // The count shows how many rows the first response held.
                            orderNums.setText(items.size() + "");
                            setupList(items);
                        } else {
                            items.addAll(response.data.obj);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (items.size() != 0) {
                            pageNum--;
                            ToastHelper.showLongText("没有更多了");
                        } else {

                            // ivEmpty and tvEmpty are set after showEmptyView. Their final state
                            // is therefore hidden and "暂无评价", whatever showEmptyView applied to
                            // them.
                            CreditQueryDetailActivity.this.showEmptyView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                            ivEmpty.setVisibility(View.GONE);
                            tvEmpty.setText("暂无评价");
                        }


                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CreditQueryDetailActivity.this.dismissLoading();
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    rlRefresh.setVisibility(View.GONE);
                }
                llEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("网络连接失败~");

                CreditQueryDetailActivity.this.showErrorView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
            }
        });

    }

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.evaluation_ratingbar)
    RatingBar evaluationRatingbar;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    /**
     * 我的评价
     */
    private void loadEvaluation() {

        showLoading();
        // The avatar comes from the stored head-image preference, with
        // R.mipmap.gerenzhongxin_picture used when it cannot be loaded.
        GlideUtils.getInstance().loadPathWithError(
                PreferenceUtil.get(App.getInstance().appContext, PrefKeys.headImgKey, "").toString(),
                ivHeadImage, R.mipmap.gerenzhongxin_picture);

        HashMap<String, String> parms = new HashMap<>();
        parms.put("curPageNum", pageNum + "");
        parms.put("rowOfPage", "99");

        HttpRequests.getAuthRequest(ApiUrls.MY_EVALUATIONS).execute(new AbstractResponseCallback(this) {

            @Override
            public void handleData(String s) {
                CreditQueryDetailActivity.this.dismissLoading();
                CommenResponse<EvaluteQueryDetailBean> response = new Gson().fromJson(s, new TypeToken<CommenResponse<EvaluteQueryDetailBean>>() {
                }.getType());

                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    // obj holds the user's header data. The name falls back from xm to lxdh, a
                    // missing size shows "0", and an empty pjpjfz shows zero stars.
                    if (response.data.obj != null) {
                        if (!TextUtils.isEmpty(response.data.obj.xm)) {
                            tvName.setText(response.data.obj.xm);
                        } else {
                            tvName.setText(response.data.obj.lxdh);
                        }

                        if (TextUtils.isEmpty(response.data.obj.size)) {
                            response.data.obj.size = "0";
                        }

                        // When a first page of rows also arrives, the list branch below replaces
                        // this with the row count.
                        orderNums.setText(response.data.obj.size);

                        if (TextUtils.isEmpty(response.data.obj.pjpjfz)) {
                            evaluationRatingbar.setRating(0);
                        } else {
                            evaluationRatingbar.setRating(Float.parseFloat(response.data.obj.pjpjfz));
                        }

                    } else {
                        // Without a header object, the name comes from the stored user name, or
                        // from the stored phone when the name is empty. The count and stars are
                        // set to zero.
                        String userName = PreferenceUtil.get(CreditQueryDetailActivity.this, PrefKeys.userNameKey, "").toString();
                        String userPhone = PreferenceUtil.get(CreditQueryDetailActivity.this, PrefKeys.userPhoneKey, "").toString();
                        if (!TextUtils.isEmpty(userName)) {
                            tvName.setText(userName);
                        } else {
                            tvName.setText(userPhone);
                        }
                        orderNums.setText("0");

                        evaluationRatingbar.setRating(0);
                    }

                    // Handled separately from the header above, so the header can fill in even
                    // when the list is empty.
                    if (response.data.objs != null && response.data.objs.size() > 0) {

                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        if (items.size() == 0) {
                            items = response.data.objs;
                            orderNums.setText(items.size() + "");
                            setupList(items);
                        } else {
                            items.addAll(response.data.objs);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (items.size() != 0) {
                            pageNum--;
                            ToastHelper.showLongText("没有更多了");
                        } else {
                            rlRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.VISIBLE);

                            // Empty state. ivEmpty is shown before showEmptyView and hidden again
                            // after it, so it ends up hidden with the text "暂无评价".
                            CreditQueryDetailActivity.this.showEmptyView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                            ivEmpty.setVisibility(View.GONE);
                            tvEmpty.setText("暂无评价");
                        }


                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Any failure hides the list and shows the error view. The retry text reloads in
                // the current mode.
                super.onError(response);
                CreditQueryDetailActivity.this.dismissLoading();
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    rlRefresh.setVisibility(View.GONE);
                }
                llEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("网络连接失败~");

                CreditQueryDetailActivity.this.showErrorView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
            }
        });

    }

    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;


    private void setupList(final List<CarriersBean> items) {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // type is passed to the adapter, so rows can be drawn differently in "mine_5" mode.
        adapter = new CarriersDetailAdapter(items, type);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only rows in "mine_5" mode react to a tap. They pass the row's ysddid as "id" to
                // LogisticsDetailActivity, while taps in carrier mode do nothing.
                if (!TextUtils.isEmpty(type) && TextUtils.equals("mine_5", type)) {
                    Intent intent = new Intent();
                    intent.setClass(CreditQueryDetailActivity.this, LogisticsDetailActivity.class);
                    intent.putExtra("id", items.get(position).ysddid);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh follows the same mode dispatch as onCreate, starting from an empty list.
        pageNum = 1;
        items = new ArrayList<>();
        if (TextUtils.isEmpty(type)) {
            loadEvaluations();
        } else {
            if (TextUtils.equals("mine_5", type)) {
                loadEvaluation();
            }
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Always returns false, so load-more never starts and the list only changes through a full
        // reload.
        return false;
    }


}
