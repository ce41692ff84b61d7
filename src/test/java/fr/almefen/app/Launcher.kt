package fr.almefen.app

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.Chat
import backend.Group
import backend.User
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzar
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzca
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.DexterActivity
import fr.almefen.app.services.LocationInBackgroundService
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import fr.almefen.app.ui.home.fragments.JoinGroupFragment
import fr.almefen.app.ui.login.fragments.LoginNewFragment
import fr.almefen.app.ui.login.fragments.RegisterNewFragment
import fr.almefen.app.ui.mySpace.groups.fragments.GroupListFragment
import java.io.File
import java.io.InputStream
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.Executors
import kotlin.system.exitProcess
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder

/**
 * The start (README): the backend replacement on a free port, then MainActivity under Robolectric.
 * Prints the visible views (id, class, text) and the windows shown over them, and writes target/screen.png
 * after each command read from the input (README). Not a test (surefire skips the name).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so that target/screen.png shows the whole of long screens such as home; the device's microphone.
@Config(qualifiers = "h1600dp", shadows = [Launcher.Microphone::class])
class Launcher {

    /** The start's microphone: a recording writes some sound to its file (Robolectric's recorder writes none). */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        @Implementation
        override fun start() {
            super.start()
            outputPath?.let { File(it).writeBytes(ByteArray(4096)) }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Launcher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }

        /** Starts MainActivity as the system does (with [intent], e.g. a notification's), with the location service it binds to. */
        fun startMainActivity(intent: Intent? = null): MainActivity {
            val app = RuntimeEnvironment.getApplication()
            // Material's snackbar queue is one for the JVM: a message an earlier test left showing would hold this test's back.
            Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
            val service = Robolectric.buildService(LocationInBackgroundService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, LocationInBackgroundService::class.java), service.onBind(Intent(app, LocationInBackgroundService::class.java)))
            maps()
            controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            return controller.get()
        }

        /** The last started activity's controller: a test re-creates it, as a rotation does. */
        lateinit var controller: ActivityController<MainActivity>

        /** The maps stand-in's camera, and the current map (the last created), its markers (each marker's delegate to its options) and listeners. */
        private var camera = CameraPosition(LatLng(0.0, 0.0), 14f, 0f, 0f)
        private var map: Any? = null
        private var mapView: Any? = null
        private val markers = LinkedHashMap<Any, MarkerOptions>()
        private var cameraIdle: zzp? = null
        private var markerClick: zzat? = null

        /**
         * The maps renderer (Play services' maps module) can't load under Robolectric: the maps library gets a plain
         * stand-in behind its own interfaces. Map views are blank and answer getMapAsync; the app's camera moves set
         * [camera] (which shows ±0.02°) and then the camera idles; the current map's markers are recorded in [markers],
         * until its view is destroyed.
         */
        private fun maps() {
            camera = CameraPosition(LatLng(0.0, 0.0), 14f, 0f, 0f)
            map = null
            mapView = null
            markers.clear()
            cameraIdle = null
            markerClick = null
            zzca::class.java.getDeclaredField("zzc").apply { isAccessible = true }.set(null, renderer(zzf::class.java))
        }

        private fun <T> renderer(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            val r = method.returnType
            val arg = args?.firstOrNull()
            val marker = type == zzx::class.java // Marker's delegate: zzC equals, zzg hashCode, zzi/zzu position, zzn remove
            when {
                method.name == "equals" || marker && method.name == "zzC" -> proxy === arg
                method.name == "hashCode" || marker && method.name == "zzg" -> System.identityHashCode(proxy)
                method.name == "getView" || method.name == "onCreateView" -> ObjectWrapper.wrap(View(RuntimeEnvironment.getApplication()))
                method.name == "getMapAsync" -> Handler(Looper.getMainLooper()).post {
                    markers.clear()
                    cameraIdle = null
                    markerClick = null
                    mapView = proxy
                    (arg as zzar).zzb(renderer(IGoogleMapDelegate::class.java).also { map = it })
                }
                method.name == "onDestroy" && proxy === mapView -> { map = null; markers.clear() }
                type == ICameraUpdateFactoryDelegate::class.java -> ObjectWrapper.wrap(listOf(method.name) + (args ?: emptyArray()))
                method.name == "moveCamera" || method.name.startsWith("animateCamera") -> {
                    val update = ObjectWrapper.unwrap(arg as IObjectWrapper) as List<*>
                    val to = update.getOrNull(1)
                    camera = CameraPosition(to as? LatLng ?: (to as? CameraPosition)?.target ?: (to as? LatLngBounds)?.center ?: camera.target,
                        (to as? CameraPosition)?.zoom ?: if (update[0] == "newLatLngZoom" || update[0] == "zoomTo") update.last() as Float else camera.zoom, 0f, 0f)
                    Handler(Looper.getMainLooper()).post { cameraIdle?.zzb() }
                }
                // A map whose view was closed (not the current one) records nothing.
                type == IGoogleMapDelegate::class.java && proxy !== map && method.name.matches(Regex("setOn.*|addMarker|moveCamera|animateCamera.*")) -> if (r.isInterface) renderer(r) else null
                method.name == "setOnCameraIdleListener" -> cameraIdle = arg as zzp?
                method.name == "setOnMarkerClickListener" -> markerClick = arg as zzat?
                method.name == "addMarker" -> renderer(zzx::class.java).also { markers[it] = arg as MarkerOptions }
                marker && method.name == "zzn" -> markers.remove(proxy)
                marker && method.name == "zzu" -> markers[proxy]?.position(arg as LatLng)
                r == CameraPosition::class.java -> camera
                r == VisibleRegion::class.java -> camera.target.let { LatLngBounds(LatLng(it.latitude - .02, it.longitude - .02), LatLng(it.latitude + .02, it.longitude + .02)) }
                    .let { VisibleRegion(it.southwest, LatLng(it.southwest.latitude, it.northeast.longitude), LatLng(it.northeast.latitude, it.southwest.longitude), it.northeast, it) }
                r == LatLng::class.java -> markers[proxy]?.position ?: camera.target
                r == Point::class.java -> Point(0, 0)
                r.isInterface -> renderer(r)
                r.isPrimitive && r != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(r, 1), 0)
                else -> null
            }
        })

        /**
         * Taps the current map's marker [n] (its # in the start's map line), or else the one nearest [at], through the
         * listener the app gave the map. False if there is none.
         */
        fun marker(n: Int? = null, at: LatLng? = null): Boolean {
            val tapped = if (n != null) markers.keys.elementAtOrNull(n) else at?.let { p -> markers.entries.minByOrNull {
                Math.hypot(it.value.position.latitude - p.latitude, it.value.position.longitude - p.longitude) }?.key }
            return tapped != null && markerClick?.zzb(tapped as zzx) != null
        }

        /** For tests: lets home's markers settle (the view model's 500 ms debounce), then taps the one nearest [at] as the user does. */
        fun tapMarker(at: LatLng) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            idle()
            if (!marker(at = at)) throw AssertionError("no marker near $at")
            idle()
        }

        /**
         * Plays the Places search that [activity] started: the user picks [name] (its address too) at [lat], [lng] in
         * the country [country] (a code such as FR). The answer is what the Places stand-in reads.
         */
        fun place(activity: Activity, name: String, lat: Double, lng: Double, country: String) {
            val started = shadowOf(activity).nextStartedActivityForResult
            val place = Place(name, name, LatLng(lat, lng), AddressComponents(listOf(AddressComponent(country, listOf("country")))))
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("place", place))
        }

        /**
         * Plays the gallery or the camera that [activity] started: the user picks (or takes) a small image, which is
         * written to target/photo.png (the camera's output Uri reads it).
         */
        fun photo(activity: Activity) {
            val started = shadowOf(activity).nextStartedActivityForResult
            val file = File("target/photo.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { shadowOf(activity.contentResolver).registerInputStreamSupplier(it) { file.inputStream() } }
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }

        /**
         * Plays Google's sign-in activity that [activity] started: the user picks [email]'s account (id g-EMAIL, named
         * after the address), or cancels (null). The answer is the library's own result.
         */
        fun google(activity: Activity, email: String?) {
            val started = shadowOf(activity).nextStartedActivityForResult
            val name = email?.substringBefore('@')?.replaceFirstChar { it.uppercase() }
            val result = if (email == null) Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
                else Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("g-$email", null, email, name, name, null, null, 0L, "obfuscated", emptySet<Scope>()))
            shadowOf(activity).receiveResult(started.intent, if (email == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
        }

        /**
         * Plays FacebookActivity that [activity] started: [name] signs in (id fb-NAME); the token's Graph "me", which
         * [server] answers, gives that account. The answer is the library's own result.
         */
        fun facebook(activity: Activity, server: BackendServer, name: String) {
            server.facebook["token-$name"] = mapOf("id" to "fb-$name", "email" to name.lowercase() + "@example.com", "name" to name)
            graphMeFromTheBackend()
            // Threads of its own: the SDK's shared pool may still be waiting on Graph's real address for earlier tests.
            FacebookSdk.setExecutor(Executors.newCachedThreadPool())
            val started = shadowOf(activity).nextStartedActivityForResult
            val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)
            val token = AccessToken("token-$name", FacebookSdk.getApplicationId(), "fb-$name", listOf("public_profile", "email"), null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        }

        /**
         * Facebook Graph's "me" is answered by the backend: the SDK's address is https://graph.<domain> only, and the
         * JVM's HttpURLConnection refuses the chunked GET the SDK asks for (Android's accepts it). One factory a JVM.
         */
        private fun graphMeFromTheBackend() {
            if (System.getProperty("graph.me") != null) return
            System.setProperty("graph.me", "backend")
            val https = URL("https://localhost/") // the JVM's own https handler, for every other address
            URL.setURLStreamHandlerFactory { protocol -> if (protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(u: URL): URLConnection =
                    if (u.host == "graph.facebook.com" && u.path.endsWith("/me")) GraphMe(u) else URL(https, u.toString()).openConnection()
            } }
        }

        private class GraphMe(url: URL) : HttpURLConnection(url) {
            private val backend by lazy { URL(System.getProperty(BackendServer.PROPERTY) + url.file).openConnection() as HttpURLConnection }
            override fun connect() {}
            override fun disconnect() {}
            override fun usingProxy() = false
            override fun getResponseCode() = backend.responseCode
            override fun getInputStream(): InputStream = backend.inputStream
            override fun getErrorStream(): InputStream? = backend.errorStream
        }

        /** Starts [server] and points the app at it before each test, stops it after (a test's `@get:Rule`). */
        fun backend(server: BackendServer) = object : ExternalResource() {
            override fun before() { System.setProperty(BackendServer.PROPERTY, server.start().url) }
            override fun after() = server.stop()
        }

        /** Location permissions granted and GPS on; returns the location manager, which tests give a fix. */
        fun gps(): LocationManager {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            return app.getSystemService(LocationManager::class.java).also { shadowOf(it).setProviderEnabled(LocationManager.GPS_PROVIDER, true) }
        }

        /** A GPS fix in Paris (48.85, 2.35), now. */
        fun paris() = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35; time = System.currentTimeMillis() }

        /** [name]'s activated account (user [id], born 1990) on [server]; with [session], her saved session too. */
        fun user(server: BackendServer, id: Int = 1, name: String = "Alice", session: Boolean = id == 1): User {
            val user = User(id, name, name.lowercase() + "@example.com", "61234567" + (7 + id), "+33", "secret1").apply {
                activated = true
                birthDate = LocalDate.of(1990, 3, 2)
            }
            server.users[id] = user
            if (session) {
                server.tokens["token-$id"] = id
                val app = RuntimeEnvironment.getApplication()
                app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-$id").commit()
            }
            return user
        }

        /** Alice's and Bob's chat 10 on [server], holding Bob's "Hello". */
        fun chat(server: BackendServer) = Chat(10, null, null).apply {
            members.add(1); members.add(2)
            messages.add(mapOf("id" to 50, "sentByUserId" to 2, "text" to "Hello", "createdAt" to createdAt.toString()))
            server.chats[10] = this
        }

        /** Bob's group 1, "Family", which the access code ABC123 joins, on [server]. */
        fun family(server: BackendServer) = Group(1, "Family", 2, 0).apply { members[2] = 1; codes.add("ABC123") }.also { server.groups[1] = it }

        /** Alice in Bob's [family] group: a user in a group, which is what home's premium is. */
        fun inFamily(server: BackendServer) {
            user(server, 2, "Bob")
            family(server).members[1] = 0
        }

        /**
         * Opens group 1's invitation link with [code] (none: the app's link carries an empty one) in [activity], as Branch's
         * client hands it to MainActivity's callback; returns the join screen of the MainActivity that it restarts into.
         */
        fun invitation(activity: MainActivity, code: String = ""): JoinGroupFragment {
            activity.branchCallback.onInitFinished(JSONObject(mapOf("type" to "groupInvitation", "groupId" to "1", "code" to code)), null)
            idle()
            val restarted = startMainActivity(shadowOf(activity).nextStartedActivity)
            idle()
            return current(restarted) as JoinGroupFragment
        }

        /** The activity's navigation host (splash, login, MainFragment). */
        fun outer(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        /** The navigation host of the screens shown: MainFragment's own once signed in, else the activity's. */
        fun host(activity: MainActivity): NavHostFragment =
            outer(activity).childFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? NavHostFragment ?: outer(activity)

        /** The fragment the activity's navigation host shows. */
        fun current(activity: MainActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

        /** Navigates the host that holds [destination] (or action) to it with [args], waits, and returns the fragment shown. */
        fun open(activity: MainActivity, destination: Int, args: Bundle? = null): Fragment {
            val nav = host(activity).navController
            (if (nav.currentDestination?.getAction(destination) != null || nav.graph.findNode(destination) != null) nav else outer(activity).navController).navigate(destination, args)
            idle()
            return current(activity)
        }

        /** My space's groups tab: opens My space, turns to the groups and returns their list. */
        fun groupList(activity: MainActivity): Fragment {
            val wrapper = mySpace(activity)
            tab(wrapper, 1)
            return wrapper.childFragmentManager.fragments.single { it is GroupListFragment }
        }

        /** [root] and every view under it, depth first. */
        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** The texts of the text views under [root]. */
        fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

        /**
         * Plays the system's permission dialog that Dexter opens in its own activity (which the system would start):
         * the user answers as the test granted, so Dexter's request ends instead of blocking the next one.
         * In the start it waits for the user's answer (`allow` allows what it asks, `gps` location, `back` answers as
         * granted so far).
         */
        private fun answerPermissionDialog(allow: Boolean = false) {
            val app = RuntimeEnvironment.getApplication()
            if (!permissionAsked()) return
            val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            shadowOf(dexter.get()).lastRequestedPermission?.let { request ->
                if (allow) shadowOf(app).grantPermissions(*request.requestedPermissions)
                dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { app.checkSelfPermission(request.requestedPermissions[it]) })
            }
            dexter.destroy()
        }

        /**
         * Set by the start: real time and the main looper's clock at the start. The clock keeps pace with real time, so
         * that the app's timers and location updates fire, and never runs ahead of it (frames wait for it too).
         */
        private var clock: Pair<Long, Long>? = null

        private fun pace() = clock?.let { (real, uptime) ->
            val behind = (System.nanoTime() - real) / 1_000_000 - (SystemClock.uptimeMillis() - uptime)
            if (behind > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(behind))
        }

        private fun permissionAsked() =
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == DexterActivity::class.java.name

        /** Runs the main looper until the app's calls to the backend have come back. */
        fun idle() {
            repeat(10) {
                if (clock == null) answerPermissionDialog()
                pace()
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
        }

        /** Signs Bob up as a user does, from login: the sign-up button, his name, email, phone, password twice, then the button. */
        fun signUp(activity: MainActivity) {
            (current(activity) as LoginNewFragment).binding.signupButton.performClick()
            idle()
            val form = (current(activity) as RegisterNewFragment).binding
            form.nameInput.setText("Bob")
            form.emailInput.setText("bob@example.com")
            form.phoneInput.setText("+33612345678")
            form.passwordInput.setText("Secret123")
            form.confirmInput.setText("Secret123")
            form.submitButton.performClick()
            repeat(3) { idle() }
        }

        /** My space, opened from home's button. */
        fun mySpace(activity: MainActivity): Fragment {
            (current(activity) as HomeNewFragment).binding.icon6.performClick()
            idle()
            return current(activity)
        }

        /** Taps the tab [n] of [wrapper]'s tab row. */
        fun tab(wrapper: Fragment, n: Int) {
            views(wrapper.requireView()).filterIsInstance<TabLayout>().single().getTabAt(n)!!.view.performClick()
            idle()
        }
    }

    private val server = BackendServer()
    @get:Rule val serverRule = backend(server)

    @Test
    fun run() {
        ShadowChoreographer.setPaused(true)
        clock = System.nanoTime() to SystemClock.uptimeMillis()
        val activity = startMainActivity()
        val root = activity.window.decorView
        val dialer = ComponentName("com.android.dialer", "com.android.dialer.Dialer") // the device's phone app
        shadowOf(activity.packageManager).apply { addActivityIfNotPresent(dialer); addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") }) }
        val input = System.`in`.bufferedReader()
        while (true) {
            idle()
            show(activity, root)
            print("> ")
            val line = (input.readLine() ?: break).trim()
            val words = line.split(" ", limit = 3)
            pace()
            val view by lazy { words.getOrNull(1)?.let { id -> id.removePrefix("#").toIntOrNull()?.let { clickable.getOrNull(it) }
                ?: (windows().reversed().map { it.window!!.decorView } + root).firstNotNullOfOrNull { it.findViewById<View>(activity.resources.getIdentifier(id, "id", activity.packageName)) } } }
            when (words[0]) {
                "tap" -> view?.let { v -> (v.parent as? ListView)?.run { performItemClick(v, getPositionForView(v), 0) } ?: v.performClick() } ?: println("no view ${words.getOrNull(1)}")
                "type" -> when (val v = view) {
                    is EditText -> v.setText(words.getOrElse(2) { "" })
                    is SeekBar -> v.progress = words[2].toInt()
                    is NumberPicker -> v.value = words[2].toInt()
                    else -> println("no text field ${words.getOrNull(1)}")
                }
                "allow" -> if (permissionAsked()) answerPermissionDialog(allow = true) else println("no permission asked")
                "back" -> if (permissionAsked()) answerPermissionDialog() else windows().lastOrNull()?.onBackPressed() ?: activity.onBackPressedDispatcher.onBackPressed()
                "gps" -> gps().let { manager ->
                    if (permissionAsked()) answerPermissionDialog()
                    shadowOf(Looper.getMainLooper()).idle()
                    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                        latitude = words[1].toDouble(); longitude = words[2].toDouble(); time = System.currentTimeMillis() })
                }
                "google" -> google(activity, words.getOrNull(1))
                "facebook" -> facebook(activity, server, words[1])
                "marker" -> if (!(if (words.size > 2) marker(at = LatLng(words[1].toDouble(), words[2].toDouble())) else marker(words[1].removePrefix("#").toInt()))) println("no marker ${words[1]}")
                "place" -> line.split(" ").let { w -> place(activity, w.subList(1, w.size - 3).joinToString(" "), w[w.size - 3].toDouble(), w[w.size - 2].toDouble(), w.last()) }
                "photo" -> photo(activity)
                "quit" -> break
                "show" -> {}
                else -> println("commands: tap ID|#N | type ID|#N TEXT|NUMBER | back | allow | gps LAT LNG | google [EMAIL] | facebook NAME | marker #N|LAT LNG | place NAME LAT LNG COUNTRY | photo | show | quit")
            }
        }
    }

    /** The clickable views (and the seek bars and number pickers) of the screen last shown, numbered #N in the print. */
    private val clickable = mutableListOf<View>()

    /** The windows shown over the activity (dialogs, bottom sheets), the topmost last. */
    private fun windows(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun show(activity: MainActivity, root: View) {
        clickable.clear()
        val host = host(activity)
        println("== screen: " + host.navController.currentDestination?.label + " (" + host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName + ")")
        print(root, activity, "")
        if (map != null) println("== map: camera ${camera.target.latitude},${camera.target.longitude}; markers " +
            markers.values.withIndex().joinToString { (i, it) -> "#$i ${it.position.latitude},${it.position.longitude}" + (it.title?.let { t -> " $t" } ?: "") }.ifEmpty { "-" })
        generateSequence { shadowOf(activity.application).peekNextStartedActivity()?.takeUnless { permissionAsked() }?.also { shadowOf(activity.application).nextStartedActivity } }
            .toList().reversed().filter { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS } // Dexter's own, answered above
            .forEach { println("== started: " + (it.action ?: it.component?.className) + (it.dataString?.let { d -> " $d" } ?: "")) }
        if (permissionAsked()) println("== window: the system's permission dialog (`allow` allows, `back` answers as granted so far)")
        for (dialog in windows()) {
            println("== window: " + (fragments(activity.supportFragmentManager).firstOrNull { (it as? DialogFragment)?.dialog === dialog } ?: dialog).javaClass.simpleName)
            print(dialog.window!!.decorView, activity, "")
        }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            for (window in windows().map { it.window!!.decorView }) {
                canvas.drawColor(0x66000000)
                canvas.save()
                canvas.translate((root.width - window.width) / 2f, (root.height - window.height) / 2f)
                window.draw(canvas)
                canvas.restore()
            }
            File("target").mkdirs()
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun print(view: View, activity: MainActivity, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { activity.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.let { (if (it is EditText) it.hint?.let { h -> "[$h] " } ?: "" else "") + it.text }
            ?: (view as? SeekBar)?.progress?.toString() ?: (view as? NumberPicker)?.value?.toString()
        val number = if (view.isClickable || view is SeekBar || view is NumberPicker || view.parent is ListView) "#" + clickable.size.also { clickable.add(view) } + " " else ""
        if (id != null || !text.isNullOrEmpty() || number.isNotEmpty()) println("$indent$number${id ?: "-"} ${view.javaClass.simpleName} ${text ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), activity, "$indent ")
    }
}
