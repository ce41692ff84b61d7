/*
 * Supplies stateless callbacks held in shared constants, one per mode, where each object
 * implements several library interfaces at once. getAnimator builds a TargetAnimator wired to a
 * setup listener and an update listener chosen by mode. onCompleted reacts to a feature-check
 * result by switching SDK features on or off, and parse reads crash-report JSON into an entry or a
 * ThreadInfo. accept, onSchedule, apply and extract ignore mode: accept only rejects null,
 * onSchedule does nothing, apply always throws a lock-timeout exception, and extract reports the
 * minimum SDK version. Every instance shares these methods, so the constant a caller picks decides
 * which switch branch runs.
 */
package app.dispatch;

import android.animation.Animator;
import android.content.Context;
import android.util.JsonReader;
import android.view.animation.DecelerateInterpolator;

import app.anim.AlphaUpdateListener;

import callback.ItemConsumer;

import carbon.animation.AnimUtils;

import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import com.facebook.internal.instrument.crashreport.CrashHandler;

import com.google.firebase.encoders.DataEncoder;

import com.facebook.appevents.eventdeactivation.EventDeactivationManager;

import com.facebook.appevents.codeless.CodelessManager;

import com.facebook.internal.instrument.ExceptionAnalyzer;

import interpolators.EmphasizedInterpolator;
import interpolators.StandardInterpolator;

import java.io.IOException;
import java.util.Objects;

import crash.model.ThreadInfo;

import transport.store.EventDatabase;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import model.Item;

import crash.serialization.ReportJsonTransform;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.FacebookSdk;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportScheduleCallback;

/**
 * Stateless callback implementation shared by several singletons; {@link #mode} selects the behaviour.
 */
public final class MultiModeHandler implements AnimUtils.e, ItemConsumer, FeatureManager.Callback, TransportScheduleCallback, EventDatabase.QueryFunction, LibraryVersionComponent.VersionExtractor, ReportJsonTransform.ValueParser {
    /**
     * Modes 6, 7 and 14 have no constant; in each switch, any mode not listed falls to that
     * switch's default branch.
     */
    public static final MultiModeHandler MODE_0 = new MultiModeHandler(0);
    public static final MultiModeHandler MODE_1 = new MultiModeHandler(1);
    public static final MultiModeHandler MODE_10 = new MultiModeHandler(10);
    public static final MultiModeHandler MODE_11 = new MultiModeHandler(11);
    public static final MultiModeHandler MODE_12 = new MultiModeHandler(12);
    public static final MultiModeHandler MODE_13 = new MultiModeHandler(13);
    public static final MultiModeHandler MODE_15 = new MultiModeHandler(15);
    public static final MultiModeHandler MODE_16 = new MultiModeHandler(16);
    public static final MultiModeHandler MODE_17 = new MultiModeHandler(17);
    public static final MultiModeHandler MODE_2 = new MultiModeHandler(2);
    public static final MultiModeHandler MODE_3 = new MultiModeHandler(3);
    public static final MultiModeHandler MODE_4 = new MultiModeHandler(4);
    public static final MultiModeHandler MODE_5 = new MultiModeHandler(5);
    public static final MultiModeHandler MODE_8 = new MultiModeHandler(8);
    public static final MultiModeHandler MODE_9 = new MultiModeHandler(9);
    /**
     * Read only by getAnimator, onCompleted and parse.
     */
    public final int mode;

    public final void accept(Object obj) {
        // A null item throws NullPointerException and a non-Item throws ClassCastException;
        // otherwise nothing happens.
        Objects.requireNonNull((Item) obj);
    }

    /**
     * Ignores the scheduling outcome, including any exception passed in.
     */
    public final void onSchedule(Exception exception) {
    }

    /**
     * Never returns normally: obj must be a Throwable, which becomes the cause of the thrown
     * SynchronizationException.
     */
    public final Object apply(Object obj) {
        Throwable cause = (Throwable) obj;
        Encoding encoding = EventDatabase.DEFAULT_ENCODING;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
    }

    /**
     * In modes 1, 2 and the default branch, the setup listener and the update listener both
     * receive the same animator, so they can read its view and animated values.
     */
    public final Animator getAnimator() {
        switch (this.mode) {
            case 0:
                return AnimUtils.Style.e();
            case 1:
                TargetAnimator animator = new TargetAnimator();
                animator.setInterpolator(new StandardInterpolator());
                animator.setupListener = new AnimatorSetupHandler(animator, 1);
                animator.addUpdateListener(new AnimatorUpdateHandler(animator, 1));
                return animator;
            case 2:
                TargetAnimator animator2 = new TargetAnimator();
                animator2.setInterpolator(new DecelerateInterpolator());
                // DispatchListener's startAlphaAnimation, when called, sets the values from the
                // view's current alpha to 1, so a partly visible view gets a shorter animation.
                animator2.setupListener = new DispatchListener(animator2, 0);
                animator2.addUpdateListener(new AlphaUpdateListener(animator2, 2));
                return animator2;
            default:
                TargetAnimator animator3 = new TargetAnimator();
                animator3.setInterpolator(new EmphasizedInterpolator());
                animator3.setupListener = new AnimatorSetupCallback(animator3, 3);
                animator3.addUpdateListener(new AnimatorUpdateCallback(animator3, 3));
                return animator3;
        }
    }

    /**
     * enabled is the result of a feature check; mode 8 sets a flag, modes 10 and 11 enable a
     * manager, and only mode 11 also disables one when the result is false.
     */
    public final void onCompleted(boolean enabled) {
        switch (this.mode) {
            case 8:
                FacebookSdk settings = FacebookSdk.INSTANCE;
                if (enabled) {
                    // A false result leaves the static flag as it was.
                    FacebookSdk.ignoreAppSwitchToLoggedOut = true;
                    return;
                }
                return;
            case 10:
                if (enabled) {
                    EventDeactivationManager eventMonitor = EventDeactivationManager.INSTANCE;
                    // A class already flagged as crashing is skipped, and any throwable from
                    // enable goes to handleThrowable instead of propagating to the caller.
                    if (!CrashShieldHandler.isObjectCrashing(EventDeactivationManager.class)) {
                        try {
                            EventDeactivationManager.enable();
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, EventDeactivationManager.class);
                        }
                    }
                }
                return;
            case 11:
                if (enabled) {
                    CodelessManager viewIndexer = CodelessManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(CodelessManager.class)) {
                        try {
                            CodelessManager.enable();
                        } catch (Throwable th2) {
                            CrashShieldHandler.handleThrowable(th2, CodelessManager.class);
                        }
                    }
                } else {
                    CodelessManager viewIndexer2 = CodelessManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(CodelessManager.class)) {
                        try {
                            CodelessManager.disable();
                        } catch (Throwable th3) {
                            CrashShieldHandler.handleThrowable(th3, CodelessManager.class);
                        }
                    }
                }
                return;
            default:
                // Covers every mode other than 8, 10 and 11, including modes that have no
                // constant.
                if (enabled) {
                    // Installs the crash handler, which first sends the stored crash reports.
                    CrashHandler.Companion.enable();
                    FeatureManager featureManager = FeatureManager.INSTANCE;
                    // ExceptionAnalyzer runs before CrashShieldHandler, so the stored reports are
                    // handled before the shield is switched on.
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        // Uploads the stored crash shield reports in one batch, then turns the shield on.
                        ExceptionAnalyzer.enable();
                        CrashShieldHandler.enable();
                    }
                    FeatureManager featureManager2 = FeatureManager.INSTANCE;
                    FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck);
                    return;
                }
                return;
        }
    }

    public MultiModeHandler(int mode) {
        this.mode = mode;
    }

    /**
     * ApplicationInfo.minSdkVersion exists only from API 24, so older devices, like a null info,
     * get an empty string.
     */
    public final String extract(Object obj) {
        android.content.pm.ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return applicationInfo != null && android.os.Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    /**
     * Mode 16 parses one entry through ReportJsonTransform; other modes read an object into a
     * ThreadInfo.
     */
    public final Object parse(JsonReader jsonReader) throws IOException {
        switch (this.mode) {
            case 16:
                return ReportJsonTransform.parseEntry(jsonReader);
            default:
                DataEncoder encoder = ReportJsonTransform.ENCODER;
                ThreadInfo.Builder builder = new ThreadInfo.Builder();
                jsonReader.beginObject();
                // Unknown keys are skipped with skipValue; e.g.
                // {"name":"main","importance":4,"extra":1} sets name and importance, leaves frames
                // unset and ignores extra.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    Objects.requireNonNull(nextName);
                    if (nextName.equals("frames")) {
                        builder.frames = ReportJsonTransform.parseArray(jsonReader, PurchaseAcknowledgeHandler.VARIANT_15);
                    } else if (nextName.equals("importance")) {
                        builder.importance = jsonReader.nextInt();
                    } else if (nextName.equals("name")) {
                        String nextString = jsonReader.nextString();
                        Objects.requireNonNull(nextString, "Null name");
                        builder.name = nextString;
                    } else {
                        jsonReader.skipValue();
                    }
                }
                // Consumes the closing brace so the reader is positioned after this object when
                // the caller continues.
                jsonReader.endObject();
                return builder.build();
        }
    }
}
