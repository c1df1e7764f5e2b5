package com.brivenia.core.appsync

/** Why a GraphQL call gave no answer. */
enum class BaseApiErrorType {
    /**
     * The only type there is: the call itself failed and no answer arrived.
     */
    API_FAILURE
}
