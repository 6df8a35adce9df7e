/*
 * Shows whether the user follows the public account and, when not, offers its QR code for saving.
 * onCreate wires the toolbar and buttons, then sends one request; a valid reply goes to
 * updateBindState, which either switches to the followed layout or stores the QR URL in qrCodeUrl
 * and loads it into the image view. The save button reads that stored URL, so it does nothing
 * until a not-followed reply has arrived. Saving downloads the image on a worker thread, writes it
 * to a fixed file under Pictures, registers it with the media store and asks in a dialog whether
 * to open the chat app. Storage permission gates both the save and the PDF help buttons, and
 * request codes 702 and 701 tell their denial messages apart.
 */
package com.norrifen.caldanix.activity.setting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.os.EnvironmentCompat;

import app.base.core.ui.loading.LoadingManager;
import app.permission.PermissionHelper;
import app.util.thread.ThreadUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import app.config.ApiUrls;
import app.config.AppConfig;

import com.ralmevan.basics.ui.dialog.templet.ThreeButtonDialog;
import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;
import com.caldanix.businessassemblylib.entity.pdf.OpenPdfActEntity;
import com.caldanix.businessassemblylib.pdf.act.PdfInfoActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.SettingActivity;
import com.norrifen.caldanix.bean.ResponseWechatPublicAccountEntity;
import com.norrifen.caldanix.bean.setting.WechatPublicAccountEntity;

import app.glide.GlideUtils;
import app.http.HttpRequests;
import app.permission.PermissionMessages;
import app.permission.PermissionNames;
import app.storage.DeviceUtils;
import app.util.toolkit.ToastUtil;
import app.base.core.json.JsonUtils;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class WechatPublicAccountActivity extends APPBaseActivity {
    /**
     * Bound in onCreate before the info request starts, because updateBindState writes the follow
     * status into it.
     */
    private TextView statusText;
    /**
     * Set only in the not-followed branch of updateBindState, from the reply's msg field; while
     * null or empty, the save button returns without doing anything.
     */
    private String qrCodeUrl;
    /**
     * One helper per activity, used for the permission checks, the permission requests and the
     * result handling.
     */
    private PermissionHelper permissionHelper = new PermissionHelper();

    /**
     * Sets the right-hand title text and makes the navigation icon close this activity.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        TextView rightTitle = findViewById(R.id.toolbar_centre_title_right_button_title);
        rightTitle.setText("关注公众号");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WechatPublicAccountActivity.this.finish();
            }
        });
    }

    /**
     * Called from the download worker thread, so the dialog or toast is posted to the main thread.
     * failureMessage is shown only when success is false. In the dialog, index 1 opens the chat
     * app and any other index just dismisses it.
     */
    private void showSaveResult(boolean success, String failureMessage) {
        LoadingManager.getInstance().dismiss();
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    final ThreeButtonDialog dialog = new ThreeButtonDialog(WechatPublicAccountActivity.this);
                    dialog.showTextContent("提示", "保存成功，是否打开微信？", "打开", "取消");
                    dialog.setListener(new DialogItemListener() {
                        @Override
                        public void onDialogItem(Dialog dialog_, int index) {
                            if (index == 1) {
                                dialog_.dismiss();
                                openWechat(dialog_.getContext());
                            } else {
                                dialog_.dismiss();
                            }
                        }
                    });
                    // Not cancelable, so the dialog closes only through one of its buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    ToastUtil.showText(failureMessage);
                }
            }
        });
    }

    /**
     * Uses two paths by API level. From Q on, insertImage hands the file to the media store under
     * the file's own name; it returns false when the file is null or missing, or when the insert
     * throws. Below Q, it inserts a row that points at the existing file path and then requests a
     * media scan.
     */
    private boolean saveImageToGallery(Context context, File imageFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                if (imageFile == null || !imageFile.exists()) return false;
                MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), imageFile.getName(), null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        // The pre-Q row stores the path in the DATA column, so the media store refers to the file
        // written by downloadQrImage.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis() + "");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The scan broadcast lets gallery apps see the file without waiting for a full rescan.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFile.getAbsolutePath())));
        return true;
    }

    /**
     * Builds the path in the public Pictures folder of external storage and creates that one
     * folder level if it is missing. It returns null when the storage state is not MEDIA_MOUNTED.
     */
    private File getImageFile() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, getImageFileName());
        String state = EnvironmentCompat.getStorageState(file);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return file;
    }

    /**
     * The name is fixed, so each download overwrites the file saved before it.
     */
    private String getImageFileName() {
        return new StringBuilder().append("zrzy_wechat").append(".jpg").toString();
    }

    /**
     * Shows the loading view on the calling thread, then runs a blocking authenticated GET on a
     * worker thread. On a successful response it reads the whole body into memory, writes it to
     * the file, posts the gallery insert to the UI thread and reports success. A failed response
     * or any exception reports "下载失败" instead.
     */
    private void downloadQrImage(final String imageUrl) {
        LoadingManager.getInstance().show(this, "下载图片");
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fileOutputStream = null;
                try {
                    okhttp3.Response response = HttpRequests.getAuthRequest(imageUrl).execute();
                    if (response.isSuccessful()) {
                        byte[] imageBytes = response.body().bytes();
                        final File imageFile = getImageFile();
                        fileOutputStream = new FileOutputStream(imageFile);
                        fileOutputStream.write(imageBytes);
                        fileOutputStream.close();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveImageToGallery(WechatPublicAccountActivity.this, imageFile);
                            }
                        });
                        showSaveResult(true, "下载成功");
                    } else {
                        showSaveResult(false, "下载失败");
                    }
                } catch (Exception e) {
                    // Closes the stream only if it was opened before the exception, as in a
                    // failure thrown by write.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception closeException) {
                            closeException.printStackTrace();
                        }
                    }
                    showSaveResult(false, "下载失败");
                }
            }
        });
    }

    /**
     * Posts an empty parameter set, tagged with this activity, and hides the loading view in both
     * callbacks.
     */
    private void loadPublicAccountInfo() {
        LoadingManager.getInstance().show(this, "获取信息");
        HttpParams params = new HttpParams();
        PostRequest getRequest = (PostRequest) ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.WECHAT_PUBLIC_ACCOUNT_INFO).tag(this)).params(params);
        getRequest.execute(new StringCallback() {
            /**
             * 网络请求失败的回调
             */
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
                ToastUtil.showText("获取失败");
            }

            /**
             * 网络请求成功的回调
             */
            @Override
            public void onSuccess(Response<String> response) {
                LoadingManager.getInstance().dismiss();
                ResponseWechatPublicAccountEntity responseEntity = JsonUtils.fromJson(response.body(), ResponseWechatPublicAccountEntity.class);
                // The reply is accepted only when it parses, flag equals "Y" exactly and data is
                // present. Otherwise a toast is shown and the layout stays as inflated.
                if (responseEntity == null || !TextUtils.equals("Y", responseEntity.flag) || responseEntity.data == null) {
                    ToastUtil.showText("获取失败");
                    return;
                }
                WechatPublicAccountEntity publicAccountEntity = responseEntity.data;
                updateBindState(publicAccountEntity);
            }
        });
    }

    /**
     * Wires three buttons: save the QR image, open the help PDF, and leave for settings.
     */
    private void initClickListeners() {
        findViewById(R.id.tv_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionNames permissionNames = new PermissionNames();
                String[] perms = permissionNames.storageNames();
                if (permissionHelper.checkPermissionsGranted(WechatPublicAccountActivity.this, perms)) {
                    // This covers a click before the reply arrives, or after a followed reply,
                    // where qrCodeUrl is never set.
                    if (TextUtils.isEmpty(qrCodeUrl)) return;
                    downloadQrImage(qrCodeUrl);
                } else {
                    List<String> permsList = Arrays.asList(perms);
                    // Request code 702 marks this request so that onRequestPermissionsResult picks
                    // the download denial message.
                    permissionHelper.requestMissingPermissionsWithRationale(WechatPublicAccountActivity.this, permsList, 702, PermissionMessages.storageDescription());
                }
            }
        });

        findViewById(R.id.tv_show_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionNames permissionNames = new PermissionNames();
                String[] perms = permissionNames.storageNames();
                if (permissionHelper.checkPermissionsGranted(WechatPublicAccountActivity.this, perms)) {
                    OpenPdfActEntity openPdfActEntity = new OpenPdfActEntity();
                    // The remote URL is the configured DOCS_HOST plus a fixed path, and the local
                    // copy path comes from DeviceUtils with the name UserHelp.pdf. Type 1 is
                    // passed through to PdfInfoActivity as given.
                    openPdfActEntity.setPdfUrl(AppConfig.getConfig("DOCS_HOST") + "/download/gzhgzczlc.pdf");
                    openPdfActEntity.setTitle("操作文档");
                    openPdfActEntity.setPdfPath(DeviceUtils.getPdfPath("UserHelp.pdf"));
                    openPdfActEntity.setType(1);
                    PdfInfoActivity.start(WechatPublicAccountActivity.this, openPdfActEntity);
                } else {
                    List<String> permsList = Arrays.asList(perms);
                    permissionHelper.requestMissingPermissionsWithRationale(WechatPublicAccountActivity.this, permsList, 701, PermissionMessages.storageDescription());
                }
            }
        });

        findViewById(R.id.tv_unbind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SettingActivity and finishes this one, so Back does not return to this
                // screen.
                Intent intent = new Intent(WechatPublicAccountActivity.this, SettingActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Code 0 means the account is followed: the QR image, bottom text and bottom group are hidden
     * and the unbind button is shown. Any other code treats msg as the QR image URL. For example,
     * code 1 with a URL in msg sets "未关注", stores the URL and loads it with the jiazaishibai
     * placeholder; the bottom views keep their layout visibility.
     */
    private void updateBindState(WechatPublicAccountEntity publicAccountEntity) {
        if (publicAccountEntity.code == 0) {
            statusText.setText("已关注");
            findViewById(R.id.tv_unbind).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_ewm).setVisibility(View.GONE);
            findViewById(R.id.tv_bottom_content).setVisibility(View.GONE);
            findViewById(R.id.ll_bottom_group).setVisibility(View.GONE);
        } else {
            statusText.setText("未关注");
            qrCodeUrl = publicAccountEntity.msg;
            ImageView qrImageView = findViewById(R.id.iv_ewm);
            GlideUtils.getInstance().loadPathWithPlaceholder(qrCodeUrl, qrImageView, R.drawable.jiazaishibai);
            findViewById(R.id.tv_unbind).setVisibility(View.GONE);
        }
    }

    /**
     * Starts an explicit component in package com.tencent.mm with a shortcut extra and fixed
     * flags. The lint suppression covers the raw flag constant.
     */
    @SuppressLint("WrongConstant")
    public void openWechat(Context context) {
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cmp);
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(0x14000000);
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
            // Reached only if startActivity did not throw. If the app is missing or the launch
            // fails, the exception is swallowed and this screen stays open.
            finish();
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_wechat_public_account_layout);

        statusText = findViewById(R.id.tv_app_cid);
        initToolbar();
        initClickListeners();
        // Runs last, after the views and listeners exist, because its callback updates them.
        loadPublicAccountInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        permissionHelper = null;
    }

    /**
     * Picks the denial text by request code: 701 for the PDF button and 702 for the image
     * download. Any other code passes a null message on to the helper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String message = null;
        if (requestCode == 701) {
            message = "未授予当前应用储存空间权限,无法正常下载保存PDF文件。请前往应用信息->权限中开启储存空间权限，以正常PDF预览等相关功能";
        } else if (requestCode == 702) {
            message = "未授予当前应用储存空间权限,无法正常下载读写数据。请前往应用信息->权限中开启储存空间权限，以正常使用下载文件功能等功能";
        }
        permissionHelper.handlePermissionResult(this, permissions, grantResults,
                "权限缺失", message, null, null);
    }
}
