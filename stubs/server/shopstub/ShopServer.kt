/*
 * A STAND-IN for the shop's servers, not the real service. It answers every path of the app's
 * Retrofit interfaces (the *ApiService interfaces and the legacy Api) from a catalogue file
 * (stubs/server/catalogue.json, or -Dshopstub.catalogue=PATH) and from state kept in memory:
 * users, tokens, carts, addresses, favourites and orders. No money is modelled; the bank's 3-D
 * Secure step is a plain page served here. Start: main(arg port, 0 = free) or ShopServer.start(port),
 * e.g. `mvn -q -B compile exec:java -Dexec.mainClass=shopstub.ShopServer -Dexec.args=8080`; the app
 * is pointed at it with -Dshop.server.url=http://127.0.0.1:8080/. -Dshopstub.tokenTtl=SECONDS sets
 * the access-token lifetime (default 3600); one-time codes and reset links are printed in the log.
 * It is a separate program: it uses only the JDK's HttpServer and Moshi, none of the app's classes.
 */
package shopstub

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

typealias Obj = MutableMap<String, Any?>

fun obj(vararg pairs: Pair<String, Any?>): Obj = linkedMapOf(*pairs)

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)
    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)
    fun write(value: Any?): String = adapter.toJson(value)
}

/** One HTTP request with its JSON body read as Maps and Lists. */
class Req(val method: String, val path: String, val query: Map<String, String>,
          val headers: Map<String, String>, val raw: ByteArray, val server: ShopServer) {
    val text = String(raw, Charsets.UTF_8)
    val body: Map<String, Any?> = when {
        headers["content-type"]?.startsWith("multipart") == true -> emptyMap()
        headers["content-type"]?.startsWith("application/x-www-form-urlencoded") == true -> form(text)
        else -> (runCatching { Json.parse(text) }.getOrNull() as? Map<String, Any?>) ?: emptyMap()
    }
    fun s(key: String): String? = (body[key] ?: query[key])?.let { if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString() }
    fun i(key: String): Int? = s(key)?.toDoubleOrNull()?.toInt()
    fun b(key: String): Boolean? = s(key)?.toBoolean()
    val storeId: String get() = s("storeId") ?: headers["storeid"] ?: Shop.DEFAULT_STORE
    /** The caller: a user or guest from the Auth token, else an anonymous device. */
    val session: Session by lazy { server.shop.sessionOf(headers["auth"], headers["deviceid"]) }
}

fun form(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
    val kv = it.split('=', limit = 2)
    URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
}

class Reply(val status: Int, val body: Any?, val type: String = "application/json; charset=utf-8")

/** Thrown by handlers to answer with an error the app reads (HTTP 388 carries a server message). */
class Fail(val status: Int, message: String, val title: String = "Error") : RuntimeException(message)

class ShopServer(val shop: Shop) {
    private val routes = HashMap<String, (Req) -> Reply>()
    lateinit var http: HttpServer
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun route(method: String, path: String, handler: (Req) -> Reply) { routes["$method ${path.trim('/')}"] = handler }
    fun post(path: String, handler: (Req) -> Any?) = route("POST", path) { ok(handler(it)) }
    fun get(path: String, handler: (Req) -> Any?) = route("GET", path) { ok(handler(it)) }

    fun listen(port: Int): ShopServer {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "shopstub").apply { isDaemon = true } }
        http.createContext("/") { ex -> handle(ex) }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    /** The data another route answers for the same request (legacy paths that mirror v2 ones). */
    fun call(method: String, path: String, r: Req): Any? = (routes["$method $path"]!!.invoke(r).body as Map<*, *>)["data"]

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val uri = ex.requestURI
            val query = form(uri.rawQuery ?: "")
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            val path = uri.path.trim('/')
            val req = Req(ex.requestMethod, path, query, headers, ex.requestBody.readBytes(), this)
            val handler = routes["${req.method} $path"]
            log("${req.method} /$path ${req.text.take(200)}")
            if (shop.maintenance) throw Fail(999, "The shop is closed for maintenance.")
            if (path in shop.failing) throw Fail(500, "The service /$path is down.")
            // One request at a time: the state is plain maps.
            handler?.let { synchronized(shop) { it(req) } } ?: Reply(404, envelope(404, null, message("Unknown path /$path")))
        } catch (f: Fail) {
            Reply(f.status, envelope(f.status, null, message(f.message ?: "", f.title, "ERROR")))
        } catch (e: Throwable) {
            e.printStackTrace()
            Reply(500, envelope(500, null, message(e.toString())))
        }
        val bytes = try { (if (reply.body is String) reply.body else Json.write(reply.body)).toByteArray() }
            catch (e: Throwable) { e.printStackTrace(); Json.write(envelope(500, null, message(e.toString()))).toByteArray() }
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        var quiet = false
        fun log(line: String) { if (!quiet) println("[shopstub] $line") }

        fun message(content: String, title: String = "Info", type: String = "INFO") =
            obj("content" to content, "title" to title, "type" to type)
        fun envelope(code: Int, data: Any?, message: Any? = null) = obj("code" to code, "message" to message, "data" to data)
        fun ok(data: Any?, message: Any? = null) = Reply(200, envelope(200, data, message))
        fun html(page: String) = Reply(200, page, "text/html; charset=utf-8")

        /** Starts the stand-in on 127.0.0.1 (port 0 = a free one) with the catalogue file. */
        @JvmStatic
        fun start(port: Int): ShopServer {
            val file = File(System.getProperty("shopstub.catalogue") ?: "stubs/server/catalogue.json")
            val server = ShopServer(Shop(Json.parse(file.readText()) as Map<String, Any?>))
            Routes.install(server)
            return server.listen(port)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            println("Shop stand-in listening on ${server.baseUrl}")
        }
    }
}
