/*
 * Backs a list in which each row shows one category's name above one inflated item view per child
 * entry. Every child view carries its child bean as its tag and shares the single click listener
 * passed in, so the listener can tell which entry was tapped from the clicked view's tag.
 */
package com.norrifen.caldanix.activity.other.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.CategoryBean;

import java.util.List;

public class HomeAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryBean> foodDatas;//数据
    private View.OnClickListener listener;

    public HomeAdapter(Context context, List<CategoryBean> foodDatas, View.OnClickListener listener) {
        this.context = context;
        this.foodDatas = foodDatas;
        this.listener = listener;
    }

    /**
     * Only the list reference is replaced; nothing here refreshes the views, so the caller still
     * has to notify the adapter.
     */
    public void setFoodDatas(List<CategoryBean> bean) {
        foodDatas = bean;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return null == foodDatas ? 0 : foodDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryBean foodData = foodDatas.get(position);
        // getChildList must not return null here, because its size drives the loop below.
        List<CategoryBean.ChildListBean> detailDatas = foodData.getChildList();
        ViewHold hold;
        // Recycled rows reuse the holder stored in the view's tag, so the lookups run only once
        // per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.search_car_item_home, null);
            hold = new ViewHold();
            hold.linearGroup = convertView.findViewById(R.id.itemViewGroup);
            hold.blank = convertView.findViewById(R.id.blank);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        hold.blank.setText(foodData.getName());
        // Clearing first is needed because a recycled row still holds the child views of the
        // category it showed before.
        hold.linearGroup.removeAllViews();
        for (int i = 0; i < detailDatas.size(); i++) {
            // Child views are inflated afresh on every bind, one per entry, with no reuse of their
            // own.
            @SuppressLint("InflateParams") View view = View.inflate(convertView.getContext(), R.layout.city_select_item_layout_normal, null);
            TextView textView = view.findViewById(R.id.tv_city);
            textView.setText(detailDatas.get(i).name);
            hold.linearGroup.addView(view);
            view.setTag(detailDatas.get(i));
            view.setOnClickListener(listener);
        }
        return convertView;
    }

    private static class ViewHold {
        private LinearLayout linearGroup;
        private TextView blank;
    }

}
