/*
 * A ListView adapter for grouped categories. Each row shows a category's name above a LinearLayout
 * that is refilled with one inflated view per child entry. Every child view is tagged with its
 * ChildListBean and shares the single click listener passed to the constructor, so that listener
 * finds out which child was tapped through view.getTag().
 */
package com.norrifen.caldanix.activity.other.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.CategoryBean;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryBean> categories;


    private View.OnClickListener clickListener;
    public CategoryAdapter(Context context, List<CategoryBean> foodDatas, View.OnClickListener clickListener) {
        this.context = context;
        this.categories = foodDatas;
        this.clickListener = clickListener;
    }

    /**
     * Only swaps the list reference. As with any BaseAdapter, visible rows change only after
     * notifyDataSetChanged is called.
     */
    public void setCategories(List<CategoryBean> bean) {
        this.categories = bean;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows zero rows instead of failing.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryBean category = categories.get(position);
        List<CategoryBean.ChildListBean> foods = category.getChildList();
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.search_car_item_home, null);
            holder = new ViewHolder();
            holder.childLayout = convertView.findViewById(R.id.itemViewGroup);
            holder.nameView = convertView.findViewById(R.id.blank);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(category.getName());

        // 动态加载条目
        holder.childLayout.removeAllViews();
        for (int i = 0; i < foods.size(); i++) {

            View view = View.inflate(convertView.getContext(), R.layout.city_select_item_layout_normal, null);
            ((TextView)(view.findViewById(R.id.tv_city))).setText(foods.get(i).name);
                        holder.childLayout.addView(view);
            // The tag carries the child bean to the shared clickListener. For example, tapping the
            // third child hands the listener a view whose tag is foods.get(2).
            view.setTag(foods.get(i));
            view.setOnClickListener(clickListener);
        }

        return convertView;
    }

    /**
     * Caches the two looked-up views on the row so that recycled rows skip findViewById.
     */
    private static class ViewHolder {
        private LinearLayout childLayout;
        private TextView nameView;
    }
}
