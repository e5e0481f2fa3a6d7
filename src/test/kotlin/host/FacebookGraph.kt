package host

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLDecoder
import java.net.URLStreamHandler
import org.json.JSONObject

/**
 * STAND-IN for Facebook's Graph API (Facebook's servers can't be had here): `GET https://graph.facebook.com/VERSION/me`,
 * the profile request of the Facebook SDK's GraphRequest (over HttpURLConnection). It answers for the access tokens that
 * Facebook's login page ([answerFacebookLoginPage]) gave out, with that account's fields that the request asks
 * (`fields=id,name,email`): its Facebook id, its name (the e-mail's local part) and its e-mail; an unknown token gets
 * Graph's OAuthException (code 190). Every other address goes on to the device's network, as before.
 */
object FacebookGraph {
    /** The tokens that the login page gave out: token to the account's Facebook id and e-mail. */
    private val users = java.util.concurrent.ConcurrentHashMap<String, Pair<String, String>>()

    /** The login page signed [email] in as user [id] with [token]; the first one routes the device's `https` to this. */
    @Synchronized
    fun issued(token: String, id: String, email: String) {
        if (users.isEmpty()) {
            // the device's own https handler, which a URL made against this one's keeps
            val network = URL("https://graph.facebook.com/")
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "https") null else object : URLStreamHandler() {
                    override fun openConnection(u: URL): URLConnection =
                        if (u.host == "graph.facebook.com" && u.path.endsWith("/me")) Me(u) else URL(network, u.toExternalForm()).openConnection()
                }
            }
        }
        users[token] = id to email
    }

    private class Me(url: URL) : HttpURLConnection(url) {
        private var status = 0
        private lateinit var body: String

        override fun connect() {
            if (connected) return
            connected = true
            val query = url.query.orEmpty().split('&').filter { '=' in it }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val (id, email) = users[query["access_token"]] ?: run {
                status = HTTP_BAD_REQUEST
                body = JSONObject().put("error", JSONObject().put("message", "Invalid OAuth access token.")
                    .put("type", "OAuthException").put("code", 190)).toString()
                return
            }
            val fields = mapOf("id" to id, "name" to email.substringBefore('@'), "email" to email)
            val asked = query["fields"]?.split(',')?.map { it.trim() } ?: listOf("id", "name")
            status = HTTP_OK
            body = JSONObject().apply { asked.forEach { f -> fields[f]?.let { put(f, it) } } }.toString()
        }

        override fun getResponseCode(): Int {
            connect()
            return status
        }
        override fun getInputStream(): InputStream {
            connect()
            if (status != HTTP_OK) throw java.io.IOException("Server returned HTTP response code: $status for URL: $url")
            return ByteArrayInputStream(body.toByteArray())
        }
        override fun getErrorStream(): InputStream? = if (connected && status != HTTP_OK) ByteArrayInputStream(body.toByteArray()) else null
        override fun getContentType() = "application/json; charset=UTF-8"
        override fun disconnect() {}
        override fun usingProxy() = false
    }
}
