package fr.almefen.app.ui.home.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 27: another user's profile; "contact" creates the chat with them and opens it. */
@RunWith(RobolectricTestRunner::class)
class ProfileUserFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
    }

    private fun openProfileOfBob(): ProfileUserFragment {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        host = Launcher.host(activity)
        return Launcher.open(activity, R.id.profileUserFragment, bundleOf("userId" to 2)) as ProfileUserFragment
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
