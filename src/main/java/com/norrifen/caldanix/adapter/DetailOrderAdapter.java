/*
 * Binds GoodsBean order rows whose status label, name and content line depend on orderType.
 * "transport" rows take their status from jsdd, flag and sfpj and show cysmc with fhzl. "car" rows
 * take their status from flag alone and show sjxm with cph and a formatted dcddsl. For any other
 * orderType only the head image is set.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.text.DecimalFormat;
import java.util.List;

public class DetailOrderAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private String orderType;

    /**
     * Shows up to four fraction digits without trailing zeros, so 20.50 shows "20.5".
     */
    private DecimalFormat weightFormat = new DecimalFormat("#.####");

    public DetailOrderAdapter(@Nullable List<GoodsBean> data, String type) {
        super(R.layout.item_detailorder, data);
        orderType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // Stays empty when flag matches no case, and the status view is then cleared.
        String status = "";


        if (TextUtils.equals("transport", orderType)) {

            // Only a jsdd of exactly "Y" replaces the flag-based status with "结束调度".
            if (!TextUtils.isEmpty(item.getJsdd()) && TextUtils.equals("Y", item.getJsdd())) {
                status = "结束调度";
            } else {
                // A switch on a String needs a non-null flag, since a null flag throws
                // NullPointerException.
                switch (item.flag) {
                    case "0":
                        status = "已关闭";
                        break;
                    case "1":
                        status = "审核退回";
                        break;
                    case "2":
                        status = "待审核";
                        break;
                    case "3":
                        status = "已发布";
                        break;
                    case "4":
                        status = "待接单";
                        break;
                    case "5":
                        status = "待调度";
                        break;
                    case "6":
                        status = "已调度";
                        break;
                    case "7":
                        status = "已装车";
                        break;
                    case "8":
                        // For flag "8", an sfpj of "1" or "2" picks an evaluation label, and the
                        // break leaves the switch. Any other sfpj, including empty, falls through
                        // to "已签收".
                        if (!TextUtils.isEmpty(item.sfpj)) {
                            if (TextUtils.equals("1", item.sfpj)) {
                                status = "待评价";
                                break;
                            }
                            if (TextUtils.equals("2", item.sfpj)) {
                                status = "已评价";
                                break;
                            }
                        }
                        status = "已签收";
                        break;
                    case "9":
                        status = "已结算";
                        break;
                }
            }

            helper.setText(R.id.tv_username, item.cysmc);
            helper.setText(R.id.tv_status, status);
            helper.setText(R.id.tv_content, "调度量：" + item.fhzl + item.fhzlLxmc);
        }

        if (TextUtils.equals("car", orderType)) {
            // Unlike the transport mapping, "0" reads "已作废" here and "5" and "6" share "待装车". jsdd
            // and sfpj are not consulted.
            switch (item.flag) {
                case "0":
                    status = "已作废";
                    break;
                case "1":
                    status = "审核退回";
                    break;
                case "2":
                    status = "待审核";
                    break;
                case "3":
                    status = "已发布";
                    break;
                case "4":
                    status = "待接单";
                    break;
                case "5":
                    status = "待装车";
                    break;
                case "6":
                    status = "待装车";
                    break;
                case "7":
                    status = "待卸车";
                    break;
                case "8":
                    status = "已签收";
                    break;
                case "9":
                    status = "已结算";
                    break;
            }
            helper.setText(R.id.tv_username, item.sjxm);
            helper.setText(R.id.tv_status, status);
            // Two spaces separate cph from the dispatch text, so cph A with dcddsl 20.50 and unit
            // t gives "A  调度量：20.5t".
            helper.setText(R.id.tv_content, item.cph + "  调度量：" + weightFormat.format(item.dcddsl) + item.dddsllxmc);
        }


        // Both branches load into iv_head_image, so recycled rows don't keep an earlier picture.
        if (!TextUtils.isEmpty(item.url)) {
            GlideUtils.getInstance().loadPathWithPlaceholderOnly(item.url, helper.getView(R.id.iv_head_image), R.mipmap.gerenzhongxin_picture);
        } else {
            GlideUtils.getInstance().loadResourceId(helper.getView(R.id.iv_head_image), R.mipmap.gerenzhongxin_picture);
        }

    }
}
