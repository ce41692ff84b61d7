package fr.almefen.app.ui.conversations.fragments

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.Chat
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 26: a chat's messages; typing a text and sending it posts it to the chat. */
@RunWith(RobolectricTestRunner::class)
class MessagesFragmentTest {
    private val server = BackendServer()
    private val chat = Chat(10, null, null)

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
        chat.members.add(1); chat.members.add(2)
        chat.messages.add(mapOf("id" to 50, "sentByUserId" to 2, "text" to "Hello", "createdAt" to chat.createdAt.toString()))
        server.chats[10] = chat
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
    }

    @After
    fun stop() = server.stop()

    private fun openChat(): MessagesFragment {
        val activity: MainActivity = Launcher.startMainActivity()
        Launcher.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.messagesFragment, bundleOf("chatId" to 10, "name" to "Bob"))
        Launcher.idle()
        return host.childFragmentManager.primaryNavigationFragment as MessagesFragment
    }

    @Test
    fun aTypedMessageIsSentToTheChat() {
        val fragment = openChat()
        assertEquals(1, fragment.binding.recyclerView.adapter!!.itemCount - 1) // header + "Hello"
        fragment.binding.searchField.setText("On my way")
        fragment.binding.clearButton.performClick()
        Launcher.idle()
        assertEquals("On my way", chat.messages.last()["text"])
        assertEquals(1, chat.messages.last()["sentByUserId"])
        assertEquals("", fragment.binding.searchField.text.toString())
    }

    @Test
    fun anEmptyMessageIsNotAdded() {
        val fragment = openChat()
        fragment.binding.clearButton.performClick()
        Launcher.idle()
        assertEquals(1, chat.messages.size)
    }
}
