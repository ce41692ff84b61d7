/*
 * Hosts the main screen and turns push-notification extras and Branch deep-link results into
 * events on BranchService. Most handled messages post an event and then restart the activity with
 * a fromRestart extra. The fresh instance skips message parsing and publishes itself through
 * branchService.mainActivity. The activity also binds LocationInBackgroundService while started
 * and starts it when the whole app moves to the background. It observes the process lifecycle for
 * that, and it checks for app updates on create and on resume.
 */
package fr.almefen.app

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ui.base.BaseActivity
import app.di2.ChangeObserver
import fr.almefen.app.services.AppUpdateService
import fr.almefen.app.services.BranchService
import fr.almefen.app.services.BranchService.ActionType
import fr.almefen.app.services.AlmefenFirebaseMessagingService
import fr.almefen.app.services.LocationInBackgroundService
import fr.almefen.app.services.ShockDetectionService
import fr.almefen.app.services.data.GroupsService
import io.branch.referral.Branch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.ErrorLogger
import com.google.android.gms.tasks.TaskExecutors
import app.api.service.ApiService
import org.json.JSONObject
import app.core.PreferencesService
import resumecheck.ResumedUpdateListener
import updatecheck.AppUpdateInfoListener
import java.text.SimpleDateFormat

class MainActivity : BaseActivity(), DefaultLifecycleObserver {

    /**
     * Each lateinit field is read from onCreate onward and is never assigned here, so it must be
     * set before then or access throws.
     */
    lateinit var branchService : BranchService

    lateinit var sharedPreferencesService : PreferencesService
    lateinit var appService: ApiService
    lateinit var groupsService: GroupsService

    lateinit var appUpdateService: AppUpdateService

    val viewModelDelegate : MainActivityViewModel by viewModels()

    /**
     * Null until onServiceConnected runs and again after a disconnect, so every use goes through a
     * null check.
     */
    var locationService : LocationInBackgroundService? = null
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder: LocationInBackgroundService.LocalBinder = service as LocationInBackgroundService.LocalBinder
            locationService = binder.getService()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            locationService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseActivity>.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Shock detection starts on every create while the preference is set.
        if (sharedPreferencesService.isSosShock()) {
            fr.almefen.app.services.ShockDetectionService.start(this)
        }

        handleIntent()

        // The activity itself observes the whole app process, so onStart(owner) and onStop(owner)
        // fire on app foreground and background, not on this screen's. The observer is removed in
        // onDestroy, so a finished instance stops receiving them.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        sharedPreferencesService.changes.observe(this, ChangeObserver(this, 0))

        // The reference is set before each update check, so the listener can reach the current
        // activity. onResume repeats this with ResumedUpdateListener.
        appUpdateService.activityReference = this

        appUpdateService.appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, AppUpdateInfoListener(appUpdateService, this, 3))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so handleIntent and the Branch session read the new one
        // instead of the launch intent.
        setIntent(intent)
        // onStart only runs init for the launch intent, so a new intent reinitializes the Branch
        // session, which reports back through branchCallback.
        Branch.sessionBuilder(this).withCallback(branchCallback).reInit()
        handleIntent()
    }

    override fun onPause() {
        super<BaseActivity>.onPause()
        viewModelDelegate.onPause()
    }

    override fun onResume() {
        super<BaseActivity>.onResume()
        viewModelDelegate.onResume()

        appUpdateService.activityReference = this

        appUpdateService.appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, ResumedUpdateListener(appUpdateService, this))
    }

    override fun onStart() {
        super<BaseActivity>.onStart()
        Branch.sessionBuilder(this).withCallback(branchCallback).withData(intent?.data).init()

        // BIND_AUTO_CREATE creates the service if needed. locationService is filled in only once
        // the connection callback arrives.
        Intent(this, LocationInBackgroundService::class.java).also { intent ->
            bindService(intent, serviceConnection, BIND_AUTO_CREATE)
        }
    }

    fun handleIntent() {
        // A null intent and a fromRestart intent are handled the same way. postValue delivers the
        // activity to observers later on the main thread and may be called from any thread.
        if (intent == null) {
            branchService.mainActivity.postValue(this)
            return
        }
        val fromRestart = intent?.extras?.getBoolean("fromRestart") ?: false
        if (!fromRestart) {
            // With no extras, nothing is handled and the activity is not posted either.
            val extras = intent?.extras ?: return
            // convert to MessageType
            val messageType = extras.getString("type") ?: ""

            // A missing or unknown type makes valueOf throw; that is caught as null and lands in
            // the empty else. For example, "" does nothing, while "newAlert" takes the alert path.
            when (val type = try { AlmefenFirebaseMessagingService.MessageType.valueOf(messageType) } catch (e: IllegalArgumentException) { null }) {
                AlmefenFirebaseMessagingService.MessageType.newAlert -> {
                    val alertIdString: String = extras.getString("alertId") ?: return
                    // alertId must be a decimal string; for example, "42" becomes 42 before the
                    // alert is fetched.
                    val alertId: Int = alertIdString.toInt()
                    handleNewAlert(alertId)
                }

                AlmefenFirebaseMessagingService.MessageType.cancelSosChoc -> {
                    branchService.postEvent(BranchService.BranchEvent.EmptyEvent)
                    restartActivity()
                }

                AlmefenFirebaseMessagingService.MessageType.askGeoloc -> {
                    // Missing ids stay null instead of failing and are passed on as null; for
                    // example, groupId "7" becomes 7.
                    val groupId =
                        extras.getString("groupId").let { if (it != null) it.toInt() else null }
                    val otherUserId =
                        extras.getString("otherUserId").let { if (it != null) it.toInt() else null }
                    groupsService.showConfirmDialog(this, groupId, otherUserId)
                }

                AlmefenFirebaseMessagingService.MessageType.newMessage -> {
                    val chatId: String = extras.getString("chatId") ?: return
                    val intChatId: Int = chatId.toInt()
                    branchService.postEvent(BranchService.BranchEvent.IdEvent(intChatId))
                    restartActivity()
                }

                else -> {}
            }
        } else {
            branchService.mainActivity.postValue(this)
        }
    }

    /**
     * The finished instance is replaced by a new one whose fromRestart extra sends handleIntent
     * straight to posting the activity. This happens after the caller has posted its event.
     */
    fun restartActivity() {
        finish()

        // Restart the activity
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("fromRestart", true)
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
    }

    override fun onStart(owner: LifecycleOwner) {
        ErrorLogger.log("MainActivity: app moved to foreground")
    }

    /**
     * Runs when the whole app goes to the background. Nothing starts if the service has not
     * connected yet.
     */
    override fun onStop(owner: LifecycleOwner) {
        ErrorLogger.log("MainActivity: app moved to background")
        if (sharedPreferencesService.isBackgroundLocation()) {
            if (locationService != null) {
                locationService?.start(this)
            }
        }
    }

    /**
     * The fetch runs in a coroutine off the main thread. A null result skips both the event and
     * the restart.
     */
    private fun handleNewAlert(alertId: Int) {
        GlobalScope.launch {
            val alert = appService.callApiNoCatch {
                appService.getAlert(alertId)
            }
            if (alert != null) {
                branchService.postEvent(BranchService.BranchEvent.AlertEvent(alert))
                restartActivity()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super<BaseActivity>.onDestroy()
    }

    /**
     * Unbinds only after a connection was established, that is, when locationService is set.
     */
    override fun onStop() {
        if (locationService === null) {
            super<BaseActivity>.onStop()
        } else {
            unbindService(serviceConnection)
            super<BaseActivity>.onStop()
        }
    }

    /**
     * Acts only on a successful init whose parameters contain "type". An unknown type is mapped to
     * null and ignored, like unknown push types.
     */
    val branchCallback: Branch.BranchReferralInitListener = object: Branch.BranchReferralInitListener {
        override fun onInitFinished(referringParams: JSONObject?, error: io.branch.referral.BranchError?) {
            if (error == null && referringParams != null) {
                if (referringParams.has("type")) {
                    val branchType = referringParams.get("type") as String
                    when (val actionType = try { BranchService.ActionType.valueOf(branchType) } catch (e: IllegalArgumentException) { null }) {
                        ActionType.referentInvitation -> {
                            // The pattern expects year-month-day, then a 24-hour time to the
                            // second.
                            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val generatedAt = format.parse(referringParams.get("generatedAt") as String)
                            val userId = (referringParams.get("userId") as String).toInt()
                            // Without an auth token, the invitation is dropped: no event and no
                            // restart. The fields are still parsed first.
                            if (sharedPreferencesService.getAuthToken() == null) return
                            val event = BranchService.BranchEvent.DateEvent(userId, generatedAt)
                            this@MainActivity.branchService.postEvent(event)
                            this@MainActivity.restartActivity()
                        }

                        ActionType.alertShared -> {
                            val alertId = (referringParams.get("alertId") as String).toInt()
                            this@MainActivity.handleNewAlert(alertId)
                        }

                        ActionType.groupReferal -> {
                            // The safe cast stores null for a missing or non-string code. This
                            // case only records the code; it neither posts an event nor restarts.
                            val groupCode = referringParams.get("code") as? String
                            this@MainActivity.branchService.code = groupCode
                        }

                        ActionType.groupInvitation -> {
                            // Parsing is base 10, so "12" gives 12. A non-numeric id gives null,
                            // and the return below drops the invitation.
                            val groupId = (referringParams.get("groupId") as String).toIntOrNull(10)
                            // optString returns an empty string for an absent key, which is mapped
                            // to null, so the event carries no code.
                            val groupCode = referringParams.optString("code").ifEmpty { null }
                            if (groupId == null) return
                            if (this@MainActivity.sharedPreferencesService.getAuthToken() == null) return
                            val event = BranchService.BranchEvent.CodeEvent(groupId, groupCode)
                            this@MainActivity.branchService.postEvent(event)
                            this@MainActivity.restartActivity()
                        }

                        else -> {}
                    }
                }
            } else {
                // This also covers a null parameter object with no error; error is then null, and
                // the line prints "BRANCH SDK --> null".
                val m = "BRANCH SDK --> " + error?.message
                System.out.println(m)
            }
        }
    }

    companion object {

    }

}
