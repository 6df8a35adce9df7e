package com.norrifen.caldanix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.DetailOrderAdapter;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderItemBean;
import com.ralmevan.basics.entity.CommenResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of OrderActivity: the transport orders ("transport") of a goods order or the vehicle
 * waybills ("car") of a transport order, as the logistics details pass them, of the tab's state only. The flags of each tab are grouped the way the
 * logistics detail counts them (transport: 待调度 5, 已调度 6/7; car: 待装车 5/6, 待卸车 7).
 */
public class OrderDetailListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    RecyclerView rv;
    BGARefreshLayout rlRefresh;
    TextView tv_empty;
    TextView tv_empty_refresh;
    LinearLayout ll_empty;
    ImageView iv_empty;

    private String title;
    private String type;
    private String orderId;
    private Unbinder binder;
    private final List<GoodsBean> orders = new ArrayList<>();
    private DetailOrderAdapter adapter;

    public static OrderDetailListFragment newInstance(String title, String type, String id) {
        OrderDetailListFragment f = new OrderDetailListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("type", type);
        args.putString("id", id);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_list, container, false);
        binder = new OrderDetailListFragment_ViewBinding(this, root);
        title = getArguments().getString("title");
        type = getArguments().getString("type");
        orderId = getArguments().getString("id");
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), false));
        adapter = new DetailOrderAdapter(orders, type);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        loadOrders();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    public void onViewClicked() {
        loadOrders();
    }

    /** The flags a tab shows; 全部 shows every flag (null). */
    private List<String> flagsOfTab() {
        switch (title) {
            case "待接单":
                return Arrays.asList("4");
            case "待调度":
                return Arrays.asList("5");
            case "已调度":
                return Arrays.asList("6", "7");
            case "待装车":
                return Arrays.asList("5", "6");
            case "待卸车":
                return Arrays.asList("7");
            case "已完成":
                return Arrays.asList("8", "9");
            default:
                return null;
        }
    }

    private void loadOrders() {
        Map<String, String> map = new HashMap<>();
        boolean transport = TextUtils.equals("transport", type);
        if (transport) {
            map.put("hyId", orderId);
        } else {
            map.put("flag", "");
            map.put("ysddid", orderId);
        }
        map.put("curPageNum", "1");
        map.put("rowOfPage", "99");
        HttpRequests.getAuthRequest(transport ? ApiUrls.TRANSPORT_ORDERS : ApiUrls.CAR_ORDERS)
                .params("params", new Gson().toJson(map))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String json) {
                        if (rlRefresh == null) {
                            return;
                        }
                        rlRefresh.endRefreshing();
                        CommenResponse<OrderItemBean> response = new Gson().fromJson(json,
                                new TypeToken<CommenResponse<OrderItemBean>>() {
                                }.getType());
                        List<String> flags = flagsOfTab();
                        orders.clear();
                        if (response.data != null && response.data.objs != null) {
                            for (GoodsBean order : response.data.objs) {
                                if (flags == null || flags.contains(order.flag)) {
                                    orders.add(order);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        boolean empty = orders.isEmpty();
                        ll_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
                        rlRefresh.setVisibility(empty ? View.GONE : View.VISIBLE);
                        if (empty) {
                            tv_empty.setText("暂无订单");
                        }
                    }
                });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadOrders();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
