/*
 * Shows each string in the list as a customer-service phone row of item_complaint_two and
 * registers btn_phone so its taps reach the adapter's item-child click listener.
 */
package com.caldanix.businessassemblylib.evaluate.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.util.toolkit.ToastUtil;
import lib.business.assembly.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ComplaintTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ComplaintTwoAdapter(List<String> list) {
        super(R.layout.item_complaint_two, list);
    }

    /**
     * Puts str on the system clipboard as plain text labelled "mobile", then toasts a copy-success
     * message.
     */
    private void copyToClipboard(Context context, String str) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("mobile", str));
        ToastUtil.showText("复制成功");
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        helper.setText(R.id.tv_phone, "客服电话："+item);
        // Taps on btn_phone are only registered here; whoever sets the adapter's child-click
        // listener handles them.
        helper.addOnClickListener(R.id.btn_phone);
    }
}
