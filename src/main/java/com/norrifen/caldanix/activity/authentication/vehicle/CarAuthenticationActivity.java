package com.norrifen.caldanix.activity.authentication.vehicle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.core.cache.UserCache;
import app.base.core.http.callback.HttpCallback;
import app.base.core.json.JsonUtils;
import app.base.core.ocr.OcrUtils;
import app.base.core.ui.loading.LoadingManager;
import app.base.core.util.image.encoder.ImageEncoder;
import app.base.media.picker.listener.OnPickResultListener;
import app.base.media.picker.manager.PhotoPicker;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.glide.GlideUtils;
import app.http.HttpRequests;
import app.image.picker.ImageUtils;
import app.ocr.vehicle.VehicleLicenseParser;
import app.ui.contact.ToastHelper;
import app.util.ActivityUtil;
import app.util.thread.ThreadUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.request.PostRequest;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.MyImageActivity;
import com.norrifen.caldanix.bean.CarsDetailsBean;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.ImageBean;
import com.norrifen.caldanix.bean.ResponseOcrConfigEntity;
import com.norrifen.caldanix.bean.ocr.VehicleLicenseResponseEntity;
import com.norrifen.caldanix.bean.ocr.VehicleRoadLicenseResponseEntity;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.entity.CommenResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds, shows or edits one of the user's vehicles: plate, type, length, load, owner, VIN, the
 * driving licence and road transport certificate with their dates, and three photos. The "type"
 * extra is empty for a new car, "info" for read-only and "edit" for changing the car given by "id";
 * "trailerName" pre-fills the trailer plate. Photos are uploaded after the car is saved, attached
 * to it by its id, so they come back with the car's detail.
 */
public class CarAuthenticationActivity extends APPBaseActivity {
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
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ll_opinion_group)
    LinearLayout llOpinionGroup;
    @BindView(R.id.tv_opinion)
    TextView tvOpinion;
    @BindView(R.id.et_car_plate)
    EditText etCarPlate;
    @BindView(R.id.ll_car_oil)
    LinearLayout ll_car_oil;
    @BindView(R.id.ll_oil_type)
    LinearLayout ll_oil_type;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.tv_car_oil)
    TextView tv_car_oil;
    @BindView(R.id.tv_car_plate_type)
    TextView tv_car_plate_type;
    @BindView(R.id.ll_car_plate_type)
    LinearLayout ll_car_plate_type;
    @BindView(R.id.ll_car_length)
    LinearLayout llCarLength;
    @BindView(R.id.et_dead_load)
    EditText edtDeadLoad;
    @BindView(R.id.et_weight_num)
    EditText etWeightNum;
    @BindView(R.id.et_road_transport_num)
    EditText etRoadTransportNum;
    @BindView(R.id.et_jyxkzh_num)
    EditText etJyxkzhNum;
    @BindView(R.id.tv_road_transport_date_start)
    TextView tvRoadTransportDateStart;
    @BindView(R.id.ll_road_transport_date_start)
    LinearLayout llRoadTransportDateStart;
    @BindView(R.id.tv_road_transport_date_end)
    TextView tvRoadTransportDateEnd;
    @BindView(R.id.ll_road_transport_date_end)
    LinearLayout llRoadTransportDateEnd;
    @BindView(R.id.iv_road_transprot)
    ImageView ivRoadTransprot;
    @BindView(R.id.rl_road_transprot)
    RelativeLayout rlRoadTransprot;
    @BindView(R.id.et_driving_lisence_num)
    EditText etDrivingLisenceNum;
    @BindView(R.id.tv_drive_date_start)
    TextView tvDriveDateStart;
    @BindView(R.id.ll_drive_date_start)
    LinearLayout llDriveDateStart;
    @BindView(R.id.tv_drive_date_end)
    TextView tvDriveDateEnd;
    @BindView(R.id.ll_drive_date_end)
    LinearLayout llDriveDateEnd;
    @BindView(R.id.iv_drive_lisence_front)
    ImageView ivDriveLisenceFront;
    @BindView(R.id.rl_drive_lisence_front)
    RelativeLayout rlDriveLisenceFront;
    @BindView(R.id.iv_drive_lisence_reverse)
    ImageView ivDriveLisenceReverse;
    @BindView(R.id.rl_drive_lisence_reverse)
    RelativeLayout rlDriveLisenceReverse;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn_add_car)
    Button btnAddCar;
    @BindView(R.id.btn_audit_progress_inquiry)
    Button btnAuditProgressInquiry;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.ll_road_trans)
    LinearLayout ll_road_trans;
    @BindView(R.id.ll_drive_front)
    LinearLayout ll_drive_front;
    @BindView(R.id.ll_drive_reverse)
    LinearLayout ll_drive_reverse;
    @BindView(R.id.ll_car_gua)
    LinearLayout ll_car_gua;
    @BindView(R.id.ll_car_driver)
    LinearLayout ll_car_driver;
    @BindView(R.id.tv_car_driver)
    TextView tv_car_driver;
    @BindView(R.id.tv_car_gua)
    TextView tv_car_gua;
    @BindView(R.id.arrow1)
    ImageView arrow1;
    @BindView(R.id.arrow2)
    ImageView arrow2;
    @BindView(R.id.arrow3)
    ImageView arrow3;
    @BindView(R.id.arrow4)
    ImageView arrow4;
    @BindView(R.id.arrow5)
    ImageView arrow5;
    @BindView(R.id.arrow6)
    ImageView arrow6;
    @BindView(R.id.arrow7)
    ImageView arrow7;
    @BindView(R.id.arrow8)
    ImageView arrow8;
    @BindView(R.id.arrow9)
    ImageView arrow9;
    @BindView(R.id.arrow10)
    ImageView arrow10;
    @BindView(R.id.etSyr)
    EditText etSyr;
    @BindView(R.id.etClsbh)
    EditText etClsbh;
    @BindView(R.id.etSyxz)
    EditText etSyxz;
    @BindView(R.id.llColorType)
    LinearLayout llColorType;
    @BindView(R.id.tvColorType)
    TextView tvColorType;
    @BindView(R.id.ivArrowColor)
    ImageView ivArrowColor;

    /** Column names of the three photo slots, in the order of {@link #uris}. */
    private static final String[] IMAGE_COLUMNS = {"xszzm_img", "xszfm_img", "dlysz_img"};
    private static final String[] OIL_TYPES = {"汽油", "柴油", "天然气", "电", "混合动力"};
    private static final String[] PLATE_TYPES = {"大型汽车号牌", "小型汽车号牌", "挂车号牌", "新能源号牌"};
    private static final String[] COLORS = {"蓝色", "黄色", "黑色", "白色", "绿色", "黄绿色"};
    private static final int[] COLOR_CODES = {1, 2, 3, 4, 5, 93};

    private String carId;
    private String pageType;
    private boolean editable;
    private GoodsBean car;
    /** Newly picked photos: driving licence front, back, road transport certificate. */
    private final Uri[] uris = new Uri[3];
    /** URLs of the photos already stored for the car, same order. */
    private final String[] imageUrls = {"", "", ""};

    private final Map<String, String> codes = new HashMap<>();
    /** OCR modes of the driving licence and the road transport certificate; 2 = read by the server. */
    private int vehicleOcrMode;
    private int roadOcrMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_authentication);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        rlTitleRight.setVisibility(View.GONE);
        Intent intent = getIntent();
        carId = intent.getStringExtra("id");
        pageType = intent.getStringExtra("type");
        String trailerName = intent.getStringExtra("trailerName");
        if (!TextUtils.isEmpty(trailerName)) {
            tv_car_gua.setText(trailerName);
            codes.put("glgc", trailerName);
        }
        llOpinionGroup.setVisibility(View.GONE);
        loadOcrConfig();
        if (TextUtils.isEmpty(carId)) {
            tvTitle.setText("添加车辆");
            setEditable(true);
            btnAuditProgressInquiry.setVisibility(View.GONE);
        } else {
            tvTitle.setText(TextUtils.equals("info", pageType) ? "车辆详情" : "编辑车辆");
            setEditable(!TextUtils.equals("info", pageType));
            btnAuditProgressInquiry.setVisibility(TextUtils.equals("info", pageType) ? View.VISIBLE : View.GONE);
            loadCar();
        }
    }

    private void setEditable(boolean enable) {
        editable = enable;
        EditText[] edits = {etCarPlate, edtDeadLoad, etWeightNum, etRoadTransportNum, etJyxkzhNum,
                etDrivingLisenceNum, etRemark, etSyr, etClsbh, etSyxz};
        for (EditText edit : edits) {
            edit.setEnabled(enable);
        }
        ImageView[] arrows = {arrow1, arrow2, arrow3, arrow4, arrow5, arrow6, arrow7, arrow8, arrow9, arrow10, ivArrowColor};
        for (ImageView arrow : arrows) {
            arrow.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
        ll_drive_front.setVisibility(enable ? View.VISIBLE : View.GONE);
        ll_drive_reverse.setVisibility(enable ? View.VISIBLE : View.GONE);
        ll_road_trans.setVisibility(enable ? View.VISIBLE : View.GONE);
        btnAddCar.setVisibility(enable ? View.VISIBLE : View.GONE);
        btnAddCar.setText(TextUtils.isEmpty(carId) ? "提交" : "保存");
    }

    private void loadCar() {
        showLoading();
        HttpRequests.getAuthRequest(ApiUrls.CAR_DETAIL).params("Id", carId)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        dismissLoading();
                        CommenResponse<CarsDetailsBean> response = new Gson().fromJson(data,
                                new TypeToken<CommenResponse<CarsDetailsBean>>() {
                                }.getType());
                        if (response.data != null && response.data.obj != null) {
                            showCar(response.data.obj, response.data.objs);
                        }
                    }
                });
    }

    private void showCar(GoodsBean bean, List<ImageBean> images) {
        car = bean;
        etCarPlate.setText(bean.cph);
        putChoice("rlsx", bean.rlsx, tv_car_oil, bean.rlsxMc);
        putChoice("cllx", bean.cllx, tvCarType, bean.cllxmc);
        putChoice("pzlx", bean.pzlx, tv_car_plate_type, bean.pzlxMc);
        if (!TextUtils.isEmpty(bean.ccyq)) {
            codes.put("ccyq", bean.ccyq);
            codes.put("changMc", bean.changMc);
        }
        for (int i = 0; i < COLOR_CODES.length; i++) {
            if (COLOR_CODES[i] == bean.vehicleColor) {
                putChoice("vehicleColor", String.valueOf(bean.vehicleColor), tvColorType, COLORS[i]);
            }
        }
        putChoice("jsy", bean.jsy, tv_car_driver, bean.jsyXm);
        if (!TextUtils.isEmpty(bean.glgc)) {
            codes.put("glgc", bean.glgc);
            tv_car_gua.setText(bean.glgc);
        }
        edtDeadLoad.setText(bean.zbzl);
        etWeightNum.setText(bean.zz);
        etRoadTransportNum.setText(bean.dlysz);
        etJyxkzhNum.setText(bean.jyxkzh);
        etDrivingLisenceNum.setText(bean.jszbh);
        etSyr.setText(bean.syr);
        etClsbh.setText(bean.vehicleIdentificationNumber);
        etSyxz.setText(bean.natureOfUsage);
        etRemark.setText(bean.bz);
        showDate("dlyszyxqs", bean.dlyszyxqs, tvRoadTransportDateStart);
        showDate("dlyszyxqz", bean.dlyszyxqz, tvRoadTransportDateEnd);
        showDate("jszyxqs", bean.jszyxqs, tvDriveDateStart);
        showDate("jszyxqz", bean.jszyxqz, tvDriveDateEnd);
        if (TextUtils.equals("2", bean.shzt) && !TextUtils.isEmpty(bean.sh_yj)) {
            llOpinionGroup.setVisibility(View.VISIBLE);
            tvOpinion.setText(bean.sh_yj);
        }
        if (images != null) {
            for (ImageBean image : images) {
                for (int i = 0; i < IMAGE_COLUMNS.length; i++) {
                    if (TextUtils.equals(IMAGE_COLUMNS[i], image.columnName)) {
                        imageUrls[i] = image.url;
                    }
                }
            }
        }
        ImageView[] views = {ivDriveLisenceFront, ivDriveLisenceReverse, ivRoadTransprot};
        for (int i = 0; i < views.length; i++) {
            if (!TextUtils.isEmpty(imageUrls[i])) {
                GlideUtils.getInstance().loadActivityPath(this, imageUrls[i], views[i],
                        R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
            }
        }
    }

    /** Remembers a picked code under key and shows its name; an empty code is skipped. */
    private void putChoice(String key, String code, TextView view, String name) {
        if (!TextUtils.isEmpty(code)) {
            codes.put(key, code);
            view.setText(name);
        }
    }

    /** Stored dates are epoch milliseconds as text. */
    private void showDate(String key, String millis, TextView view) {
        if (!TextUtils.isEmpty(millis) && TextUtils.isDigitsOnly(millis)) {
            Date date = new Date(Long.parseLong(millis));
            codes.put(key, ActivityUtil.formatIso(date));
            view.setText(ActivityUtil.formatDisplay(date));
        }
    }

    @OnClick({R.id.iv_title_back, R.id.ll_car_oil, R.id.ll_car_type, R.id.ll_car_plate_type, R.id.ll_car_length,
            R.id.ll_road_transport_date_start, R.id.ll_road_transport_date_end, R.id.rl_road_transprot,
            R.id.ll_drive_date_start, R.id.ll_drive_date_end, R.id.rl_drive_lisence_front,
            R.id.rl_drive_lisence_reverse, R.id.btn_add_car, R.id.btn_audit_progress_inquiry, R.id.ll_road_trans,
            R.id.ll_drive_front, R.id.ll_drive_reverse, R.id.ll_car_gua, R.id.ll_car_driver, R.id.llColorType})
    public void onViewClicked(View view) {
        ActivityUtil.hideKeyboard(this);
        if (view.getId() == R.id.iv_title_back) {
            finish();
            return;
        }
        if (view.getId() == R.id.rl_drive_lisence_front) {
            showOrPick(0);
            return;
        } else if (view.getId() == R.id.rl_drive_lisence_reverse) {
            showOrPick(1);
            return;
        } else if (view.getId() == R.id.rl_road_transprot) {
            showOrPick(2);
            return;
        } else if (view.getId() == R.id.btn_audit_progress_inquiry) {
            showAuditState();
            return;
        }
        if (!editable) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_car_oil:
                chooseFixed("rlsx", OIL_TYPES, null, tv_car_oil);
                break;
            case R.id.ll_car_plate_type:
                chooseFixed("pzlx", PLATE_TYPES, null, tv_car_plate_type);
                break;
            case R.id.llColorType:
                chooseFixed("vehicleColor", COLORS, COLOR_CODES, tvColorType);
                break;
            case R.id.ll_car_type:
                chooseFromDictionary("JCXI.CLLX", "cllx", tvCarType);
                break;
            case R.id.ll_car_length:
                chooseFromDictionary("JCXL.CZZC", "ccyq", null);
                break;
            case R.id.ll_road_transport_date_start:
                pickDate("dlyszyxqs", tvRoadTransportDateStart);
                break;
            case R.id.ll_road_transport_date_end:
                pickDate("dlyszyxqz", tvRoadTransportDateEnd);
                break;
            case R.id.ll_drive_date_start:
                pickDate("jszyxqs", tvDriveDateStart);
                break;
            case R.id.ll_drive_date_end:
                pickDate("jszyxqz", tvDriveDateEnd);
                break;
            case R.id.ll_drive_front:
                pickImage(0);
                break;
            case R.id.ll_drive_reverse:
                pickImage(1);
                break;
            case R.id.ll_road_trans:
                pickImage(2);
                break;
            case R.id.ll_car_driver:
                chooseDriver();
                break;
            case R.id.ll_car_gua:
                chooseTrailer();
                break;
            case R.id.btn_add_car:
                submit();
                break;
            default:
                break;
        }
    }

    private void showOrPick(int index) {
        Intent intent = new Intent(this, MyImageActivity.class);
        if (uris[index] != null) {
            intent.putExtra("Uri", uris[index]);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(imageUrls[index])) {
            intent.putExtra("url", imageUrls[index]);
            startActivity(intent);
        } else if (editable) {
            pickImage(index);
        }
    }

    private void showAuditState() {
        String state;
        if (car == null) {
            state = "暂无审核信息";
        } else if (TextUtils.equals("0", car.shzt)) {
            state = "待审核";
        } else if (TextUtils.equals("1", car.shzt)) {
            state = "已认证";
        } else if (TextUtils.equals("2", car.shzt)) {
            state = "认证失败" + (TextUtils.isEmpty(car.sh_yj) ? "" : "：" + car.sh_yj);
        } else if (TextUtils.equals("4", car.shzt)) {
            state = "已过期";
        } else {
            state = "已作废";
        }
        new AlertDialog.Builder(this).setTitle("审核进度").setMessage(state).setPositiveButton("确定", null).show();
    }

    /** A fixed list; the code stored is the index + 1, or the matching entry of values. */
    private void chooseFixed(final String key, final String[] names, final int[] values, final TextView view) {
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            codes.put(key, values == null ? String.valueOf(which + 1) : String.valueOf(values[which]));
            codes.put(key + "Mc", names[which]);
            view.setText(names[which]);
        }).show();
    }

    /**
     * Entries of a dictionary of the server (for car types each group with its sub-types). The
     * car length has no label of its own, so the picked length is shown on the row as a toast.
     */
    private void chooseFromDictionary(final String type, final String key, final TextView view) {
        showLoading();
        HttpRequests.getAuthRequest(ApiUrls.DICTIONARY_LIST).params("type", type)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        dismissLoading();
                        final List<String> names = new ArrayList<>();
                        final List<String> values = new ArrayList<>();
                        try {
                            JSONArray objs = new JSONObject(data).getJSONObject("data").getJSONArray("objs");
                            for (int i = 0; i < objs.length(); i++) {
                                JSONObject node = objs.getJSONObject(i);
                                JSONArray ext = node.optJSONArray("ext");
                                if (ext == null || ext.length() == 0) {
                                    names.add(node.optString("name"));
                                    values.add(node.optString("code"));
                                } else {
                                    for (int j = 0; j < ext.length(); j++) {
                                        names.add(ext.getJSONObject(j).optString("name"));
                                        values.add(ext.getJSONObject(j).optString("code"));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ToastHelper.showLongText("数据解析失败");
                            return;
                        }
                        new AlertDialog.Builder(CarAuthenticationActivity.this)
                                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                                    codes.put(key, values.get(which));
                                    if (view != null) {
                                        codes.put(key + "mc", names.get(which));
                                        view.setText(names.get(which));
                                    } else {
                                        codes.put("changMc", names.get(which));
                                        ToastHelper.showShortText("车长：" + names.get(which));
                                    }
                                }).show();
                    }
                });
    }

    private void chooseDriver() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("curPageNum", "1");
        params.put("rowOfPage", "99");
        HttpRequests.getAuthRequest(ApiUrls.DRIVER_LIST).params("params", new Gson().toJson(params))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        dismissLoading();
                        final List<String> names = new ArrayList<>();
                        final List<String> ids = new ArrayList<>();
                        try {
                            JSONArray objs = new JSONObject(data).getJSONObject("data").getJSONArray("objs");
                            for (int i = 0; i < objs.length(); i++) {
                                JSONObject driver = objs.getJSONObject(i);
                                names.add(driver.optString("xm"));
                                ids.add(driver.optString("jsyId", driver.optString("id")));
                            }
                        } catch (Exception e) {
                            ToastHelper.showLongText("数据解析失败");
                            return;
                        }
                        if (names.isEmpty()) {
                            ToastHelper.showLongText("暂无司机，请先添加司机");
                            return;
                        }
                        new AlertDialog.Builder(CarAuthenticationActivity.this)
                                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                                    codes.put("jsy", ids.get(which));
                                    codes.put("jsyXm", names.get(which));
                                    tv_car_driver.setText(names.get(which));
                                }).show();
                    }
                });
    }

    /** The trailer plate is typed in; it must be a trailer plate (with "挂"). */
    private void chooseTrailer() {
        final EditText input = new EditText(this);
        input.setText(codes.get("glgc"));
        new AlertDialog.Builder(this).setTitle("挂车车牌号").setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    String plate = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(plate) && !plate.contains("挂")) {
                        ToastHelper.showLongText("请输入正确的挂车车牌号");
                        return;
                    }
                    codes.put("glgc", plate);
                    tv_car_gua.setText(plate);
                })
                .setNegativeButton("取消", null).show();
    }

    private void pickDate(final String key, final TextView view) {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(ActivityUtil.formatDisplay(date));
                codes.put(key, ActivityUtil.formatIso(date));
            }
        }).build().show();
    }

    private void pickImage(final int index) {
        PhotoPicker.getInstance().pick(this, 1, null, new OnPickResultListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                String path = result.get(0).getAvailablePath();
                Uri uri = PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
                uris[index] = uri;
                ImageView[] views = {ivDriveLisenceFront, ivDriveLisenceReverse, ivRoadTransprot};
                GlideUtils.getInstance().loadUri(CarAuthenticationActivity.this, uri, views[index]);
                recognize(index, uri);
            }
        });
    }

    private void loadOcrConfig() {
        HttpRequests.getRefreshedRequest(ApiUrls.OCR_CONFIG).execute(new HttpCallback<ResponseOcrConfigEntity>() {
            @Override
            public Class<ResponseOcrConfigEntity> getType() {
                return ResponseOcrConfigEntity.class;
            }

            @Override
            public void onSuccess(ResponseOcrConfigEntity config) {
                if (config != null && config.data != null) {
                    vehicleOcrMode = config.data.getVehicleLicense();
                    roadOcrMode = config.data.getRoadLicense();
                }
            }

            @Override
            public void onFailure(String s) {
            }
        });
    }

    /**
     * Fills the form from a picked licence: the driving licence front (0) by the server's OCR, the
     * road transport certificate (2) by the server's or else the device's text recognition.
     */
    private void recognize(int index, Uri uri) {
        if (index == 0 && vehicleOcrMode == 2) {
            postOcr(Urls.APPUPGRADE_OCR_VEHICLELICENSE, uri, data -> {
                CommenResponse<VehicleLicenseResponseEntity> r = new Gson().fromJson(data,
                        new TypeToken<CommenResponse<VehicleLicenseResponseEntity>>() {
                        }.getType());
                if (r.data != null) {
                    fill(etCarPlate, r.data.plateNumber);
                    fill(etClsbh, r.data.vin);
                    fill(etSyr, r.data.owner);
                    fill(etSyxz, r.data.useCharacter);
                }
            });
        } else if (index == 2 && roadOcrMode == 2) {
            postOcr(Urls.APPUPGRADE_OCR_VEHICLEROADLICENSE, uri, data -> {
                CommenResponse<VehicleRoadLicenseResponseEntity> r = new Gson().fromJson(data,
                        new TypeToken<CommenResponse<VehicleRoadLicenseResponseEntity>>() {
                        }.getType());
                fillRoadLicense(r.data);
            });
        } else if (index == 2) {
            OcrUtils.recognizeAccurateBasic(this, uri, (success, json) -> {
                if (success) {
                    fillRoadLicense(new VehicleLicenseParser().parseVehicleLicense(json));
                }
            });
        }
    }

    private void postOcr(String url, Uri uri, java.util.function.Consumer<String> onData) {
        LoadingManager.getInstance().show(this, "证件识别中");
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserCache.getInstance().getUser(null).lxdh + "+" + new Date().getTime());
        params.put("appType", 1);
        params.put("faceData", ImageEncoder.encodeBase64(uri, 960));
        HttpRequests.postJson(url, JsonUtils.toJson(params)).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                LoadingManager.getInstance().dismiss();
                onData.accept(data);
            }
        });
    }

    private void fillRoadLicense(VehicleRoadLicenseResponseEntity entity) {
        if (entity != null) {
            fill(etRoadTransportNum, entity.getLicenseNumber());
            fill(etJyxkzhNum, entity.getBusinessCertificate());
        }
    }

    /** Puts a recognised value into the field; nothing recognised leaves what was typed. */
    private static void fill(EditText edit, String value) {
        if (!TextUtils.isEmpty(value)) {
            edit.setText(value);
        }
    }

    private String text(EditText edit) {
        return edit.getText().toString().trim();
    }

    private void submit() {
        if (TextUtils.isEmpty(text(etCarPlate))) {
            ToastHelper.showLongText("请输入车牌号");
        } else if (TextUtils.isEmpty(codes.get("cllx"))) {
            ToastHelper.showLongText("请选择车辆类型");
        } else if (TextUtils.isEmpty(codes.get("ccyq"))) {
            ToastHelper.showLongText("请选择车长");
        } else if (TextUtils.isEmpty(text(etWeightNum))) {
            ToastHelper.showLongText("请输入载重");
        } else if (TextUtils.isEmpty(text(etDrivingLisenceNum))) {
            ToastHelper.showLongText("请输入行驶证编号");
        } else if (uris[0] == null && TextUtils.isEmpty(imageUrls[0])) {
            ToastHelper.showLongText("请上传行驶证正本照片");
        } else {
            Map<String, String> params = new HashMap<>(codes);
            params.put("cph", text(etCarPlate));
            params.put("zbzl", text(edtDeadLoad));
            params.put("zz", text(etWeightNum));
            params.put("dlysz", text(etRoadTransportNum));
            params.put("jyxkzh", text(etJyxkzhNum));
            params.put("jszbh", text(etDrivingLisenceNum));
            params.put("syr", text(etSyr));
            params.put("vehicleIdentificationNumber", text(etClsbh));
            params.put("natureOfUsage", text(etSyxz));
            params.put("bz", text(etRemark));
            // A saved or changed car is checked again by the platform.
            params.put("shzt", "0");
            if (!TextUtils.isEmpty(carId)) {
                params.put("id", carId);
            }
            saveCar(params);
        }
    }

    private void saveCar(Map<String, String> params) {
        LoadingManager.getInstance().show(this, "提交中");
        String url = TextUtils.isEmpty(carId) ? ApiUrls.ADD_CAR : ApiUrls.UPDATE_CAR;
        ((PostRequest) HttpRequests.getRefreshedRequest(url)
                .params("params", new Gson().toJson(params))
                .params("Id", TextUtils.isEmpty(carId) ? "" : carId))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        CommenResponse<CarsDetailsBean> response = new Gson().fromJson(data,
                                new TypeToken<CommenResponse<CarsDetailsBean>>() {
                                }.getType());
                        String savedId = response.data != null && response.data.obj != null ? response.data.obj.id : carId;
                        carId = savedId;
                        uploadImages(savedId, 0);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                    }
                });
    }

    /** Uploads the newly picked photos one after the other, attached to the saved car. */
    private void uploadImages(final String savedId, final int index) {
        if (index >= uris.length) {
            LoadingManager.getInstance().dismiss();
            ToastHelper.showLongText("提交成功");
            finish();
            return;
        }
        if (uris[index] == null) {
            uploadImages(savedId, index + 1);
            return;
        }
        ThreadUtils.openSonThread(() -> {
            File file = ImageUtils.loadPhoto(uris[index]);
            ThreadUtils.runOnMainThread(() -> {
                if (file == null) {
                    uploadImages(savedId, index + 1);
                    return;
                }
                ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.UPLOAD_CAR_IMAGE)
                        .params("tableName", "WL_CAR_INFOR")
                        .params("tableId", savedId)
                        .params("columnName", IMAGE_COLUMNS[index])
                        .params("image", file))
                        .execute(new AbstractResponseCallback(CarAuthenticationActivity.this) {
                            @Override
                            public void handleData(String data) {
                                uploadImages(savedId, index + 1);
                            }

                            @Override
                            public void onError(com.lzy.okgo.model.Response<String> response) {
                                super.onError(response);
                                LoadingManager.getInstance().dismiss();
                            }
                        });
            });
        });
    }
}
