/*
 * Initializes the app-wide SDKs when the Android application object is created, before any
 * activity runs. onCreate calls the base class first. It then sets up, in order, deep linking,
 * Places with a key from StringValidationUtils, the consent library and its theme, Firebase and
 * Facebook analytics, Maps, and push notifications. The class is also the Maps callback, so it
 * learns which renderer Maps ended up using.
 */
package fr.almefen.app

import a.rgpd.rgpd.utils.RGPD
import android.app.Application
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import app.di2.BaseApplication
import app.ui.helpers.StringValidationUtils
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import io.branch.referral.Branch
import qg.v_2

class App : BaseApplication(), LifecycleObserver, OnMapsSdkInitializedCallback {
    override fun onCreate() {
        super.onCreate()
        Branch.getAutoInstance(this)

        val googleApiKey: String = StringValidationUtils.getDecodedValue()
        Places.initialize(applicationContext, googleApiKey)

        RGPD.shared.configure("YOUR_RGPD_APP_ID",this)

        // Called after configure on the same shared instance, which is also passed in to build the
        // theme.
        RGPD.shared.setTheme(v_2.p(RGPD.shared))

        // What the Firebase and Facebook init providers do once library manifests are merged; none are here.
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(applicationContext)
        FacebookSdk.setAutoInitEnabled(true)
        AppEventsLogger.activateApp(
            FacebookSdk.getApplicationContext() as Application,
            FacebookSdk.getApplicationId()
        )

        // Asks for the latest renderer and passes this object as the callback, so
        // onMapsSdkInitialized later reports the renderer that was actually granted.
        MapsInitializer.initialize(
            applicationContext,
            MapsInitializer.Renderer.LATEST,
            this
        )

        // Logs everything to logcat but shows no on-screen alerts for SDK messages.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE,OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        // Only logs: LATEST is requested in onCreate, but LEGACY may be reported instead.
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Log.d(
                "MapsDemo",
                "The latest version of the renderer is used."
            )

            MapsInitializer.Renderer.LEGACY -> Log.d(
                "MapsDemo",
                "The legacy version of the renderer is used."
            )
        }
    }
}
