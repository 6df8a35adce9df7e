/*
 * Edits either the user's name or phone number in one text field, chosen by the type extra, and
 * posts both values to the server. initView fills the field from the xm or lxdh extra. The save
 * button first checks that the field is not blank, then saveInfo sends the edited value together
 * with the unchanged other value and the stored user id. The screen closes on success.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.request.PostRequest;
import app.common.PrefKeys;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.PreferenceUtil;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;

import com.google.gson.Gson;
import com.norrifen.caldanix.R;

import java.util.HashMap;
import java.util.Map;

public class EditInfoActivity extends APPBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.im_delete_text)
    ImageView imDeleteText;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Expected to be "name" or "phone". Any other value leaves the field without hint or text, and
     * saveInfo then sends only Id.
     */
    private String type;
    /**
     * phone and name hold the values passed in; whichever one is not being edited is sent back
     * unchanged.
     */
    private String phone;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        name = intent.getStringExtra("xm");
        type = intent.getStringExtra("type");
        phone = intent.getStringExtra("lxdh");
        tvTitle.setText("修改个人信息");
        tvTitleRight.setText("保存");
        // Name mode prefills only when a name was passed, while phone mode below sets whatever
        // phone value was passed.
        if (TextUtils.equals("name", type)) {
            etNickname.setHint("请输入您的姓名");
            if (!TextUtils.isEmpty(name)) {
                etNickname.setText(name);
            }
        }
        if (TextUtils.equals("phone", type)) {
            etNickname.setHint("请输入您的手机号");
            etNickname.setText(phone);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.rl_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_title_right:
                // Whitespace-only input counts as empty, because the text is trimmed before the
                // check.
                if (TextUtils.isEmpty(etNickname.getText().toString().trim())) {
                    ToastHelper.showLongText("信息不能为空！");
                } else {
                    saveInfo();
                }
                break;
        }
    }


    private void saveInfo() {
        showLoading();
        Map<String, String> params = new HashMap<>();

        // Only the edited field comes from the text box, trimmed; the other field keeps the value
        // the caller passed in.
        if (TextUtils.equals("name", type)) {
            params.put("xm", etNickname.getText().toString().trim());
            params.put("lxdh", phone);
        }
        if (TextUtils.equals("phone", type)) {
            params.put("xm", name);
            params.put("lxdh", etNickname.getText().toString().trim());
        }
        // The user id is read from preferences with default 0 and turned into a string, so a
        // missing id is sent as "0".
        params.put("Id", PreferenceUtil
                .get(this, PrefKeys.USER_ID, 0)
                + "");
        // All fields go as one JSON string in the params parameter.
        PostRequest request=(PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.UPDATE_USER_INFO).params("params",new Gson().toJson(params));

        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String response) {
                dismissLoading();
                ToastHelper.showLongText("保存成功");
                finish();
            }

        });
    }
}
