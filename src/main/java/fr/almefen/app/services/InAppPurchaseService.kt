/*
 * Wraps the Play billing client to sell a fixed set of consumable and subscription products and to
 * publish each outcome through LiveData. The constructor builds the client with this service as
 * its purchase listener and starts connecting. startPurchase stores the caller's slot, flag and
 * quantity in the pending fields, finds the SKU in the cached details lists and passes it to
 * launchBillingFlow, which raises loading and opens the purchase screen. The billing library then
 * calls onPurchasesUpdated, which clears loading and sends each purchase to handlePurchase.
 * handlePurchase acknowledges or consumes the purchase, or saves it as waiting while it is
 * pending, then posts a PurchaseResult to state and clears the pending fields. querySubscriptions
 * reports, per group, which subscription products are not yet owned.
 */
package fr.almefen.app.services

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.BillingClient as b_2
import com.android.billingclient.api.BillingFlowParams as d_2
import com.android.billingclient.api.BillingResult as e
import app.core.BillingConnectionListener
import app.core.PreferencesService as SharedPreferencesService
import app.core.PurchaseWaiting as WaitingPurchase
import events.Event
import fr.almefen.app.ui.mySpace.groups.fragments.SubscriptionType
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import com.android.billingclient.api.PurchasesUpdatedListener as g_2

class InAppPurchaseService(context: Context, sharedPreferencesService: SharedPreferencesService) :
    g_2 {

    /**
     * Each constant's value is the Play SKU string; handlePurchase and querySubscriptions match
     * purchases to constants by comparing against this value.
     */
    enum class IAPProduct(val value: String) {
        tmpSub1("temporary_subscription1"),
        tmpSub2("temporary_subscription2"),
        tmpSub3("temporary_subscription3"),
        tmpSub4("temporary_subscription4"),
        tmpSub5("temporary_subscription5"),
        tmpSub6("temporary_subscription6"),
        tmpSub7("temporary_subscription7"),
        tmpSub8("temporary_subscription8"),
        tmpSub9("temporary_subscription9"),
        tmpSub10("temporary_subscription10"),
        tmpSub11("temporary_subscription11"),
        tmpSub12("temporary_subscription12"),
        groupSub1("group_sub1"),
        groupSub1Access1("group_sub1_access1"),
        groupSub1Access2("group_sub1_access2"),
        groupSub1Access3("group_sub1_access3"),
        groupSub1Access4("group_sub1_access4"),
        groupSub1Access5("group_sub1_access5"),
        groupSub2("group_sub2"),
        groupSub2Access1("group_sub2_access1"),
        groupSub2Access2("group_sub2_access2"),
        groupSub2Access3("group_sub2_access3"),
        groupSub2Access4("group_sub2_access4"),
        groupSub2Access5("group_sub2_access5");

        companion object {
            /**
             * The order of this list sets the product index reported in Purchased: tmpSub1 gives 1
             * and tmpSub12 gives 12.
             */
            @JvmField
            val consumableIds = listOf(tmpSub1, tmpSub2, tmpSub3, tmpSub4, tmpSub5, tmpSub6, tmpSub7, tmpSub8, tmpSub9, tmpSub10, tmpSub11, tmpSub12)
            @JvmField
            val subGroup1Ids = listOf(groupSub1, groupSub1Access1, groupSub1Access2, groupSub1Access3, groupSub1Access4, groupSub1Access5)
            @JvmField
            val subGroup2Ids = listOf(groupSub2, groupSub2Access1, groupSub2Access2, groupSub2Access3, groupSub2Access4, groupSub2Access5)
            /**
             * The twelve group products, group 1 first; querySubscriptions compares owned SKUs
             * against each group's list separately.
             */
            @JvmField
            val subIds = subGroup1Ids + subGroup2Ids
            private val productIds = consumableIds + subIds
        }
    }

    private val preferences: SharedPreferencesService = sharedPreferencesService
    /**
     * Set in init before anything else can run, so every other method may use it without a check.
     */
    lateinit var billingClient: b_2

    /**
     * Results are wrapped in Event and posted with postValue, so billing callbacks may deliver
     * them from any thread.
     */
    private val mutableState = MutableLiveData<Event<PurchaseResult>>()
    val state: MutableLiveData<Event<PurchaseResult>> = mutableState
    /**
     * These three fields carry the caller's choices from startPurchase to the next handlePurchase;
     * both handlePurchase branches reset them to null after use.
     */
    var pendingSlot: Int? = null
    var pendingFlag: Boolean? = null
    var pendingQuantity: Int? = null

    /**
     * True from the launch of a billing flow until onPurchasesUpdated runs; starts false.
     */
    private val mutableLoading = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> = mutableLoading

    /**
     * startPurchase looks up SKUs only in these two lists, and handlePurchase takes prices only
     * from them; while a list is empty, startPurchase launches nothing for that type and the price
     * resolves to 0.
     */
    var temporarySkuDetails: List<SkuDetails> = emptyList()
    var subscriptionSkuDetails: List<SkuDetails> = emptyList()

    /**
     * Registering this service as the listener lets onPurchasesUpdated receive every purchase the
     * client reports.
     */
    init {
        billingClient = b_2.newBuilder(context).enablePendingPurchases().setListener(this).build()

        val listener = BillingConnectionListener(this)
        val service = startConnection(billingClient, listener)

        if (service != null) {
            // the connection attempt finished at once. Notify the listener directly
            listener.onBillingSetupFinished(service)
        }
    }

    // Connects to the Play billing service; returns null once the service bind is under way.
    private fun startConnection(client: b_2, listener: BillingConnectionListener): e? {
        client.startConnection(listener)
        return null
    }

    /**
     * Loading is cleared before the response code is checked, so it drops back to false on
     * success, cancellation and error alike.
     */
    override fun onPurchasesUpdated(billingResult: e, purchases: MutableList<Purchase>?) {
        mutableLoading.postValue(false)

        when (billingResult.responseCode) {
            // Response code 0 means success; each purchase in the list is handled in turn, and a
            // null list handles nothing.
            0 -> purchases?.forEach { purchase ->
                handlePurchase(purchase)
            }
            1 -> { /*User canceled the purchase*/
            }
            else -> {
                // Handle any other error codes.
                mutableState.postValue(Event(PurchaseResult.Error))
            }
        }
    }

    /**
     * Throws IllegalArgumentException if a purchase token is missing, before any result is posted
     * and before the pending fields are cleared.
     */
    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
            val purchaseToken = purchase.purchaseToken
            // Auto-renewing purchases are acknowledged and kept; all others are consumed, so the
            // same consumable product can be bought again.
            if (purchase.isAutoRenewing) {
                if (purchaseToken == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val acknowledgePurchaseParams = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, app.dispatch.PurchaseAcknowledgeHandler.VARIANT_0::logAcknowledgePurchase)
            } else {
                if (purchaseToken == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val consumeParams = com.android.billingclient.api.ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
                billingClient.consumeAsync(consumeParams, app.dispatch.PurchaseTaskHandler.VARIANT_17)
            }

            // The price comes from the temporary details first, then the subscription details, and
            // falls back to 0 when no cached SKU matches the purchase.
            val price = temporarySkuDetails.firstOrNull { purchase.skus.contains(it.sku) }?.priceAmountMicros
                ?: subscriptionSkuDetails.firstOrNull { purchase.skus.contains(it.sku) }?.priceAmountMicros
            ?: 0L

            // Saved waiting purchases are matched by token, so a purchase saved while pending can
            // recover its slot, flag and quantity when the pending fields are empty.
            val savedProducts = preferences.getPurchasesWaiting()

            val savedProduct = savedProducts.firstOrNull { it.purchaseToken == purchase.purchaseToken }
            // The price is in micros, so dividing by 10000 gives hundredths of the currency unit;
            // for example 4,990,000 micros becomes 499.
            val stripePrice = (price / 10000).toInt()
            // For subscriptions the quantity falls back from the pending field to the saved
            // access-code count and then to 1; consumables use the quantity on the purchase
            // itself.
            val quantity = if (purchase.isAutoRenewing) pendingQuantity ?: savedProduct?.nbAccessCodes ?: 1 else purchase.quantity
            val subscriptionType = if (IAPProduct.consumableIds.any { p -> purchase.skus.contains(p.value) }) SubscriptionType.temporary else SubscriptionType.subscription
            // indexOfFirst returns -1 when nothing matches, so the posted index is 0 for
            // subscriptions and 1 to 12 for consumables.
            val productIndex = IAPProduct.consumableIds.indexOfFirst { p -> purchase.skus.contains(p.value) }

            // Values from the current startPurchase take priority over those saved with a waiting
            // purchase.
            val slot = pendingSlot ?: savedProduct?.groupId
            val flag = pendingFlag ?: savedProduct?.isAccessCode

            mutableState.postValue(Event(PurchaseResult.Purchased(purchase.purchaseToken, stripePrice, quantity, productIndex + 1, slot, subscriptionType, flag == true)))

            pendingSlot = null
            pendingFlag = null
            pendingQuantity = null
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {

            // the pending purchase is saved as a waiting purchase.
            preferences.saveList("PURCHASES_WAITING", preferences.getPurchasesWaiting() + WaitingPurchase(purchase.purchaseToken, pendingSlot, pendingFlag, pendingQuantity))

            // These fields are cleared only after being written into the waiting entry, so a later
            // completion can still find them by purchase token.
            pendingSlot = null
            pendingFlag = null
            pendingQuantity = null

            mutableState.postValue(Event(PurchaseResult.Waiting))
        }
    }

    /**
     * The checks below enforce the library's rules for a list of SKUs: a list must not be empty or
     * contain null, and a list of more than one needs a shared type and package, with
     * play_pass_subs entries exempt.
     */
    fun launchBillingFlow(skuDetails: SkuDetails, activity: Activity) {
        val productDetailsParamsList = mutableListOf<SkuDetails>()

        productDetailsParamsList.add(skuDetails)

        val flowParams: d_2

        if (productDetailsParamsList.isEmpty()) {
            throw java.lang.IllegalArgumentException("Details of the products must be provided.")
        }
        if ((productDetailsParamsList as List<SkuDetails?>).contains(null)) {
            throw java.lang.IllegalArgumentException("SKU cannot be null.")
        }
        if (productDetailsParamsList.size > 1) {
            val firstSkuDetails = productDetailsParamsList[0]
            val skuType = firstSkuDetails.type

            for (i in productDetailsParamsList.indices) {
                val detailsParams = productDetailsParamsList[i]

                // Type mismatches are tolerated when either the first SKU or the current one is
                // play_pass_subs.
                if (!skuType.equals("play_pass_subs") && !detailsParams.type.equals("play_pass_subs")) {
                    if (!skuType.equals(detailsParams.type)) {
                        throw java.lang.IllegalArgumentException("SKUs should have the same type.")
                    }
                }
            }

            val packageName = firstSkuDetails.zzd()

            for (i in productDetailsParamsList.indices) {
                val detailsParams = productDetailsParamsList[i]

                if (skuType.equals("play_pass_subs") || detailsParams.type
                        .equals("play_pass_subs")
                ) {
                    continue
                }

                if (!packageName.equals(detailsParams.zzd())) {
                    throw java.lang.IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }

        flowParams = d_2.newBuilder().setSkuDetails(skuDetails).build()

        // Loading is raised before the launch; only onPurchasesUpdated sets it back to false.
        mutableLoading.postValue(true)

        val client = billingClient
        val responseCode = startBillingFlow(client, activity, flowParams)

        // A non-null result from startBillingFlow is reported as a purchase update with no
        // purchases, which clears loading and posts Error unless the code is 0 or 1.
        if (responseCode != null) {
            onPurchasesUpdated(responseCode, null)
        }
    }

    // Requests the buy intent and opens the Play purchase screen; returns a result to report, or null once launched.
    private fun startBillingFlow(client: b_2, activity: Activity, flowParams: d_2): e? {
        client.launchBillingFlow(activity, flowParams)
        return null
    }

    /**
     * The callback receives two lists, group 1 and then group 2, each holding the products not
     * owned; every owned SKU must match an IAPProduct value, otherwise first throws
     * NoSuchElementException.
     */
    fun querySubscriptions(callback: (List<List<IAPProduct>>) -> Unit) {
        billingClient.queryPurchasesAsync("subs") { billingResult, purchases ->
            val subscriptionProducts =
                purchases.flatMap { p -> p.skus }.map { c -> IAPProduct.values().first { i -> i.value == c } }
            callback(
                listOf(
                    IAPProduct.subGroup1Ids.minus(subscriptionProducts),
                    IAPProduct.subGroup2Ids.minus(subscriptionProducts)
                )
            )
        }
    }

    /**
     * Returns the temporary details followed by the subscription details, in that order.
     */
    fun getAllSkuDetails(): List<SkuDetails> {
        return temporarySkuDetails + subscriptionSkuDetails
    }

    /**
     * The pending fields are set before the launch because handlePurchase reads them when the
     * result arrives; if no cached SKU matches productId, or the type is neither temporary nor
     * subscription, the method returns without launching.
     */
    fun startPurchase(productId: String, subscriptionType: SubscriptionType, slot: Int?, quantity: Int?, flag: Boolean, activity: Activity) {
        pendingSlot = slot
        pendingFlag = flag
        pendingQuantity = quantity
        launchBillingFlow(when(subscriptionType) {
            SubscriptionType.temporary -> temporarySkuDetails.find { it.sku == productId } ?: return
            SubscriptionType.subscription ->
                subscriptionSkuDetails.find { it.sku == productId } ?: return
            else -> return
        }, activity)
    }

    /**
     * Posted inside Event on state: Error for failed updates, Waiting for pending purchases, and
     * Purchased once a purchase is acknowledged or consumed.
     */
    sealed class PurchaseResult {
        object Error : PurchaseResult()
        /**
         * priceAmount is in hundredths of the currency unit, productIndex is 0 for subscriptions,
         * and flag is false when neither the pending nor the saved value is true.
         */
        class Purchased(val purchaseToken: String, val priceAmount: Int, val quantity: Int, val productIndex: Int?, val slot: Int?, val subscriptionType: SubscriptionType, val flag: Boolean): PurchaseResult()
        object Waiting : PurchaseResult()
    }
}
