/*
 * Lets the user rate an order with stars and text, or shows an existing rating read-only. initView
 * reads the order id and a mode flag from the launching Intent. Mode "0" leaves the form editable;
 * any other value locks the stars and text, hides the submit button and fetches the stored rating
 * through loadEvaluate. The submit click checks the stars and text, then submitEvaluate posts
 * score, content and order id and closes the screen on success. transportId is the state that both
 * network calls share.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.http.HttpRequests;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.ui.contact.ToastHelper;

import com.ralmevan.basics.entity.CommenResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.EvaluteBean;

import java.util.HashMap;

/**
 * 评价提交与查看
 */
public class EvaluateActivity extends APPBaseActivity {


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
    @BindView(R.id.evaluation_ratingbar)
    RatingBar evaluationRatingbar;
    @BindView(R.id.et_evalute)
    EditText etEvalute;
    @BindView(R.id.btn_commit_evalute)
    Button btnCommitEvalute;
    @BindView(R.id.tv_text_totalnum)
    TextView tvTextTotalnum;
    //订单id
    private String transportId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because initView uses the bound view fields.
        initView();
    }

    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, and that value goes unchanged into
        // both request maps.
        transportId = intent.getStringExtra("transport_id");

        // TextUtils.equals accepts null, so a missing "type" extra is treated as not "0" and opens
        // the read-only mode.
        if (TextUtils.equals("0", intent.getStringExtra("type"))) {
            tvTitle.setText("");
        } else {
            tvTitle.setText("");
            // An indicator RatingBar shows stars but ignores touches.
            evaluationRatingbar.setIsIndicator(true);
            etEvalute.setEnabled(false);
            btnCommitEvalute.setVisibility(View.GONE);
            loadEvaluate();
        }
        //星星格式化（主要处理点击比如是3，而有为小数3.2，格式化至四舍五入3）
        evaluationRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only user touches are rounded. The setRating call below fires this listener
                // again with fromUser false, so the check stops it from looping, and ratings
                // loaded from the server are shown unrounded.
                if (fromUser) {
                    // Adding 0.5 and truncating rounds half up: 2.5 becomes 3.0 and then 3, while
                    // 2.4 becomes 2.9 and then 2.
                    ratingBar.setRating((int) (rating + 0.5f));
                }
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.btn_commit_evalute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                //返回
                finish();
                break;
            case R.id.btn_commit_evalute:
                //提交评价
                if (evaluationRatingbar.getRating() == 0) {
                    ToastHelper.showLongText("");
                } else if (ActivityUtil.containsEmoji(etEvalute.getText().toString().trim())) {
                    ToastHelper.showLongText("请不要输入表情符号");
                } else {
                    submitEvaluate();
                }
                break;
        }
    }

    //提交评价
    private void submitEvaluate() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // The int cast truncates, but user input has already been rounded by the listener, so 4.0
        // is sent as "4".
        map.put("score", String.valueOf((int) evaluationRatingbar.getRating())); // 几颗星
        map.put("content", etEvalute.getText().toString().trim()); // 评价内容
        //订单id

        map.put("ysddid", transportId);

        // The whole map is sent as one JSON string in the form field "params". The cast assumes
        // getRefreshedRequest returns a POST request for this URL.
        PostRequest request = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.evaluateSubmitUrl).params("params", new Gson().toJson(map));
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                ToastHelper.showLongText("");
                finish();
            }
        });
    }

    //加载综合评价
    private void loadEvaluate() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("ysddid", transportId);
        // The request uses the same "params" JSON shape, here sent with an authenticated GET.
        GetRequest request = (GetRequest) HttpRequests.getAuthRequest(ApiUrls.evaluateDetailUrl).params("params", new Gson().toJson(map));
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                dismissLoading();
                // The TypeToken keeps the generic type, so Gson builds CommenResponse with an
                // EvaluteBean payload.
                CommenResponse<EvaluteBean> response = new Gson().fromJson(result, new TypeToken<CommenResponse<EvaluteBean>>() {
                }.getType());

                // The score arrives as a numeric string and is parsed to a float. Setting it from
                // code does not trigger the rounding in the listener.
                evaluationRatingbar.setRating(Float.parseFloat(response.data.obj.pjfzCys));
                // Null or empty content from the server clears the text field.
                if (TextUtils.isEmpty(response.data.obj.pjnrCys)) {
                    etEvalute.setText("");
                } else {
                    etEvalute.setText(response.data.obj.pjnrCys);
                }
            }
        });
    }

}
