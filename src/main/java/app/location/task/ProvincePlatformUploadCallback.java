package app.location.task;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import app.base.core.json.JsonUtils;
import app.util.toolkit.LogUtil;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\b\n\u0018\u00002\u00020\u0001J'\u0010\b\u001a\u00020\u00072\u0006\u0010\u0003\u001a\u00020\u00022\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004H\u0016\u00a2\u0006\u0004\b\b\u0010\tJ'\u0010\r\u001a\u00020\u00072\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\n2\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\r\u0010\u000e\u00a8\u0006\u000f", d2 = {"c/l/a/a/e/e$a$a", "Lc/l/a/a/e/e$b;", "", "type", "", "Lcom/hdgq/locationlib/entity/ShippingNoteInfo;", "list", "Ld/g2;", "a", "(ILjava/util/List;)V", "", "errorCode", "errorMes", "b", "(Ljava/lang/String;Ljava/lang/String;I)V", "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
public final class ProvincePlatformUploadCallback implements ShippingNoteManager.UploadCallback {

    ProvincePlatformUploadCallback() {
    }

    @Override // app.location.task.ShippingNoteManager.UploadCallback
    public void onSuccess(int type, @Nullable List<ShippingNoteInfo> list) {
        LogUtil.error("省管理平台", "onSuccess  list = " + JsonUtils.toJson(list));
    }

    @Override // app.location.task.ShippingNoteManager.UploadCallback
    public void onFailure(@NotNull String errorCode, @NotNull String errorMes, int code) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMes, "errorMes");
        LogUtil.error("省管理平台", "onFailure    errorCode = " + errorCode + "    errorMes = " + errorMes);
    }
}
