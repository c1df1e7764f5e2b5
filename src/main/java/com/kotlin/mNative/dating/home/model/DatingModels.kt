/*
 * A viewed profile nests ProfileData, which nests UserData with its image URL.
 */
package com.kotlin.mNative.dating.home.model

/** The dating page's data from getPage. */
class DatingPageResponse(val pageTitle: String? = null)

class UserData(val profileImageUrl: String? = null)

class ProfileData(val userData: UserData? = null)

class ViewProfileResponse {
    var status: Int = 0
    var profileData: ProfileData? = null
    var errorMessage: String? = null
}
