/*
 * Fetches a configuration table from a given URL, finds the entry keyed mobile, splits its value
 * into phone numbers and shows them in a centered dialog where tapping an item's child view opens
 * the dialer. The static show entry goes through requestAndShow, which puts up a loading indicator
 * and depends on the callback from the ServiceDialogFactory registered in ModelConfiguration to
 * deliver the raw response, so a factory must be registered first. The constructor inflates the
 * layout and sizes the window before any list is filled, and the close button dismisses the
 * dialog.
 */
package business.assembly.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.assembly.R;
import business.assembly.callback.ResponseCallback;
import business.assembly.config.ModelConfiguration;

import com.lzy.okgo.callback.Callback;

import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;

import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldanix.businessassemblylib.entity.AppConfigGetAllTableResponceEntity;
import com.caldanix.businessassemblylib.entity.dialog.AppConfigGetAllTableEntity;
import com.caldanix.businessassemblylib.evaluate.adapter.ComplaintTwoAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.List;

public class ComplaintDialog extends Dialog implements View.OnClickListener {

   public ComplaintDialog(Context context) {
      // Theme 0 lets Dialog fall back to the default dialog theme of the context.
      this(context, 0);
   }

   // Loads the configured phone numbers and shows them in a new dialog.
   private static void requestAndShow(final Context context, String url) {
      LoadingManager.getInstance().show(context, ResourceUtils.getString(R.string.loading_text));
      // Needs a registered factory, because getAppCallback is null until one is set; the factory
      // turns this ResponseCallback into the okgo callback whose string result reaches onResponse.
      HttpRequests.getRefreshedRequest(url).execute((Callback<String>) ModelConfiguration.getInstance().getAppCallback().createCallback(new ResponseCallback() {
         @Override
         public void onResponse(@NotNull String response) {
            // The loader is dismissed before parsing, so it closes even when no dialog follows.
            LoadingManager.getInstance().dismiss();
            AppConfigGetAllTableResponceEntity result = (AppConfigGetAllTableResponceEntity) JsonUtils.fromJson(response, AppConfigGetAllTableResponceEntity.class);
            // A missing result, data or list ends quietly with no dialog shown.
            if(result != null && result.data != null && ((InfomationResponceListEntity) result.data).objs != null) {
               List objs = ((InfomationResponceListEntity) result.data).objs;

               for(int i = 0; i < objs.size(); ++i) {
                  AppConfigGetAllTableEntity entity = (AppConfigGetAllTableEntity) objs.get(i);
                  // Only the first entry keyed mobile counts: the break below ends the loop after
                  // it even when its value is empty.
                  if(TextUtils.equals(entity.key, "mobile")) {
                     String value = entity.value;
                     if(!TextUtils.isEmpty(value)) {
                        // Numbers are separated by three commas, so the value "a,,,b" gives the
                        // two-item list [a, b].
                        List<String> phones = Arrays.asList(value.split(",,,"));
                        // The dialog is created here with the request's context, only once a
                        // non-empty list is known.
                        ComplaintDialog dialog = new ComplaintDialog(context);
                        dialog.setupList(context, phones);
                        dialog.show();
                     }
                     break;
                  }
               }
            }

         }
      }, null));
   }

   private void bindButtons() {
      // Touches outside the window are ignored, leaving the close button or a dialed number to
      // dismiss it.
      this.setCanceledOnTouchOutside(false);
      this.findViewById(R.id.btn_close).setOnClickListener(this);
   }

   public static void show(Context context, String url) {
      requestAndShow(context, url);
   }

   private void applyWindowLayout(Context context) {
      WindowManager windowManager = (WindowManager) context.getSystemService("window");
      DisplayMetrics metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      // Gravity 17 is Gravity.CENTER, so the window sits in the middle of the screen.
      this.getWindow().getAttributes().gravity = 17;
      WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
      // Width is four fifths of the screen, dividing first: 1082 px gives 1082 / 5 = 216, times 4
      // = 864.
      attributes.width = metrics.widthPixels / 5 * 4;
      this.getWindow().setAttributes(attributes);
   }

   private void setupList(Context context, List<String> list) {
      RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      // Mode 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll effect.
      recyclerView.setOverScrollMode(2);
      ComplaintTwoAdapter adapter = new ComplaintTwoAdapter(list);
      recyclerView.setAdapter(adapter);
      adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
         @Override
         public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            try {
               // The tapped row's number is read back from the adapter's data by position.
               String phone = (String) baseQuickAdapter.getData().get(position);
               ComplaintDialog.this.dial(phone);
               ComplaintDialog.this.dismiss();
            } catch (Exception e) {
               // A failed dial leaves the dialog open.
            }
         }
      });
   }

   public void dial(String phoneNum) {
      // ACTION_DIAL opens the dialer with the number filled in but leaves placing the call to the
      // user.
      Intent intent = new Intent("android.intent.action.DIAL");
      intent.setData(Uri.parse("tel:" + phoneNum));
      this.getContext().startActivity(intent);
   }

   public TextView getTitleView() {
      try {
         // Any exception from the lookup or cast yields null instead of propagating.
         return (TextView) this.findViewById(R.id.tv_title);
      } catch (Exception e) {
         return null;
      }
   }

   @Override
   public void onClick(View v) {
      if(v.getId() == R.id.btn_close) {
         this.dismiss();
      }

   }

   public ComplaintDialog(Context context, int themeResId) {
      super(context, themeResId);
      // Input mode 18 is SOFT_INPUT_ADJUST_RESIZE (16) combined with SOFT_INPUT_STATE_HIDDEN (2).
      this.getWindow().setSoftInputMode(18);
      this.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
      // Feature 1 is FEATURE_NO_TITLE; window features must be requested before setContentView,
      // which is why this comes first.
      this.requestWindowFeature(1);
      this.setContentView(R.layout.dialog_complaint);
      this.applyWindowLayout(context);
      // Button binding follows setContentView because findViewById needs the inflated layout.
      this.bindButtons();
   }
}
