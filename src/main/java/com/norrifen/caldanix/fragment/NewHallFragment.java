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

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.BreakRuleActivity;
import com.norrifen.caldanix.activity.CalMilesActivity;
import com.norrifen.caldanix.activity.CreditQueryActivity;
import com.norrifen.caldanix.activity.OrderQueryActivity;

/**
 * Service hall tab, newer version: order query, loan, mileage calculator and violation query.
 */
public class NewHallFragment extends BaseFragment {

    Unbinder unbinder;
    private View rootView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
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
    @BindView(R.id.ll_break_rule)
    LinearLayout llBreakRule;
    @BindView(R.id.ll_calculate_miles)
    LinearLayout llCalculateMiles;
    @BindView(R.id.view_status_bar)
    View view_status_bar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // As in HallFragment, the title is set only on the first inflate of the kept rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new_hall, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            tvTitle.setText("服务大厅");
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_rental_car, R.id.ll_want_loan, R.id.ll_calculate_miles, R.id.ll_break_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_rental_car://租车订单
                startActivity(new Intent(getActivity(), OrderQueryActivity.class));
                break;
            case R.id.ll_want_loan://我要贷款
                startActivity(new Intent(getActivity(), CreditQueryActivity.class));
                break;
            case R.id.ll_calculate_miles://计算里程
                startActivity(new Intent(getActivity(), CalMilesActivity.class));
                break;
            case R.id.ll_break_rule://违章查询
                startActivity(new Intent(getActivity(), BreakRuleActivity.class));
                break;
            default:
                break;
        }
    }
}
