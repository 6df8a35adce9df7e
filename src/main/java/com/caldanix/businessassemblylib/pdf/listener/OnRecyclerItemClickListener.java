/*
 * Callback for clicks on list items, given either the clicked view or its ViewHolder, plus the
 * item position.
 */
package com.caldanix.businessassemblylib.pdf.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnRecyclerItemClickListener {

    void onItemClick(View view,int position);
    void onItemClick(RecyclerView.ViewHolder viewHolder, int position);


}
