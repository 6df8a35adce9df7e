package com.norrifen.caldanix.activity.other.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.base.core.json.JsonUtils;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.CategoryBean;
import com.ralmevan.basics.ui.base.ProjectBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车型：左边车辆类别，右边所有类别和车型（extra "json": ArrayList<CategoryBean>）；
 * 点一个车型返回 "ChildListBean"（JSON）。
 */
public class SearchCarTextActivity extends ProjectBaseActivity implements View.OnClickListener {

    private ListView listMenu;
    private ListView listHome;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car_text);
        List<CategoryBean> categories = (List<CategoryBean>) getIntent().getSerializableExtra("json");
        if (categories == null) {
            categories = new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for (CategoryBean category : categories) {
            names.add(category.getName());
        }
        listMenu = findViewById(R.id.lv_menu);
        listHome = findViewById(R.id.lv_home);
        final MenuAdapter menuAdapter = new MenuAdapter(this, names);
        listMenu.setAdapter(menuAdapter);
        listHome.setAdapter(new HomeAdapter(this, categories, this));
        listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu row jumps the right list to that category.
                menuAdapter.setSelectedItem(position);
                menuAdapter.notifyDataSetChanged();
                listHome.setSelection(position);
            }
        });
        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** A car type row of HomeAdapter; its tag is the CategoryBean.ChildListBean. */
    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("ChildListBean", JsonUtils.toJson(v.getTag()));
        setResult(RESULT_OK, data);
        finish();
    }
}
