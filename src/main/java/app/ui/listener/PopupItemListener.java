/*
 * Callback for a click on an item in a popup list, which hands over the popup window with the
 * clicked position and holder.
 */
package app.ui.listener;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

public interface PopupItemListener {

    /**
     * Item子项中View的点击回调
     * @param position adpter的position数值
     */
    void onPopupItemClick(int position, RecyclerView.ViewHolder viewHolder, PopupWindow pop);
}
