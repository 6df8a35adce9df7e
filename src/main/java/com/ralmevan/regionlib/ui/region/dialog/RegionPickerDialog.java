/*
 * Dialog anchored to the bottom of the screen, with province, city and district wheels filled from
 * RegionRepository. The lists and the selected indices live in fields that several methods share.
 * Repository queries go through ThreadUtils.openSonThread, and the wheels are only changed inside
 * runOnMainThread callbacks. Callers set the level first, then call selectRegion, which loads the
 * lists, positions the wheels and binds the listeners. After that, scrolling a higher wheel
 * reloads the lists below it. Confirm hands the picked entities to a callback, passing null for
 * any level whose list is missing or whose index is past its end.
 */
package com.ralmevan.regionlib.ui.region.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralmevan.regionlib.R;
import com.ralmevan.regionlib.view.wheel.view.RegionLibWheelView;
import com.ralmevan.regionlib.db.entity.RegionEntity;
import com.ralmevan.regionlib.data.repository.RegionRepository;
import com.ralmevan.regionlib.ui.region.adapter.ListWheelAdapter;
import com.ralmevan.regionlib.ui.wheel.listener.WheelItemSelectedListener;
import app.App;
import app.util.display.ScreenUtils;
import app.util.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class RegionPickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Used by the load helpers to return a query result inside the runOnMainThread callback.
     */
    interface OnRegionsLoadedListener {
        void onRegionsLoaded(List<RegionEntity> regions);
    }
    /**
     * The dialog is passed in because confirm does not dismiss when a listener is set; the handler
     * decides when to close it.
     */
    public interface OnRegionClickListener {
        void onRegionPicked(Dialog dialog,
                            RegionEntity province,
                            RegionEntity city,
                            RegionEntity district);
    }
    private RegionLibWheelView provinceWheel; // 省WheelView
    private RegionLibWheelView cityWheel; // 市WheelView
    private RegionLibWheelView districtWheel; // 区WheelView
    private List<RegionEntity> provinces; // 所有省级数据
    private List<RegionEntity> cities; // 根据选择的省份显示对应的市级数据
    private List<RegionEntity> districts; // 根据选择的市显示对应的区县级数据
    /**
     * These indices point into the lists above, are reset to 0 when a parent region changes, and
     * are read by onClick.
     */
    private int provinceIndex; // 当前选中的省的position
    private int cityIndex; // 当前选中的市的position
    private int districtIndex; // 当前选中的区县的position
    /**
     * Level 1 shows provinces only, 2 adds cities and 3 adds districts; selectRegion and the
     * reload code read this value to decide which queries to run.
     */
    private int regionLevel = 3; // 可选择的地区级别
    private RegionRepository repository;
    private OnRegionClickListener regionClickListener;

    public RegionPickerDialog(Context context) {
        this(context, R.style.RegionPickerDialogStyle);
    }

    /**
     * requestWindowFeature must come before setContentView, and the content must be inflated
     * before configureWindow and initViews call findViewById.
     */
    public RegionPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.region_dialog_region_picker);

        configureWindow();

        initViews();

        // Both buttons are handled by onClick below.
        findViewById(R.id.region_cancel).setOnClickListener(this);
        findViewById(R.id.region_confirm).setOnClickListener(this);
    }

    private void configureWindow() {
        // 设置dialog宽度为屏幕宽度
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The dialog width is set to the full screen width in pixels, and the gravity below pins
        // the window to the bottom.
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
        layoutParams.width = displayMetrics.widthPixels;
        getWindow().setAttributes(layoutParams);
        // 设置dialog居于底部
        getWindow().setWindowAnimations(R.style.RegionPickerStyle);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private void initViews() {
        // Each dialog builds its own repository over the application's shared dataSource.
        repository = new RegionRepository(App.getInstance().dataSource);
        // 初始化 WheelView
        provinceWheel = (RegionLibWheelView) findViewById(R.id.region_province);
        cityWheel = (RegionLibWheelView) findViewById(R.id.region_city);
        districtWheel = (RegionLibWheelView) findViewById(R.id.region_district);
        provinceWheel.setIsOptions(true);
        cityWheel.setIsOptions(true);
        districtWheel.setIsOptions(true);
        // The wheels default to non-cyclic; calling setCyclic later overrides this.
        setCyclic(false);
        // Tapping outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

    public void setRegionClickListener(OnRegionClickListener clickRegionCallback) {
        this.regionClickListener = clickRegionCallback;
    }

    /**
     * Applies to all three wheels, including hidden ones.
     */
    public void setCyclic(boolean cyclic) {
        provinceWheel.setCyclic(cyclic);
        cityWheel.setCyclic(cyclic);
        districtWheel.setCyclic(cyclic);
    }

    /**
     * Names are matched against getPickerViewText, and an empty or unmatched name gives index 0.
     * The steps must run in order: provinces and provinceIndex are stored first, then selectCity
     * reads them, then selectDistrict reads the cities and cityIndex that selectCity stored. The
     * wheels get their data only on the main thread. For example, provinceName B in provinces A,
     * B, C gives provinceIndex 1.
     */
    public void selectRegion(final String provinceName,
                             final String cityName,
                             final String districtName) {
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                // 选中省份
                ArrayList<RegionEntity> provinces = repository.getProvinces();
                int provinceIdx = 0;
                // 如果选中的省份不是默认项，则需要遍历用户所选的省份是第几个
                if (!TextUtils.isEmpty(provinceName)) {
                    for (int i = 0; i < provinces.size(); i++) {
                        RegionEntity province = provinces.get(i);
                        if (TextUtils.equals(provinceName, province.getPickerViewText())) {
                            provinceIdx = i;
                            break;
                        }
                    }
                }
                // These two fields must be set before selectCity, which reads
                // provinces.get(provinceIndex).
                provinceIndex = provinceIdx;
                RegionPickerDialog.this.provinces = provinces;

                selectCity(cityName);

                selectDistrict(districtName);

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter keeps a reference to this same list rather than a copy.
                        provinceWheel.setAdapter(new ListWheelAdapter<RegionEntity>(RegionPickerDialog.this.provinces));
                        // 设置选项中状态
                        provinceWheel.setCurrentItem(provinceIndex);
                        // At level 1 the city and district wheels get no adapter.
                        if (regionLevel == 2 || regionLevel == 3) {
                            cityWheel.setAdapter(new ListWheelAdapter<RegionEntity>(cities));
                            cityWheel.setCurrentItem(cityIndex);
                        }
                        if (regionLevel == 3) {
                            districtWheel.setAdapter(new ListWheelAdapter<RegionEntity>(districts));
                            districtWheel.setCurrentItem(districtIndex);
                        }

                        // Listeners are attached only here, after the wheels hold data, so
                        // scrolling before selectRegion finishes changes no field; each call
                        // attaches a fresh set.
                        bindListeners();
                    }
                });
            }
        });

    }

    /**
     * Call this before selectRegion, since regionLevel decides what gets loaded; values other than
     * 1 to 3 are stored but leave the visibility unchanged.
     */
    public void setRegionLevel(int level) {
        this.regionLevel = level;
        if (level == 1) {
            cityWheel.setVisibility(View.GONE);
            districtWheel.setVisibility(View.GONE);
        } else if (level == 2) {
            cityWheel.setVisibility(View.VISIBLE);
            districtWheel.setVisibility(View.GONE);
        } else if (level == 3) {
            cityWheel.setVisibility(View.VISIBLE);
            districtWheel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A province change reloads cities and then districts, a city change reloads districts, and a
     * district change only records its index.
     */
    private void bindListeners() {
        WheelItemSelectedListener provinceSelectedListener = new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                provinceIndex = index;
                RegionEntity bean = provinces.get(provinceIndex);
                onProvinceChanged(bean);
            }
        };
        provinceWheel.setOnItemSelectedListener(provinceSelectedListener);

        WheelItemSelectedListener citySelectedListener = new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                cityIndex = index;
                RegionEntity entity = cities.get(cityIndex);
                onCityChanged(entity);
            }
        };
        cityWheel.setOnItemSelectedListener(citySelectedListener);

        WheelItemSelectedListener districtSelectedListener = new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only the index is stored; onClick reads it against the current districts list.
                districtIndex = index;
            }
        };
        districtWheel.setOnItemSelectedListener(districtSelectedListener);
    }

    /**
     * Fetches the cities for the chosen province. At level 1 cities stays null, and cityName is
     * then not looked up.
     */
    private void selectCity(String cityName) {
        // 选中地级市
        List<RegionEntity> cities = null;
        // Levels 2 and 3 use different repository queries for the cities of the same province.
        if (regionLevel == 2) {
            cities = repository.getCitiesForLevel2(provinces.get(provinceIndex));
        } else if (regionLevel == 3) {
            cities = repository.getCitiesForLevel3(provinces.get(provinceIndex));
        }

        // As with provinces, the first matching name wins, and no match leaves 0.
        int cityIdx = 0;
        if (!TextUtils.isEmpty(cityName) && cities != null) {
            for (int i = 0; i < cities.size(); i++) {
                RegionEntity entity = cities.get(i);
                if (TextUtils.equals(cityName, entity.getPickerViewText())) {
                    cityIdx = i;
                    break;
                }
            }
        }
        cityIndex = cityIdx;
        this.cities = cities;
    }


    /**
     * Runs only at level 3 and relies on selectCity having set cities and cityIndex; at lower
     * levels districts keeps its previous value.
     */
    private void selectDistrict(String districtName) {
        if (regionLevel == 3) {
            // 选中县级区域
            List<RegionEntity> districts = repository.getDistricts(cities.get(cityIndex));
            int districtIdx = 0;
            if (!TextUtils.isEmpty(districtName)) {
                for (int i = 0; i < districts.size(); i++) {
                    if (TextUtils.equals(districtName, districts.get(i).getPickerViewText())) {
                        districtIdx = i;
                        break;
                    }
                }
            }
            districtIndex = districtIdx;
            this.districts = districts;
        }
    }

    /**
     * At level 1 a province change loads nothing.
     */
    private void onProvinceChanged(final RegionEntity province) {

        if (regionLevel == 2 || regionLevel == 3) {
            // 初始化市级
            loadCities(province, new OnRegionsLoadedListener() {
                @Override
                public void onRegionsLoaded(List<RegionEntity> regions) {
                    // cityIndex is reset to match the wheel's new position 0, and onCityChanged
                    // then cascades the district reload for the first city.
                    cities = regions;
                    cityIndex = 0;
                    cityWheel.setVisibility(View.VISIBLE);
                    cityWheel.getWidth();
                    cityWheel.setAdapter(new ListWheelAdapter<RegionEntity>(cities));
                    cityWheel.setCurrentItem(0);
                    onCityChanged(cities.get(0));
                }
            });
        }
    }

    /**
     * Uses the same level split as selectCity; at any other level the listener receives null.
     */
    private void loadCities(final RegionEntity province, final OnRegionsLoadedListener listener) {
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                List<RegionEntity> results = null;
                if (regionLevel == 2) {
                    results = repository.getCitiesForLevel2(province);
                } else if (regionLevel == 3) {
                    results = repository.getCitiesForLevel3(province);
                }
                if (listener != null) {
                    final List<RegionEntity> finalResults = results;
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRegionsLoaded(finalResults);
                        }
                    });
                }
            }
        });
    }

    /**
     * Queries the districts of the given city and returns them to the listener inside a
     * runOnMainThread callback.
     */
    private void loadDistricts(final RegionEntity city, final OnRegionsLoadedListener listener) {
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                final List<RegionEntity> results = repository.getDistricts(city);
                if (listener != null) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRegionsLoaded(results);
                        }
                    });
                }
            }
        });
    }

    /**
     * Districts are only reloaded at level 3.
     */
    private void onCityChanged(final RegionEntity city) {
        if (regionLevel == 3) {
            loadDistricts(city, new OnRegionsLoadedListener() {
                @Override
                public void onRegionsLoaded(List<RegionEntity> regions) {
                    districts = regions;
                    districtIndex = 0;
                    districtWheel.setVisibility(View.VISIBLE);
                    districtWheel.setAdapter(new ListWheelAdapter<RegionEntity>(districts));
                    // districtIndex is reset to match the wheel; onClick bounds-checks it against
                    // the new list.
                    districtWheel.setCurrentItem(0);
                }
            });
        }
    }

    private void loadProvinces(final OnRegionsLoadedListener listener) {
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<RegionEntity> results = repository.getProvinces();
                if (listener != null) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRegionsLoaded(results);
                        }
                    });
                }
            }
        });
    }
    /**
     * Each entity is taken only when its list is non-null and longer than its index, so at level 1
     * the city and district are both null.
     */
    @Override
    public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.region_cancel) {
                dismiss();
            } else if (id == R.id.region_confirm) {
                if (regionClickListener != null) {

                    RegionEntity selectedProvince = null;
                    if (provinces != null && provinces.size() > provinceIndex) {
                        selectedProvince = provinces.get(provinceIndex);
                    }

                    RegionEntity selectedCity = null;
                    if (cities != null && cities.size() > cityIndex) {
                        selectedCity = cities.get(cityIndex);
                    }

                    RegionEntity selectedDistrict = null;
                    if (districts != null && districts.size() > districtIndex) {
                        selectedDistrict = districts.get(districtIndex);
                    }

                    // The dialog is not dismissed here; the listener gets it and closes it itself.
                    regionClickListener.onRegionPicked(RegionPickerDialog.this, selectedProvince, selectedCity,selectedDistrict);
                } else {
                    // With no listener set, confirm acts like cancel.
                    dismiss();
                }
            }
    }
}
