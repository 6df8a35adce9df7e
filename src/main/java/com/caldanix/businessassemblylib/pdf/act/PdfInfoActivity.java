/*
 * Displays an OpenPdfActEntity taken from the "OpenPdfActEntity" intent extra, either as an image
 * when imageUrl is non-empty or as a PDF. For a PDF, a local path is derived from the URL's last
 * segment. A type-0 entity whose file already exists is rendered at once; otherwise the file is
 * downloaded, and a failed download opens the URL in another app and finishes. The "more" popup
 * offers download, which copies to the external storage root, and print. Both require storage
 * permission, and actionType tells the download callback which follow-up to run. onDestroy
 * releases views and deletes the temporary PDF directory.
 */
package com.caldanix.businessassemblylib.pdf.act;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.glide.GlideUtils;
import lib.base.app.net.download.DownloadCallback;
import app.model2.PermissionDialogEntity;
import app.permission.PermissionMessages;
import app.permission.PermissionNames;
import app.picker.PermissionManager;
import app.print.PdfPrinter;
import app.storage.DeviceUtils;
import app.ui.listener.PopupItemListener;
import app.util.file.ResourceUtils;
import app.util.thread.ThreadUtils;
import app.util.toolkit.ToastUtil;

import lib.business.assembly.R;

import app.base.core.ui.loading.LoadingManager;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.caldanix.businessassemblylib.entity.pdf.OpenPdfActEntity;
import com.caldanix.businessassemblylib.pdf.view.ContractCommonSelectPop;
import com.caldanix.businessassemblylib.pdf.view.PhotoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PdfInfoActivity extends ProjectBaseActivity implements PopupItemListener, View.OnClickListener {

    public ImageButton moreButton;
    public TextView titleView;
    public Button backButton;
    public OpenPdfActEntity entity;

    public PDFView pdfView;
    public PhotoView photoView;

    /**
     * Built on the first tap of moreButton and reused after that; dismissed and cleared in
     * onDestroy.
     */
    private ContractCommonSelectPop popMenu;
    /**
     * Chooses what a finished download does: 0 renders it, 1 copies it to the storage root and 2
     * prints it. onPopupItemClick sets 1 or 2 before calling downloadPdf.
     */
    private int actionType = 0;

    // 更多按钮的点击事件
    private void showMorePopup() {
        if (popMenu == null) {
            ArrayList<String> items = buildPopItems();
            popMenu = new ContractCommonSelectPop(this, items, this);
            popMenu.setFocusable(true);
            // The popup is focusable, so it dismisses itself once its content loses focus.
            popMenu.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        popMenu.dismiss();
                    }
                }
            });
        }
        int width = popMenu.getWidth();
        int moreButtonWidth = moreButton.getWidth();
        int padding = ResourceUtils.dpToPx(10.0F);
        // The popup's left edge lands at the button's left edge minus (popup width − button width
        // + 10dp), which puts its right edge 10dp left of the button's right edge. For example, a
        // 300px popup, a 100px button and 30px of padding give an offset of −230.
        popMenu.showAsDropDown(moreButton, -(width - moreButtonWidth + padding), 0);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        Intent intent = getIntent();
        // Only an OpenPdfActEntity extra is taken; any other value leaves entity as it was.
        Serializable serializableExtra = intent.getSerializableExtra("OpenPdfActEntity");
        if (serializableExtra != null && serializableExtra instanceof OpenPdfActEntity) {
            entity = (OpenPdfActEntity) serializableExtra;
        }
        titleView.setText(entity.getTitle());
        updateRightButton();
        // A non-empty imageUrl wins: the PDF view is hidden and nothing is downloaded.
        if (TextUtils.isEmpty(entity.getImageUrl())) {
            photoView.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            loadContent();
        } else {
            photoView.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
            showImage();
        }
    }


    /**
     * The more button is clickable only when the entity asks for it and has a PDF URL. INVISIBLE
     * keeps its space in the layout.
     */
    private void updateRightButton() {
        if (entity != null && entity.getShowRightBtn()) {
            if (TextUtils.isEmpty(entity.getPdfUrl())) {
                moreButton.setVisibility(View.INVISIBLE);
                moreButton.setOnClickListener(null);
            } else {
                moreButton.setVisibility(View.VISIBLE);
                moreButton.setOnClickListener(this);
            }
        } else {
            moreButton.setVisibility(View.INVISIBLE);
            moreButton.setOnClickListener(null);
        }
    }

    private ArrayList<String> buildPopItems() {
        ArrayList<String> items = new ArrayList<>();
        items.add("下载");
        items.add("打印");
        return items;
    }

    private void loadContent() {
        loadContentByType();
    }

    private void loadContentByType() {
        // This runs before the type check even when the result is unused, because it also fills in
        // entity's pdfPath, which downloadPdf uses as its target.
        boolean downloaded = isPdfDownloaded();
        if (entity != null && entity.getType() == 0) {
            if (downloaded) {    // 已下载
                loadPdf(entity.getPdfPath());
            } else {    // 未下载
                downloadPdf();
            }
        } else {
            downloadPdf();
        }
    }

    private void showImage() {
        photoView.setVisibility(View.VISIBLE);
        photoView.enable();
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideUtils.getInstance().loadPathWithPlaceholder(entity.getImageUrl(), photoView, R.drawable.pdf_placeholder);
    }

    private void loadPdf(String pdfPath) {
        if (pdfView != null) {
            pdfView.fromFile(new File(pdfPath))
                    .defaultPage(0)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .spacing(10)
                    .load();
        }
    }

    /**
     * An empty pdfPath is first replaced with the path derived from the URL. After this call
     * pdfPath is set, and the result is whether that file exists.
     */
    private boolean isPdfDownloaded() { // 判断是否已经下载
        if (TextUtils.isEmpty(entity.getPdfPath())) {
            entity.setPdfPath(getPdfPathFromUrl(entity.getPdfUrl()));
        }
        File file = new File(entity.getPdfPath());
        if (file.exists()) {
            return true;
        }
        return false;
    }

    private void sharePdf() {
        PdfPrinter.getInstance().printPdf(this, entity.getPdfPath(), 2);
    }

    private void downloadPdf() {
        // The loading dialog stays up until one of the onSuccess branches or onFailure dismisses
        // it.
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.pdf_loading));
        new DownloadCallback(entity.getPdfUrl(), entity.getPdfPath()) {

            @Override
            public void onLengthReceived(long length) {
            }

            @Override
            public void onProgress(long progress) {
            }

            @Override
            public void onSuccess(final String path) {
                // Only actionType 0, 1 and 2 are handled; any other value leaves the loading
                // dialog showing.
                if (actionType == 0) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingManager.getInstance().dismiss();
                            loadPdf(path);
                        }
                    });
                } else if (actionType == 1) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingManager.getInstance().dismiss();
                        }
                    });
                    // The copy and its toast run directly in the callback, not on the main-thread
                    // runnable. If external storage is not mounted, the target is null and
                    // copyFile returns false.
                    if (copyFile(path, getLocalPdfPath())) {
                        ToastUtil.showText("文件已保存到根目录下");
                    } else {
                        ToastUtil.showText("下载失败");
                    }
                } else if (actionType == 2) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingManager.getInstance().dismiss();
                            sharePdf();
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                LoadingManager.getInstance().dismiss();
                // A failed download falls back to viewing the URL in another app, which also
                // closes this screen.
                openInBrowser();
            }
        };
    }

    /**
     * Builds a path in the external storage root, named after the URL's last segment with .pdf
     * ensured. Returns null when storage is not mounted.
     */
    private String getLocalPdfPath() {
        if (isExternalStorageMounted()) {
            return new File(Environment
                    .getExternalStorageDirectory()
                    + "/"
                    + getPdfFileName(entity
                    .getPdfUrl())).getAbsolutePath();
        }
        return null;
    }

    @Override
    public void onPopupItemClick(final int position, RecyclerView.ViewHolder holder,
                                 final PopupWindow popupWindow) {
        // The popup is dismissed before the permission request. Position 0 downloads or copies and
        // position 1 prints; nothing runs unless every storage permission is granted.
        popupWindow.dismiss();
        PermissionManager.getInstance().requestPermissions(this, new PermissionNames().storageNames(), PermissionMessages.pdfStorageDescription(), new PermissionManager.PermissionCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions, boolean alwaysDenied) {
            }

            @Override
            public void onResult(List<String> deniedPermissions, boolean allGranted) {
                if (allGranted) {
                    if (position == 0) {
                        // With no local path yet, the file is downloaded first and actionType
                        // makes onSuccess finish the task. With a path, the copy runs on a
                        // separate thread and shows no toast.
                        if (TextUtils.isEmpty(entity.getPdfPath())) {
                            actionType = 1;
                            downloadPdf();
                        } else {
                            ThreadUtils.openSonThread(new Runnable() {
                                @Override
                                public void run() {
                                    copyFile(entity.getPdfPath(), getLocalPdfPath());
                                }
                            });
                        }
                    } else if (position == 1) {
                        if (TextUtils.isEmpty(entity.getPdfPath())) {
                            actionType = 2;
                            downloadPdf();
                        } else {
                            sharePdf();
                        }
                    }
                } else {
                    ToastUtil.showText("权限申请失败");
                }
            }

            @Override
            public PermissionDialogEntity getRationaleEntity() {
                PermissionDialogEntity entity = new PermissionDialogEntity();
                entity.message = "未授予当前应用储存空间权限,无法正常下载保存PDF文件。请前往应用信息->权限中开启储存空间权限，以正常PDF预览等相关功能";
                return entity;
            }

            @Override
            public boolean shouldShowRationale() {
                // The rationale dialog from getRationaleEntity is always requested.
                return true;
            }
        });
    }

    public boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? true : false;
    }

    private void initViews() {
        backButton = findViewById(R.id.btn_back);
        titleView = findViewById(R.id.tv_pdf_title);
        moreButton = findViewById(R.id.btn_more);
        pdfView = (PDFView) findViewById(R.id.pdf_view);
        photoView = (PhotoView) findViewById(R.id.photo_view);
    }

    public void openInBrowser() {
        // Nothing happens unless the inherited started flag is true, so the screen then stays
        // open.
        if (started) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(entity.getPdfUrl());
            intent.setData(uri);
            startActivity(intent);
            finish();
        }
    }

    /**
     * A null activity is ignored.
     */
    public static void start(Activity activity, OpenPdfActEntity entity) {
        if (activity != null) {
            Intent intent = new Intent(activity, PdfInfoActivity.class);
            intent.putExtra("OpenPdfActEntity", entity);
            activity.startActivity(intent);
        }
    }

    /**
     * Returns false when the source file does not exist, the target path is null, or the copy
     * fails. Otherwise it returns true. The copy uses a 1 KiB buffer.
     */
    public boolean copyFile(String oldPath$Name, String newPath$Name) {
        if (newPath$Name == null || !fileExists(oldPath$Name)) {
            return false;
        } else {
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                fis = new FileInputStream(new File(oldPath$Name));
                byte[] buf = new byte[1024];
                fos = new FileOutputStream(new File(newPath$Name));
                int len;
                while (true) {
                    // read returns −1 at end of stream. Each chunk is written with its actual
                    // length, so a short final read adds no stale bytes.
                    if ((len = fis.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    } else {
                        break;
                    }
                }
                fis.close();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }

    public boolean fileExists(String strFile) {
        boolean aFlag = false;
        File myFilePath = new File(strFile);
        if (myFilePath.exists()) {
            aFlag = true;
        }
        return aFlag;
    }

    public String getPdfFileName(String url) {
        String pdfUrl = url;
        int index = pdfUrl.lastIndexOf("/");
        pdfUrl = pdfUrl.substring(index);
        if (!pdfUrl.endsWith(".pdf")) {
            pdfUrl += ".pdf";
        }
        return pdfUrl;
    }

    /**
     * The URL-derived name is turned into a full path by DeviceUtils.getPdfHtmlPath.
     */
    public String getPdfPathFromUrl(String url) {
        String fileName = getPdfFileName(url);
        String path = DeviceUtils.getPdfHtmlPath(fileName);
        return path;
    }

    /**
     * Creates AppConfig.pdfFolder under external storage and the named subfolder as needed. An
     * empty name returns the base folder, and the method returns null when storage is not mounted.
     */
    public String getFolderPath(String folderName) {
        if (isExternalStorageMounted()) {
            File pdfFolder = new File(Environment
                    .getExternalStorageDirectory() + "/" + AppConfig.pdfFolder);
            if (!pdfFolder.exists()) {
                pdfFolder.mkdirs();
            }
            if (TextUtils.isEmpty(folderName)) {
                return pdfFolder.getAbsolutePath();
            }
            File folder = new File(pdfFolder, folderName);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            return folder.getAbsolutePath();
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            int id = v.getId();
            if (R.id.btn_more == id) {
                showMorePopup();
            } else if (R.id.btn_back == id) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_info);
        multiTouchBlocked = false;
        // initViews must run before initData, which uses all five views.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popMenu != null) {
            popMenu.dismiss();
            popMenu = null;
        }
        backButton = null;
        titleView = null;
        moreButton = null;
        entity = null;
        if (pdfView != null) {
            // Releases the PDF view's rendering resources before the reference is dropped.
            pdfView.recycle();
            pdfView = null;
        }
        photoView = null;
        DeviceUtils.deleteRecursively(DeviceUtils.getPdfHtmlDir());// 删除临时文件
    }
}
