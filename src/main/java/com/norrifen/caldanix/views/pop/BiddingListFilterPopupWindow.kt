/*
 * Shows a drop-down filter panel whose two text fields start with the values in a
 * BiddingListSearchEntity. Confirming writes the edited text back into that same entity and hands
 * it to the callback. initView must run before show, because it sets the content view that show
 * places below the anchor view.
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
import com.norrifen.caldanix.bean.bidding.BiddingListSearchEntity

@SuppressLint("ClickableViewAccessibility")
class BiddingListFilterPopupWindow: PopupWindow() {
    fun initView(context: Context, entity: BiddingListSearchEntity, callback: Callback?): BiddingListFilterPopupWindow {
        val view: View = LayoutInflater.from(context).inflate(R.layout.popu_bidding_list_filter_layout, null)
        val edtHwmc: EditText = view.findViewById<EditText>(R.id.edt_hwmc)!!
        val edtXhqy: EditText = view.findViewById<EditText>(R.id.edt_xhqy)!!

        edtHwmc.setText(entity.hwmc)
        // Moves the cursor after the prefilled text.
        edtHwmc.setSelection(edtHwmc.text.toString().length)

        edtXhqy.setText(entity.xhqy)
        edtXhqy.setSelection(edtXhqy.text.toString().length)

        view.findViewById<View>(R.id.btn_next)!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The entity is changed in place, so the callback receives the caller's own object
                // with the new values.
                entity.hwmc = edtHwmc.text.toString()
                entity.xhqy = edtXhqy.text.toString()

                dismiss()

                callback?.callback(entity)
            }
        })

        contentView = view
        // Translucent black: 0x33 is the alpha byte of this ARGB color.
        val cd: ColorDrawable = ColorDrawable(0x33000000)
        setBackgroundDrawable(cd);
        return this
    }

    fun show(context: Context, view: View, xoff: Int, yoff: Int) {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        // Focusable lets the text fields take keyboard input, and outside touches dismiss the
        // popup.
        isFocusable = true
        showAsDropDown(view, xoff, yoff)
    }

    fun setBackgroundAlpha(activity: Activity, bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        // Only exactly 1f clears the dim flag; for example, 0.5f sets alpha 0.5 and adds the flag.
        if (bgAlpha == 1f) {
            activity.window
                .clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window
                .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        activity.window.attributes = lp
    }

    interface Callback {
        // 点击了确认
        fun callback(entity: BiddingListSearchEntity)
    }
}
