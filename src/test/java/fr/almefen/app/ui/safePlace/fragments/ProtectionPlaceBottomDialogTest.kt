package fr.almefen.app.ui.safePlace.fragments

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import fr.almefen.app.api.dto.SafePlaceInfoDTO
import backend.BackendServer
import backend.Place
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job: a safe place shown from the home map is reported through its options. */
@RunWith(RobolectricTestRunner::class)
class ProtectionPlaceBottomDialogTest {
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        server.users[1] = User(1, "Alice", "alice@example.com", "612345678", "+33", "secret1").apply {
            activated = true
            birthDate = LocalDate.of(1990, 3, 2)
        }
        server.tokens["token-1"] = 1
        server.places[70] = Place(70, 1, "Pharmacie", false, "0145678901", "Open at night", 48.85, 2.35)
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
    }

    @After
    fun stop() = server.stop()

    private fun View.findButton(text: String): Button? = when {
        this is Button && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findButton(text) }
        else -> null
    }

    @Test
    fun reportingAPlaceReachesTheServer() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        // The map's marker tap (no map under Robolectric) shows the sheet this way.
        val sheet = ProtectionPlaceBottomDialog(SafePlaceInfoDTO(70, "Pharmacie", false, true, "0145678901", "Open at night", 48.85, 2.35, null, null, null, 0.1, null))
        sheet.show(home.childFragmentManager, "")
        Launcher.idle()
        // The sheet keeps its binding private: its options button is read through it.
        val binding = ProtectionPlaceBottomDialog::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(sheet)
        (binding.javaClass.getField("imageView").get(binding) as View).performClick()
        Launcher.idle()
        ShadowDialog.getLatestDialog().window!!.decorView.findButton(activity.getString(R.string.global_report))!!.performClick()
        Launcher.idle()
        assertEquals(setOf(1), server.places[70]!!.reports)
        assertEquals(activity.getString(R.string.the_report_has_been_sent_confirmation), ShadowToast.getTextOfLatestToast())
    }
}
