package com.obrovio.voluntarily.loacation.exception

/**
 * Unchecked exception carrying only a message, so callers are not forced to declare it.
 */
class VoluntarilyException(message: String) : RuntimeException(message) {
}
