package com.caldanix.businessassemblylib.pdf.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.PopupItemListener;

import java.util.List;

/**
 * The drop-down list of actions under a screen's "more" button (e.g. 下载, 打印); a tapped row is
 * reported to the listener with its position, holder and this popup.
 */
public class ContractCommonSelectPop extends PopupWindow {

    public ContractCommonSelectPop(Activity activity, final List<String> items, final PopupItemListener listener) {
        super(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setBackgroundColor(Color.WHITE);
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(padding * 2, padding, padding * 2, padding);
                row.setTextColor(Color.DKGRAY);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position));
                holder.itemView.setOnClickListener(v -> listener.onPopupItemClick(
                        holder.getAdapterPosition(), holder, ContractCommonSelectPop.this));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        setContentView(list);
        setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120,
                activity.getResources().getDisplayMetrics()));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }
}
