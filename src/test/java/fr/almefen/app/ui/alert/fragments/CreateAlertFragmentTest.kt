/*
 * Sends an alert from home's first card, then checks what the backend stores and that the sent
 * dialog shows. GPS is set up only after home has started, so the form asks for location again and
 * gets the simulated Paris fix. The form is filled, its switch set and its first list row chosen,
 * and the back button sends it.
 */
package fr.almefen.app.ui.alert.fragments

import androidx.fragment.app.DialogFragment
import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: from home, a family violence alert is written, sent to everybody near and acknowledged. */
@RunWith(RobolectricTestRunner::class)
class CreateAlertFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
    }

    @Test
    fun anAlertIsSentAndTheSentDialogShows() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val home = Launcher.current(activity) as HomeNewFragment
        // Location is allowed only once home has asked: the form asks again.
        val manager = Launcher.gps()
        home.binding.card1.performClick()
        Launcher.idle()
        val form = Launcher.current(activity) as CreateAlertFragment
        shadowOf(manager).simulateLocation(Launcher.paris())
        Launcher.idle()
        form.binding.inputField.setText("Shouting next door")
        form.binding.toggleSwitch.isChecked = true
        form.binding.listView.getChildAt(0).performClick()
        form.binding.backButton.performClick()
        Launcher.idle()
        val alert = server.alerts.values.single()
        // Choosing the first list row gives type id 2.
        assertEquals(2, alert.typeId)
        assertEquals("Shouting next door", alert.description)
        assertTrue(alert.victim)
        // The stored position is the simulated fix, within 0.001 degrees.
        assertEquals(48.85, alert.lat!!, 0.001)
        // The dialog is looked up by its tag on the form's child fragment manager.
        assertNotNull(form.childFragmentManager.findFragmentByTag("alertSent") as? DialogFragment)
    }
}
