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
import com.android.billingclient.api.b_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.e
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import app.core.BillingConnectionListener
import common.SharedPreferencesService
import common.WaitingPurchase
import events.Event
import fr.almefen.app.ui.mySpace.groups.fragments.SubscriptionType
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import r3.g_2
import r3.m_2
import r3.p_2
import r3.r_2
import r3.s_2

class InAppPurchaseService(context: Context, sharedPreferencesService: SharedPreferencesService) :
    g_2 {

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
            val consumableIds = listOf(tmpSub1, tmpSub2, tmpSub3, tmpSub4, tmpSub5, tmpSub6, tmpSub7, tmpSub8, tmpSub9, tmpSub10, tmpSub11, tmpSub12)
            val subGroup1Ids = listOf(groupSub1, groupSub1Access1, groupSub1Access2, groupSub1Access3, groupSub1Access4, groupSub1Access5)
            val subGroup2Ids = listOf(groupSub2, groupSub2Access1, groupSub2Access2, groupSub2Access3, groupSub2Access4, groupSub2Access5)
            val subIds = subGroup1Ids + subGroup2Ids
            private val productIds = consumableIds + subIds
        }
    }

    private val preferences: SharedPreferencesService = sharedPreferencesService
    private lateinit var billingClient: b_2

    private val mutableState = MutableLiveData<Event<PurchaseResult>>()
    val state: MutableLiveData<Event<PurchaseResult>> = mutableState
    var pendingSlot: Int? = null
    var pendingFlag: Boolean? = null
    var pendingQuantity: Int? = null

    private val mutableLoading = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> = mutableLoading

    private var temporarySkuDetails: List<SkuDetails> = emptyList()
    private var subscriptionSkuDetails: List<SkuDetails> = emptyList()

    /**
     * The connection starts as soon as the service is built. The listener is notified later by the
     * bind callback, unless startConnection already has a result.
     */
    init {
        billingClient = b_2(true, context, this)

        val listener = BillingConnectionListener(this)
        val service = startConnection(billingClient, listener)

        if (service != null) {
            // the connection attempt finished at once. Notify the listener directly
            listener.a(service)
        }
    }

    // Connects to the Play billing service; returns null once the service bind is under way.
    private fun startConnection(client: b_2, listener: BillingConnectionListener): e? {
        if (client.b()) {
            zzb.zzm("BillingClient", "Service connection is valid. No need to re-initialize.")
            return com.android.billingclient.api.g_2.k
        }
        // Connection state 1 means a connect is in progress and 3 means the client was closed.
        // Neither case may start another bind.
        if (client.a == 1) {
            zzb.zzn("BillingClient", "Client is already in the process of connecting to billing service.")
            return com.android.billingclient.api.g_2.d
        }
        if (client.a == 3) {
            zzb.zzn(
                "BillingClient",
                "Client was already closed and can't be reused. Please create another instance."
            )
            return com.android.billingclient.api.g_2.l
        }
        // The state is marked as connecting before the bind starts, and reset to 0 below if no
        // Play Store service can be bound.
        client.a = 1
        val broadcastManager = client.d
        val receiver = broadcastManager.l as p_2
        val receiverContext = broadcastManager.k as Context
        val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
        // The purchases-updated receiver is registered only once per client. The flag stops it
        // from being registered twice on reconnect.
        if (!receiver.b) {
            receiverContext.registerReceiver(receiver.c.l as p_2, filter)
            receiver.b = true
        }
        zzb.zzm("BillingClient", "Starting in-app billing setup.")
        client.g = m_2(client, listener)
        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
        intent.setPackage("com.android.vending")
        val services: List<ResolveInfo>? = client.e.packageManager.queryIntentServices(intent, 0)
        if (services != null && !services.isEmpty()) {
            val serviceInfo: ServiceInfo? = services[0].serviceInfo
            if (serviceInfo != null) {
                val packageName = serviceInfo.packageName
                val name = serviceInfo.name
                val message: String
                // The bind goes only to a service that belongs to the Play Store package. Any
                // other resolved service is treated as unavailable.
                if ("com.android.vending" == packageName && name != null) {
                    val componentName = ComponentName(packageName, name)
                    val bindIntent = Intent(intent)
                    bindIntent.component = componentName
                    bindIntent.putExtra("playBillingLibraryVersion", client.b)
                    if (client.e.bindService(bindIntent, client.g, 1)) {
                        zzb.zzm("BillingClient", "Service was bonded successfully.")
                        return null
                    }
                    message = "Connection to Billing service is blocked."
                } else {
                    message = "The device doesn't have valid Play Store."
                }
                zzb.zzn("BillingClient", message)
            }
        }
        client.a = 0
        zzb.zzm("BillingClient", "Billing service unavailable on device.")
        return com.android.billingclient.api.g_2.c
    }

    /**
     * The loading flag is cleared for every result, including a cancellation, because
     * launchBillingFlow sets it before the purchase screen opens.
     */
    override fun a(billingResult: e, purchases: MutableList<Purchase>?) {
        mutableLoading.k(false)

        when (billingResult.a) {
            0 -> purchases?.forEach { purchase ->
                handlePurchase(purchase)
            }
            // Response code 1 is a user cancellation. It emits no state, so no error is shown.
            1 -> { /*User canceled the purchase*/
            }
            else -> {
                // Handle any other error codes.
                mutableState.k(Event(PurchaseResult.Error))
            }
        }
    }

    fun handlePurchase(purchase: Purchase) {
        // A purchaseState of 4 marks a pending purchase. Anything else, including a missing field
        // (which defaults to 1), is handled as completed and granted at once.
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            val purchaseToken = purchase.a()
            // Auto-renewing purchases are acknowledged and kept, while all other purchases are
            // consumed so the same product can be bought again.
            if (purchase.c.optBoolean("autoRenewing")) {
                if (purchaseToken == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val acknowledgePurchaseParams = r3.a_2()
                acknowledgePurchaseParams.a = purchaseToken
                val client = billingClient
                val listener = p2.l_2.C
                // When the client is not ready, lacks acknowledge support, has a blank token, or
                // the task cannot be scheduled, the result goes straight to the listener instead
                // of being sent to the service.
                if (!client.b()) {
                    listener.c(com.android.billingclient.api.g_2.l)
                } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                    zzb.zzn("BillingClient", "Please provide a valid purchase token.")
                    listener.c(com.android.billingclient.api.g_2.i)
                } else if (!client.k) {
                    listener.c(com.android.billingclient.api.g_2.b)
                } else if (client.h(
                        s_2(client, acknowledgePurchaseParams),
                        30000L,
                        r3.q(listener, 0),
                        client.e()
                    ) == null
                ) {
                    listener.c(client.g())
                }
            } else {
                if (purchaseToken == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val consumeParams = r3.c_2()
                consumeParams.a = purchaseToken
                billingClient.a(consumeParams, p2.m_2.A)
            }

            // The price is found by checking the purchase's product ids against the loaded
            // details, temporary products first. It depends on the details lists having been
            // filled before the purchase arrives.
            val price = temporarySkuDetails.firstOrNull { purchase.b().contains(it.b()) }?.a()
                ?: subscriptionSkuDetails.firstOrNull { purchase.b().contains(it.b()) }?.a()
            ?: 0L

            val savedProducts = preferences.getWaitingPurchases()

            val savedProduct = savedProducts.firstOrNull { it.purchaseToken == purchase.a() }
            // Play reports prices in micros, so dividing by 10000 gives hundredths of a unit: a
            // price of 4990000 micros becomes 499. An unmatched product falls back to 0.
            val stripePrice = (price / 10000).toInt()
            // A subscription purchase carries no usable quantity, so the value comes from the
            // current request, then from the saved waiting purchase, then defaults to 1. Other
            // purchases use the quantity in the purchase itself.
            val quantity = if (purchase.c.optBoolean("autoRenewing")) pendingQuantity ?: savedProduct?.quantity ?: 1 else purchase.c.optInt("quantity", 1)
            val subscriptionType = if (IAPProduct.consumableIds.any { p -> purchase.b().contains(p.value) }) SubscriptionType.temporary else SubscriptionType.subscription
            // productIndex is -1 for subscriptions, so the reported index is 0 for them and from 1
            // to 12 for the temporary products.
            val productIndex = IAPProduct.consumableIds.indexOfFirst { p -> purchase.b().contains(p.value) }

            // Values from the request in progress take priority. A purchase that finishes after
            // the app restarts falls back to what was saved when it was pending.
            val slot = pendingSlot ?: savedProduct?.slot
            val flag = pendingFlag ?: savedProduct?.flag

            mutableState.k(Event(PurchaseResult.Purchased(purchase.a(), stripePrice, quantity, productIndex + 1, slot, subscriptionType, flag == true)))

            // The pending fields are cleared after each handled purchase, so that a later purchase
            // does not inherit this slot, flag or quantity.
            pendingSlot = null
            pendingFlag = null
            pendingQuantity = null
        } else if (purchase.c.optInt("purchaseState", 1) == 4) {

            // the pending purchase is saved as a waiting purchase.
            preferences.put("PURCHASES_WAITING", preferences.getWaitingPurchases() + WaitingPurchase(purchase.a(), pendingSlot, pendingFlag, pendingQuantity))

            pendingSlot = null
            pendingFlag = null
            pendingQuantity = null

            mutableState.k(Event(PurchaseResult.Waiting))
        }
    }

    /**
     * The flow is always launched with a single SKU, so the multi-SKU type and package checks
     * below never run here.
     */
    fun launchBillingFlow(skuDetails: SkuDetails, activity: Activity) {
        val productDetailsParamsList = mutableListOf<SkuDetails>()

        productDetailsParamsList.add(skuDetails)

        val flowParams: d_2

        if (productDetailsParamsList.isEmpty()) {
            throw java.lang.IllegalArgumentException("Details of the products must be provided.")
        }
        if (productDetailsParamsList.contains(null)) {
            throw java.lang.IllegalArgumentException("SKU cannot be null.")
        }
        if (productDetailsParamsList.size > 1) {
            val firstSkuDetails = productDetailsParamsList[0]
            val skuType = firstSkuDetails.c()

            for (i in productDetailsParamsList.indices) {
                val detailsParams = productDetailsParamsList[i]

                if (!skuType.equals("play_pass_subs") && !detailsParams.c().equals("play_pass_subs")) {
                    if (!skuType.equals(detailsParams.c())) {
                        throw java.lang.IllegalArgumentException("SKUs should have the same type.")
                    }
                }
            }

            val packageName = firstSkuDetails.d()

            for (i in productDetailsParamsList.indices) {
                val detailsParams = productDetailsParamsList[i]

                if (skuType.equals("play_pass_subs") || detailsParams.c()
                        .equals("play_pass_subs")
                ) {
                    continue
                }

                if (!packageName.equals(detailsParams.d())) {
                    throw java.lang.IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }

        val builder = com.android.billingclient.api.d_2()
        // Setting this flag when the SKU has a package name counts as an extra param. Such a
        // client must support extra params, or the launch is refused.
        builder.a = !productDetailsParamsList[0].d().isEmpty()
        builder.b = null
        builder.d = null
        builder.c = null
        builder.e = 0
        builder.g = ArrayList(productDetailsParamsList)
        builder.h = false

        builder.f = zzu.zzh()
        flowParams = builder

        // Loading stays true until the purchase listener fires. If the launch fails, the result is
        // passed to client.f instead of clearing the flag here.
        mutableLoading.k(true)

        val client = billingClient
        val responseCode = startBillingFlow(client, activity, flowParams)

        if (responseCode != null) {
            client.f(responseCode)
        }
    }

    // Requests the buy intent and opens the Play purchase screen; returns a result to report, or null once launched.
    private fun startBillingFlow(client: b_2, activity: Activity, flowParams: d_2): e? {
        if (!client.b()) {
            return com.android.billingclient.api.g_2.l
        }
        val skuDetailsList = ArrayList<Any?>()
        skuDetailsList.addAll(flowParams.g)
        val productParamsList = flowParams.f
        val firstDetails = (zzz.zza(skuDetailsList, null) as SkuDetails?)!!
        val firstProductParams = zzz.zza(productParamsList, null) as com.android.billingclient.api.c_2?
        val sku = firstDetails.b()
        val skuType = firstDetails.c()
        // Subscriptions, extra params, multi-item purchases, product details and alternative
        // billing each need client support. Without it, the launch returns an error result before
        // anything is requested.
        if (skuType == "subs" && !client.h) {
            zzb.zzn("BillingClient", "Current client doesn't support subscriptions.")
            return com.android.billingclient.api.g_2.n
        }
        val hasExtraParams = flowParams.h || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a
        if (hasExtraParams && !client.j) {
            zzb.zzn("BillingClient", "Current client doesn't support extra params for buy intent.")
            return com.android.billingclient.api.g_2.h
        }
        if (skuDetailsList.size > 1 && !client.o) {
            zzb.zzn("BillingClient", "Current client doesn't support multi-item purchases.")
            return com.android.billingclient.api.g_2.o
        }
        if (!productParamsList.isEmpty() && !client.p) {
            zzb.zzn("BillingClient", "Current client doesn't support purchases with ProductDetails.")
            return com.android.billingclient.api.g_2.q
        }
        val alternativeBilling = client.r
        if (alternativeBilling && !client.j) {
            zzb.zzn("BillingClient", "Current client doesn't support alternative billing.")
            return com.android.billingclient.api.g_2.r
        }
        val handler: Handler
        val callable: Callable<*>
        if (client.j) {
            val bundle = zzb.zzf(flowParams, client.k, client.q, alternativeBilling, client.b)
            if (!skuDetailsList.isEmpty()) {
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val offerIds = ArrayList<String>()
                val offerTypes = ArrayList<Int>()
                val serializedDocIds = ArrayList<String>()
                var hasOfferIdToken = false
                var hasOfferId = false
                var hasOfferType = false
                var hasSerializedDocId = false
                for (item in skuDetailsList) {
                    val details = item as SkuDetails
                    if (!details.b.optString("skuDetailsToken").isEmpty()) {
                        skuDetailsTokens.add(details.b.optString("skuDetailsToken"))
                    }
                    var offerIdToken = details.b.optString("offerIdToken")
                    if (offerIdToken.isEmpty()) {
                        offerIdToken = details.b.optString("offer_id_token")
                    }
                    val offerId = details.b.optString("offer_id")
                    val offerType = details.b.optInt("offer_type")
                    val serializedDocId = details.b.optString("serializedDocid")
                    offerIdTokens.add(offerIdToken)
                    // Each offer list is added to the bundle only if at least one SKU has a
                    // non-empty value. The lists stay aligned by position with the SKU list.
                    hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                    offerIds.add(offerId)
                    hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                    offerTypes.add(offerType)
                    hasOfferType = hasOfferType or (offerType != 0)
                    hasSerializedDocId = hasSerializedDocId or !TextUtils.isEmpty(serializedDocId)
                    serializedDocIds.add(serializedDocId)
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (hasOfferIdToken) {
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                }
                if (hasOfferId) {
                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                }
                if (hasOfferType) {
                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                }
                if (hasSerializedDocId) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                }
                // The first SKU is sent as the main sku and the rest as additional SKUs, so both
                // lists here start at index 1.
                if (skuDetailsList.size > 1) {
                    val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                    for (index in 1 until skuDetailsList.size) {
                        additionalSkus.add((skuDetailsList[index] as SkuDetails).b())
                        additionalSkuTypes.add((skuDetailsList[index] as SkuDetails).c())
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            } else {
                val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                if (productParamsList.size > 0) {
                    // unreachable: no product details params are ever built here
                    productParamsList[0] as com.android.billingclient.api.c_2
                    throw NullPointerException()
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            }
            // Offer id tokens require a client that supports them. Otherwise the launch fails
            // rather than silently dropping the offer.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                return com.android.billingclient.api.g_2.p
            }
            val hasSkuPackageName: Boolean
            if (!TextUtils.isEmpty(firstDetails.d())) {
                bundle.putString("skuPackageName", firstDetails.d())
                hasSkuPackageName = true
            } else {
                if (firstProductParams != null) {
                    throw NullPointerException()
                }
                hasSkuPackageName = false
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null)
            }
            val activityIntent: Intent? = activity.intent
            if (activityIntent == null) {
                zzb.zzn("BillingClient", "Activity's intent is null.")
            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                bundle.putString("proxyPackage", proxyPackage)
                try {
                    bundle.putString(
                        "proxyPackageVersion",
                        client.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                    )
                } catch (exception: PackageManager.NameNotFoundException) {
                    bundle.putString("proxyPackageVersion", "package not found")
                }
            }
            // The request type is the highest the client supports: 17 for product details, 15 when
            // a SKU package name is present, 9, then 7 or 6 depending on flowParams.h.
            val requestType = if (client.p && !productParamsList.isEmpty()) {
                17
            } else if (client.n && hasSkuPackageName) {
                15
            } else if (client.k) {
                9
            } else {
                if (flowParams.h) 7 else 6
            }
            callable = r_2(client, requestType, sku, skuType, flowParams, bundle)
            handler = client.c
        } else {
            callable = r3.u_2(client, sku, skuType)
            handler = client.c
        }
        // The buy intent request is limited to 5 seconds. A timeout or cancellation is reported as
        // its own result, and any other exception as a disconnect.
        val future = client.h(callable, 5000L, null, handler)
        try {
            val bundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
            val responseCode = zzb.zzb(bundle, "BillingClient")
            val debugMessage = zzb.zzj(bundle, "BillingClient")
            // A non-zero response code is returned together with the service's debug message, and
            // no activity is started.
            if (responseCode != 0) {
                zzb.zzn("BillingClient", "Unable to buy item, Error response code: $responseCode")
                val result = e()
                result.a = responseCode
                result.b = debugMessage
                return result
            }
            val intent = Intent(activity, ProxyBillingActivity::class.java)
            intent.putExtra("BUY_INTENT", bundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
            activity.startActivity(intent)
        } catch (exception: TimeoutException) {
            zzb.zzo("BillingClient", "Time out while launching billing flow. Try to reconnect", exception)
            return com.android.billingclient.api.g_2.m
        } catch (exception: CancellationException) {
            zzb.zzo("BillingClient", "Time out while launching billing flow. Try to reconnect", exception)
            return com.android.billingclient.api.g_2.m
        } catch (exception: Exception) {
            zzb.zzo("BillingClient", "Exception while launching billing flow. Try to reconnect", exception)
            return com.android.billingclient.api.g_2.l
        }
        return null
    }

    fun querySubscriptions(callback: (List<List<IAPProduct>>) -> Unit) {
        billingClient.c("subs") { billingResult, purchases ->
            val subscriptionProducts =
                purchases.flatMap { p -> p.b() }.map { c -> IAPProduct.values().first { i -> i.value == c } }
            callback(
                listOf(
                    subscriptionProducts.minus(IAPProduct.subGroup1Ids),
                    subscriptionProducts.minus(IAPProduct.subGroup2Ids)
                )
            )
        }
    }

    fun getAllSkuDetails(): List<SkuDetails> {
        return temporarySkuDetails + subscriptionSkuDetails
    }

    /**
     * The pending values are set before the SKU lookup. If the product is not among the loaded
     * details, the function returns without launching and those values stay set.
     */
    fun startPurchase(productId: String, subscriptionType: SubscriptionType, slot: Int?, quantity: Int?, flag: Boolean, activity: Activity) {
        pendingSlot = slot
        pendingFlag = flag
        pendingQuantity = quantity
        launchBillingFlow(when(subscriptionType) {
            SubscriptionType.temporary -> temporarySkuDetails.find { it.b() == productId } ?: return
            SubscriptionType.subscription ->
                subscriptionSkuDetails.find { it.b() == productId } ?: return
            else -> return
        }, activity)
    }

    sealed class PurchaseResult {
        object Error : PurchaseResult()
        class Purchased(val purchaseToken: String, val priceAmount: Int, val quantity: Int, val productIndex: Int?, val slot: Int?, val subscriptionType: SubscriptionType, val flag: Boolean): PurchaseResult()
        object Waiting : PurchaseResult()
    }
}
