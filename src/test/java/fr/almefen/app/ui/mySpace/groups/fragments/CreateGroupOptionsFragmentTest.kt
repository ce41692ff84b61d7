/*
 * Buys a temporary group from the create-group screen. temporaryTab opens the screen from the
 * group list, selects page 1 and picks the options fragment whose subType is temporary. It then
 * opens the duration dialog, sets its slider to the month count and dismisses it. With the store
 * opened, tapping the action button leaves exactly one group on the server, owned by user 1 and
 * lasting the chosen 3 months. A count of 13 gets the minimum-duration message instead.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import fr.almefen.app.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paid creation: the temporary tab buys a group for the chosen months; the group exists once the store has been paid. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupOptionsFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Launcher.user(server)
        activity = Launcher.startMainActivity()
        Launcher.idle()
    }

    /** My space, groups tab, its create card, the temporary tab, then the duration dialog set to [months]. */
    private fun temporaryTab(months: Int): CreateGroupOptionsFragment {
        val list = Launcher.groupList(activity)
        Launcher.views(list.requireView()).single { it.id == R.id.card_17d }.performClick()
        Launcher.idle()
        // The cast fails the test if the group list's create card led anywhere other than the
        // create-group wrapper.
        val wrapper = Launcher.current(activity) as CreateGroupWrapperFragment
        Launcher.tab(wrapper, 1)
        // Page 1 can hold more than one options fragment, so the one wanted is picked by its
        // subType and not only by its class.
        val tab = wrapper.childFragmentManager.fragments.filterIsInstance<CreateGroupOptionsFragment>().single { it.subType == SubscriptionType.temporary }
        // The tap on the first container adds the duration dialog as a child of the tab, which is
        // where the next lookup searches.
        tab.binding.firstContainer.performClick()
        Launcher.idle()
        val dialog = tab.childFragmentManager.fragments.filterIsInstance<CreateGroupDurationDialog>().single()
        // The month count is written straight into the slider's progress, then the dialog is
        // dismissed. The 3-month test expects that value to reach the created group as nbMonths.
        dialog.binding.slider.progress = months
        dialog.dismiss()
        Launcher.idle()
        return tab
    }

    @Test
    fun aPaidTemporaryGroupIsCreated() {
        // The store takes the payment for the purchase the tab starts; MainFragment, which holds the signed-in screens, turns it into the group.
        Store.open()
        val tab = temporaryTab(3)
        tab.binding.actionButton.performClick()
        Launcher.idle()
        // values.single() holds only if the purchase created exactly one group, since the backend
        // starts with none in this class.
        val group = server.groups.values.single()
        assertEquals(1, group.adminId)
        assertEquals(3, group.nbMonths)
        // The message argument is the list of texts on screen, so a failure prints what was shown
        // instead.
        assertTrue(shown().toString(), activity.getString(R.string.create_group_group_created) in shown())
    }

    @Test
    fun moreThanTwelveMonthsShowsTheMinimumDurationMessage() {
        // 13 is the first value above twelve. The store is not opened here, and the test expects
        // the minimum-duration message.
        val tab = temporaryTab(13)
        tab.binding.actionButton.performClick()
        Launcher.idle()
        assertTrue(shown().toString(), activity.getString(R.string.create_group_minimum_duration) in shown())
    }

    /**
     * Collects the texts present in the window at the time of the call, so it is only meaningful
     * after Launcher.idle().
     */
    private fun shown() = Launcher.texts(activity.window.decorView)
}
