/*
 * Shows a paged, pull-to-refresh list of contacts fetched from the server, with the "type" extra
 * choosing which kind and which labels. Every load goes through loadAddresses, which sends
 * currentPage and then handles the rows. If addresses is empty it replaces it with the response
 * list and builds a new adapter; otherwise it appends to the list. Each reset path sets
 * currentPage to 1 and clears addresses first, so the next response rebuilds the list. The "main"
 * extra turns on edit mode, and the "from" extra lets a row tap return a name and phone to the
 * caller.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import app.http.HttpRequests;
import app.ui.contact.ToastHelper;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.OftenAddressAdapter;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人列表
 */

public class OftenAddressActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv_often_route_list)
    RecyclerView rvOftenRouteList;
    @BindView(R.id.btn_add_address)
    Button btn_add_address;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;
    /**
     * 1-based page number sent as curPageNum. Loading more increments it before the request, and
     * an empty later page steps it back.
     */
    private int currentPage = 1;
    /**
     * After a first-page response this is the same list object the adapter and the child-click
     * listener hold, so addAll plus notifyDataSetChanged updates the rows in place.
     */
    private List<GoodsBean> addresses = new ArrayList<>();
    private OftenAddressAdapter adapter;
    /**
     * The server's allPageNum from the last non-empty response. It stays 0 until one arrives, so
     * load-more is refused until then.
     */
    private int totalPages;
    /**
     * Sent as the list request's flag and passed on to the edit and add screens. It is
     * package-private because the child-click listener reads it.
     */
    String type;
    /**
     * Null or empty means normal mode and "edit" means edit mode; it also decides whether the
     * title-right button is shown after a load.
     */
    private String main;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    //from=sendgoods 这是从发货界面过来的
    private String from;
    private boolean editMode = false;//编辑模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_often_address_list);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on each return to this screen, so the list is reloaded from page
        // 1 every time. initData fetches nothing, so this is also the first load.
        currentPage = 1;
        addresses = new ArrayList<>();
        loadAddresses();
    }

    private void initRefresh() {
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    public void initData() {
        ivTitleBack.setVisibility(View.VISIBLE);
        // Hidden until a load returns rows, and shown again only in normal mode.
        rlTitleRight.setVisibility(View.GONE);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        from = intent.getStringExtra("from");
        // Only exactly "0" selects the first label pair; any other value, null included, gets the
        // second.
        if (TextUtils.equals("0", type)) {
            tvTitle.setText("\u53d1\u8d27\u4eba\u7ba1\u7406");
            btn_add_address.setText("\u6dfb\u52a0\u53d1\u8d27\u4eba");
        } else {
            tvTitle.setText("\u6536\u8d27\u4eba\u7ba1\u7406");
            btn_add_address.setText("\u6dfb\u52a0\u6536\u8d27\u4eba");
        }

        main = intent.getStringExtra("main");
        // A value that is neither empty nor "edit", such as "add", matches neither branch, leaving
        // editMode false and the add button as laid out.
        if (TextUtils.isEmpty(main)) {
            editMode = false;
            tvTitleRight.setText("\u7f16\u8f91");
            btn_add_address.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals("edit", main)) {
            editMode = true;
            tvTitleRight.setText("");
            btn_add_address.setVisibility(View.GONE);

        }

        initRefresh();
    }


    private void showList(final List<GoodsBean> orders) {
        // Called on every first-page load, so the layout manager, adapter and both listeners are
        // created anew and bound to the given list.
        rvOftenRouteList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OftenAddressAdapter(orders, editMode);
        rvOftenRouteList.setAdapter(adapter);
        // The listener gets the same list object, so its positions match the adapter's rows.
        adapter.setOnItemChildClickListener(new OftenAddressChildClickListener(this, orders));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps do nothing unless "from" is "sendgoods"; then the tapped row's xm and
                // tel are returned with RESULT_OK and the screen closes.
                if (TextUtils.equals("sendgoods", from)) {
                    Intent intent = new Intent();
                    intent.putExtra("xm", orders.get(position).xm);
                    intent.putExtra("tel", orders.get(position).tel);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }


    /**
     * Called from DeleteConfirmListener. On success it starts over at page 1, so the next response
     * rebuilds the list without the deleted row.
     */
    final void deleteAddress(String id) {
        showLoading();
        PostRequest<String> request = HttpRequests.getRefreshedRequest(ApiUrls.OFTEN_ADDRESS_DELETE)
                .params("id", id);

        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String s) {
                currentPage = 1;
                addresses = new ArrayList<>();
                loadAddresses();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        addresses = new ArrayList<>();
        loadAddresses();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with totalPages 3 and currentPage 3 it returns false and sends no request. With
        // currentPage 2 the page becomes 3 and is fetched.
        if (totalPages <= currentPage) {
            return false;
        }
        currentPage++;
        loadAddresses();
        rlRefresh.endRefreshing();
        return true;
    }

    @OnClick({R.id.iv_title_back, R.id.btn_add_address, R.id.rl_title_right, R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_title_right:
                // Opens another instance of this screen with the same type and main set to "edit",
                // which gives the edit-mode list.
                intent.setClass(this, OftenAddressActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("main", "edit");
                startActivity(intent);
                break;
            case R.id.tv_empty_refresh:
                // Retry from the empty or error view also starts over at page 1.
                currentPage = 1;
                addresses = new ArrayList<>();
                loadAddresses();
                break;
            case R.id.btn_add_address:
                intent.setClass(this, AddOftenAddressActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("main", "add");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void loadAddresses() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The page number is wrapped in a JSON object and sent as the single "params" value, e.g.
        // {"curPageNum":"2"}.
        map.put("curPageNum", "" + currentPage);
        GetRequest<String> request = HttpRequests.getAuthRequest(ApiUrls.OFTEN_ADDRESS_LIST)
                .params("params", new Gson().toJson(map)).params("flag", type);

        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String s) {
                dismissLoading();

                // The body is parsed into a wrapper whose data carries objs, the page's rows, and
                // page.allPageNum.
                CommenResponse<OrderItemBean> response = new Gson().fromJson(s, new TypeToken<CommenResponse<OrderItemBean>>() {
                }.getType());

                // View updates run only while the bound refresh layout is non-null. Both the
                // refresh and load-more indicators are stopped, whichever one started this load.
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    if (response.data.objs != null && response.data.objs.size() > 0) {
                        if (TextUtils.isEmpty(main)) {
                            rlTitleRight.setVisibility(View.VISIBLE);
                        }
                        totalPages = response.data.page.allPageNum;
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);

                        // An empty list means a first-page load after a reset, so the response
                        // list itself becomes addresses and a new adapter is built. Otherwise the
                        // rows are appended to the shared list.
                        if (addresses.size() == 0) {
                            addresses = response.data.objs;
                            showList(addresses);

                        } else {
                            addresses.addAll(response.data.objs);
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // No rows at all, so the empty view replaces the list.
                        if (addresses.size() == 0) {
                            rlTitleRight.setVisibility(View.GONE);
                            rlRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.VISIBLE);
                            showEmptyView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                        } else {
                            // A later page came back empty, so the counter steps back to the last
                            // page that had rows and the existing list stays visible.
                            currentPage--;
                            ToastHelper.showLongText("\u6ca1\u6709\u66f4\u591a\u4e86");

                            if (TextUtils.isEmpty(main)) {
                                rlTitleRight.setVisibility(View.VISIBLE);
                            }

                        }
                    }


                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                rlTitleRight.setVisibility(View.GONE);
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();

                    rlRefresh.setVisibility(View.GONE);
                }

                llEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25~");

                showErrorView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
            }
        });
    }
}
