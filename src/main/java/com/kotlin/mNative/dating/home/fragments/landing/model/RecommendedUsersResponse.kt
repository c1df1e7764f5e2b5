/*
 * Holds recommended users with a status code and a total record count.
 */
package com.kotlin.mNative.dating.home.fragments.landing.model

import com.kotlin.mNative.dating.home.model.UserData

class RecommendedUsersResponse {
    var status: Int = 0
    var userList: MutableList<UserData>? = null
    var totalRecords: Int = 0
}
