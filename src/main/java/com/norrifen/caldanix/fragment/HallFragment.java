/*
 * Service-hall tab: a fixed set of entries, each opening another screen or an in-app web page when
 * tapped. The layout is inflated once and cached in rootView, so returning to the tab rebinds the
 * same views instead of rebuilding them. onDestroyView releases the bindings each time. Clicks on
 * the registered entry ids all arrive in onViewClicked, which dispatches on the view id.
 */
package com.norrifen.caldanix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.config.ApiUrls;
import com.caldanix.businessassemblylib.evaluate.activity.ComplaintActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.BreakRuleActivity;
import com.norrifen.caldanix.activity.CalMilesActivity;
import com.norrifen.caldanix.activity.CreditQueryActivity;
import com.norrifen.caldanix.activity.OrderQueryActivity;
import com.norrifen.caldanix.activity.WebH5Activity;
import com.norrifen.caldanix.activity.bidding.BiddingListGroupActivity;

public class HallFragment extends BaseFragment {

    Unbinder unbinder;
    private View rootView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.view_status_bar)
    View view_status_bar;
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
    @BindView(R.id.ll_calculate_miles)
    LinearLayout llCalculateMiles;

    private void initTitle() {
        // Only the title text is set; the other bound title-bar views keep what the layout
        // defines.
        tvTitle.setText("服务大厅");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view is reused on later calls, so initTitle runs once. Rebinding is still
        // needed because onDestroyView unbinds every time.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_hall, container, false);

            unbinder = ButterKnife.bind(this, rootView);
            initTitle();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in every onCreateView call, so it is non-null whenever a view was
        // created.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Each listed entry's click is routed here. The gas and charging entries open an in-app web
     * page with a title and a URL from ApiUrls; the others start an activity.
     */
    @OnClick({R.id.ll_rental_car, R.id.ll_want_loan, R.id.ll_bidding_group, R.id.ll_complaint,
            R.id.ll_gas_station,R.id.ll_calculate_miles,R.id.ll_charging_station})
    public void onViewClicked(View view) {
        // Dispatch is by view id, so every entry shares this single handler. Ids not matched fall
        // through to the empty default.
        switch (view.getId()) {
            case R.id.ll_rental_car://租车订单
                startActivity(new Intent(getActivity(), OrderQueryActivity.class));
                break;
            case R.id.ll_want_loan://我要贷款
                startActivity(new Intent(getActivity(), CreditQueryActivity.class));
                break;
            case R.id.ll_bidding_group://竞标小组
                Intent intent = new Intent(getActivity(), BiddingListGroupActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_complaint://我要投诉
                startActivity(new Intent(getActivity(), ComplaintActivity.class));
                break;
            case R.id.ll_gas_station://加油加气站
                WebH5Activity.start(getActivity(), "油气站", ApiUrls.gasStationUrl);
                break;
            case R.id.ll_calculate_miles://计算里程
                startActivity(new Intent(getActivity(), CalMilesActivity.class));
                break;
            case R.id.ll_charging_station://充电站
                WebH5Activity.start(getActivity(), "充电站", ApiUrls.chargingStationUrl);
                break;
            case R.id.ll_break_rule://违章查询
                startActivity(new Intent(getActivity(), BreakRuleActivity.class));
                break;
            default:
                break;
        }
    }
}
