/*
 * Opens the new place form from home's map of safe places. It checks what a save sends to
 * BackendServer and where navigation goes afterwards. openForm feeds a location through the
 * shadowed GPS after the activity starts. It asserts that the header button is visible before
 * tapping it, so a missing location shows up as that assertion failing rather than as a wrong
 * screen. Each test then fills fields, taps the save button and drains work with Launcher.idle.
 */
package fr.almefen.app.ui.safePlace.fragments

import android.view.View
import androidx.navigation.fragment.findNavController
import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: a permanent safe place is added at the user's position and the screen goes back home. */
@RunWith(RobolectricTestRunner::class)
class NewPlaceFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Launcher.user(server)
    }

    /** Home, where location is on, then its map of safe places and the new place button it shows. */
    private fun openForm(): NewPlaceFragment {
        val manager = Launcher.gps()
        activity = Launcher.startMainActivity()
        Launcher.idle()
        // Sent after startup, as an update to a running home rather than as a last known location
        // set beforehand.
        shadowOf(manager).simulateLocation(Launcher.paris())
        Launcher.idle()
        val home = Launcher.current(activity) as HomeNewFragment
        home.binding.footerText.performClick()
        Launcher.idle()
        assertEquals(View.VISIBLE, home.binding.headerLayout.visibility)
        home.binding.headerLayout.performClick()
        Launcher.idle()
        return Launcher.current(activity) as NewPlaceFragment
    }

    @Test
    fun aPermanentPlaceIsSavedAtTheUsersPosition() {
        val form = openForm()
        form.binding.nameField.setText("Pharmacie du Centre")
        form.binding.phoneField.setText("0145678901")
        // This field's text ends up in the place's comment, as the assertion below checks.
        form.binding.emailField.setText("Open at night")
        form.binding.avatarImage.performClick()
        form.binding.button.performClick()
        Launcher.idle()
        val place = server.places.values.single()
        assertEquals("Pharmacie du Centre", place.title)
        assertEquals("0145678901", place.phone)
        assertEquals("Open at night", place.comment)
        assertFalse(place.temporary)
        // The saved latitude must be within 0.001 of 48.85.
        assertEquals(48.85, place.lat, 0.001)
        // After a successful save, the nav controller is back on home.
        assertEquals(R.id.homePageFragment, Launcher.current(activity).findNavController().currentDestination?.id)
    }

    @Test
    fun aPlaceTheServerCannotSaveKeepsTheForm() {
        val form = openForm()
        form.binding.nameField.setText("Pharmacie du Centre")
        // Stopping the server makes the save request fail, so the form must stay the current
        // destination.
        server.stop()
        form.binding.button.performClick()
        Launcher.idle()
        assertEquals(R.id.newPlaceFragment, Launcher.current(activity).findNavController().currentDestination?.id)
    }

    @Test
    fun withoutANameNothingIsSent() {
        val form = openForm()
        form.binding.phoneField.setText("0145678901")
        form.binding.button.performClick()
        Launcher.idle()
        // A phone number alone is not enough: nothing is stored without a name.
        assertTrue(server.places.isEmpty())
    }
}
