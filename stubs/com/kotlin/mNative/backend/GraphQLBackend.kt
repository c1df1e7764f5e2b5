// Stand-in (stubs/): the app's GraphQL backend is not served. A small server on 127.0.0.1 that
// answers getPage and DatingInputApi (viewProfile, showCards) from the records in
// stubs/backend-records.json.
package com.kotlin.mNative.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlin.math.cos

private const val CARDS_PER_PAGE = 2

class GraphQLBackend(port: Int, recordsFile: File = File("stubs/backend-records.json")) {

    private val records = JsonParser.parseString(recordsFile.readText()).asJsonObject

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/graphql") { exchange ->
            val request = JsonParser.parseReader(exchange.requestBody.reader()).asJsonObject
            val body = JsonObject().apply { add("data", answer(request)) }.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    val port: Int get() = server.address.port

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun answer(request: JsonObject): JsonObject {
        val variables = request.getAsJsonObject("variables")
        fun arg(name: String) = variables.get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
        fun list(name: String) = records.getAsJsonArray(name).map { it.asJsonObject }.filter { it.text("appId") == arg("appId") }

        if (!request.get("query").asString.contains("DatingInputApi(")) {
            val page = list("pages").firstOrNull { it.text("pageIdentifire") == arg("pageIdentifire") }
            return JsonObject().apply {
                add("getPage", page?.let { JsonObject().apply { addProperty("pageData", it.get("pageData").toString()) } })
            }
        }
        val result = JsonObject()
        if (arg("method") == "viewProfile") {
            val user = list("users").firstOrNull { it.text("userId") == arg("userId") }
            if (user == null) {
                result.addProperty("status", "0")
                result.addProperty("msg", "No user with id ${arg("userId")}")
            } else {
                result.addProperty("status", "1")
                result.addProperty("data", JsonObject().apply { add("userData", user.get("userData")) }.toString())
            }
        } else {
            val lat = arg("latitude").toDoubleOrNull() ?: 0.0
            val lng = arg("longitude").toDoubleOrNull() ?: 0.0
            val others = list("users").filter { it.text("userId") != arg("userId") }.sortedBy {
                val dLat = it.get("latitude").asDouble - lat
                val dLng = (it.get("longitude").asDouble - lng) * cos(Math.toRadians(lat))
                dLat * dLat + dLng * dLng
            }
            val cards = JsonArray()
            others.drop((arg("page").toInt() - 1) * CARDS_PER_PAGE).take(CARDS_PER_PAGE).forEach { cards.add(it.get("userData")) }
            result.addProperty("status", "1")
            result.addProperty("cards", cards.toString())
            result.addProperty("totalRecords", others.size.toString())
        }
        return JsonObject().apply { add("DatingInputApi", result) }
    }

    private fun JsonObject.text(name: String) = get(name)?.asString
}

/** Starts the backend on the port given as the first argument (8765 by default). */
fun main(args: Array<String>) {
    val backend = GraphQLBackend(args.firstOrNull()?.toInt() ?: 8765)
    backend.start()
    println("GraphQL backend stand-in on http://127.0.0.1:${backend.port}/graphql")
}
