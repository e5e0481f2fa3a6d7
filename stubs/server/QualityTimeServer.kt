/*
 * STAND-IN, not the product's server. The app's own server (https://api-service.app.example, the
 * legal and consent pages of https://www.app-site.example and the reward tracker) can't be had here, so this is a
 * small working replacement written from what the app's client (api.EntityThisMapper,
 * app.network.calls.QualityTimeApiClient, app.reward.api.RewardApi) sends and expects. It keeps
 * everything in memory and listens on 127.0.0.1 (JDK HttpServer). Every account is of the unpaid
 * tier: purchases are never found valid. Start it with start(port) (0 picks a free port) or main;
 * point the app at it with the system property qualitytime.server.url (see ServiceFactory).
 */
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class QualityTimeServer(
    // how long an access token stays valid
    private val tokenLifetimeMillis: Long = 30L * 24 * 60 * 60 * 1000,
    // versions below minVersion must update (ABORT), below latestVersion may (WARNING)
    private val minVersion: String = "0",
    private val latestVersion: String = "0",
) {
    companion object {
        const val TOKEN_HEADER = "x-fenvarex-qtfs-access-token"

        // reply codes: 10000 is success; the rest are the errors the app tells apart
        const val SUCCESS = 10000
        const val GENERAL_ERROR = 10001
        const val EMAIL_ALREADY_REGISTERED = 11001
        const val WRONG_EMAIL_OR_PASSWORD = 11002
        const val EMAIL_NOT_FOUND = 11003
        const val WRONG_CURRENT_PASSWORD = 11004
        const val INVALID_TOKEN = 11005
        const val DEVICE_ALREADY_BOUND = 11011
        const val TOKEN_EXPIRED = 11012
        const val PURCHASE_NOT_VALID = 12001

        // java -cp <classpath> server.QualityTimeServer [port]
        @JvmStatic
        fun main(args: Array<String>) {
            val server = QualityTimeServer()
            server.start(args.firstOrNull()?.toInt() ?: 8080)
            println("QualityTime server stand-in at ${server.url}")
        }
    }

    class Account(
        val userId: Long,
        var email: String,
        var password: String?,
        val accountType: String,
        val identity: String,
    ) {
        var displayName: String? = null
        var gender: String? = null
        var yearOfBirth = 0
        var agreeType: String? = null
        var advertisingId: String? = null
        var location: Map<String, Any?> = emptyMap()
        var installedApps: Any? = null
        var triggers: List<Any?> = emptyList()
        var boundDevice: String? = null
        val loginHistory = mutableListOf<Long>()
        val firedTriggers = mutableListOf<Map<String, Any?>>()
        // usage reports by uid, unlock counts by day, each with the order they were stored in
        val reports = LinkedHashMap<String, Pair<Long, Map<String, Any?>>>()
        val unlocks = LinkedHashMap<Long, Pair<Long, Map<String, Any?>>>()
        // how many of them a restore has handed back to a device
        // backups received (calls to save reports), each with however many reports it held
        var backups = 0
        var restoredReports = 0
        var restoredUnlocks = 0
    }

    class Device(val uid: String, var accountId: Long) {
        var description: String? = null
        var info: Map<String, Any?> = emptyMap()
        var pushToken: String? = null
        var settingsVersion = 0
        var confirmedSettingsVersion = 0
        val commands = mutableListOf<Map<String, Any?>>()
        val diagnostics = mutableListOf<Map<String, Any?>>()
    }

    private class Session(val accountId: Long, val deviceUid: String, val expiresAt: Long)

    private class Reply(val code: Int, val message: String, val data: Any? = null, val additionalData: String? = null) {
        var extras: Any? = null
    }

    private class Failure(val code: Int, message: String, val additionalData: String? = null) : Exception(message)

    val accounts = LinkedHashMap<Long, Account>()
    val devices = HashMap<String, Device>()
    private val sessions = HashMap<String, Session>()
    val sentMails = mutableListOf<Pair<String, String>>()
    val rewards = mutableListOf<Map<String, String>>()
    private val ids = AtomicLong(1)
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private var http: HttpServer? = null

    val url: String get() = "http://127.0.0.1:${http!!.address.port}/"

    fun start(port: Int = 0): Int {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> synchronized(this) { serve(exchange) } }
        server.start()
        http = server
        return server.address.port
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    // An email account made earlier (on another device), for a run that logs in to it.
    @Synchronized
    fun addAccount(email: String, password: String) {
        val account = Account(ids.getAndIncrement(), email, password, "EMAIL", email)
        accounts[account.userId] = account
    }

    // The IFTTT side of the service: a command for the devices of the account with this email.
    @Synchronized
    fun queueCommand(email: String, name: String, parameters: String) {
        val account = accounts.values.first { it.email == email }
        devices.values.filter { it.accountId == account.userId }.forEach {
            it.settingsVersion++
            it.commands += mapOf(
                "name" to name, "commandId" to ids.getAndIncrement(),
                "collapsingCommandNames" to listOf(name), "parameters" to parameters
            )
        }
    }

    // What the server holds, a line an account, device or reward (for a walk: GET /state prints it too).
    @Synchronized
    fun state(): String = buildString {
        for (a in accounts.values) {
            appendLine("account ${a.email}: ${a.backups} backups holding ${a.reports.size} usage reports, ${a.unlocks.size} unlock counts " +
                "(restored to a device: ${a.restoredReports} reports, ${a.restoredUnlocks} unlock counts), " +
                "logins ${a.loginHistory.size}, location ${a.location}, installed apps ${a.installedApps}, advertising id ${a.advertisingId}")
        }
        for (d in devices.values) appendLine("device ${d.uid}: info ${d.info}, push token ${d.pushToken}")
        for (r in rewards) appendLine("reward ${r["kind"]}: ${r - "kind"}")
    }

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = HashMap<String, Any?>()
        exchange.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            params[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8")
        }
        val parsed = if (body.isBlank()) null else runCatching { json.fromJson(body) }.getOrNull()
        if (parsed is Map<*, *>) parsed.forEach { (k, v) -> params[k.toString()] = v } else if (parsed != null) params["list"] = parsed
        val token = exchange.requestHeaders.getFirst(TOKEN_HEADER)
        when {
            path.endsWith(".html") -> legalPage(exchange, path)
            path == "/state" -> send(exchange, 200, "text/plain", state())
            path == "/rewardEventApi" || path == "/rewardInstallApi" -> {
                rewards += (params.mapValues { it.value.toString() } + ("kind" to path.trimStart('/')))
                send(exchange, 200, "application/json", json.toJson(mapOf("status" to "ok")))
            }
            path.startsWith("/api/qtfs/") -> {
                val reply = try {
                    handle(path.substringAfter("/api/qtfs/").substringAfter('/'), params, token)
                } catch (e: Failure) {
                    Reply(e.code, e.message ?: "", additionalData = e.additionalData)
                } catch (e: RuntimeException) {
                    Reply(GENERAL_ERROR, "bad request: ${e.message}")
                }
                val out = mapOf(
                    "code" to reply.code, "message" to reply.message, "additionalData" to reply.additionalData,
                    "data" to reply.data, "extras" to reply.extras
                )
                send(exchange, 200, "application/json", json.toJson(out))
            }
            else -> send(exchange, 404, "text/plain", "not found")
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun legalPage(exchange: HttpExchange, path: String) {
        val title = when (path) {
            "/terms/article.html" -> "Terms of use"
            "/privacy/article.html" -> "Privacy policy"
            "/app1.html" -> "Consent"
            else -> return send(exchange, 404, "text/plain", "not found")
        }
        send(
            exchange, 200, "text/html",
            "<html><head><title>$title</title></head><body><h1>$title</h1>" +
                "<p>$title of this test server. Usage data you back up is kept in memory only.</p></body></html>"
        )
    }

    private fun ok(data: Any? = "ok", message: String = "ok") = Reply(SUCCESS, message, data)

    private fun handle(path: String, p: Map<String, Any?>, token: String?): Reply = when (path) {
        "accounts/register/check-email" ->
            if (findByEmail(str(p, "email")) != null) throw Failure(EMAIL_ALREADY_REGISTERED, "email already registered")
            else ok(message = "available")
        "accounts/register/email" -> register(p)
        "accounts/login/email" -> loginWithEmail(p)
        // the app's e-mail registration comes this way too (its DeviceRegistrationRoutine: an EMAIL account with its password)
        "accounts/login/facebook" -> if (p["accountType"] == "EMAIL") register(p) else loginWithProvider(p)
        "accounts/reset-password" -> {
            val account = findByEmail(str(p, "email")) ?: throw Failure(EMAIL_NOT_FOUND, "no account with this email")
            sentMails += account.email to "password reset code ${UUID.randomUUID()}"
            ok(message = "reset mail sent")
        }
        "system/validate-application-version" -> ok(checkVersion(str(p, "versionCode")))
        else -> {
            val session = session(token)
            handleSignedIn(path, p, session).also { reply ->
                // a signed-in reply tells the device that its commands or settings changed
                val device = devices[session.deviceUid]
                if (device != null && (device.commands.isNotEmpty() || device.settingsVersion > device.confirmedSettingsVersion)) {
                    reply.extras = mapOf("modificationFlags" to flags(device))
                }
            }
        }
    }

    private fun flags(device: Device) = mapOf(
        "flagsVersion" to device.settingsVersion,
        "flags" to mapOf(
            "INCOMING_COMMANDS" to device.commands.isNotEmpty(),
            "SERVICE_PROPERTIES" to (device.settingsVersion > device.confirmedSettingsVersion)
        )
    )

    private fun handleSignedIn(path: String, p: Map<String, Any?>, session: Session): Reply {
        val account = accounts.getValue(session.accountId)
        val device = devices.getValue(session.deviceUid)
        return when (path) {
            "accounts/change-password" -> {
                if (account.password != str(p, "currentPassword")) throw Failure(WRONG_CURRENT_PASSWORD, "wrong password")
                account.password = str(p, "newPassword")
                ok(message = "Your password has been changed.")
            }
            "accounts/logout" -> {
                sessions.values.removeIf { it === session }
                ok()
            }
            "accounts/logout-and-delete-account" -> {
                sessions.values.removeIf { it.accountId == account.userId }
                devices.values.removeIf { it.accountId == account.userId }
                accounts.remove(account.userId)
                ok()
            }
            "accounts/user-info" ->
                if (p.containsKey("advertisingId")) {
                    account.advertisingId = str(p, "advertisingId")
                    ok()
                } else ok(user(account))
            "accounts/update-user-other-info" -> {
                account.loginHistory += System.currentTimeMillis()
                ok()
            }
            "accounts/update-user-info", "accounts/update-year-of-birth" -> {
                (p["gender"] as? String)?.let { account.gender = it }
                (p["agreeType"] as? String)?.let { account.agreeType = it }
                (p["displayName"] as? String)?.let { account.displayName = it }
                p["yearOfBirth"]?.let { account.yearOfBirth = num(it).toInt() }
                ok()
            }
            "accounts/update-location-info" -> {
                account.location = p
                ok()
            }
            "accounts/app-install-list/save" -> {
                account.installedApps = p["list"] ?: p["reports"]
                ok()
            }
            "devices/update-info" -> {
                device.info = p
                (p["serviceRegistrationId"] as? String)?.let { device.pushToken = it }
                ok()
            }
            "devices/has-updated-settings" -> ok(flags(device))
            "devices/confirm-updated-settings" -> {
                device.confirmedSettingsVersion = (p["deviceFlagsVersion"]?.let { num(it).toInt() } ?: device.settingsVersion)
                ok()
            }
            "devices/get-commands" -> ok(device.commands.toList())
            "devices/confirm-commands" -> {
                val confirmed = ((p["commands"] as? List<*>)?.map { num((it as Map<*, *>)["commandId"]).toLong() } ?: emptyList()) +
                    listOfNotNull(p["commandId"]?.let { num(it).toLong() })
                device.commands.removeIf { num(it["commandId"]).toLong() in confirmed }
                ok()
            }
            "devices/report-diagnostic" -> {
                device.diagnostics += p
                ok()
            }
            "backup/reports/save" -> {
                account.backups++
                for (report in list(p, "reports")) {
                    account.reports[str(report, "uid")] = ids.getAndIncrement() to report
                }
                if (p["logout"] == "true") sessions.values.removeIf { it === session }
                ok()
            }
            "backup/unlocksCounts/save" -> {
                for (count in list(p, "unlocksCounts")) {
                    account.unlocks[num(count["gmtDate"]).toLong()] = ids.getAndIncrement() to count
                }
                ok()
            }
            "backup/reports/restore" -> ok(page(account.reports.values, p, "gmtStart").also { account.restoredReports += (it["data"] as List<*>).size })
            "backup/unlocksCounts/restore" -> ok(page(account.unlocks.values, p, "gmtDate").also { account.restoredUnlocks += (it["data"] as List<*>).size })
            "ifttt/trigger-fired" -> {
                account.firedTriggers += p
                ok(account.triggers.any { (it as? Map<*, *>)?.get("type") == p["type"] })
            }
            "ifttt/triggers/save" -> {
                account.triggers = list(p, "list")
                ok()
            }
            "system/ping-server" -> ok("pong")
            "billing/google/validate-purchase" ->
                throw Failure(PURCHASE_NOT_VALID, "purchase ${p["purchaseId"]} could not be verified")
            "billing/google/revalidate-purchase" -> ok(user(account))
            else -> throw Failure(GENERAL_ERROR, "no such call: $path")
        }
    }

    // Reports or counts whose time falls in [start, end], in the order they were stored, after the
    // entry nextPageId names; count (default 100) a page.
    private fun page(entries: Collection<Pair<Long, Map<String, Any?>>>, p: Map<String, Any?>, timeKey: String): Map<String, Any?> {
        val after = p["nextPageId"]?.let { num(it).toLong() } ?: 0L
        val start = p["start"]?.let { num(it).toLong() } ?: Long.MIN_VALUE
        val end = p["end"]?.let { num(it).toLong() } ?: Long.MAX_VALUE
        val size = p["count"]?.let { num(it).toInt() } ?: 100
        val matching = entries.filter { it.first > after && num(it.second[timeKey]).toLong() in start..end }.sortedBy { it.first }
        val taken = matching.take(size)
        return mapOf(
            "hasNextPage" to (matching.size > size),
            "nextPageId" to (taken.lastOrNull()?.first ?: after),
            "data" to taken.map { it.second }
        )
    }

    private fun register(p: Map<String, Any?>): Reply {
        val email = (p["email"] as? String) ?: str(p, "identity")
        if (findByEmail(email) != null) throw Failure(EMAIL_ALREADY_REGISTERED, "email already registered")
        val account = Account(ids.getAndIncrement(), email, str(p, "password"), "EMAIL", email)
        fillProfile(account, p)
        accounts[account.userId] = account
        return ok(activate(account, p, true))
    }

    private fun loginWithEmail(p: Map<String, Any?>): Reply {
        val account = findByEmail(str(p, "identity")) ?: throw Failure(EMAIL_NOT_FOUND, "no account with this email")
        if (account.password == null || account.password != str(p, "password")) {
            throw Failure(WRONG_EMAIL_OR_PASSWORD, "wrong email or password")
        }
        return ok(activate(account, p, false))
    }

    // Sign-in with another provider: the provider vouches for the identity, so an unknown one opens
    // an account.
    private fun loginWithProvider(p: Map<String, Any?>): Reply {
        val type = str(p, "accountType")
        val identity = str(p, "identity")
        var account = accounts.values.firstOrNull { it.accountType == type && it.identity == identity }
        val isNew = account == null
        if (account == null) {
            account = Account(ids.getAndIncrement(), (p["email"] as? String).orEmpty(), null, type, identity)
            fillProfile(account, p)
            accounts[account.userId] = account
        }
        return ok(activate(account, p, isNew))
    }

    private fun fillProfile(account: Account, p: Map<String, Any?>) {
        account.displayName = p["displayName"] as? String
        account.gender = p["gender"] as? String
        account.agreeType = p["agreeType"] as? String
        account.yearOfBirth = p["yearOfBirth"]?.let { num(it).toInt() } ?: 0
    }

    // Binds the device to the account (one device an account; another one is refused unless the
    // request asks to unbind it) and opens a session.
    private fun activate(account: Account, p: Map<String, Any?>, newAccount: Boolean): Map<String, Any?> {
        val uid = str(p, "deviceUid")
        val bound = account.boundDevice
        if (bound != null && bound != uid) {
            if (p["unbindOldDevice"] != true && p["unbindOldDevice"] != "true") {
                throw Failure(DEVICE_ALREADY_BOUND, "account is bound to another device", devices[bound]?.description)
            }
            sessions.values.removeIf { it.deviceUid == bound }
        }
        account.boundDevice = uid
        val device = devices.getOrPut(uid) { Device(uid, account.userId) }
        device.accountId = account.userId
        device.description = p["deviceDescription"] as? String
        (p["advertisingId"] as? String)?.takeIf { it.isNotEmpty() }?.let { account.advertisingId = it }
        val token = UUID.randomUUID().toString()
        sessions[token] = Session(account.userId, uid, System.currentTimeMillis() + tokenLifetimeMillis)
        return mapOf(
            "accessToken" to token,
            "activeTriggers" to account.triggers,
            "firstReportGmt" to (account.reports.values.minOfOrNull { num(it.second["gmtStart"]).toLong() } ?: 0L),
            "gcmServerKey" to "",
            "newAccount" to newAccount,
            "user" to user(account)
        )
    }

    private fun user(account: Account) = mapOf(
        "userId" to account.userId,
        "accountType" to account.accountType,
        "userType" to "FREE",
        "identity" to account.identity,
        "email" to account.email,
        "agreeType" to account.agreeType,
        "yearOfBirth" to account.yearOfBirth,
        "gender" to account.gender,
        "identityHash" to MessageDigest.getInstance("SHA-256").digest(account.identity.toByteArray())
            .joinToString("") { "%02x".format(it) },
        "reportsS3Key" to "",
        "reportsS3Secret" to "",
        "reportsS3BucketName" to "",
        "reportsS3BucketPrefix" to null
    )

    private fun checkVersion(version: String): Map<String, Any?> {
        val action = when {
            compareVersions(version, minVersion) < 0 -> "ABORT"
            compareVersions(version, latestVersion) < 0 -> "WARNING"
            else -> "NONE"
        }
        val message = when (action) {
            "ABORT" -> "This version is no longer supported, please update to $latestVersion."
            "WARNING" -> "Version $latestVersion is available."
            else -> "This version is up to date."
        }
        return mapOf("action" to action, "message" to message, "fullerType" to if (action == "NONE") "N" else "Y")
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    private fun session(token: String?): Session {
        val session = token?.let { sessions[it] } ?: throw Failure(INVALID_TOKEN, "invalid access token")
        if (session.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token)
            throw Failure(TOKEN_EXPIRED, "access token expired")
        }
        return session
    }

    private fun findByEmail(email: String) = accounts.values.firstOrNull { it.accountType == "EMAIL" && it.email.equals(email, true) }

    private fun str(p: Map<*, *>, key: String) = p[key] as? String ?: throw IllegalArgumentException("$key missing")

    private fun num(value: Any?): Number = when (value) {
        is Number -> value
        is String -> value.toDouble()
        else -> throw IllegalArgumentException("number expected")
    }

    @Suppress("UNCHECKED_CAST")
    private fun list(p: Map<*, *>, key: String) = (p[key] as? List<Map<String, Any?>>) ?: throw IllegalArgumentException("$key missing")
}
