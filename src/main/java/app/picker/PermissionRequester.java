/*
 * Opens the image picker in the app's colours and intercepts its permission requests. openGallery2
 * builds a PictureSelectorStyle and hands it to openGalleryWithStyle, which starts an images-only
 * selector. When a request is not yet granted, its intercept listener routes it by
 * checkPermissionType. A lone camera request goes to requestCameraPermission through
 * PermissionManager, and storage or media requests go to requestPermission2 through
 * PermissionChecker. The storage path keeps an explanation dialog in permissionDialog while the
 * system prompt is open and dismisses it on either outcome. A nested Luban-based engine maps each
 * source to a compressed file path.
 */
package app.picker;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.callback.GalleryResultListener;
import com.ralmevan.picture.selector.picture.GlideEngine;
import app.model2.PermissionDialogEntity;
import app.permission.PermissionMessages;

import com.ralmevan.basics.entity.PermissionShowMesEntity;
import com.ralmevan.basics.ui.dialog.templet.PermissionShowMesDialog;
import com.luck.picture.lib.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.permissions.PermissionResultCallback;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequester {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PermissionRequester instance;
    /**
     * The storage explanation dialog now showing, or null. showPermissionDialog sets it and
     * dismissPermissionDialog clears it, so only the latest dialog is reachable.
     */
    private PermissionShowMesDialog permissionDialog;

    private PermissionRequester() {
        // 私有构造函数
    }

    /**
     * Lazily creates the single shared instance. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static PermissionRequester getInstance() {
        if (instance == null) {
            synchronized (PermissionRequester.class) {
                if (instance == null) {
                    instance = new PermissionRequester();
                }
            }
        }
        return instance;
    }

    /**
     * Classifies a permission request. It returns 0 only when the array holds exactly one entry
     * equal to CAMERA, and 1 when any entry is a storage or media read or write permission;
     * anything else gives -1. For example, {CAMERA, READ_MEDIA_IMAGES} gives 1, because the camera
     * test needs a length of one and the loop then finds READ_MEDIA_IMAGES.
     */
    private int checkPermissionType(String[] permission) {
        // 0 - 拍照
        // 1 - 文件读取
        int type = -1;
        int permissionLength = permission.length;
        if (permissionLength == 1 && permission[0].equals(android.Manifest.permission.CAMERA)) {
            type = 0;
        } else {
            // Stops at the first storage or media match, so the order of entries does not change
            // the result.
            for (String p : permission) {
                if (TextUtils.equals(p, Manifest.permission.READ_EXTERNAL_STORAGE)
                        || TextUtils.equals(p, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || TextUtils.equals(p, Manifest.permission.READ_MEDIA_VIDEO)
                        || TextUtils.equals(p, Manifest.permission.READ_MEDIA_IMAGES)
                        || TextUtils.equals(p, Manifest.permission.READ_MEDIA_AUDIO)) {
                    type = 1;
                    break;
                }
            }
        }
        return type;
    }

    /**
     * Builds the selector style from the app's isTitle and isContent colours and the library's
     * arrow and back drawables, then opens the gallery with it.
     */
    public void openGallery2 (final Context context, int maxCount,
                              final List<LocalMedia> arrayList,
                              final GalleryResultListener resultListener) {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        // 标题栏样式
        TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, app.config3.R.color.isTitle));
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_default_arrow);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        // This one colour is reused for title text, status bar, list and preview backgrounds,
        // select text and the bottom bar texts.
        int titleColor = ContextCompat.getColor(context, app.config3.R.color.isContent);
        titleBarStyle.setTitleTextColor(titleColor);
        titleBarStyle.setTitleCancelTextColor(titleColor);
        titleBarStyle.setDisplayTitleBarLine(true);
        // 隐藏右侧取消按钮
        titleBarStyle.setHideCancelButton(true);
        selectorStyle.setTitleBarStyle(titleBarStyle);
        // 主界面样式
        SelectMainStyle selectMainStyle = selectorStyle.getSelectMainStyle();
        selectMainStyle.setStatusBarColor(titleColor);
        selectMainStyle.setMainListBackgroundColor(titleColor);
        selectMainStyle.setPreviewBackgroundColor(titleColor);
        selectMainStyle.setSelectTextColor(titleColor);
        // Label for the completion button, padded on both sides with full-width spaces.
        selectMainStyle.setSelectText("　提交　");
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setSelectBackgroundResources(app.config3.R.drawable.ps_demo_blue_cb_selector);
        selectMainStyle.setSelectNormalTextColor(titleColor);
        selectMainStyle.setDarkStatusBarBlack(true);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        // 底部导航栏样式
        BottomNavBarStyle bottomNavBarStyle = selectorStyle.getBottomBarStyle();
        bottomNavBarStyle.setBottomSelectNumTextColor(titleColor);
        bottomNavBarStyle.setBottomEditorTextColor(titleColor);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(titleColor);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(titleColor);
        bottomNavBarStyle.setBottomSelectNumResources(app.config3.R.drawable.ps_demo_blue_num_selector);
        bottomNavBarStyle.setCompleteCountTips(false);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);

        // 相册选择框
        openGalleryWithStyle(context, maxCount, arrayList, selectorStyle, resultListener);
    }

    /**
     * Starts an images-only selector with four thumbnails per row, preview on, arrayList marked as
     * already selected and at most maxCount picks. Results go to resultListener, whose cancel does
     * nothing.
     */
    public void openGalleryWithStyle(Context context, int maxCount, List<LocalMedia> arrayList, PictureSelectorStyle selectorStyle, GalleryResultListener resultListener) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())// 只选择图片
                .setImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .setSelectorUIStyle(selectorStyle)
                .setMaxSelectNum(maxCount)// 最大选择图片张数
                .setImageSpanCount(4)// 每行显示个数
                .isPreviewImage(true)// 是否预览图片
                .setSelectedData(arrayList)
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    @Override
                    public void requestPermission(Fragment fragment, final String[] permissions, final OnRequestPermissionListener call) {
                        // When everything is already granted, success is reported at once and no
                        // dialog is shown.
                        if (PermissionChecker.isCheckSelfPermission(fragment.getContext(), permissions)) {
                            call.onCall(permissions, true);
                        } else {
                            // Type -1 matches neither branch, so no request is made for it here.
                            int type = checkPermissionType(permissions);
                            if (type == 0) {
                                requestCameraPermission(fragment, permissions, call);
                            } else if (type == 1) {
                                requestPermission2(fragment, permissions, call);
                            }
                        }
                    }

                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissions) {
                        // Uses the same self-permission check as requestPermission, so both
                        // answers agree.
                        return PermissionChecker.isCheckSelfPermission(fragment.getContext(), permissions);
                    }
                })
                .forResult(resultListener);
    }

    /**
     * Handles storage and media requests, with an explanation dialog up for as long as the system
     * prompt is open. On grant, the dialog is dismissed and success is reported. On denial, it is
     * dismissed and a rationale dialog with a close button is shown, and no result is reported.
     */
    private void requestPermission2(Fragment fragment, final String[] permissions, final OnRequestPermissionListener call) {
        List<PermissionShowMesEntity> entities = PermissionMessages.imageUploadDescription();
        // Shown before the request so the explanation is visible while the system prompt is open;
        // both callbacks below dismiss it.
        showPermissionDialog(entities, fragment.getContext());
        PermissionChecker.getInstance().requestPermissions(fragment, permissions, new PermissionResultCallback() {
            @Override
            public void onGranted() {
                dismissPermissionDialog();
                call.onCall(permissions, true);
            }

            @Override
            public void onDenied() {
                dismissPermissionDialog();
                // 创建对象并赋值
                PermissionDialogEntity rationaleEntity = new PermissionDialogEntity();
                // Only message and buttonText are set; title and hint stay null.
                rationaleEntity.message = "未授予当前应用储存空间权限,无法访问相册中的图片。请前往应用信息->权限中开启储存空间权限，以正常使用修改头像、资质认证、车辆认证等功能中通过相册选择图片功能";
                rationaleEntity.buttonText = "关闭";
                PermissionManager.getInstance().showRationaleDialog(fragment.getContext(), rationaleEntity, Arrays.asList(permissions), new PermissionManager.CancelListener() {
                    @Override
                    public void onCancel(int btnIndex) {
                        // Any button finishes the host activity of the selector fragment, which
                        // closes the selector.
                        fragment.getActivity().finish();
                    }
                });
            }
        });
    }

    private void requestCameraPermission(Fragment fragment, final String[] permissions, final OnRequestPermissionListener call) {
        // Camera requests go through PermissionManager. The all flag from onResult is passed
        // straight on as the grant result, so any request that is not fully granted reports false.
        PermissionManager.getInstance().requestPermissions(fragment.getContext(), permissions, new PermissionManager.PermissionCallback() {
            @Override
            public void onResult(List<String> grantedPermissions, boolean all) {
                if (all) {
                    call.onCall(permissions, true);
                } else {
                    call.onCall(permissions, false);
                }
            }

            // Left empty, so the selector learns the outcome only through onResult.
            @Override
            public void onDenied(List<String> deniedPermissions, boolean allDenied) {
            }

            // Always true, with getRationaleEntity supplying a camera-specific message and leaving
            // the other fields null.
            @Override
            public boolean shouldShowRationale() {
                return true;
            }

            @Override
            public PermissionDialogEntity getRationaleEntity() {
                PermissionDialogEntity rationaleEntity = new PermissionDialogEntity();
                rationaleEntity.message = "未授予当前应用相机权限,无法正常调用相机并拍照。请前往应用信息->权限中开启相机权限，以正常使用拍照、扫一扫等功能";
                return rationaleEntity;
            }
        });
    }

    /**
     * Compression engine for the selector. Luban compresses each source Uri, and the callback maps
     * the original to the compressed file's path, or to null when compression fails.
     */
    private static class ImageCompressEngine implements CompressFileEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, final OnKeyValueResultCallbackListener call) {
            // ignoreBy(100) sets Luban's size threshold to 100 KB, so files below it are not
            // compressed.
            Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String source) {
                         // The output name is a DateUtils-generated name with the prefix CMP_ plus
                         // the source's extension; a source with no dot gets .jpg. For example, a
                         // source ending in photo.png keeps .png.
                         String dotSuffix = ".jpg";
                         int lastIndexDot = source.lastIndexOf(".");
                        if (lastIndexDot != -1) {
                            dotSuffix = source.substring(lastIndexDot);
                        }
                        return DateUtils.getCreateFileName("CMP_") + dotSuffix;
                    }
                })
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // A path that passes the image check and is not http is always compressed.
                        // Any other path is compressed unless the GIF check matches it.
                        if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                            return true;
                        }
                        return !PictureMimeType.isUrlHasGif(path);
                    }
                })
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // Reports the source key together with the compressed file's absolute
                        // path; a null call is skipped.
                        if (call != null) {
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        // Failure is reported as a null path for that source, so an error still
                        // produces one callback for it.
                        if (call != null) {
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
        }
    }

    /**
     * Tolerates a null or already hidden dialog. The reference is cleared either way, so a later
     * show starts fresh.
     */
    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = null;
    }

    private void showPermissionDialog(List<PermissionShowMesEntity> entities, Context context) {
        // A new dialog is built on each call, and the field keeps only this one for
        // dismissPermissionDialog.
        permissionDialog = new PermissionShowMesDialog(context);
        permissionDialog.setEntities(entities);
        // An outside touch does not close it; the permission callbacks dismiss it.
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }
}
