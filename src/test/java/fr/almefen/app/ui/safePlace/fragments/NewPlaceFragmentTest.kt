package fr.almefen.app.ui.safePlace.fragments

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.navigation.fragment.findNavController
import backend.BackendServer
import com.google.android.gms.location.LocationRequest
import fr.almefen.app.Launcher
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: a permanent safe place is added at the user's position and the screen goes back home. */
@RunWith(RobolectricTestRunner::class)
class NewPlaceFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @Test
    fun aPermanentPlaceIsSavedAtTheUsersPosition() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val home = Launcher.current(activity) as HomeNewFragment
        // The permission grant that starts the location updates (Dexter) is not run here: start them as it does.
        val helper = home.locationHelper
        helper.fusedLocationClient.requestLocationUpdates(LocationRequest.create().setPriority(100), helper.locationCallback, null)
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35; time = System.currentTimeMillis() })
        Launcher.idle()
        val form = Launcher.open(activity, R.id.action_homePageFragment_to_emptyAction) as NewPlaceFragment
        form.binding.nameField.setText("Pharmacie du Centre")
        form.binding.phoneField.setText("0145678901")
        form.binding.emailField.setText("Open at night")
        form.binding.avatarImage.performClick()
        form.binding.button.performClick()
        Launcher.idle()
        val place = server.places.values.single()
        assertEquals("Pharmacie du Centre", place.title)
        assertEquals("0145678901", place.phone)
        assertEquals("Open at night", place.comment)
        assertFalse(place.temporary)
        assertEquals(48.85, place.lat, 0.001)
        assertEquals(R.id.homePageFragment, Launcher.current(activity).findNavController().currentDestination?.id)
    }

    @Test
    fun withoutANameNothingIsSent() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val form = Launcher.open(activity, R.id.action_homePageFragment_to_emptyAction) as NewPlaceFragment
        form.binding.phoneField.setText("0145678901")
        form.binding.button.performClick()
        Launcher.idle()
        assertTrue(server.places.isEmpty())
    }
}
