/*
 * Copies a region hierarchy from the AMap district search service into a local RegionCache in
 * three passes: provinces, then the cities and districts under each province, then the counties
 * under each collected city. searchDistrict seeds the province list. importCities and
 * importCounties then walk their lists one index per request, and each response callback saves
 * rows and starts the next index. All passes share one DistrictSearch whose query and listener are
 * replaced before each asynchronous request, so requests run one after another. Rows are saved
 * with type 2 for provinces, 3 for cities and 4 for districts and counties.
 */
package com.norrifen.caldanix.demo.address;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.cache.region.RegionCache;
import app.base.core.json.JsonUtils;
import app.util.toolkit.LogUtil;
import app.util.thread.ThreadUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.ralmevan.basics.entity.GcRegionTabEntity;
import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.norrifen.caldanix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图行政区域查询演示_加入中华全国的三个级别地图
 */
public class AmapToDbActivity extends ProjectBaseActivity implements View.OnClickListener {

    private TextView firstButton;
    private TextView secondButton;
    private TextView thirdButton;
    private EditText searchInput;
    private ListView districtList;
    /**
     * Single search client reused by every pass; it stays null if its constructor threw
     * AMapException in initDistrictSearch.
     */
    private DistrictSearch districtSearch;
    private RegionCache database;
    /**
     * Province items from the latest searchDistrict result; importCities indexes into it, so it
     * must be set before that pass starts.
     */
    private List<DistrictItem> provinces;
    /**
     * Children with level "city" gathered by importCities in discovery order; importCounties walks
     * this list by index, so the county pass depends on the city pass having run in this activity
     * instance.
     */
    private List<DistrictItem> cities = new ArrayList<>();

    private void initViews() {
        searchInput = (EditText) findViewById(R.id.edt);
        firstButton = (TextView) findViewById(R.id.tvOne);
        secondButton = (TextView) findViewById(R.id.tvTwo);
        thirdButton = (TextView) findViewById(R.id.tvThree);
        districtList = (ListView) findViewById(R.id.list);
    }

    /**
     * Handles the province at index start: queries its name, saves each child, then calls itself
     * with start + 1 from the callback. Once start reaches provinces.size() the city pass is done
     * and the county pass begins at 0. If a response is null or empty, or has no children, no next
     * call is made and the chain stops at that province.
     */
    private void importCities(final int start) {
        if (start >= provinces.size()) {
            JsonUtils.toJson(cities);
            // County import starts at index 0 of the collected cities.
            importCounties(0);
            return;
        }
        DistrictItem districtItem = provinces.get(start);
        String name = districtItem.getName();
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(name);
        LogUtil.log("保存地区", "查询省名称 = " + name);
        query.setShowBoundary(true);
        districtSearch.setQuery(query);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {

                if (districtResult != null) {
                    ArrayList<DistrictItem> districts = districtResult.getDistrict();

                    // Only the first match is used, so a name matching several regions takes
                    // whichever one the service lists first.
                    DistrictItem districtItem = districts == null || districts.isEmpty() ? null : districts.get(0);
                    if (districtItem != null) {
                        List<DistrictItem> cities = districtItem.getSubDistrict();
                        if (cities != null) {
                            // Read again by the captured start so the parent adcode and name
                            // recorded belong to the province that was queried.
                            DistrictItem p = provinces.get(start);
                            String pName = p.getName();
                            String pCode = p.getAdcode();
                            for (int j = 0; j < cities.size(); j++) {
                                DistrictItem districtItem2 = cities.get(j);
                                String adcode = districtItem2.getAdcode();
                                String name = districtItem2.getName();
                                String level = districtItem2.getLevel();
                                String citycode = districtItem2.getCitycode();
                                // Level maps to type: "district" gives 4, "city" gives 3, and any
                                // other level keeps 0; a "district" child is saved but never
                                // queued for the county pass.
                                int type = 0;
                                if (TextUtils.equals("district", level)) type = 4;
                                else if (TextUtils.equals("city", level)) {
                                    type = 3;
                                    //记录市，之后查询其下属的县
                                    AmapToDbActivity.this.cities.add(districtItem2);
                                }
                                // The parent columns hold the province adcode and name, linking
                                // each row to its province.
                                database.saveRegion(adcode, name, pCode, pName, type, citycode);
                                LogUtil.log("保存地区", "保存市  name = " + name + "     " + pName + "    x=" + start + "/" + provinces.size() + "   y=" + j + "/" + cities.size());
                            }
                            // Advancing only after all children are saved keeps provinces in order
                            // with one request in flight.
                            int next = start + 1;
                            importCities(next);
                        }
                    }
                }
            }
        });
        districtSearch.searchDistrictAnsy();
    }

    /**
     * County pass over cities, chained like importCities: query the city at index start, save its
     * children, then recurse with start + 1; it returns once start passes the end.
     */
    private void importCounties(final int start) {
        if (start >= cities.size()) {
            return;
        }
        DistrictItem districtItem = cities.get(start);
        String name = districtItem.getName();
        String cityCode = districtItem.getCitycode();
        String adcode = districtItem.getAdcode();
        // Waits 500 ms before each request, blocking the calling thread, which spaces out
        // consecutive queries.
        SystemClock.sleep(500);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(name);
        LogUtil.log("保存地区", "查询市名称 = " + name);

        query.setShowBoundary(true);
        districtSearch.setQuery(query);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {

                if (districtResult != null) {
                    ArrayList<DistrictItem> districts = districtResult.getDistrict();

                    DistrictItem districtItem = districts == null || districts.isEmpty() ? null : districts.get(0);
                    if (districtItem != null) {
                        List<DistrictItem> countys = districtItem.getSubDistrict();
                        if (countys != null) {
                            DistrictItem p = cities.get(start);
                            String pName = p.getName();
                            String pCode = p.getAdcode();
                            for (int j = 0; j < countys.size(); j++) {
                                DistrictItem districtItem2 = countys.get(j);
                                String adcode = districtItem2.getAdcode();
                                String name = districtItem2.getName();
                                String citycode = districtItem2.getCitycode();
                                // Each child of a city is saved as type 4 whatever its level, with
                                // the city's adcode and name as parent.
                                int type = 4;
                                database.saveRegion(adcode, name, pCode, pName, type, citycode);
                                LogUtil.log("保存地区", "保存县  name = " + name + "     " + pName + "    x=" + start + "/" + cities.size() + "   y=" + j + "/" + countys.size());
                            }
                            int next = start + 1;
                            importCounties(next);
                        }
                    }
                }
            }
        });
        districtSearch.searchDistrictAnsy();
    }

    private void initDistrictSearch() {
        try {
            districtSearch = new DistrictSearch(this);
        } catch (AMapException aMapException) {
            // On failure the stack trace is printed and districtSearch stays null.
            aMapException.printStackTrace();
        }
    }

    private void initDatabase() {
        database = new RegionCache();
    }

    private void bindClickListeners() {
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // tvOne searches the typed keyword; tvTwo searches 中国, whose children become the province
        // list and start the full import.
        switch (id) {
            case R.id.tvOne:
                String input = searchInput.getText().toString();
                searchDistrict(input);
                break;
            case R.id.tvTwo:
                //中国
                searchDistrict("中国");
                break;
            case R.id.tvThree:
                // Reads the saved level-3 rows in the cache's order; only if the row at index 214
                // is named 邵阳市 does it start the county pass at index 214 of the in-memory cities
                // list. That list is filled only by importCities, so when it holds 214 or fewer
                // entries importCounties returns at once.
                List<GcRegionTabEntity> gcRegionTabEntities = this.database.listByOrder(3);
                if (gcRegionTabEntities != null && gcRegionTabEntities.size() > 214) {
                    GcRegionTabEntity gcRegionTabEntity = gcRegionTabEntities.get(214);
                    if (gcRegionTabEntity.getRegion_name().equals("邵阳市")) {
                        importCounties(214);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap_to_db_latyout);
        // No search can start until a button is pressed, by which time the search client and cache
        // created below both exist.
        initViews();
        bindClickListeners();
        initDistrictSearch();
        initDatabase();
    }

    /**
     * Queries searchName and treats the first match's sub-districts as the province list, saving
     * each one on a thread started by ThreadUtils.openSonThread, then starting importCities(0)
     * from that thread.
     */
    public void searchDistrict(String searchName) {
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(searchName);
        query.setShowBoundary(true);
        districtSearch.setQuery(query);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {

                if (districtResult != null) {
                    ArrayList<DistrictItem> districts = districtResult.getDistrict();
                    DistrictItem districtItem = districts == null || districts.isEmpty() ? null : districts.get(0);
                    if (districtItem != null) {
                        final List<DistrictItem> provinces = districtItem.getSubDistrict();
                        // Stored on the activity before the null check, so a result without
                        // children leaves provinces null.
                        AmapToDbActivity.this.provinces = provinces;

                        JsonUtils.toJson(provinces);

                        if (provinces != null) {
                            ThreadUtils.openSonThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < provinces.size(); i++) {
                                        DistrictItem districtItem = provinces.get(i);
                                        String adcode = districtItem.getAdcode();
                                        String name = districtItem.getName();
                                        //类型
                                        String level = districtItem.getLevel();
                                        String citycode = districtItem.getCitycode();

                                        if (!TextUtils.equals("district", level)) {
                                            TextUtils.equals("city", level);
                                        }
                                        // Each top-level child is saved as type 2 with a null
                                        // parent code and name.
                                        database.saveRegion(adcode, name, null, null, 2, citycode);
                                        LogUtil.log("保存地区", "保存省  name = " + name);
                                    }
                                    // The city pass starts only after every province row is
                                    // written, on the same background thread.
                                    importCities(0);
                                }
                            });
                        }
                    }
                }
            }
        });
        districtSearch.searchDistrictAnsy();
    }
}
