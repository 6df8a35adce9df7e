/*
 * Lets a user post a vehicle as empty, with its route and departure window, or view one such
 * posted entry read-only. On start, initData posts a message to messageHandler, which starts one
 * background thread that reads province.json from assets and builds three index-aligned lists for
 * a linked province/city/area picker; the handler then sets addressDataParsed, which gates all
 * three address pickers. In add mode, tapping the car row fetches the user's vehicles into a
 * dialog, and picking one fills the car fields. Date and address pickers fill the start/end times
 * and places, and commit checks the required fields before posting everything as one JSON string.
 * With the "type" extra equal to 1, the entry is loaded by id, the inputs are locked and commit is
 * hidden.
 */
package com.norrifen.caldanix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.ui.AssetJsonReader;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.AddEmptyCarAdapter;
import com.norrifen.caldanix.bean.EmptyCarBean;
import com.norrifen.caldanix.bean.JsonBean;
import com.norrifen.caldanix.bean.SendGoodsDropBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddEmptyCarActivity extends APPBaseActivity {

    /**
     * Message codes for messageHandler: start launches the background parse, done marks the region
     * lists ready, and failed only shows a toast.
     */
    private static final int MSG_START_PARSING = 0x01;
    private static final int MSG_PARSE_DONE = 0x02;
    private static final int MSG_PARSE_FAILED = 0x03;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.tv_car_plate)
    TextView tvCarPlate;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_car_length)
    TextView tv_car_length;
    @BindView(R.id.tv_weight)
    TextView etWeight;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_start_address)
    LinearLayout llStartAddress;
    @BindView(R.id.ll_end_address)
    LinearLayout llEndAddress;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.et_has_goods)
    EditText etHasGoods;
    @BindView(R.id.et_has_weight)
    EditText etHasWeight;
    @BindView(R.id.ll_next_stop)
    LinearLayout llNextStop;
    @BindView(R.id.tv_next_stop)
    TextView tvNextStop;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_choose_car)
    LinearLayout llChooseCar;
    @BindView(R.id.ll_car_info)
    LinearLayout ll_car_info;
    /**
     * The three address strings hold the "province/city/area" text built by showAddressPicker, and
     * these fields, not the TextView text, are what submitEmptyCar sends.
     */
    private String startAddress;
    private String endAddress;
    private String nextStopAddress;
    /**
     * Both times hold ActivityUtil.toDateString output, which is kept apart from the
     * formatDisplayDate text shown on screen; only these stored strings are submitted.
     */
    private String endTime;
    private String startTime;
    /**
     * Kept so the list item click can dismiss the dialog; it is set back to null once dismissed.
     */
    AlertDialog carDialog;
    /**
     * Filled only from the vehicle picked in showCarPickerDialog; carId and carType must be
     * non-empty before commit is accepted.
     */
    private String carLength;
    private String carType;
    private String carWeight;
    private String carId;

    //==========数据解析相关=========
    private ArrayList<JsonBean> provinces = new ArrayList<>();//省列表
    /**
     * cities.get(i) lists the city names of provinces.get(i), and areas.get(i).get(c) lists the
     * areas of city c, so the picker's options1/2/3 indices address the same entry in all three
     * lists.
     */
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();//城市列表
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();//区域列表
    /**
     * Set only when MSG_PARSE_DONE is handled on the main thread; while false, the three address
     * rows show a wait toast instead of a picker.
     */
    private boolean addressDataParsed = false;
    /**
     * The null check in the handler means a repeated start message never launches a second parse
     * thread.
     */
    private Thread parseThread;
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_START_PARSING:
                    // 开始后台解析
                    if (parseThread == null) {
                        // Reading and converting the asset JSON runs off the handler's thread;
                        // parseCityData reports back only through messageHandler.
                        parseThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                parseCityData();
                            }
                        });
                        parseThread.start();
                    }
                    break;
                case MSG_PARSE_DONE:
                    addressDataParsed = true;
                    break;
                case MSG_PARSE_FAILED:
                    ToastHelper.showLongText("省市区数据解析失败");
                    break;
            }
        }
    };


    /**
     * Builds a flat map of the selected car fields, both times, the three places and the two
     * free-text fields, which are read and trimmed only at submit time; nextStopAddress may still
     * be null because commit does not require it.
     */
    private void submitEmptyCar() {
        showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("cph", carId);
        param.put("cllx", carType);
        param.put("zz", carWeight);
        param.put("ccyq", carLength);
        param.put("fcsj", startTime);
        param.put("yzhwmc", etHasGoods.getText().toString().trim());
        param.put("yzhwzl", etHasWeight.getText().toString().trim());
        param.put("xyz", nextStopAddress);
        param.put("qyd", startAddress);
        param.put("mdd", endAddress);
        param.put("fcsjz", endTime);
        // The whole map is serialized into a single JSON string and sent as the one form parameter
        // "params"; on handleData the loading view is closed, a toast shown and the activity
        // finished.
        HttpRequests.getRefreshedRequest(ApiUrls.ADD_EMPTY_CAR).params("params", new Gson().toJson(param)).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                dismissLoading();
                ToastHelper.showLongText("提交成功");
                finish();
            }
        });
    }

    /**
     * 准备数据 车辆列表
     **/
    private void loadSendGoods() {
        // Requests only page 1 with 99 rows, so at most 99 vehicles are offered, and a new request
        // is made on every tap of the car row.
        showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("curPageNum", "1");
        param.put("rowOfPage", "99");
        HttpRequests.getAuthRequest(ApiUrls.CAR_LIST).params("params", new Gson().toJson(param)).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                dismissLoading();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson can build a
                // CommenResponse holding a SendGoodsDropBean rather than a raw map.
                CommenResponse<SendGoodsDropBean> response = gson.fromJson(data, new TypeToken<CommenResponse<SendGoodsDropBean>>() {
                }.getType());
                SendGoodsDropBean sendGoodsDropBean = response.data;
                List<SendGoodsDropBean.Objs> list = sendGoodsDropBean.objs;
                showCarPickerDialog(list);
            }
        });
    }

    /***
     * 准备数据 空车详情
     */
    private void loadCarDetail(String carId) {
        showLoading();
        HttpRequests.getAuthRequest(ApiUrls.EMPTY_CAR_DETAIL).params("Id", carId).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                dismissLoading();
                Gson gson = new Gson();
                CommenResponse<EmptyCarBean> response = gson.fromJson(data, new TypeToken<CommenResponse<EmptyCarBean>>() {
                }.getType());
                EmptyCarBean emptyCarBean = response.data;
                EmptyCarBean.Obj item = emptyCarBean.obj;
                tvCarPlate.setText(item.cphmc);
                tv_car_type.setText(item.cllxmc);
                tv_car_length.setText(item.changMc);
                // Weight is shown with the unit suffix appended, so a zz of "10" displays as
                // "10吨".
                etWeight.setText(item.zz + "吨");
                tvStartAddress.setText(item.qyd);
                tvEndAddress.setText(item.mdd);
                // fcsj and fcsjz must be numeric strings; Long.parseLong throws
                // NumberFormatException for anything else, including null.
                tvStartTime.setText(ActivityUtil.formatTimestamp(Long.parseLong(item.fcsj)));
                tvEndTime.setText(ActivityUtil.formatTimestamp(Long.parseLong(item.fcsjz)));
                // Empty optional fields show the placeholder "未填写" instead of staying blank.
                if (!TextUtils.isEmpty(item.yzhwmc)) {
                    etHasGoods.setText(item.yzhwmc);
                } else {
                    etHasGoods.setText("未填写");
                }
                if (!TextUtils.isEmpty(item.yzhwzl)) {
                    etHasWeight.setText(item.yzhwzl);
                } else {
                    etHasWeight.setText("未填写");
                }
                if (!TextUtils.isEmpty(item.xyz)) {
                    tvNextStop.setText(item.xyz);
                } else {
                    tvNextStop.setText("未填写");
                }
            }
        });
    }

    /**
     * 解析城市数据
     */
    private void parseCityData() {
        // Runs on parseThread, so nothing here touches views; results reach the UI only through
        // messageHandler.
        String jsonData = new AssetJsonReader().read(this, "province.json");//获取assets目录下的json文件数据


        ArrayList<JsonBean> jsonBean = parseProvinceJson(jsonData);//用Gson 转成实体

        // provinces is replaced as a whole, while cities and areas are filled by appending one
        // entry per province in the same order.
        provinces = jsonBean;

        //  添加省份数据
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            // These are added after the inner loop finishes, so index i in cities and areas always
            // matches province i.
            cities.add(cityList);//添加城市数据
            areas.add(province_AreaList);//添加地区数据
        }
        //消息通知
        messageHandler.sendEmptyMessage(MSG_PARSE_DONE);
    }


    /**
     * type 0 fills the start time and type 1 the end time; any other value shows the picker but
     * stores nothing.
     */
    private void showDatePicker(final int type) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The selectable range runs from now to one year ahead.
        endDate.add(Calendar.YEAR, 1);
        // The setType flags show year, month, day, hour and minute and hide seconds.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 0) {
                    tvStartTime.setText(ActivityUtil.formatDisplayDate(date));
                    startTime = ActivityUtil.toDateString(date);
                } else if (type == 1) {
                    tvEndTime.setText(ActivityUtil.formatDisplayDate(date));
                    endTime = ActivityUtil.toDateString(date);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        pvTime.show();

    }


    /**
     * Starts the region parse in both modes, since the add mode needs it for the address pickers.
     */
    public void initData() {
        ivTitleBack.setVisibility(View.VISIBLE);
        //开始解析数据
        messageHandler.sendEmptyMessage(MSG_START_PARSING);
        Intent intent = getIntent();
        // A missing extra defaults to 0, which selects add mode; only 1 selects detail mode.
        int type = intent.getIntExtra("type", 0);
        if (type == 1) {
            tvTitle.setText("空车详情");
            String carId = intent.getStringExtra("id");
            // Detail mode makes the rows that open the car list and pickers non-clickable, shows
            // the car-info block at once and hides commit, so the screen can only display the
            // loaded entry.
            llChooseCar.setClickable(false);
            ll_car_info.setVisibility(View.VISIBLE);
            llStartAddress.setClickable(false);
            llEndAddress.setClickable(false);
            llStartTime.setClickable(false);
            llEndTime.setClickable(false);
            llNextStop.setClickable(false);
            etHasGoods.setEnabled(false);
            etWeight.setEnabled(false);
            etPhone.setEnabled(false);
            btnCommit.setVisibility(View.GONE);
            loadCarDetail(carId);
        } else {
            tvTitle.setText("添加空车");
        }
    }

    private void showCarPickerDialog(List<SendGoodsDropBean.Objs> list) {
        // The current plate text is handed to the adapter along with the list.
        String string = tvCarPlate.getText().toString().trim();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_sendgoods_rv, null);

        RecyclerView rv_item = dialogView.findViewById(R.id.rv_item);
        rv_item.setLayoutManager(new LinearLayoutManager(this));
        AddEmptyCarAdapter sendGoodsAdapter = new AddEmptyCarAdapter(list, string);
        sendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Display uses cllxmc and changMc, while the fields later submitted take cllx, zz
                // and chang from the same item.
                tvCarPlate.setText(list.get(position).cph);
                carId = list.get(position).id;
                tv_car_type.setText(list.get(position).cllxmc);
                carType = list.get(position).cllx;
                carWeight = list.get(position).zz;
                carLength = list.get(position).chang;
                etWeight.setText(list.get(position).zz + "吨");
                tv_car_length.setText(list.get(position).changMc);
                ll_car_info.setVisibility(View.VISIBLE);
                // Dismissed and cleared here so the next showCarPickerDialog stores a fresh dialog
                // in carDialog.
                if (carDialog != null) {
                    carDialog.dismiss();
                    carDialog = null;
                }

            }
        });
        rv_item.setAdapter(sendGoodsAdapter);

        builder.setView(dialogView);
        // builder.show() creates and shows the dialog and returns it, which is what lets the item
        // click close it.
        carDialog = builder.show();
    }

    /**
     * addressType 0 sets the start place, 1 the end place and 2 the next stop; callers open it
     * only once addressDataParsed is true.
     */
    private void showAddressPicker(final int addressType) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // For selections (0, 1, 0) the text is the first province's name, "/", cities[0][1],
            // "/", areas[0][1][0].
            String tx = provinces.get(options1).getPickerViewText()
                    + "/" +
                    cities.get(options1).get(options2)
                    + "/" +
                    areas.get(options1).get(options2).get(options3);
            if (addressType == 0) {
                tvStartAddress.setText(tx);
                startAddress = tx;
            }
            if (addressType == 1) {
                tvEndAddress.setText(tx);
                endAddress = tx;
            }
            if (addressType == 2) {
                tvNextStop.setText(tx);
                nextStopAddress = tx;
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Passing all three lists lets the library link the columns, so the city and area columns
        // follow the chosen province.
        pvOptions.setPicker(provinces, cities, areas);//添加数据源
        pvOptions.show();
    }

    /**
     * Converts each array element separately with Gson; on any exception it prints the trace,
     * posts MSG_PARSE_FAILED and returns the entries parsed before the error.
     */
    public ArrayList<JsonBean> parseProvinceJson(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                JsonBean entity = gson.fromJson(jsonObject.toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            messageHandler.sendEmptyMessage(MSG_PARSE_FAILED);
        }
        return detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_empty_car);
        // Binding must come before initData, which reads and changes the bound views.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages and callbacks so none is handled after the activity is destroyed.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }

    }


    @OnClick({R.id.iv_title_back,
            R.id.ll_start_address,
            R.id.ll_end_address,
            R.id.ll_start_time,
            R.id.ll_end_time,
            R.id.ll_choose_car,
            R.id.ll_next_stop,
            R.id.btn_commit})


    public void onViewClicked(View view) {
        // The keyboard is hidden before every handled click, so pickers and dialogs open over the
        // full form.
        ActivityUtil.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_choose_car:
                //获得车辆列表
                loadSendGoods();
                break;
            case R.id.ll_start_address:
                // Each address row waits for the background parse; until it finishes, only a wait
                // toast is shown.
                if (addressDataParsed) {
                    showAddressPicker(0);
                } else {
                    ToastHelper.showLongText("正在解析数据，请稍等...");
                }
                break;
            case R.id.ll_end_address:
                if (addressDataParsed) {
                    showAddressPicker(1);
                } else {
                    ToastHelper.showLongText("正在解析数据，请稍等...");
                }
                break;
            case R.id.ll_start_time:
                showDatePicker(0);
                break;
            case R.id.ll_end_time:
                showDatePicker(1);
                break;
            case R.id.ll_next_stop:
                if (addressDataParsed) {
                    showAddressPicker(2);
                } else {
                    ToastHelper.showLongText("正在解析数据，请稍等...");
                }
                break;
            case R.id.btn_commit:
                // Checks run in this order and stop at the first missing value with its toast;
                // goods name, goods weight and next stop are not required.
                if (TextUtils.isEmpty(carId)) {
                    ToastHelper.showLongText("请选择车辆！");
                    return;
                }
                if (TextUtils.isEmpty(carType)) {
                    ToastHelper.showLongText("请选择车辆类型！");
                    return;
                }
                if (TextUtils.isEmpty(startTime)) {
                    ToastHelper.showLongText("请选择发车时间！");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastHelper.showLongText("请选择发车时间！");
                    return;
                }
                if (TextUtils.isEmpty(startAddress)) {
                    ToastHelper.showLongText("请选择起始地！");
                    return;
                }
                if (TextUtils.isEmpty(endAddress)) {
                    ToastHelper.showLongText("请选择目的地！");
                    return;
                }
                // Reached only once car, type, both times, start place and end place are all set.
                submitEmptyCar();
                break;
            default:
                break;
        }
    }
}
