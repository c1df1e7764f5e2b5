/*
 * Runs four AppSync queries for the dating landing screen: a page definition, the logged-in user's
 * own profile, a page of recommended user cards and another user's profile. Every request sets the
 * inherited loading flag to true before it is enqueued, and sets it back to false in both its
 * success and error callbacks. Results reach callers by being posted into LiveData. Page data goes
 * into one shared holder that is reused across calls, while the other methods hand out a holder
 * per call. The user id is read from the injected user LiveData at call time, and the app id comes
 * from DatingUserData.
 */
package com.kotlin.mNative.dating.home.fragments.landing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amazonaws.amplify.generated.graphql.DatingInputApiQuery
import com.amazonaws.amplify.generated.graphql.GetPageQuery
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.reflect.TypeToken
import com.kotlin.mNative.dating.base.DatingBaseViewModel
import com.kotlin.mNative.dating.home.fragments.landing.model.RecommendedUsersResponse
import com.kotlin.mNative.dating.home.fragments.profile.model.UserProfileResponse
import com.kotlin.mNative.dating.home.model.DatingPageResponse
import com.kotlin.mNative.dating.home.model.ProfileData
import com.kotlin.mNative.dating.home.model.UserData
import com.kotlin.mNative.dating.home.model.ViewProfileResponse
import com.kotlin.mNative.dating.home.utils.DatingConstants
import com.brivenia.core.appsync.AWSAppSyncConstant
import com.brivenia.core.appsync.BaseApiErrorType
import com.brivenia.core.appsync.CoreQueryCallback
import com.brivenia.core.bridgecodes.dating.DatingUserData
import com.brivenia.core.database.entitiy.core.CoreUserInfo
import com.brivenia.core.database.roomdatabase.AppDatabase
import com.brivenia.core.extensions.convertIntoModel
import com.brivenia.core.extensions.convertIntoModels
import com.brivenia.core.extensions.getIntValue
import com.brivenia.core.extensions.logReport
import com.brivenia.core.utils.CoreMetaData
import com.brivenia.core.utils.provideGsonWithCoreJsonString

/**
 * The three constructor values are only passed on to DatingBaseViewModel; the awsClient and
 * loggedUserData used below are members of the base class.
 */
class DatingLandingViewModel(
    loggedUserData: LiveData<CoreUserInfo>,
    appDatabase: AppDatabase,
    awsClient: AWSAppSyncClient,
) : DatingBaseViewModel(
    loggedUserData,
    appDatabase,
    awsClient
) {

    /**
     * One holder serves all page requests, so observers of an earlier return also receive later
     * pages, and whichever reply arrives last wins.
     */
    private val pageDataResponse = MutableLiveData<DatingPageResponse>()

    /**
     * Starts a network-first request and returns the shared holder at once; its value arrives
     * later from the callback, or not at all when no app id is set.
     */
    fun providePageData(pageId: String): LiveData<DatingPageResponse> {

        hitPageDataAPI(pageId)

        return pageDataResponse
    }

    /**
     * This method is used to hit page data API
     * @param pageIdentifier use to get the page with pageIdentifier [String]
     */
    private fun hitPageDataAPI(pageIdentifier: String) {

        isLoading().postValue(true)

        // Without an app id no request is made, and loading ends
        val appId = DatingUserData.appId ?: return isLoading().postValue(false)
        val query = GetPageQuery.builder().appId(appId)
            .pageIdentifire(pageIdentifier).build()

        awsClient.query(query).responseFetcher(AWSAppSyncConstant.CachePolicy.NETWORK_FIRST)
            .enqueue(object :
                CoreQueryCallback<GetPageQuery.Data, GetPageQuery.Variables>(
                    query,
                    "dating",
                    pageIdentifier
                ) {
                override fun isValidResponse(response: GetPageQuery.Data): Boolean =
                    response.page?.pageData() != null

                override fun onSuccess(
                    response: GetPageQuery.Data,
                    isFromCache: Boolean,
                    isContentUpdated: Boolean
                ) {

                    isLoading().postValue(false)
                    // Extract data from the response and convert to model
                    val responseData = response.page

                    // Falls back to null when page or its pageData is missing, so observers must
                    // accept a null DatingPageResponse.
                    val data = if (responseData != null && responseData.pageData() != null)
                        responseData.pageData().convertIntoModel(DatingPageResponse::class.java)
                    else
                        null

                    pageDataResponse.postValue(data)
                }

                override fun somethingWentWrong() {}

                override fun onError(
                    error: ApolloException,
                    type: BaseApiErrorType,
                    isFromCache: Boolean
                ) {
                    // On error, loading ends and the error is logged, but pageDataResponse gets no
                    // value, so observers keep the last page they had, or none.
                    isLoading().postValue(false)
                    logReport(error.message, error)
                }
            })
    }

    val isUserLoggedIn = MutableLiveData<Int>(1001)
    // Count of API for Profile view
    var profileInfoAPIHitCount = 0

    /**
     * Each call creates and returns its own LiveData, so a caller must observe the returned
     * instance, not an earlier one; the retry posts into its caller's.
     */
    fun getProfileInfo(profileInfo: MutableLiveData<ViewProfileResponse> = MutableLiveData()): LiveData<ViewProfileResponse> {
        isLoading().postValue(true)

        // If the user LiveData holds no value yet, an empty user id is sent.
        val query = DatingInputApiQuery.builder()
            .method("viewProfile")
            .appId(DatingUserData.appId)
            .userId(loggedUserData.value?.userId ?: "")
            .build()

        awsClient.query(query)
            .responseFetcher(AWSAppSyncConstant.CachePolicy.NETWORK_FIRST)
            .enqueue(object :
                CoreQueryCallback<DatingInputApiQuery.Data, DatingInputApiQuery.Variables>(
                    query,
                    "dating",
                    "viewProfile"
                ) {
                override fun isValidResponse(response: DatingInputApiQuery.Data): Boolean {
                    return response.DatingInputApi() != null
                }

                override fun onSuccess(
                    response: DatingInputApiQuery.Data,
                    isFromCache: Boolean,
                    isContentUpdated: Boolean
                ) {
                    isLoading().postValue(false)

                    val responseObj = ViewProfileResponse().apply {
                        // A missing status is read as "0" before conversion, so only a reply whose
                        // status converts to 1 fills profileData; any other status stores the
                        // server message in errorMessage instead.
                        status = (response.DatingInputApi()?.status() ?: "0")
                            .getIntValue()
                        if (status == 1) {
                            val gson = provideGsonWithCoreJsonString()
                            // The profile is parsed with the core Gson, and its image URL is
                            // cached in DatingUserData.userImagePath, stored as "" when any link
                            // in profileData.userData.profileImageUrl is null.
                            profileData = response.DatingInputApi()?.data()
                                ?.convertIntoModel(ProfileData::class.java, gson)
                            // Saving the profile Image path into DatingUserData Object to use it every time
                            DatingUserData.userImagePath =
                                profileData?.userData?.profileImageUrl ?: ""
                        } else {
                            errorMessage = response.DatingInputApi()?.msg()
                        }
                    }

                    profileInfo.postValue(responseObj)
                }

                override fun onError(
                    error: ApolloException,
                    type: BaseApiErrorType,
                    isFromCache: Boolean
                ) {
                    isLoading().postValue(false)

                    logReport(
                        "DatingLandingViewModel > getProfileInfo",
                        error.message ?: "",
                        error
                    )
                    // If profileInfoAPIHitCount == 0 means this is the first call of this current session. Then we will call again.
                    if (profileInfoAPIHitCount == 0) {
                        // The retry passes the same holder, so its result reaches the caller's
                        // observer. The counter belongs to the ViewModel, not to the call, and
                        // rises right after the retry is enqueued. The first failure therefore
                        // retries once, and a second failure posts status 0. A failure in any
                        // later call also posts status 0 without retrying.
                        getProfileInfo(profileInfo)
                        profileInfoAPIHitCount++
                    } else {
                        profileInfo.postValue(ViewProfileResponse().apply { status = 0 })
                    }
                }

                override fun somethingWentWrong() {}
            })

        return profileInfo
    }

    fun getRecommendedUsersList(pageNumber: Int): LiveData<RecommendedUsersResponse> {
        isLoading().postValue(true)

        // A new holder is made for each call and is posted an object with status 3 before the
        // query goes out; the error callback below captures that same object.
        val recommendedUser = MutableLiveData<RecommendedUsersResponse>()
        val responseObj = RecommendedUsersResponse().apply {
            status = 3
        }
        recommendedUser.postValue(responseObj)
        var lat: String? = null
        var lon: String? = null

        // Get user's latitude and longitude to send to API
        if (DatingConstants.DatingAppConstants.currentLocation != null) {
            // Coordinates become strings through toString, so a lat of 0.0 gives "0.0", which the
            // next check treats as unset. Example: a location lat of 0.0 with a stored latitude of
            // "12.5" sends "12.5". With no location and an empty stored value, lat stays null and
            // "" is sent.
            lat = DatingConstants.DatingAppConstants.currentLocation?.lat.toString()
            lon = DatingConstants.DatingAppConstants.currentLocation?.lng.toString()
        }

        // An empty latitude, or one of "0.0", is replaced by the stored user latitude
        // when that value is not empty.
        if (lat.isNullOrEmpty() || lat == "0.0") {
            if (CoreMetaData.userLatitude.isNotEmpty()) {
                lat = CoreMetaData.userLatitude
            }
        }

        // Longitude follows the same rule on its own, so one coordinate may come from the current
        // location and the other from CoreMetaData.
        if (lon.isNullOrEmpty() || lon == "0.0") {
            if (CoreMetaData.userLongitude.isNotEmpty()) {
                lon = CoreMetaData.userLongitude
            }
        }

        // The page number is sent as a string, and a null lat or lon goes out as an empty string.
        val query = DatingInputApiQuery.builder()
            .method("showCards")
            .appId(DatingUserData.appId)
            .userId(loggedUserData.value?.userId ?: "")
            .latitude(lat ?: "")
            .longitude(lon ?: "")
            .page(pageNumber.toString())
            .build()

        awsClient.query(query)
            .responseFetcher(AWSAppSyncConstant.CachePolicy.NETWORK_FIRST)
            .enqueue(object :
                CoreQueryCallback<DatingInputApiQuery.Data, DatingInputApiQuery.Variables>(
                    query,
                    "dating",
                    "showCards"
                ) {
                override fun isValidResponse(response: DatingInputApiQuery.Data): Boolean {
                    return response.DatingInputApi() != null
                }

                override fun onSuccess(
                    response: DatingInputApiQuery.Data,
                    isFromCache: Boolean,
                    isContentUpdated: Boolean
                ) {
                    isLoading().postValue(false)

                    val responseObj = RecommendedUsersResponse().apply {

                        // A missing cards list becomes an empty mutable list, and toMutableList
                        // copies either result, so userList is never null.
                        userList =
                            (response.DatingInputApi()?.cards()
                                ?.convertIntoModels(object :
                                    TypeToken<MutableList<UserData>>() {})
                                ?: mutableListOf<UserData>()).toMutableList()

                        // status and totalRecords are each read as "0" when absent, before
                        // conversion.
                        status = (response.DatingInputApi()?.status() ?: "0")
                            .getIntValue()
                        totalRecords =
                            (response.DatingInputApi()?.totalRecords() ?: "0")
                                .getIntValue()
                    }

                    recommendedUser.postValue(responseObj)

                }

                override fun onError(
                    error: ApolloException,
                    type: BaseApiErrorType,
                    isFromCache: Boolean
                ) {
                    isLoading().postValue(false)

                    logReport(
                        "showCards",
                        error.message ?: "",
                        error
                    )
                    // The error path reuses the status-3 object that was already posted, sets its
                    // status to 0 and posts it again, so the holder ends with that same instance.
                    responseObj.status = 0
                    recommendedUser.postValue(responseObj)
                }

                override fun somethingWentWrong() {}
            })

        return recommendedUser
    }

    fun getUserProfileData(userId: String): LiveData<UserProfileResponse> {
        // The holder is built with a value, so value is set at once and status 3 can be written on
        // it before the request. Success and error both change this same object and post it again.
        val updatedUserProfileData = MutableLiveData(UserProfileResponse())
        updatedUserProfileData.value?.status = 3
        isLoading().postValue(true)
        val query = DatingInputApiQuery.builder()
            .method("viewProfile")
            .appId(DatingUserData.appId)
            .userId(userId)
            .build()

        awsClient.query(query)
            .responseFetcher(AWSAppSyncConstant.CachePolicy.NETWORK_FIRST)
            .enqueue(object :
                CoreQueryCallback<DatingInputApiQuery.Data, DatingInputApiQuery.Variables>(
                    query,
                    "dating",
                    "View user profile"
                ) {
                override fun isValidResponse(response: DatingInputApiQuery.Data): Boolean =
                    response.DatingInputApi() != null

                override fun onSuccess(
                    response: DatingInputApiQuery.Data,
                    isFromCache: Boolean,
                    isContentUpdated: Boolean
                ) {
                    isLoading().postValue(false)

                    updatedUserProfileData.value?.let {
                        it.status =
                            (response.DatingInputApi()?.status() ?: "0").getIntValue(0)
                        updatedUserProfileData.postValue(it)
                    }
                }

                override fun somethingWentWrong() {}

                override fun onError(
                    error: ApolloException,
                    type: BaseApiErrorType,
                    isFromCache: Boolean
                ) {
                    isLoading().postValue(false)

                    logReport(
                        "DatingLandingViewModel > getUserProfileData",
                        error.message ?: "",
                        error
                    )
                    // The error path posts the held object with its status changed to 0.
                    updatedUserProfileData.postValue(updatedUserProfileData.value?.apply { status = 0 })
                }
            })

        return updatedUserProfileData
    }

}
