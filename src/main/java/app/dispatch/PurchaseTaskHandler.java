/*
 * Shares one class across several callback interfaces, with the final variant number selecting
 * each method's branch. The branches cover animator builders, SDK feature-enabled hooks,
 * event-store queries and cursor mappers, JSON value parsing, and billing consume logging. The
 * event-store path runs in two steps: variant 9 queries transport contexts that have events and
 * hands the cursor to the shared VARIANT_10 instance. That instance's branch turns each row into a
 * TransportContext, so the column order in variant 9's SELECT must match the indexes variant 10
 * reads. extract, matches and process ignore the variant.
 */
package app.dispatch;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import com.android.billingclient.api.ConsumeResponseListener;

import callback.ItemConsumer;

import carbon.animation.AnimUtils;
import carbon.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.datatransport.Priority;
import com.google.firebase.components.ComponentRegistrar;

import com.facebook.FacebookSdk;

import crash.serialization.ReportJsonTransform;

import com.facebook.appevents.aam.MetadataIndexer;

import com.facebook.appevents.iap.InAppPurchaseManager;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.appevents.AppEventsManager;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import model.Item;

import platform.RegistrarProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import transport.store.EventDatabase;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import widget.ItemRules;

public final class PurchaseTaskHandler implements AnimUtils.e, ItemConsumer, ItemRules.PositionCheck, FeatureManager.Callback,
        EventDatabase.QueryFunction, LibraryVersionComponent.VersionExtractor, RegistrarProcessor, ReportJsonTransform.ValueParser,
        ConsumeResponseListener {
    public static final PurchaseTaskHandler VARIANT_0;
    public static final PurchaseTaskHandler VARIANT_1;
    public static final PurchaseTaskHandler VARIANT_10;
    public static final PurchaseTaskHandler VARIANT_11;
    public static final PurchaseTaskHandler VARIANT_12;
    public static final PurchaseTaskHandler VARIANT_13;
    public static final PurchaseTaskHandler VARIANT_14;
    public static final PurchaseTaskHandler VARIANT_15;
    public static final PurchaseTaskHandler VARIANT_16;
    public static final PurchaseTaskHandler VARIANT_17;
    public static final PurchaseTaskHandler VARIANT_18;
    public static final PurchaseTaskHandler VARIANT_2;
    public static final PurchaseTaskHandler VARIANT_3;
    public static final PurchaseTaskHandler VARIANT_4;
    public static final PurchaseTaskHandler VARIANT_5;
    public static final PurchaseTaskHandler VARIANT_6;
    public static final PurchaseTaskHandler VARIANT_7;
    public static final PurchaseTaskHandler VARIANT_9;
    /**
     * Fixed at construction; every switch reads it, and values without their own case take the
     * default branch.
     */
    public final int variant;

    static {
        VARIANT_0 = new PurchaseTaskHandler(0);
        VARIANT_1 = new PurchaseTaskHandler(1);
        VARIANT_2 = new PurchaseTaskHandler(2);
        VARIANT_3 = new PurchaseTaskHandler(3);
        VARIANT_4 = new PurchaseTaskHandler(4);
        VARIANT_5 = new PurchaseTaskHandler(5);
        VARIANT_6 = new PurchaseTaskHandler(6);
        VARIANT_7 = new PurchaseTaskHandler(7);
        VARIANT_9 = new PurchaseTaskHandler(9);
        VARIANT_10 = new PurchaseTaskHandler(10);
        VARIANT_11 = new PurchaseTaskHandler(11);
        VARIANT_12 = new PurchaseTaskHandler(12);
        VARIANT_13 = new PurchaseTaskHandler(13);
        VARIANT_14 = new PurchaseTaskHandler(14);
        VARIANT_15 = new PurchaseTaskHandler(15);
        VARIANT_16 = new PurchaseTaskHandler(16);
        VARIANT_17 = new PurchaseTaskHandler(17);
        VARIANT_18 = new PurchaseTaskHandler(18);
    }

    public PurchaseTaskHandler(int variant) {
        this.variant = variant;
    }

    /**
     * Only validates the argument: null throws NullPointerException and a non-Item throws
     * ClassCastException, for every variant.
     */
    @Override
    public final void accept(Object item) {
        Objects.requireNonNull((Item) item);
    }

    /**
     * Builds a fresh animator per call except for variant 1, which delegates to AnimUtils.b(). The
     * number passed to the state and update listeners follows the branch, 1 for variant 0 and 2
     * for the default. The two listeners therefore always receive the same number.
     */
    @Override
    public final Animator getAnimator() {
        switch (variant) {
            case 0: {
                final ProgressAnimator animator = new ProgressAnimator();
                animator.setInterpolator(new LinearOutSlowInInterpolator());
                animator.stateListener = new AnimatorStateListener(animator, 1);
                animator.addUpdateListener(new StyleUpdateListener(animator, 1));
                return animator;
            }
            case 1:
                return AnimUtils.b();
            default: {
                final ProgressAnimator animator = new ProgressAnimator();
                animator.setInterpolator(new FastOutSlowInInterpolator());
                animator.stateListener = new AnimatorStateListener(animator, 2);
                animator.addUpdateListener(new StyleUpdateListener(animator, 2));
                return animator;
            }
        }
    }

    /**
     * z is the enabled flag; every branch returns without side effects when it is false.
     */
    @Override
    public final void onCompleted(boolean z) {
        switch (variant) {
            case 5: {
                FacebookSdk config = FacebookSdk.INSTANCE;
                // The crash-shield check runs before the try, so an AppEventsManager already
                // marked as crashing is skipped without calling start.
                if (z && !CrashShieldHandler.isObjectCrashing(AppEventsManager.class)) {
                    try {
                        FetchedAppSettingsManager settingsManager = FetchedAppSettingsManager.INSTANCE;
                        AppEventsManager.start();
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, AppEventsManager.class);
                    }
                }
                return;
            }
            case 6:
                if (z) {
                    MetadataIndexer manager = MetadataIndexer.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(MetadataIndexer.class)) {
                        try {
                            // The inner catch absorbs ordinary exceptions from enable. Only Errors
                            // and other non-Exception throwables reach the crash-shield handler
                            // below.
                            try {
                                FacebookSdk config = FacebookSdk.INSTANCE;
                                MetadataIndexer.enable();
                            } catch (Exception e) {
                                // a failure to schedule is ignored
                                FacebookSdk config = FacebookSdk.INSTANCE;
                                FacebookSdk sameConfig = FacebookSdk.INSTANCE;
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, MetadataIndexer.class);
                        }
                    }
                }
                return;
            default:
                // The default branch turns on in-app purchase auto logging behind the same
                // crash-shield check and handler as the other branches.
                if (z) {
                    InAppPurchaseManager processor = InAppPurchaseManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseManager.class)) {
                        try {
                            InAppPurchaseManager.enableAutoLogging();
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, InAppPurchaseManager.class);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Returns the app's target SDK level as text, so 33 becomes "33"; a null ApplicationInfo
     * yields an empty string.
     */
    @Override
    public final String extract(Object o) {
        ApplicationInfo applicationInfo = ((Context) o).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    /**
     * True only for positive values: 1 passes, while 0 and every negative value fail.
     */
    @Override
    public final boolean matches(int i) {
        int[] iArr = RecyclerView.H1;
        return i > 0;
    }

    /**
     * Returns the registrar's own component list; no filtering or copy is made here.
     */
    @Override
    public final List process(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Variant 15 parses a nested value and every other variant a plain value, both through
     * ReportJsonTransform.
     */
    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        switch (variant) {
            case 15:
                return ReportJsonTransform.parseNestedValue(jsonReader);
            default:
                return ReportJsonTransform.parseValue(jsonReader);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (variant) {
            // Selects each transport context that has at least one event, through the join on
            // e.context_id = t._id. DISTINCT keeps a context with many events from appearing once
            // per event. The cursor is then mapped by VARIANT_10, so the result is that branch's
            // list.
            case 9: {
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                Encoding encoding = EventDatabase.DEFAULT_ENCODING;
                return (List) EventDatabase.mapCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), VARIANT_10);
            }
            // Reads backend name, priority and extras from columns 1, 2 and 3, matching the SELECT
            // order in variant 9; column 0, the id, is never read.
            case 10: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventDatabase.DEFAULT_ENCODING;
                List arrayList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    Priority priority = PriorityMapping.valueOf(cursor.getInt(2));
                    TransportContext.Builder implBuilder = builder;
                    implBuilder.setPriority(priority);
                    String extras = cursor.getString(3);
                    // Extras are stored as base64 text and decoded with the default flag; a null
                    // column stays null rather than becoming an empty array.
                    implBuilder.setExtras(extras == null ? null : Base64.decode(extras, 0));
                    arrayList.add(implBuilder.build());
                }
                return arrayList;
            }
            case 11: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventDatabase.DEFAULT_ENCODING;
                // Returns a boxed long from the first column of the first row, or null (not zero)
                // when there is no row.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            default: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventDatabase.DEFAULT_ENCODING;
                // True when the cursor holds at least one row; the cursor position is left
                // unchanged.
                return cursor.getCount() > 0;
            }
        }
    }

    /**
     * Both branches first reject null arguments, then treat response code 0, the billing OK code,
     * as success. Variant 17 prints the multiple-purchase messages and every other variant prints
     * the removal messages. The purchase token is only checked, never used.
     */
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        switch (variant) {
            case 17:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
                if (billingResult.getResponseCode() == 0) {
                    System.out.println("---------------->AllowMultiplePurchases success");
                } else {
                    System.out.println("---------------->Can't allowMultiplePurchases");
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
                if (billingResult.getResponseCode() == 0) {
                    System.out.println("---------------->remove success");
                } else {
                    System.out.println("---------------->Can't remove");
                }
                return;
        }
    }
}
