/*
 * Starts and stops an SOS timer from its screen. openTimer puts user 1 in a group, starts the
 * activity and flips home's first premium option, which opens the timer screen. Selecting the
 * first two rows and tapping the button creates a 900 s countdown for nearby users and group 1,
 * and a second tap removes it. Switching the home option off also removes it. A delay picked in
 * the dialog becomes the countdown's seconds.
 */
package fr.almefen.app.ui.timer.fragments

import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.NumberPicker
import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The SOS timer screen starts a timer on the backend and stops it. */
@RunWith(RobolectricTestRunner::class)
class TimerFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
    }

    /** Home's timer option, switched on by a user in a group (Bob's), opens the timer screen. */
    private fun openTimer(): TimerFragment {
        // The group is set up before the activity starts, so home loads with it.
        Launcher.inFamily(server)
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        (Launcher.current(activity) as HomeNewFragment).binding.premiumOption1.binding.toggleSwitch.performClick()
        Launcher.idle()
        // The toggle's click navigates away from home; the cast fails the test if it does not
        // reach the timer screen.
        return Launcher.current(activity) as TimerFragment
    }

    @Test
    fun theButtonStartsTheTimerThenStopsIt() {
        val fragment = openTimer()

        // The recipients: everybody around, and the group.
        fragment.binding.recyclerView.getChildAt(0).performClick()
        // Row 0 allows nearby users and row 1 adds group 1, as the assertions on allowCloseUsers
        // and allowGroups show.
        fragment.binding.recyclerView.getChildAt(1).performClick()
        fragment.binding.button.performClick()
        Launcher.idle()
        val timer = server.countdowns.single()
        assertTrue(timer.isTimer)
        // No delay was picked in this test, so 900 s is the delay used without the dialog.
        assertEquals(900L, timer.seconds)
        assertTrue(timer.allowCloseUsers)
        assertEquals(listOf(1), timer.allowGroups)

        // The same button that started the timer stops it, which clears the backend's countdowns.
        fragment.binding.button.performClick()
        Launcher.idle()
        assertTrue(server.countdowns.isEmpty())
    }

    @Test
    fun homesTimerOptionSwitchedOffStopsTheTimer() {
        val fragment = openTimer()
        val activity = fragment.requireActivity() as MainActivity
        fragment.binding.button.performClick()
        Launcher.idle()
        // Going back to home while the timer runs leaves the option checked, which the next
        // assertion confirms.
        activity.onBackPressedDispatcher.onBackPressed()
        Launcher.idle()
        val option = (Launcher.current(activity) as HomeNewFragment).binding.premiumOption1
        assertTrue(option.isChecked())
        option.binding.toggleSwitch.performClick()
        Launcher.idle()
        assertTrue(server.countdowns.isEmpty())
    }

    @Test
    fun theDelayPickedInTheDialogIsTheTimersDelay() {
        val fragment = openTimer()

        fragment.binding.subtitleView.performClick()
        Launcher.idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog's view is a LinearLayout whose first three children are the pickers.
        val pickers = (shadowOf(dialog).view as LinearLayout)
        (pickers.getChildAt(0) as NumberPicker).value = 0
        (pickers.getChildAt(1) as NumberPicker).value = 1
        (pickers.getChildAt(2) as NumberPicker).value = 30
        // Pickers set to 0, 1 and 30 give 0 × 3600 + 1 × 60 + 30 = 90 seconds, the value asserted
        // below. Confirming the dialog applies it before the button starts the timer.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Launcher.idle()
        fragment.binding.button.performClick()
        Launcher.idle()
        assertEquals(90L, server.countdowns.single().seconds)
    }
}
