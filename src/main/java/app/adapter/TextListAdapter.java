/*
 * Backs an Android list or spinner with a plain string array: getCount reports the array length,
 * or zero when it is null, and getView inflates a fresh item_text layout for every row and returns
 * the TextView inside it, bound to the string at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.picker.core.R;

public class TextListAdapter extends BaseAdapter {

    private Context context;

    private String[] items;

    public TextListAdapter(Context context, String[] items){
        this.context = context;
        this.items = items;
    }

    public void setItems(String[] items){
        // A null or empty array keeps the previous items, but the list is still told to redraw.
        if(items != null && items.length > 0){
            this.items = items;
        }
       this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 :items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = View.inflate(context, R.layout.item_text, null);
        TextView tv = v.findViewById(R.id.text);
        tv.setText(items[position]);
        return tv;
    }
}
