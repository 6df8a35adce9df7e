/*
 * A centered dialog, nine tenths of the screen wide, with a title, content text, a button and an
 * exit icon, which closes itself five seconds after it is shown. show() starts a CountDownTimer
 * that rewrites the button label each second and dismisses the dialog at the end, and dismiss()
 * cancels that timer, so the timer runs only between those two calls. The button passes control to
 * a DialogCallbackListener when one is set and otherwise closes the dialog. setViewData fills the
 * views but skips empty arguments.
 */
package com.obrovio.voluntarily.loacation.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.ralmevan.basics.ui.dialog.templet.listerner.DialogCallbackListener
import com.ralmevan.basics.ui.manager.activity.ProjectActivityManager
import app.util.display.ScreenUtils
import com.obrovio.voluntarily.loacation.R

class VoluntarilyLoacationDialog : Dialog, View.OnClickListener {
    private var listener: DialogCallbackListener? = null
    /**
     * Kept so that a repeated show() or any dismiss() can cancel the countdown that is running.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * With no arguments, the dialog uses the last activity held by ProjectActivityManager and
     * theme id 0.
     */
    @JvmOverloads
    constructor(
        context: Context = ProjectActivityManager.getManager().lastActivity,
        themeResId: Int = 0
    ) : super(
        context, themeResId
    ) {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.setBackgroundDrawableResource(R.drawable.bg_rectangle_b_f8f8f8_j_8)
        // Android requires window features to be requested before any content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_voluntarily_loacation)
        setDialogWidth()
        initView()
    }

    /** 初始化界面控件  */
    private fun initView() {
        // Touching outside the dialog does not close it.
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.ivExit)?.setOnClickListener(this)
        findViewById<View>(R.id.tvButton)?.setOnClickListener(this)
    }

    /** 设置dialog宽度  */
    private fun setDialogWidth() {
        window?.attributes?.gravity = Gravity.CENTER
        val display: DisplayMetrics = ScreenUtils.getDisplayMetrics(context)
        val layoutParams = window?.attributes
        // The division is done first in integer math: a width of 1080 gives 108 × 9 = 972 pixels,
        // and 1085 also gives 972.
        layoutParams?.width = (display.widthPixels / 10) * 9
        // The changed attributes are assigned back so that the window applies them.
        window?.attributes = layoutParams
    }

    /** 设置点击回调  */
    fun setListener(listener: DialogCallbackListener?): VoluntarilyLoacationDialog {
        this.listener = listener
        return this
    }

    fun getTitleView(): TextView? {
        var titleView: TextView? = null
        try {
            // A missing view or one of another type makes the cast throw; the exception is caught
            // and the getter returns null, like the three getters below.
            titleView = findViewById<View>(R.id.tvTitle) as TextView
        } catch (ignored: Exception) {
        }
        return titleView
    }

    fun getExitView(): ImageView? {
        var exitView: ImageView? = null
        try {
            exitView = findViewById<View>(R.id.ivExit) as ImageView
        } catch (ignored: Exception) {
        }
        return exitView
    }

    fun getContentView(): TextView? {
        var contentView: TextView? = null
        try {
            contentView = findViewById<View>(R.id.tvContent) as TextView
        } catch (ignored: Exception) {
        }
        return contentView
    }

    fun getButtonView(): TextView? {
        var buttonView: TextView? = null
        try {
            buttonView = findViewById<View>(R.id.tvButton) as TextView
        } catch (ignored: Exception) {
        }
        return buttonView
    }

    /** 文本数据  */
    fun setViewData(title: String?, content: String?) {
        // Empty arguments leave the view's current text unchanged.
        if (!TextUtils.isEmpty(title)) {
            val titleView = getTitleView()
            if (titleView != null) {
                titleView.text = title
            }
        }
        if (!TextUtils.isEmpty(content)) {
            val contentView = getContentView()
            if (contentView != null) {
                contentView.text = content
            }
        }
    }

    /** 富文本数据  */
    fun setViewData(title: String?, content: SpannableString?, button: String?) {
        if (!TextUtils.isEmpty(title)) {
            val titleView = getTitleView()
            if (titleView != null) {
                titleView.text = title
            }
        }
        if (!TextUtils.isEmpty(content)) {
            val contentView = getContentView()
            if (contentView != null) {
                contentView.text = content
                // Clickable spans in the content respond to taps only with this movement method
                // set.
                contentView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        if (!TextUtils.isEmpty(button)) {
            val buttonView = getButtonView()
            if (buttonView != null) {
                buttonView.text = button
            }
        }
    }

    /** 点击回调  */
    override fun onClick(v: View) {
        when (v.id) {
            // A listener receives this dialog and the code 1; in that case the dialog stays open
            // unless the listener closes it.
            R.id.tvButton -> if (listener != null) {
                (listener as DialogCallbackListener).clickCallBack(this, 1)
            } else {
                dismiss()
            }
            R.id.ivExit -> dismiss()
        }
    }

    override fun show() {
        super.show()
        // Any earlier timer is cancelled first, so repeated show() calls do not leave two
        // countdowns updating the button.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        // Runs for 5000 ms and ticks every 1000 ms.
        countDownTimer = object : CountDownTimer((5 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val buttonView = getButtonView()
                if (buttonView != null) {
                    // The seconds are truncated by integer division, for example 4999 ms shows 4.
                    // This label replaces any button text set through setViewData.
                    buttonView.text = "确定(" + millisUntilFinished / 1000 + "秒后自动关闭)"
                }
            }

            override fun onFinish() {
                // The check skips dismiss() when the dialog is no longer on screen.
                if (isShowing) {
                    dismiss()
                }
            }
        }
        (countDownTimer as CountDownTimer).start()
    }

    override fun dismiss() {
        // The timer is stopped before the dialog closes, so no more ticks update its button and a
        // later show() starts a fresh countdown.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        super.dismiss()
    }
}
