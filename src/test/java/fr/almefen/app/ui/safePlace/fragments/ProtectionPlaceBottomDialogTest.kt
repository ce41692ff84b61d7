/*
 * Opens a seeded safe place's sheet by tapping its marker on home's map of safe places, then
 * checks reporting and restoration after a rotation. The @Before step stores place 70 at 48.85,
 * 2.35 and puts the GPS last known location in Paris. sheet() taps the marker at those same
 * coordinates, so the two must change together. The report test reaches a private view through
 * reflection and picks the report button from the newest dialog. It then checks both the server's
 * reports set and the confirmation toast.
 */
package fr.almefen.app.ui.safePlace.fragments

import android.location.LocationManager
import android.view.View
import android.widget.Button
import backend.BackendServer
import backend.Place
import com.google.android.gms.maps.model.LatLng
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job: a safe place, opened from its marker on home's map of safe places, is reported through its options. */
@RunWith(RobolectricTestRunner::class)
class ProtectionPlaceBottomDialogTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
        server.places[70] = Place(70, 1, "Pharmacie", false, "0145678901", "Open at night", 48.85, 2.35)
        shadowOf(Launcher.gps()).setLastKnownLocation(LocationManager.GPS_PROVIDER, Launcher.paris())
    }

    /** Home's map of safe places, then the place's marker: its sheet. */
    private fun sheet(activity: MainActivity): ProtectionPlaceBottomDialog {
        Launcher.idle()
        val home = Launcher.current(activity) as HomeNewFragment
        home.binding.footerText.performClick() // the map of safe places
        Launcher.idle()
        // These must match place 70's coordinates, or no sheet opens and single() fails.
        Launcher.tapMarker(LatLng(48.85, 2.35))
        return home.childFragmentManager.fragments.filterIsInstance<ProtectionPlaceBottomDialog>().single()
    }

    @Test
    fun reportingAPlaceReachesTheServer() {
        val activity = Launcher.startMainActivity()
        val sheet = sheet(activity)
        // The sheet keeps its binding private: its options button is read through it.
        val binding = ProtectionPlaceBottomDialog::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(sheet)
        (binding.javaClass.getField("imageView").get(binding) as View).performClick()
        Launcher.idle()
        val report = activity.getString(R.string.global_report)
        // first throws if the latest dialog has no button labelled with the report string.
        Launcher.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>().first { it.text == report }.performClick()
        Launcher.idle()
        // The reports set must hold user 1, and only user 1.
        assertEquals(setOf(1), server.places[70]!!.reports)
        assertEquals(activity.getString(R.string.the_report_has_been_sent_confirmation), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSheetShowsThePlaceAgainAfterARotation() {
        sheet(Launcher.startMainActivity())
        val activity = Launcher.controller.recreate().get()
        Launcher.idle()
        // The sheet is looked up again in the new current fragment's child manager, because the
        // one found before recreate belongs to the destroyed activity.
        val sheet = Launcher.current(activity).childFragmentManager.fragments.filterIsInstance<ProtectionPlaceBottomDialog>().single()
        assertTrue("Pharmacie" in Launcher.texts(sheet.requireView()))
    }
}
