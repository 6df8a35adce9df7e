/*
 * Filter screen for bidding history: it takes an optional search entity as "json" and an
 * "openType" from the intent. It loads the user's goods types, and when the list is non-empty it
 * shows the goods-name row and pre-fills the fields from the entity. A picker sets the goods name.
 * Confirming requires a goods name, copies the typed text into the entity and serialises it. With
 * openType 0 the JSON goes back to the caller with result code 666; otherwise a
 * GroupFragmentActivity opens with "HistoryBiddingListFragment". A touch outside the focused
 * EditText hides the keyboard.
 */
package com.norrifen.caldanix.activity.bidding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.base.core.ui.loading.LoadingManager;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.util.toolkit.ToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.Response;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.group.GroupFragmentActivity;
import com.norrifen.caldanix.bean.ResponseCompetitiveGoodsTypeByUserAccountEntity;
import com.norrifen.caldanix.bean.bidding.BiddingCompetitiveGoodsTypeByUserAccountEntity.CompetitiveGoodsTypeByUserAccount;
import com.norrifen.caldanix.bean.bidding.BiddingCompetitiveGoodsTypeByUserAccountEntity.ItemCompetitiveGoodsTypeByUserAccount;
import com.norrifen.caldanix.bean.bidding.HistoryBiddingListSearchEntity;

import java.util.List;

/**
 * 竞价-搜索页面
 */

public class BiddingListSearchActivity extends APPBaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate and only cleared in onDestroy; it collects the filter values from the picker
     * and the edit text.
     */
    private HistoryBiddingListSearchEntity searchEntity;
    /**
     * 0 when the extra is absent, which means returning a result; any other value opens the
     * history list.
     */
    private int openType;
    private TextView goodsNameView;
    private TextView goodsStatusView;
    private LinearLayout goodsNameGroup;
    /**
     * Null until the goods-type request returns a non-empty list.
     */
    private List<CompetitiveGoodsTypeByUserAccount> goodsTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_list_search);
        Intent intent = getIntent();
        openType = intent.getIntExtra("openType", 0);
        searchEntity = JsonUtils.fromJson(intent.getStringExtra("json"), HistoryBiddingListSearchEntity.class);
        if (searchEntity == null)
            searchEntity = new HistoryBiddingListSearchEntity();

        goodsNameGroup = findViewById(R.id.ll_goods_name_group);
        goodsNameView = findViewById(R.id.tv_goods_name);
        goodsStatusView = findViewById(R.id.tv_goods_status);
        initTitleBar();
        bindClickListeners();
        loadGoodsTypes();
    }

    private void initTitleBar() {
        TextView tvTitle = findViewById(R.id.tv_title);
        RelativeLayout ivTitleBack = findViewById(R.id.iv_title_back);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("筛选");
    }

    private void bindClickListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.ll_goods_name_group).setOnClickListener(this);
        findViewById(R.id.ll_goods_status_group).setOnClickListener(this);
    }

    private void loadGoodsTypes() {
        // No loading dialog is shown here, but the callbacks still call dismiss.
        HttpRequests.getAuthRequest(ApiUrls.COMPETITIVE_GOODS_TYPE_BY_USER_ACCOUNT).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String content) {
                LoadingManager.getInstance().dismiss();
                ResponseCompetitiveGoodsTypeByUserAccountEntity responseEntity = JsonUtils.fromJson(content, ResponseCompetitiveGoodsTypeByUserAccountEntity.class);
                // Only a non-empty list shows the goods-name row and pre-fills the fields;
                // otherwise both stay as the layout defines them.
                if (responseEntity != null && responseEntity.data != null && responseEntity.data.getObj() != null
                        && !responseEntity.data.getObj().isEmpty()) {
                    goodsTypes = responseEntity.data.getObj();
                    goodsNameGroup.setVisibility(View.VISIBLE);
                    fillSearchFields();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
                ToastUtil.showText("获取数据失败");
            }
        });
    }

    private void fillSearchFields() {
        if (searchEntity != null) {
            EditText edtXhqy = findViewById(R.id.edt_xhqy);
            edtXhqy.setText(searchEntity.getXhqy());
            // Puts the cursor after the pre-filled text.
            edtXhqy.setSelection(edtXhqy.getText().toString().length());
            goodsNameView.setText(searchEntity.getHwmc());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN, so a single tap is enough to close the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isTouchOutside is true only when the focused view is an EditText, so v is never null
            // when hideKeyboard is called.
            if (isTouchOutside(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is still passed on, so the tapped view handles it as usual.
        return super.dispatchTouchEvent(ev);
    }

    //触摸点是否在EditText之外
    private boolean isTouchOutside(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside. For example,
            // with left 100 and width 200, only x from 101 to 299 is inside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击点是否在EditText之内,返回false,不隐藏键盘
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //隐藏键盘
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly on screen.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_goods_name_group: {
                // Passes the list loaded by loadGoodsTypes.
                showGoodsPicker(goodsTypes);
                break;
            }
            case R.id.btn_next: {
                // The goods name is set only by the picker or by the incoming JSON, so a filter
                // without one is refused and the screen stays open.
                if (TextUtils.isEmpty(searchEntity.getHwmc())) {
                    ToastUtil.showText("货物名称不能为空");
                    break;
                }
                EditText edtXhqy = findViewById(R.id.edt_xhqy);
                // The edit text is read only at confirm time, so it is not kept in the entity
                // while the user types.
                searchEntity.setXhqy(edtXhqy.getText().toString());
                String json = JsonUtils.toJson(searchEntity);
                if (openType == 0) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("json", json);
                    // The caller must check for result code 666 rather than RESULT_OK to read the
                    // "json" extra.
                    setResult(666, returnIntent);
                    finish();
                } else {
                    Intent intent = new Intent(this, GroupFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("json", json);
                    // The JSON is nested in a "bundle" extra, and the "fragment" extra names the
                    // fragment for GroupFragmentActivity to show.
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("fragment", "HistoryBiddingListFragment");
                    startActivity(intent);
                    // Finishing keeps this filter screen off the back stack behind the history
                    // list.
                    finish();
                }
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }

    private void showGoodsPicker(List<CompetitiveGoodsTypeByUserAccount> items) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                CompetitiveGoodsTypeByUserAccount goodsType = items.get(options1);
                goodsNameView.setText(goodsType.getGoodsName());
                // The entity copy is what the confirm check reads; the view only displays it.
                searchEntity.setHwmc(goodsType.getGoodsName());
            }
        }).setTitleText("货物名称")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setNPicker(items,null,null);
        pvOptions.show();
    }


    @Override
    protected void onDestroy() {
        // Drops references to the entity, list and views once the activity is destroyed.
        super.onDestroy();
        searchEntity = null;
        if (goodsTypes != null) {
            goodsTypes.clear();
            goodsTypes = null;
        }
        goodsNameGroup = null;
        goodsNameView = null;
        goodsStatusView = null;
    }

    private void showTypePicker(List<ItemCompetitiveGoodsTypeByUserAccount> items) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ItemCompetitiveGoodsTypeByUserAccount goodsType = items.get(options1);
                goodsStatusView.setText(goodsType.getTypeName());
            }
        }).setTitleText("运输类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setNPicker(items,null,null);
        pvOptions.show();
    }

}
