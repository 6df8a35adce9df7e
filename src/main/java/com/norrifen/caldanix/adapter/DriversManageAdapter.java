/*
 * Binds GoodsBean drivers into management rows showing xm, lxdh, an authentication label from
 * examineType, a head image and an optional menu. Taps on tv_delete go to the item-child click
 * listener.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.util.List;

public class DriversManageAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private boolean showMenu;

    public DriversManageAdapter(@Nullable List<GoodsBean> data, boolean menu) {
        super(R.layout.item_drivers_manage, data);
        showMenu = menu;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.tv_driver_name, item.xm)
                .setText(R.id.tv_driver_phone, item.lxdh);

        // Only "0" reads "未认证"; any other value, including null or empty, shows "已认证".
        if (TextUtils.equals("0", item.examineType)) {
            helper.setText(R.id.tv_status, "未认证");
        } else {
            helper.setText(R.id.tv_status, "已认证");
        }

        if (showMenu) {
            helper.setVisible(R.id.ll_menu, true);
        } else {
            helper.setVisible(R.id.ll_menu, false);
        }
        // Registered on every bind, whether or not showMenu shows the menu.
        helper.addOnClickListener(R.id.tv_delete);

        // An empty or null url loads the bundled default picture, so recycled rows never keep an
        // earlier driver's photo.
        if (!TextUtils.isEmpty(item.url)) {
            GlideUtils.getInstance().loadPathWithPlaceholder(item.url, helper.getView(R.id.iv_head_image), R.mipmap.gerenzhongxin_picture);
        } else {
            GlideUtils.getInstance().loadResourceId(helper.getView(R.id.iv_head_image), R.mipmap.gerenzhongxin_picture);
        }
    }
}
