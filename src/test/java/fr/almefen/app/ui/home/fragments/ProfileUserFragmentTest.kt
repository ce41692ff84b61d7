package fr.almefen.app.ui.home.fragments

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 27: another user's profile; "contact" creates the chat with them and opens it. */
@RunWith(RobolectricTestRunner::class)
class ProfileUserFragmentTest {
    private val server = BackendServer()
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        for ((id, name) in listOf(1 to "Alice", 2 to "Bob")) {
            server.users[id] = User(id, name, "$name@example.com", "61234567$id", "+33", "secret1").apply {
                activated = true
                birthDate = LocalDate.of(1990, 3, 2)
            }
        }
        server.tokens["token-1"] = 1
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
    }

    @After
    fun stop() = server.stop()

    private fun openProfileOfBob(): ProfileUserFragment {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.profileUserFragment, bundleOf("userId" to 2))
        Launcher.idle()
        return host.childFragmentManager.primaryNavigationFragment as ProfileUserFragment
    }

    @Test
    fun contactCreatesTheChatAndOpensIt() {
        val fragment = openProfileOfBob()
        assertEquals("Bob", fragment.viewModel.profileUser.value?.nickname)
        fragment.binding.rootLayout.performClick()
        Launcher.idle()
        val chat = server.chats.values.single()
        assertEquals(setOf(1, 2), chat.members)
        assertEquals(R.id.messagesFragment, host.navController.currentDestination?.id)
        assertEquals(chat.id, host.navController.currentBackStackEntry?.arguments?.getInt("chatId"))
        assertEquals("Bob", host.navController.currentBackStackEntry?.arguments?.getString("name"))
    }

    @Test
    fun contactWithAnExistingChatStaysOnTheProfile() {
        server.chats[10] = backend.Chat(10, null, null).apply { members.add(1); members.add(2) }
        val fragment = openProfileOfBob()
        fragment.binding.rootLayout.performClick()
        Launcher.idle()
        assertEquals(1, server.chats.size)
        assertEquals(R.id.profileUserFragment, host.navController.currentDestination?.id)
    }
}
