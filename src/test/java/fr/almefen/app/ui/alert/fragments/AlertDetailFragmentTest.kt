package fr.almefen.app.ui.alert.fragments

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import org.robolectric.shadows.ShadowDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.ui.home.HomeFragmentDirections
import backend.Alert
import backend.BackendServer
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import fr.almefen.app.api.dto.AlertDTO
import fr.almefen.app.api.dto.AlertTypeCategory
import fr.almefen.app.api.dto.AlertTypeDTO
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job: the detail of somebody else's alert, opened from home; joining its chat. */
@RunWith(RobolectricTestRunner::class)
class AlertDetailFragmentTest {
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        for ((id, name) in listOf(1 to "Alice", 2 to "Bob")) server.users[id] = User(id, name, "$name@example.com", "61234567$id", "+33", "secret1").apply {
            activated = true
            birthDate = LocalDate.of(1990, 3, 2)
        }
        server.tokens["token-1"] = 1
        server.alerts[50] = Alert(50, 2, 1, "Mugging", true, false, 48.85, 2.35)
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
    }

    @After
    fun stop() = server.stop()

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun openDetail(activity: MainActivity): AlertDetailFragment {
        Launcher.idle()
        val alert = AlertDTO(50, "Mugging", true, false, 48.85, 2.35, AlertTypeDTO(1, "Aggression", AlertTypeCategory.violence, "aggression"), null, null, false)
        current(activity).findNavController().navigate(HomeFragmentDirections.Companion.toAlertDetail(alert))
        Launcher.idle()
        return current(activity) as AlertDetailFragment
    }

    @Test
    fun joiningTheChatOfTheAlertOpensItsMessages() {
        val activity = Launcher.startMainActivity()
        val detail = openDetail(activity)
        detail.binding.contentLayout.performClick()
        Launcher.idle()
        val chat = server.chats.values.single { it.alertId == 50 }
        assertTrue(1 in chat.members)
        assertEquals(R.id.messagesFragment, detail.findNavController().currentDestination?.id)
    }

    @Test
    fun reportingTheAlertFromItsOptionsReachesTheServer() {
        val activity = Launcher.startMainActivity()
        val detail = openDetail(activity)
        detail.binding.imageView.performClick()
        Launcher.idle()
        ShadowDialog.getLatestDialog().window!!.decorView.findButton(detail.getString(R.string.global_report))!!.performClick()
        Launcher.idle()
        assertEquals(setOf(1), server.alerts[50]!!.reports)
    }

    private fun View.findButton(text: String): Button? = when {
        this is Button && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findButton(text) }
        else -> null
    }
}
