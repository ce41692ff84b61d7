/*
 * Drives the conversations screen through the running app against a BackendServer seeded in start
 * with two users and one chat. openConversations starts MainActivity, taps home's card6 to reach
 * ConversationsFragment and stores the nav host, so it must run before host or firstRow is used.
 * firstRow lays the list out so that row views exist. One test clicks the first row and checks the
 * navigation to the messages destination. The other draws a leftward swipe across that row and
 * checks that the server dropped user 1 from the chat and the list emptied.
 */
package fr.almefen.app.ui.conversations.fragments

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Chat
import fr.almefen.app.Launcher
import fr.almefen.app.R
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The conversations list; a row opens the chat, a swipe leaves it. */
@RunWith(RobolectricTestRunner::class)
class ConversationsFragmentTest {
    /**
     * serverRule is built from this same instance, so the setup's users and the assertions all
     * read one server.
     */
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private lateinit var chat: Chat
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        // Kept so the swipe test can read the chat's members on the server after the UI acted.
        chat = Launcher.chat(server)
    }

    private fun openConversations(): ConversationsFragment {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        host = Launcher.host(activity)
        (Launcher.current(activity) as HomeNewFragment).binding.card6.performClick()
        Launcher.idle()
        return Launcher.current(activity) as ConversationsFragment
    }

    /** The first row, with the list laid out on a screen-sized area. */
    private fun firstRow(fragment: ConversationsFragment): RecyclerView.ViewHolder {
        val list = fragment.binding.recyclerView
        // A RecyclerView only creates row views while it is laid out, so an exact 1000 by 1000
        // measure and layout is needed; without it findViewHolderForAdapterPosition returns null
        // and the !! throws.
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
        // The chatId argument given to the messages destination must be 10, the id this test
        // expects for the chat made in start.
        assertEquals(10, host.navController.currentBackStackEntry?.arguments?.getInt("chatId"))
    }

    @Test
    fun aSwipeLeavesTheChat() {
        val fragment = openConversations()
        val row = firstRow(fragment).itemView
        // A finger drawn from the row's right edge to its left, then the swipe's animation played out.
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        // Five events 50 ms apart share downTime time: down at x 950, moves to 900, 500 and 50,
        // then up at 50. Event i gets eventTime time + 50 * i, so the up lands at time + 200 after
        // 900 pixels of leftward travel.
        listOf(MotionEvent.ACTION_DOWN to 950f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_UP to 50f)
            .forEachIndexed { i, (action, x) -> fragment.binding.recyclerView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50L * i, action, x, y, 0)) }
        // Advances the main looper's clock by one second, so delayed work such as the swipe's
        // animation runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Launcher.idle()
        assertFalse(1 in chat.members)
        assertEquals(0, fragment.conversationListAdapter.itemCount)
    }
}
