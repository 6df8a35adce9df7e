package com.obrovio.voluntarily.loacation.hdgq_location.entity

/**
 * Remarks sent with a waybill's pause, restart or stop to the freight platform's location SDK.
 */
object RemarkStrEntity {
    /** Paused because the driver signed in on another phone. */
    val pauseOne = "司机在其他手机登录，暂停运单定位"

    /** Restarted on this phone after a pause. */
    val restartOne = "司机在本机重新登录，恢复运单定位"

    /** Unloaded outside the destination's district. */
    val stopOne = "卸货地不在目的地区县内"

    /** Unloaded in the destination's district, but far from the destination. */
    val stopTwo = "卸货地距离目的地较远"
}
