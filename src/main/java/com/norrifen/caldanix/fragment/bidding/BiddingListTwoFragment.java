/*
 * Shows a paged, pull-to-refresh list of bidding orders requested with state "0" and narrowed by
 * the goods-name and area filters held in searchParams. Loading starts only when the view exists
 * and the page is visible to the user, and every path resets pageNum to 1 and orderList to an
 * empty list before calling loadData. The adapter is built on the first non-empty page, and each
 * later page is appended to the same list. Tapping a row opens a detail screen chosen by item
 * type, using request code 1, and a RESULT_OK return reloads page one through onActivityResult.
 */
package com.norrifen.caldanix.fragment.bidding;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.util.file.ResourceUtils;
import app.base.core.ui.loading.LoadingManager;
import lib.common.core.listener.OnRefreshListener;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.ui.contact.ToastHelper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.AssignCarActivity;
import com.norrifen.caldanix.activity.bidding.BiddingAutoclavedBrickDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingBuildingBlocksDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingCarbideSlagDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingCoalAshDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingDesulfurizationGypsumDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingDrySlagDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingFlyashDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingGypsumMortarDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingHydratedLimeDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingLandPlasterDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingLightgageSteelJoistDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingOrderDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingPlasterboardDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingZYJQHNTBDetailActivity;
import com.norrifen.caldanix.adapter.bidding.BiddingOrderTwoAdapter;
import com.norrifen.caldanix.bean.ResponseBiddingOrderItemTwoEntity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsTwoEntity;
import com.norrifen.caldanix.bean.bidding.BiddingListSearchEntity;
import com.norrifen.caldanix.fragment.BaseFragment;
import com.norrifen.caldanix.views.filter.BiddingFilterPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class BiddingListTwoFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, OnRefreshListener {

    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Set on every onCreateView call and released in onDestroyView; unbinding nulls the bound
     * views, which the network callbacks check through rlRefresh.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Static, so each newInstance call overwrites the one value shared by every instance of this
     * fragment.
     */
    private static int tabIndex;
    /**
     * Emptiness is what loadData's callback uses to tell a first page (build a new adapter) from a
     * later page (append and notify).
     */
    private List<BiddingGoodsTwoEntity> orderList;
    public BiddingOrderTwoAdapter adapter;
    /**
     * True from the start of loadData until its callback or onError runs; only loadIfReady checks
     * it, so pull-to-refresh and load-more can still start overlapping requests.
     */
    private boolean loading;
    private View rootView;
    /**
     * One-based page sent as curPageNum; load-more raises it before requesting and lowers it again
     * when that page comes back empty.
     */
    private int pageNum = 1;
    /**
     * Tracks the ViewPager visibility hint; with viewCreated it gates loadIfReady, because either
     * event can arrive first.
     */
    private boolean userVisible;
    private boolean viewCreated;
    @BindView(R.id.tv_filter_text)
    TextView tvFilterText;
    /**
     * Shared with the filter popup; loadData and refreshFilterText read its hwmc and xhqy each
     * time they run.
     */
    private BiddingListSearchEntity searchParams = new BiddingListSearchEntity();
    /**
     * Page count from the last non-empty response; stays 0 until one arrives, so load-more is
     * refused before that.
     */
    private int totalPages;

    /**
     * 接单
     */
    private void acceptOrder(String clydid) {
        // The loading dialog is dismissed only in handleData; no onError override here dismisses
        // it.
        LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));
        ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.CONFIRM_ORDER).params("clydid", clydid)).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String s) {
                LoadingManager.getInstance().dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("接单成功！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                // The list is reloaded from page one right away, while the dialog is still
                // showing.
                builder.show();
                //刷新列表
                pageNum = 1;
                orderList = new ArrayList<>();
                loadData();
            }
        });
    }

    public static BiddingListTwoFragment newInstance(int tabIndexStatus) {
        // Written before the instance exists, so it reaches the fragment only through the shared
        // static field.
        tabIndex = tabIndexStatus;
        return new BiddingListTwoFragment();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Only the callbacks clear this flag, so a request that never returns blocks loadIfReady
        // from then on.
        loading = true;

        // Empty filter fields are left out of the map, so the server sees no hwmc or xhqy key
        // rather than an empty value.
        HashMap<String, String> params = new HashMap<>();
        params.put("curPageNum", "" + pageNum);
        params.put("state", "0");
        if (!TextUtils.isEmpty(searchParams.getHwmc())) {
            params.put("hwmc", searchParams.getHwmc());
        }
        if (!TextUtils.isEmpty(searchParams.getXhqy())) {
            params.put("xhqy", searchParams.getXhqy());
        }
        LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));

        HttpParams params2 = new HttpParams();

        String url = ApiUrls.BIDDING_ORDER_LIST;
        // The whole map is sent as one JSON string in a single form field named params, not as
        // separate form fields.
        params2.put("params", JsonUtils.toJson(params));
        ((PostRequest)
                HttpRequests.getRefreshedRequest(url).params(params2))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String s) {

                        loading = false;
                        LoadingManager.getInstance().dismiss();
                        ResponseBiddingOrderItemTwoEntity bean = JsonUtils.fromJson(s, ResponseBiddingOrderItemTwoEntity.class);
                        // A null rlRefresh means the view was destroyed and unbound before the
                        // reply came, so all view updates are skipped.
                        if (rlRefresh != null) {
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();
                            // A non-empty page hides the empty view; totalPages is refreshed only
                            // here, so an empty reply keeps the previous count.
                            if (bean.data.objs != null && bean.data.objs.size() > 0) {
                                totalPages = bean.data.page.getAllPageNum();
                                //成功获取到了服务器竞价列表
                                ll_empty.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);

                                // After a reset orderList is empty, so it is replaced by the
                                // server's list and a new adapter is built on it; later pages are
                                // added to that same list, which keeps the click handler's list in
                                // step with the rows.
                                if (orderList.size() == 0) {
                                    orderList = bean.data.objs;
                                    initAdapter(orderList);
                                } else {
                                    orderList.addAll(bean.data.objs);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {

                                // An empty reply to a later page undoes the increment from
                                // load-more: with pageNum 3 and no rows it returns to 2, and the
                                // next load-more asks for page 3 again.
                                if (orderList.size() != 0) {
                                    pageNum--;
                                    adapter.notifyDataSetChanged();
                                    ToastHelper.showLongText("没有更多了");
                                } else {
                                    //没有任何运单数据
                                    rv.setVisibility(View.GONE);
                                    ll_empty.setVisibility(View.VISIBLE);
                                    iv_empty.setBackgroundResource(R.drawable.xiaoxi);
                                    tv_empty_refresh.setVisibility(View.GONE);
                                    tv_empty.setText("没有任何运单信息");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The loading flag is cleared here as well, so the retry text can start a
                        // new load through loadIfReady.
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                        loading = false;
                        //请求失败，视图已销毁时不再更新
                        if (rlRefresh != null) {
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();
                            // Unlike the empty-data case, this state shows the retry text, whose
                            // click handler calls loadIfReady.
                            rv.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                            iv_empty.setBackgroundResource(R.drawable.shuaxin);
                            tv_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("当前网络不佳，刷新试试！");
                            tv_empty_refresh.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void refreshFilterText() {
        // Joins the two filters with " / ": hwmc "A" and xhqy "B" give "A / B", only xhqy "B"
        // gives "B", and neither gives the default label.
        String text = "";
        if (!TextUtils.isEmpty(searchParams.getHwmc())) {
            text = searchParams.getHwmc();
        }
        if (!TextUtils.isEmpty(searchParams.getXhqy())) {
            if (TextUtils.isEmpty(text)) {
                text = searchParams.getXhqy();
            } else {
                text = text + " / " + searchParams.getXhqy();
            }
        }
        if (TextUtils.isEmpty(text)) {
            text = "筛选";
        }
        tvFilterText.setText(text);
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), true));
        // This fragment is the delegate, so pull-down calls onBGARefreshLayoutBeginRefreshing and
        // scrolling to the end calls onBGARefreshLayoutBeginLoadingMore.
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    private void loadIfReady() {
        // Called from onCreateView, setUserVisibleHint and the retry text; whichever of view
        // creation and visibility comes second starts the first load.
        if (viewCreated && userVisible) {
            if (!loading) {
                pageNum = 1;
                orderList = new ArrayList<>();
                loadData();
            }
        }
    }

    private void initAdapter(final List<BiddingGoodsTwoEntity> goods) {
        // Runs again on each first-page result, so a reload replaces both the layout manager and
        // the adapter.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BiddingOrderTwoAdapter(goods);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads from the list given to this adapter, so a position maps to the row as long
                // as pages are appended to that list.
                BiddingGoodsTwoEntity entity = goods.get(position);
                // Each known item type opens its own detail activity; any other type opens the
                // generic order detail with an added type extra.
                if (entity.getItemType() == 2) {
                    intent.setClass(getActivity(), BiddingBuildingBlocksDetailActivity.class);
                    intent.putExtra("id", String.valueOf(entity.id));
                    startActivityForResult(intent, 1);
                } else if (entity.getItemType() == 4) {
                    intent.setClass(getActivity(), BiddingLandPlasterDetailActivity.class);
                    intent.putExtra("id", String.valueOf(entity.id));
                    startActivityForResult(intent, 1);
                } else if (entity.getItemType() == 11) {
                    //11是电石渣
                    intent.setClass(getActivity(), BiddingCarbideSlagDetailActivity.class);
                    intent.putExtra("id", String.valueOf(entity.id));
                    startActivityForResult(intent, 1);
                } else if (entity.getItemType() == 8) {
                    //8是石膏砂浆
                    intent.setClass(getActivity(), BiddingGypsumMortarDetailActivity.class);
                    intent.putExtra("id", String.valueOf(entity.id));
                    startActivityForResult(intent, 1);
                } else if (entity.getItemType() == 3) {
                    intent.setClass(getActivity(), BiddingPlasterboardDetailActivity.class);
                    // Types 3, 7 and 5 and the default case pass entity.id as it is, while the
                    // others pass it as a String, so each detail screen must read the extra with
                    // the matching type.
                    intent.putExtra("id", entity.id);
                    startActivityForResult(intent, 1);
                } else if (entity.getItemType() == 7) {
                    intent.setClass(getActivity(), BiddingZYJQHNTBDetailActivity.class);
                    intent.putExtra("id", entity.id);
                    startActivityForResult(intent, 1);
                } else if (entity.getItemType() == 6) {
                    intent.setClass(getActivity(), BiddingFlyashDetailActivity.class);
                    intent.putExtra("id", String.valueOf(entity.id));
                    startActivityForResult(intent, 1);
                } else if (entity.getItemType() == 10) {
                    intent.setClass(getActivity(), BiddingCoalAshDetailActivity.class);
                    intent.putExtra("id", String.valueOf(entity.id));
                    startActivityForResult(intent, 1);
                } else if (entity.getItemType() == 9) {
                    intent.setClass(getActivity(), BiddingHydratedLimeDetailActivity.class);
                    intent.putExtra("id", String.valueOf(entity.id));
                    startActivityForResult(intent, 1);
                } else if (entity.getItemType() == 5) {
                    intent.setClass(getActivity(), BiddingAutoclavedBrickDetailActivity.class);
                    intent.putExtra("id", entity.id);
                    startActivityForResult(intent, 1);
                } else if (entity.getItemType() == 12) {
                    intent.setClass(getActivity(), BiddingLightgageSteelJoistDetailActivity.class);
                    intent.putExtra("id", String.valueOf(entity.id));
                    startActivityForResult(intent, 1);
                } else if (entity.getItemType() == 13) {
                    intent.setClass(getActivity(), BiddingDesulfurizationGypsumDetailActivity.class);
                    intent.putExtra("id", String.valueOf(entity.id));
                    startActivityForResult(intent, 1);
                } else if (entity.getItemType() == 14) {
                    intent.setClass(getActivity(), BiddingDrySlagDetailActivity.class);
                    intent.putExtra("id", String.valueOf(entity.id));
                    startActivityForResult(intent, 1);
                } else {
                    intent.setClass(getActivity(), BiddingOrderDetailActivity.class);
                    intent.putExtra("id", entity.id);
                    // Only the generic detail screen receives this type extra.
                    intent.putExtra("type", "竞价");
                    startActivityForResult(intent, 1);
                }
            }
        });
    }


    /**
     * 接单并且指派车辆
     */
    private void acceptAndAssignCar(String order_id) {
        LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));
        ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.ACCEPT_ORDER).params("Id", order_id)).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String s) {
                LoadingManager.getInstance().dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("接单成功,请指派车辆！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        //跳转指派车辆
                        startActivityForResult(new Intent(getActivity(), AssignCarActivity.class), 1);

                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Declining assignment reloads page one straight away, since no activity
                        // result will trigger the reload.
                        dialogInterface.dismiss();
                        //刷新列表
                        pageNum = 1;
                        orderList = new ArrayList<>();
                        loadData();
                    }
                });
                // Not cancelable, so the user must pick one of the two buttons, and each path
                // either reloads or leads to a reload.
                builder.setCancelable(false);
                builder.show();
            }
        });
    }


    /**
     * Calls loadData directly, bypassing the visibility and loading checks in loadIfReady.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        //下拉刷新
        pageNum = 1;
        orderList = new ArrayList<>();
        loadData();
    }

    @Override
    public void onRefresh() {
        //重新加载第一页
        pageNum = 1;
        orderList = new ArrayList<>();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every screen this fragment starts uses request code 1; other request codes with
        // RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    pageNum = 1;
                    orderList = new ArrayList<>();
                    loadData();
                    break;

                default:
                    break;
            }
        } else if (requestCode == 333 && resultCode == 666666) {
            pageNum = 1;
            orderList = new ArrayList<>();
            loadData();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("接单成功,请指派车辆！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    //跳转指派车辆
                    startActivityForResult(new Intent(getActivity(), AssignCarActivity.class), 1);

                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view marks viewCreated and resets orderList before loadIfReady, so the first
        // result always goes through the new-adapter path.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_list_two, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initRefreshLayout();
            viewCreated = true;
            orderList = new ArrayList<>();
            loadIfReady();
        } else {
            // Reuses the kept root view and only binds the views again.
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root view makes the next onCreateView inflate a fresh layout and rebuild
        // the adapter; viewCreated stays true.
        rootView = null;
        unbinder.unbind();
    }

    @OnClick({R.id.tv_empty_refresh})
    public void onViewClicked() {
        // Goes through loadIfReady, so a tap does nothing while a request is still marked as
        // loading.
        loadIfReady();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvFilterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BiddingFilterPopup popup = new BiddingFilterPopup();
                // The entity passed to onConfirm is not read; the reload reads searchParams, the
                // same object given to setup.
                popup.setup(getActivity(), searchParams, new BiddingFilterPopup.BiddingFilterCallback() {
                    @Override
                    public void onConfirm(@NonNull BiddingListSearchEntity entity) {
                        onRefresh();
                        refreshFilterText();
                    }
                }).showDropDown(getActivity(), v, 0, 0);
            }
        });
        // Sets the label from any filter already in searchParams when the view is first laid out.
        refreshFilterText();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reads the hint back after super, then starts a first-page load when the page becomes
        // visible; hiding the page only clears the flag.
        if (this.getUserVisibleHint()) {
            userVisible = true;
            loadIfReady();
        } else {
            userVisible = false;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to load more: with totalPages 3 and pageNum 3
        // nothing is requested, and with pageNum 2 page 3 is fetched.
        if (totalPages <= pageNum) {
            return false;
        } else {
            pageNum++;
            loadData();
            // Ends any pull-down refresh straight away; the load-more view is ended by loadData's
            // callback.
            rlRefresh.endRefreshing();
        }
        return true;
    }
}
