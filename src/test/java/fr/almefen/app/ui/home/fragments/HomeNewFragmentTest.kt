package fr.almefen.app.ui.home.fragments

import android.location.LocationManager
import android.graphics.Point
import android.os.Looper
import app.alert.handlers.MapReadyCallback
import app.ui.home.HomeCameraIdleListener
import backend.Alert
import backend.BackendServer
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import android.widget.TextView
import com.android.billingclient.api.SkuDetails
import fr.almefen.app.services.InAppPurchaseService
import fr.almefen.app.ui.conversations.fragments.ConversationsFragment
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs: home's map loads the alerts around the user (date filter included); home's extras. */
@RunWith(RobolectricTestRunner::class)
class HomeNewFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private val paris = LatLng(48.85, 2.35)

    @Before
    fun start() {
        Launcher.user(server)
        shadowOf(Launcher.gps()).setLastKnownLocation(LocationManager.GPS_PROVIDER, Launcher.paris())
    }

    /**
     * The map renderer (Play services' maps module) can't load under Robolectric: a stand-in for its
     * answers through the library's own interfaces, a camera on Paris showing ±0.02°.
     */
    private fun <T> renderer(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        val r = method.returnType
        when {
            method.name == "equals" -> proxy === args?.get(0)
            r == CameraPosition::class.java -> CameraPosition(paris, 14f, 0f, 0f)
            r == VisibleRegion::class.java -> LatLngBounds(LatLng(paris.latitude - .02, paris.longitude - .02), LatLng(paris.latitude + .02, paris.longitude + .02))
                .let { VisibleRegion(LatLng(it.southwest.latitude, it.southwest.longitude), LatLng(it.southwest.latitude, it.northeast.longitude),
                    LatLng(it.northeast.latitude, it.southwest.longitude), it.northeast, it) }
            r == LatLng::class.java -> paris
            r == Point::class.java -> Point(0, 0)
            r.isInterface -> renderer(r)
            r == java.lang.Boolean.TYPE -> false
            r == Integer.TYPE -> 0
            r == java.lang.Float.TYPE -> 0f
            r == java.lang.Double.TYPE -> 0.0
            r == java.lang.Long.TYPE -> 0L
            else -> null
        }
    })

    /** Home, with the map ready and its camera settled on the user. */
    private fun openHome(): HomeNewFragment {
        CameraUpdateFactory.zza(renderer(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(renderer(zzi::class.java))
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val home = Launcher.host(activity).childFragmentManager.primaryNavigationFragment as HomeNewFragment
        val map = GoogleMap(renderer(IGoogleMapDelegate::class.java))
        MapReadyCallback(home, 1).onMapReady(map)
        HomeCameraIdleListener(home, map).onCameraIdle()
        settle()
        return home
    }

    private fun settle() {
        Launcher.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Launcher.idle()
    }

    private fun snackbar(home: HomeNewFragment) =
        home.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun shown(home: HomeNewFragment) = home.primaryClusterManager!!.algorithm.items.map { it.place.id }

    @Test
    fun anAlertNearTheUserShowsOnTheMap() {
        server.alerts[50] = Alert(50, 1, 1, "Mugging", true, false, 48.851, 2.351)
        server.alerts[51] = Alert(51, 1, 1, "Far away", true, false, 45.76, 4.83)
        val home = openHome()
        assertEquals(paris, home.locationHelper.location.value)
        assertEquals(listOf(50), shown(home))
    }

    @Test
    fun aDateFilterAsksForTheArchivedAlertsOfThoseDays() {
        server.alerts[50] = Alert(50, 1, 1, "Mugging", true, false, 48.851, 2.351)
        server.alerts[52] = Alert(52, 1, 1, "Old fight", true, false, 48.849, 2.349).apply { archived = true }
        val home = openHome()
        assertEquals(setOf(50, 52), shown(home).toSet())
        home.binding.row3.performClick()
        Launcher.idle()
        val dialog = home.childFragmentManager.fragments.filterIsInstance<ChooseDateDialog>().single()
        dialog.binding.seekBar.progress = 7
        dialog.dismiss()
        settle()
        assertEquals(listOf(52), shown(home))
    }

    @Test
    fun aReferralCodeIsCreatedAndShown() {
        val home = openHome()
        home.binding.actionButton.performClick()
        settle()
        val (code, owner) = server.referralCodes.entries.single().let { it.key to it.value.first }
        assertEquals(1, owner)
        assertEquals(code, snackbar(home))
    }

    @Test
    fun theSavedAddressesTapOpensTheChats() {
        val home = openHome()
        val activity = home.requireActivity() as MainActivity
        home.binding.backButton.performClick()
        settle()
        assertTrue(Launcher.current(activity) is ConversationsFragment)
    }

    @Test
    fun theTrialTapOpensThePurchaseButBillingGrantsNothing() {
        val home = openHome()
        val product = InAppPurchaseService.IAPProduct.consumableIds[0].value
        // What the billing service's product query answers (billing can't connect under Robolectric).
        home.inAppPurchaseService.temporarySkuDetails = listOf(SkuDetails(
            """{"productId":"$product","type":"inapp","price":"1,99 €","price_amount_micros":1990000,"price_currency_code":"EUR"}"""))
        home.binding.contentLayout.performClick()
        settle()
        // The billing flow was launched and billing answered it without a purchase: MainFragment shows the payment error.
        assertEquals(home.getString(R.string.join_group_error_payment), snackbar(home))
        assertFalse(home.premiumViewModel.isPremium())
        assertTrue(server.groups.isEmpty())
    }
}
