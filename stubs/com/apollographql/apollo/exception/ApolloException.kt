// Stand-in (stubs/): the AppSync runtime is not served; only what the app calls is here.
package com.apollographql.apollo.exception

/** A GraphQL call that failed: no answer, or one that could not be read. */
open class ApolloException(message: String?, cause: Throwable? = null) : Exception(message, cause)
