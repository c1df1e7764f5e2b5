package com.brivenia.core.bridgecodes.dating

/** The dating module's app id and the logged user's profile image, shared across its screens. */
object DatingUserData {
    /**
     * Shared across the whole process and not persisted. The app id is null until set, and both
     * values are lost when the process ends.
     */
    var appId: String? = null
    var userImagePath: String = ""
}
