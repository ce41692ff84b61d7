package app.core;

import java.util.List;

import typeinfo.TypeCapture;

/**
 * Captures the generic list type for reading pending purchases from JSON.
 */
public final class PurchaseWaitingListType extends TypeCapture<List<? extends PurchaseWaiting>> {
}
