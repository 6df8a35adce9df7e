/*
 * Shows a full-width dialog at the bottom of the screen with up to three linked wheels for
 * province, city and district, read from RegionDB. setSelectType fixes how many levels are used
 * and has to be called before setPicker. setPicker loads the first lists on a worker thread, turns
 * the given names into positions, then fills the wheels on the main thread and attaches the change
 * listeners. Turning a higher wheel reloads the lists below it off the main thread and resets them
 * to their first entry. The mOptions lists and option positions are shared by these threads and
 * listeners, and submit reports the entities at the stored positions.
 */
package com.ralmevan.regionlib.view.picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.App;
import app.util.display.ScreenUtils;
import app.util.thread.ThreadUtils;
import com.ralmevan.regionlib.R;
import com.ralmevan.regionlib.db.entity.RegionEntity;
import com.ralmevan.regionlib.db.publicdb.RegionDB;
import com.ralmevan.regionlib.view.picker.adapter.RegionLibArrayWheelAdapter;
import com.ralmevan.regionlib.view.wheel.listener.RegionLibOnItemSelectedListener;
import com.ralmevan.regionlib.view.wheel.view.RegionLibWheelView;

import java.util.ArrayList;
import java.util.List;

public class RegionBottomThreeDialog extends Dialog implements View.OnClickListener {

    private RegionLibWheelView wv_option1;
    private RegionLibWheelView wv_option2;
    private RegionLibWheelView wv_option3;

    private RegionDB regionDB;

    private List<RegionEntity> mOptions1Items;
    private List<RegionEntity> mOptions2Items;
    private List<RegionEntity> mOptions3Items;

    /**
     * Each position indexes the matching mOptions list. They are set by name matching in
     * setPicker, by the wheel listeners and by the reload callbacks, and read on submit.
     */
    private int option1Position = 0;
    private int option2Position = 0;
    private int option3Position = 0;

    // 1对应用户只选择第一级  2对应用户选择了第一级和第二级  3对应用户全选了
    private int type = 3;

    public RegionBottomThreeDialog(Context context) {
        // Uses the library's own dialog style when the caller gives no theme.
        this(context, R.style.regionlib_custom_dialog);
    }

    public RegionBottomThreeDialog(Context context, int themeResId) {
        super(context, themeResId);
        //通过父窗口把自定义的对话框的主题样式跟当前对话框关联起来
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //加载布局
        setContentView(R.layout.region_lib_dialog_pickerview_options);
        // The layout has to be loaded first because initView and the button lookups below find
        // their views by id inside it.
        setDialogWidth();
        initView();
        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    private void setDialogWidth() {
        //在通过设置dialog的宽高的时候，需要获取到窗口对象，宽高是设置到这个对象上的
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The window is stretched to the full screen width in pixels and pinned to the bottom by
        // the gravity set below.
        layoutParams.width = ScreenUtils.getDisplayMetrics(getContext()).widthPixels;
        getWindow().setAttributes(layoutParams);
        getWindow().setWindowAnimations(R.style.regionlib_picker_view_scale_anim);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        regionDB = new RegionDB(App.getInstance().context);

        wv_option1 = (RegionLibWheelView) findViewById(R.id.options1);
        wv_option2 = (RegionLibWheelView) findViewById(R.id.options2);
        wv_option3 = (RegionLibWheelView) findViewById(R.id.options3);

        wv_option1.setIsOptions(true);
        wv_option2.setIsOptions(true);
        wv_option3.setIsOptions(true);

        // By default the wheels do not loop and touching outside does not close the dialog;
        // callers can call setCyclic again after construction.
        setCyclic(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setCyclic(boolean cyclic) {
        wv_option1.setCyclic(cyclic);
        wv_option2.setCyclic(cyclic);
        wv_option3.setCyclic(cyclic);
    }

    /**
     * 选择的类型
     *
     * @param type 1用户只选择了第一级  2用户选择了第一级和第二级  3用户选择了第一级和第二级和第三级
     */
    public void setSelectType(int type) {
        this.type = type;
        // Any value other than 1, 2 or 3 is stored but leaves visibility as it is. For 1 and 2,
        // the lower levels are never loaded, so submit reports null for them.
        if (type == 1) {
            wv_option2.setVisibility(View.GONE);
            wv_option3.setVisibility(View.GONE);
        } else if (type == 2) {
            wv_option2.setVisibility(View.VISIBLE);
            wv_option3.setVisibility(View.GONE);
        } else if (type == 3) {
            wv_option2.setVisibility(View.VISIBLE);
            wv_option3.setVisibility(View.VISIBLE);
        }
    }

    private ClickRegionCallback clickRegionCallback;

    public void setClickRegionCallback(ClickRegionCallback clickRegionCallback) {
        this.clickRegionCallback = clickRegionCallback;
    }

    public void setPicker(final String provinceName, final String cityName, final String districtName) {
        // All database reads run on a worker thread. Only the adapter and wheel updates are posted
        // back to the main thread.
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                //获取 省份数组
                final ArrayList<RegionEntity> provinceList = regionDB.getProvince();

                int provincePosition = 0;
                // Example: if provinceName equals the text of the third province, provincePosition
                // becomes 2. An empty or unmatched name keeps 0.
                if (!TextUtils.isEmpty(provinceName)) {
                    for (int i = 0; i < provinceList.size(); i++) {
                        RegionEntity provinceEntity = provinceList.get(i);
                        String pickerViewText = provinceEntity.getPickerViewText();
                        if (TextUtils.equals(provinceName, pickerViewText)) {
                            provincePosition = i;
                            break;
                        }
                    }
                }
                option1Position = provincePosition;
                mOptions1Items = provinceList;

                // Order matters: initCityList reads option1Position and mOptions1Items set just
                // above, and initDistrictList reads option2Position and mOptions2Items that
                // initCityList sets.
                initCityList(cityName);
                initDistrictList(districtName);

                //回到主线程设置滚轮数据
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        //设置 选择第需要选中的数据
                        wv_option1.setAdapter(new RegionLibArrayWheelAdapter(mOptions1Items));
                        //设置初始选择第几个
                        wv_option1.setCurrentItem(option1Position);

                        // Wheels for levels outside type get no adapter. Listeners are attached
                        // last, once every wheel in use holds its list.
                        if (type == 2 || type == 3) {
                            wv_option2.setAdapter(new RegionLibArrayWheelAdapter(mOptions2Items));
                            wv_option2.setCurrentItem(option2Position);
                        }
                        if (type == 3) {
                            wv_option3.setAdapter(new RegionLibArrayWheelAdapter(mOptions3Items));
                            wv_option3.setCurrentItem(option3Position);
                        }

                        //设置联动监听，未做省市县三级联动时需要使用该接口实现滚轮改变item后动态值的相应。
                        setListener();
                    }
                });
            }
        });
    }

    private void initDistrictList(String districtName) {
        // Districts are loaded only for three levels; otherwise mOptions3Items keeps its earlier
        // value, which is null the first time.
        if (type == 3) {
            List<RegionEntity> districtList = regionDB.getDistrictList(mOptions2Items.get(option2Position));
            int districtPosition = 0;
            if (!TextUtils.isEmpty(districtName)) {
                for (int i = 0; i < districtList.size(); i++) {
                    RegionEntity districtEntity = districtList.get(i);
                    String pickerViewText = districtEntity.getPickerViewText();
                    if (TextUtils.equals(districtName, pickerViewText)) {
                        districtPosition = i;
                        break;
                    }
                }
            }
            option3Position = districtPosition;
            mOptions3Items = districtList;
        }
    }

    private void initCityList(String cityName) {
        List<RegionEntity> cityList = null;
        // Two levels and three levels use different city queries. For type 1 the list stays null,
        // so mOptions2Items becomes null and option2Position 0.
        if (type == 2) {
            cityList = regionDB.getTwoCityList(mOptions1Items.get(option1Position));
        } else if (type == 3) {
            cityList = regionDB.getThreeCityList(mOptions1Items.get(option1Position));
        }
        int cityPosition = 0;
        if (cityList != null && !TextUtils.isEmpty(cityName)) {
            for (int i = 0; i < cityList.size(); i++) {
                RegionEntity cityEntity = cityList.get(i);
                String pickerViewText = cityEntity.getPickerViewText();
                if (TextUtils.equals(cityName, pickerViewText)) {
                    cityPosition = i;
                    break;
                }
            }
        }
        option2Position = cityPosition;
        mOptions2Items = cityList;
    }

    private void setListener() {
        //监听 未做省市县三级联动时需要使用该接口实现滚轮改变item后的监听
        //当第一项数据发生改变的时候，调整第二项和第三项
        RegionLibOnItemSelectedListener listener1 = new RegionLibOnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Example with type 3: turning the province wheel to index 4 stores 4 and loads
                // that province's cities. Once loaded, the city wheel resets to 0 and the
                // districts of city 0 load, and the district wheel resets to 0.
                option1Position = index;
                setCityList(mOptions1Items.get(option1Position));
            }
        };
        wv_option1.setOnItemSelectedListener(listener1);

        RegionLibOnItemSelectedListener listener2 = new RegionLibOnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Uses mOptions2Items as it stands now, which after a province change is the list
                // set by setCityList's callback.
                option2Position = index;
                setDistrictList(mOptions2Items.get(option2Position));
            }
        };
        wv_option2.setOnItemSelectedListener(listener2);

        //第三项发生改变的监听
        wv_option3.setOnItemSelectedListener(new RegionLibOnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                //记录第三级选中位置
                option3Position = index;
            }
        });
    }

    /**
     * 获取省份列表
     */
    private void getProvinceList(final RegionCallback regionCallback) {
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<RegionEntity> provinceList = regionDB.getProvince();
                if (regionCallback != null) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            regionCallback.callback(provinceList);
                        }
                    });
                }
            }
        });
    }

    private void setCityList(RegionEntity regionEntity) {
        // With one level, province changes load nothing below.
        if (type != 2 && type != 3) {
            return;
        }
        getCityList(regionEntity, new RegionCallback() {
            @Override
            public void callback(List<RegionEntity> regionList) {
                mOptions2Items = regionList;
                wv_option2.setVisibility(View.VISIBLE);
                wv_option2.getWidth();//返回值未使用
                //设置市级联动数据适配器
                wv_option2.setAdapter(new RegionLibArrayWheelAdapter(mOptions2Items));
                // A new city list always starts at its first entry. The stored option2Position is
                // reset to match it.
                wv_option2.setCurrentItem(0);
                option2Position = 0;
                // Reloading the districts here keeps the third wheel consistent with the city
                // reset to index 0.
                setDistrictList(mOptions2Items.get(0));
            }
        });
    }

    private void setDistrictList(RegionEntity regionEntity) {
        if (type != 3) {
            return;
        }
        getDistrictList(regionEntity, new RegionCallback() {
            @Override
            public void callback(List<RegionEntity> regionList) {
                mOptions3Items = regionList;
                wv_option3.setVisibility(View.VISIBLE);
                //设置区县级联动数据适配器
                wv_option3.setAdapter(new RegionLibArrayWheelAdapter(mOptions3Items));
                // A new district list always starts at its first entry, and option3Position
                // is reset to match it.
                wv_option3.setCurrentItem(0);
                option3Position = 0;
            }
        });
    }

    /**
     * 获取指定省份/直辖市下的市区列表
     *
     * @param regionEntity 上级区域
     * @param regionCallback 回调
     */
    private void getCityList(final RegionEntity regionEntity, final RegionCallback regionCallback) {
        // The query runs even when regionCallback is null, but the result is then dropped.
        // Otherwise it is delivered on the main thread.
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<RegionEntity> cityList = null;
                if (type == 2) {
                    cityList = regionDB.getTwoCityList(regionEntity);
                } else if (type == 3) {
                    cityList = regionDB.getThreeCityList(regionEntity);
                }

                final ArrayList<RegionEntity> finalCityList = cityList;
                if (regionCallback != null) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            regionCallback.callback(finalCityList);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取指定市区下的区县列表
     *
     * @param regionEntity 上级区域
     * @param regionCallback 回调
     */
    private void getDistrictList(final RegionEntity regionEntity, final RegionCallback regionCallback) {
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<RegionEntity> districtList = regionDB.getDistrictList(regionEntity);
                if (regionCallback != null) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            regionCallback.callback(districtList);
                        }
                    });
                }
            }
        });
    }

    /**
     * 按钮点击：取消或确认
     */
    @Override
    public void onClick(View view) {
        // Cancel closes the dialog without calling clickRegionCallback.
        if (view.getId() == R.id.btnCancel) {
            //取消
            dismiss();
        } else if (view.getId() == R.id.btnSubmit) {
            //确认
            if (clickRegionCallback != null) {
                // Each entity is null when its list was never loaded or the stored position is
                // past its end. For example, with type 1 city and area are both null.
                RegionEntity entity1 = null;
                if (mOptions1Items != null && mOptions1Items.size() > option1Position) {
                    entity1 = mOptions1Items.get(option1Position);
                }
                RegionEntity entity2 = null;
                if (mOptions2Items != null && mOptions2Items.size() > option2Position) {
                    entity2 = mOptions2Items.get(option2Position);
                }
                RegionEntity entity3 = null;
                if (mOptions3Items != null && mOptions3Items.size() > option3Position) {
                    entity3 = mOptions3Items.get(option3Position);
                }
                // The dialog is passed in and this branch does not dismiss it, so the callback
                // decides whether it closes.
                clickRegionCallback.clickRegionCallback(this, entity1, entity2, entity3);
            } else {
                dismiss();
            }
        }
    }

    /**
     * 返回选择的区域实体
     */
    public interface ClickRegionCallback {
        /**
         * Any of province, city or area may be null, depending on the select type and the loaded
         * lists.
         */
        void clickRegionCallback(Dialog dialog, RegionEntity province, RegionEntity city, RegionEntity area);
    }

    /**
     * The get methods call this on the main thread with the loaded list, which may be null when no
     * city query matches the type.
     */
    interface RegionCallback {
        void callback(List<RegionEntity> regionList);
    }
}
