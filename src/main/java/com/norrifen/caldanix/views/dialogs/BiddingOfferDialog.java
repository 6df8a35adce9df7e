/*
 * Shows a bid dialog for one bidding goods entry, in one of two modes. In offer mode, bindGoods
 * stores the goods and activity and renders one editable quantity row per cargo detail. A confirm
 * tap then runs getValidPrice, which checks the unit price and hands it to buildRequestJson; that
 * method pairs each row with the cargo detail at the same index, and the resulting JSON goes to
 * submitPrice. In view mode, queryAndShow fetches the committed prices, and bindPriceData turns
 * them into read-only rows with a single close button. The goods, activity, row container and
 * callback are shared fields that dismiss clears.
 */
package com.norrifen.caldanix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ResponseBiddingShowCommitPriceGroupEntity;
import com.norrifen.caldanix.bean.ResponseStringEntity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;
import com.norrifen.caldanix.bean.bidding.BiddingRequestPriceItemEntity;
import com.norrifen.caldanix.bean.bidding.BiddingShowCommitPriceGroupEntity;
import com.norrifen.caldanix.bean.bidding.ItemBiddingShowCommitPriceEntity;
import com.norrifen.caldanix.bean.bidding.ItemCargoDetailsEntity;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.util.toolkit.ToastUtil;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.display.ScreenUtils;
import app.util.file.ResourceUtils;
import app.util.input.DecimalInputFilter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiddingOfferDialog extends Dialog implements View.OnClickListener {
    /**
     * Formats quantities and prices with up to four fraction digits and no trailing zeros, e.g.
     * 12.50 shows as "12.5" and 1.23456 as "1.2346".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");
    /**
     * Set by bindGoods and read by buildRequestJson for the cargo limits, unit name and waybill
     * id; queryAndShow passes goods along without storing it here.
     */
    private BiddingGoodsEntity goods;
    private ProjectAppBaseActivity activity;
    /**
     * Container of the per-cargo rows; buildRequestJson reads its children by index, so row order
     * must match goods.cargoDetails.
     */
    private LinearLayout modelGroup;
    private ResultCallback resultCallback;

    public BiddingOfferDialog(Context context) {
        this(context, 0);
    }

    public BiddingOfferDialog(Context context, int themeResId) {
        super(context, themeResId);
        // ADJUST_RESIZE shrinks the window above the soft keyboard so the rows stay reachable;
        // STATE_HIDDEN keeps the keyboard closed when the dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // The title feature has to be requested before setContentView, which Android otherwise
        // rejects.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_building_offer);
        setDialogWidth();
        bindViews();
    }

    private void bindViews() {
        // Taps outside do not close the dialog; only the buttons or the back key do, and view mode
        // disables back too.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
        if (modelGroup == null) {
            modelGroup = findViewById(R.id.ll_model_group);
        }
    }

    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Integer division runs first, so a 1080-pixel screen gives 108 * 9 = 972 pixels, and 1085
        // gives the same 972.
        layoutParams.width = dm.widthPixels / 10 * 9;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Clears the container and rebuilds one inflated row per cargo item, showing its type name,
     * formatted total and the shared unit. With enumbleEdit false, the key listener is removed and
     * the field disabled, so the quantity is display-only. A null or empty list leaves the
     * container empty.
     */
    private void renderCargoRows(LinearLayout modelgroup, List<ItemCargoDetailsEntity> cargoDetails, String carUnit, boolean enumbleEdit) {
        //====================加载货物数据
        modelgroup.removeAllViews();
        if (cargoDetails != null && cargoDetails.size() > 0) {
            for (int i = 0; i < cargoDetails.size(); i++) {
                ItemCargoDetailsEntity item = cargoDetails.get(i);
                View itemView = View.inflate(modelgroup.getContext(), R.layout.item_dialog_bidding_building_offer, null);
                EditText etNum = itemView.findViewById(R.id.et_num);
                if (!enumbleEdit) {
                    etNum.setKeyListener(null);
                    etNum.setEnabled(false);
                }
                TextView tv_title = itemView.findViewById(R.id.tv_title);
                TextView tv_num_unit = itemView.findViewById(R.id.tv_num_unit);
                tv_title.setText(item.goodsTypeName);
                // In offer mode the field starts at the full deliverable total, which
                // buildRequestJson later uses as the upper bound.
                etNum.setText(decimalFormat.format(item.goodsDeliverTotal));
                tv_num_unit.setText(carUnit);
                modelgroup.addView(itemView);
            }
        }
    }

    /**
     * 绑定已有的价格
     */
    private void bindPriceData(ResponseBiddingShowCommitPriceGroupEntity response, BiddingGoodsEntity goods) {
        BiddingShowCommitPriceGroupEntity group = response.data;
        List<ItemBiddingShowCommitPriceEntity> shuju = group.objList;
        //===========================将结果转换显示=========================
        List<ItemCargoDetailsEntity> list = new ArrayList<>();
        ItemCargoDetailsEntity item;
        // Null entries are skipped, so there can be fewer rows than objList entries.
        for (ItemBiddingShowCommitPriceEntity priceEntity : shuju) {
            if (priceEntity != null) {
                item = new ItemCargoDetailsEntity();
                item.setGoodsTypeName(priceEntity.getCargoTypeName());
                item.setGoodsDeliverTotal(priceEntity.getGrossNum());
                list.add(item);
            }
        }
        //=========================显示单价！！============================
        EditText et_my_price = findViewById(R.id.et_my_price);
        et_my_price.setKeyListener(null);
        et_my_price.setEnabled(false);
        // The price comes from the first entry only; buildRequestJson gives every submitted item
        // the same jj, so one value stands for all rows. queryAndShow calls this only when objList
        // is non-empty.
        et_my_price.setText(decimalFormat.format(shuju.get(0).jj));
        //===============显示底部
        renderCargoRows(modelGroup, list, goods.fhzlLxmc, false);
        //=====================隐藏确认按钮,取消变成一个确定
        TextView btnConfirm = getConfirmButton();
        View viewLine = findViewById(R.id.view_bottom_line);
        // View mode is read-only: confirm and its divider are hidden, and cancel is widened to
        // fill the bar and relabelled, so its tap just dismisses.
        btnConfirm.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        TextView btnCancel = getCancelButton();
        ViewGroup.LayoutParams layoutParams = btnCancel.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        btnCancel.setLayoutParams(layoutParams);
        btnCancel.setText("确定");
    }

    /**
     * Returns the request JSON, or an empty string after a toast when the price field is missing,
     * empty, unparsable or not above zero; onClick reads the empty string as "do not submit".
     */
    private String getValidPrice() {
        EditText et_my_price = findViewById(R.id.et_my_price);
        if (et_my_price != null) {
            String price = et_my_price.getText().toString();
            double dPrice = 0;
            boolean ok = true;
            if (TextUtils.isEmpty(price)) {
                ok = false;
                ToastUtil.showText("请输入承运价格");
            } else {
                try {
                    dPrice = Double.valueOf(price);
                } catch (Exception e) {
                    dPrice = 0;
                    ok = false;
                    ToastUtil.showText("价格输入有误");
                }
                if (dPrice <= 0) {
                    ok = false;
                    ToastUtil.showText("价格不能为空");
                }
            }
            if (ok) {
                return buildRequestJson(dPrice);
            }
        }
        return "";
    }

    /**
     * 解析各种货物数量
     */
    private String buildRequestJson(double price) {
        double totalNum = 0;
        double thisNum;
        String cgjson = "";
        List<ItemCargoDetailsEntity> cargoDetails = goods.cargoDetails;
        //条目已经生成
        List<BiddingRequestPriceItemEntity> list = new ArrayList<>();
        if (modelGroup != null && modelGroup.getChildCount() > 0) {
            for (int i = 0; i < modelGroup.getChildCount(); i++) {
                View itemView = modelGroup.getChildAt(i);
                BiddingRequestPriceItemEntity itemEntity = new BiddingRequestPriceItemEntity();
                ItemCargoDetailsEntity item = cargoDetails.get(i);
                EditText etNum = itemView.findViewById(R.id.et_num);
                String strNum = etNum.getText().toString();
                if (!TextUtils.isEmpty(strNum)) {
                    try {
                        thisNum = Double.valueOf(strNum);
                        if (thisNum >= 0) {
                            // Exceeding the deliverable total rejects the whole offer, not just
                            // this row.
                            if (thisNum > item.goodsDeliverTotal) {
                                list.clear();
                                cgjson = "";
                                ToastUtil.showText(item.goodsTypeName + "输入的数量不得大于" + decimalFormat.format(item.goodsDeliverTotal) + goods.fhzlLxmc);
                                break;
                            }
                            totalNum += thisNum;
                            itemEntity.grossNum = thisNum;
                            itemEntity.cargoTypeName = item.goodsTypeName;
                            itemEntity.cargoTypeId = item.id;
                            itemEntity.jj = price;
                            itemEntity.ydid = goods.id;
                            list.add(itemEntity);

                        } else {
                            list.clear();
                            cgjson = "";
                            ToastUtil.showText(item.goodsTypeName + "输入的数量不得小于0");
                            break;
                        }
                    } catch (Exception e) {
                        list.clear();
                        cgjson = "";
                        ToastUtil.showText(item.goodsTypeName + "输入的数量有误");
                        break;
                    }
                } else {
                    // Blank rows are still sent with quantity 0, so the list keeps one item per
                    // cargo type.
                    itemEntity.grossNum = 0;
                    itemEntity.cargoTypeName = item.goodsTypeName;
                    itemEntity.cargoTypeId = item.id;
                    itemEntity.jj = price;
                    itemEntity.ydid = goods.id;
                    list.add(itemEntity);
                }
            }
            // Also reached after a break; there the cleared list keeps cgjson empty whatever
            // totalNum holds.
            if (totalNum <= 0) {
                list.clear();
                cgjson = "";
                ToastUtil.showText("请输入承运量");
            } else if (!list.isEmpty()) {
                cgjson = JsonUtils.toJson(list);
            }
        } else {
            // With no rendered rows (bindGoods never ran, or cargoDetails was empty) there is
            // nothing to price, so the dialog closes.
            ToastUtil.showText("页面数据有误，请重新报价");
            dismiss();
        }
        return cgjson;
    }


    /**
     * Called from dismiss once the window is gone; every field nulled here, including
     * decimalFormat, is read by the binding, validation and submit paths.
     */
    public void releaseReferences() {
        goods = null;
        activity = null;
        modelGroup = null;
        resultCallback = null;
        decimalFormat = null;
    }


    //按钮选择
    public TextView getCancelButton() {
        // A view of another type makes the cast throw; the catch turns that into null, which the
        // setters check for.
        try {
            return (TextView) findViewById(R.id.dialog_hint_two_btn_templet_cancel);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        releaseReferences();
    }

    public TextView getConfirmButton() {
        try {
            return (TextView) findViewById(R.id.dialog_hint_two_btn_templet_confirm);
        } catch (Exception e) {
            return null;
        }
    }

    public TextView getTitleView() {
        try {
            return (TextView) findViewById(R.id.dialog_hint_two_btn_templet_title);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Left text goes to cancel and right text to confirm; returns this for chaining, like the
     * other setters.
     */
    public BiddingOfferDialog setButtonResIds(int leftBtnTextRes, int reghtBtnTextRes) {
        this.setCancelTextRes(leftBtnTextRes);
        this.setConfirmTextRes(reghtBtnTextRes);
        return this;
    }

    public BiddingOfferDialog setButtonTexts(String leftBtnText, String reghtBtnText) {
        this.setCancelText(leftBtnText);
        this.setConfirmText(reghtBtnText);
        return this;
    }

    public BiddingOfferDialog setCancelText(String str) {
        TextView cancelBtn = this.getCancelButton();
        if (cancelBtn != null) {
            cancelBtn.setText(str);
        }
        return this;
    }

    public BiddingOfferDialog setCancelTextRes(int strRes) {
        TextView cancelBtn = this.getCancelButton();
        if (cancelBtn != null) {
            cancelBtn.setText(strRes);
        }
        return this;
    }

    public BiddingOfferDialog setClickCallback(ResultCallback callback) {
        this.resultCallback = callback;
        return this;
    }

    public BiddingOfferDialog setConfirmText(String str) {
        TextView cancelBtn = this.getConfirmButton();
        if (cancelBtn != null) {
            cancelBtn.setText(str);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Confirm submits only when validation produced JSON; each failure has already shown its
        // own toast.
        int id = v.getId();
        if (id == R.id.dialog_hint_two_btn_templet_confirm) {
            String json = getValidPrice();
            if (!TextUtils.isEmpty(json)) {
                submitPrice(json);
            }
        } else if (id == R.id.dialog_hint_two_btn_templet_cancel) {
            dismiss();
        }
    }

    public BiddingOfferDialog setConfirmTextRes(int strRes) {
        TextView cancelBtn = this.getConfirmButton();
        if (cancelBtn != null) {
            cancelBtn.setText(strRes);
        }
        return this;
    }

    public BiddingOfferDialog setTitleText(String str) {
        TextView titleView = this.getTitleView();
        if (titleView != null) {
            titleView.setText(str);
        }
        return this;
    }

    public BiddingOfferDialog setTitleTextRes(int textRes) {
        TextView titleView = this.getTitleView();
        if (titleView != null) {
            titleView.setText(textRes);
        }
        return this;
    }


    public void hideTitle() {
        this.getTitleView().setVisibility(View.GONE);
    }

    /**
     * Loads the prices already committed for goods.id, sent as hyId. Only if at least one entry
     * comes back are they bound read-only and the dialog shown; otherwise a toast reports the
     * failure and the dialog stays hidden.
     */
    public void queryAndShow(final ProjectAppBaseActivity activity, final BiddingGoodsEntity goods) {
        this.activity = activity;
        LoadingManager.getInstance().show(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, String> map = new HashMap<>();
        map.put("hyId", goods.id);
        HttpRequests.getRefreshedRequest(ApiUrls.SHOW_COMMIT_PRICE).params("params", JsonUtils.toJson(map)).execute(new AbstractResponseCallback(activity) {
            @Override
            public void handleData(String response) {
                // The loading indicator is removed before parsing, so it goes away on both
                // outcomes.
                LoadingManager.getInstance().dismiss();
                ResponseBiddingShowCommitPriceGroupEntity jsonBean = JsonUtils.fromJson(response, ResponseBiddingShowCommitPriceGroupEntity.class);
                if (jsonBean != null && jsonBean.data != null && jsonBean.data.objList != null && jsonBean.data.objList.size() > 0) {
                    bindPriceData(jsonBean, goods);
                    // The back key cannot close the view; only the relabelled cancel button does.
                    setCancelable(false);
                    BiddingOfferDialog.this.show();
                } else {
                    ToastUtil.showText("查询失败");
                }
            }
        });
    }

    /**
     * Needs activity from bindGoods or queryAndShow. The row JSON is wrapped twice: it is put
     * under "params" in a map, and that map is serialized and sent as the "params" field, so the
     * server gets {"params":"[...]"} with the list as a string. On success the callback receives
     * (this, true) and the dialog stays open. A false result shows the server message; a null body
     * or data gives no feedback.
     */
    public void submitPrice(String json) {
        LoadingManager.getInstance().show(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, String> map = new HashMap<>();
        map.put("params", json);
        HttpRequests.getRefreshedRequest(ApiUrls.COMMIT_PRICE).params("params", JsonUtils.toJson(map)).execute(new AbstractResponseCallback(activity) {
            @Override
            public void handleData(String response) {
                LoadingManager.getInstance().dismiss();
                ResponseStringEntity jsonBean = JsonUtils.fromJson(response, ResponseStringEntity.class);
                if (jsonBean != null) {
                    if (jsonBean.data != null) {
                        if (jsonBean.data.getResult()) {
                            if (resultCallback != null) {
                                resultCallback.onResult(BiddingOfferDialog.this, true);
                            }
                        } else {
                            ToastUtil.showText(jsonBean.msg);
                        }
                    }
                }
            }
        });
    }

    public void bindGoods(final ProjectAppBaseActivity activity, BiddingGoodsEntity goods) {
        this.goods = goods;
        this.activity = activity;
        EditText carUnitPrice = findViewById(R.id.et_my_price);
        InputFilter[] inputFilters = {new DecimalInputFilter(2)};
        carUnitPrice.setFilters(inputFilters);
        // 承运单位
        TextView carUnit = findViewById(R.id.tv_price_unit);
        carUnit.setText(goods.hzdjLxmc);
        // Editable rows, one per cargo detail, labelled with the freight unit; buildRequestJson
        // later matches them by index.
        renderCargoRows(modelGroup, goods.cargoDetails, goods.fhzlLxmc, true);
    }

    public interface ResultCallback {
        void onResult(Dialog dialog, boolean success);
    }
}
