package app.location.auto.core.util.device;

import android.content.Context;

import com.obrovio.voluntarily.loacation.utils.mobile.MobileInfoUtils;

/**
 * The id reported as this phone's unique id. It is the one MobileInfoUtils keeps, so login,
 * location reports and the platform upload all send the same value.
 */
public class DeviceIdProvider {

    public static final DeviceIdProvider instance = new DeviceIdProvider();

    private DeviceIdProvider() {
    }

    public String getDeviceId(Context context) {
        return MobileInfoUtils.INSTANCE.getMobileUid(context);
    }
}
