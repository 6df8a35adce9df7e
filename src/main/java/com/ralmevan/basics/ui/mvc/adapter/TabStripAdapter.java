/*
 * Pager adapter that builds each page's Fragment from a class and an argument Bundle stored per
 * tab, with the tab titles kept alongside. Three parallel lists hold title, fragment class and
 * arguments at the same index; the add and replace methods keep them aligned, while setTabs
 * assigns them directly. Because getItemPosition returns POSITION_NONE, the pager drops and
 * recreates every page on each notifyDataSetChanged.
 */
package com.ralmevan.basics.ui.mvc.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralmevan.basics.entity.TabStripItemEntity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabStripAdapter extends FragmentStatePagerAdapter {
    /**
     * Held so that clearTabs and replaceTabs can also remove the tabs shown in the TabLayout.
     */
    private final TabLayout tabStrip;
    private Context context;
    List<String> tabTitles;
    List<Class<?>> fragmentClasses;
    List<Bundle> fragmentArgs;

    public TabStripAdapter(FragmentManager fm, TabLayout tabLayout, Context context) {
        super(fm);
        this.context=context;
        tabStrip = tabLayout;
    }

    /**
     * Callers must create all three lists first; appending to all three together keeps index i
     * meaning the same tab in each.
     */
    private void addTabEntry(String tab, Class<?> fragment, Bundle bundle) {
        tabTitles.add(tab);
        fragmentClasses.add(fragment);
        fragmentArgs.add(bundle);
    }

    public void addTab(String tab, Class<?> fragment, Bundle bundle) {
        if (tabTitles == null) tabTitles = new ArrayList<>();
        if (fragmentClasses == null) fragmentClasses = new ArrayList<>();
        if (fragmentArgs == null) fragmentArgs = new ArrayList<>();
        addTabEntry(tab, fragment, bundle);
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored and fires no notification.
     */
    public void addTabs(List<TabStripItemEntity> entityList) {
        if (entityList != null && entityList.size() >= 1) {
            if (tabTitles == null) tabTitles = new ArrayList<>();
            if (fragmentClasses == null) fragmentClasses = new ArrayList<>();
            if (fragmentArgs == null) fragmentArgs = new ArrayList<>();
            for (TabStripItemEntity entity :
                    entityList) {
                addTabEntry(entity.titleStr, entity.fragment, entity.bundle);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 清除所有TAB和Fragment
     */
    public void clearTabs() {
        // Clears the tabs in the TabLayout as well as the lists.
        tabStrip.removeAllTabs();
        if (tabTitles != null) tabTitles.clear();
        if (fragmentClasses != null) fragmentClasses.clear();
        if (fragmentArgs != null) fragmentArgs.clear();
        notifyDataSetChanged();

    }

    public void setTabs(List<String> tabs, List<Class<?>> fragmentList,
                        List<Bundle> bundle) {
        // Lists are kept by reference with no length check, and any of them may be null.
        tabTitles = tabs;
        fragmentClasses = fragmentList;
        fragmentArgs = bundle;
        notifyDataSetChanged();
    }
    /**
     * 替换Tabs及内容
     */
    public void replaceTabs(List<TabStripItemEntity> entityList) {
        if (entityList != null && entityList.size() >= 1) {
            if (tabTitles == null) tabTitles = new ArrayList<>();
            if (fragmentClasses == null) fragmentClasses = new ArrayList<>();
            if (fragmentArgs == null) fragmentArgs = new ArrayList<>();
            // Removes the TabLayout tabs before refilling the lists, as clearTabs does.
            tabStrip.removeAllTabs();
            tabTitles.clear();
            fragmentArgs.clear();
            fragmentClasses.clear();
            for (TabStripItemEntity entity :
                    entityList) {
                addTabEntry(entity.titleStr, entity.fragment, entity.bundle);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // The page count comes from fragmentClasses alone.
        return fragmentClasses == null ? 0 : fragmentClasses.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment from the class name each time the pager asks, with the Bundle at
        // the same index as its arguments.
        return Fragment.instantiate(context, fragmentClasses.get(position)
                .getName(), fragmentArgs.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing list or an out-of-range position gives a null title instead of throwing.
        if (tabTitles == null || tabTitles.size() < 1 || tabTitles.size() <= position) {
            return null;
        }
        return tabTitles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return FragmentStatePagerAdapter.POSITION_NONE;
    }
}
