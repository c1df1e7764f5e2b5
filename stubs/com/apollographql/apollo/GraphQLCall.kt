// Stand-in (stubs/): the AppSync runtime is not served; only what the app calls is here.
package com.apollographql.apollo

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

interface GraphQLCall<T> {

    /** Receives a call's answer, or its failure. */
    abstract class Callback<T> {
        abstract fun onResponse(response: Response<T>)
        abstract fun onFailure(e: ApolloException)
    }
}
