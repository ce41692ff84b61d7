/*
 * Opens another user's profile from their marker on home's map. Setup gives user 2 a position and
 * puts them in a family group with user 1, whose members entry is set to 0. openProfileOfBob taps
 * the marker at user 2's position and stores the nav host so the tests can read its state.
 * Clicking rootLayout with no chat between the two users creates one whose members are users 1 and
 * 2. It then opens the messages destination with that chat's id and the other user's name. When
 * such a chat already exists, no chat is added and the profile stays current.
 */
package fr.almefen.app.ui.home.fragments

import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.google.android.gms.maps.model.LatLng
import fr.almefen.app.Launcher
import fr.almefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another user's profile, opened from their marker on home's map (a group member who shares their position); "contact" creates the chat with them and opens it. */
@RunWith(RobolectricTestRunner::class)
class ProfileUserFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        Launcher.user(server)
        // This position must match the coordinates tapped in openProfileOfBob, or no marker is
        // hit.
        Launcher.user(server, 2, "Bob").apply { lat = 48.851; lng = 2.351 }
        Launcher.family(server).members[1] = 0
    }

    private fun openProfileOfBob(): ProfileUserFragment {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        host = Launcher.host(activity)
        Launcher.tapMarker(LatLng(48.851, 2.351))
        return Launcher.current(activity) as ProfileUserFragment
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
        // A chat with id 10 whose members are already users 1 and 2.
        server.chats[10] = backend.Chat(10, null, null).apply { members.add(1); members.add(2) }
        val fragment = openProfileOfBob()
        fragment.binding.rootLayout.performClick()
        Launcher.idle()
        // Still one chat: the existing chat was not duplicated.
        assertEquals(1, server.chats.size)
        assertEquals(R.id.profileUserFragment, host.navController.currentDestination?.id)
    }
}
