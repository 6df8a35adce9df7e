/*
 * Header-plus-data RecyclerView adapter, as in BaseRecyclerAdapter, that also forwards item clicks
 * and long clicks. MyAdaHolder is an inner holder for subclass rows that installs listeners on its
 * item view. Each listener turns the layout position into a data position and passes it, with the
 * matching element of data, to the registered ItemClickListener. Headers are capped at three, get
 * view types from 1000 upward and are skipped during binding.
 */
package com.ralmevan.basics.ui.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:基础RVAdapter</p>
 */
public abstract class BaseRecyclerClickAdapter<T extends BaseRecyclerClickAdapter.MyAdaHolder, D> extends RecyclerView.Adapter<BaseRecyclerAdaHolder> {
    /**
     * 无效的Position
     */
    public final static int NO_POSITION = -1;
    public final int[] itemTypes = new int[]{0, 1, 2};
    public List<D> data;
    protected ArrayList<View> headers;
    /**
     * Read at click time, so setting or clearing it also affects holders that already exist.
     */
    protected ItemClickListener clickListener;
    public void addData(List<D> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clearAll() {
        clearData();
        notifyDataSetChanged();
    }

    /**
     * Also drops headers and does not notify; clearAll adds the notification.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
        }
        if (headers != null && headers.size() > 0) {
            headers.clear();
        }
    }

    public int getDataViewType(int position) {
        if (headers != null) position = position + headers.size();
        return getItemViewType(position);
    }

    /**
     * 获取数据Position对应到适配器的位置
     */
    public int toAdapterPosition(int position) {
        if (headers != null) position = position + headers.size();
        return position;
    }


    /**
     * 获取adapter的Position对应到数据的Position
     */
    public int toDataPosition(int position) {
        // Inverse of toAdapterPosition, e.g. adapter position 3 with 2 headers is data position 1;
        // header positions come out negative.
        if (headers != null) position = position - headers.size();
        return position;
    }

    /**
     * A non-static inner class, so each holder reads this adapter's data and listener; header
     * holders are plain BaseRecyclerAdaHolder and get no click handling.
     */
    public class MyAdaHolder extends BaseRecyclerAdaHolder {
        public MyAdaHolder(View itemView) {
            super(itemView);
            setClickListeners(itemView);
        }

        protected void setClickListeners(View view) {
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            // getLayoutPosition counts header rows, so the header count is
                            // subtracted before indexing data.
                            int position = toDataPosition(getLayoutPosition());
                            clickListener.onItemClick(v, position, data.get(position));
                        }
                    }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (clickListener != null) {
                            int position = toDataPosition(getLayoutPosition());
                            return clickListener.onItemLongClick(v, position, data.get(position));
                        }
                        // With no listener the long press is reported as not consumed.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * 组合列表总数后的总条目个数
     */
    @Override
    public int getItemCount() {
        // An empty header list falls into the first branch and adds zero, so the count equals
        // data.size().
        if (data != null && headers != null) {
            return data.size() + headers.size();
        } else if (data != null && headers == null) {
            return data.size();
        } else if (data == null && headers != null) {
            return headers.size();
        } else {
            return 0;
        }
    }

    /**
     * 组合列表总数后的View Type，Header的View Type从1000开始
     */
    @Override
    public int getItemViewType(int position) {
        if (headers != null && headers.size() >= 1) {
            position = position - headers.size();
            if (position >= 0) {
                return getItemType(position);
            } else {
                // With 3 headers, adapter position 0 becomes -3 and gets type 1002, so the top row
                // shows the last-added header.
                return Math.abs(position) - 1 + 1000;
            }
        } else {
            position = headers != null ? position - headers.size() : position;
            return getItemType(position);
        }
    }

    public int getItemType(int position) {
        return NO_POSITION;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdaHolder holder, int position) {
        position = headers != null ? position - headers.size() : position;
        if (position < 0)
            return;
        // Unchecked cast: onCreateItem must return a T for every non-header type.
        onBindItem((T) holder, position);
    }

    public abstract void onBindItem(T holder, int position);

    @Override
    public BaseRecyclerAdaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 1000) {
            return new BaseRecyclerAdaHolder(headers.get(viewType - 1000));
        } else {
            return onCreateItem(parent, viewType);
        }
    }

    public abstract T onCreateItem(ViewGroup parent, int viewType);

    public void setData(List<D> data) {
        // A different old list is cleared in place; passing null leaves that emptied list as data.
        if (this.data != null && this.data != data) {
            this.data.clear();
        }
        if (data != null) {
            this.data = data;
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Afterwards clicks on existing rows do nothing and long clicks return false.
     */
    public void clearListener() {
        if (clickListener != null) {
            clickListener = null;
        }
    }

    /**
     * 增加Header View
     */
    public void addHeaderView(View headerItem) {
        if (headerItem != null) {
            if (headers == null) headers = new ArrayList<>();
            final int size = headers.size();
            if (size >= itemTypes.length)
                throw new RuntimeException("Header个数最多为" + itemTypes.length + "个");
            headers.add(headerItem);
            // Notifies a single insert at position 0 rather than a full refresh.
            notifyItemInserted(0);
        }
    }


    /**
     * Receives data-relative positions and the matching data element; the return value of
     * onItemLongClick decides whether the long press is consumed.
     */
    public interface ItemClickListener {
        public void onItemClick(View view, int position, Object data);

        boolean onItemLongClick(View view, int position, Object data);
    }

}
