package app.location.task;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\b\n\u0018\u00002\u00020\u0001J'\u0010\b\u001a\u00020\u00072\u0006\u0010\u0003\u001a\u00020\u00022\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004H\u0016\u00a2\u0006\u0004\b\b\u0010\tJ'\u0010\r\u001a\u00020\u00072\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\n2\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\r\u0010\u000e\u00a8\u0006\u000f", d2 = {"c/l/a/a/e/e$a$b", "Lc/l/a/a/e/e$b;", "", "type", "", "Lcom/hdgq/locationlib/entity/ShippingNoteInfo;", "list", "Ld/g2;", "a", "(ILjava/util/List;)V", "", "s", "s1", "b", "(Ljava/lang/String;Ljava/lang/String;I)V", "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
public final class ExpiringUploadCallback implements ShippingNoteManager.UploadCallback {
    final int $type;
    final ShippingNoteManager.UploadCallback $callback;
    final boolean $renew;

    ExpiringUploadCallback(int type, ShippingNoteManager.UploadCallback callback, boolean renew) {
        this.$type = type;
        this.$callback = callback;
        this.$renew = renew;
    }

    @Override // app.location.task.ShippingNoteManager.UploadCallback
    public void onSuccess(int type, @Nullable List<ShippingNoteInfo> list) {
        ShippingNoteManager.ShippingNoteClient shippingNoteClient;
        shippingNoteClient = ShippingNoteManager.client;
        shippingNoteClient.setUploadType(this.$type);
        shippingNoteClient.setValid(true);
        // stays valid for 1.5 hours (5,400,000 ms)
        shippingNoteClient.setExpireTime(new Date().getTime() + (int) 5.4E06);
        ShippingNoteManager.UploadCallback uploadCallback = this.$callback;
        if (uploadCallback != null) {
            uploadCallback.onSuccess(type, list);
        }
    }

    @Override // app.location.task.ShippingNoteManager.UploadCallback
    public void onFailure(@NotNull String s, @NotNull String s1, int code) {
        ShippingNoteManager.ShippingNoteClient shippingNoteClient;
        Intrinsics.checkNotNullParameter(s, "s");
        Intrinsics.checkNotNullParameter(s1, "s1");
        shippingNoteClient = ShippingNoteManager.client;
        shippingNoteClient.setValid(false);
        ShippingNoteManager.UploadCallback uploadCallback = this.$callback;
        if (uploadCallback != null) {
            uploadCallback.onFailure(s, s1, code);
        }
    }
}
