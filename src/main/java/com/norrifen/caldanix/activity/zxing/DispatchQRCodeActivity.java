/*
 * Shows the dispatch QR code for one order and lets the user save it as an image. onCreate reads
 * the order id and dispatch type from the intent, sets up the screen, then posts a request; a
 * successful reply fills the text rows, sets fileName, and draws a QR code with a logo into the
 * image view. Saving first checks storage permissions, asking through a dialog and request code
 * 700, whose result retries the save. It then captures the cl_group layout on the UI thread,
 * writes the file on a worker thread, and registers it with the gallery back on the UI thread.
 */
package com.norrifen.caldanix.activity.zxing;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.EnvironmentCompat;

import app.config.ApiUrls;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.base.core.util.date.DateFormatter;
import app.permission.PermissionHelper;
import app.permission.PermissionNames;
import app.util.file.ResourceUtils;
import app.util.thread.ThreadUtils;
import app.util.toolkit.ToastUtil;
import app.qrcode.codec.QrImageFactory;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.ralmevan.basics.entity.CommenResponse;
import com.ralmevan.basics.ui.dialog.templet.ThreeButtonDialog;
import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;
import com.google.gson.Gson;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ResponseDispatchQrCodeEntity;
import com.norrifen.caldanix.bean.response.DispatchQrCodeEntity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispatchQRCodeActivity extends APPBaseActivity {

    /**
     * Created lazily on the first save attempt. onRequestPermissionsResult ignores code 700 while
     * it is still null.
     */
    private PermissionHelper permissionHelper;

    /**
     * Stays unset until a reply carries a non-null other block. Until then, tapping the save
     * button does nothing.
     */
    private String fileName;

    /**
     * Sent to the server as dataId.
     */
    private String orderId;

    /**
     * 0 requests type Y and shows the carrier rows; any other value requests type H and hides
     * them. A missing extra counts as 0.
     */
    private int dispatchType;

    /**
     * Scales uniformly so the logo's width becomes a quarter of the space_256 size in pixels, and
     * the height keeps the aspect ratio. For example, a 512 px code and a 256 px wide icon give
     * 512 / 4 / 256 = 0.5, so the logo is 128 px wide. The source bitmap is recycled, so the
     * caller must not use it afterwards.
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float dimen = ResourceUtils.toPixelSize(ResourceUtils.getDimension(R.dimen.space_256));
        float scaleWidth = dimen / 4 / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);//长和宽放大缩小的比例
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        bitmap.recycle();
        return bitmap1;
    }

    private void setupSignInButton() {
        View signInView = findViewById(R.id.tv_sign_in);
        signInView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageWithPermission();
            }
        });
    }

    /**
     * Does nothing when other is null, which also leaves fileName unset. An empty batch number
     * prints as blank.
     */
    private void bindOrderDetails(DispatchQrCodeEntity data) {
        DispatchQrCodeEntity.DispatchQrCodeOther other = data.other;
        if (other != null) {
            // The current formatted time becomes the saved image's base name, so each successful
            // load gives a new name.
            fileName = DateFormatter.formatNow();
            findTextView(R.id.tv_hwmc).setText("货物名称：" + other.hwmc);
            findTextView(R.id.tv_pch).setText("批次号：" + (TextUtils.isEmpty(other.pch) ? "" : other.pch));
            findTextView(R.id.tv_zhdz).setText("装货地址：" + other.zhdz);
            findTextView(R.id.tv_xhdz).setText("卸货地址：" + other.shdz);
            // Carrier rows are only filled for type 0; for other types updateCompanyVisibility has
            // already hidden them.
            if (dispatchType == 0) {
                findTextView(R.id.tv_gsmc).setText("承运商公司名称：" + other.gsmc);
                findTextView(R.id.tv_frxm).setText("承运商姓名：" + other.frxm);
                findTextView(R.id.tv_lxdh).setText("电话号码：" + other.lxfs);
            }
        }
    }

    /**
     * Runs in onCreate before the request, so the hidden rows never appear for non-zero types.
     */
    private void updateCompanyVisibility() {
        if (dispatchType != 0) {
            findTextView(R.id.tv_gsmc).setVisibility(View.GONE);
            findTextView(R.id.tv_frxm).setVisibility(View.GONE);
            findTextView(R.id.tv_lxdh).setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        TextView toolbarTitleTextView = findViewById(R.id.toolbar_centre_title_right_button_title);
        toolbarTitleTextView.setText("二维码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * From Android Q on, the file is copied into MediaStore with insertImage, and false is
     * returned if the file is missing or the insert throws. On older versions a row pointing at
     * the file's own path is inserted and a scan broadcast is sent, and true is always returned.
     */
    private boolean addImageToGallery(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (file != null && file.exists()) {
                try {
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            } else {
                return false;
            }
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_TAKEN, "" + System.currentTimeMillis());

            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // The scan broadcast lets the gallery index the file at this path.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            return true;
        }
    }

    /**
     * Builds the path external storage/Pictures/name.jpg. mkdir creates only that one directory
     * level when it is missing. Null is returned when the storage holding the file is not mounted.
     * The file itself is not created here.
     */
    private File createPictureFile(String fileName) throws IOException {
        File saveFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
        if (!saveFile.exists()) {
            saveFile.mkdir();
        }
        File file = new File(saveFile, toJpgFileName(fileName));

        String state = EnvironmentCompat.getStorageState(file);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }

        return file;
    }

    private String toJpgFileName(String fileName) {
        return fileName + ".jpg";
    }

    /**
     * Reached both from the save button and from a granted permission result. Even with
     * permission, saving also needs fileName to be set.
     */
    private void saveImageWithPermission() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper();
        }
        String[] permissionNames = new PermissionNames().storageNames();
        if (permissionHelper.checkPermissionsGranted(this, permissionNames)) {
            if (!TextUtils.isEmpty(fileName)) {
                saveQrCodeImage();
            }
        } else {
            ThreeButtonDialog threeButtonDialog = new ThreeButtonDialog(DispatchQRCodeActivity.this);
            threeButtonDialog.showTextContent("提示", "您当前未授予项目手机的读写权限，使用当前功能需要授予手机的读写权限，继续使用当前功能请点击“授权”按钮，如点击“授权”按钮如无法弹出授权申请，请到设置页面进行手动授权。", "授权", "取消");
            threeButtonDialog.setListener(new DialogItemListener() {
                @Override
                public void onDialogItem(Dialog dialog, int position) {
                    // Position 1 is handled as the grant choice. The request code 700 must match
                    // the one checked in onRequestPermissionsResult.
                    if (position == 1) {
                        dialog.dismiss();
                        List<String> permissionsList = Arrays.asList(permissionNames);
                        permissionHelper.requestMissingPermissions(DispatchQRCodeActivity.this, permissionsList, 700);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // The dialog cannot be dismissed with the back key, so the user must pick one of its
            // buttons.
            threeButtonDialog.setCancelable(false);
            threeButtonDialog.show();
        }
    }

    private TextView findTextView(int resId) {
        return ((TextView) findViewById(resId));
    }

    /**
     * Both callbacks dismiss the loading indicator before anything else.
     */
    private void loadDispatchQrCode() {
        LoadingManager.getInstance().show(this, "获取信息");

        Map<String, String> params = new HashMap<>();
        params.put("dataId", orderId);
        if (dispatchType == 0) {
            params.put("type", "Y");
        } else {
            params.put("type", "H");
        }
        // The map goes out as one JSON form field, for example params={"dataId":"A1","type":"Y"},
        // though HashMap key order may vary.
        String json = new Gson().toJson(params);

        PostRequest<String> postRequest = (PostRequest<String>) HttpRequests.getRefreshedRequest(ApiUrls.DISPATCH_QR_CODE_URL).params("params", json);
        postRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
                ToastUtil.showText("获取失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoadingManager.getInstance().dismiss();
                CommenResponse<DispatchQrCodeEntity> entity = JsonUtils.fromJson(response.body(), ResponseDispatchQrCodeEntity.class);
                // A reply that cannot be parsed, has a flag other than Y, or carries no data shows
                // the same toast as a network error.
                if (entity == null || !TextUtils.equals("Y", entity.flag) || entity.data == null) {
                    ToastUtil.showText("获取失败");
                    return;
                }

                bindOrderDetails(entity.data);

                Bitmap src = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_my_launcher);
                Bitmap mLogo = scaleBitmap(src);

                // The code encodes data.cipher at the space_256 size in black, with the scaled
                // launcher icon as its logo.
                Bitmap mBitmap = QrImageFactory.createLogoQrImage(entity.data.cipher, ResourceUtils.toPixelSize(ResourceUtils.getDimension(R.dimen.space_256)), Color.BLACK, mLogo);
                ImageView imageView = findViewById(R.id.iv_ewm);
                imageView.setImageBitmap(mBitmap);
            }
        });
    }

    /**
     * 截取二维码区域的布局并保存到相册
     */
    public void saveQrCodeImage() {
        // The view is drawn here on the UI thread, and only file writing moves to the worker.
        LoadingManager.getInstance().show(this, "保存图片");
        ConstraintLayout cl = findViewById(R.id.cl_group);
        Bitmap mBitmap = captureView(cl);

        if (mBitmap == null) {
            ToastUtil.showText("生成图片失败");
            return;
        }

        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = createPictureFile(fileName);
                    // An existing file of the same name is truncated by FileOutputStream and
                    // overwritten.
                    if (!file.exists()) {
                        file.createNewFile();
                    }

                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                    // PNG is lossless, so Android ignores the quality value of 50.
                    mBitmap.compress(Bitmap.CompressFormat.PNG, 50, bufferedOutputStream);
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addImageToGallery(DispatchQRCodeActivity.this, file);
                            // Shown here on the UI thread (no toast can be made on this worker),
                            // after the gallery registration and regardless of its result.
                            ToastUtil.showText("保存成功，可在相册中查看");
                        }
                    });
                    // Runs on the worker right after posting the gallery step, so it may finish
                    // before that step does.
                    LoadingManager.getInstance().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingManager.getInstance().dismiss();
                    ToastUtil.showText("保存失败:" + e.getMessage());
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupToolbar and the other helpers look up their views.
        setContentView(R.layout.activity_dispatch_qrcode_layout);
        Intent intent = getIntent();

        orderId = intent.getStringExtra("id");
        dispatchType = intent.getIntExtra("type", 0);

        setupToolbar();
        updateCompanyVisibility();
        setupSignInButton();
        loadDispatchQrCode();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 700) {//读写权限申请回调，授权后重新尝试保存图片
            if (permissionHelper != null) {
                // A true result leads back to saveImageWithPermission, which checks the
                // permissions again before saving.
                if (permissionHelper.handlePermissionResult(this, permissions, grantResults, null, null, null, null)) {
                    saveImageWithPermission();
                }
            }
            return;
        }
    }

    /**
     * View 转 Bitmap
     *
     * @return Bitmap
     */
    public Bitmap captureView(ViewGroup layout) {
        // Draws the layout as it is now onto an ARGB_8888 bitmap of its current size.
        // Bitmap.createBitmap throws for a zero width or height, for example before layout; that
        // exception is caught and null is returned, and the caller then shows its failure toast.
        try {
            layout.clearFocus();
            Bitmap captureBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            if (captureBitmap != null) {
                Canvas canvas = new Canvas(captureBitmap);
                layout.draw(canvas);
                // Detaches the bitmap from the canvas once drawing is done.
                canvas.setBitmap(null);
            }
            return captureBitmap;
        } catch (Exception e) {
            return null;
        }
    }

}
