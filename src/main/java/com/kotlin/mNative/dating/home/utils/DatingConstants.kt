package com.kotlin.mNative.dating.home.utils

class DatingLocation(val lat: Double, val lng: Double)

object DatingConstants {
    /**
     * Process-wide mutable state. It is null until set and is lost when the process ends.
     */
    object DatingAppConstants {
        /** The device's last known location, when one is known. */
        var currentLocation: DatingLocation? = null
    }
}
