/*
 * A picker screen that shows a caller-supplied list of CityModel entries in a CitySelectView and
 * returns the chosen one. A caller uses start or startForResult, which put an int type and the
 * list (as JSON) into the intent and launch the screen for a result, using the type as the request
 * code. onCreate sets up the view, parses the list into it and wires the listeners. Picking an
 * entry returns RESULT_OK carrying the same type and that entry's extra object as JSON. Cancelling
 * just finishes.
 */
package com.norrifen.caldanix.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import app.base.core.json.JsonUtils;
import app.ui.statusbar.StatusBarUtils;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.cretin.tools.cityselect.callback.OnCitySelectListener;
import com.cretin.tools.cityselect.callback.OnLocationListener;
import com.cretin.tools.cityselect.model.CityModel;
import com.cretin.tools.cityselect.view.CitySelectView;
import com.norrifen.caldanix.R;

import java.util.ArrayList;
import java.util.List;

public class SearchTextActivity extends ProjectBaseActivity {
    public static final String JSON_EXTRA = "json";
    private CitySelectView citySelectView;
    /**
     * Read from the "type" extra in initData, defaulting to 0 when absent, and echoed back
     * unchanged in the result intent.
     */
    public int selectType;

    /**
     * 初始化CityView
     */
    private void initCityView() {
        citySelectView = findViewById(R.id.city_view);
    }

    /**
     * 设置状态栏颜色
     */
    private void initStatusBar() {
        StatusBarUtils.setStatusBarColorLightMode(Color.parseColor("#FFFFFF"), SearchTextActivity.this);
    }

    /**
     * 监听事件
     */
    private void setListeners() {
        citySelectView.setOnCitySelectListener(new OnCitySelectListener() {
            @Override
            public void onCitySelect(CityModel city) {
                Intent intent = new Intent();
                intent.putExtra("type", selectType);
                // Only the entry's extra payload is serialized into "model", not the whole
                // CityModel, so the receiver must parse it as whatever type the caller stored
                // there.
                intent.putExtra("model", JsonUtils.toJson(city.getExtra()));
                SearchTextActivity.this.setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onSelectCancel() {
                // No setResult call here, so under Android's default the caller's onActivityResult
                // sees RESULT_CANCELED.
                finish();
            }
        });
        citySelectView.setOnLocationListener(new OnLocationListener() {
            @Override
            public void onLocation() {
                citySelectView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 2000);
            }
        });
    }


    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra(JSON_EXTRA);
        selectType = intent.getIntExtra("type", 0);
        // The JSON is expected to hold a list of CityModel. When parsing yields null, the view is
        // left unbound, but the search hint below is still set.
        List<CityModel> data = JsonUtils.fromJson(json, CityModel.class);
        if (data != null) {
            citySelectView.bindData(data, null, null);
        }
        citySelectView.setSearchTips("请输入名称或者拼音");
    }


    /** Opens the picker for a result; the request code is the type the answer carries back. */
    public static void startForResult(Activity from, ArrayList<CityModel> tabNames, int requestCode) {
        start(from, tabNames, requestCode);
    }

    public static void start(Activity from, ArrayList<CityModel> tabNames, int type) {
        Intent intent = new Intent(from, SearchTextActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(JSON_EXTRA, JsonUtils.toJson(tabNames));
        // The type goes out both as an extra and as the request code, so the caller can tell
        // results apart by either one.
        from.startActivityForResult(intent, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar colour is applied before setContentView. The rest of initialisation needs
        // the layout inflated first.
        initStatusBar();

        setContentView(R.layout.activity_search_text_layout);
        // The order matters: initData and setListeners both dereference citySelectView, which
        // exists only after initCityView has looked it up.
        initCityView();
        initData();
        setListeners();
    }
}
