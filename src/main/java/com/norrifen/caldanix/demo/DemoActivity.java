/*
 * Shows an image detail screen: after binding views it sets the title and back button, then posts
 * a preview request and hands the image strings from the JSON reply to a PdfImageRecyclerView. The
 * request carries the Id both as a query parameter and inside a JSON string sent under the form
 * key "params". A loading indicator is shown before the request and dismissed when the data
 * arrives.
 */
package com.norrifen.caldanix.demo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.core.json.JsonUtils;
import com.lzy.okgo.request.PostRequest;

import app.common.AbstractResponseCallback;
import app.http.HttpRequests;

import com.caldanix.businessassemblylib.pdf.view.PdfImageRecyclerView;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.commen.Urls;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 公用页面_显示图片
 */

public class DemoActivity extends APPBaseActivity {
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;//返回键
    @BindView(R.id.iv_image)
    PdfImageRecyclerView iv_image;//电子合同影像
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题

    /**
     * base64字符串转Bitmap
     */
    public static Bitmap decodeBitmap(String base64String) {
        //生成bitmap
        byte[] byteArray = Base64.decode(base64String, Base64.DEFAULT);
        // Decodes standard Base64 text into bytes, then into a Bitmap; BitmapFactory returns null
        // when the bytes are not a decodable image, and Base64.decode throws
        // IllegalArgumentException on malformed input.
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        return bitmap;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initialized = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aimge);
        // Binding must follow setContentView and come before initData, which dereferences the
        // bound tvTitle and ivTitleBack.
        ButterKnife.bind(this);
        initData();
        loadPreview();
    }

    private void loadPreview() {
        showLoading();
        String url = Urls.SIGNATURES_PREVIEW + "?Id=15137";
        Map<String, String> params = new HashMap<>();
        params.put("Id", "15137");

        ((PostRequest) HttpRequests.getRefreshedRequest(url)
                .params("params", JsonUtils.toJson(params))).execute(new AbstractResponseCallback(this)  {
            @Override
            public void handleData(String data) {
                DemoActivity.this.dismissLoading();
                // The reply's data field is parsed as ImageData, and its images list is passed on
                // together with the argument 1.
                ImageResponse fileOrderResponse = JsonUtils.fromJson(data, ImageResponse.class);
                iv_image.setImages(fileOrderResponse.data.images, 1);
            }

        });
    }

    public void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        //文件
        File file=(File) intent.getSerializableExtra("file");
        tvTitle.setText("图片详情");
        //可见
        ivTitleBack.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

}
