/*
 * Shows a drop-down filter panel with one text field prefilled from the entity's inputStr.
 * Confirming copies the text back into that same entity, dismisses the popup, then hands the
 * entity to the callback. initView has to be called before show, since it supplies the content
 * view.
 */
package com.norrifen.caldanix.views.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import com.norrifen.caldanix.R
import com.norrifen.caldanix.bean.finance.FinanceListSearchEntity

@SuppressLint("ClickableViewAccessibility")
class FinanceListFilterPopupWindow: PopupWindow() {
    fun initView(context: Context, entity: FinanceListSearchEntity, callback: Callback?): FinanceListFilterPopupWindow {
        val view: View = LayoutInflater.from(context).inflate(R.layout.popu_finance_list_filter_layout, null)
        // Throws if the inflated layout has no view with this id.
        val edtInput: EditText = view.findViewById<EditText>(R.id.edt_input)!!

        edtInput.setText(entity.inputStr)
        edtInput.setSelection(edtInput.text.toString().length)

        view.findViewById<View>(R.id.btn_next)!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                entity.inputStr = edtInput.text.toString()

                // Dismissing before the callback closes the panel before the caller reacts to the
                // new filter.
                dismiss()

                callback?.callback(entity)
            }
        })

        contentView = view
        val cd: ColorDrawable = ColorDrawable(0x33000000)
        setBackgroundDrawable(cd);
        // Returning the popup allows initView(...).show(...) chaining.
        return this
    }

    fun show(context: Context, view: View, xoff: Int, yoff: Int) {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        // Focus is needed for the text field to receive typing, and the outside-touch setting lets
        // taps elsewhere close the popup.
        isFocusable = true
        showAsDropDown(view, xoff, yoff)
    }

    fun setBackgroundAlpha(activity: Activity, bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        if (bgAlpha == 1f) {
            activity.window
                .clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window
                .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Reassigning the attributes applies the new alpha to the window.
        activity.window.attributes = lp
    }

    interface Callback {
        // 点击了确认
        fun callback(entity: FinanceListSearchEntity)
    }
}
