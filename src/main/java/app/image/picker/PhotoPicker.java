/*
 * Shows a bottom popup that offers camera capture or a gallery pick, checks runtime permissions
 * for each choice, launches the matching system activity and hands the resulting image Uri to a
 * PickCallback. The host must forward onActivityResult and onRequestPermissionsResult here,
 * because the flow continues in those callbacks. The camera path needs camera permission, then
 * storage permission, before takePhoto; the gallery path needs storage permission before
 * pickFromGallery. Activities start from the fragment when one was given, so results come back to
 * it. The capture target is a new MediaStore row on API 29 and later, and a file in the app's
 * external pictures directory before that.
 */
package app.image.picker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.core.os.EnvironmentCompat;
import androidx.fragment.app.Fragment;

import app.App;
import app.picker2.AppResources;
import app.picker2.AppResources.Id;
import app.picker2.AppResources.Layout;
import app.base.core.util.date.DateFormatter;
import app.permission.PermissionHelper;
import app.permission.PermissionMessages;
import app.permission.PermissionNames;
import app.util.file.FileUriProvider;

import com.ralmevan.basics.entity.PermissionShowMesEntity;
import com.ralmevan.basics.ui.dialog.templet.PermissionShowMesDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * 选择图片（上传）帮助类
 */
public class PhotoPicker{
    /**
     * SDK_INT > 28 means API 29 or later.
     */
    private boolean isQOrLater = android.os.Build.VERSION.SDK_INT > 28;
    /**
     * 12 and 16 identify activity results. 701 to 703 identify permission requests, and each
     * decides the follow-up in onRequestPermissionsResult; 703 leads on to the camera.
     */
    private static final int REQUEST_PICK_IMAGE = 12;
    private static final int REQUEST_CAPTURE_IMAGE = 16;
    private static final int REQUEST_GALLERY_PERMISSION = 701;
    private static final int REQUEST_CAMERA_PERMISSION = 702;
    private static final int REQUEST_STORAGE_PERMISSION = 703;
    private PopupWindow popupWindow;
    /**
     * Stored by show and echoed unchanged to the callback.
     */
    private int pickType;
    private PickCallback callback;
    private Activity activity;
    private Fragment fragment;
    public PermissionHelper permissionRequester;
    private View anchorView;
    private PermissionShowMesDialog permissionDialog;
    /**
     * Kept because the camera writes to EXTRA_OUTPUT and returns no Uri of its own;
     * onActivityResult reads it back.
     */
    private Uri cameraImageUri;
    /**
     * Static, so every PhotoPicker instance shares it. 0 means no launch is outstanding.
     */
    private static int pendingRequestCode = 0;
    public PhotoPicker(Activity activity,@Nullable Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        permissionRequester = new PermissionHelper();

        // The popup is built once, so activity must be non-null when constructing.
        initPopup();
    }
    /**
     * Returns null when the app pictures directory is unavailable or its storage is not mounted.
     * mkdir creates only one level.
     */
    private File createImageFile() throws IOException {
        // 设置文件目录
        File picDir = App.getInstance().appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir can return null when storage is unavailable, so null is returned
        // then.
        if (picDir == null) {
            return null;
        }
        if (!picDir.exists()) {
            picDir.mkdir();
        }
        File imageFile = new File(picDir, generateFileName());
        String state = EnvironmentCompat.getStorageState(imageFile);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return imageFile;
    }
    /**
     * Inserts an empty row and returns its content Uri for the camera to write into. It uses the
     * internal collection when external storage is not mounted.
     */
    private Uri insertImageUri() {
        String state = Environment.getExternalStorageState();
        Uri uri;
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        }else {
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
        return uri;
    }
    /**
     * The name is a yyyyMMdd date, the 32 hex characters of a random UUID, then .jpg, so same-day
     * names differ only by the UUID.
     */
    private String generateFileName() {
        String imageType = ".jpg";
        String date = DateFormatter.format("yyyyMMdd", System.currentTimeMillis());
        String id = UUID.randomUUID().toString().replace("-", "");
        String name = date + id + imageType;
        return name;
    }

    /**
     * Nulled so that the next showPermissionDialog builds a fresh dialog.
     */
    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = null;
    }

    private void initPopup() {
        View view = activity.getLayoutInflater().inflate(Layout.photoPickerPopup, null);
        // The popup stays open while permissions are requested; it is closed before the camera
        // starts or when the permission result arrives.
        view.findViewById(Id.takePhoto).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // 1.先判断相机权限
                String[] missingPermissions = new PermissionNames().cameraNames();
                boolean granted = permissionRequester.checkPermissionsGranted(activity, missingPermissions);
                if (granted) {
                    // 判断内部存储读写权限
                    String[] storageNames = new PermissionNames().storageNames();
                    boolean grantedStorage =
                        permissionRequester.checkPermissionsGranted(activity, storageNames);
                    if (grantedStorage) {
                        // 已经授权, 调用相机
                        popupWindow.dismiss();
                        takePhoto();
                    } else {
                        // 缺少授权，需要请求权限
                         requestPermissions(storageNames, REQUEST_STORAGE_PERMISSION);
                    }
                } else {
                    // 缺少授权，需要请求权限
                    requestCameraPermission(missingPermissions);
                }
            }
        });
        // Only storage permission gates the gallery; the popup closes before the picker starts.
        view.findViewById(Id.pickFromAlbum).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // 1.先判断内部存储读写权限
                String[] missingPermissions = new PermissionNames().storageNames();
                if (permissionRequester.checkPermissionsGranted(activity, missingPermissions)) {
                    // 已经授权
                    popupWindow.dismiss();
                    pickFromGallery();
                } else {
                    // 缺少授权，需要请求权限
                    requestPermissions(missingPermissions, REQUEST_GALLERY_PERMISSION);
                }
            }
        });
        view.findViewById(Id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // A focusable popup that spans the full width. Its dismiss listener restores full window
        // alpha however it was closed.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(AppResources.Style.popupAnimation);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f, activity);
            }
        });
    }
    /**
     * pendingRequestCode is set after launching so that onActivityResult accepts the result.
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
        pendingRequestCode = REQUEST_PICK_IMAGE;
    }
    private void takePhoto() {
        Uri imageUri = null;
        Intent capturePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no camera app resolves or no Uri can be made, nothing launches and pendingRequestCode
        // stays as it was. The popup has already been dismissed by then.
        if (capturePhoto.resolveActivity(activity.getPackageManager()) != null) {
            if(isQOrLater){
                imageUri = insertImageUri();
            }else{
                File imageFile = null;
                try {
                    imageFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (imageFile != null) {
                    imageUri = new FileUriProvider().getFileUriWithFlags(activity, imageFile, capturePhoto);;
                }
            }
            // Stored even when null, replacing any earlier capture target.
            cameraImageUri = imageUri;
            // 拍摄图片保存的地址
            if (imageUri != null) {
                capturePhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                capturePhoto.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (fragment != null) {
                    fragment.startActivityForResult(capturePhoto, REQUEST_CAPTURE_IMAGE);
                } else {
                    activity.startActivityForResult(capturePhoto, REQUEST_CAPTURE_IMAGE);
                }
                pendingRequestCode = REQUEST_CAPTURE_IMAGE;
            }
        }
    }
    private void showPermissionDialog(List<PermissionShowMesEntity> list) {
        permissionDialog = new PermissionShowMesDialog(activity);
        permissionDialog.setEntities(list);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }
    /**
     * Dims the activity to half alpha before showing. With a background drawable and
     * outsideTouchable set, taps outside close the popup.
     */
    private void showPopup(View anchorView) {
        setWindowAlpha(0.5f, activity);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        //设置菜单显示的位置

        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha f
     */
    public void setWindowAlpha(float bgAlpha, Activity activity) {
        // Alpha 1 clears the dim flag and any other value adds it; a null activity, as after
        // release, is ignored.
        if (activity != null) {
            WindowManager.LayoutParams window = activity.getWindow().getAttributes();
            window.alpha = bgAlpha;
            if (bgAlpha == 1) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            activity.getWindow().setAttributes(window);
        }
    }
    /**
     * After release this instance cannot be shown or receive callbacks, since popupWindow,
     * activity and permissionRequester are null.
     */
    public void release() {
        fragment = null;
        activity = null;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        permissionRequester = null;
        anchorView = null;
        cameraImageUri = null;
        callback = null;
    }
    /**
     * Results are ignored unless a launch is pending. pendingRequestCode is reset only on
     * RESULT_OK with a callback set, so a cancelled launch leaves it pending. Capture reports
     * cameraImageUri and a pick reports data.getData(); the first callback argument is always 1.
     */
    public synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (pendingRequestCode == 0) {
            return;
        }
        Uri completeImageUri;
        if (requestCode == REQUEST_CAPTURE_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (callback != null) {
                    pendingRequestCode = 0;
                    // 拍照的原图像路径
                    completeImageUri = cameraImageUri;
                    callback.onPicked(1, pickType, completeImageUri);
                }
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // 相册选中的图片
                completeImageUri = data.getData();
                if (callback != null) {
                    pendingRequestCode = 0;
                    callback.onPicked(1, pickType, completeImageUri);
                }
            }
        }
    }

    /**
     * The explanatory dialog closes first. Storage results close the popup and, when
     * handlePermissionResult reports success, open the gallery (701) or the camera (703). A camera
     * grant then checks storage and may request it with 703, which comes back here.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        dismissPermissionDialog();
        if (requestCode == REQUEST_GALLERY_PERMISSION
            || requestCode == REQUEST_STORAGE_PERMISSION) {
            popupWindow.dismiss();
            boolean enable = permissionRequester.handlePermissionResult(activity, permissions, grantResults,
                "权限缺失",
                "未授予当前应用储存空间权限,无法访问相册中的图片。请前往应用信息->权限中开启储存空间权限，以正常使用修改头像、资质认证、车辆认证等功能中通过相册选择图片功能",
                null, null);
            if (enable) {
                if (requestCode == REQUEST_GALLERY_PERMISSION) {
                    pickFromGallery();
                } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
                    takePhoto();
                }
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            boolean enable = permissionRequester.handlePermissionResult(activity, permissions, grantResults,
                "需要授予权限才能拍照",
                "未授予当前应用相机权限,无法正常调用相机并拍照。请前往应用信息->权限中开启相机权限，以正常使用拍照、扫一扫等功能",
                null, null);
            if (enable) {
                //判断内部存储读写权限
                String[] storageNames = new PermissionNames().storageNames();
                if (permissionRequester.checkPermissionsGranted(activity, storageNames)) {
                    // 已经授权, 调用相机
                    popupWindow.dismiss();
                    takePhoto();
                } else {
                    // 缺少授权，需要请求权限
                    requestPermissions(storageNames, REQUEST_STORAGE_PERMISSION);
                }
            } else {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * pickType is echoed to the callback and anchorView positions the popup.
     */
    public void show(int pickType, View anchorView) {
        this.pickType = pickType;
        this.anchorView = anchorView;
        showPopup(anchorView);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public PhotoPicker setPickCallback(PickCallback callback) {
        this.callback = callback;
        return this;
    }
    /**
     * An explanatory dialog shows alongside the system request; onRequestPermissionsResult
     * dismisses it.
     */
    public void requestCameraPermission(String[] missingPermissions) {
        List<String> permissions = Arrays.asList(missingPermissions);
        showPermissionDialog(PermissionMessages.cameraDescription());
        if (fragment != null) {
            permissionRequester.requestMissingFragmentPermissions(fragment, permissions, REQUEST_CAMERA_PERMISSION);
        } else {
            permissionRequester.requestMissingPermissions(activity, permissions, REQUEST_CAMERA_PERMISSION);
        }
    }
    /**
     * requestCode chooses what onRequestPermissionsResult does next: 701 opens the gallery and 703
     * opens the camera.
     */
    public void requestPermissions(String[] missingPermissions, int requestCode) {
        List<String> permissions = Arrays.asList(missingPermissions);
        showPermissionDialog(PermissionMessages.storageDescription());
        if (fragment != null) {
            permissionRequester.requestMissingFragmentPermissions(fragment, permissions, requestCode);
        } else {
            permissionRequester.requestMissingPermissions(activity, permissions, requestCode);
        }
    }
    /**
     * Every call in this class passes 1 as pickMediaType.
     */
    public interface PickCallback {
        /** 上传照片 */
        void onPicked(int pickMediaType, int pickType, Uri photoPath);
    }
}
