/*
 * Bundles several unrelated callbacks into one class whose final integer variant picks the
 * behaviour inside each method. The behaviours are building animators, reacting to SDK
 * feature-enabled callbacks, detecting the device form factor, parsing crash-report parts from
 * JSON, and transforming cursors or payloads. Shared instances are built once in the static
 * initializer, so a caller picks a behaviour by choosing a constant rather than a subclass. Some
 * methods ignore the variant and behave the same for every instance, such as createHolder and
 * extract. The class holds no mutable fields, only the final variant.
 */
package app.dispatch;

import android.animation.Animator;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import callback.ItemConsumer;

import carbon.animation.AnimUtils;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import com.facebook.FacebookSdk;

import crash.model.BinaryImageInfo;
import crash.model.CrashReport;
import crash.model.ReportFile;
import crash.payload.ReportPayload;
import crash.serialization.ReportJsonTransform;
import crash.transport.ReportTransform;

import com.google.firebase.encoders.DataEncoder;
import encoding.stream.StreamEncoder;

import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;


import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import model.Item;

import org.json.JSONArray;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import transport.store.EventDatabase;


import widget.HolderFactory;
import widget.holder.PrimaryViewHolder;
import widget.holder.ViewHolderBase;

public final class MultiTaskHandler implements AnimUtils.e, HolderFactory, ItemConsumer, FeatureManager.Callback,
        EventDatabase.QueryFunction, LibraryVersionComponent.VersionExtractor, ReportJsonTransform.ValueParser, Transformer {
    /**
     * Shared instances keyed by the number in their name; each is built once in the static block
     * below.
     */
    public static final MultiTaskHandler VARIANT_0;
    public static final MultiTaskHandler VARIANT_1;
    public static final MultiTaskHandler VARIANT_10;
    public static final MultiTaskHandler VARIANT_12;
    public static final MultiTaskHandler VARIANT_13;
    public static final MultiTaskHandler VARIANT_14;
    public static final MultiTaskHandler VARIANT_15;
    public static final MultiTaskHandler VARIANT_16;
    public static final MultiTaskHandler VARIANT_2;
    public static final MultiTaskHandler VARIANT_3;
    public static final MultiTaskHandler VARIANT_4;
    public static final MultiTaskHandler VARIANT_8;
    public static final MultiTaskHandler VARIANT_9;
    /**
     * Set at construction and never changed; every switch below reads it to pick a branch, and any
     * value without its own case falls to the default branch.
     */
    public final int variant;

    static {
        VARIANT_0 = new MultiTaskHandler(0);
        VARIANT_1 = new MultiTaskHandler(1);
        VARIANT_2 = new MultiTaskHandler(2);
        VARIANT_3 = new MultiTaskHandler(3);
        VARIANT_4 = new MultiTaskHandler(4);
        VARIANT_8 = new MultiTaskHandler(8);
        VARIANT_9 = new MultiTaskHandler(9);
        VARIANT_10 = new MultiTaskHandler(10);
        VARIANT_12 = new MultiTaskHandler(12);
        VARIANT_13 = new MultiTaskHandler(13);
        VARIANT_14 = new MultiTaskHandler(14);
        VARIANT_15 = new MultiTaskHandler(15);
        VARIANT_16 = new MultiTaskHandler(16);
    }

    public MultiTaskHandler(int variant) {
        this.variant = variant;
    }

    /**
     * Ignores the variant and always wraps the given parent in a new PrimaryViewHolder.
     */
    @Override
    public final ViewHolderBase createHolder(ViewGroup viewGroup) {
        return new PrimaryViewHolder(viewGroup);
    }

    /**
     * Only validates the argument: a non-Item fails the cast with ClassCastException and a null
     * item throws NullPointerException; nothing else happens for any variant.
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
     * Builds a fresh animator on every call. Variant 0 passes the same
     * AccelerateDecelerateInterpolator instance to both the animator and its saturation fade-out
     * listener. Variant 1 delegates to AnimUtils.Style.g() and variant 2 uses a decelerating
     * curve. Every other variant uses FastOutSlowIn with a reset listener in place of the state
     * listener.
     */
    @Override
    public final Animator getAnimator() {
        switch (variant) {
            case 0: {
                final ProgressAnimator animator = new ProgressAnimator();
                final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
                animator.setInterpolator(accelerateDecelerateInterpolator);
                animator.stateListener = new AnimatorStateListener(animator, 0);
                animator.addUpdateListener(new SaturationFadeOutListener(animator, accelerateDecelerateInterpolator));
                return animator;
            }
            case 1:
                return AnimUtils.Style.g();
            case 2: {
                final ProgressAnimator animator = new ProgressAnimator();
                animator.setInterpolator(new DecelerateInterpolator());
                animator.stateListener = new AnimatorStateListener(animator, 0);
                animator.addUpdateListener(new StyleUpdateListener(animator, 0));
                return animator;
            }
            default: {
                final ProgressAnimator animator = new ProgressAnimator();
                animator.setInterpolator(new FastOutSlowInInterpolator());
                animator.stateListener = new AnimatorResetListener(animator);
                animator.addUpdateListener(new StyleUpdateListener(animator, 0));
                return animator;
            }
        }
    }

    /**
     * Every branch acts only when the enabled flag is true; a false flag returns with no side
     * effects for any variant.
     */
    @Override
    public final void onCompleted(boolean enabled) {
        switch (variant) {
            case 8: {
                FacebookSdk config = FacebookSdk.INSTANCE;
                if (enabled) {
                    // Turns on custom-tab prefetching through the SDK's static flag; this branch
                    // only ever sets it, never clears it.
                    FacebookSdk.hasCustomTabsPrefetching = true;
                }
                return;
            }
            case 9:
                if (enabled) {
                    ModelManager modelManager = ModelManager.INSTANCE;
                    // Once ModelManager is marked as crashing, the crash-shield check skips
                    // enabling entirely. Any throwable from enable is handed to the shield instead
                    // of propagating to the caller.
                    if (!CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                        try {
                            ModelManager.enable();
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, ModelManager.class);
                        }
                    }
                }
                return;
            default:
                // Error reports are sent only when both the feature is enabled and automatic
                // app-event logging is on.
                if (enabled) {
                    FacebookSdk config = FacebookSdk.INSTANCE;
                    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                        ErrorReportHandler.sendErrorReports();
                    }
                }
                return;
        }
    }

    /**
     * Returns the first match in a fixed order: tv, watch, auto, embedded, else an empty string.
     * Because of the SDK gates, an automotive device below API 23 or an embedded device below API
     * 26 yields an empty string. A device reporting both television and watch features yields "tv"
     * because that check runs first.
     */
    @Override
    public final String extract(Object o) {
        Context context = (Context) o;
        int sdk = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : sdk >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    /**
     * Reads exactly one JSON object, and beginObject throws if the reader is not positioned at
     * one. Unknown keys are consumed with skipValue, so extra fields do not break parsing.
     */
    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        switch (variant) {
            case 14: {
                DataEncoder encoder = ReportJsonTransform.ENCODER;
                ReportFile.Builder builder = new ReportFile.Builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    Objects.requireNonNull(nextName);
                    if (nextName.equals("filename")) {
                        builder.setFilename(jsonReader.nextString());
                    } else if (nextName.equals("contents")) {
                        // Flag 2 is Base64.NO_WRAP; the stored contents are the decoded raw bytes,
                        // not the base64 text.
                        builder.setContents(Base64.decode(jsonReader.nextString(), 2));
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                return builder.build();
            }
            default: {
                DataEncoder encoder = ReportJsonTransform.ENCODER;
                // The default branch builds binary image info instead of a report file, from the
                // same object-with-named-keys layout.
                BinaryImageInfo.Builder builder = new BinaryImageInfo.Builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    Objects.requireNonNull(nextName);
                    if (nextName.equals("name")) {
                        String name = jsonReader.nextString();
                        Objects.requireNonNull(name, "Null name");
                        builder.name = name;
                    } else if (nextName.equals("size")) {
                        // size and baseAddress are read as longs, so a non-numeric value makes
                        // nextLong throw IOException or a number-format error.
                        builder.size = jsonReader.nextLong();
                    } else if (nextName.equals("uuid")) {
                        // The uuid arrives base64-encoded and is turned back into text with
                        // CrashReport.CHARSET, so the builder holds a string, not bytes.
                        byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                        builder.uuid = new String(bytes, CrashReport.CHARSET);
                    } else if (nextName.equals("baseAddress")) {
                        builder.baseAddress = jsonReader.nextLong();
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                return builder.build();
            }
        }
    }

    /**
     * The branch depends on the variant: 11 never returns normally, 12 reads one cursor step, and
     * every other variant encodes a report payload to bytes.
     */
    @Override
    public final Object apply(Object obj) {
        switch (variant) {
            case 11: {
                Throwable cause = (Throwable) obj;
                Encoding encoding = EventDatabase.DEFAULT_ENCODING;
                // Always throws, keeping the incoming throwable as the cause so the original
                // failure stays visible in the stack trace.
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            }
            case 12:
                // Advances the cursor one row and returns whether a row existed, boxed as a
                // Boolean.
                return ((Cursor) obj).moveToNext();
            default: {
                ReportPayload payload = (ReportPayload) obj;
                Objects.requireNonNull(payload);
                StreamEncoder encoder = ReportTransform.ENCODER;
                Objects.requireNonNull(encoder);
                // The payload is encoded into an in-memory buffer; if encode throws IOException,
                // the bytes written before the failure are returned instead of an exception.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(payload, byteArrayOutputStream);
                } catch (IOException unused) {
                    // an in-memory stream is not expected to fail
                }
                return byteArrayOutputStream.toByteArray();
            }
        }
    }
}
