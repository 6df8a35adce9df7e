/*
 * An adapter for a vertical menu of plain strings in which exactly one position is drawn as
 * selected. The selected row gets a white background with app_blue text, and every other row gets
 * the background colour with black text. The caller changes the selection through setSelectedItem
 * and then refreshes the list.
 */
package com.norrifen.caldanix.activity.other.search;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrifen.caldanix.R;

import java.util.List;

public class MenuAdapter extends BaseAdapter {

    private List<String> items;
    /**
     * Starts at 0, so the first entry shows as selected before any call to setSelectedItem.
     */
    private int selectedItem = 0;
    private Context context;

    public MenuAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /**
     * Does not refresh the list by itself. A value outside 0..getCount()-1 leaves no row
     * highlighted.
     */
    public void setSelectedItem(int selectItem) {
        this.selectedItem = selectItem;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.search_car_text_item_menu, null);
            holder.nameView = view.findViewById(R.id.item_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set both colours because recycled views keep whatever colours their
        // previous position had. For example, a view reused from the selected row 0 for row 5
        // would otherwise stay white.
        if (position == selectedItem) {
            holder.nameView.setBackgroundColor(Color.WHITE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.app_blue));
        } else {
            holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.background));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.nameView.setText(items.get(position));
        return view;
    }

    static class ViewHolder {
        private TextView nameView;
    }
}
