/*
 * Gson TypeToken capturing a List of PurchaseWaiting for deserialization.
 */
package app.core;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class PurchaseWaitingListType extends TypeToken<List<? extends PurchaseWaiting>> {
}
