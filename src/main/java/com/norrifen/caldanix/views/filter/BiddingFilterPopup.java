/*
 * Builds a popup that edits two text filters of a BiddingListSearchEntity. setup inflates the
 * layout, copies the entity's current values into both fields and wires the confirm button, so it
 * must run before showDropDown. On confirm the same entity is updated in place, the popup closes,
 * and then the optional callback receives it. setWindowAlpha separately changes the host
 * activity's window transparency.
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
import com.norrifen.caldanix.bean.bidding.BiddingListSearchEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BiddingFilterPopup extends PopupWindow {
   @NotNull
   public final BiddingFilterPopup setup(@NotNull Context context, @NotNull final BiddingListSearchEntity entity, @Nullable BiddingFilterPopup.BiddingFilterCallback callback) {
      View view = LayoutInflater.from(context).inflate(R.layout.popu_bidding_list_filter_layout, null);
      final EditText edtHwmc = (EditText)view.findViewById(R.id.edt_hwmc);
      edtHwmc.setText(entity.getHwmc());
      // Puts the cursor after the prefilled text, so "abc" gives position 3 and typing appends to
      // it.
      edtHwmc.setSelection(edtHwmc.getText().toString().length());
      final EditText edtXhqy = (EditText)view.findViewById(R.id.edt_xhqy);
      edtXhqy.setText(entity.getXhqy());
      edtXhqy.setSelection(edtXhqy.getText().toString().length());
      // Writes into the entity passed to setup, not a copy, so the caller's object changes even
      // with a null callback. An empty field stores an empty string.
      view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View v) {
            BiddingListSearchEntity target = entity;
            EditText input = edtHwmc;
            target.setHwmc(input.getText().toString());
            target = entity;
            input = edtXhqy;
            target.setXhqy(input.getText().toString());
            // Dismissal comes before the callback, so the popup is already closed when the caller
            // reacts.
            BiddingFilterPopup.this.dismiss();
            BiddingFilterPopup.BiddingFilterCallback cb = callback;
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
      // Exact float comparison: only 1.0 clears flag 2, while 0.99 or 0.5 sets it.
      if (alpha == 1.0F) {
         activity.getWindow().clearFlags(2);
      } else {
         activity.getWindow().addFlags(2);
      }

      Window currentWindow = activity.getWindow();
      // The new alpha takes effect only once the edited attributes are written back.
      currentWindow.setAttributes(waa);
   }

   public final void showDropDown(@Nullable Context context, @Nullable View anchor, int xoff, int yoff) {
      this.setHeight(-2);
      this.setWidth(-1);
      this.setOutsideTouchable(true);
      // Focusable lets the EditTexts take keyboard input while the popup shows.
      this.setFocusable(true);
      this.showAsDropDown(anchor, xoff, yoff);
   }

   public interface BiddingFilterCallback {
      void onConfirm(@NotNull BiddingListSearchEntity entity);
   }
}
