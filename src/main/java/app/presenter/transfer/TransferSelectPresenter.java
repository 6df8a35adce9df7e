package app.presenter.transfer;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;
import com.caldanix.qrpay.entity.bank.TransferQueryByTelResponceEntity;
import com.caldanix.qrpay.ui.activity.transfer.TransferSelectActivity;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;
import okhttp3.Call;
import okhttp3.FormBody;

import java.util.HashMap;

import app.ui.mvp.presenter.BasePresenter;
import app.lib.core.http.callback.ResponseCallback;
import app.common.core.net.request.task.RequestTask;
import app.common.core.net.request.task.JsonRequestTask;
import app.base.core.json.JsonUtils;
import app.util.toolkit.ToastUtil;
import app.config.ApiConfig;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\f\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00040\u0003B\u0007\u00a2\u0006\u0004\b,\u0010\nJ\u001b\u0010\u0006\u001a\u000e\u0012\n\b\u0001\u0012\u0006\u0012\u0002\b\u00030\u00040\u0005H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u000f\u0010\t\u001a\u00020\bH\u0016\u00a2\u0006\u0004\b\t\u0010\nJ\u0015\u0010\r\u001a\u00020\b2\u0006\u0010\f\u001a\u00020\u000b\u00a2\u0006\u0004\b\r\u0010\u000eJ-\u0010\u0013\u001a\u00020\b2\f\u0010\u000f\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u00042\u0006\u0010\u0011\u001a\u00020\u00102\u0006\u0010\u0012\u001a\u00020\u0010H\u0016\u00a2\u0006\u0004\b\u0013\u0010\u0014J1\u0010\u001b\u001a\u00020\b2\u0006\u0010\u0015\u001a\u00020\u00102\b\u0010\u0017\u001a\u0004\u0018\u00010\u00162\u000e\u0010\u001a\u001a\n\u0018\u00010\u0018j\u0004\u0018\u0001`\u0019H\u0016\u00a2\u0006\u0004\b\u001b\u0010\u001cJ\u0017\u0010\u001d\u001a\u00020\b2\u0006\u0010\u0012\u001a\u00020\u0010H\u0016\u00a2\u0006\u0004\b\u001d\u0010\u001eJ\u0017\u0010\u001f\u001a\u00020\b2\u0006\u0010\u0012\u001a\u00020\u0010H\u0016\u00a2\u0006\u0004\b\u001f\u0010\u001eJ'\u0010#\u001a\u00020\b2\u0006\u0010 \u001a\u00020\u000b2\b\u0010\"\u001a\u0004\u0018\u00010!2\u0006\u0010\u0015\u001a\u00020\u0010\u00a2\u0006\u0004\b#\u0010$J%\u0010&\u001a\u00020\b2\f\u0010\u000f\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u00042\u0006\u0010%\u001a\u00020\u0010H\u0016\u00a2\u0006\u0004\b&\u0010'R\u001c\u0010+\u001a\u00020\u00108\u0006@\u0006X\u0086D\u00a2\u0006\f\n\u0004\b\u001a\u0010(\u001a\u0004\b)\u0010*\u00a8\u0006-"},
   d2 = {"Lc/m/b/d/h/d;", "Lc/b/a/m/c/c/a;", "Lcom/caldanix/qrpay/ui/activity/transfer/TransferSelectActivity;", "Lc/b/a/l/e/a;", "Lcom/ralmevan/basics/okhttp3/entity/ResponceJsonEntity;", "Lc/b/a/m/c/b/c;", "i", "()Lc/b/a/m/c/b/c;", "Ld/g2;", "l", "()V", "", "mobile", "p", "(Ljava/lang/String;)V", "jsonBean", "", "interceptor", "type", "n", "(Lcom/ralmevan/basics/okhttp3/entity/ResponceJsonEntity;II)V", "requestType", "Lf/e;", "call", "Ljava/lang/Exception;", "Lkotlin/Exception;", "e", "d", "(ILf/e;Ljava/lang/Exception;)V", "f", "(I)V", "c", "url", "Lf/d0;", "body", "q", "(Ljava/lang/String;Lf/d0;I)V", "finalRequestType", "o", "(Lcom/ralmevan/basics/okhttp3/entity/ResponceJsonEntity;I)V", "I", "m", "()I", "requestCode", "<init>", "qrpay_release"},
   k = 1,
   mv = {1, 4, 0}
)
public final class TransferSelectPresenter extends BasePresenter<TransferSelectActivity> implements ResponseCallback<ResponceJsonEntity<?>> {
   private final int requestType = 10001;

   @Override
   public void onFailure(int requestType, @org.jetbrains.annotations.Nullable Call call, @org.jetbrains.annotations.Nullable Exception e) {
      BaseMvpViewBindingActivity activity = (TransferSelectActivity)this.view;
      if (activity != null) {
         activity.hideLoading(requestType, false);
      }

      ToastUtil.showText("请检查网络");
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public RequestTask<? extends ResponceJsonEntity<?>> createModel() {
      final JsonRequestTask model = new JsonRequestTask();
      // Requests with this presenter's code are parsed as tel query results
      model.setTypeResolver(new JsonRequestTask.TypeResolver() {
         @Override
         @org.jetbrains.annotations.NotNull
         public Class<?> resolve(int type) {
            return type == TransferSelectPresenter.this.getRequestType() ? TransferQueryByTelResponceEntity.class : ResponceBean.class;
         }
      });
      return (RequestTask)model;
   }

   @Override
   public void onIntercept(@org.jetbrains.annotations.Nullable ResponceJsonEntity<?> jsonBean, int interceptor, int type) {
      BaseMvpViewBindingActivity activity = (TransferSelectActivity)this.view;
      if (activity != null) {
         activity.hideLoading(type, false);
      }

      ToastUtil.showText("数据解析异常");
   }

   @Override
   public void onSuccess(@org.jetbrains.annotations.Nullable ResponceJsonEntity<?> jsonBean, int finalRequestType) {
      BaseMvpViewBindingActivity activity = (TransferSelectActivity)this.view;
      if (activity != null) {
         activity.hideLoading(finalRequestType, false);
      }

      if (jsonBean != null) {
         TransferSelectActivity selectActivity = (TransferSelectActivity)this.view;
         if (selectActivity != null) {
            selectActivity.handleResponse(jsonBean, finalRequestType);
         }
      } else {
         this.onParseError(finalRequestType);
      }

   }

   @Override
   public void onParseError(int requestType) {
      BaseMvpViewBindingActivity activity = (TransferSelectActivity)this.view;
      if (activity != null) {
         activity.hideLoading(requestType, false);
      }

      ToastUtil.showText("数据解析异常");
   }

   @Override
   public void onTimeout(int requestType) {
      BaseMvpViewBindingActivity activity = (TransferSelectActivity)this.view;
      if (activity != null) {
         activity.hideLoading(requestType, false);
      }

      ToastUtil.showText("连接超时请稍后重试");
   }

   public final void queryByTel(@org.jetbrains.annotations.NotNull String mobile) {
      Intrinsics.checkNotNullParameter(mobile, "mobile");
      String url = ApiConfig.config.getQueryByMobileUrl();
      HashMap params = new HashMap();
      params.put("tel", mobile);
      this.postRequest(url, (new FormBody.Builder()).add("params", JsonUtils.toJson(params)).build(), this.requestType);
   }

   public final int getRequestType() {
      return this.requestType;
   }

   @Override
   public void onInit() {
   }

   public final void postRequest(@org.jetbrains.annotations.NotNull String url, @org.jetbrains.annotations.Nullable RequestBody body, int requestType) {
      Intrinsics.checkNotNullParameter(url, "url");
      BaseMvpViewBindingActivity activity = (TransferSelectActivity)this.view;
      if (activity != null) {
         activity.showLoading(requestType, "请求数据中");
      }

      RequestTask model = this.task;
      Intrinsics.checkNotNullExpressionValue(model, "model");
      if (model.isRequesting()) {
         ToastUtil.showText("正在等待响应，请稍后");
      } else {
         this.task.execute(url, body, requestType, this, false, this);
      }

   }
}
