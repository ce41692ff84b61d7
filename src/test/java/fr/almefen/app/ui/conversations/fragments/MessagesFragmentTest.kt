/*
 * Reaches a chat's messages screen the way a user does: home's card6, then the first row of the
 * conversations list once that list has been laid out. openChat returns the MessagesFragment this
 * produces. The tests put text in searchField and click clearButton, which on this screen send the
 * message. Then they read the server's chat: the new text posted with sentByUserId 1 and the field
 * emptied, nothing added for an empty input, and the global error snackbar when the server refuses
 * the message.
 */
package fr.almefen.app.ui.conversations.fragments

import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.Chat
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chat's messages; typing a text and sending it posts it to the chat. */
@RunWith(RobolectricTestRunner::class)
class MessagesFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private lateinit var chat: Chat

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        chat = Launcher.chat(server)
    }

    private fun openChat(): MessagesFragment {
        val activity: MainActivity = Launcher.startMainActivity()
        Launcher.idle()
        // Home's conversations, then Bob's.
        (Launcher.current(activity) as HomeNewFragment).binding.card6.performClick()
        Launcher.idle()
        val list = (Launcher.current(activity) as ConversationsFragment).binding.recyclerView
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(size, size) // the list laid out on a screen-sized area, as in ConversationsFragmentTest
        list.layout(0, 0, 1000, 1000)
        // getChildAt(0) is the first row's view; it exists only because of the measure and layout
        // just above.
        list.getChildAt(0).performClick()
        Launcher.idle()
        return Launcher.current(activity) as MessagesFragment
    }

    @Test
    fun aTypedMessageIsSentToTheChat() {
        val fragment = openChat()
        // The seeded chat holds one message, so the adapter reports two items.
        assertEquals(1, fragment.binding.recyclerView.adapter!!.itemCount - 1) // header + "Hello"
        fragment.binding.searchField.setText("On my way")
        fragment.binding.clearButton.performClick()
        Launcher.idle()
        assertEquals("On my way", chat.messages.last()["text"])
        assertEquals(1, chat.messages.last()["sentByUserId"])
        // A successful send leaves the input empty.
        assertEquals("", fragment.binding.searchField.text.toString())
    }

    @Test
    fun aMessageThatCannotBeSentSaysSo() {
        val fragment = openChat()
        chat.members.remove(1) // the server no longer takes this user's messages
        fragment.binding.searchField.setText("On my way")
        fragment.binding.clearButton.performClick()
        Launcher.idle()
        // The snackbar's text view is looked up in the activity by the Material library's
        // snackbar_text id. The safe calls make a missing snackbar fail the equality instead of
        // throwing.
        assertEquals(fragment.getString(R.string.global_error_msg),
            fragment.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString())
    }

    @Test
    fun anEmptyMessageIsNotAdded() {
        val fragment = openChat()
        fragment.binding.clearButton.performClick()
        Launcher.idle()
        // Only the message seeded with the chat is there; the empty input posted nothing.
        assertEquals(1, chat.messages.size)
    }
}
