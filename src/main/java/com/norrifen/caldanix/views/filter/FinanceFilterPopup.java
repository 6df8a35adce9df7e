/*
 * Builds a popup with one text field that edits the input string of a FinanceListSearchEntity.
 * setup inflates the layout, prefills the field from the entity and wires the confirm button, so
 * it must run before showDropDown shows the popup under an anchor view. On confirm the text is
 * written into that same entity, the popup is dismissed, and the optional callback is then given
 * the entity. setWindowAlpha separately changes the host activity's window transparency.
 */
package com.norrifen.caldanix.views.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.finance.FinanceListSearchEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FinanceFilterPopup extends PopupWindow {
   @NotNull
   public final FinanceFilterPopup setup(@NotNull Context context, @NotNull final FinanceListSearchEntity entity, @Nullable FinanceFilterPopup.FinanceFilterCallback callback) {
      View view = LayoutInflater.from(context).inflate(R.layout.popu_finance_list_filter_layout, null);
      final EditText edtInput = (EditText)view.findViewById(R.id.edt_input);
      edtInput.setText(entity.getInputStr());
      // Moves the cursor to the end of the prefilled text, so "abc" gives position 3.
      edtInput.setSelection(edtInput.getText().toString().length());
      view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View v) {
            FinanceListSearchEntity target = entity;
            EditText input = edtInput;
            // Mutates the caller's entity directly. An empty field stores an empty string.
            target.setInputStr(input.getText().toString());
            // Dismissal precedes the callback, so the caller sees a closed popup.
            FinanceFilterPopup.this.dismiss();
            FinanceFilterPopup.FinanceFilterCallback cb = callback;
            if (cb != null) {
               cb.onConfirm(entity);
            }

         }
      });
      this.setContentView(view);
      this.setBackgroundDrawable(new ColorDrawable(855638016));
      return this;
   }

   public final void setWindowAlpha(@NotNull Activity activity, float alpha) {
      Window window = activity.getWindow();
      WindowManager.LayoutParams waa = window.getAttributes();
      waa.alpha = alpha;
      // Exact comparison: only 1.0 clears flag 2, while any other value such as 0.5 sets it.
      if (alpha == 1.0F) {
         activity.getWindow().clearFlags(2);
      } else {
         activity.getWindow().addFlags(2);
      }

      Window currentWindow = activity.getWindow();
      // Changes to the attributes apply only after they are written back here.
      currentWindow.setAttributes(waa);
   }

   public final void showDropDown(@Nullable Context context, @Nullable View anchor, int xoff, int yoff) {
      this.setHeight(-2);
      this.setWidth(-1);
      this.setOutsideTouchable(true);
      this.setFocusable(true);
      this.showAsDropDown(anchor, xoff, yoff);
   }

   public interface FinanceFilterCallback {
      void onConfirm(@NotNull FinanceListSearchEntity entity);
   }
}
