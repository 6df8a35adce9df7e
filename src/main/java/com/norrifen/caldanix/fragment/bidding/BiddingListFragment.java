/*
 * Shows a paged list of bidding orders fetched from the server, with pull-to-refresh and load-more
 * driven by a BGARefreshLayout. Every reload goes through the same reset step: curPage is set to 1
 * and goodsList is replaced with an empty list before loadOrders runs. The response handler uses
 * that empty list as the sign that the result is a first page, so it builds a new adapter, and it
 * appends later pages to the existing list. refreshIfVisible only starts the first load once the
 * view exists, the page is visible to the user and no request is in flight. An empty panel
 * replaces the list when there is no data or the request fails.
 */
package com.norrifen.caldanix.fragment.bidding;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base.core.json.JsonUtils;
import app.http.HttpRequests;
import app.util.file.ResourceUtils;
import app.base.core.ui.loading.LoadingManager;
import app.config.ApiUrls;
import app.common.AbstractResponseCallback;
import com.norrifen.caldanix.utils.hint.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.GetRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.AssignCarActivity;
import com.norrifen.caldanix.activity.bidding.BiddingOrderDetailActivity;
import com.norrifen.caldanix.adapter.bidding.BiddingOrderAdapter;
import com.norrifen.caldanix.bean.ResponseBiddingOrderItemEntity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;
import com.norrifen.caldanix.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class BiddingListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;

    /**
     * Set once the first view has been inflated and bound. It is one of the three conditions
     * checked before an automatic load.
     */
    private boolean viewCreated;
    /**
     * True while a list request is in flight. refreshIfVisible checks it so that visibility
     * changes or retry clicks cannot start a second request.
     */
    private boolean loading;
    private boolean userVisible;

    public BiddingOrderAdapter adapter;
    private List<BiddingGoodsEntity> goodsList;
    /**
     * One-based page index sent to the server. Load-more raises it before the request, and an
     * empty page lowers it again.
     */
    private int curPage = 1;
    /**
     * Taken from allPageNum of the last non-empty response. It stays 0 until such a response
     * arrives, so load-more is refused until then.
     */
    private int totalPages;
    private View rootView;
    Unbinder unbinder;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment BiddingListFragment.
     */
    public static BiddingListFragment newInstance() {
        BiddingListFragment fragment = new BiddingListFragment();
        return fragment;
    }

    private void loadOrders() {
        loading = true;
        Map<String, String> map = new HashMap<>();
        // The page number travels as a string inside a map. For curPage 2 the map holds
        // curPageNum="2", and the map is sent as JSON in the single "params" query field.
        map.put("curPageNum", curPage + "");
        // The loading dialog shown here is dismissed in onSuccess or onError, not in handleData.
        LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));
        //采用普通的上传方式生成:(params形式)
        HttpParams params = new HttpParams();
        String reqApi = ApiUrls.BIDDING_ORDER_LIST;
        params.put("params", JsonUtils.toJson(map));
        GetRequest request =
                (GetRequest) HttpRequests.getAuthRequest(reqApi).params(params);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                loading = false;
                ResponseBiddingOrderItemEntity result = JsonUtils.fromJson(data,
                        ResponseBiddingOrderItemEntity.class);

                // ButterKnife sets bound views to null on unbind, so a response that arrives after
                // onDestroyView skips all UI work.
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    if (result.data.objs != null && result.data.objs.size() > 0) {
                        totalPages = result.data.page.allPageNum;
                        ll_empty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // An empty list means a reset happened, so this result is page 1. The
                        // response list replaces goodsList, and a new adapter is built on that
                        // same list object. Later pages are added into that object, so
                        // notifyDataSetChanged is enough.
                        if (goodsList.size() == 0) {
                            goodsList = result.data.objs;
                            setupList(goodsList);
                        } else {
                            goodsList.addAll(result.data.objs);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page while items are already shown means load-more went past
                        // the end. For example, curPage 3 returns nothing, so it drops back to 2
                        // and a toast is shown. The list is left as it was.
                        if (goodsList.size() != 0) {
                            curPage--;
                            adapter.notifyDataSetChanged();
                            ToastUtils.showLong("没有更多了");
                            return;
                        }
                        // An empty first page shows the empty panel without the retry button.
                        rlRefresh.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        iv_empty.setBackgroundResource(R.drawable.xiaoxi);
                        tv_empty_refresh.setVisibility(View.GONE);
                        tv_empty.setText("没有任何运单信息");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
                loading = false;
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    // On failure the list is hidden and the retry button is shown. Its click goes
                    // through refreshIfVisible, which restarts from page 1.
                    rlRefresh.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    iv_empty.setBackgroundResource(R.drawable.shuaxin);
                    tv_empty.setVisibility(View.VISIBLE);
                    tv_empty.setText("当前网络不佳，刷新试试！");
                    tv_empty_refresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Clears loading here as well as in handleData, so the in-flight flag is reset
                // whichever of the two runs.
                super.onSuccess(response);
                loading = false;
                LoadingManager.getInstance().dismiss();
            }
        });
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        // The true argument turns on the load-more footer in the BGA header holder, together with
        // the next line.
        rlRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    private void refreshIfVisible() {
        // All three conditions must hold. A visibility hint that arrives before onCreateView
        // therefore waits, and onCreateView calls this again once viewCreated is set.
        if (viewCreated && userVisible && !loading) {
            // Initial state
            curPage = 1;
            goodsList = new ArrayList<>();
            loadOrders();
        }
    }

    /**
     * The click listener captures the list passed in, which is the same object later pages are
     * appended to, so positions stay in line with the adapter.
     */
    private void setupList(final List<BiddingGoodsEntity> list) {
        //使用线性布局
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BiddingOrderAdapter(list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                BiddingGoodsEntity entity = list.get(position);
                intent.putExtra("id", entity.ysddid);
                intent.setClass(getActivity(), BiddingOrderDetailActivity.class);
                intent.putExtra("id", entity.id);
                intent.putExtra("type", "竞价");
                // Request code 1 ties the detail screen to onActivityResult, which reloads from
                // page 1 when it returns RESULT_OK.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void confirmOrder(String clydid) {
        LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));
        // Posts the clydid value through the refreshed-token request. On success it shows a dialog
        // and reloads the list from page 1 right away, without waiting for the dialog to close.
        PostRequest httpRequest = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.CONFIRM_ORDER).params("clydid", clydid);
        httpRequest.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                LoadingManager.getInstance().dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("接单成功！")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
                curPage = 1;
                goodsList = new ArrayList<>();
                loadOrders();
            }
        });
    }

    private void acceptOrder(String order_id) {
        LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));
        // Posts the order id as "Id". The dialog cannot be dismissed by tapping outside it, so the
        // user must pick one of its two buttons.
        PostRequest httpRequest = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.ACCEPT_ORDER).params("Id", order_id);
        httpRequest.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                LoadingManager.getInstance().dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("接单成功,请指派车辆！")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // Opening AssignCarActivity with request code 1 means a RESULT_OK
                                // return reloads the list through onActivityResult.
                                startActivityForResult(new Intent(getActivity(), AssignCarActivity.class), 1);
                            }
                        });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Cancel skips vehicle assignment, so the list is reloaded here directly.
                        curPage = 1;
                        goodsList = new ArrayList<>();
                        loadOrders();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        curPage = 1;
        goodsList = new ArrayList<>();
        loadOrders();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refuses when the current page is already the last one. With totalPages 3, curPage 3
        // returns false, while curPage 2 moves to 3 and loads.
        if (totalPages <= curPage) {
            return false;
        }
        curPage++;
        loadOrders();
        // Only the header refresh is ended here. The load-more footer is ended when the response
        // or the error arrives.
        rlRefresh.endRefreshing();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
        if (resultCode == activity.RESULT_OK) {
            if (requestCode == 1) {
                curPage = 1;
                goodsList = new ArrayList<>();
                loadOrders();//刷新列表
            }
        } else if (requestCode == 333 && resultCode == 666666) {
            curPage = 1;
            goodsList = new ArrayList<>();
            loadOrders();//刷新列表
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("接单成功,请指派车辆！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // Uses request code 1, so the assignment screen's RESULT_OK triggers
                            // another reload.
                            startActivityForResult(new Intent(getActivity(), AssignCarActivity.class), 1);
                        }
                    });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initRefreshLayout();
            // viewCreated is set before refreshIfVisible so that its gate can pass, and goodsList
            // is set to an empty list so the first response is treated as page 1.
            viewCreated = true;
            goodsList = new ArrayList<>();
            refreshIfVisible();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView forces a full inflate next time. Unbinding nulls the bound views,
        // which the rlRefresh checks in loadOrders depend on.
        rootView = null;
        unbinder.unbind();
    }

    @OnClick(R.id.tv_empty_refresh)
    public void onViewClicked() {
        refreshIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads from page 1 each time the other conditions allow it, and
        // becoming hidden only clears the flag.
        if (getUserVisibleHint()) {
            userVisible = true;
            refreshIfVisible();
        } else {
            userVisible = false;
        }
    }
}
