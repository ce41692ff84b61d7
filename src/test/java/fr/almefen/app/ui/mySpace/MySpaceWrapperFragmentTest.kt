/*
 * Checks which page my space opens on. When the onboarding step is stored as PROFILE, the pager
 * shows the profile page at index 2, that page is resumed, and the stored step moves on to
 * ASK_GEOLOC. Without that step, the pager stays at index 0. Each test signs in one user against
 * the rule's backend, starts the main activity and idles before it looks up the wrapper.
 */
package fr.almefen.app.ui.mySpace

import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import fr.almefen.app.Launcher
import fr.almefen.app.R
import fr.almefen.app.ui.mySpace.profile.fragments.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My space's tabs (notifications, groups, profile); at the onboarding step PROFILE it opens the profile tab and moves on. */
@RunWith(RobolectricTestRunner::class)
class MySpaceWrapperFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
    }

    @Test
    fun theProfileStepOpensTheProfileTabAndMovesToAskGeoloc() {
        val app = RuntimeEnvironment.getApplication()
        // The name is the package name plus "_preferences" in mode 0, which is the file that
        // Android's default shared preferences use. The test writes into it before the activity
        // exists, so the value is already there when the screen first reads it.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
        // commit() writes synchronously, unlike apply(), so the step is stored before
        // startMainActivity runs.
        prefs.edit().putString("ONBOARDING_STEP", "PROFILE").commit()
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val wrapper = Launcher.mySpace(activity)
        val tabs = Launcher.views(wrapper.requireView()).filterIsInstance<TabLayout>().single()
        // The titles are compared as resolved strings and in order. Profile is third, at index 2,
        // which is the page the pager is expected to show below.
        assertEquals(listOf(R.string.notifications, R.string.manage_groups, R.string.my_profil).map { activity.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, Launcher.views(wrapper.requireView()).filterIsInstance<ViewPager2>().single().currentItem)
        assertTrue(wrapper.childFragmentManager.fragments.any { it is ProfileFragment && it.isResumed })
        // The same preferences are read back after the screen has run, which proves the step was
        // advanced and not only read.
        assertEquals("ASK_GEOLOC", prefs.getString("ONBOARDING_STEP", null))
    }

    @Test
    fun withoutTheStepMySpaceOpensOnNotifications() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val wrapper = Launcher.mySpace(activity)
        assertEquals(0, Launcher.views(wrapper.requireView()).filterIsInstance<ViewPager2>().single().currentItem)
    }
}
