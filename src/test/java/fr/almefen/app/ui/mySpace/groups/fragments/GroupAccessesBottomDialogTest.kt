/*
 * Walks from my space's group list to one group's accesses sheet. It checks what the sheet lists,
 * what a paid purchase adds and what survives a rotation. The @Before step seeds group 1 with user
 * 1 as a member, two codes and an ending date 45 days ahead. accesses() repeats the taps every
 * test needs and keeps the activity it started in the activity field, which the rotation test
 * replaces with the recreated one.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Group
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import fr.almefen.app.Store
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A group's accesses sheet lists its codes; a new access is added only once the store has been paid. */
@RunWith(RobolectricTestRunner::class)
class GroupAccessesBottomDialogTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Launcher.user(server)
        server.groups[1] = Group(1, "Family", 1, 0).apply {
            members[1] = 1; codes.addAll(listOf("AAA111", "BBB222")); endingDate = Instant.now().plus(45, ChronoUnit.DAYS)
        }
    }

    /** My space, groups tab, the group, then its accesses card. */
    private fun accesses(): GroupAccessesBottomDialog {
        activity = Launcher.startMainActivity()
        Launcher.idle()
        val list = Launcher.groupList(activity)
        // The group list holds one RecyclerView; its first child is group 1, the only seeded
        // group.
        Launcher.views(list.requireView()).filterIsInstance<RecyclerView>().single().getChildAt(0).performClick()
        Launcher.idle()
        val detail = Launcher.current(activity) as GroupDetailFragment
        detail.binding.firstCard.performClick()
        Launcher.idle()
        return detail.childFragmentManager.fragments.filterIsInstance<GroupAccessesBottomDialog>().single()
    }

    @Test
    fun aNewAccessIsAddedOnceBought() {
        val sheet = accesses()
        assertEquals(listOf("AAA111", "BBB222"), Launcher.texts(sheet.binding.listView))
        // A hidden progress bar means the codes finished loading before the purchase starts.
        assertEquals(View.GONE, sheet.binding.progressBar.visibility)
        // The store takes the payment for the purchase the sheet starts; MainFragment turns it into the new code.
        Store.open()
        sheet.binding.titleView.performClick()
        Launcher.idle()
        // The two seeded codes plus the bought one make three.
        assertEquals(3, server.groups[1]!!.codes.size)
    }

    @Test
    fun theSheetListsTheGroupsAccessesAgainAfterARotation() {
        accesses()
        activity = Launcher.controller.recreate().get()
        Launcher.idle()
        val sheet = Launcher.current(activity).childFragmentManager.fragments.filterIsInstance<GroupAccessesBottomDialog>().single()
        assertEquals(listOf("AAA111", "BBB222"), Launcher.texts(sheet.binding.listView))
    }

    @Test
    fun aSubscriptionGroupOffersNoNewAccess() {
        // With no ending date, the title that starts a purchase is not shown at all.
        server.groups[1]!!.endingDate = null
        assertFalse(accesses().binding.titleView.isShown)
    }
}
