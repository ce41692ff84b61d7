package app.core;

import com.android.billingclient.api.BillingResult;

import fr.almefen.app.services.InAppPurchaseService;

import app.dispatch.DispatchListener;

import java.util.ArrayList;

public final class BillingConnectionListener implements r3.b_2 {

    public final InAppPurchaseService service;

    public BillingConnectionListener(InAppPurchaseService service) {
        this.service = service;
    }

    @Override
    public final void a(BillingResult billingResponseCode) {
        int responseCode = billingResponseCode.a;

        // A response code of 0 is the success result; product details are queried only then.
        if (responseCode == 0) {
            InAppPurchaseService service = this.service;

            if (service.billingClient.b()) {
                Iterable productList = InAppPurchaseService.IAPProduct.consumableIds;
                // Initial capacity is the collection size, or 10 when it cannot be read.
                ArrayList productIds = new ArrayList<>(zd.k_2.o0(productList, 10));

                for (Object product : productList) {
                    productIds.add(((InAppPurchaseService.IAPProduct) product).getValue());
                }

                ArrayList productIdsList = new ArrayList<>(productIds);

                r3.h_2 params = new r3.h_2();
                // Queries one-time in-app products, not subscriptions.
                params.a = "inapp";
                params.b = productIdsList;

                service.billingClient.d(params, new DispatchListener(service, 5));
            } else {
                // Connected result but client not ready: nothing is queried and no retry is made.
                System.out.println((Object) "Billing Client not ready");
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("BILLING | startConnection | RESULT: ");
            sb.append(responseCode);
            sb.append(" + ");
            sb.append(billingResponseCode.b);
            String resultMessage = sb.toString();
            System.out.println((Object) resultMessage);
        }
    }

    @Override
    public final void b() {
        // No reconnect is attempted here after disconnection.
        System.out.println((Object) "BILLING | onBillingServiceDisconnected | DISCONNECTED");
    }
}
