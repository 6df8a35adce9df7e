/*
 * Opens an image-only gallery through PictureSelector with a preset look, and steps in whenever
 * the library asks for permissions. getManager hands out one shared instance; the short
 * openImageMethod builds a style and passes it to the long one, which configures the selector and
 * registers a permission interceptor. The interceptor reports success at once when every
 * permission is held, otherwise sorts the request into camera or storage and hands it to
 * getCameraPermissions or getAlbum. getAlbum, showPersissionDialog and hintPersissionDialog share
 * the permissionShowMesDialog field, so each show is paired with a dismiss on both outcomes. A
 * nested engine compresses files with Luban, renaming and filtering them first.
 */
package com.ralmevan.picture.selector.manager;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ralmevan.basics.entity.PermissionShowMesEntity;
import com.ralmevan.basics.ui.dialog.templet.PermissionShowMesDialog;
import com.ralmevan.basics.utils.permission.PermissionShowMessUtils;
import com.ralmevan.picture.selector.R;
import com.ralmevan.picture.selector.entity.PermissionDefDialogMesEntity;
import com.ralmevan.picture.selector.listener.ResultCallbackListener;
import com.ralmevan.picture.selector.picture.GlideEngine;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**********************************************************
 * 类 描 述：开始图片选择功能
 **********************************************************/
public class PictureSelectorManager {
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed instance.
     */
    private static volatile PictureSelectorManager manager;
    /**
     * Explanation dialog shown while a storage request is pending; set by showPersissionDialog and
     * set back to null by hintPersissionDialog.
     */
    private PermissionShowMesDialog permissionShowMesDialog;

    /**
     * Private, so instances come only from getManager.
     */
    private PictureSelectorManager() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads that both passed the first check from each creating an
     * instance.
     */
    public static PictureSelectorManager getManager() {
        if (manager == null) {
            synchronized (PictureSelectorManager.class) {
                if (manager == null) {
                    manager = new PictureSelectorManager();
                }
            }
        }
        return manager;
    }

    /**********************************************************
     * 功能简述：使用默认样式打开图片选择
     * @param context           ： context
     * @param maxNum            ： 最多选择张数
     * @param selectImgList     ： 已选择数据
     * @param resultCallbackListener ： 选择后的回调
     **********************************************************/
    public void openImageMethod(Context context, int maxNum, List<LocalMedia> selectImgList, ResultCallbackListener resultCallbackListener) {
        // A new style object is built per call, so settings made here never carry over to callers
        // that pass their own style to the overload below.
        PictureSelectorStyle pictureSelectorStyle = new PictureSelectorStyle();

        //设置标题栏样式
        TitleBarStyle titleBarStyle = pictureSelectorStyle.getTitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, R.color.color_108de9));//标题背景
        titleBarStyle.setTitleDrawableRightResource(com.luck.picture.lib.R.drawable.ps_ic_default_arrow);//标题向下图标
        titleBarStyle.setTitleLeftBackResource(com.luck.picture.lib.R.drawable.ps_ic_normal_back);//标题返回按钮图标
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(context, R.color.white));//标题文字颜色
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(context, R.color.white));//取消按钮文字颜色
        titleBarStyle.setDisplayTitleBarLine(true);//是否需要分割线
        titleBarStyle.setHideCancelButton(true);//隐藏取消按钮
        pictureSelectorStyle.setTitleBarStyle(titleBarStyle);

        //设置主界面样式
        SelectMainStyle selectMainStyle = pictureSelectorStyle.getSelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.white));//状态栏颜色
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.white));//主界面背景色
        selectMainStyle.setPreviewBackgroundColor(ContextCompat.getColor(context, R.color.white));//预览界面背景色
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.white));//选择的文字颜色
        // The label is padded on both sides with full-width spaces, which widens the button text.
        selectMainStyle.setSelectText("　提交　");//底部选中按钮 文字
        selectMainStyle.setCompleteSelectRelativeTop(true);//完成按钮置于顶部
        selectMainStyle.setSelectBackgroundResources(R.drawable.bg_bottom_select_text);//选择按钮背景样式
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.white)); // 正常颜色
        selectMainStyle.setDarkStatusBarBlack(true);
        pictureSelectorStyle.setSelectMainStyle(selectMainStyle);
        //设置底部导航栏
        BottomNavBarStyle bottomNavBarStyle = pictureSelectorStyle.getBottomBarStyle();
        bottomNavBarStyle.setBottomSelectNumTextColor(ContextCompat.getColor(context, R.color.white));//图片序号文字颜色
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(context, R.color.white));//编辑按钮文字颜色
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.white));//预览按钮正常文字颜色
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.white));//预览按钮选择的文字颜色
        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.bg_bottom_select_num);//图片序号样式
        bottomNavBarStyle.setCompleteCountTips(false);//不显示已选数量提示
        pictureSelectorStyle.setBottomBarStyle(bottomNavBarStyle);


        // Hands the finished style to the overload below, which does the actual launch.
        openImageMethod(context, maxNum, selectImgList, pictureSelectorStyle, resultCallbackListener);


    }

    /**
     * Opens an image-only gallery in the given style; selectImgList is shown as already chosen,
     * the selection is capped at maxNum, and forResult sends the picked items to
     * resultCallbackListener.
     */
    public void openImageMethod(Context context, int maxNum, List<LocalMedia> selectImgList, PictureSelectorStyle pictureSelectorStyle, ResultCallbackListener resultCallbackListener) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())//图片
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(pictureSelectorStyle)
                .setMaxSelectNum(maxNum)//最多选择张数
                .setImageSpanCount(4)//设置每行展示数量
                .isPreviewImage(true)//开启预览
                .setSelectedData(selectImgList)
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    // Ends by calling call.onCall either at once or later from the camera or album
                    // request path.
                    @Override
                    public void requestPermission(final Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                        //是否包含所有权限
                        boolean checkSelfPermission = PermissionChecker.isCheckSelfPermission(fragment.getContext(), permissionArray);
                        // When every requested permission is already held, no dialog or system
                        // prompt is shown and success is reported straight away.
                        if (checkSelfPermission) {
                            call.onCall(permissionArray, true);
                        } else {
                            //根据权限类型，取不同的申请方法
                            int permissionsType = getPermissionsType(permissionArray);
                            // Example: an array of just CAMERA gives 0 and takes the camera path;
                            // CAMERA together with READ_EXTERNAL_STORAGE gives 1, since the camera
                            // case needs a single-element array.
                            switch (permissionsType) {
                                case 0:
                                    //相机权限
                                    getCameraPermissions(fragment, permissionArray, call);
                                    break;
                                case 1:
                                    //相册权限
                                    getAlbum(fragment, permissionArray, call);
                                    break;
                            }
                        }
                    }

                    // Uses the same all-permissions check as requestPermission, so both answers
                    // agree for the same array.
                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                        //是否包含所有权限
                        return PermissionChecker.isCheckSelfPermission(fragment.getContext(), permissionArray);
                    }
                })
                .forResult(resultCallbackListener);
    }

    /**********************************************************
     * 功能简述：相册权限
     * @param fragment         ：
     * @param permissionArray   ：
     * @param call   ：
     * @return ：无
     **********************************************************/
    private void getAlbum(final Fragment fragment, final String[] permissionArray, final OnRequestPermissionListener call) {
        // The explanation dialog is shown before the system request starts, so it stays on screen
        // while the user decides.
        showPersissionDialog(PermissionShowMessUtils.getPicture(), fragment.getContext());
        //相册权限
        PermissionChecker.getInstance().requestPermissions(fragment, permissionArray, new PermissionResultCallback() {
            // Both outcomes dismiss the explanation dialog first, so it never outlives the
            // request.
            @Override
            public void onGranted() {
                //允许给权限后
                hintPersissionDialog();
                call.onCall(permissionArray, true);
            }

            @Override
            public void onDenied() {
                hintPersissionDialog();
                // Only textContext and abolish are filled in; title and setting stay null.
                PermissionDefDialogMesEntity defDialogEntity = new PermissionDefDialogMesEntity();
                defDialogEntity.textContext = "未授予当前应用储存空间权限,无法访问相册中的图片。请前往应用信息->权限中开启储存空间权限，以正常使用修改头像、资质认证、车辆认证等功能中通过相册选择图片功能";
                defDialogEntity.abolish = "关闭";
                // clickType ignores the type it receives and always finishes the activity that
                // hosts the fragment.
                XXPermissionsManager.getInstance().showTipsDialog(fragment.getContext(), defDialogEntity, Arrays.asList(permissionArray), new XXPermissionsManager.TipsDialogCallback() {
                    @Override
                    public void clickType(int type) {
                        //  关闭  finish页面
                        fragment.getActivity().finish();

                    }
                });
            }
        });
    }


    /**********************************************************
     * 功能简述：根据权限类型，取不同的申请方法
     * @param permissionArray   ： 权限组
     * @return ：0  相机， 1 相册， -1 其他
     **********************************************************/
    private int getPermissionsType(String[] permissionArray) {
        // Stays -1 for an empty array or one with neither a lone camera permission nor any storage
        // or media permission.
        int type = -1;
        //如果只有一个元素，并且等于 Manifest.permission.CAMERA
        if (permissionArray.length == 1 && permissionArray[0].equals(Manifest.permission.CAMERA)) {
            // Only an array holding exactly the camera permission counts as camera; any extra
            // entry sends it to the loop instead.
            type = 0;
        } else {
            //循环判断是否存在 读写权限
            for (String permission : permissionArray) {
                // One storage or media permission anywhere is enough; the break stops at the first
                // match, so READ_MEDIA_IMAGES after CAMERA still returns 1.
                if (TextUtils.equals(permission, Manifest.permission.READ_EXTERNAL_STORAGE)
                        || TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || TextUtils.equals(permission, Manifest.permission.READ_MEDIA_VIDEO)
                        || TextUtils.equals(permission, Manifest.permission.READ_MEDIA_IMAGES)
                        || TextUtils.equals(permission, Manifest.permission.READ_MEDIA_AUDIO)) {//相册权限
                    type = 1;
                    break;
                }

            }
        }

        return type;
    }

    /**********************************************************
     * 功能简述：摄像权限
     * @param fragment         ：
     * @param permissionArray   ：
     * @param call   ：
     * @return ：无
     **********************************************************/
    private void getCameraPermissions(final Fragment fragment, final String[] permissionArray, OnRequestPermissionListener call) {
        //相机权限
        XXPermissionsManager.getInstance().permissionsCamera(fragment.getContext(), new XXPermissionsManager.XXPermissionsCallback() {
            @Override
            public PermissionDefDialogMesEntity getDefDialogEntity() {
                // Supplies only the denial text; the other fields of the entity stay null.
                PermissionDefDialogMesEntity defDialogEntity = new PermissionDefDialogMesEntity();
                defDialogEntity.textContext = "未授予当前应用相机权限,无法正常调用相机并拍照。请前往应用信息->权限中开启相机权限，以正常使用拍照、扫一扫等功能";
                return defDialogEntity;
            }

            // all tells whether every requested permission was granted and becomes the reported
            // result, so a partial grant reports false for the whole array.
            @Override
            public void onSuccess(List<String> permissions, boolean all) {
                //先判断是否允许所有给权限
                if (all) {
                    call.onCall(permissionArray, true);
                } else {
                    call.onCall(permissionArray, false);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
            }

            @Override
            public boolean isIntercept() {
                return true;
            }
        });
    }

    /**
     * Builds a new dialog on each call, replacing whatever the field held, and makes touches
     * outside it leave it open.
     */
    private void showPersissionDialog(List<PermissionShowMesEntity> list, Context context) {
        permissionShowMesDialog = new PermissionShowMesDialog(context);
        permissionShowMesDialog.setEntities(list);
        permissionShowMesDialog.setCanceledOnTouchOutside(false);
        permissionShowMesDialog.show();
    }

    /**
     * Dismisses only a dialog that exists and is showing, then clears the reference in every case
     * so the next show starts fresh.
     */
    private void hintPersissionDialog() {
        if (permissionShowMesDialog != null && permissionShowMesDialog.isShowing()) {
            permissionShowMesDialog.dismiss();
        }
        permissionShowMesDialog = null;
    }


    /**
     * Compresses picked files with Luban and reports each outcome through the key-value callback,
     * keyed by the source string.
     */
    private static class ImageFileCompressEngine implements CompressFileEngine {
        //压缩图片文件
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // ignoreBy(100) leaves files under 100 KB uncompressed.
            Luban.with(context).load(source).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Example: "/x/IMG_1.png" keeps ".png" and becomes a generated name starting
                    // with CMP_ plus ".png"; a path with no dot gets ".jpg".
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    // A path this first test accepts is compressed even if isUrlHasGif would match
                    // it; any other path that isUrlHasGif matches is skipped, and the rest are
                    // compressed.
                    if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                        return true;
                    }
                    return !PictureMimeType.isUrlHasGif(path);
                }
            }).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    // call can be null, so both result callbacks check it before use.
                    if (call != null) {
                        // The compressed file's absolute path is passed as the value for its
                        // source.
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (call != null) {
                        // A failed file is still reported, with a null value, so the caller can
                        // tell which source did not compress.
                        call.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }


}
