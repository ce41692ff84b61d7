/*
 * Reacts to the Play Billing connection result for InAppPurchaseService. On success with a ready
 * client, it collects the consumable product ids and the subscription ids, then starts one SKU
 * details query for each type. The in-app results go to CompositeCallback, and the subscription
 * results are stored on the service. Any other outcome, including a disconnect, is only printed.
 */
package app.core;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import fr.almefen.app.services.InAppPurchaseService;

import app.callbacks2.CompositeCallback;

import java.util.ArrayList;

public final class BillingConnectionListener implements BillingClientStateListener {

    public final InAppPurchaseService service;

    public BillingConnectionListener(InAppPurchaseService service) {
        this.service = service;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResponseCode) {
        int responseCode = billingResponseCode.getResponseCode();

        // Response code 0 is BillingResponseCode.OK; every other code falls to the logging branch.
        if (responseCode == 0) {
            InAppPurchaseService service = this.service;

            if (service.billingClient.isReady()) {
                Iterable productList = InAppPurchaseService.IAPProduct.consumableIds;
                // collectionSizeOrDefault uses the size of productList as the initial capacity
                // when it is a Collection, and 10 otherwise.
                ArrayList productIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(productList, 10));

                for (Object product : productList) {
                    productIds.add(((InAppPurchaseService.IAPProduct) product).getValue());
                }

                ArrayList productIdsList = new ArrayList<>(productIds);

                // Queries one-time in-app products, then the subscriptions.
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(productIdsList).build();

                service.billingClient.querySkuDetailsAsync(params, new CompositeCallback(service, 5));
                ArrayList subscriptionIds = new ArrayList<>();
                for (InAppPurchaseService.IAPProduct product : InAppPurchaseService.IAPProduct.subIds) {
                    subscriptionIds.add(product.getValue());
                }
                // Both queries are asynchronous and issued back to back, so their callbacks may
                // arrive in either order. Subscription details are kept only for code 0 with a
                // non-null list; otherwise the service is left untouched.
                service.billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType("subs").setSkusList(subscriptionIds).build(),
                        (result, list) -> { if (result.getResponseCode() == 0 && list != null) service.setSubscriptionSkuDetails(list); });
            } else {
                System.out.println((Object) "Billing Client not ready");
            }
        } else {
            // For code 3 with debug message x, this prints "BILLING | startConnection | RESULT: 3
            // + x".
            StringBuilder sb = new StringBuilder();
            sb.append("BILLING | startConnection | RESULT: ");
            sb.append(responseCode);
            sb.append(" + ");
            sb.append(billingResponseCode.getDebugMessage());
            String resultMessage = sb.toString();
            System.out.println((Object) resultMessage);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Only logs; no reconnection is attempted here.
        System.out.println((Object) "BILLING | onBillingServiceDisconnected | DISCONNECTED");
    }
}
