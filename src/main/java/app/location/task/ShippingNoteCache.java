package app.location.task;

import android.app.Activity;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

/**
 * The waybills the freight-platform SDK is running for this app (started and not yet stopped).
 */
final class ShippingNoteCache {

    private ShippingNoteCache() {
    }

    static List<ShippingNoteInfo> getShippingNotes(Activity activity) {
        return LocationOpenApi.getShippingNoteList(activity);
    }
}
