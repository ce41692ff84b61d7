/*
 * Replaces the app's billing client with one that answers in process, so purchase flows can run
 * under Robolectric. open takes the purchase service from the app's generated component, installs
 * the store as its billingClient and connects it at once through a BillingConnectionListener.
 * launchBillingFlow records the flow's product and posts pay to the main looper, so the purchase
 * reaches the service's onPurchasesUpdated only once the looper runs. A test can call pay again
 * later to complete a pending purchase; that call reuses the product recorded by the last flow.
 */
package fr.almefen.app

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.core.BillingConnectionListener
import app.di2.AppComponent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.robolectric.RuntimeEnvironment

/**
 * Play's billing client as a test's store (the start keeps Play's own, which answers unpaid). Set as the app's billing
 * client by [open], it connects OK, answers the product queries with details (4,99 €) of the products asked for, and
 * each purchase flow, once the flow's screen is done, with a purchase of the flow's product in [state] (0 completed,
 * 4 pending; null: the store refuses the payment), handed to the app's PurchasesUpdatedListener. Acknowledge and consume
 * answer OK; the purchases query finds none. Only the calls the app makes do work.
 */
class Store private constructor(private val app: PurchasesUpdatedListener, var state: Int?) : BillingClient() {

    companion object {
        /** The store, set as the app's billing client and connected as the app connects its own. */
        fun open(state: Int? = 0): Store {
            val service = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).inAppPurchaseServiceProvider.get()
            // The client is swapped in before it connects, so the service's listener sees a setup
            // that already finished OK through this store.
            return Store(service, state).also { service.billingClient = it; it.startConnection(BillingConnectionListener(service)) }
        }
    }

    /**
     * Shared OK result (response code 0), returned by every call that succeeds.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(0).build()
    /**
     * Null until the first launchBillingFlow; calling pay before any flow throws on the !!.
     */
    private var product: SkuDetails? = null

    /** Hands the app the purchase of the last flow's product in [state] (0: also a pending purchase's completion, later). */
    fun pay(state: Int?) {
        // The token is play- followed by the product id, so a flow for temporary_subscription2
        // yields play-temporary_subscription2, the token the purchase test expects to find saved.
        val sku = product!!.sku
        // A null state builds no purchase; autoRenewing in the JSON is true only when the
        // product's type is subs.
        val purchase = state?.let { Purchase("""{"productId":"$sku","purchaseState":$it,"purchaseToken":"play-$sku","quantity":1,""" +
            """"autoRenewing":${product!!.type == "subs"}}""", "signature") }
        val error = BillingResult.newBuilder().setResponseCode(6).build() // ERROR
        // A null state sends response 6 with a null list, as a refused payment; otherwise it sends
        // OK with a one-item list.
        app.onPurchasesUpdated(if (purchase == null) error else ok, purchase?.let { mutableListOf(it) })
    }

    /**
     * Answers synchronously, so setup has finished before open returns.
     */
    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)
    override fun isReady() = true
    /**
     * 2 is BillingClient's CONNECTED state, consistent with isReady answering true.
     */
    override fun getConnectionState() = 2
    /**
     * Builds one details object per requested id, each priced 4,99 € (4990000 micros, EUR) and
     * typed with the query's sku type, which pay later reads to set autoRenewing.
     */
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = listener.onSkuDetailsResponse(ok, params.skusList.map {
        SkuDetails("""{"productId":"$it","type":"${params.skuType}","price":"4,99 €","price_amount_micros":4990000,"price_currency_code":"EUR"}""") })
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        product = params.zze()[0] as SkuDetails // the flow's product details (the library's own getter)
        // Posting instead of calling pay here lets launchBillingFlow return ok first; the purchase
        // update arrives on a later looper run.
        Handler(Looper.getMainLooper()).post { pay(state) }
        return ok
    }
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) = listener.onAcknowledgePurchaseResponse(ok)
    /**
     * Echoes the consumed purchase's token back to the listener.
     */
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = listener.onConsumeResponse(ok, params.purchaseToken)
    /**
     * Always an empty list: the store never reports earlier purchases.
     */
    override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) = listener.onQueryPurchasesResponse(ok, emptyList())

    override fun isFeatureSupported(feature: String): BillingResult = TODO()
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult = TODO()
    override fun endConnection() {}
    override fun launchPriceChangeConfirmationFlow(activity: Activity, params: PriceChangeFlowParams, listener: PriceChangeConfirmationListener) {}
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {}
    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {}
    override fun queryPurchaseHistoryAsync(type: String, listener: PurchaseHistoryResponseListener) {}
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {}
}
