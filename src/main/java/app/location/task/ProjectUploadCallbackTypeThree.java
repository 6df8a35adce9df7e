package app.location.task;

import android.app.Activity;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\b\n\u0018\u00002\u00020\u0001J'\u0010\b\u001a\u00020\u00072\u0006\u0010\u0003\u001a\u00020\u00022\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004H\u0016\u00a2\u0006\u0004\b\b\u0010\tJ'\u0010\r\u001a\u00020\u00072\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\n2\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\r\u0010\u000e\u00a8\u0006\u000f", d2 = {"c/l/a/a/e/e$a$d", "Lc/l/a/a/e/e$b;", "", "type", "", "Lcom/hdgq/locationlib/entity/ShippingNoteInfo;", "list", "Ld/g2;", "a", "(ILjava/util/List;)V", "", "s", "s1", "b", "(Ljava/lang/String;Ljava/lang/String;I)V", "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
public final class ProjectUploadCallbackTypeThree implements ShippingNoteManager.UploadCallback {
    final Activity $activity;
    final ShippingNoteManager.ShippingNoteCallback $callback;
    final ShippingNoteInfo[] $infos;
    final ProjectShippingNoteInfo $info;

    ProjectUploadCallbackTypeThree(Activity activity, ProjectShippingNoteInfo projectShippingNoteInfo, ShippingNoteInfo[] shippingNoteInfoArr, ShippingNoteManager.ShippingNoteCallback shippingNoteCallback) {
        this.$activity = activity;
        this.$info = projectShippingNoteInfo;
        this.$infos = shippingNoteInfoArr;
        this.$callback = shippingNoteCallback;
    }

    @Override // app.location.task.ShippingNoteManager.UploadCallback
    public void onSuccess(int type, @Nullable List<ShippingNoteInfo> list) {
        int platformType = this.$info.getPlatformType();
        boolean chiPing = this.$info.isChiPing();
        String vehicleNumber = this.$info.getVehicleNumber();
        if (vehicleNumber == null) {
            Intrinsics.throwNpe();
        }
        String driverName = this.$info.getDriverName();
        if (driverName == null) {
            Intrinsics.throwNpe();
        }
        new ShippingNoteManager.ShippingNoteTask(this.$activity, 3, platformType, chiPing, vehicleNumber, driverName, this.$info.getRemark(), this.$infos, this.$callback).execute();
    }

    @Override // app.location.task.ShippingNoteManager.UploadCallback
    public void onFailure(@NotNull String s, @NotNull String s1, int code) {
        Intrinsics.checkNotNullParameter(s, "s");
        Intrinsics.checkNotNullParameter(s1, "s1");
        ShippingNoteManager.ShippingNoteCallback shippingNoteCallback = this.$callback;
        if (shippingNoteCallback != null) {
            shippingNoteCallback.onFailure(s, s1, code);
        }
    }
}
