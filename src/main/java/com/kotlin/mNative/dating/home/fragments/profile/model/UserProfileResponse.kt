/*
 * Carries only a status code, which defaults to 0.
 */
package com.kotlin.mNative.dating.home.fragments.profile.model

class UserProfileResponse {
    var status: Int = 0
}
