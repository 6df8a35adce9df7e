/*
 * Extends a scanner activity and handles decoded text in onScanResult. Text containing CALDANIX56:
 * is parsed into a ScanQRCodeEntity and shown in a confirm dialog. On acceptance, its status picks
 * either an order lookup or the contract screen. onActivityResult and finishWithMessage decide
 * whether the scanner closes, opens the order detail, or passes a text back to its caller.
 */
package com.norrifen.caldanix.activity.zxing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.config.ApiUrls;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.toolkit.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.ralmevan.basics.entity.CommenResponse;
import com.ralmevan.basics.ui.dialog.templet.ThreeButtonDialog;
import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;
import com.ralmevan.zxingqr.activity.CaptureActivity;
import com.norrifen.caldanix.activity.driver.CarOrderDetailThreeActivity;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.bean.ResponseDispatchQrCodeClydEntity;
import com.norrifen.caldanix.bean.driver.ScanQRCodeEntity;
import com.norrifen.caldanix.bean.response.DispatchQrCodeClydEntity;

/**
 * Scanner screen for CALDANIX56 dispatch codes. A recognized code asks the user to accept the order,
 * then either opens the vehicle order detail or goes to contract signing.
 */
public class ScanQRCodeActivity extends CaptureActivity {


    /**
     * Three outcomes are possible. A network error or an unparsable reply toasts and finishes. A
     * flag other than Y, or missing data, passes the server message back through
     * finishWithMessage. Success opens the order detail with clydid and closes the scanner.
     */
    private void loadClydOrder(String id) {
        LoadingManager.getInstance().show(this, "获取信息");

        PostRequest<String> postRequest = (PostRequest<String>) HttpRequests.getRefreshedRequest(ApiUrls.CLYD_ORDER_URL).params("Id", id);
        postRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
                ToastUtil.showText("获取失败");
                finish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoadingManager.getInstance().dismiss();
                CommenResponse<DispatchQrCodeClydEntity> entity = JsonUtils.fromJson(response.body(), ResponseDispatchQrCodeClydEntity.class);
                if (entity == null) {
                    ToastUtil.showText("获取失败");
                    finish();
                    return;
                }

                if (!TextUtils.equals("Y", entity.flag) || entity.data == null) {
                    finishWithMessage(entity.msg);
                    return;
                }

                Intent intent = new Intent(ScanQRCodeActivity.this, CarOrderDetailThreeActivity.class);
                intent.putExtra("id", entity.data.clydid);
                startActivity(intent);
                finish();

            }
        });
    }

    /**
     * The dialog is created with an empty message, and its content view is then rewritten. The
     * batch number is appended in bold italic only when it is non-empty.
     */
    private void showReceiveDialog(String content) {
        ScanQRCodeEntity scanQRCodeEntity = new ScanQRCodeEntity(content);
        ThreeButtonDialog threeButtonDialog = new ThreeButtonDialog(ScanQRCodeActivity.this);
        threeButtonDialog.showTextContent("提示", "", "接单", "取消");
        String hwmc = scanQRCodeEntity.hwmc;
        TextView contentView = threeButtonDialog.getContentView();
        contentView.setText("货物名称：" + hwmc + "\n船号/批次号：");
        if (!TextUtils.isEmpty(scanQRCodeEntity.pch)) {
            SpannableString spannableString = new SpannableString(scanQRCodeEntity.pch);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, scanQRCodeEntity.pch.length(), 0);
            contentView.append(spannableString);
        }
        contentView.append("\n是否接单？");
        threeButtonDialog.setListener(new DialogItemListener() {
            @Override
            public void onDialogItem(Dialog dialog, int position) {
                if (position == 1) {
                    dialog.dismiss();

                    // For a status other than 0 or 1, accepting only closes the dialog and the
                    // scanner stays open.
                    if (scanQRCodeEntity.status == 0) {
                        loadClydOrder(scanQRCodeEntity.id);
                    } else if (scanQRCodeEntity.status == 1) {
                        ShipperPublishShowPdfActivity.startForQdHyid(ScanQRCodeActivity.this, "签署合同", scanQRCodeEntity.id, 401);
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        threeButtonDialog.setCancelable(false);
        threeButtonDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 666666 is checked before the request code, so any screen returning it with
        // data opens the order detail. The scanner is not finished in that case.
        if (resultCode == 666666 && data != null) {
            Intent intent = new Intent(ScanQRCodeActivity.this, CarOrderDetailThreeActivity.class);
            intent.putExtra("id", data.getStringExtra("clydId"));
            startActivity(intent);
        } else if (requestCode == 333) {
            if (resultCode == 333333 && data != null) {
                finishWithMessage(data.getStringExtra("showText"));
            } else {
                finish();
            }
        }
    }

    @Override
    public void onScanResult(String result) {
        // An empty result only shows a toast and keeps scanning. A match uses contains, so the
        // marker may appear anywhere in the text.
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showText("识别失败");
        } else if (result.contains("CALDANIX56:")) {
            showReceiveDialog(result);
        } else {
            ToastUtil.showText("请扫描有效码");
            finish();
        }
    }

    /**
     * An empty message finishes without setting a result. Otherwise the caller gets RESULT_OK with
     * the text under showText.
     */
    public void finishWithMessage(String messgae) {
        if (TextUtils.isEmpty(messgae)) {
            finish();
        } else {
            Intent i = new Intent();
            i.putExtra("showText", messgae);
            setResult(Activity.RESULT_OK, i);
            finish();
        }
    }
}
