/*
 * Builds a centred bid dialog for a load whose goods are split into cargo types, and uses it in
 * two modes. In entry mode, updateView fills one row per cargo detail, with an editable quantity
 * that starts at that type's delivered total. The confirm button then runs verification and
 * verificationModel, which turn the price and row quantities into a JSON list that
 * sourceOfGoodsAddBidPriceForCPXYHBJC posts before it notifies the listener. In view mode,
 * showCommitPrice fetches an existing bid; only if that bid has rows does it fill read-only
 * fields, leave a single full-width button and show the dialog itself. Dismissing nulls the fields
 * through clear.
 */
package com.norrifen.caldanix.views.dialog;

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

import com.ralmevan.basics.fastjson.JsonManager;
import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;
import com.ralmevan.basics.ui.dialog.UploadAnimDialogUtils;
import app.util.display.ScreenUtils;
import app.util.toolkit.ToastUtil;
import app.util.file.ResourceUtils;
import com.ralmevan.basics.utils.text.PointLengthFilter;
import com.lzy.okgo.request.PostRequest;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ResponseBiddingShowCommitPriceGroupEntity;
import com.norrifen.caldanix.bean.ResponseStringEntity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;
import com.norrifen.caldanix.bean.bidding.BiddingRequestPriceItemEntity;
import com.norrifen.caldanix.bean.bidding.BiddingShowCommitPriceGroupEntity;
import com.norrifen.caldanix.bean.bidding.ItemBiddingShowCommitPriceEntity;
import com.norrifen.caldanix.bean.bidding.ItemCargoDetailsEntity;
import com.norrifen.caldanix.commen.MyStringCallback;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.okhttp3.OkgoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基建竞价弹窗
 */
public class BiddingBuildingOfferDialog extends Dialog implements View.OnClickListener {
    /**
     * Load being bid on, set by updateView; verificationModel reads its cargoDetails by row index
     * and sends its id as ydid.
     */
    private BiddingGoodsEntity entity;
    private LinearLayout llModelGroup;
    private ProjectAppBaseActivity activity;
    private BiddingBuildingOfferDialogCallback clickCallback;
    /**
     * Formats quantities and prices with at most four fraction digits and no trailing zeros, so
     * 12.50 shows as 12.5 and 30.0 as 30; clear sets it to null.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    public BiddingBuildingOfferDialog(Context context) {
        this(context, 0);
    }

    public BiddingBuildingOfferDialog(Context context, int style) {
        super(context, style);
        // Resize keeps the price and quantity fields above the soft keyboard, and the keyboard
        // starts hidden when the dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // Android requires window features to be requested before setContentView, so this order
        // must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_building_offer);
        // Width and listeners are set once here; data arrives later through updateView or
        // showCommitPrice.
        setDialogWidth();
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
        // Caches the row container that setModelListView fills and verificationModel reads back.
        if (llModelGroup == null) {
            llModelGroup = findViewById(R.id.ll_model_group);
        }
    }

    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Divides before multiplying, so the remainder is dropped first: a screen 1085 px wide
        // gives 108 * 9 = 972 px.
        p.width = (metrics.widthPixels / 10) * 9;
        getWindow().setAttributes(p);
    }

    /**
     * 外部设置数据。竞价弹窗
     *
     * @param activity
     * @param entity
     */
    public void updateView(ProjectAppBaseActivity activity, BiddingGoodsEntity entity) {
        // Must run before the confirm button is used, because verificationModel dereferences
        // entity and reads the rows built here.
        this.entity = entity;
        this.activity = activity;

        EditText etMyPrice = findViewById(R.id.et_my_price);
        etMyPrice.setFilters(new InputFilter[]{new PointLengthFilter(2)});

        TextView tvPriceUnit = findViewById(R.id.tv_price_unit);
        // hzdjLxmc labels the price unit, while fhzlLxmc below labels each row's quantity unit.
        tvPriceUnit.setText(entity.hzdjLxmc);

        // Passing true leaves the row quantities editable.
        setModelListView(llModelGroup, entity.cargoDetails, entity.fhzlLxmc, true);
    }

    /**
     * Rebuilds the rows from scratch, inflating one item per cargo detail in list order; that
     * order is what lets verificationModel pair child i with detail i. When is is false, each
     * quantity becomes read-only. A null or empty list leaves the container empty.
     */
    private void setModelListView(LinearLayout llModelGroup, List<ItemCargoDetailsEntity> cargoDetailsEntities, String unit, boolean is) {
        llModelGroup.removeAllViews();
        if (cargoDetailsEntities != null && cargoDetailsEntities.size() > 0) {
            for (int i = 0; i < cargoDetailsEntities.size(); i++) {
                ItemCargoDetailsEntity itemCargoDetailsEntity = cargoDetailsEntities.get(i);
                View view = View.inflate(llModelGroup.getContext(), R.layout.item_dialog_bidding_building_offer, null);

                EditText etNum = view.findViewById(R.id.et_num);
                if (!is) {
                    etNum.setKeyListener(null);
                    etNum.setEnabled(false);
                }


                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvNumUnit = view.findViewById(R.id.tv_num_unit);

                tvTitle.setText(itemCargoDetailsEntity.goodsTypeName);
                // Prefills the quantity with the full delivered total, which is also the upper
                // bound verificationModel enforces.
                etNum.setText(decimalFormat.format(itemCargoDetailsEntity.goodsDeliverTotal));
                tvNumUnit.setText(unit);

                llModelGroup.addView(view);
            }
        }
    }

    /**
     * Does not show the dialog at once; it appears only after the server returns at least one bid
     * row, and otherwise a toast is shown and the dialog stays hidden. The load id goes out as
     * hyId inside a JSON string sent as the form field params.
     */
    public void showCommitPrice(ProjectAppBaseActivity activity, BiddingGoodsEntity entity) {
        this.activity = activity;
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, String> map = new HashMap<>();
        map.put("hyId", entity.id);
        PostRequest postRequest = (PostRequest) OkgoUtils.post(Urls.SOURCEOFGOODS_SHOWJJINFO)
                .params("params", JsonManager.createJsonString(map), new boolean[0]);
        postRequest.execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String result) {
                // Progress is removed before parsing, so it is taken down on both the success and
                // the failure branch below.
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                ResponseBiddingShowCommitPriceGroupEntity responseEntity = (ResponseBiddingShowCommitPriceGroupEntity) JsonManager.getJsonBean(result, ResponseBiddingShowCommitPriceGroupEntity.class);

                if (responseEntity != null && responseEntity.data != null && responseEntity.data.objList != null && responseEntity.data.objList.size() > 0) {
                    setSubmitData(responseEntity, entity);
                    // Back-press cancelling is now off and outside touches were turned off in
                    // initView, so the remaining left button is the way to close this view.
                    setCancelable(false);
                    show();
                } else {
                    ToastUtil.showText("查询失败");
                }
            }
        });
    }


    /**
     * Converts each non-null bid row into a cargo detail that carries only a name and a quantity,
     * so the read-only rows can reuse setModelListView.
     */
    private void setSubmitData(ResponseBiddingShowCommitPriceGroupEntity responseEntity, BiddingGoodsEntity entity) {
        //承运量信息
        List<ItemBiddingShowCommitPriceEntity> biddingShowCommitPriceEntity = responseEntity.data.objList;

        List<ItemCargoDetailsEntity> cargoDetails = new ArrayList<>();
        for (ItemBiddingShowCommitPriceEntity itemBiddingShowCommitPriceEntity : biddingShowCommitPriceEntity) {
            if (itemBiddingShowCommitPriceEntity != null) {
                ItemCargoDetailsEntity cargoDetail = new ItemCargoDetailsEntity();

                cargoDetail.setGoodsTypeName(itemBiddingShowCommitPriceEntity.getCargoTypeName());
                cargoDetail.setGoodsDeliverTotal(itemBiddingShowCommitPriceEntity.getGrossNum());
                cargoDetails.add(cargoDetail);
            }
        }

        EditText etMyPrice = findViewById(R.id.et_my_price);
        etMyPrice.setKeyListener(null);
        etMyPrice.setEnabled(false);
        // Takes the price from the first row only; submissions from verificationModel put the same
        // price on every row.
        etMyPrice.setText(decimalFormat.format(biddingShowCommitPriceEntity.get(0).jj));

        setModelListView(llModelGroup, cargoDetails, entity.fhzlLxmc, false);

        // Hides the confirm button so no submission can start from this mode; the left button is
        // the cancel button and still dismisses.
        TextView rightBtn = getRightBtn();
        View viewBottomLine = findViewById(R.id.view_bottom_line);
        rightBtn.setVisibility(View.GONE);
        viewBottomLine.setVisibility(View.GONE);

        TextView leftBtn = getLeftBtn();
        // Stretches the left button across the space left by the hidden button and divider.
        ViewGroup.LayoutParams layoutParams = leftBtn.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        leftBtn.setLayoutParams(layoutParams);
        leftBtn.setText("确定");
    }

    /**
     * 监听Dialog上按钮的点击
     *
     * @param callback
     * @return
     */
    public BiddingBuildingOfferDialog setListener(BiddingBuildingOfferDialogCallback callback) {
        clickCallback = callback;
        return this;
    }

    /**
     * 获取Dialog上的标题控件
     *
     * @return
     */
    public TextView getTitleView() {
        // Returns null if the found view is not a TextView, because the cast failure is caught.
        try {
            return (TextView) findViewById(R.id.dialog_hint_two_btn_templet_title);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取Dialog上的左边按钮
     *
     * @return
     */
    public TextView getLeftBtn() {
        try {
            return (TextView) findViewById(R.id.dialog_hint_two_btn_templet_cancel);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取Dialog上的右边按钮
     *
     * @return
     */
    public TextView getRightBtn() {
        try {
            return (TextView) findViewById(R.id.dialog_hint_two_btn_templet_confirm);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 设Dialog的标题不显示
     */
    public void setTitleVisibilityGone() {
        getTitleView().setVisibility(View.GONE);
    }

    /**
     * 设置标题
     *
     * @param text 要设置的标题
     * @return
     */
    public BiddingBuildingOfferDialog setTitleText(String text) {
        // The setters return this so calls can be chained, and each does nothing when its view is
        // missing.
        TextView view = getTitleView();
        if (view != null) {
            view.setText(text);
        }

        return this;
    }

    /**
     * 设置标题
     *
     * @param rid 字符串资源ID
     * @return
     */
    public BiddingBuildingOfferDialog setTitleTextRes(int rid) {
        TextView view = getTitleView();
        if (view != null) {
            view.setText(rid);
        }

        return this;
    }

    /**
     * 设置Dialog上的左边按钮文字
     *
     * @param text 要设置的文字
     * @return
     */
    public BiddingBuildingOfferDialog setLeftBtnText(String text) {
        TextView btn = getLeftBtn();
        if (btn != null) {
            btn.setText(text);
        }

        return this;
    }

    /**
     * 设置Dialog上的左边按钮文字
     *
     * @param rid 字符串资源ID
     * @return
     */
    public BiddingBuildingOfferDialog setLeftBtnTextRes(int rid) {
        TextView btn = getLeftBtn();
        if (btn != null) {
            btn.setText(rid);
        }

        return this;
    }

    /**
     * 设置Dialog上的右边按钮文字
     *
     * @param text 要设置的文字
     * @return
     */
    public BiddingBuildingOfferDialog setRightBtnText(String text) {
        TextView btn = getRightBtn();
        if (btn != null) {
            btn.setText(text);
        }

        return this;
    }

    /**
     * 设置Dialog上的右边按钮文字
     *
     * @param rid 字符串资源ID
     * @return
     */
    public BiddingBuildingOfferDialog setRightBtnTextRes(int rid) {
        TextView btn = getRightBtn();
        if (btn != null) {
            btn.setText(rid);
        }

        return this;
    }

    /**
     * 设置Dialog上的按钮文字
     *
     * @param left  左边按钮文字
     * @param right 右边按钮文字
     * @return
     */
    public BiddingBuildingOfferDialog setBtnText(String left, String right) {
        // Goes through the single-button setters, so a missing button is skipped without affecting
        // the other one.
        setLeftBtnText(left);
        setRightBtnText(right);

        return this;
    }

    /**
     * 设置Dialog上的按钮文字
     *
     * @param leftRid  左边按钮字符串资源ID
     * @param rightRid 右边按钮字符串资源ID
     * @return
     */
    public BiddingBuildingOfferDialog setBtnText(int leftRid, int rightRid) {
        setLeftBtnTextRes(leftRid);
        setRightBtnTextRes(rightRid);

        return this;
    }

    @Override
    public void onClick(View v) {
        // Confirm submits only when validation produced a non-empty JSON string; each failing path
        // has already shown its own toast.
        switch (v.getId()) {
            case R.id.dialog_hint_two_btn_templet_confirm:

                String submit = verification();
                if (!TextUtils.isEmpty(submit)) {
                    sourceOfGoodsAddBidPriceForCPXYHBJC(submit);
                }

                break;
            case R.id.dialog_hint_two_btn_templet_cancel:
                // Cancel dismisses, which through the override below also clears the fields.
                dismiss();
                break;
        }
    }

    /**
     * Returns the JSON payload or an empty string. If the price fails to parse, money stays at 0,
     * so the non-positive branch then also runs and returns empty.
     */
    private String verification() {
        EditText etMyPrice = findViewById(R.id.et_my_price);
        if (etMyPrice != null) {
            String string = etMyPrice.getText().toString();
            if (TextUtils.isEmpty(string)) {
                ToastUtil.showText("请输入承运价格");
            } else {
                double money = 0d;
                try {
                    money = Double.valueOf(string);
                } catch (Exception e) {
                    ToastUtil.showText("价格输入有误");
                }
                if (money <= 0d) {
                    ToastUtil.showText("价格不能为空");
                } else {
                    return verificationModel(money);
                }
            }
        }
        return "";
    }

    /**
     * Walks the rows in order, pairs child i with entity.cargoDetails entry i, and builds one
     * request item per row with the shared price and load id. A blank quantity counts as 0, while
     * a negative, unparsable or over-limit quantity aborts the whole submission. For example,
     * totals of 30 and 20 with inputs 10 and blank give items with grossNum 10 and 0 and a
     * totalNum of 10, so the list is serialized; inputs 35 and 5 stop at the first row with a
     * toast.
     */
    private String verificationModel(double money) {
        List<BiddingRequestPriceItemEntity> submitList = new ArrayList<>();

        List<ItemCargoDetailsEntity> cargoDetails = entity.cargoDetails;
        if (llModelGroup != null && llModelGroup.getChildCount() > 0) {
            double totalNum = 0;
            for (int i = 0; i < llModelGroup.getChildCount(); i++) {
                View childAt = llModelGroup.getChildAt(i);
                BiddingRequestPriceItemEntity submit = new BiddingRequestPriceItemEntity();

                ItemCargoDetailsEntity itemCargoDetailsEntity = cargoDetails.get(i);

                EditText etNum = childAt.findViewById(R.id.et_num);
                String string = etNum.getText().toString();

                if (!TextUtils.isEmpty(string)) {
                    double numDouble = 0d;
                    try {
                        numDouble = Double.valueOf(string);
                        if (numDouble >= 0) {
                            if (numDouble > itemCargoDetailsEntity.goodsDeliverTotal) {
                                submitList.clear();
                                ToastUtil.showText(itemCargoDetailsEntity.goodsTypeName + "输入的数量不得大于" + decimalFormat.format(itemCargoDetailsEntity.goodsDeliverTotal) + entity.fhzlLxmc);
                                return "";
                            } else {
                                // Only accepted quantities reach the running total that is checked
                                // after the loop.
                                totalNum += numDouble;
                                submit.grossNum = numDouble;
                                submit.cargoTypeName = itemCargoDetailsEntity.goodsTypeName;
                                submit.cargoTypeId = itemCargoDetailsEntity.id;
                                submit.jj = money;
                                submit.ydid = entity.id;
                                submitList.add(submit);
                            }
                        } else {
                            submitList.clear();
                            ToastUtil.showText(itemCargoDetailsEntity.goodsTypeName + "输入的数量不得小于0");
                            return "";
                        }

                    } catch (Exception e) {
                        submitList.clear();
                        ToastUtil.showText(itemCargoDetailsEntity.goodsTypeName + "输入的数量有误");
                        return "";
                    }
                } else {
                    submit.grossNum = 0;
                    submit.cargoTypeName = itemCargoDetailsEntity.goodsTypeName;
                    submit.cargoTypeId = itemCargoDetailsEntity.id;
                    submit.jj = money;
                    submit.ydid = entity.id;
                    submitList.add(submit);
                }
            }
            // Rows that are all blank or all zero are rejected, so at least one cargo type must
            // carry a positive amount.
            if (totalNum <= 0) {
                submitList.clear();
                ToastUtil.showText("请输入承运量");
                return "";
            } else {
                return JsonManager.createJsonString(submitList);
            }
        } else {
            // No rows means updateView had no cargo details to show, so the dialog closes instead
            // of submitting.
            ToastUtil.showText("页面数据有误，请重新报价");
            dismiss();
        }

        return "";
    }

    //基建竞价
    public void sourceOfGoodsAddBidPriceForCPXYHBJC(String submit) {
        // The JSON list from verificationModel is nested as a string value under params inside
        // another JSON object, and that object is itself sent as the form field params.
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, String> map = new HashMap<>();
        map.put("params", submit);
        PostRequest postRequest = (PostRequest) OkgoUtils.post(Urls.SOURCEOFGOODS_ADDBIDPRICEFORCPXYHBJC).params("params",
                JsonManager.createJsonString(map), new boolean[0]);
        postRequest.execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String result) {
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                ResponseStringEntity getRequestResult = (ResponseStringEntity) JsonManager.getJsonBean(result, ResponseStringEntity.class);

                if (getRequestResult != null && getRequestResult.data != null) {
                    // The listener is called only when the result is true, so from here its
                    // boolean is always true. A false result shows the server message, and a null
                    // response or null data does nothing beyond removing the progress dialog. The
                    // dialog is not dismissed here; the listener receives it and decides.
                    if (getRequestResult.data.getResult()) {
                        if (clickCallback != null) {
                            clickCallback.callback(BiddingBuildingOfferDialog.this, true);
                        }
                    } else {
                        ToastUtil.showText(getRequestResult.msg);
                    }
                }

            }
        });
    }

    @Override
    public void dismiss() {
        // Clearing runs after super.dismiss and releases the activity, listener, row container and
        // formatter references, so this instance is not set up for another updateView.
        super.dismiss();
        clear();
    }

    public void clear() {
        this.entity = null;
        this.activity = null;
        this.llModelGroup = null;
        this.clickCallback = null;
        this.decimalFormat = null;
    }

    /**
     * 对话框监听
     */
    public interface BiddingBuildingOfferDialogCallback {
        /**
         * 报价提交成功后的回调。
         *
         * @param dialog  Dialog对象
         * @param result  提交是否成功
         */
        void callback(Dialog dialog, boolean result);
    }
}
