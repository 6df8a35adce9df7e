/*
 * Binds CompanyBean bidding quotes in two modes chosen by listType. In "info" mode rows are
 * read-only: the checkbox reflects whether the bid succeeded and cannot be toggled. Any other
 * listType shows selectable quotes whose checkbox and edit taps go to the item-child click
 * listener. Prices pass through roundPrice with the rate given at construction, and every quantity
 * is suffixed with the unit name getUnit looks up from unitType.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import common.base.app.number.calc.ArithUtils;
import app.util.DictUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.CompanyBean;

import java.text.DecimalFormat;
import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {

    /**
     * Shows up to four fraction digits with no trailing zeros, so 12.50 shows "12.5" and 3.123456
     * shows "3.1235".
     */
    private DecimalFormat grossNumFormat = new DecimalFormat("#.####");

    /**
     * listType  info 表示展示详情信息
     * 否则展示可勾选的报价信息
     */
    private String listType;
    /**
     * Defaults to 2. getUnit reads it at bind time, so call setUnitType before the list is bound
     * or refresh the rows afterwards. Rows already on screen keep the old unit text.
     */
    private int unitType = 2;

    /**
     * Passed to ArithUtils.applyRate as 1 + rate, so 0.05 becomes 1.05.
     */
    private double rate;

    public CompanyAdapter(@Nullable List<CompanyBean> data, String type, double mRate) {
        super(R.layout.item_company, data);
        listType = type;
        rate = mRate;
    }

    /**
     * 按费率计算后，以四舍五入保留整数
     *
     * @param jj 金额
     */
    private int roundPrice(String jj) {
        // Adding 0.5 and then casting truncates toward zero, so non-negative results round half
        // up: 12.5 becomes 13 and 12.4 becomes 12. jj must be numeric text, because Double.valueOf
        // throws on null or other text.
        return (int) (ArithUtils.applyRate(Double.valueOf(jj), (1 + rate)) + 0.5);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBean item) {
        if (!TextUtils.isEmpty(listType) && TextUtils.equals("info", listType)) {
            helper.setVisible(R.id.tv_edit, true);
            // Returning true consumes every touch, so the user cannot toggle the checkbox. Its
            // state comes only from the setChecked below.
            helper.setOnTouchListener(R.id.cb_item, new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            helper.setText(R.id.tv_cys_price, roundPrice(item.jj) + "元/" + getUnit())
                    .setText(R.id.tv_edit, item.jjzt)
                    .setText(R.id.tv_cys, item.jjrmc)
                    .setText(R.id.tv_owner_goods_nums, TextUtils.equals("竞价成功", item.jjzt) ? item.extPro1 + getUnit() : "0" + getUnit())
                    .setText(R.id.tv_owner_car_nums, TextUtils.equals("竞价成功", item.jjzt) ? item.extPro0 + "辆" : "0辆")
                    .setText(R.id.tv_cys_car_nums, item.extPro0 + "辆");
            helper.setChecked(R.id.cb_item, TextUtils.equals("竞价成功", item.jjzt));
            LinearLayout ll_commit = helper.getView(R.id.ll_commit_car_nums);
            if (TextUtils.equals("竞价成功", item.jjzt)) {
                ll_commit.setVisibility(View.GONE);
            } else {
                ll_commit.setVisibility(View.VISIBLE);
            }

            if (item.grossNum > 0) {
                helper.getView(R.id.ll_gross_num).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_gross_num, grossNumFormat.format(item.grossNum))
                        .setText(R.id.tv_gross_num_unit, getUnit());
            } else {
                helper.getView(R.id.ll_gross_num).setVisibility(View.GONE);
            }
        } else {
            helper.addOnClickListener(R.id.cb_item);
            helper.addOnClickListener(R.id.tv_edit);
            helper.setText(R.id.tv_cys_price, roundPrice(item.jj) + "元/" + getUnit())
                    .setText(R.id.tv_cys, item.jjrmc)
                    .setText(R.id.tv_owner_goods_nums, item.ownerGoodsNums + getUnit())
                    .setText(R.id.tv_owner_car_nums, item.ownerCarNums + "辆")
                    .setChecked(R.id.cb_item, item.checked)
                    .setText(R.id.tv_cys_car_nums, item.extPro0 + "辆");

            if (item.grossNum > 0) {
                helper.getView(R.id.ll_gross_num).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_gross_num, grossNumFormat.format(item.grossNum))
                        .setText(R.id.tv_gross_num_unit, getUnit());
            } else {
                helper.getView(R.id.ll_gross_num).setVisibility(View.GONE);
            }
        }
    }

    public String getUnit() {
        return DictUtils.getUnitName(String.valueOf(unitType));
    }

    public void setUnitType(int mUnitType) {
        unitType = mUnitType;
    }
}
