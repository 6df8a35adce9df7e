/*
 * Shows one order's logistics details. Each time the fragment resumes, it fetches the order by the
 * "id" argument and fills the header text views. Then, if the loading flag is clear, it restarts
 * the order's paged transport list from page 1 in a RecyclerView. Pull-to-refresh resets paging
 * and fetches the detail again, which chains into the same list reload. Load-more requests the
 * next page until totalPages is reached. The paging state (pageIndex, totalPages, loading,
 * transportItems and adapter) is changed both by the refresh delegate and by the network
 * callbacks. Clicks on the back area finish the activity, the order header opens
 * DetailInfoActivity, and a list row opens OrderActivity for that transport.
 */
package com.norrifen.caldanix.fragment.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.entity.CommenResponse;
import com.ralmevan.basics.ui.view.recycler.ItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.LogisticsDetailActivity;
import com.norrifen.caldanix.activity.OrderActivity;
import com.norrifen.caldanix.activity.driver.DetailInfoActivity;
import com.norrifen.caldanix.adapter.owner.OwneLogisticsDetailNewAdapter;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderDetailBean;
import com.norrifen.caldanix.bean.ResponseTransportOfOrderQueryListThreeEntity;
import com.norrifen.caldanix.bean.goods.TransportOfOrderQueryItemThreeEntity;
import com.norrifen.caldanix.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe :货主详情运单
 */
public class OwnerLogisticsDetailNewFragment extends BaseFragment implements LogisticsDetailActivity.LogisticsDetailListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;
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
    @BindView(R.id.tv_car_order_status)
    TextView tvCarOrderStatus;
    @BindView(R.id.tv_car_order_id)
    TextView tvCarOrderId;
    @BindView(R.id.ll_to_order_detail)
    LinearLayout llToOrderDetail;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    /**
     * Created only when the first non-empty page arrives while transportItems is empty. Until then
     * it stays null, and later pages just notify it.
     */
    public OwneLogisticsDetailNewAdapter adapter;
    /**
     * Null until a refresh or reloadIfIdle creates an empty list. loadTransportList reads its
     * size, so it must be non-null before any list request.
     */
    private List<TransportOfOrderQueryItemThreeEntity> transportItems;
    /**
     * This 1-based page number is sent as curPageNum. Load-more raises it, and a page that comes
     * back empty lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Taken from the response's allPageNum. It stays 0 until a non-empty page arrives, so
     * load-more refuses to run before that.
     */
    private int totalPages;
    /**
     * reloadIfIdle reloads only while this is false. Each list callback sets it back to false.
     */
    private boolean loading;
    /**
     * When non-empty, this text from the arguments replaces the status label derived from the
     * order's flag.
     */
    private String typeName;
    /**
     * The inflated view is cached, so onCreateView inflates only when it is null. onDestroyView
     * clears the cache, so a view created after that is inflated fresh.
     */
    private View rootView;
    private Unbinder unbinder;
    private String orderId;
    /**
     * When true, the back button reports RESULT_OK to the activity that started this screen before
     * finishing.
     */
    private boolean hasChanges=false;//是否有修改

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_owner_logistics_detail_new, container, false);
            // Both branches bind again, so the unbinder always matches the fields of the current
            // rootView.
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * Type changes reported by LogisticsDetailActivity are ignored here.
     */
    @Override
    public void onDetailTypeChanged(LogisticsDetailActivity logisticsDetailActivity, int type) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if no view was ever created. Unbinding nulls the bound views, which
        // is why the list callbacks check rlRefresh for null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        rootView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from DetailInfoActivity or OrderActivity. The
        // detail is fetched again, and a list reload follows when loading is false.
        loadOrderDetail();
    }

    @OnClick({R.id.iv_title_back,R.id.ll_to_order_detail})
    public void onViewClicked(View view) {
        // Only the order-detail case fills and starts this intent. The back case finishes the
        // activity without using it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_title_back:
                if (hasChanges){
                    getActivity().setResult(Activity.RESULT_OK);
                }
                getActivity().finish();
                break;
            case R.id.ll_to_order_detail://点击订单详情
                 //跳转运单详情
                if (TextUtils.isEmpty(orderId)) {
                    ToastHelper.show("没有此记录！");
                    return;
                }
                intent.setClass(getActivity(), DetailInfoActivity.class);
                intent.putExtra("id", orderId);
                intent.putExtra("openType", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("物流详情");

        // The arguments must be set, because getString is called on the bundle directly. onResume,
        // and so loadOrderDetail, runs after onViewCreated, so orderId is already read when the
        // first request is made.
        Bundle bundle = getArguments();
        orderId = bundle.getString("id");
        typeName = bundle.getString("typeName");
        initRefreshAndList();

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The refresh resets to page 1 with an empty list. The list itself is reloaded after the
        // order detail arrives, through showOrderDetail and reloadIfIdle, and only if loading is
        // false.
        pageIndex = 1;
        transportItems = new ArrayList<>();
        loadOrderDetail();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
         // For example, with totalPages 3 and pageIndex 3 this returns false and sends no request.
         // With pageIndex 2, it moves to 3 and fetches that page. Returning false tells
         // BGARefreshLayout there is nothing more to load.
         if (totalPages <= pageIndex) {
            return false;
        } else {
            pageIndex = pageIndex + 1;
            loadTransportList();
            rlRefresh.endRefreshing();
        }
        return true;
    }

    private void initRefreshAndList() {
        rlRefresh.setDelegate(this);
        // The true argument enables the load-more footer in the refresh view holder.
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // 10 dp is converted to pixels for the spacing between list items.
        int space = ResourceUtils.dpToPx(10.0F);
        rv.addItemDecoration(new ItemDecoration(space));
    }



    /**
     * Fetches the order by orderId. Results that arrive while the fragment is not active are
     * dropped, so no views are updated after it leaves the screen.
     */
    private  void  loadOrderDetail() {
        GetRequest request = HttpRequests.getAuthRequest(ApiUrls.ORDER_DETAIL);
        request.params("Id", orderId)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        if (OwnerLogisticsDetailNewFragment.this.isActive) {
                            CommenResponse<OrderDetailBean> response = new Gson().fromJson(data, new TypeToken<CommenResponse<OrderDetailBean>>() {
                            }.getType());
                            // Handing the parsed order to showOrderDetail also leads to the
                            // transport list load, so the list always follows a detail response.
                            showOrderDetail(response.data.obj);
                        }
                    }
                });
    }
    /**
     * 请求运输列表
     */
    private void    loadTransportList() {
        // Both values are serialised to one JSON string sent under the single "params" key. On
        // page 2, for example, the object holds hyId and curPageNum "2".
        HttpParams paramsEntity=new HttpParams();
        HashMap<String,Object> params=new HashMap<>();
        params.put("hyId",orderId);
        params.put("curPageNum",pageIndex+"");
        paramsEntity.put("params",new Gson().toJson(params));
        GetRequest httpRequest = HttpRequests.getAuthRequest(ApiUrls.TRANSPORT_LIST_OF_ORDER);
        ((GetRequest) httpRequest.params(paramsEntity))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading flag is cleared and the loading dialog is dismissed on every
                        // successful response, whatever its content.
                        super.onSuccess(response);
                        loading = false;
                        LoadingManager.getInstance().dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                        loading = false;
                        // rlRefresh is null once the view is unbound, so the refresh indicators
                        // are stopped only while the view still exists.
                        if (rlRefresh != null) {
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();
                        }
                    }

                    @Override
                    public void handleData(String data) {
                        if (OwnerLogisticsDetailNewFragment.this.isActive) {
                            loading=false;
                            ResponseTransportOfOrderQueryListThreeEntity responseTransportOfOrderQueryTwoEntity = (ResponseTransportOfOrderQueryListThreeEntity) JsonUtils.fromJson(data, ResponseTransportOfOrderQueryListThreeEntity.class);
                            if (rlRefresh != null) {
                                rlRefresh.endRefreshing();
                                rlRefresh.endLoadingMore();
                                // A non-empty page updates totalPages and is either bound as the
                                // first page or appended to the current list. An empty page with
                                // items already shown lowers pageIndex, for example from 3 back to
                                // 2, so the next load-more asks for the same page again. An empty
                                // page with no items changes nothing.
                                if (responseTransportOfOrderQueryTwoEntity.data.objs != null && responseTransportOfOrderQueryTwoEntity.data.objs.size() > 0) {
                                    totalPages = responseTransportOfOrderQueryTwoEntity.data.page.allPageNum;
                                    if (transportItems.size() == 0) {
                                        // The response list becomes the field, and the adapter is
                                        // built over that same list. Later pages appended to it
                                        // therefore appear after notifyDataSetChanged.
                                        transportItems = responseTransportOfOrderQueryTwoEntity.data.objs;
                                        bindTransportAdapter(transportItems);
                                    } else {
                                        transportItems.addAll(responseTransportOfOrderQueryTwoEntity.data.objs);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else if (transportItems.size() != 0) {
                                    pageIndex = pageIndex - 1;
                                    adapter.notifyDataSetChanged();
                                    ToastHelper.show("没有更多了");
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Restarts the list from page 1 with an empty list, which makes the first page that arrives
     * create a new adapter.
     */
    private void reloadIfIdle() {
        if (!loading) {
            pageIndex = 1;
            transportItems = new ArrayList<>();
            loadTransportList();
        }
    }

    private void showOrderDetail(GoodsBean data) {
        String flag=data.flag,statusTyName = "";

        // Each flag from "0" to "9" that appears here maps to a fixed label, and any other value
        // leaves the label empty. flag must be non-null, because switching on a null String throws
        // NullPointerException.
        switch (flag){
            case "0":statusTyName = "已作废";
                break;
            case "4":statusTyName = "待接单";
                break;
            case "5":statusTyName = "已接单";
                break;
            case "6":statusTyName = "已调度";
                break;
            case "7":statusTyName = "已装车";
                break;
            case "8":statusTyName = "已签收";
                break;
            case "9":statusTyName = "已结算";
                break;
        }
        // A non-empty typeName always wins. For example, flag "5" with an empty typeName shows the
        // flag's label, while a non-empty typeName shows that name instead.
        statusTyName = !TextUtils.isEmpty(typeName) ? typeName : statusTyName;
        tvCarOrderStatus.setText(statusTyName);
        tvCarOrderId.setText(data.ydh);
        tvGoodsName.setText(data.hwmc);
        tvGoodsType.setText(data.hwlxmc);
        tvGoodsNum.setText(data.fhzl + data.fhzlLxmc);
        // When fbmsmc contains the literal shown, the unit price is replaced by a fixed text.
        // Otherwise the price is built from ysdj and ysdjlxmc.
        if (data.fbmsmc.contains("竞价")){
            tvGoodsPrice.setText("以实际竞标价为准");
        }else {
            tvGoodsPrice.setText(data.ysdj + data.ysdjlxmc);
        }
        // The list reload is chained here, after the header is filled.
        reloadIfIdle();

    }

    private void bindTransportAdapter(final List<TransportOfOrderQueryItemThreeEntity> transportItems) {
        // The parameter hides the field of the same name, so the adapter and the click handler
        // share the list passed in.
        adapter = new OwneLogisticsDetailNewAdapter(transportItems);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the list bound to this adapter rather than the fragment's field, since
                // refresh may have replaced the field since binding.
                TransportOfOrderQueryItemThreeEntity data = transportItems.get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderActivity.class);
                intent.putExtra("type", "car");
                // The transport's ysddid is passed as a String under "id", together with type
                // "car".
                intent.putExtra("id", String.valueOf(data.getYsddid()));
                startActivity(intent);
            }
        });
    }
}
