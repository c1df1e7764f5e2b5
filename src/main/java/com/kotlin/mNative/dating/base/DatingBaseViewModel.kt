/*
 * Gives dating screens a shared base holding the logged-in user's live data, the app database and
 * an AppSync client.
 */
package com.kotlin.mNative.dating.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.brivenia.core.database.entitiy.core.CoreUserInfo
import com.brivenia.core.database.roomdatabase.AppDatabase

open class DatingBaseViewModel(
    val loggedUserData: LiveData<CoreUserInfo>,
    val appDatabase: AppDatabase,
    val awsClient: AWSAppSyncClient
) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()

    /**
     * Returns the mutable holder itself, so callers can post loading states.
     */
    fun isLoading(): MutableLiveData<Boolean> = loading
}
