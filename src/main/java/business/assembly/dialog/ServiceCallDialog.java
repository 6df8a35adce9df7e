/*
 * Shows a centered confirmation dialog for a fixed service number, with buttons to copy the number
 * to the clipboard, open the dialer with it, or close. The constructor stores the number, inflates
 * the layout, sizes the window, binds the three buttons and writes the number into the title, in
 * that order. The title setters return the dialog so calls can be chained.
 */
package business.assembly.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import business.assembly.R;

import app.util.toolkit.ToastUtil;

public class ServiceCallDialog extends Dialog implements View.OnClickListener {

   /**
    * Set once in the constructor and read by both the copy and call actions.
    */
   private String servicePhone;


   public ServiceCallDialog(Context context) {
      this(context, 0);
   }

   private void bindButtons() {
      // Outside touches are ignored; each of the three buttons dismisses the dialog after its
      // action.
      this.setCanceledOnTouchOutside(false);
      this.findViewById(R.id.btn_close).setOnClickListener(this);
      this.findViewById(R.id.btn_copy).setOnClickListener(this);
      this.findViewById(R.id.btn_call).setOnClickListener(this);
   }

   private void applyWindowLayout(Context context) {
      WindowManager windowManager = (WindowManager) context.getSystemService("window");
      DisplayMetrics metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      // Gravity 17 centers the window, and the width below is four fifths of the screen with the
      // division done first, as in ComplaintDialog.
      this.getWindow().getAttributes().gravity = 17;
      WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
      attributes.width = metrics.widthPixels / 5 * 4;
      this.getWindow().setAttributes(attributes);
   }

   /**
    * ACTION_DIAL fills the number into the dialer without placing the call.
    */
   public void dialPhone(String phoneNum) {
      Intent intent = new Intent("android.intent.action.DIAL");
      intent.setData(Uri.parse("tel:" + phoneNum));
      this.getContext().startActivity(intent);
   }

   public TextView getTitleView() {
      try {
         return (TextView) this.findViewById(R.id.tv_title);
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Does nothing when getTitleView finds no title view, so it is harmless on a layout without
    * one.
    */
   public ServiceCallDialog setTitleText(String text) {
      TextView titleView = this.getTitleView();
      if(titleView != null) {
         titleView.setText(text);
      }

      return this;
   }

   /**
    * Same as setTitleText, but takes a string resource id.
    */
   public ServiceCallDialog setTitleRes(int strRes) {
      TextView titleView = this.getTitleView();
      if(titleView != null) {
         titleView.setText(strRes);
      }

      return this;
   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      if(id == R.id.btn_close) {
         this.dismiss();
      } else if(id == R.id.btn_copy) {
         ClipboardManager clipboard = (ClipboardManager) this.getContext().getSystemService("clipboard");
         // The clip is labelled mobile and holds the stored number as plain text.
         clipboard.setPrimaryClip(ClipData.newPlainText("mobile", this.servicePhone));
         ToastUtil.showText("复制成功");
         this.dismiss();
      } else if(id == R.id.btn_call) {
         this.dialPhone(this.servicePhone);
         // dismiss runs only after startActivity returns, so an exception while starting the
         // dialer leaves the dialog open.
         this.dismiss();
      }

   }

   public ServiceCallDialog(Context context, int themeResId) {
      super(context, themeResId);
      // The number is assigned before setTitleText below, which builds the prompt from it.
      this.servicePhone = "xxxx-xxxxxxx";
      // 18 is adjust-resize plus a hidden soft keyboard, the same mode ComplaintDialog uses.
      this.getWindow().setSoftInputMode(18);
      this.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
      // FEATURE_NO_TITLE must be requested before setContentView on the next line.
      this.requestWindowFeature(1);
      this.setContentView(R.layout.dialog_service_call);
      this.applyWindowLayout(context);
      this.bindButtons();
      // Runs after setContentView so that getTitleView can find the title view to fill.
      this.setTitleText("是否拨打客服电话：" + this.servicePhone + "？");
   }
}
