package fr.almefen.app.ui.conversations.fragments

import android.content.Context
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.navigation.ConversationSwipeCallback
import backend.BackendServer
import backend.Chat
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 25: the conversations list; a row opens the chat, a swipe leaves it. */
@RunWith(RobolectricTestRunner::class)
class ConversationsFragmentTest {
    private val server = BackendServer()
    private val chat = Chat(10, null, null)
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
        chat.members.add(1); chat.members.add(2)
        chat.messages.add(mapOf("id" to 50, "sentByUserId" to 2, "text" to "Hello", "createdAt" to chat.createdAt.toString()))
        server.chats[10] = chat
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
    }

    @After
    fun stop() = server.stop()

    private fun openConversations(): ConversationsFragment {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.conversationsFragment)
        Launcher.idle()
        return host.childFragmentManager.primaryNavigationFragment as ConversationsFragment
    }

    /** The first row, with the list laid out on a screen-sized area. */
    private fun firstRow(fragment: ConversationsFragment): RecyclerView.ViewHolder {
        val list = fragment.binding.recyclerView
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 1000, 1000)
        return list.findViewHolderForAdapterPosition(0)!!
    }

    @Test
    fun aRowOpensItsChat() {
        val fragment = openConversations()
        assertEquals(1, fragment.conversationListAdapter.itemCount)
        firstRow(fragment).itemView.performClick()
        Launcher.idle()
        assertEquals(R.id.messagesFragment, host.navController.currentDestination?.id)
        assertEquals(10, host.navController.currentBackStackEntry?.arguments?.getInt("chatId"))
    }

    @Test
    fun aSwipeLeavesTheChat() {
        val fragment = openConversations()
        val holder = firstRow(fragment)
        ConversationSwipeCallback(fragment, fragment.requireContext(), fragment.conversationListAdapter).onSwiped(holder)
        Launcher.idle()
        assertFalse(1 in chat.members)
        assertEquals(0, fragment.conversationListAdapter.itemCount)
    }
}
