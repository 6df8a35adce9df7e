package com.obrovio.voluntarily.loacation.hdgq_location

/**
 * What a provincial platform call answered: its result type (or error code) and, on failure, the
 * error details as JSON text.
 */
class ProvincePlatformCallbackEntity {
    var type: Int? = null
    var jsonStr: String? = null
}
