package fr.almefen.app.ui.conversations.fragments

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.navigation.ConversationSwipeCallback
import backend.BackendServer
import backend.Chat
import fr.almefen.app.Launcher
import fr.almefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 25: the conversations list; a row opens the chat, a swipe leaves it. */
@RunWith(RobolectricTestRunner::class)
class ConversationsFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private lateinit var chat: Chat
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        chat = Launcher.chat(server)
    }

    private fun openConversations(): ConversationsFragment {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        host = Launcher.host(activity)
        return Launcher.open(activity, R.id.conversationsFragment) as ConversationsFragment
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
