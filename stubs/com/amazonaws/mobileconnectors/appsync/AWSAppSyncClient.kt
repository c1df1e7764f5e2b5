// Stand-in (stubs/): the AppSync client is not served. A small working client: it posts an
// operation's document and variables to a GraphQL server and maps the JSON answer through the
// operation's ResponseFieldMapper.
package com.amazonaws.mobileconnectors.appsync

import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ResponseFetcher
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AWSAppSyncClient(private val serverUrl: String) {

    /** The client's dispatcher: its calls, and their callbacks, run one after another on one thread. */
    private val dispatcher = Executors.newSingleThreadExecutor { Thread(it, "appsync-call").apply { isDaemon = true } }

    fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>): AppSyncQueryCall<D, T, V> =
        AppSyncQueryCall(serverUrl, query, dispatcher)
}

class AppSyncQueryCall<D : Operation.Data, T, V : Operation.Variables>(
    private val serverUrl: String,
    private val operation: Operation<D, T, V>,
    private val dispatcher: Executor
) : GraphQLCall<T> {

    /** This client keeps no cache, so every fetch policy asks the server. */
    fun responseFetcher(fetcher: ResponseFetcher): AppSyncQueryCall<D, T, V> = this

    /** Runs the call on the client's dispatcher thread; the callback is called on that thread. */
    fun enqueue(callback: GraphQLCall.Callback<T>) {
        dispatcher.execute {
            val answer = try {
                JSONObject(post())
            } catch (e: Exception) {
                callback.onFailure(ApolloException("Failed to execute http call", e))
                return@execute
            }
            val response = try {
                val data = answer.optJSONObject("data")?.let { operation.responseFieldMapper().map(JsonResponseReader(it)) }
                val errors = answer.optJSONArray("errors")?.let { list ->
                    (0 until list.length()).map { Error(list.optJSONObject(it)?.optString("message"), emptyList(), emptyMap()) }
                }
                Response.builder<T>(operation).data(data?.let { operation.wrapData(it) }).errors(errors).build()
            } catch (e: Exception) {
                callback.onFailure(ApolloException("Failed to parse http response", e))
                return@execute
            }
            callback.onResponse(response)
        }
    }

    private fun post(): String {
        val body = JSONObject()
            .put("query", operation.queryDocument())
            .put("variables", JSONObject(operation.variables().valueMap()))
        val connection = URL(serverUrl).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            // No authorization header is sent, unlike AWSAppSyncClient, which attaches credentials
            // for its configured auth mode (API key, IAM, Cognito or OIDC) to each request.
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw ApolloException("HTTP ${connection.responseCode} ${connection.responseMessage}")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
