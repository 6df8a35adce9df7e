/*
 * Plain RecyclerView view holder wrapping an item view, also used for header rows.
 */
package com.ralmevan.basics.ui.mvc.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerAdaHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerAdaHolder(View itemView) {
        super(itemView);
    }
}
