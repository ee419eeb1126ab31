// Stand-in for the app's servers (the remote config server, the region server, the cross-promo campaigns, the privacy portal, the user-data deletion, the ad vendor list,
// the analytics event config and events, the purchase reports): a small HTTP server on loopback that
// answers from the files in the folder it is given. ServerSettings.baseUrl points the app at it.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

class LocalServer(private val folder: File) {

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    /** What the server got that the app sent: one line per request (event config, events batch, purchase report, config with triggers). */
    val received = CopyOnWriteArrayList<String>()

    init {
        http.createContext("/config") { exchange -> config(exchange) }
        http.createContext("/region") { exchange -> region(exchange) }
        http.createContext("/lanvitec") { exchange -> lanvitec(exchange) }
        http.createContext("/privacy") { exchange -> file(exchange, "privacy.html", "text/html") }
        http.createContext("/user-data") { exchange -> file(exchange, "user-data.json", "application/json") }
        http.createContext("/vendor-list") { exchange -> file(exchange, "vendor-list.json", "application/json") }
        http.createContext("/events") { exchange -> events(exchange) }
        http.createContext("/purchases/report") { exchange -> purchaseReport(exchange) }
        http.createContext("/") { exchange -> eventConfig(exchange) }
    }

    fun start(): LocalServer = apply { http.start() }

    fun stop() = http.stop(0)

    /** POST with the device info: config.json with its ETag, or 304 when the client has it; the triggers it carries are kept in [received]. */
    private fun config(exchange: HttpExchange) = exchange.use {
        runCatching {
            com.google.gson.JsonParser.parseString(it.requestBody.readBytes().decodeToString()).asJsonObject.getAsJsonObject("app").get("triggered")
        }.getOrNull()?.let { triggered -> received.add("config: triggered $triggered") }
        val body = File(folder, "config.json").readBytes()
        val eTag = MessageDigest.getInstance("SHA-256").digest(body).joinToString("") { b -> "%02x".format(b) }.take(16)
        if (it.requestHeaders.getFirst("x-easy-etag") == eTag) {
            it.sendResponseHeaders(304, -1)
        } else {
            it.responseHeaders.add("x-easy-etag", eTag)
            it.responseHeaders.add("Content-Type", "application/json")
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.write(body)
        }
    }

    /** GET /{appId}/android/config.csv: the event config (config.csv) with its ETag, or 304 when If-None-Match holds it. */
    private fun eventConfig(exchange: HttpExchange) = exchange.use {
        if (!it.requestURI.path.endsWith("/android/config.csv")) return@use it.sendResponseHeaders(404, -1)
        val body = File(folder, "config.csv").readBytes()
        val eTag = MessageDigest.getInstance("SHA-256").digest(body).joinToString("") { b -> "%02x".format(b) }.take(16)
        if (it.requestHeaders.getFirst("If-None-Match") == eTag) {
            received.add("config.csv: 304 (ETag $eTag)")
            it.sendResponseHeaders(304, -1)
        } else {
            received.add("config.csv: 200, ETag $eTag")
            it.responseHeaders.add("ETag", eTag)
            it.responseHeaders.add("Content-Type", "text/csv")
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.write(body)
        }
    }

    /** POST: a JSON array of events; 400 when it is not one. */
    private fun events(exchange: HttpExchange) = exchange.use {
        val names = runCatching {
            com.google.gson.JsonParser.parseString(it.requestBody.readBytes().decodeToString()).asJsonArray
                .map { event -> event.asJsonObject.get("name").asString }
        }.getOrNull()
        if (it.requestMethod != "POST" || names == null) return@use it.sendResponseHeaders(400, -1)
        received.add("events: ${names.size} $names")
        it.sendResponseHeaders(204, -1)
    }

    /** POST {"purchases": [{"json": Play's purchase, ...}], ...}: answers {"reported": [their purchase tokens]}. */
    private fun purchaseReport(exchange: HttpExchange) = exchange.use {
        val purchases = runCatching {
            com.google.gson.JsonParser.parseString(it.requestBody.readBytes().decodeToString()).asJsonObject
                .getAsJsonArray("purchases").map { p -> p.asJsonObject.getAsJsonObject("json") }
        }.getOrNull()
        if (it.requestMethod != "POST" || purchases == null) return@use it.sendResponseHeaders(400, -1)
        val tokens = com.google.gson.JsonArray().apply { purchases.forEach { p -> add(p.get("purchaseToken")) } }
        received.add("purchases/report: ${purchases.map { p -> p.get("productId")?.asString }}")
        val body = com.google.gson.JsonObject().apply { add("reported", tokens) }.toString().toByteArray()
        it.responseHeaders.add("Content-Type", "application/json")
        it.sendResponseHeaders(200, body.size.toLong())
        it.responseBody.write(body)
    }

    /** GET: region.json, the user's region and whether stored consent is to be reset. */
    private fun region(exchange: HttpExchange) = exchange.use {
        val body = File(folder, "region.json").readBytes()
        it.responseHeaders.add("Content-Type", "application/json")
        it.sendResponseHeaders(200, body.size.toLong())
        it.responseBody.write(body)
    }

    /** GET /lanvitec: config_lanvitec (lanvitec.json); /lanvitec/<campaign>/<file>: a campaign's file. */
    private fun lanvitec(exchange: HttpExchange) = exchange.use {
        val path = it.requestURI.path.removePrefix("/")
        val file = File(folder, if (path == "lanvitec") "lanvitec.json" else path)
        if (path.contains("..") || !file.isFile) {
            it.sendResponseHeaders(404, -1)
        } else {
            val body = file.readBytes()
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.write(body)
        }
    }

    /** /privacy: the privacy portal page; POST /user-data/<service>: the deletion answer (user-data.json); /vendor-list: the ad vendor list. */
    private fun file(exchange: HttpExchange, name: String, type: String) = exchange.use {
        it.requestBody.readBytes()
        val body = File(folder, name).readBytes()
        it.responseHeaders.add("Content-Type", type)
        it.sendResponseHeaders(200, body.size.toLong())
        it.responseBody.write(body)
    }
}
