// Stand-in for CitySelect (not served here): a search box over a list of entries (with an optional
// row of hot entries and a location row above it); typing filters the list by name, tapping an
// entry reports it to the OnCitySelectListener, and the cancel button reports onSelectCancel.
package com.cretin.tools.cityselect.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cretin.tools.cityselect.callback.OnCitySelectListener;
import com.cretin.tools.cityselect.callback.OnLocationListener;
import com.cretin.tools.cityselect.model.CityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CitySelectView extends LinearLayout {

    private final EditText searchBox;
    private final TextView locationRow;
    private final HorizontalScrollView hotScroll;
    private final LinearLayout hotRow;
    private final ArrayAdapter<String> adapter;
    private final List<CityModel> allCities = new ArrayList<>();
    /** The entries the list shows now, in list order. */
    private final List<CityModel> shownCities = new ArrayList<>();
    private CityModel currentCity;
    private OnCitySelectListener citySelectListener;
    private OnLocationListener locationListener;

    public CitySelectView(Context context) {
        this(context, null);
    }

    public CitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(12);

        LinearLayout searchBar = new LinearLayout(context);
        searchBar.setOrientation(HORIZONTAL);
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        searchBar.setPadding(pad, pad / 2, 0, pad / 2);
        searchBox = new EditText(context);
        searchBox.setSingleLine(true);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> {
            if (citySelectListener != null) {
                citySelectListener.onSelectCancel();
            }
        });
        searchBar.addView(searchBox, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        searchBar.addView(cancel);
        addView(searchBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        locationRow = new TextView(context);
        locationRow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        locationRow.setPadding(pad, pad, pad, pad);
        locationRow.setOnClickListener(v -> {
            if (currentCity != null) {
                select(currentCity);
            } else if (locationListener != null) {
                locationListener.onLocation();
            }
        });
        addView(locationRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        hotScroll = new HorizontalScrollView(context);
        hotRow = new LinearLayout(context);
        hotRow.setOrientation(HORIZONTAL);
        hotRow.setPadding(pad / 2, 0, pad / 2, 0);
        hotScroll.addView(hotRow);
        addView(hotScroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> select(shownCities.get(position)));
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        updateLocationRow();
        hotScroll.setVisibility(GONE);
    }

    /**
     * Shows cities in the list, hotCities (may be null) as a row of buttons above it, and
     * currentCity (may be null) in the location row.
     */
    public void bindData(List<CityModel> cities, List<CityModel> hotCities, CityModel currentCity) {
        allCities.clear();
        if (cities != null) {
            allCities.addAll(cities);
        }
        hotRow.removeAllViews();
        if (hotCities != null) {
            for (CityModel hot : hotCities) {
                TextView button = new TextView(getContext());
                button.setText(hot.getCityName());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                button.setPadding(dp(12), dp(8), dp(12), dp(8));
                button.setOnClickListener(v -> select(hot));
                hotRow.addView(button);
            }
        }
        hotScroll.setVisibility(hotRow.getChildCount() > 0 ? VISIBLE : GONE);
        this.currentCity = currentCity;
        updateLocationRow();
        filter(searchBox.getText().toString());
    }

    /** Hint shown in the empty search box. */
    public void setSearchTips(String tips) {
        searchBox.setHint(tips);
    }

    public void setOnCitySelectListener(OnCitySelectListener listener) {
        citySelectListener = listener;
    }

    public void setOnLocationListener(OnLocationListener listener) {
        locationListener = listener;
        updateLocationRow();
    }

    private void updateLocationRow() {
        if (currentCity != null) {
            locationRow.setText("当前：" + currentCity.getCityName());
        } else {
            locationRow.setText("点击定位");
        }
        locationRow.setVisibility(currentCity != null || locationListener != null ? VISIBLE : GONE);
    }

    /** Lists the entries whose name contains the query, ignoring case; all of them when it is blank. */
    private void filter(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        shownCities.clear();
        List<String> names = new ArrayList<>();
        for (CityModel city : allCities) {
            String name = city.getCityName() == null ? "" : city.getCityName();
            if (q.isEmpty() || name.toLowerCase(Locale.ROOT).contains(q)) {
                shownCities.add(city);
                names.add(name);
            }
        }
        adapter.clear();
        adapter.addAll(names);
    }

    private void select(CityModel city) {
        if (citySelectListener != null) {
            citySelectListener.onCitySelect(city);
        }
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
