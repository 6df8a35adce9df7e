package com.norrifen.caldanix.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.MessageBean;

import java.util.List;

import app.util.ActivityUtil;

/**
 * 消息列表：标题、发送时间、内容，未读（isread 为 "0"）显示红点。
 */
public class MesListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MesListAdapter(@Nullable List<MessageBean> data) {
        super(R.layout.item_mes_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_mes_title, item.title)
                .setText(R.id.tv_mes_time, formatTime(item.fssj))
                .setText(R.id.tv_mes_content, item.content)
                .setVisible(R.id.iv_mes_unread, TextUtils.equals("0", item.isread));
    }

    /**
     * 发送时间为毫秒时间戳时格式化为 "yyyy-MM-dd HH:mm"，否则原样显示。
     */
    public static String formatTime(String fssj) {
        if (!TextUtils.isEmpty(fssj) && TextUtils.isDigitsOnly(fssj)) {
            return ActivityUtil.formatDateTime(Long.parseLong(fssj));
        }
        return fssj;
    }
}
