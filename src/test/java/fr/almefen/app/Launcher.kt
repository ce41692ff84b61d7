package fr.almefen.app

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.Chat
import backend.Group
import backend.User
import com.karumi.dexter.DexterActivity
import fr.almefen.app.services.LocationInBackgroundService
import fr.almefen.app.ui.mySpace.groups.fragments.GroupListFragment
import java.io.File
import java.time.LocalDate
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): the backend replacement on a free port, then MainActivity under Robolectric.
 * Prints the visible views (id, class, text) and writes target/screen.png after each command read
 * from the input: `tap ID`, `type ID TEXT`, `back`, `show`, `quit`. Not a test (surefire skips the name).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(0).start()
            System.setProperty(BackendServer.PROPERTY, server.url)
            val result = JUnitCore.runClasses(Launcher::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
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
            return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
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
         */
        private fun answerPermissionDialog() {
            val app = RuntimeEnvironment.getApplication()
            if (shadowOf(app).peekNextStartedActivity()?.component?.className != DexterActivity::class.java.name) return
            val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            shadowOf(dexter.get()).lastRequestedPermission?.let { request ->
                dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { app.checkSelfPermission(request.requestedPermissions[it]) })
            }
            dexter.destroy()
        }

        /** Runs the main looper until the app's calls to the backend have come back. */
        fun idle() {
            repeat(10) {
                answerPermissionDialog()
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
        }

        /** Signs Bob up as a user does, from login: the sign-up button, his name, email, phone, password twice, then the button. */
        fun signUp(activity: MainActivity) {
            (current(activity) as fr.almefen.app.ui.login.fragments.LoginNewFragment).binding.signupButton.performClick()
            idle()
            val form = (current(activity) as fr.almefen.app.ui.login.fragments.RegisterNewFragment).binding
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
            (current(activity) as fr.almefen.app.ui.home.fragments.HomeNewFragment).binding.icon6.performClick()
            idle()
            return current(activity)
        }

        /** Taps the tab [n] of [wrapper]'s tab row. */
        fun tab(wrapper: Fragment, n: Int) {
            views(wrapper.requireView()).filterIsInstance<com.google.android.material.tabs.TabLayout>().single().getTabAt(n)!!.view.performClick()
            idle()
        }
    }

    @Test
    fun run() {
        val activity = startMainActivity()
        val root = activity.window.decorView
        val input = System.`in`.bufferedReader()
        while (true) {
            idle()
            show(activity, root)
            print("> ")
            val words = (input.readLine() ?: break).trim().split(" ", limit = 3)
            val view = words.getOrNull(1)?.let { id -> id.removePrefix("#").toIntOrNull()?.let { clickable.getOrNull(it) }
                ?: root.findViewById<View>(activity.resources.getIdentifier(id, "id", activity.packageName)) }
            when (words[0]) {
                "tap" -> view?.performClick() ?: println("no view ${words.getOrNull(1)}")
                "type" -> (view as? EditText)?.setText(words.getOrElse(2) { "" }) ?: println("no text field ${words.getOrNull(1)}")
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "quit" -> break
                "show" -> {}
                else -> println("commands: tap ID|#N | type ID TEXT | back | show | quit")
            }
        }
    }

    /** The clickable views of the screen last shown, numbered #N in the print. */
    private val clickable = mutableListOf<View>()

    private fun show(activity: MainActivity, root: View) {
        clickable.clear()
        val host = host(activity)
        println("== screen: " + host.navController.currentDestination?.label + " (" + host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName + ")")
        print(root, activity, "")
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun print(view: View, activity: MainActivity, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { activity.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.let { (if (it is EditText) it.hint?.let { h -> "[$h] " } ?: "" else "") + it.text }
        val number = if (view.isClickable) "#" + clickable.size.also { clickable.add(view) } + " " else ""
        if (id != null || !text.isNullOrEmpty() || number.isNotEmpty()) println("$indent$number${id ?: "-"} ${view.javaClass.simpleName} ${text ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), activity, "$indent ")
    }
}
