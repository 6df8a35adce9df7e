/*
 * Shows one tab of paged finance records in a pull-to-refresh list, fetching from the finance-list
 * endpoint only once the view exists and the tab is visible to the user. newInstance stores the
 * tab title, which requestData maps to a request flag. The response callback builds the adapter on
 * the first page, appends later pages, or switches to the empty or network-error panel. pageNum,
 * items, totalPages and isLoading are shared between the lifecycle callbacks, the refresh delegate
 * and the request callbacks.
 */
package com.norrifen.caldanix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.entity.CommenResponse;
import app.http.HttpRequests;
import app.base.core.ui.loading.LoadingManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.PreferenceUtil;
import app.ui.contact.ToastHelper;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.LogisticsDetailActivity;
import com.norrifen.caldanix.adapter.FinanceAdapter;
import com.norrifen.caldanix.bean.FiBean;
import com.norrifen.caldanix.bean.FinanceItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class FinanceListFragment  extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    private boolean userVisible; //当前fragment对用户是否可见
    private boolean viewCreated; //当前fragment的view是否已经初始化
    /**
     * Taken from the last non-empty response, and load-more stops once pageNum reaches it. It
     * stays 0 until a page arrives, so load-more is refused before then.
     */
    private int totalPages; //总页数
    public FinanceAdapter financeAdapter;
    /**
     * Sent as the flag parameter. It starts empty, so a title that matches no case sends an empty
     * flag on the first request.
     */
    private String requestFlag = "";
    private String title;
    private String categoryId;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    private boolean isLoading; //上一次请求是否还未结束
    private String listType;   //用户身份对应的的类型
    /**
     * Replaced with a new empty list on every reload. Its size decides whether a response builds
     * the adapter or appends to it. It must be non-null before requestData runs, which
     * onCreateView, loadDataIfReady and the refresh callback ensure.
     */
    private List<FiBean> items;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;
    private View rootView;
    /**
     * 1-based page requested next. Load-more increments it, and a refresh or reload resets it to
     * 1.
     */
    private int pageNum = 1;


    /**
     * requestData switches on title, so title must not be null.
     */
    public static FinanceListFragment newInstance(String title, String id) {
        FinanceListFragment fragment = new FinanceListFragment();
        fragment.title = title;
        fragment.categoryId = id;
        return fragment;
    }

    //网络请求参数
    private void requestData() {
        // Set first so loadDataIfReady skips a reload while this request is pending; both
        // callbacks clear it.
        isLoading = true;
        // 按标题确定请求的状态标识，未知标题时保留原标识
        int i = 1;
        switch (title) {
            case "已支付":
                i = 1;
                break;
            case "已关闭":
                i = 0;
                break;
            case "已结算":
                i = 2;
                break;
            case "待支付":
                i = 3;
                break;
            case "待结算":
                i = 4;
                break;
            default:
                i = -1;
                break;
        }

        // Two-step mapping: the title gives an index, and the index gives the flag. For example
        // "已关闭" gives 0 and flag "12", while "待支付" and "待结算" both send "3".
        switch (i) {
            case 0:
                requestFlag = "12";
                break;
            case 1:
                requestFlag = "9";
                break;
            case 2:
                requestFlag = "8";
                break;
            case 3:
                requestFlag = "3";
                break;
            case 4:
                requestFlag = "3";
                break;
        }


        HashMap<String, Object> map = new HashMap<>();
        // The page number goes as a string inside a JSON object, which is sent as the single
        // params value next to flag. For example, page 2 yields params={"curPageNum":"2"}.
        map.put("curPageNum", "" + pageNum);
        LoadingManager.getInstance().show(getActivity(), "加载数据");

        // The stored user type is read on every request. It is passed to the adapter and picks the
        // detail screen on click.
        listType = PreferenceUtil.get(getActivity(), PrefKeys.userTypeKey, "").toString();

        String url = ApiUrls.financeListUrl;
        HttpParams params = new HttpParams();
        params.put("params", new Gson().toJson(map));
        params.put("flag", requestFlag);
        ((GetRequest) HttpRequests.getAuthRequest(url).params(params))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String responseData) {
                        // The loading indicator and isLoading are reset before anything else, so
                        // they clear even when the views below are no longer bound.
                        LoadingManager.getInstance().dismiss();
                        isLoading = false;
                        CommenResponse<FinanceItemBean> response = new Gson().fromJson(responseData, new TypeToken<CommenResponse<FinanceItemBean>>() {
                        }.getType());

                        // rlRefresh is null after onDestroyView unbinds the views. A response
                        // arriving then is dropped without touching items or the views.
                        if (null != rlRefresh) {
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();

                            // response.data must be present here; only objs may be null or empty.
                            if (response.data.objs != null && response.data.objs.size() > 0) {
                                // 保存好页码
                                totalPages = response.data.page.allPageNum;
                                ll_empty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                                // An empty items list means this is the first page after a reset.
                                // items then points at the response list, which setupAdapter hands
                                // to the adapter and to its click handler. Later pages append to
                                // that same list and notify.
                                if (items.size() == 0) {
                                    items = response.data.objs;
                                    setupAdapter(items);
                                } else {
                                    items.addAll(response.data.objs);
                                    financeAdapter.notifyDataSetChanged();
                                }
                            } else {
                                //如果没有数据，就判断一下，是否有页面显示   大于0意味着已经有显示了，那就不管，页码前移   0的话 显示空页面
                                if (items.size() != 0) {
                                    // 已经显示了界面了，现在只是没有更多了而已，那么就进行提示 并且网络请求页码自动前移
                                    pageNum--;

                                    financeAdapter.notifyDataSetChanged();
                                    ToastHelper.showLongText("没有更多了");
                                } else {
                                    // The first page came back empty, so the list is hidden and
                                    // the empty panel is shown without the retry text.
                                    rlRefresh.setVisibility(View.GONE);
                                    ll_empty.setVisibility(View.VISIBLE);
                                    tv_empty_refresh.setVisibility(View.GONE);
                                    tv_empty.setText("没有任何财务信息");
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure on any page, including a load-more, hides the whole list. The
                        // network-error panel and the retry text are shown instead.
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                        isLoading = false;
                        if (null != rlRefresh) {
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();

                            rlRefresh.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                            iv_empty.setBackgroundResource(R.drawable.shuaxin);
                            tv_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("当前网络不佳，刷新试试！");
                            tv_empty_refresh.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    private void initRefreshLayout() {
        // Registers this fragment as delegate, so pull-down and load-more reach the two callbacks
        // below, and enables the load-more footer.
        rlRefresh.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    private void loadDataIfReady() {
        // onCreateView and setUserVisibleHint can arrive in either order, so each calls this, and
        // whichever sets the second flag triggers the load. A reload always restarts from page 1
        // with an empty list.
        if (viewCreated && userVisible) { //视图与用户可见同时满足，才会真正开始加载数据
            if (!isLoading) {
                pageNum = 1;
                items = new ArrayList<>();
                requestData();
            }
        }
    }


    /**
     * Called only for the first non-empty page of a load, replacing the layout manager and the
     * adapter. The click handler captures list, which later pages extend in place, so positions
     * match the rows shown.
     */
    private void setupAdapter(final List<FiBean> list) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        financeAdapter = new FinanceAdapter(list, listType, title);
        rv.setAdapter(financeAdapter);
        financeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击跳转到详情界面，区分是哪种身份
                Intent intent = new Intent();
                // Only user types "2", "3" and "5" open the detail screen with the row's ysdid;
                // any other type ignores the click.
                switch (listType) {
                    case "2":
                    case "3":
                    case "5":
                        intent.setClass(getActivity(), LogisticsDetailActivity.class);
                        intent.putExtra("id", list.get(position).ysdid);
                        break;
                    default:
                        return;
                }
                startActivity(intent);

            }
        });
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Unlike loadDataIfReady, pull-down resets and requests without checking isLoading or
        // visibility.
        pageNum = 1;
        items = new ArrayList<>();
        requestData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view survives view destruction, so a re-creation only redoes the bindings and
        // does not reload. The first creation marks the view ready and tries to load.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initRefreshLayout();
            viewCreated = true;
            items = new ArrayList<>();
            loadDataIfReady();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and the rlRefresh null checks in the request callbacks
        // depend on that.
        unbinder.unbind();
    }

    /**
     * Reruns the same guarded reload that a tab becoming visible triggers.
     */
    @OnClick(2131297677)
    public void onViewClicked() {
        loadDataIfReady();
    }

    /**
     * 监听fragment的显示状态，从不可见变为可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible tries a reload, which restarts at page 1. Becoming hidden only clears
        // the flag.
        if (getUserVisibleHint()) {
            userVisible = true;
            loadDataIfReady();
        } else {
            userVisible = false;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With totalPages 3 and pageNum 3 this returns false and no footer appears. With pageNum 2
        // it moves to page 3 and requests it. Returning true keeps the footer until the response
        // callback ends it.
        if (totalPages <= pageNum) {
            return false;
        } else {
            pageNum++;
            requestData();
            rlRefresh.endRefreshing();
        }

        return true;
    }
}
