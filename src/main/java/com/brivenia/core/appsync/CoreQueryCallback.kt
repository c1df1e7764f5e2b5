package com.brivenia.core.appsync

import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

/**
 * The callback of a [query] made by a [module]: an answer without errors whose data
 * [isValidResponse] accepts goes to [onSuccess], any other answer to [somethingWentWrong],
 * a failed call to [onError].
 */
abstract class CoreQueryCallback<D : Operation.Data, V : Operation.Variables>(
    val query: Query<D, D, V>,
    val module: String,
    val tag: String
) : GraphQLCall.Callback<D>() {

    abstract fun isValidResponse(response: D): Boolean
    abstract fun onSuccess(response: D, isFromCache: Boolean, isContentUpdated: Boolean)
    abstract fun somethingWentWrong()
    abstract fun onError(error: ApolloException, type: BaseApiErrorType, isFromCache: Boolean)

    /**
     * Any GraphQL error, null data or answer refused by isValidResponse goes to
     * somethingWentWrong. isValidResponse runs only on error-free, non-null data.
     */
    override fun onResponse(response: Response<D>) {
        val data = response.data()
        if (!response.hasErrors() && data != null && isValidResponse(data)) {
            // Always reported as fresh network content, never as coming from the cache.
            onSuccess(data, false, true)
        } else {
            somethingWentWrong()
        }
    }

    /**
     * Transport and parsing failures are always typed API_FAILURE.
     */
    override fun onFailure(e: ApolloException) = onError(e, BaseApiErrorType.API_FAILURE, false)
}
