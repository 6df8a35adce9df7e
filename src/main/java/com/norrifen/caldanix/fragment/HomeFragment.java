package com.norrifen.caldanix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.common.AbstractResponseCallback;
import app.common.PrefKeys;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.util.PreferenceUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.MesUnreadBean;
import com.ralmevan.basics.entity.CommenResponse;

/**
 * The home tab: a grid of shortcuts into the working screens. The waybill shortcuts open the
 * list that belongs to the stored user type.
 */
public class HomeFragment extends BaseFragment {
    /** The app's screens, opened by name so this tab needs none of them to build. */
    private static final String SCREENS = "com.norrifen.caldanix.activity.";

    private Intent screen(String name) {
        return new Intent().setClassName(getActivity(), SCREENS + name);
    }


    Unbinder unbinder;
    private View rootView;

    @BindView(R.id.rl_order_manage)
    RelativeLayout rlOrderManage;
    @BindView(R.id.iv_empty_car)
    ImageView ivEmptyCar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.rl_empty_car)
    RelativeLayout rlEmptyCar;
    @BindView(R.id.iv_assign_car)
    ImageView ivAssignCar;
    @BindView(R.id.rl_assign_car)
    RelativeLayout rlAssignCar;
    @BindView(R.id.iv_return_goods)
    ImageView ivReturnGoods;
    @BindView(R.id.rl_return_goods)
    RelativeLayout rlReturnGoods;
    @BindView(R.id.iv_gps)
    ImageView ivGps;
    @BindView(R.id.rl_gps)
    RelativeLayout rlGps;
    @BindView(R.id.iv_send_goods)
    ImageView iv_send_goods;
    @BindView(R.id.iv_get_goods)
    ImageView iv_get_goods;
    @BindView(R.id.iv_wxgzh)
    ImageView ivWxgzh;
    @BindView(R.id.iv_red_point)
    ImageView iv_red_point;
    @BindView(R.id.rl_mes)
    RelativeLayout rl_mes;
    @BindView(R.id.rl_check_account)
    RelativeLayout rl_check_account;
    @BindView(R.id.iv_mes)
    ImageView iv_mes;
    @BindView(R.id.tv_check_account)
    TextView tv_check_account;
    @BindView(R.id.rl_check_invoice)
    RelativeLayout rl_check_invoice;
    @BindView(R.id.rl_jj_manage)
    RelativeLayout rlJjManage;
    @BindView(R.id.iv_scanner)
    ImageView ivScanner;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across view destruction; later calls only rebind the same tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchUnread();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            fetchUnread();
        }
    }

    /**
     * 是否有未读消息: the red point shows while a message is unread (obj "0").
     */
    private void fetchUnread() {
        HttpRequests.getAuthRequest(ApiUrls.messageReadUrl).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                CommenResponse<MesUnreadBean> response = new Gson().fromJson(data, new TypeToken<CommenResponse<MesUnreadBean>>() {
                }.getType());
                if (iv_red_point != null) {
                    iv_red_point.setVisibility("0".equals(response.data.obj) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.rl_order_manage, R.id.rl_empty_car, R.id.rl_assign_car, R.id.rl_return_goods,
            R.id.rl_gps, R.id.iv_send_goods, R.id.iv_get_goods, R.id.iv_wxgzh, R.id.rl_mes,
            R.id.rl_check_account, R.id.rl_check_invoice, R.id.rl_jj_manage, R.id.iv_scanner,
            R.id.rl_vehicle_waybill_manager})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_order_manage://运单管理
                // Shipper "2", driver "3" and carrier "5" each have their own waybill list; any
                // other stored type opens nothing.
                String userType = PreferenceUtil.get(getActivity(), PrefKeys.userTypeKey, "").toString();
                switch (userType) {
                    case "2":
                        intent.setClassName(getActivity(), SCREENS + "driver.OwnerOrderActivity");
                        break;
                    case "3":
                        intent.setClassName(getActivity(), SCREENS + "driver.DriverOrderActivity");
                        break;
                    case "5":
                        intent.setClassName(getActivity(), SCREENS + "driver.TransportOrderActivity");
                        break;
                    default:
                        return;
                }
                startActivity(intent);
                break;
            case R.id.rl_empty_car://空车管理
                startActivity(screen("EmptyCarActivity"));
                break;
            case R.id.rl_assign_car://指派车辆
                startActivity(screen("AssignCarActivity"));
                break;
            case R.id.rl_return_goods://回程货
                startActivity(screen("ReturnCityActivity"));
                break;
            case R.id.rl_gps://在途运单
                startActivity(screen("OrderQueryFromHomeActivity"));
                break;
            case R.id.iv_send_goods://发布货源
                startActivity(screen("SendGoodsActivity"));
                break;
            case R.id.iv_get_goods://我要接单
                // TransportOrderActivity opens on its "待接单" tab when given this type.
                intent.setClassName(getActivity(), SCREENS + "driver.TransportOrderActivity");
                intent.putExtra("type", "待接单");
                startActivity(intent);
                break;
            case R.id.iv_wxgzh://微信公众号
                startActivity(screen("setting.WechatPublicAccountActivity"));
                break;
            case R.id.rl_mes://消息
                startActivity(screen("MesListActivity"));
                break;
            case R.id.rl_check_account://对账
                startActivity(screen("ReconciliationListActivity"));
                break;
            case R.id.rl_check_invoice://发票
                startActivity(screen("InvoiceListActivity"));
                break;
            case R.id.rl_jj_manage://竞价管理
                startActivity(screen("bidding.BiddingListGroupActivity"));
                break;
            case R.id.iv_scanner://扫一扫
                startActivity(screen("zxing.ScanQRCodeActivity"));
                break;
            case R.id.rl_vehicle_waybill_manager://车辆运单管理
                startActivity(screen("driver.DriverOrderActivity"));
                break;
            default:
                break;
        }
    }
}
