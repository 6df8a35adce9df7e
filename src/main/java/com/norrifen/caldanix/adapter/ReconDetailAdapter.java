/*
 * Binds each ReconciliationDetilBean into an item_recon_detai row. The base fields are written on
 * every bind, and fee breakdown rows are added only when userType is "5" or "3". billType starts
 * null and is read only inside that branch, so setBillType must be called before rows bind for the
 * ll_wsyf_group line to appear. The oil, gas and road rows are switched both ways on each bind, so
 * a reused row never keeps an earlier row's fee line.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.ActivityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ReconciliationDetilBean;

import java.text.DecimalFormat;
import java.util.List;

public class ReconDetailAdapter extends BaseQuickAdapter<ReconciliationDetilBean, BaseViewHolder> {
    private String  userType;
    private String  billType;

    public ReconDetailAdapter(@Nullable List<ReconciliationDetilBean> data, String type) {
        super(R.layout.item_recon_detai, data);
        userType = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReconciliationDetilBean info) {
        helper.setText(R.id.tv_order_id, info.yfmxh)                    /**运费明细号**/
                .setText(R.id.tv_goods_name, info.hwmc)                 /**货物名称**/
                .setText(R.id.tv_status, info.kpztMc)                   /**开票状态**/
                .setText(R.id.tv_num, ActivityUtil.formatMoney(Double.parseDouble(info.yfje))+" 元")    /**运费金额**/
                .setText(R.id.tv_cal_num, info.jssl);                    /**结算数量**/

        if (TextUtils.equals("5", userType) || TextUtils.equals("3", userType)) {
            // Keeps at most four fraction digits, drops trailing zeros and adds no grouping. For
            // example, 12.50 shows "12.5", 3.14159 rounds to "3.1416" and 100.0 shows "100".
            DecimalFormat decimalFormat = new DecimalFormat("###.####");
            if (TextUtils.equals(billType, "6") || TextUtils.equals(billType, "7") || TextUtils.equals(billType, "10")) {
                helper.setVisible(R.id.ll_wsyf_group, true);
                helper.setText(R.id.tv_wsyf, decimalFormat.format(info.wfje)+" 元");
            }
            // The test is != 0 rather than > 0, so a negative amount also counts as present and
            // shows its row.
            if (info.oilje != 0) {
                helper.setVisible(R.id.ll_oil_fee, true);
                helper.setText(R.id.tv_oil_fee, decimalFormat.format(info.oilje)+" 元");             /**油费金额**/
            } else {
                helper.setVisible(R.id.ll_oil_fee, false);
            }

            if (info.trqje != 0) {
                helper.setVisible(R.id.ll_gas, true);
                helper.setText(R.id.tv_gas_fee, decimalFormat.format(info.trqje)+" 元");          /**气费金额**/
            } else {
                helper.setVisible(R.id.ll_gas, false);
            }

            if (info.lqfje != 0) {
                helper.setVisible(R.id.ll_road, true);
                helper.setText(R.id.tv_road_fee, decimalFormat.format(info.lqfje)+" 元");         /**路桥费金额**/
            } else {
                helper.setVisible(R.id.ll_road, false);
            }
        }
    }

    public void setBillType(String type) {
        billType = type;
    }
}
