package app.dispatch;

import android.animation.Animator;
import android.content.Context;
import android.util.JsonReader;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;

import app.anim.AlphaUpdateListener;

import callbacks.ItemCallback;

import carbon.animation.AnimUtils;
import carbon.widget.DropDown;

import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentData;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;

import crash.CrashHandler;

import encoders.DataEncoder;

import events.EventMonitor;

import files.ReportFiles;

import indexing.ViewIndexer;

import instrument.Checks;
import instrument.ShieldFlags;

import interpolators.EmphasizedInterpolator;
import interpolators.StandardInterpolator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import listeners.ErrorListener;

import logging.EventLogger;

import model.ThreadInfo;

import org.json.JSONException;
import org.json.JSONObject;

import persistence.EventStore;

import platform.VersionComponent;

import popup.PopupItem;

import report.ReportJsonTransform;

import safety.ShieldGuard;

import sdk.RequestBatch;
import sdk.SdkSettings;

import shield.ReportFileFilter;
import shield.ReportUploadCallback;

import transport.Encoding;
import transport.TransportListener;

/**
 * Stateless callback implementation shared by several singletons; {@link #mode} selects the behaviour.
 */
public final class MultiModeHandler implements AnimUtils.e, ItemCallback, DropDown.f_2, ErrorListener, FeatureManager.Callback, TransportListener, EventStore.StoreFunction, VersionComponent.Extractor, ReportJsonTransform.ObjectParser {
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
    public final int mode;

    public final void onItem(Object obj) {
        Objects.requireNonNull((PopupItem) obj);
    }

    public final void onError(Exception exception) {
    }

    /**
     * Always throws; the cause is kept so the original failure behind the lock timeout is not
     * lost.
     */
    public final Object apply(Object obj) {
        Throwable cause = (Throwable) obj;
        Encoding encoding = EventStore.ENCODING;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
    }

    /**
     * Modes 0, 1 and 2 have their own animator; every other mode gets the emphasized animator.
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
                // Mode 0 selects startAlphaAnimation, which sets each start alpha and duration
                // from the view's current alpha.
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
     * Feature-check callback: mode 8 only ever sets the flag to true, mode 10 only enables the
     * monitor, mode 11 sets the indexer flag both ways, and all other modes install crash
     * handling.
     */
    public final void onCompleted(boolean enabled) {
        boolean notInstalled = true;
        switch (this.mode) {
            case 8:
                SdkSettings settings = SdkSettings.INSTANCE;
                if (enabled) {
                    SdkSettings.featureEnabled = true;
                    return;
                }
                return;
            case 10:
                if (enabled) {
                    EventMonitor eventMonitor = EventMonitor.INSTANCE;
                    // Blocked classes are skipped and failures are reported to the guard, so a
                    // fault in the monitor cannot break the callback.
                    if (!ShieldGuard.isBlocked(EventMonitor.class)) {
                        try {
                            EventMonitor.enabled = true;
                            eventMonitor.enable();
                        } catch (Throwable th) {
                            ShieldGuard.report(th, EventMonitor.class);
                        }
                    }
                }
                return;
            case 11:
                EventLogger eventLogger = EventLogger.INSTANCE;
                if (enabled) {
                    ViewIndexer viewIndexer = ViewIndexer.INSTANCE;
                    if (!ShieldGuard.isBlocked(ViewIndexer.class)) {
                        try {
                            ViewIndexer.enabledFlag.set(true);
                        } catch (Throwable th2) {
                            ShieldGuard.report(th2, ViewIndexer.class);
                        }
                    }
                } else {
                    ViewIndexer viewIndexer2 = ViewIndexer.INSTANCE;
                    if (!ShieldGuard.isBlocked(ViewIndexer.class)) {
                        try {
                            ViewIndexer.enabledFlag.set(false);
                        } catch (Throwable th3) {
                            ShieldGuard.report(th3, ViewIndexer.class);
                        }
                    }
                }
                return;
            default:
                if (enabled) {
                    CrashHandler.Manager manager = CrashHandler.MANAGER;
                    // Checking and installing under the manager lock keeps two callers from both
                    // installing a handler.
                    synchronized (manager) {
                        SdkSettings settings2 = SdkSettings.INSTANCE;
                        if (SdkSettings.isInitialized()) {
                            manager.processReports();
                        }
                        CrashHandler.Manager manager2 = CrashHandler.MANAGER;
                        if (CrashHandler.instance != null) {
                            notInstalled = false;
                        }
                        if (!notInstalled) {
                            Log.w(CrashHandler.TAG, "Already enabled!");
                        } else {
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            // The previous default handler is passed in, so exceptions still reach
                            // the handler that was set before.
                            CrashHandler crashHandler = new CrashHandler(defaultUncaughtExceptionHandler);
                            CrashHandler.instance = crashHandler;
                            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                        }
                    }
                    FeatureManager featureManager = FeatureManager.INSTANCE;
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        ShieldFlags.enabled = true;
                        SdkSettings settings3 = SdkSettings.INSTANCE;
                        if (SdkSettings.isInitialized()) {
                            if (!Checks.isRestricted()) {
                                // Uploads the stored crash shield reports in one batch
                                File reportsDir = ReportFiles.getReportsDir();
                                // A missing directory or a failed listing gives an empty array, so
                                // the loop and batch are skipped.
                                File[] listFiles = reportsDir == null ? null : reportsDir.listFiles(ReportFileFilter.INSTANCE);
                                if (listFiles == null) {
                                    listFiles = new File[0];
                                }
                                ArrayList<GraphRequest> requests = new ArrayList<>();
                                for (File file : listFiles) {
                                    InstrumentData data = InstrumentData.a_2.a(file);
                                    // Only files whose data passes c() are uploaded; a JSON
                                    // failure skips that file and the others still go out.
                                    if (data.c()) {
                                        JSONObject payload = new JSONObject();
                                        try {
                                            payload.put("crash_shield", data.toString());
                                            GraphRequest.Companion companion = GraphRequest.Companion;
                                            Object[] formatArgs = new Object[1];
                                            SdkSettings settings4 = SdkSettings.INSTANCE;
                                            formatArgs[0] = SdkSettings.getApplicationId();
                                            String format = String.format("%s/instruments", Arrays.copyOf(formatArgs, 1));
                                            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                                            requests.add(companion.newPostRequest(null, format, payload, new ReportUploadCallback(data)));
                                        } catch (JSONException unused) {
                                        }
                                    }
                                }
                                // All reports are sent as one batch, and no request is made when
                                // none qualify.
                                if (!requests.isEmpty()) {
                                    GraphRequest.Companion.d(new RequestBatch(requests));
                                }
                            }
                        }
                        ShieldGuard shieldGuard = ShieldGuard.INSTANCE;
                        ShieldGuard.enabled = true;
                    }
                    FeatureManager featureManager2 = FeatureManager.INSTANCE;
                    // The result is ignored, so this call has no effect on the path shown here.
                    FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck);
                    return;
                }
                return;
        }
    }

    public MultiModeHandler(int mode) {
        this.mode = mode;
    }

    public final String getRegistrationInfo(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    /**
     * Mode 16 parses a single entry; other modes read a thread object with frames, importance and
     * name.
     */
    public final Object readFromJson(JsonReader jsonReader) throws IOException {
        switch (this.mode) {
            case 16:
                return ReportJsonTransform.parseEntry(jsonReader);
            default:
                DataEncoder encoder = ReportJsonTransform.ENCODER;
                ThreadInfo.Builder builder = new ThreadInfo.Builder();
                jsonReader.beginObject();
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
                        // Unknown keys are skipped, so new fields in the report do not break
                        // parsing.
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // Keys the JSON does not contain stay at the builder's defaults; whether build
                // accepts that is up to the builder.
                return builder.build();
        }
    }
}
