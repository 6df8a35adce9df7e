package com.obrovio.voluntarily.loacation.hdgq_location

import android.app.Activity
import com.hdgq.locationlib.LocationOpenApi
import com.hdgq.locationlib.entity.ShippingNoteInfo

/**
 * The location SDK's calls as this module makes them.
 */
object ProjectLocationOpenApi {

    /** The waybills the SDK is running now. */
    @JvmStatic
    fun getShippingNoteList(activity: Activity?): List<ShippingNoteInfo> {
        return LocationOpenApi.getShippingNoteList(activity)
    }
}
