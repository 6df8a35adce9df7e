/*
 * Binds GoodsBean items into item_temp rows in one of two views. The manage view exposes edit and
 * delete taps, and the plain view makes the whole item tappable. Every row then shows tempName,
 * hwmc and the best available start and end addresses. manageMode is fixed at construction.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.util.List;

public class TempAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private int manageMode;

    public TempAdapter(@Nullable List<GoodsBean> data, int manage) {
        super(R.layout.item_temp, data);
        manageMode = manage;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean info) {
        /**管理模式:显示编辑及删除**/
        if (manageMode == 1) {
            helper.setVisible(R.id.ll_temp_manage, true);
            helper.addOnClickListener(R.id.tv_edit);
            helper.addOnClickListener(R.id.tv_delete);
        }

        if (manageMode == 0) {      /**非管理模式**/
            helper.setVisible(R.id.ll_temp_manage, false);
            helper.addOnClickListener(R.id.ll_item);
        }

        String startAddress = "";
        // Prefers jtfhdz, falls back to qyd, and shows "未填写" when both are empty. For example, an
        // empty jtfhdz with qyd set gives qyd. endAddress below follows the same order with
        // mddjtdz and then mdd.
        if (TextUtils.isEmpty(info.jtfhdz)) {
            if (TextUtils.isEmpty(info.qyd)) {
                startAddress = "未填写";
            } else {
                startAddress = info.qyd;
            }
        } else {
            startAddress = info.jtfhdz;
        }

        String endAddress = "";
        if (TextUtils.isEmpty(info.mddjtdz)) {
            if (TextUtils.isEmpty(info.mdd)) {
                endAddress = "未填写";
            } else {
                endAddress = info.mdd;
            }
        } else {
            endAddress = info.mddjtdz;
        }

        helper.setText(R.id.tv_temp_name, info.tempName)
                .setText(R.id.tv_goods_name, TextUtils.isEmpty(info.hwmc) ? "" : info.hwmc)
                .setText(R.id.tv_start_address, startAddress)
                .setText(R.id.tv_end_address, endAddress);
    }
}
