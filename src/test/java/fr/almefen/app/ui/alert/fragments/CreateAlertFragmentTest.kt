package fr.almefen.app.ui.alert.fragments

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.LocationRequest
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: from home, a family violence alert is written, sent to everybody near and acknowledged. */
@RunWith(RobolectricTestRunner::class)
class CreateAlertFragmentTest {
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        server.users[1] = User(1, "Alice", "alice@example.com", "612345678", "+33", "secret1").apply {
            activated = true
            birthDate = LocalDate.of(1990, 3, 2)
        }
        server.tokens["token-1"] = 1
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = context.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stop() = server.stop()

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun anAlertIsSentAndTheSentDialogShows() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val home = current(activity) as HomeNewFragment
        home.binding.card1.performClick()
        Launcher.idle()
        val form = current(activity) as CreateAlertFragment
        // The permission grant that starts the location updates (Dexter) is not run here: start them as it does.
        val helper = form.locationHelper
        helper.fusedLocationClient.requestLocationUpdates(LocationRequest.create().setPriority(100), helper.locationCallback, null)
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35; time = System.currentTimeMillis() })
        Launcher.idle()
        form.binding.inputField.setText("Shouting next door")
        form.binding.toggleSwitch.isChecked = true
        form.viewModel.toggleGroupItem(form.viewModel.groupItemsLiveData.value!!.first().id)
        form.binding.backButton.performClick()
        Launcher.idle()
        val alert = server.alerts.values.single()
        assertEquals(2, alert.typeId)
        assertEquals("Shouting next door", alert.description)
        assertTrue(alert.victim)
        assertEquals(48.85, alert.lat!!, 0.001)
        assertNotNull(form.childFragmentManager.findFragmentByTag("alertSent") as? DialogFragment)
    }
}
