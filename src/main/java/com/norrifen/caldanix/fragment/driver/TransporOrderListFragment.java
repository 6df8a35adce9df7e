/*
 * Shows a paged list of transport orders for one flag value and routes taps to detail,
 * contract-signing or car-assignment screens. The first load waits until both the view exists and
 * the tab is visible. Pull-to-refresh, tab selection and returning results restart at page 1,
 * while load-more raises pageNum. loadOrders is the one request path. Its callback builds the
 * adapter on the first non-empty page and appends later pages to the shared orderList. Empty or
 * failed responses replace the list with an empty-state view.
 */
package com.norrifen.caldanix.fragment.driver;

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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.ui.contact.ToastHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.AssignCarActivity;
import com.norrifen.caldanix.activity.LogisticsDetailActivity;
import com.norrifen.caldanix.activity.driver.DetailInfoActivity;
import com.norrifen.caldanix.activity.driver.TransportOrderActivity;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.adapter.driver.TransporOrderAdapter;
import com.norrifen.caldanix.bean.ResponseTransporDetailListEntity;
import com.norrifen.caldanix.bean.driver.DriverListSearchEntity;
import com.norrifen.caldanix.bean.goods.TransporDetailItemEntity;
import com.norrifen.caldanix.bean.goods.TransporDetailListEntity;
import com.norrifen.caldanix.fragment.base.DriverListGroupFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransporOrderListFragment extends DriverListGroupFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
  public TransporOrderAdapter adapter;
  @BindView(R.id.rv)
  RecyclerView rv;
  Unbinder unbinder;
  @BindView(R.id.rl_refresh)
  BGARefreshLayout rlRefresh;
  @BindView(R.id.iv_empty)
  ImageView iv_empty;
  @BindView(R.id.tv_empty)
  TextView tv_empty;
  @BindView(R.id.ll_empty)
  LinearLayout ll_empty;
  @BindView(R.id.tv_empty_refresh)
  TextView tv_empty_refresh;
  /**
   * Shared with the adapter. The first non-empty page becomes both this list and the adapter's
   * data, and later pages go into the same object, so click positions match what is shown. A fresh
   * empty list marks the next response as a first page.
   */
  private List<TransporDetailItemEntity> orderList;
  /**
   * Sent as the flag request parameter, so each instance lists one category of orders. It is set
   * only through newInstance.
   */
  private String flag = "";
  /**
   * The 1-based page to request. Load-more raises it before the call, and an empty later page
   * lowers it back.
   */
  private int pageNum = 1;
  /**
   * Page count from the last non-empty response. It stays 0 until then, so load-more refuses to
   * start.
   */
  private int totalPages;
  /**
   * True while a request is pending. Only tryLoadOrders checks it.
   */
  private boolean loading;

  private View rootView;
  private boolean viewCreated;
  /**
   * Together with viewCreated, this gates the first load: whichever of onCreateView and
   * setUserVisibleHint comes last triggers it.
   */
  private boolean visibleToUser;

  public static TransporOrderListFragment newInstance(String flag) {
    TransporOrderListFragment tabFragment = new TransporOrderListFragment();
    tabFragment.flag = flag;
    return tabFragment;
  }

  /**
   * Requests page pageNum. curPageNum and flag are serialized by Gson into the single params
   * value, and keywords is added as a separate field.
   */
  private void loadOrders() {
    loading = true;
    HashMap<String, String> param = new HashMap<>();
    param.put("curPageNum", pageNum + "");
    LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));//加载中
    String url = ApiUrls.TRANSPORT_ORDER_LIST;
    HttpParams params = new HttpParams();
    param.put("flag", flag);
    params.put("params", new Gson().toJson(param));
    // If the host is not a TransportOrderActivity, the cast throws and the exception is swallowed,
    // so the request goes out without keywords.
    try {
      DriverListSearchEntity mStatusaEntity = ((TransportOrderActivity) getActivity()).searchEntity;
      if (mStatusaEntity != null) {
        params.put("keywords", mStatusaEntity.getInputStr());
      }
    } catch (Exception e) {
    }
    ((GetRequest) HttpRequests.getAuthRequest(url)
        .params(params))
        .execute(new AbstractResponseCallback(this) {
          @Override
          public void handleData(String data) {
            loading = false;
            CommenResponse result = (ResponseTransporDetailListEntity) JsonUtils.fromJson(data, ResponseTransporDetailListEntity.class);
            // A null rlRefresh means the views were unbound after the request started, so nothing
            // on screen is updated.
            if (rlRefresh != null) {
              rlRefresh.endRefreshing();
              rlRefresh.endLoadingMore();
              if (((TransporDetailListEntity) result.data).getObjs() != null
                  && ((TransporDetailListEntity) result.data).getObjs().size() > 0) {//列表数据有
                totalPages = ((TransporDetailListEntity) result.data).getPage().allPageNum;
                ll_empty.setVisibility(View.GONE);
                rlRefresh.setVisibility(View.VISIBLE);
                // An empty orderList marks a first page: the response list replaces it and a new
                // adapter is built on it. Otherwise the page is appended and the existing adapter
                // refreshed.
                if (orderList.size() == 0) {
                  orderList = ((TransporDetailListEntity) result.data).getObjs();
                  initAdapter(orderList);
                } else {
                  orderList.addAll(((TransporDetailListEntity) result.data).getObjs());
                  adapter.notifyDataSetChanged();
                }
              } else {
                // An empty page after earlier data means load-more went past the end. pageNum
                // steps back, for example from 3 to 2, so the next load-more asks for page 3
                // again. With no data at all, the empty state is shown instead.
                if (orderList.size() != 0) {
                  pageNum--;
                  adapter.notifyDataSetChanged();
                  ToastHelper.showLongText("没有更多了");
                } else {
                  rlRefresh.setVisibility(View.GONE);
                  ll_empty.setVisibility(View.VISIBLE);
                  iv_empty.setBackgroundResource(R.drawable.xiaoxi);
                  tv_empty_refresh.setVisibility(View.GONE);
                  tv_empty.setText("没有任何运单信息");
                }
              }
            }
          }

          // Hides the list and shows the network-error empty state with its refresh link.
          @Override
          public void onError(Response<String> response) {
            super.onError(response);
            LoadingManager.getInstance().dismiss();
            loading = false;
            if (rlRefresh != null) {
              rlRefresh.endRefreshing();
              rlRefresh.endLoadingMore();
              rlRefresh.setVisibility(View.GONE);
              // These empty-view calls sit inside the rlRefresh check, so they run only while the
              // views are still bound.
              ll_empty.setVisibility(View.VISIBLE);
              iv_empty.setBackgroundResource(R.drawable.shuaxin);
              tv_empty.setVisibility(View.VISIBLE);
              tv_empty.setText("当前网络不佳，刷新试试！");
              tv_empty_refresh.setVisibility(View.VISIBLE);
            }
          }

          // The loading dialog is dismissed here and in onError; handleData does not dismiss it.
          @Override
          public void onSuccess(Response<String> response) {
            super.onSuccess(response);
            loading = false;
            LoadingManager.getInstance().dismiss();
          }
        });
  }

  private void initRefresh() {
    rlRefresh.setDelegate(this);
    rlRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), true));
    rlRefresh.setIsShowLoadingMoreView(true);
  }

  private void tryLoadOrders() {
    if (viewCreated && visibleToUser && !loading) {
      pageNum = 1;
      orderList = new ArrayList<>();
      loadOrders();
    }
  }

  /**
   * The listeners read from list, the same object later pages are appended to, so a position maps
   * to the entry shown.
   */
  private void initAdapter(final List<TransporDetailItemEntity> list) {
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new TransporOrderAdapter(list);
    rv.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        TransporDetailItemEntity transporDetailItemEntity = list.get(position);
        // Flags "10" and "0" open DetailInfoActivity, and every other flag opens
        // LogisticsDetailActivity. Both use request code 1, so an OK result reloads the list.
        switch (transporDetailItemEntity.getFlag()) {
          case "10":
          case "0":
            intent.setClass(getActivity(), DetailInfoActivity.class);
            break;
          default:
            intent.setClass(getActivity(), LogisticsDetailActivity.class);
            break;
        }
        intent.putExtra("id", transporDetailItemEntity.getYsddid());
        intent.putExtra("openType", 0);
        startActivityForResult(intent, 1);
      }
    });
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the status label of an order with flag "4" responds, opening the contract PDF for
        // signing with request code 201.
        if (view.getId() == R.id.tv_order_status && TextUtils.equals("4", list.get(position).getFlag())) {
          ShipperPublishShowPdfActivity.startForYsdd(getActivity(), TransporOrderListFragment.this, "签署合同", list.get(position).getYsddid(), 201);
        }
      }
    });
  }

  /**
   * Posts the order id, then asks the user to assign a car. Confirm opens AssignCarActivity with
   * request code 1, and cancel reloads from page 1. The dialog cannot be closed without a choice.
   */
  private void acceptOrder(String id) {
    LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));
    ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.ACCEPT_ORDER)
        .params("Id", id)
    ).execute(new AbstractResponseCallback(this) {
      @Override
      public void handleData(String data) {
        LoadingManager.getInstance().dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("接单成功,请指派车辆！")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                startActivityForResult(new Intent(getActivity(), AssignCarActivity.class), 1);
              }
            });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
            pageNum = 1;
            orderList = new ArrayList<>();
            loadOrders();
          }
        });
        builder.setCancelable(false);
        builder.show();
      }
    });
  }

  /**
   * Selecting the tab runs the same full reload as a pull-down refresh.
   */
  @Override
  public void selectTab(int tabPosition) {
    onBGARefreshLayoutBeginRefreshing(rlRefresh);
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    pageNum = 1;
    orderList = new ArrayList<>();
    loadOrders();
  }

  /**
   * Returns false when no further page exists, for example totalPages 3 with pageNum 3. Otherwise
   * it requests the next page and ends any pull-down refresh still showing.
   */
  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    if (totalPages <= pageNum) {
      return false;
    }
    pageNum += 1;
    loadOrders();
    rlRefresh.endRefreshing();
    return true;
  }

  /**
   * Request code 1 with RESULT_OK reloads from page 1. Request code 333 with result 666666 reloads
   * and then asks to assign a car, and there cancel only closes the dialog.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 1:
          pageNum = 1;
          orderList = new ArrayList<>();
          loadOrders();
          break;
      }
    } else if (requestCode == 333 && resultCode == 666666) {
      pageNum = 1;
      orderList = new ArrayList<>();
      loadOrders();
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setMessage("接单成功,请指派车辆！")
          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
              dialog.dismiss();
              startActivityForResult(new Intent(getActivity(), AssignCarActivity.class), 1);
            }
          });
      builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
          dialog.dismiss();
        }
      });
      builder.setCancelable(false);
      builder.show();
    }
  }

  /**
   * When no root view is held, it inflates and binds, marks the view as created and starts with an
   * empty list before trying the first load. With a held root view it only binds again.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_transpor_order_list, container, false);
      unbinder = ButterKnife.bind(this, rootView);
      initRefresh();
      viewCreated = true;
      orderList = new ArrayList<>();
      tryLoadOrders();//看是否曾打开过这个tab
    } else {
      unbinder = ButterKnife.bind(this, rootView);
    }
    return rootView;
  }

  /**
   * Drops the root view after unbinding, so the next onCreateView inflates a new layout.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
    rootView = null;
  }

  /**
   * Records visibility from the pager and tries a load each time the tab becomes visible.
   * tryLoadOrders skips the load while the view is missing or a request is running.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (getUserVisibleHint()) {
      visibleToUser = true;
      tryLoadOrders();
    } else {
      visibleToUser = false;
    }
  }

  /**
   * The empty-state refresh link goes through tryLoadOrders, so it does nothing while a load is
   * pending.
   */
  @OnClick(R.id.tv_empty_refresh)
  public void onViewClicked() {
    tryLoadOrders();
  }
}
