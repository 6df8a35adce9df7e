/*
 * Callback through which a popup passes a state code, the chosen row's ViewHolder and the popup
 * itself.
 */
package com.caldanix.businessassemblylib.pdf.listener;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

public interface SelectPopTransmitListener {

    void clickItemView(int state,RecyclerView.ViewHolder viewHolder,PopupWindow popupWindow);
}
