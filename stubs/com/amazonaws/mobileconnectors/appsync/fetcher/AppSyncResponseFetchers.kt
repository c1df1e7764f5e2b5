// Stand-in (stubs/): the AppSync runtime is not served; only what the app calls is here.
package com.amazonaws.mobileconnectors.appsync.fetcher

import com.apollographql.apollo.fetcher.ResponseFetcher

object AppSyncResponseFetchers {
    /** Ask the server first (the only source this client has). */
    @JvmField
    val NETWORK_FIRST = object : ResponseFetcher {}
}
