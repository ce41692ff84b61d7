/*
 * Builds share links with the Branch SDK for alerts and group invitations, and relays incoming
 * link events to observers. Each share helper composes a localized message and titles from the
 * service's Context, packs ids and an ActionType value into ContentMetadata, and passes them to
 * createLink. createLink asks Branch for a short URL and hands the result to ShareLinkCallback
 * together with the message. Link events reach observers of liveEvents through postEvent.
 */
package fr.almefen.app.services

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import fr.almefen.app.MainActivity
import fr.almefen.app.R
import fr.almefen.app.api.dto.AlertDTO
import fr.almefen.app.api.dto.AlertTypeCategory
import fr.almefen.app.services.data.UserService

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import session.CurrentUser

import sharing.ShareLinkCallback


class BranchService(
    val context: Context,
    private val userService: UserService
) {
    companion object {
        @JvmStatic
        fun shareAlert(service: BranchService, alert: AlertDTO, fragment: Fragment) {
            // Alerts without an id are not shared, because the id goes into the link metadata.
            if (alert.id == null) { return }

            val alertId = alert.id

            // A missing coordinate becomes 0, so a lat of 48.5 with no lng gives query=48.5,0.
            val url = "https://www.google.com/maps/search/?api=1&query=${alert.lat ?: 0},${alert.lng ?: 0}"
            val alertName = alert.alertType?.name ?: ""
            // Only sos-category alerts set isMine; for those alerts the first three message
            // arguments are empty strings.
            val isMine = alert.alertType?.category == AlertTypeCategory.sos

            val currentUserId = (service.userService.userView.value as CurrentUser?)?.id
            val userId = alert.user?.id
            // The 'me' phrase is used when the alert's user id equals the current user's id, which
            // also holds when both ids are null.
            val me = if (userId == currentUserId) service.context.getString(R.string.delegate_i_am) else ""
            // Uses the victim wording when isUserVictim is true, and the witness wording when it
            // is false or null.
            val letters = if (alert.isUserVictim == true) service.context.getString(R.string.alert_victim) else service.context.getString(R.string.alert_witness)
            val victim = letters.lowercase()

            val and = service.context.getString(R.string.delegate_alert_msg_from)
            val msg = service.context.getString(R.string.delegate_alert_msg, if(isMine) "" else me, if(isMine) "" else victim, if(isMine) "" else and, alertName, url)
            val title = service.context.getString(R.string.delegate_alert)
            val ogTitle = service.context.getString(R.string.delegate_alert)

            val meta = ContentMetadata().apply {
                addCustomMetadata("alertId", alertId.toString())
                addCustomMetadata("type", ActionType.alertShared.value)
            }
            service.createLink(title,  ogTitle, msg, meta, fragment, null)
        }

        @JvmStatic
        fun shareGroupInvitation(
            service: BranchService,
            groupId: Int,
            groupName: String?,
            withCode: String?,
            from: Fragment
        ) {
            // A null code selects the message without a code, and the metadata then stores the
            // code as an empty string.
            val msg =
                if (withCode == null) service.context.getString(R.string.delegate_group_msg, groupName)
                else service.context.run {
                    getString(R.string.delegate_group_msg_code, groupName, withCode)
                }

            val title = service.context.getString(R.string.delegate_group_title)
            val ogTitle = service.context.getString(R.string.delegate_group_title)

            val meta = ContentMetadata().apply {
                addCustomMetadata("groupId", groupId.toString())
                addCustomMetadata("type", ActionType.groupInvitation.value)
                addCustomMetadata("code", withCode ?: "")
            }
            service.createLink(title,  ogTitle, msg, meta, from, null)
        }
    }

    /**
     * Instance shortcut that passes this service to the companion helper.
     */
    fun shareGroupInvitation(groupId: Int, groupName: String?, withCode: String?, from: Fragment) =
        Companion.shareGroupInvitation(this, groupId, groupName, withCode, from)

    var code: String? = null

    private val events = MutableLiveData<BranchEvent?>(null)
    /**
     * liveEvents is the same object as events, so the values posted through postEvent are what its
     * observers receive.
     */
    val liveEvents: MutableLiveData<BranchEvent?> = events

    val mainActivity = MutableLiveData<MainActivity?>(null)
    val liveMainActivity: MutableLiveData<MainActivity?> = mainActivity

    fun createLink(
        title: String?,
        subtitle: String?,
        message: String,
        metadata: ContentMetadata?,
        from: Fragment,
        callback: (() -> Unit)?
    ) {
        val linkProperties = LinkProperties()
        // A null title becomes an empty canonical identifier and title; the message is not stored
        // in this object but is handed to ShareLinkCallback.
        val buo = BranchUniversalObject().apply {
            setCanonicalIdentifier(title ?: "")
            setTitle(title ?: "")
            setContentDescription(subtitle)
            setContentMetadata(metadata)
        }
        val linkCallback = ShareLinkCallback(message, from, callback)
        buo.generateShortUrl(context, linkProperties, linkCallback)
    }

    fun postEvent(event: BranchEvent?) {
        // postValue may be called from any thread; if several values are posted before the main
        // thread runs, observers see only the last one.
        events.postValue(event)
    }

    sealed class BranchEvent {
        class AlertEvent(val alert: AlertDTO) : BranchEvent()
        class DateEvent(val eventId: Int, val date: Date) : BranchEvent()
        class CodeEvent(val eventId: Int, val code: String?) : BranchEvent()
        class IdEvent(val eventId: Int) : BranchEvent()

        object EmptyEvent : BranchEvent()
    }

    enum class ActionType(val value: String) {
        alertShared("alertShared"),
        referentInvitation("referentInvitation"),
        shareCode("shareCode"),
        groupInvitation("groupInvitation"),
        groupReferal("groupReferal")
    }
}
