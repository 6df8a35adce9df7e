/*
 * Renders a single-choice dropdown row whose label and check icon come from one field of the item,
 * chosen by displayMode: name when the mode is empty, xm for "driver" and cph for "gua". The row
 * shows the selected icon when that field equals defaultName. Selection is therefore decided only
 * by value, and every item holding that same value appears checked. The two-argument constructor
 * leaves the mode empty.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.SendGoodsDropBean;

import java.util.List;

public class SendGodosDialogAdapter extends BaseQuickAdapter<SendGoodsDropBean.Objs, BaseViewHolder> {
    private String  defaultName = "";
    private String  displayMode = ""; /**显示模式，默认为空显示名称，显示车牌则为gua，显示司机则为driver**/
    public SendGodosDialogAdapter(@Nullable List<SendGoodsDropBean.Objs> data, String defaultVaule) {
        super(R.layout.item_dropdown, data);

        defaultName = defaultVaule;
    }

    @Override
    protected void convert(BaseViewHolder helper, SendGoodsDropBean.Objs item) {
        ImageView checked_view = helper.convertView.findViewById(R.id.iv_checked);

        /**未指定显示模式**/
        if (TextUtils.isEmpty(displayMode)) {
            // TextUtils.equals treats two nulls as equal, so a null defaultName marks every item
            // whose compared field is also null.
            if (TextUtils.equals(defaultName, item.name)) {
                Glide.with(mContext).load(R.mipmap.fuwudating_selected_selected).into(checked_view);
            } else {
                Glide.with(mContext).load(R.mipmap.fuwudating_selected_noemal).into(checked_view);
            }
            helper.setText(R.id.drop_down_name, item.name);
        /**指定显示模式**/
        } else {
            // A non-empty mode other than "driver" or "gua" matches neither branch, so the row's
            // text and icon stay unbound.
            if (TextUtils.equals("driver", displayMode)) {
                if (TextUtils.equals(defaultName, item.xm)) {
                    Glide.with(mContext).load(R.mipmap.fuwudating_selected_selected).into(checked_view);
                } else {
                    Glide.with(mContext).load(R.mipmap.fuwudating_selected_noemal).into(checked_view);
                }
                helper.setText(R.id.drop_down_name, item.xm);
            }

            if (TextUtils.equals("gua", displayMode)) {
                if (TextUtils.equals(defaultName, item.cph)) {
                    Glide.with(mContext).load(R.mipmap.fuwudating_selected_selected).into(checked_view);
                } else {
                    Glide.with(mContext).load(R.mipmap.fuwudating_selected_noemal).into(checked_view);
                }
                helper.setText(R.id.drop_down_name, item.cph);
            }
        }

    }

    /**
     * Use this form to choose which field is compared; an empty or null mode behaves like the
     * two-argument constructor, because TextUtils.isEmpty is true for both.
     */
    public SendGodosDialogAdapter(@Nullable List<SendGoodsDropBean.Objs> data, String defaultVaule, String mode) {
        super(R.layout.item_dropdown, data);

        defaultName = defaultVaule;
        displayMode = mode;
    }
}
