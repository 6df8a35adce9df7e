/*
 * Shows a contract for review and lets the user sign it, with every request path, parameter set
 * and footer text chosen by the integer openType read from the launching Intent. onCreate reads
 * the extras and sets up the toolbar. Once storage permission is granted, either at once or in
 * onRequestPermissionsResult, checkParamsAndLoad validates the extras and posts the step-1
 * request. A non-empty pdfUrl in the reply goes through openOrDownloadPdf and downloadPdf to
 * showPdf, with localPdfPath and pdfDownloadNum shared across retries; otherwise a non-empty image
 * list is shown with a sign footer. Either sign button calls submitSign, which posts step 2 and
 * finishes with resultCode when the reply flag is "Y".
 */
package com.norrifen.caldanix.activity.pdf

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.App
import app.common.AbstractResponseCallback
import app.config.ApiUrls
import lib.business.app.R as BusinessR
import com.ralmevan.basics.okhttp3.OkgoUtils
import lib.base.core.http.download.FileDownloadCallback
import app.base.core.json.JsonUtils
import com.lzy.okgo.request.PostRequest
import app.permission.PermissionHelper
import app.permission.PermissionMessages
import app.permission.PermissionNames
import app.base.core.ui.loading.LoadingManager
import app.ui.statusbar.StatusBarUtils
import app.storage.DeviceUtils
import app.util.file.ResourceUtils
import app.util.display.ScreenUtils
import app.util.thread.ThreadUtils
import app.util.toolkit.ToastUtil
import com.ralmevan.basics.ui.dialog.templet.TwoButtonDialog
import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.caldanix.businessassemblylib.entity.pdf.PdfResponseEntity
import com.caldanix.businessassemblylib.entity.pdf.QrResponseEntity
import com.caldanix.businessassemblylib.entity.pdf.QrResponseTwoGroupEntity
import com.caldanix.businessassemblylib.pdf.view.PdfImageRecyclerView
import com.norrifen.caldanix.R
import com.norrifen.caldanix.activity.APPBaseActivity
import java.io.File

/**
 * Implements View.OnClickListener so that one onClick serves both the footer button of the image
 * list and the button under the PDF view.
 */
class ShipperPublishShowPdfActivity : APPBaseActivity(), View.OnClickListener {

    /** PDF 下载最大尝试次数 */
    val pdfDownloadMaxNum = 2
    /**
     * Result code set by submitSign on a successful signing; it differs from 333333, which
     * checkParamsAndLoad sets when the step-1 reply carries flag "N".
     */
    val resultCode = 666666

    var title: String = "" //标题
    /**
     * These ids are filled by readIntentExtras, and missing extras become "" rather than null;
     * qdHyid and qdClsl are read only for some openType values and otherwise stay null.
     */
    var ysddId: String? = null
    var clydId: String? = null
    var qdHyid: String? = null
    var qdClsl: String? = null
    var hyddJson: String? = null
    /**
     * Selects the branch in every when block below; the default 0 matches none of them, so both
     * request paths resolve to "" and no parameters are added.
     */
    var openType: Int = 0


    /**
     * Set by isPdfCached each time it runs; it is the file that downloadPdf writes to, showPdf
     * reads and the retry path deletes.
     */
    var localPdfPath: String? = null

    /** 当前页面 PDF 下载尝试次数（用于决定是否提示外部查看） */
    var pdfDownloadNum: Int = 0

    /**
     * Every starter puts title and openType plus the ids for its case, and launches with request
     * code 333, so callers receive 666666 or 333333 in onActivityResult under that code.
     */
    companion object {

        /**
         * 携带 ysddId 打开合同预览
         * @param openType  进入类型
         *
         */
        @JvmStatic
        fun startForYsdd(activity: Activity?, fragment: Fragment?, title: String?, ysddId: String?, openType: Int) {
            // A null activity returns at once without launching anything and without any message.
            if (activity == null) return
            val intent = Intent(activity, ShipperPublishShowPdfActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("ysddId", ysddId)
            intent.putExtra("openType", openType)
            if (fragment != null) {
                // Launching through the fragment sends the result to the fragment's
                // onActivityResult instead of the host activity's.
                fragment.startActivityForResult(intent, 333)
            } else {
                activity.startActivityForResult(intent, 333)
            }
        }

        /**
         * 携带 clydId 打开合同预览
         *
         */
        @JvmStatic
        fun startForClyd(
            activity: Activity?,
            fragment: Fragment?,
            title: String?,
            ysddId: String?,
            clydId: String?,
            openType: Int
        ) {
            if (activity == null) return
            val intent = Intent(activity, ShipperPublishShowPdfActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("clydId", clydId)
            intent.putExtra("openType", openType)
            if (fragment != null) {
                fragment.startActivityForResult(intent, 333)
            } else {
                activity.startActivityForResult(intent, 333)
            }
        }

        /**
         * 携带 hyddJson 打开合同预览
         *
         */
        @JvmStatic
        fun startForHydd(activity: Activity?, title: String?, hyddJson: String?, openType: Int) {
            if (activity == null) return
            val intent = Intent(activity, ShipperPublishShowPdfActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("hyddJson", hyddJson)
            intent.putExtra("openType", openType)
            activity.startActivityForResult(intent, 333)
        }

        /**
         * 携带 qdHyid 与 qdClsl 打开合同预览
         *
         */
        @JvmStatic
        fun startForQd(activity: Activity?, title: String?, qdHyid: String?, qdClsl: String?, openType: Int) {
            if (activity == null) return
            val intent = Intent(activity, ShipperPublishShowPdfActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("qdHyid", qdHyid)
            intent.putExtra("qdClsl", qdClsl)
            intent.putExtra("openType", openType)
            activity.startActivityForResult(intent, 333)
        }

        /**
         * 携带 qdHyid 打开合同预览
         *
         */
        @JvmStatic
        fun startForQdHyid(activity: Activity?, title: String?, qdHyid: String?, openType: Int) {
            if (activity == null) return
            val intent = Intent(activity, ShipperPublishShowPdfActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("qdHyid", qdHyid)
            intent.putExtra("openType", openType)
            activity.startActivityForResult(intent, 333)
        }
    }

    /**
     * 读取 Intent 入参
     */
    private fun readIntentExtras() {
        // The ?: "" fallbacks make an absent extra and an empty one look the same to the
        // TextUtils.isEmpty checks in checkParamsAndLoad; the title falls back to "预览合同".
        this.hyddJson = intent?.getStringExtra("hyddJson") ?: ""
        this.ysddId = intent?.getStringExtra("ysddId") ?: ""
        this.clydId = intent?.getStringExtra("clydId") ?: ""
        this.openType = intent?.getIntExtra("openType", 0) ?: 0
        this.title = intent?.getStringExtra("title") ?: "预览合同"
        // Only 203 and 303 read both qdHyid and qdClsl, and only 401 reads qdHyid alone, which
        // matches which ids checkParamsAndLoad requires for each type.
        when (openType) {
            203, 303 -> {
                this.qdHyid = intent?.getStringExtra("qdHyid") ?: ""
                this.qdClsl = intent?.getStringExtra("qdClsl") ?: ""
            }
            401 -> {
                this.qdHyid = intent?.getStringExtra("qdHyid") ?: ""
            }
        }
    }

    /**
     * 返回获取合同 PDF 的接口路径
     */
    private fun getContractUrlPath(): String = when (openType) {
        101 -> ApiUrls.HYDD_CONTRACT_PDF
        401 -> ApiUrls.QD_HY_CONTRACT_PDF
        201, 202 -> ApiUrls.YSDD_CONTRACT_PDF
        203, 303 -> ApiUrls.QD_CONTRACT_PDF
        301, 302 -> ApiUrls.CLYD_CONTRACT_PDF
        else -> ""
    }

    /**
     * 返回签署合同的接口路径
     */
    private fun getQrUrlPath(): String = when (openType) {
        101 -> ApiUrls.HYDD_CONTRACT_SIGN
        401 -> ApiUrls.QD_HY_CONTRACT_SIGN
        201, 202 -> ApiUrls.ACCEPT_ORDER
        203, 303 -> ApiUrls.QD_CONTRACT_SIGN
        301, 302 -> ApiUrls.CONFIRM_ORDER
        else -> ""
    }

    /**
     * 参数仅 1 或 2；1： 获取pdf地址, 2: 签署
     */
    private fun getUrl(type: Int): String? {
        // Any type other than 1 or 2 returns null, although both callers pass only 1 or 2.
        return when (type) {
            1 -> getContractUrlPath()
            2 -> getQrUrlPath()
            else -> null
        }
    }

    /**
     * 加载并显示本地 PDF
     */
    private fun showPdf(pdfPath: String) {
       // Loads the local file into the PDF view starting at page 0, with annotations rendered, a
       // scroll handle and 10 spacing between pages; if the layout has no pdfView this step is
       // skipped silently.
       findViewById<PDFView>(BusinessR.id.pdfView)?.let { pdfView ->
           pdfView.fromFile(File(pdfPath))
               .defaultPage(0)
               .enableAnnotationRendering(true)
               .scrollHandle(DefaultScrollHandle(this))
               .spacing(10)
               .load()
       }

        // The footer text and the sign button under the PDF are set up only after a PDF has been
        // loaded, so the image-only path never wires btnPdfSign.
        setFooterText(findViewById(BusinessR.id.tvPdfPrecautions), openType)
        findViewById<Button>(BusinessR.id.btnPdfSign)?.setOnClickListener(this)

    }

    /**
     * 校验入参并获取合同 PDF 地址或图片
     */
    private fun checkParamsAndLoad() {
        // Each openType has its own required ids; a missing one shows a toast and finishes before
        // any request is sent. For example, openType 203 with qdHyid "a" and qdClsl "" fails here.
        // A type not listed, such as 0, passes every check.
        if (openType == 101 && TextUtils.isEmpty(hyddJson)) {
            ToastUtil.showText("无效入参")
            finish()
            return
        }
        if ((openType == 201 || openType == 202) && TextUtils.isEmpty(ysddId)) {
            ToastUtil.showText("无效入参")
            finish()
            return
        }
        if ((openType == 301 || openType == 302) && TextUtils.isEmpty(clydId)) {
            ToastUtil.showText("无效入参")
            finish()
            return
        }
        if ((openType == 203 || openType == 303) && (TextUtils.isEmpty(qdHyid) || TextUtils.isEmpty(qdClsl))) {
            ToastUtil.showText("无效入参")
            finish()
            return
        }
        if (openType == 401 && TextUtils.isEmpty(qdHyid)) {
            ToastUtil.showText("无效入参")
            finish()
            return
        }

        //获取图片或者pdf地址
        LoadingManager.getInstance().show(this, resources.getString(R.string.loading_02))
        // Step 1 asks the server for either a PDF address or a list of page images;
        // putRequestParams(1, ...) adds the openType-specific parameters.
        val getPdfReq = OkgoUtils.post(getUrl(1))
        putRequestParams(1, getPdfReq)
        getPdfReq.execute(object : AbstractResponseCallback(this) {
            // pdfUrl takes precedence over img. When data is null, or both pdfUrl and img are
            // empty, nothing is shown, but the loading indicator is still dismissed.
            public override fun handleData(response: String) {
                LoadingManager.getInstance().dismiss()
                val commonResponse = JsonUtils.fromJson<PdfResponseEntity>(response, PdfResponseEntity::class.java)
                if (commonResponse != null) {
                    commonResponse.data?.let {
                        val list = it.img
                        val pdfUrl: String? = it.pdfUrl
                        if (!pdfUrl.isNullOrEmpty()) {
                            //显示 pdf
                            findViewById<PdfImageRecyclerView>(BusinessR.id.pdfImageRecyclerView)?.visibility = View.GONE
                            findViewById<LinearLayout>(BusinessR.id.pdfLayout)?.visibility = View.VISIBLE
                            // Resets the retry counter before each new download chain, so the
                            // limit in showDownloadFailDialog counts only failures for this
                            // address.
                            pdfDownloadNum = 0
                            openOrDownloadPdf(commonResponse.data?.pdfUrl!!, null)
                        } else if (list != null && list.size > 0) {
                            //显示图片
                            findViewById<PdfImageRecyclerView>(BusinessR.id.pdfImageRecyclerView)?.visibility = View.VISIBLE
                            findViewById<LinearLayout>(BusinessR.id.pdfLayout)?.visibility = View.GONE
                            val adapter = findViewById<PdfImageRecyclerView>(BusinessR.id.pdfImageRecyclerView)
                            adapter?.setImages(commonResponse.data?.img, 1)
                            // A new footer view is built by createFooterView, and its btnSign is
                            // wired to this activity's onClick.
                            findViewById<PdfImageRecyclerView>(BusinessR.id.pdfImageRecyclerView)?.setListfooterView(createFooterView())

                        }
                    }
                }

            }

            // Flag "N" parses data into PdfResponseEntity, returns its msg as the "showText" extra
            // with result code 333333 and finishes; returning true tells the callback the flag was
            // handled. Every other flag goes to the parent's handling.
            override fun checkFlag(flag: String?, data: String?): Boolean {
                if (TextUtils.equals("N", flag)) {
                    val intent = Intent()
                    val responseEntity = JsonUtils.fromJson<PdfResponseEntity>(
                        data,
                        PdfResponseEntity::class.java
                    )
                    intent.putExtra("showText", responseEntity.msg)
                    setResult(333333, intent)
                    finish()
                    return true
                } else {
                    return super.checkFlag(flag, data)
                }
            }
        })
    }


    /**
     * Reads the title field, so it must run after readIntentExtras; the navigation button simply
     * finishes without setting a result.
     */
    private fun initToolbar() {
        StatusBarUtils.setDefaultStatusBarColor(this)
        val toolbar = findViewById<Toolbar>(R.id.my_toolbar)
        val tvtitle = findViewById<TextView>(R.id.toolbar_centre_title_right_button_title)
        toolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        if (tvtitle != null) {
            tvtitle.text = title
        }
    }

    /**
     * Step 1 adds the contract parameters and step 2 the signing parameters; any other step leaves
     * the request without parameters.
     */
    private fun putRequestParams(step: Int, getPdfReq: PostRequest<String>) {
        if (step == 1) {
            putContractParams(getPdfReq)
        } else if (step == 2) {
            putQrParams(getPdfReq)
        }
    }

    /**
     * 为合同请求填充参数
     */
    private fun putContractParams(req: PostRequest<String>) {
        // Parameter names differ between the two steps for the same openType. For example, 201
        // sends relatedPK=ysddId here but Id=ysddId in putQrParams, and 301 sends relatedPK here
        // but clydid there.
        when (openType) {
            101 -> req.params("params", hyddJson)
            401 -> req.params("Id", qdHyid)
            201, 202 -> req.params("relatedPK", ysddId)
            301, 302 -> req.params("relatedPK", clydId)
            203, 303 -> {
                req.params("relatedPK", qdHyid)
                req.params("clsl", qdClsl)
            }
        }
    }

    /**
     * 设置底部说明文本
     */
    private fun setFooterText(footerTextView: TextView?, openType: Int) {
        // A null text view is ignored. Only 101 adds the extra note about customer-service review,
        // and any unlisted type gets an empty text.
        footerTextView?.let {
            it.text = when (openType) {
                101 -> "注：请仔细阅读合同内容，确定无误后点击签署按钮，平台最终会在客服审核通过后签署"
                401 -> "注：请仔细阅读合同内容，确定无误后点击签署按钮"
                201, 202 -> "注：请仔细阅读合同内容，确定无误后点击签署按钮"
                203, 303 -> "注：请仔细阅读合同内容，确定无误后点击签署按钮"
                301, 302 -> "注：请仔细阅读合同内容，确定无误后点击签署按钮"
                else -> ""
            }
        }
    }

    /**
     * 为签署请求填充参数
     */
    private fun putQrParams(getPdfReq: PostRequest<String>) {
        when (openType) {
            101 -> getPdfReq.params("params", hyddJson)
            401 -> getPdfReq.params("Id", qdHyid)
            201, 202 -> getPdfReq.params("Id", ysddId)
            301, 302 -> getPdfReq.params("clydid", clydId)
            203, 303 -> {
                getPdfReq.params("hyid", qdHyid)
                getPdfReq.params("clsl", qdClsl)
            }
        }
    }

    /**
     * Retry path. pdfDownloadNum starts at 0, so the first failure deletes the file, sets the
     * counter to 1 and downloads again, and the second failure raises it to 2 and retries. A third
     * failure finds 2 >= pdfDownloadMaxNum and shows the dialog. That makes three download
     * attempts before the user is asked.
     */
    private fun showDownloadFailDialog(pdfUrl: String) {
        //下载pdf失败次数达到上限，提示外部查看
        if (pdfDownloadNum >= pdfDownloadMaxNum) {
            val twoBtnDialog =
                TwoButtonDialog(this@ShipperPublishShowPdfActivity)
            twoBtnDialog.setMessageRes(R.string.prompt)
            twoBtnDialog.setTitle("下载合同失败，是否外部查看？如需外部查看，请查看后返回当前页面进行签署。")
            twoBtnDialog.setButtonTexts("取消", "查看")
            twoBtnDialog.setListener(object : DialogItemListener {
                override fun onDialogItem(dialog: Dialog?, which: Int) {
                    // which == 1 hands pdfUrl to any app that handles ACTION_VIEW for that URI;
                    // the dialog is dismissed whichever button was pressed.
                    if (which == 1) {
                        val uri = Uri.parse(pdfUrl)
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = uri
                        startActivity(intent)
                    }
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                }
            })
            twoBtnDialog.getLeftButton().setTextColor(
                ResourceUtils.getColor(
                    R.color.color_666666
                )
            )
            // Back and outside touches cannot close the dialog, so only its two buttons end it.
            twoBtnDialog.setCanceledOnTouchOutside(false)
            twoBtnDialog.setCancelable(false)
            twoBtnDialog.show()
        } else {
            // The partial file is removed before retrying; isPdfCached is called here only to
            // reset localPdfPath from pdfUrl, and its boolean result is not used.
            DeviceUtils.deleteFile(localPdfPath)
            pdfDownloadNum++
            isPdfCached(pdfUrl)
            downloadPdf(pdfUrl, localPdfPath!!, "PDF下载重试")
        }
    }

    /**
     * When the file named after pdfUrl already exists locally, it is shown at once; otherwise it
     * is downloaded to localPdfPath with the loading text msg, or "下载合同" when msg is empty.
     */
    private fun openOrDownloadPdf(pdfUrl: String, msg: String?) {
        var dialogMes: String? = msg
        // Besides returning whether the file exists, isPdfCached sets localPdfPath, which both
        // branches below depend on.
        if (isPdfCached(pdfUrl)) {
            if (localPdfPath == null || localPdfPath!!.length <= 0) {
                if (TextUtils.isEmpty(dialogMes)) {
                    dialogMes = "下载合同"
                }
                downloadPdf(pdfUrl, localPdfPath!!, dialogMes)
            } else {
                showPdf(localPdfPath!!)
            }
        } else {
            if (TextUtils.isEmpty(dialogMes)) {
                dialogMes = "下载合同"
            }
            downloadPdf(pdfUrl, localPdfPath!!, dialogMes)
        }
    }

    /**
     * 提交签署请求（点击签署按钮触发）
     */
    private fun submitSign() {
        // Step 2 reuses the same openType switch as step 1, so the ids read in readIntentExtras
        // must still hold at click time.
        LoadingManager.getInstance().show(this, resources.getString(R.string.loading_02))
        // step2: 提交签署
        val getQrReq = OkgoUtils.post(getUrl(2))
        putRequestParams(2, getQrReq)
        getQrReq.execute(object : AbstractResponseCallback(this) {
            public override fun handleData(response: String) {
                LoadingManager.getInstance().dismiss()
                val commonResponse = JsonUtils.fromJson<QrResponseEntity>(response, QrResponseEntity::class.java)
                if (commonResponse != null) {
                    // Only flag "Y" counts as success. For 401, the reply data is read as
                    // QrResponseTwoGroupEntity and its clydid is returned under the "clydId"
                    // extra; for any other flag, the server msg is shown and the page stays open.
                    if (TextUtils.equals("Y", commonResponse.flag)) {
                        if (openType == 401) {
                            val dataIntent = Intent()
                            dataIntent.putExtra("clydId", (commonResponse.data as QrResponseTwoGroupEntity).clydid)
                            setResult(resultCode, dataIntent)
                        } else {
                            setResult(resultCode)
                        }
                        finish()
                    } else {
                        ToastUtil.showText(commonResponse.msg)
                    }
                } else {
                    // Reached when the reply cannot be parsed into QrResponseEntity; the page
                    // stays open so the user can press sign again.
                    ToastUtil.showText("数据解析失败")
                }

            }
        })
    }


    /**
     * Shows a loading indicator with dialogMes, or "下载合同" when it is empty, and builds a
     * FileDownloadCallback that writes pdfUrl to path.
     */
    private fun downloadPdf(pdfUrl: String, path: String, dialogMes: String?) {
        var dialogMesNew: String? = dialogMes
        if (TextUtils.isEmpty(dialogMesNew)) {
            dialogMesNew = "下载合同"
        }
        LoadingManager.getInstance().show(this, dialogMesNew)

        val fileDownloadCallback: FileDownloadCallback =
            object : FileDownloadCallback(pdfUrl, path) {

                // Progress and total size are ignored, so the loading indicator shows no
                // percentage.
                override fun onProgress(arg0: Long) {

                }

                // The callback may run off the main thread, so the indicator is dismissed and
                // showPdf touches views only inside runOnMainThread.
                override fun onSuccess(pdfPath: String) {
                    ThreadUtils.runOnMainThread(object :
                        Runnable {
                        override fun run() {
                            LoadingManager.getInstance().dismiss()
                            showPdf(pdfPath)
                        }
                    })
                }

                override fun onTotal(arg0: Long) {

                }

                // Failures go through onDownloadError, which moves to the main thread before
                // showDownloadFailDialog retries or asks the user.
                override fun onError() {
                    LoadingManager.getInstance().dismiss()
                    onDownloadError(pdfUrl)
                }
            }
    }


    /**
     * Inflated without a parent, so the tip text is given the screen width in pixels explicitly;
     * the !! throws if the layout has no tvPrecautions.
     */
    private fun createFooterView(): View? {
        val footerView = View.inflate(
            this,
            R.layout.item_pdf_btn_layout,
            null
        )
        val footerTextView = footerView.findViewById<TextView>(R.id.tvPrecautions)
        val tiplayoutParams = footerTextView!!.layoutParams
        tiplayoutParams.width = ScreenUtils.getDisplayMetrics(App.getInstance().context).widthPixels
        footerTextView.layoutParams = tiplayoutParams
        val btnSign = footerView.findViewById<View>(R.id.btnSign)
        setFooterText(footerTextView, openType)
        btnSign?.setOnClickListener(this)
        return footerView
    }

    /**
     * 根据 PDF URL 提取文件名（从最后一个 '/' 之后截取到末尾）
     */
    private fun extractFileName(pdfUrl: String): String {
        // Takes everything after the last '/'. For example, "files/x/abc" gives "abc", and a
        // string without '/' gives index -1 and so the whole string.
        val index = pdfUrl.lastIndexOf("/")
        return pdfUrl.substring(index + 1)
    }

    /**
     * 判断 PDF 是否已存在于本地，并记录本地路径
     */
    private fun isPdfCached(pdfUrl: String): Boolean {
        // The path comes from the URL alone, so the same URL always maps to the same local file,
        // and a later visit can find it without downloading.
        localPdfPath = getCachePath(pdfUrl)
        // 判断文件是否存在
        return File(localPdfPath!!).exists()
    }

    /**
     * 获取 PDF 的本地保存路径
     */
    fun getCachePath(pdfUrl: String): String? = DeviceUtils.getPdfPath(extractFileName(pdfUrl) + ".pdf")

    /**
     * 下载失败处理，在主线程显示下载失败对话框
     */
    fun onDownloadError(pdfUrl: String) {
        // When isActive is false, nothing is shown and no further retry happens, so the download
        // chain stops.
        if (isActive) {
            ThreadUtils.runOnMainThread(object :
                Runnable {
                override fun run() {
                    showDownloadFailDialog(pdfUrl)
                }
            })
        }
    }

    /**
     * btnSign (the footer of the image list) and btnPdfSign (under the PDF, see showPdf) start signing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSign, BusinessR.id.btnPdfSign -> submitSign()
        }
    }

    /**
     * readIntentExtras must come before initToolbar, which shows the title, and before any
     * request, which relies on openType and the ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_shipper_publish_show_pdf)
        // 读取入参与初始化 UI
        readIntentExtras()
        setupViews()
        initToolbar()
        // 根据是否已获得存储权限决定是否继续加载合同
        val params = PermissionNames().storageNames()
        // Request code 701 is the one onRequestPermissionsResult checks before it continues
        // loading.
        if (permissionUtil.checkPermissionsGranted(this, params)) {
            // 已有权限，直接进行入参校验与拉取合同
            checkParamsAndLoad()
        } else {
            // 尚无权限，申请权限
            permissionUtil.requestMissingPermissionsWithRationale(
                this,
                params.toList(),
                701,
                PermissionMessages.storageDescription()
            )
        }
    }

    /**
     * Releases the PDF view's rendering resources, then deletes the whole directory that
     * DeviceUtils.getDirectory() returns, each time the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (findViewById<PDFView>(BusinessR.id.pdfView) != null) {
            findViewById<PDFView>(BusinessR.id.pdfView)?.recycle()
        }

        DeviceUtils.deleteDirectory(DeviceUtils.getDirectory())
    }

    private fun setupViews() {
    }

    /**
     * A property initialiser, so it is created with the instance and ready before onCreate uses
     * it, even though it is declared further down.
     */
    var permissionUtil = PermissionHelper()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 701 is handled here. If handlePermissionResult returns false,
        // checkParamsAndLoad is never called and the page stays empty; the title and message
        // passed in are the text shown for the missing permission.
        if (requestCode == 701) {
            val ok = permissionUtil.handlePermissionResult(
                this,
                permissions,
                grantResults,
                "权限缺失",
                "未授予当前应用储存空间权限,无法正常下载保存PDF文件。请前往应用信息->权限中开启储存空间权限，以正常PDF预览等相关功能",
                null,
                null
            )
            if (ok) {
                // 权限通过，继续入参校验与合同加载流程
                checkParamsAndLoad()
            }
        }
    }
}
