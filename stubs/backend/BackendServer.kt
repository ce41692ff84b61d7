// Stand-in for the app's backend (base URL https://api.service.example), the time zone and emergency number APIs and Facebook Graph's "me": in-memory, on a local port.
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** An answer the app maps to its typed errors through ErrorDto.tag. */
class ApiError(val status: Int, val tag: String, message: String = tag) : Exception(message)

class User(val id: Int, var nickname: String?, var email: String?, val phone: String?, val dialCode: String?, var password: String?) {
    var activated = false
    var activationCode: String? = null
    var providerId: String? = null
    var birthDate: LocalDate? = null
    var lat: Double? = null
    var lng: Double? = null
    var radiusOfAction = 5
    var profilePicture: String? = null
    var notificationToken: String? = null
    var referentId: Int? = null
    var referentSince: Instant? = null
    val createdAt: Instant = Instant.now()
}

class Group(val id: Int, var name: String, var adminId: Int, val chatId: Int) {
    var iconName = "icon_group_home"
    var price: Int? = null
    var nbMonths: Int? = null
    var endingDate: Instant? = null
    val members = LinkedHashMap<Int, Int>() // user id -> 1 while the user shares its position
    val codes = mutableListOf<String>()
    val createdAt: Instant = Instant.now()
    var updatedAt: Instant = createdAt
}

class Alert(val id: Int, val userId: Int, val typeId: Int, val description: String?, val victim: Boolean, val injured: Boolean, val lat: Double?, val lng: Double?) {
    var archived = false
    val reports = mutableSetOf<Int>()
    var audio: ByteArray? = null
    val createdAt: Instant = Instant.now()
}

class Chat(val id: Int, val groupId: Int?, val alertId: Int?) {
    val members = linkedSetOf<Int>()
    val messages = mutableListOf<Map<String, Any?>>()
    val createdAt: Instant = Instant.now()
    var updatedAt: Instant = createdAt
}

class Place(val id: Int, val userId: Int, val title: String?, val temporary: Boolean, val phone: String?, val comment: String?, val lat: Double, val lng: Double) {
    val reports = mutableSetOf<Int>()
    val createdAt: Instant = Instant.now()
}

/** An SOS timer (isSosTimer 1) or a shock countdown (isSosTimer 0) that sends an SOS alert when it runs out. */
class Countdown(val userId: Int, val seconds: Long, val isTimer: Boolean, val allowCloseUsers: Boolean, val allowGroups: List<Int>) {
    val id: String = UUID.randomUUID().toString()
    val start: Instant = Instant.now()
    val end: Instant = start.plusSeconds(seconds)
}

class Notification(val id: Int, val userId: Int, val type: String, val otherUserId: Int?, val groupId: Int?, val alertId: Int?) {
    val createdAt: Instant = Instant.now()
}

/**
 * Answers every endpoint of app.api.service.ApiService from in-memory users, groups, alerts, chats,
 * timers, places, referents and notifications. Start: `BackendServer(0).start()` (or the main
 * function) and point the system property [PROPERTY] at [url].
 */
class BackendServer(port: Int = 0) {
    companion object {
        const val PROPERTY = "app.server"
        const val SHOCK_COUNTDOWN_SECONDS = 30L

        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: 0).start()
            println("Backend listening on ${server.url}")
        }
    }

    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val lock = Any()
    private var nextId = 1
    val users = LinkedHashMap<Int, User>()
    val tokens = HashMap<String, Int>()
    val groups = LinkedHashMap<Int, Group>()
    val alerts = LinkedHashMap<Int, Alert>()
    val chats = LinkedHashMap<Int, Chat>()
    val places = LinkedHashMap<Int, Place>()
    val notifications = mutableListOf<Notification>()
    val referralCodes = LinkedHashMap<String, Pair<Int, Int?>>() // code -> (owner, user who activated it)
    val countdowns = mutableListOf<Countdown>()
    val pictures = HashMap<String, ByteArray>()
    val facebook = HashMap<String, Map<String, Any?>>() // Facebook access token -> Graph's "me" answer
    private val alertTypes = listOf(
        mapOf("id" to 1, "name" to "Aggression", "category" to "violence", "tag" to null),
        mapOf("id" to 2, "name" to "Family violence", "category" to "violence", "tag" to "family"),
        mapOf("id" to 3, "name" to "Accident", "category" to "accident", "tag" to null),
        mapOf("id" to 4, "name" to "Natural disaster", "category" to "natural", "tag" to null),
        mapOf("id" to 5, "name" to "SOS", "category" to "sos", "tag" to null))

    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port"

    fun start(): BackendServer {
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    /** The activation code last sent (by SMS in the real service) to a phone given as "+33_612345678". */
    fun activationCode(phoneInfo: String): String? = synchronized(lock) { findByPhone(phoneInfo)?.activationCode }

    // ---------------------------------------------------------------- plumbing

    class Call(val user: User?, val args: List<String>, val query: Map<String, String>, val body: Map<String, Any?>, val raw: ByteArray, val contentType: String?) {
        fun me() = user ?: throw ApiError(401, "INVALID_TOKEN")
        fun int(i: Int) = args[i].toInt()
        fun str(key: String): String? = body[key]?.toString()
        fun num(key: String): Double? = (body[key] as? Number)?.toDouble()
        fun bool(key: String): Boolean = body[key] == true
        fun q(key: String): String? = query[key]?.takeIf { it.isNotEmpty() }
    }

    private class Route(val method: String, path: String, val auth: Boolean, val action: (Call) -> Any?) {
        val regex = Regex(path.replace("{n}", "(\\d+)").replace("{s}", "([^/]+)"))
    }

    /**
     * Of these routes, GET /{s}/me stands in for Graph's "me" and differs from it: every query
     * parameter other than access_token is ignored, including fields, and the whole stored map for
     * that token comes back. An unknown or missing token gives status 400 with this server's own
     * message, code and tag body, where Graph nests its OAuthException error under an error
     * object.
     */
    private val routes = listOf(
        Route("POST", "/register", false) { register(it) },
        Route("POST", "/login", false) { login(it) },
        Route("POST", "/logout", true) { c -> tokens.values.removeAll { it == c.me().id }; null },
        Route("POST", "/loginFacebook", false) { loginProvider(it) },
        Route("POST", "/loginGoogle", false) { loginProvider(it) },
        Route("POST", "/passwordRecovery", false) { passwordRecovery(it) },
        Route("POST", "/resetCode", false) { resetCode(it) },
        Route("POST", "/activation", false) { activation(it) },
        Route("PUT", "/users/uploadImage", true) { uploadPicture(it) },
        Route("GET", "/users/me", true) { userJson(it.me()) },
        Route("GET", "/users/profile/{n}", true) { c -> user(c.int(0)).let { mapOf("id" to it.id, "nickname" to it.nickname, "profilePicture" to it.profilePicture, "lat" to it.lat, "lng" to it.lng) } },
        Route("GET", "/users/profilePicture/{s}", false) { c -> pictures[c.args[0]] ?: throw ApiError(404, "NOT_FOUND") },
        Route("GET", "/users/{n}", true) { userJson(user(it.int(0))) },
        Route("DELETE", "/users/{n}", true) { deleteUser(it) },
        Route("GET", "/referent/myReferent", true) { myReferent(it.me()) },
        Route("GET", "/referent/myReferees", true) { c -> users.values.filter { it.referentId == c.me().id }.map { mapOf("id" to it.id, "email" to it.email, "nickname" to it.nickname, "profilePicture" to it.profilePicture) } },
        Route("PUT", "/referent/{n}/accept", true) { addReferent(it) },
        Route("DELETE", "/referent/newDelete", true) { c -> c.me().referentId = null; null },
        Route("PATCH", "/credentials", true) { changeCredentials(it) },
        Route("POST", "/referalCodes", true) { createReferralCode(it) },
        Route("POST", "/referalCodes/activate", true) { activateReferralCode(it) },
        Route("PATCH", "/changeUserInfo", true) { c -> c.me().apply { email = c.str("email") ?: email; nickname = c.str("nickname") ?: nickname }.let { userJson(it) } },
        Route("PATCH", "/users/radiusOfAction", true) { c -> c.me().radiusOfAction = c.num("radiusOfAction")?.toInt() ?: throw ApiError(400, "UNKNOWN_ERROR"); null },
        Route("PATCH", "/groups/toggleAllGeoloc", true) { c -> groupsOf(c.me().id).forEach { it.members[c.me().id] = if (c.bool("toActivate")) 1 else 0 }; null },
        Route("PATCH", "/groups/joinByAccessCode", true) { c -> joinGroup(c, null) },
        Route("PATCH", "/groups/{n}/toggleGeoloc", true) { c -> memberGroup(c).members[c.me().id] = if (c.bool("toActivate")) 1 else 0; null },
        Route("GET", "/alerts/search", true) { searchAlerts(it) },
        Route("GET", "/alerts/{n}", true) { alertJson(alert(it.int(0))) },
        Route("GET", "/my-alerts", true) { c -> alerts.values.filter { it.userId == c.me().id && (c.q("isArchived") == null || it.archived == (c.q("isArchived") == "1")) }.sortedByDescending { it.createdAt }.map { alertJson(it) } },
        Route("POST", "/newAlerts", true) { createAlert(it) },
        Route("GET", "/alertTypes", true) { alertTypes },
        Route("POST", "/alerts/{n}/uploadAudio", true) { c -> alert(c.int(0)).also { if (it.userId != c.me().id) throw ApiError(403, "UPDATE_NOT_ALLOWED"); it.audio = firstPart(c) }.let { alertJson(it) } },
        Route("GET", "/notifications/user", true) { c -> notifications.filter { it.userId == c.me().id }.sortedByDescending { it.createdAt }.map { notificationJson(it) } },
        Route("PATCH", "/groups/{n}/leave", true) { c -> leaveGroup(memberGroup(c), c.me()); null },
        Route("PATCH", "/groups/{n}/join", true) { c -> joinGroup(c, group(c.int(0))) },
        Route("POST", "/groups/{n}/askGeoloc/{n}", true) { c -> memberGroup(c).let { g -> if (c.int(1) !in g.members) throw ApiError(400, "NOT_IN_GROUP"); notify(c.int(1), "askGeoloc", c.me().id, g.id, null) }; null },
        Route("POST", "/groups", true) { createGroup(it) },
        Route("GET", "/groups/user", true) { c -> groupsOf(c.me().id).map { groupJson(it, c.me()) } },
        Route("GET", "/groups/{n}", true) { c -> groupJson(group(c.int(0)), c.me()) },
        Route("PATCH", "/groups/{n}/transferAdminto/{n}", true) { transferAdmin(it) },
        Route("POST", "/groups/{n}/accessCode", true) { addAccessCode(it) },
        Route("PUT", "/groups/{n}/name", true) { c -> adminGroup(c).apply { name = c.str("name") ?: name; iconName = c.str("iconName") ?: iconName; updatedAt = Instant.now() }; null },
        Route("PATCH", "/newChat/join", true) { joinChat(it) },
        Route("POST", "/newChat/{n}/sendMessage", true) { sendMessage(it) },
        Route("GET", "/newChat/{n}", true) { c -> memberChat(c).let { ch -> mapOf("id" to ch.id, "messages" to ch.messages, "users" to ch.members.mapNotNull { users[it] }.map { chatUserJson(it) }) } },
        Route("POST", "/newChat", true) { createChat(it) },
        Route("PATCH", "/newChat/{n}/leave", true) { c -> memberChat(c).members.remove(c.me().id); null },
        Route("GET", "/newChat", true) { c -> chats.values.filter { c.me().id in it.members }.sortedByDescending { it.updatedAt }.map { chatJson(it, c.me()) } },
        Route("PATCH", "/newAlerts/changeSituation", true) { c -> alert(c.num("alertId")?.toInt() ?: -1).also { if (it.userId != c.me().id) throw ApiError(403, "UPDATE_NOT_ALLOWED") }.archived = true; null },
        Route("PATCH", "/alerts/report", true) { c -> alert(c.num("alertId")?.toInt() ?: -1).reports.add(c.me().id); null },
        Route("GET", "/retreats", true) { searchPlaces(it) },
        Route("POST", "/retreats", true) { createPlace(it) },
        Route("PATCH", "/retreats/report", true) { c -> (places[c.num("retreatId")?.toInt()] ?: throw ApiError(404, "NOT_FOUND")).reports.add(c.me().id); null },
        Route("PATCH", "/users/notificationToken", true) { c -> c.me().notificationToken = c.str("notificationToken"); null },
        Route("GET", "/categories/{s}", true) { categories(it.args[0]) },
        Route("GET", "/newUsers/count", true) { c -> mapOf("count" to users.values.count { u -> u.lat != null && u.lng != null && km(c.q("lat")!!.toDouble(), c.q("lng")!!.toDouble(), u.lat!!, u.lng!!) <= c.q("radius")!!.toDouble() }) },
        Route("PUT", "/users/birthDate", true) { updateBirthDate(it) },
        Route("PATCH", "/users/updatePosition", true) { c -> c.me().apply { lat = c.num("lat"); lng = c.num("lng") }; null },
        Route("GET", "/sosTimer", true) { c -> countdownOf(c.me(), true)?.let { timerJson(it) } ?: emptyMap<String, Any>() },
        Route("POST", "/sosTimer/start", true) { startTimer(it) },
        Route("POST", "/sosTimer/stop", true) { c -> countdowns.removeAll { it.userId == c.me().id && it.isTimer } },
        Route("POST", "/alerts/newSendSos", true) { c -> alertJson(sendSos(c.me(), c.me().referentId != null, groupsOf(c.me().id).map { it.id })) },
        Route("GET", "/getSosChrono", true) { c -> countdownOf(c.me(), false)?.let { chronoJson(it) } ?: emptyMap<String, Any>() },
        Route("POST", "/newStartSosChrono", true) { startChrono(it) },
        Route("POST", "/stopSosChrono", true) { c -> countdowns.removeAll { it.userId == c.me().id && !it.isTimer }; null },
        Route("GET", "/v2.1/get-time-zone", false) { timeZone(it) },
        Route("GET", "/api/country/{s}", false) { emergencyNumbers(it.args[0]) },
        Route("GET", "/{s}/me", false) { c -> facebook[c.q("access_token")] ?: throw ApiError(400, "OAuthException") })

    private fun handle(exchange: HttpExchange) {
        var status = 200
        var bytes: ByteArray
        try {
            val path = exchange.requestURI.rawPath
            val matches = routes.filter { it.regex.matches(path) }
            val route = matches.firstOrNull { it.method == exchange.requestMethod }
                ?: throw ApiError(if (matches.isEmpty()) 404 else 405, "NOT_FOUND")
            val args = route.regex.matchEntire(path)!!.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
            }
            val raw = exchange.requestBody.readBytes()
            val contentType = exchange.requestHeaders.getFirst("Content-Type")
            @Suppress("UNCHECKED_CAST")
            val body = if (contentType?.startsWith("application/json") == true && raw.isNotEmpty()) json.fromJson(String(raw, Charsets.UTF_8)) as? Map<String, Any?> ?: emptyMap() else emptyMap()
            val result = synchronized(lock) {
                val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                val user = tokens[token]?.let { users[it] }
                if (route.auth && user == null) throw ApiError(401, "INVALID_TOKEN")
                user?.let { expireCountdowns() }
                route.action(Call(user, args, query, body, raw, contentType))
            }
            bytes = when (result) {
                null -> ByteArray(0)
                is ByteArray -> result.also { exchange.responseHeaders.add("Content-Type", "image/jpeg") }
                else -> json.toJson(result).toByteArray().also { exchange.responseHeaders.add("Content-Type", "application/json") }
            }
        } catch (e: Exception) {
            val error = e as? ApiError ?: ApiError(400, "UNKNOWN_ERROR", e.toString())
            status = error.status
            bytes = json.toJson(mapOf("message" to error.message, "code" to error.status.toString(), "tag" to error.tag)).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
        }
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    /** A fresh id, past those already in the maps (tests put records in them directly). */
    private fun id(): Int {
        while (listOf(users, groups, alerts, chats, places).any { nextId in it }) nextId++
        return nextId++
    }
    private fun user(id: Int) = users[id] ?: throw ApiError(404, "NOT_FOUND")
    private fun alert(id: Int) = alerts[id] ?: throw ApiError(404, "NOT_FOUND")
    private fun group(id: Int) = groups[id] ?: throw ApiError(404, "NOT_FOUND")
    private fun memberGroup(c: Call) = group(c.int(0)).also { if (c.me().id !in it.members) throw ApiError(403, "NOT_IN_GROUP") }
    private fun adminGroup(c: Call) = memberGroup(c).also { if (it.adminId != c.me().id) throw ApiError(403, "NEED_ADMIN_PERMISSION") }
    private fun memberChat(c: Call) = (chats[c.int(0)] ?: throw ApiError(404, "NOT_FOUND")).also { if (c.me().id !in it.members) throw ApiError(403, "NOT_MEMBER") }
    private fun groupsOf(userId: Int) = groups.values.filter { userId in it.members }
    private fun findByPhone(phoneInfo: String?) = users.values.firstOrNull { it.phone != null && "${it.dialCode}_${it.phone}" == phoneInfo }
    private fun newCode(length: Int) = (1..length).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")
    private fun issueToken(user: User) = UUID.randomUUID().toString().also { tokens[it] = user.id }

    private fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    private fun notify(userId: Int, type: String, otherUserId: Int?, groupId: Int?, alertId: Int?) {
        notifications.add(Notification(id(), userId, type, otherUserId, groupId, alertId))
    }

    // ---------------------------------------------------------------- JSON shapes of the DTOs

    private fun userJson(u: User) = mapOf("id" to u.id, "nickname" to u.nickname, "phoneNumber" to u.phone?.toIntOrNull(), "dialCode" to u.dialCode,
        "email" to u.email, "birthDate" to u.birthDate?.atStartOfDay(ZoneId.of("UTC"))?.toInstant()?.toString(),
        "age" to u.birthDate?.let { ChronoUnit.YEARS.between(it, LocalDate.now()).toInt() }, "lat" to u.lat, "lng" to u.lng,
        "radiusOfAction" to u.radiusOfAction, "profilePicture" to u.profilePicture)

    private fun authJson(u: User) = userJson(u) + mapOf("token" to issueToken(u), "refresh_token" to UUID.randomUUID().toString())

    private fun chatUserJson(u: User) = mapOf("id" to u.id, "nickname" to u.nickname, "profilePicture" to u.profilePicture)

    private fun alertJson(a: Alert) = mapOf("id" to a.id, "description" to a.description, "isUserVictim" to a.victim, "isUserInjured" to a.injured,
        "lat" to a.lat, "lng" to a.lng, "alertType" to alertTypes.first { it["id"] == a.typeId }, "user" to users[a.userId]?.let { userJson(it) },
        "createdAt" to a.createdAt.toString(), "isArchived" to a.archived)

    private fun groupInfoJson(g: Group) = mapOf("id" to g.id, "name" to g.name, "iconName" to g.iconName, "price" to g.price, "nbMonths" to g.nbMonths,
        "endingDate" to g.endingDate?.toString(), "chatId" to g.chatId, "createdAt" to g.createdAt.toString(), "updatedAt" to g.updatedAt.toString())

    private fun groupJson(g: Group, me: User) = mapOf("groupInfo" to groupInfoJson(g),
        "users" to g.members.map { (id, geoloc) -> users[id]!!.let { u ->
            mapOf("id" to u.id, "nickname" to u.nickname, "profilePicture" to u.profilePicture,
                "lat" to u.lat.takeIf { geoloc == 1 }, "lng" to u.lng.takeIf { geoloc == 1 }, "isUserAdmin" to if (g.adminId == u.id) 1 else 0,
                "isUserActivatedGeoloc" to geoloc, "hasToken" to (u.notificationToken != null))
        } },
        "codes" to if (g.adminId == me.id) g.codes else emptyList())

    private fun notificationJson(n: Notification) = mapOf("id" to n.id, "type" to n.type, "otherUser" to n.otherUserId?.let { users[it] }?.let { userJson(it) },
        "group" to n.groupId?.let { groups[it] }?.let { groupInfoJson(it) }, "alert" to n.alertId?.let { alerts[it] }?.let { alertJson(it) },
        "createdAt" to n.createdAt.toString())

    private fun chatJson(ch: Chat, me: User): Map<String, Any?> {
        val last = ch.messages.lastOrNull()
        val group = ch.groupId?.let { groups[it] }
        val alert = ch.alertId?.let { alerts[it] }
        return mapOf("id" to ch.id, "groupId" to ch.groupId, "alertId" to ch.alertId, "updatedAt" to ch.updatedAt.toString(),
            "lastMessageDate" to last?.get("createdAt"), "lastMessage" to last?.get("text"),
            "group" to group?.let { mapOf("id" to it.id, "name" to it.name, "iconName" to it.iconName) },
            "alert" to alert?.let { mapOf("id" to it.id, "user" to users[it.userId]?.let { u -> chatUserJson(u) }) },
            "otherUser" to if (group == null && alert == null) ch.members.firstOrNull { it != me.id }?.let { users[it] }?.let { chatUserJson(it) } else null)
    }

    private fun timerJson(t: Countdown) = users[t.userId]!!.let { u ->
        mapOf("id" to t.id, "user" to mapOf("id" to u.id, "nickname" to u.nickname, "vigil" to (u.referentId != null), "lat" to u.lat, "lng" to u.lng,
            "radiusOfAction" to u.radiusOfAction, "profilePicture" to u.profilePicture),
            "startDate" to t.start.toString(), "nbSeconds" to t.seconds, "lastDate" to Instant.now().toString(), "endDate" to t.end.toString(),
            "isSosTimer" to 1, "allowCloseUsers" to t.allowCloseUsers, "allowGroups" to t.allowGroups)
    }

    private fun chronoJson(t: Countdown) = mapOf("id" to t.id, "startDate" to t.start.toString(), "endDate" to t.end.toString())

    // ---------------------------------------------------------------- accounts

    private fun register(c: Call): Any? {
        val phone = c.str("phone") ?: ""
        val dialCode = c.str("country_code") ?: ""
        if (!phone.matches(Regex("\\d{6,12}")) || !dialCode.matches(Regex("\\+\\d{1,4}"))) throw ApiError(400, "INVALID_PHONE_NUMBER")
        if (findByPhone("${dialCode}_$phone") != null) throw ApiError(409, "PHONE_NUMBER_ALREADY_IN_USE")
        val user = User(id(), c.str("name"), c.str("email"), phone, dialCode, c.str("password"))
        users[user.id] = user
        sendActivationCode(user)
        return null
    }

    private fun sendActivationCode(user: User) {
        user.activationCode = (100000..999999).random().toString()
        println("[backend] SMS to ${user.dialCode}_${user.phone}: activation code ${user.activationCode}")
    }

    private fun login(c: Call): Any? {
        val user = findByPhone(c.str("phoneInfo")) ?: throw ApiError(404, "LOGIN_NOT_FOUND")
        if (user.password != c.str("password")) throw ApiError(401, "INVALID_PASSWORD")
        if (!user.activated) throw ApiError(403, "ACCOUNT_NOT_ACTIVATED")
        return authJson(user)
    }

    private fun loginProvider(c: Call): Any? {
        val providerId = c.str("providerId") ?: throw ApiError(400, "UNKNOWN_ERROR")
        val user = users.values.firstOrNull { it.providerId == providerId }
            ?: User(id(), c.str("nickname"), c.str("email"), null, null, null).apply { this.providerId = providerId; activated = true; users[id] = this }
        return authJson(user)
    }

    private fun resetCode(c: Call): Any? {
        val user = findByPhone(c.str("phone")) ?: throw ApiError(404, "LOGIN_NOT_FOUND")
        if (user.activated) throw ApiError(409, "ACCOUNT_ALREADY_ACTIVATED")
        sendActivationCode(user)
        return null
    }

    private fun passwordRecovery(c: Call): Any? {
        val user = findByPhone(c.str("phone")) ?: throw ApiError(404, "LOGIN_NOT_FOUND")
        user.password = newCode(10)
        println("[backend] SMS to ${user.dialCode}_${user.phone}: new password ${user.password}")
        return null
    }

    private fun activation(c: Call): Any? {
        val user = findByPhone(c.str("phone")) ?: throw ApiError(404, "LOGIN_NOT_FOUND")
        if (user.activated) throw ApiError(409, "ACCOUNT_ALREADY_ACTIVATED")
        if (user.activationCode == null || user.activationCode != c.str("code")) throw ApiError(400, "INVALID_CODE")
        user.activated = true
        user.activationCode = null
        return authJson(user)
    }

    private fun changeCredentials(c: Call): Any? {
        if (c.me().password != c.str("oldPassword")) throw ApiError(401, "INVALID_PASSWORD")
        c.me().password = c.str("password")
        return null
    }

    private fun updateBirthDate(c: Call): Any? {
        val date = LocalDate.parse(c.str("birthDate"), DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        if (date.isAfter(LocalDate.now())) throw ApiError(400, "USER_AGE_REQUIREMENT")
        c.me().birthDate = date
        return null
    }

    private fun deleteUser(c: Call): Any? {
        val me = c.me()
        if (c.int(0) != me.id) throw ApiError(403, "UPDATE_NOT_ALLOWED")
        groupsOf(me.id).forEach { leaveGroup(it, me) }
        chats.values.forEach { it.members.remove(me.id) }
        users.values.filter { it.referentId == me.id }.forEach { it.referentId = null }
        tokens.values.removeAll { it == me.id }
        users.remove(me.id)
        return null
    }

    private fun uploadPicture(c: Call): Any? {
        val name = "${c.me().id}-${UUID.randomUUID()}.jpg"
        pictures[name] = firstPart(c)
        c.me().profilePicture = name
        return userJson(c.me())
    }

    /** The content of the first part of a multipart body. */
    private fun firstPart(c: Call): ByteArray {
        val boundary = c.contentType?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return c.raw
        val text = String(c.raw, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("--$boundary")) + 4
        val end = text.indexOf("\r\n--$boundary", start)
        return if (start < 4 || end < 0) ByteArray(0) else c.raw.copyOfRange(start, end)
    }

    // ---------------------------------------------------------------- referents and referral codes

    private fun myReferent(me: User): Any? {
        val referent = me.referentId?.let { users[it] } ?: return mapOf("hasReferent" to false)
        return mapOf("hasReferent" to true, "referentInfo" to mapOf("id" to referent.id, "name" to referent.nickname, "targetId" to me.id,
            "userId" to referent.id, "email" to referent.email, "profilePicture" to referent.profilePicture, "phoneNumber" to referent.phone?.toIntOrNull(),
            "dialCode" to referent.dialCode, "accepted" to true, "createdAt" to me.referentSince?.toString(), "updatedAt" to me.referentSince?.toString()))
    }

    /** The caller becomes the referent of the user in the path. */
    private fun addReferent(c: Call): Any? {
        val target = user(c.int(0))
        if (target.id == c.me().id) throw ApiError(400, "UPDATE_NOT_ALLOWED")
        target.referentId = c.me().id
        target.referentSince = Instant.now()
        notify(target.id, "newReferent", c.me().id, null, null)
        return null
    }

    private fun createReferralCode(c: Call): Any? {
        val code = newCode(8)
        referralCodes[code] = c.me().id to null
        return mapOf("id" to referralCodes.size, "accessCode" to code)
    }

    private fun activateReferralCode(c: Call): Any? {
        val code = c.str("accessCode")?.trim()?.uppercase() ?: ""
        val (owner, usedBy) = referralCodes[code] ?: throw ApiError(404, "NOT_FOUND")
        if (usedBy != null || owner == c.me().id) throw ApiError(409, "REFERAL_CODE_ALREADY_USED")
        referralCodes[code] = owner to c.me().id
        return mapOf("id" to referralCodes.keys.indexOf(code) + 1, "accessCode" to code)
    }

    // ---------------------------------------------------------------- groups

    private fun createGroup(c: Call): Any? {
        val me = c.me()
        val groupId = id()
        val chat = Chat(id(), groupId, null).apply { members.add(me.id) }
        chats[chat.id] = chat
        val group = Group(groupId, "Group ${groups.size + 1}", me.id, chat.id)
        group.price = c.num("price")?.toInt()
        group.nbMonths = c.num("nbMonths")?.toInt()?.takeIf { it > 0 }
        group.endingDate = group.nbMonths?.let { LocalDate.now().plusMonths(it.toLong()).atStartOfDay(ZoneId.of("UTC")).toInstant() }
        group.members[me.id] = 1
        repeat(maxOf(c.num("nbAccess")?.toInt() ?: 0, 0)) { group.codes.add(newCode(6)) }
        groups[group.id] = group
        return groupJson(group, me)
    }

    private fun joinGroup(c: Call, only: Group?): Any? {
        val code = c.str("id")?.trim()?.uppercase() ?: ""
        // A join paid in the store names the group and carries the purchase token (label) instead of a code.
        val paid = only != null && c.str("id") == null && c.str("label") != null
        val group = if (paid) only else (only?.let { listOf(it) } ?: groups.values).firstOrNull { code in it.codes }
        if (group == null) {
            if (only != null && c.me().id in only.members) throw ApiError(409, "ALREADY_JOINED", "GroupAlreadyJoinedError")
            throw ApiError(400, "INCORRECT_CODE")
        }
        if (c.me().id in group.members) throw ApiError(409, "ALREADY_JOINED", "GroupAlreadyJoinedError")
        group.codes.remove(code)
        group.members.keys.forEach { notify(it, "joinGroup", c.me().id, group.id, null) }
        group.members[c.me().id] = 1
        chats[group.chatId]?.members?.add(c.me().id)
        return groupJson(group, c.me())
    }

    private fun leaveGroup(group: Group, me: User) {
        group.members.remove(me.id)
        chats[group.chatId]?.members?.remove(me.id)
        if (group.members.isEmpty()) {
            groups.remove(group.id)
            chats.remove(group.chatId)
            return
        }
        if (group.adminId == me.id) group.adminId = group.members.keys.first()
        group.members.keys.forEach { notify(it, "leaveGroup", me.id, group.id, null) }
    }

    private fun transferAdmin(c: Call): Any? {
        val group = adminGroup(c)
        if (c.int(1) !in group.members) throw ApiError(400, "NOT_IN_GROUP")
        group.adminId = c.int(1)
        notify(c.int(1), "groupChangeAdmin", c.me().id, group.id, null)
        return null
    }

    private fun addAccessCode(c: Call): Any? {
        val group = adminGroup(c)
        val code = newCode(6)
        group.codes.add(code)
        return mapOf("id" to group.codes.size, "accessCode" to code, "groupId" to group.id.toString())
    }

    // ---------------------------------------------------------------- alerts, SOS, timers

    private fun searchAlerts(c: Call): Any? {
        val lat = c.q("lat")!!.toDouble()
        val lng = c.q("lng")!!.toDouble()
        val radius = c.q("radius")!!.toDouble()
        val days = c.q("history")?.toLong() ?: 0
        val since = if (days > 0) Instant.now().minus(days, ChronoUnit.DAYS) else Instant.MIN
        return alerts.values.filter { a ->
            a.lat != null && a.lng != null && km(lat, lng, a.lat, a.lng) <= radius && a.createdAt.isAfter(since) &&
                (c.q("bothArchivedAndCurrent") == "1" || a.archived == (c.q("isArchived") == "1"))
        }.sortedByDescending { it.createdAt }.map { alertJson(it) }
    }

    private fun createAlert(c: Call): Any? {
        val me = c.me()
        val typeId = c.num("alertTypeId")?.toInt()?.takeIf { id -> alertTypes.any { it["id"] == id } } ?: throw ApiError(404, "NOT_FOUND")
        val alert = Alert(id(), me.id, typeId, c.str("description"), c.bool("isUserVictim"), c.bool("isUserInjured"), c.num("lat"), c.num("lng"))
        alerts[alert.id] = alert
        spread(alert, c.bool("allowCloseUsers"), (c.body["allowGroups"] as? List<*>)?.mapNotNull { (it as? Number)?.toInt() } ?: emptyList(), "newAlert")
        return alertJson(alert)
    }

    /** Tells the users near the alert (within their own radius of action) and the members of the allowed groups. */
    private fun spread(alert: Alert, closeUsers: Boolean, groupIds: List<Int>, type: String) {
        val targets = linkedSetOf<Int>()
        if (closeUsers && alert.lat != null && alert.lng != null) {
            users.values.filter { it.lat != null && it.lng != null && km(alert.lat, alert.lng, it.lat!!, it.lng!!) <= it.radiusOfAction }.mapTo(targets) { it.id }
        }
        groupIds.mapNotNull { groups[it] }.filter { alert.userId in it.members }.forEach { targets.addAll(it.members.keys) }
        users[alert.userId]?.referentId?.let { targets.add(it) }
        targets.remove(alert.userId)
        targets.forEach { notify(it, type, alert.userId, null, alert.id) }
    }

    private fun sendSos(user: User, closeUsers: Boolean, groupIds: List<Int>, type: String = "newAlert"): Alert {
        val alert = Alert(id(), user.id, 5, null, true, false, user.lat, user.lng)
        alerts[alert.id] = alert
        spread(alert, closeUsers, groupIds, type)
        return alert
    }

    private fun countdownOf(user: User, timer: Boolean) = countdowns.firstOrNull { it.userId == user.id && it.isTimer == timer }

    /** A timer or shock countdown that ran out without being stopped sends its SOS alert. */
    private fun expireCountdowns() {
        val now = Instant.now()
        countdowns.filter { it.end.isBefore(now) }.forEach { t ->
            countdowns.remove(t)
            users[t.userId]?.let { sendSos(it, t.allowCloseUsers, t.allowGroups, if (t.isTimer) "newSosTimer" else "newSosChoc") }
        }
    }

    private fun startTimer(c: Call): Any? {
        countdowns.removeAll { it.userId == c.me().id && it.isTimer }
        val seconds = c.num("nbSeconds")?.toLong()?.takeIf { it > 0 } ?: throw ApiError(400, "UNKNOWN_ERROR")
        val timer = Countdown(c.me().id, seconds, true, c.bool("allowCloseUsers"),
            (c.body["allowGroups"] as? List<*>)?.mapNotNull { (it as? Number)?.toInt() } ?: emptyList())
        countdowns.add(timer)
        return timerJson(timer)
    }

    private fun startChrono(c: Call): Any? {
        countdowns.removeAll { it.userId == c.me().id && !it.isTimer }
        val chrono = Countdown(c.me().id, SHOCK_COUNTDOWN_SECONDS, false, true, groupsOf(c.me().id).map { it.id })
        countdowns.add(chrono)
        return chronoJson(chrono)
    }

    // ---------------------------------------------------------------- chats

    private fun joinChat(c: Call): Any? {
        val chat = c.q("chatId")?.toInt()?.let { chats[it] ?: throw ApiError(404, "NOT_FOUND") }
            ?: c.q("alertId")?.toInt()?.let { alertId ->
                val alert = alert(alertId)
                chats.values.firstOrNull { it.alertId == alertId }
                    ?: Chat(id(), null, alertId).also { it.members.add(alert.userId); chats[it.id] = it }
            } ?: throw ApiError(404, "NOT_FOUND")
        if (chat.groupId != null && c.me().id !in chat.members) throw ApiError(403, "NOT_IN_GROUP")
        chat.members.add(c.me().id)
        return mapOf("chatId" to chat.id)
    }

    private fun createChat(c: Call): Any? {
        val other = user(c.num("withUserId")?.toInt() ?: -1)
        val me = c.me()
        if (chats.values.any { it.groupId == null && it.alertId == null && it.members == setOf(me.id, other.id) }) throw ApiError(409, "ALREADY_EXIST")
        val chat = Chat(id(), null, null).apply { members.add(me.id); members.add(other.id) }
        chats[chat.id] = chat
        return mapOf("id" to chat.id, "updatedAt" to chat.updatedAt.toString(), "createdAt" to chat.createdAt.toString())
    }

    private fun sendMessage(c: Call): Any? {
        val chat = memberChat(c)
        val text = c.str("text")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "UNKNOWN_ERROR")
        chat.updatedAt = Instant.now()
        val message = mapOf("id" to id(), "sentByUserId" to c.me().id, "text" to text, "createdAt" to chat.updatedAt.toString())
        chat.messages.add(message)
        return message
    }

    // ---------------------------------------------------------------- safe places, travel information

    private fun searchPlaces(c: Call): Any? {
        val lat = c.q("lat")!!.toDouble()
        val lng = c.q("lng")!!.toDouble()
        return places.values.map { it to km(lat, lng, it.lat, it.lng) }.filter { it.second <= c.q("radius")!!.toDouble() }.sortedBy { it.second }.map { (p, d) ->
            mapOf("id" to p.id, "title" to p.title, "temporary" to p.temporary, "validated" to p.reports.isEmpty(), "phoneNumber" to p.phone,
                "comment" to p.comment, "lat" to p.lat, "lng" to p.lng, "reportState" to if (p.reports.isEmpty()) null else "reported",
                "createdAt" to p.createdAt.toString(), "updatedAt" to p.createdAt.toString(), "distance" to d,
                "user" to users[p.userId]?.let { chatUserJson(it) })
        }
    }

    private fun createPlace(c: Call): Any? {
        val place = Place(id(), c.me().id, c.str("title"), c.bool("temporary"), c.str("phoneNumber"), c.str("comment"),
            c.num("lat") ?: throw ApiError(400, "UNKNOWN_ERROR"), c.num("lng") ?: throw ApiError(400, "UNKNOWN_ERROR"))
        places[place.id] = place
        return mapOf("id" to place.id, "validated" to true, "title" to place.title, "temporary" to place.temporary, "phoneNumber" to place.phone,
            "comment" to place.comment, "lat" to place.lat, "lng" to place.lng)
    }

    /** Travel information per country: what every traveller needs to check, with the country's emergency numbers. */
    private fun categories(countryCode: String): Any? {
        val cc = countryCode.uppercase()
        val numbers = emergencyTable[cc]
        val items = mutableListOf(
            listOf("Emergency numbers", "Urgences", "Emergencias",
                numbers?.let { "Police ${it[1]}, ambulance ${it[0]}, fire ${it[2]}." } ?: "Dial 112 from a mobile phone.",
                numbers?.let { "Police ${it[1]}, SAMU ${it[0]}, pompiers ${it[2]}." } ?: "Composez le 112 depuis un mobile.",
                numbers?.let { "Policía ${it[1]}, ambulancia ${it[0]}, bomberos ${it[2]}." } ?: "Marque el 112 desde un móvil."),
            listOf("Money", "Argent", "Dinero", "Carry a card and some local cash.", "Prévoyez une carte et un peu d'argent local.", "Lleve una tarjeta y algo de efectivo local."),
            listOf("Insurance", "Assurance", "Seguro", "Check that your travel insurance covers $cc.", "Vérifiez que votre assurance couvre $cc.", "Compruebe que su seguro cubre $cc."))
        return items.mapIndexed { i, t -> mapOf("id" to i + 1, "country_code" to cc, "title_en" to t[0], "title_fr" to t[1], "title_sp" to t[2],
            "description_en" to t[3], "description_fr" to t[4], "description_sp" to t[5]) }
    }

    // ambulance, police, fire, dispatch
    private val emergencyTable = mapOf(
        "FR" to listOf("15", "17", "18", "112"), "ES" to listOf("061", "091", "080", "112"), "IT" to listOf("118", "113", "115", "112"),
        "DE" to listOf("112", "110", "112", "112"), "BE" to listOf("112", "101", "112", "112"), "CH" to listOf("144", "117", "118", "112"),
        "GB" to listOf("999", "999", "999", "112"), "PT" to listOf("112", "112", "112", "112"), "US" to listOf("911", "911", "911", "911"),
        "CA" to listOf("911", "911", "911", "911"), "MA" to listOf("15", "19", "15", ""), "JP" to listOf("119", "110", "119", ""))

    /**
     * Only the twelve countries in emergencyTable have numbers here, where the public emergency
     * number service covers far more. Any other two-letter code gets empty lists with nodata true
     * and localOnly false, and a code of another length also sets the error text.
     */
    private fun emergencyNumbers(countryCode: String): Any? {
        val cc = countryCode.uppercase()
        val row = emergencyTable[cc]
        val eu = cc in setOf("FR", "ES", "IT", "DE", "BE", "PT")
        fun number(n: String?) = mapOf("all" to listOfNotNull(n?.takeIf { it.isNotEmpty() }))
        return mapOf("error" to if (cc.length == 2) "" else "Invalid country code", "data" to mapOf(
            "ambulance" to number(row?.get(0)), "police" to number(row?.get(1)), "fire" to number(row?.get(2)), "dispatch" to number(row?.get(3)),
            "member_112" to eu, "localOnly" to (row != null && !eu), "nodata" to (row == null)))
    }

    // reference points: latitude, longitude, country code, country name, zone
    private val zones = listOf(
        listOf(48.85, 2.35, "FR", "France", "Europe/Paris"), listOf(40.42, -3.70, "ES", "Spain", "Europe/Madrid"),
        listOf(28.12, -15.43, "ES", "Spain", "Atlantic/Canary"), listOf(41.90, 12.50, "IT", "Italy", "Europe/Rome"),
        listOf(52.52, 13.40, "DE", "Germany", "Europe/Berlin"), listOf(50.85, 4.35, "BE", "Belgium", "Europe/Brussels"),
        listOf(46.95, 7.45, "CH", "Switzerland", "Europe/Zurich"), listOf(51.51, -0.13, "GB", "United Kingdom", "Europe/London"),
        listOf(38.72, -9.14, "PT", "Portugal", "Europe/Lisbon"), listOf(40.71, -74.01, "US", "United States", "America/New_York"),
        listOf(34.05, -118.24, "US", "United States", "America/Los_Angeles"), listOf(45.50, -73.57, "CA", "Canada", "America/Toronto"),
        listOf(33.57, -7.59, "MA", "Morocco", "Africa/Casablanca"), listOf(35.68, 139.69, "JP", "Japan", "Asia/Tokyo"))

    /** The zone of the nearest reference point, with the current local time there. */
    private fun timeZone(c: Call): Any? {
        // Unlike the real time zone service, which finds the zone from its borders and needs an
        // API key, this one ignores every parameter but lat and lng. It takes the zone of the
        // nearest of its fourteen reference points, so a point in mid-ocean still gets the nearest
        // listed city's zone. Its answer has no status, abbreviation, gmtOffset or dst fields.
        val lat = c.q("lat")!!.toDouble()
        val lng = c.q("lng")!!.toDouble()
        val zone = zones.minByOrNull { km(lat, lng, it[0] as Double, it[1] as Double) }!!
        val zoneId = ZoneId.of(zone[4] as String)
        val now = Instant.now()
        val rules = zoneId.rules
        val local = now.atZone(zoneId)
        return mapOf("countryCode" to zone[2], "countryName" to zone[3], "zoneName" to zone[4],
            "zoneStart" to rules.previousTransition(now)?.instant?.epochSecond, "zoneEnd" to rules.nextTransition(now)?.instant?.epochSecond,
            "timestamp" to now.epochSecond + local.offset.totalSeconds, "formatted" to local.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
    }
}
