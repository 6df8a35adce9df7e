package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 把adapter里面的点击事件处理逻辑转变成对外的接口
 */
public interface ItemClickListener {

    /**
     * 点击
     * @param position adpter的position数值
     */
    void onItemClick(View view, int position);

    /**
     * Item子项中View的点击回调
     * @param position adpter的position数值
     */
    void onItemChildClick(RecyclerView.ViewHolder viewHolder, int position);
}
