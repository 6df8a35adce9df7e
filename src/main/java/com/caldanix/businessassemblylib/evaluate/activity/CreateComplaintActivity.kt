/*
 * Shows a complaint form, checks the typed text and posts it together with the cached user's id.
 * onCreate inflates the layout, finds the input field and wires the toolbar and submit button. A
 * submit click trims the text and rejects it if it is empty or contains emoji; only then does
 * submitComplaint build and send the request. A response hides the loading indicator, shows a
 * toast and closes the screen.
 */
package com.caldanix.businessassemblylib.evaluate.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base.core.cache.UserCache
import app.http.HttpRequests
import app.base.core.json.JsonUtils
import app.ui.statusbar.StatusBarUtils
import app.common.core.utils.clipboard.ClipboardUtil
import app.util.toolkit.ToastUtil
import com.business.assembly.R
import business.assembly.callback.ResponseCallback
import business.assembly.config.ModelConfiguration
import com.lzy.okgo.callback.Callback
import com.caldanix.businessassemblylib.ui.activity.BusinessAssemblyBaseActivity

/**
 * @Description: 投诉
 */
class CreateComplaintActivity : BusinessAssemblyBaseActivity(), View.OnClickListener {

    /**
     * Set in initViews and read with !! in onClick and submitComplaint, so both need onCreate to
     * have run first.
     */
    private var edtText: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the view lookups, because they search this layout and the !! calls
        // would throw on a missing view.
        setContentView(R.layout.activity_create_complaint)
        initViews()
        initToolbar()
        setClickListeners()
    }

    private fun initViews() {
        edtText = findViewById(R.id.et_complaint_content)
    }

    private fun setClickListeners() {
        findViewById<View>(R.id.btn_submit)!!.setOnClickListener(this)
    }

    private fun initToolbar() {
        StatusBarUtils.setDefaultStatusBarColor(this@CreateComplaintActivity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        val tvTitle = findViewById<TextView>(R.id.tv_title)!!
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        tvTitle.text = "投诉意见"
    }

    override fun onClick(v: View) {
        if(isFastClick()) return
        when(v.id) {
            R.id.btn_submit -> {
                // The predicate strips leading and trailing characters up to the space character,
                // so "  \tabc\n" becomes "abc", and input made only of whitespace becomes "" and
                // fails the empty check.
                val content = edtText!!.text.toString().trim { it <= ' ' }
                if(TextUtils.isEmpty(content)) {
                    ToastUtil.showText("投诉内容不能为空")
                    return
                }

                if (ClipboardUtil.containsEmoji(content)) {
                    ToastUtil.showText("请不要输入表情符号")
                    return
                }

                submitComplaint()
            }
            else -> {}
        }
    }


    private fun submitComplaint() {
        showLoading()
        val param = HashMap<String, String?>()
        val userEntity = UserCache.getInstance().getUser(null)
        param["peopleId"] = userEntity!!.id.toString()
        // Trimmed the same way as in onClick, so the text sent matches the text that was checked.
        param["content"] = edtText!!.text.toString().trim { it <= ' ' }
        val appCallback = ModelConfiguration.getInstance().appCallback!!
        // The whole map is sent as JSON in one form field named "params", such as
        // {"peopleId":"42","content":"abc"}.
        val postRequest = HttpRequests.getRefreshedRequest(appCallback.getTypeName(1)).params("params", JsonUtils.toJson(param))
        // Only onResponse is given here, and it hides the loading indicator, shows a toast and
        // finishes the activity.
        val responseCallback = ModelConfiguration.getInstance().appCallback!!.createCallback(object : ResponseCallback {
            override fun onResponse(response: String) {
                dismissLoading()
                ToastUtil.showText("操作成功")
                finish()
            }
        }, this@CreateComplaintActivity) as Callback<String>
        postRequest.execute(responseCallback)
    }
}
