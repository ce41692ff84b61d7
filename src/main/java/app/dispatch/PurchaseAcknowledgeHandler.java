/*
 * Groups unrelated callbacks behind one class whose final variant number chooses the branch inside
 * each method. Those behaviours cover animator setup, SDK feature-enabled hooks, installer lookup,
 * crash-report JSON parsing and encoding, and event-store cursor reads. Static shared instances
 * exist for variants 0 through 18. The cursor-reading branches in apply only consume rows and
 * never close the cursor. A billing acknowledgement logger, an empty event listener and a Task
 * continuation also live here, and none of them reads the variant.
 */
package app.dispatch;

import android.animation.Animator;
import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import callback.ItemConsumer;

import carbon.animation.AnimUtils;

import com.android.billingclient.api.BillingResult;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;

import com.facebook.FacebookSdk;

import crash.events.EventHub;
import crash.events.HubEvent;
import crash.model.CrashReport;
import crash.serialization.ReportJsonTransform;
import crash.serialization.ReportSerializer;
import crash.transport.CrashTasks;

import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;

import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.InstrumentManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import model.Item;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import transport.store.EventDatabase;

import widget.HolderFactory;
import widget.holder.SecondaryViewHolder;
import widget.holder.ViewHolderBase;

public final class PurchaseAcknowledgeHandler implements AnimUtils.e, HolderFactory, ItemConsumer, FeatureManager.Callback,
        EventDatabase.QueryFunction, LibraryVersionComponent.VersionExtractor, EventHub.Listener, ReportJsonTransform.ValueParser,
        Transformer, Continuation {
    public static final PurchaseAcknowledgeHandler VARIANT_0;
    public static final PurchaseAcknowledgeHandler VARIANT_1;
    public static final PurchaseAcknowledgeHandler VARIANT_10;
    public static final PurchaseAcknowledgeHandler VARIANT_11;
    public static final PurchaseAcknowledgeHandler VARIANT_12;
    public static final PurchaseAcknowledgeHandler VARIANT_13;
    public static final PurchaseAcknowledgeHandler VARIANT_14;
    public static final PurchaseAcknowledgeHandler VARIANT_15;
    public static final PurchaseAcknowledgeHandler VARIANT_16;
    public static final PurchaseAcknowledgeHandler VARIANT_17;
    public static final PurchaseAcknowledgeHandler VARIANT_18;
    public static final PurchaseAcknowledgeHandler VARIANT_2;
    public static final PurchaseAcknowledgeHandler VARIANT_3;
    public static final PurchaseAcknowledgeHandler VARIANT_4;
    public static final PurchaseAcknowledgeHandler VARIANT_5;
    public static final PurchaseAcknowledgeHandler VARIANT_6;
    public static final PurchaseAcknowledgeHandler VARIANT_7;
    public static final PurchaseAcknowledgeHandler VARIANT_8;
    public static final PurchaseAcknowledgeHandler VARIANT_9;
    /**
     * Fixed at construction; each switch below reads it, and unmatched values take the default
     * branch.
     */
    public final int variant;

    static {
        VARIANT_0 = new PurchaseAcknowledgeHandler(0);
        VARIANT_1 = new PurchaseAcknowledgeHandler(1);
        VARIANT_2 = new PurchaseAcknowledgeHandler(2);
        VARIANT_3 = new PurchaseAcknowledgeHandler(3);
        VARIANT_4 = new PurchaseAcknowledgeHandler(4);
        VARIANT_5 = new PurchaseAcknowledgeHandler(5);
        VARIANT_6 = new PurchaseAcknowledgeHandler(6);
        VARIANT_7 = new PurchaseAcknowledgeHandler(7);
        VARIANT_8 = new PurchaseAcknowledgeHandler(8);
        VARIANT_9 = new PurchaseAcknowledgeHandler(9);
        VARIANT_10 = new PurchaseAcknowledgeHandler(10);
        VARIANT_11 = new PurchaseAcknowledgeHandler(11);
        VARIANT_12 = new PurchaseAcknowledgeHandler(12);
        VARIANT_13 = new PurchaseAcknowledgeHandler(13);
        VARIANT_14 = new PurchaseAcknowledgeHandler(14);
        VARIANT_15 = new PurchaseAcknowledgeHandler(15);
        VARIANT_16 = new PurchaseAcknowledgeHandler(16);
        VARIANT_17 = new PurchaseAcknowledgeHandler(17);
        VARIANT_18 = new PurchaseAcknowledgeHandler(18);
    }

    public PurchaseAcknowledgeHandler(int variant) {
        this.variant = variant;
    }

    /**
     * Ignores the variant and always wraps the given parent in a new SecondaryViewHolder.
     */
    @Override
    public final ViewHolderBase createHolder(ViewGroup viewGroup) {
        return new SecondaryViewHolder(viewGroup);
    }

    /**
     * Only validates the argument: a null item throws NullPointerException and a non-Item throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object item) {
        switch (variant) {
            default:
                Objects.requireNonNull((Item) item);
                return;
        }
    }

    /**
     * Variant 0 builds a fresh animator with an enter listener and a saturation fade-in listener.
     * That listener receives the same interpolator instance the animator uses. Variant 1 returns
     * AnimUtils.a() and every other variant returns AnimUtils.c().
     */
    @Override
    public final Animator getAnimator() {
        switch (variant) {
            case 0: {
                final ProgressAnimator animator = new ProgressAnimator();
                final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
                animator.setInterpolator(accelerateDecelerateInterpolator);
                animator.stateListener = new AnimatorEnterListener(animator, 0);
                animator.addUpdateListener(new SaturationFadeInListener(animator, accelerateDecelerateInterpolator));
                return animator;
            }
            case 1:
                return AnimUtils.a();
            default:
                return AnimUtils.c();
        }
    }

    /**
     * z is the enabled flag from the feature callback; every branch does nothing when it is false.
     */
    @Override
    public final void onCompleted(boolean z) {
        switch (variant) {
            case 6: {
                FacebookSdk config = FacebookSdk.INSTANCE;
                // Instrumentation starts only when the feature is enabled and automatic app-event
                // logging is also on; either being false skips it.
                if (z && FacebookSdk.getAutoLogAppEventsEnabled()) {
                    FeatureManager featureManager = FeatureManager.INSTANCE;
                    InstrumentManager.start();
                }
                return;
            }
            case 7: {
                FacebookSdk config = FacebookSdk.INSTANCE;
                if (z) {
                    // Sets the SDK's static bypass flag; this branch only ever sets it to true.
                    FacebookSdk.bypassAppSwitch = true;
                }
                return;
            }
            case 8:
                if (z) {
                    RestrictiveDataManager matching = RestrictiveDataManager.INSTANCE;
                    // A RestrictiveDataManager already marked as crashing is skipped, and any
                    // throwable from enable goes to the crash shield rather than the caller.
                    if (!CrashShieldHandler.isObjectCrashing(RestrictiveDataManager.class)) {
                        try {
                            RestrictiveDataManager.enable();
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, RestrictiveDataManager.class);
                        }
                    }
                }
                return;
            default:
                if (z) {
                    ANRHandler handler = ANRHandler.INSTANCE;
                    // Holding the ANRHandler class lock makes the crash check and enable run as
                    // one step against any other code locking the same class.
                    synchronized (ANRHandler.class) {
                        if (!CrashShieldHandler.isObjectCrashing(ANRHandler.class)) {
                            try {
                                // only the first enabling starts detection
                                ANRHandler.enable();
                            } catch (Throwable th) {
                                CrashShieldHandler.handleThrowable(th, ANRHandler.class);
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Returns the installer package name with spaces and slashes replaced by underscores, so "a
     * b/c" becomes "a_b_c". When the platform reports no installer, the result is an empty string.
     * Ignores the variant.
     */
    @Override
    public final String extract(Object o) {
        Context context = (Context) o;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    /**
     * Variant 14 parses a nested value and every other variant a plain value, both through
     * ReportJsonTransform.
     */
    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        switch (variant) {
            case 14:
                return ReportJsonTransform.parseNestedValue(jsonReader);
            default:
                return ReportJsonTransform.parseValue(jsonReader);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (variant) {
            // Returns the first column of the first row as a boxed long, or 0L when the cursor has
            // no rows; only one row is read.
            case 10: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventDatabase.DEFAULT_ENCODING;
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            case 11: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventDatabase.DEFAULT_ENCODING;
                // Works in two passes: the first collects every column-0 blob and sums their
                // lengths, and the second copies them back to back in row order. Blobs of 3 and 5
                // bytes give an 8-byte result with the second starting at offset 3. An empty
                // cursor yields a zero-length array.
                ArrayList chunks = new ArrayList<>();
                int length = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    length += blob.length;
                }
                byte[] result = new byte[length];
                int offset = 0;
                for (int i = 0; i < chunks.size(); i++) {
                    byte[] bArr = (byte[]) chunks.get(i);
                    System.arraycopy(bArr, 0, result, offset, bArr.length);
                    offset += bArr.length;
                }
                return result;
            }
            default: {
                // Serializes the crash report to JSON text and returns that text as UTF-8 bytes.
                CrashReport report = (CrashReport) obj;
                return ReportSerializer.JSON.encode(report).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    /**
     * A null result fails the Kotlin null check with an exception before anything is printed.
     */
    public final void logAcknowledgePurchase(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is the billing library's OK code; any other code prints the failure
        // line.
        if (billingResult.getResponseCode() == 0) {
            System.out.println("---------------->AcknowledgePurchase success");
        } else {
            System.out.println("---------------->Can't allowMultiplePurchases");
        }
    }

    /**
     * Receives hub events and discards every one.
     */
    @Override
    public final void onEvent(HubEvent event) {
    }

    /**
     * Ignores the task and its outcome and always returns the Integer 403, whether the task
     * succeeded or failed.
     */
    @Override
    public final Object then(Task task) {
        Object obj = CrashTasks.DEFAULT;
        return 403;
    }
}
