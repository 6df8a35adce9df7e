/*
 * Base ListView adapter over a generic item list, with helpers to append, replace, clear and
 * remove items that then call notifyDataSetChanged, and all but removeItem call onDataChanged
 * first. Subclasses supply getView and can use inflateView, the shared decimal format and an
 * optional header count that overrides getCount. release drops the list, context and inflater, so
 * inflateView fails after it.
 */
package com.ralmevan.basics.ui.mvc.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 基础列表适配器封装
 */

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public List<T> items;
    protected Context context;
    private LayoutInflater inflater;
    protected ListView listView;
    /**
     * The pattern groups by thousands with two decimals, e.g. 1234.5 formats as 1,234.50.
     */
    protected DecimalFormat decimalFormat;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        decimalFormat = new DecimalFormat("##,##0.00");
    }

    /**
     * Takes the inflater from the Activity; the Context constructor takes it from the Context.
     */
    public BaseListAdapter(Activity context) {
        this.context = context;
        this.inflater = context.getLayoutInflater();
        decimalFormat = new DecimalFormat("##,##0.00");
    }

    /**
     * 追加列表
     *
     * @param lists 要追加的列表
     */
    public void addItems(List<T> lists) {
        // Null or empty input changes nothing and fires no notification; a missing list is created
        // before appending.
        if (lists != null && lists.size() >= 1) {
            if (items == null) items = new ArrayList<>();
            items.addAll(lists);
            onDataChanged();
            notifyDataSetChanged();
        }
    }

    public void onDataChanged() {
    }

    /**
     * Clears the list in place, so a list handed in through setItems or updateItems is also
     * emptied for its owner.
     */
    public void release() {
        // 清理集合
        if (items != null)
            items.clear();

        items = null;
        context = null;
        inflater = null;
        listView = null;
        if (decimalFormat != null) decimalFormat = null;
    }

    /**
     * 清空集合，集合为空时新建一个空集合
     */
    public void clearItems() {
        // Either way the adapter ends with a non-null empty list, so getCount returns 0 and
        // addItems appends to it.
        if (items != null)
            items.clear();
        else
            items = new ArrayList<>();
        onDataChanged();
        notifyDataSetChanged();
    }

    /**
     * 删除索引对应的列表
     *
     * @param location 索引
     */
    public void removeItem(int location) {
        // Negative or out-of-range indexes are ignored; this path calls notifyDataSetChanged but
        // not onDataChanged.
        if (items != null && location < items.size() && location >= 0) {
            items.remove(location);
            notifyDataSetChanged();
        }
    }

    /**
     * 得到获取View
     */
    public View inflateView(int resource) {
        // With a null root, layout attributes on the resource's root view are not applied against
        // a parent.
        return inflater.inflate(resource, null);
    }

    /**
     * 列表集合
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * 所有项的个数
     */
    @Override
    public int getCount() {
        // A non-zero header count replaces the item count entirely, e.g. 2 headers and 10 items
        // give 2.
        if (getHeaderCount() != 0)
            return getHeaderCount();
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * 获取position对应的项
     *
     * @param position 位置
     * @return position对应的项
     */
    @Override
    public Object getItem(int position) {
        // Returns null only when there is no list; a position past its end throws
        // IndexOutOfBoundsException.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;

    }

    public ListView getListView() {
        return listView;
    }

    /**
     * 更新整个集合，使用赋值的形式
     */
    public void updateItems(List<T> list) {
        // Keeps the caller's list by reference; null or empty input is ignored, so this cannot
        // empty the adapter.
        if (list != null && list.size() > 0) {
            items = list;
            onDataChanged();
            notifyDataSetChanged();
        }
    }

    /**
     * Null clears the current list or creates one, otherwise the given list is kept by reference.
     */
    public void setItems(List<T> items) {
        if (items == null) {
            if (this.items == null) this.items = new ArrayList<>();
            else this.items.clear();
        } else
            this.items = items;
        onDataChanged();
        notifyDataSetChanged();
    }

    /**
     * ListView的Header个数，不为0时作为getCount的返回值
     */
    protected int getHeaderCount() {
        return 0;
    }

    public void setItemsArray(T[] array) {
        // Copies the array into a new list; a null array throws NullPointerException.
        ArrayList<T> list = new ArrayList<>(array.length);
        for (T t : array) {
            list.add(t);
        }

        setItems(list);
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Like setItems, but null swaps in a fresh list instead of clearing the old one, so the
     * previous list is left intact.
     */
    public void assignItems(List<T> list) {
        if (list == null)
            this.items = new ArrayList<>();
        else
            this.items = list;
        onDataChanged();
        notifyDataSetChanged();
    }
}
