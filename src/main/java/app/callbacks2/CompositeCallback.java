/*
 * Bundles unrelated callback implementations into one class: each instance wraps one target object
 * and an integer selector, and each interface method casts the target to the type that method
 * expects. The selector matters only in apply and onComplete, where it picks between per-case
 * behaviors; the other methods ignore it, so a caller must pair each target with the method that
 * will actually be invoked. The longest path reads a binary weights file into tensors, renames
 * them through a key mapping, builds a model, then downloads or reads a rule file for each task
 * handler in the target list. The other methods pass cursor rows, analytics connector
 * availability, billing responses, task results and tab setup on to the wrapped object.
 */
package app.callbacks2;

import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import analytics.AnalyticsListener;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import app.callbacks.CallbackDispatcher;
import a.rgpd.rgpd.activity.BuilderAppender;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.android.datatransport.Encoding;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import fr.almefen.app.services.InAppPurchaseService;
import fr.almefen.app.ui.login.viewModels.LoginViewModel;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupWrapperFragment;
import handlers.IndexedHandler;
import intents.WakefulIntents;
import app.core.LocationHelper;
import logging.DelegatingEventLogger;
import model.Model;
import model.ModelUtils;
import model.Tensor;
import model.TaskHandler;
import persistence.SQLiteStore;
import rules.RuleDownloadCallback;
import kotlin.jvm.internal.Intrinsics;
import shield.CrashShield;
import support.CrashlyticsLogger;
import support.FileDownloadTask;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import text.CharsetHolder;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptyList;

import org.json.JSONArray;
import org.json.JSONObject;
import fr.almefen.app.R;

public final class CompositeCallback implements FeatureManager.Callback, FileDownloadTask.Callback,
        SynchronizationGuard.CriticalSection, SQLiteStore.Function, Deferred.DeferredHandler, Continuation, OnCompleteListener,
        SkuDetailsResponseListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Chooses the branch in apply and onComplete; any value without its own case falls to the
     * default branch.
     */
    public final int switching_field;
    /**
     * The wrapped object; its runtime type must match what the invoked method casts it to, or a
     * ClassCastException follows.
     */
    public final Object target;

    public CompositeCallback(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void loadModelsFromFile(File file) {
        // Here the target must be a list of TaskHandler objects that receive the loaded model.
        List slaves = (List) this.target;
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        Model.Companion companion = Model.Companion;
        // File layout: 4-byte little-endian JSON length, JSON of tensor shapes, then the float data
        HashMap<String, Tensor> weights = null;
        // Parsing is skipped while ModelUtils is disabled in CrashShield, leaving weights null so
        // no model is built.
        if (!CrashShield.isDisabled(ModelUtils.class)) {
            try {
                InputStream inputStream = new FileInputStream(file);
                int available = inputStream.available();
                DataInputStream dataInputStream = new DataInputStream(inputStream);
                byte[] bytes = new byte[available];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                // Example: a header giving 20 puts the first tensor at offset 24; a tensor of
                // shape [3,4] has 12 floats, or 48 bytes, so it ends at 72 and the file must hold
                // at least 72 bytes.
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int jsonLength = header.getInt();
                    int offset = jsonLength + 4;
                    if (available >= offset) {
                        JSONObject shapes = new JSONObject(new String(bytes, 4, jsonLength, CharsetHolder.DEFAULT));
                        JSONArray names = shapes.names();
                        int count = names.length();
                        String[] keys = new String[count];
                        for (int index = 0; index < count; index++) {
                            keys[index] = names.getString(index);
                        }
                        // Keys are sorted because the float blocks are read one after another in
                        // this order, so the file must store its tensors in sorted key order.
                        if (count > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap<String, Tensor> parsed = new HashMap<>();
                        boolean complete = true;
                        for (String key : keys) {
                            if (key == null) {
                                continue;
                            }
                            JSONArray shapeArray = shapes.getJSONArray(key);
                            int dimensions = shapeArray.length();
                            int[] shape = new int[dimensions];
                            int size = 1;
                            for (int index = 0; index < dimensions; index++) {
                                shape[index] = shapeArray.getInt(index);
                                // The element count is the product of all dimensions, so a zero
                                // dimension gives an empty tensor that consumes no bytes.
                                size *= shape[index];
                            }
                            int byteCount = size * 4;
                            int end = offset + byteCount;
                            if (end > available) {
                                // Truncated data: the whole file is rejected
                                complete = false;
                                break;
                            }
                            ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                            data.order(ByteOrder.LITTLE_ENDIAN);
                            Tensor tensor = new Tensor(shape);
                            data.asFloatBuffer().get(tensor.data, 0, size);
                            parsed.put(key, tensor);
                            // Advancing the offset makes each tensor start where the previous one
                            // ended.
                            offset = end;
                        }
                        if (complete) {
                            weights = parsed;
                        }
                    }
                }
            } catch (Exception unused) {
            } catch (Throwable th) {
                CrashShield.handleThrowable(th, ModelUtils.class);
            }
        }
        HashMap<String, Tensor> renamedWeights = null;
        if (weights != null) {
            renamedWeights = new HashMap<>();
            Map mapping;
            // When Model is disabled in CrashShield or reading the mapping throws, every tensor
            // keeps its original key.
            if (!CrashShield.isDisabled(Model.class)) {
                try {
                    mapping = Model.keyMapping;
                } catch (Throwable th) {
                    CrashShield.handleThrowable(th, Model.class);
                    mapping = null;
                }
            } else {
                mapping = null;
            }
            for (Map.Entry<String, Tensor> entry : weights.entrySet()) {
                String key = entry.getKey();
                // Keys missing from the mapping pass through unchanged; a key mapped to null
                // discards the whole renamed set, so no model is built.
                if (mapping != null && mapping.containsKey(entry.getKey())) {
                    key = (String) mapping.get(entry.getKey());
                    if (key == null) {
                        renamedWeights = null;
                        break;
                    }
                }
                renamedWeights.put(key, entry.getValue());
            }
        }
        Model loadedModel;
        if (renamedWeights == null) {
            loadedModel = null;
        } else {
            loadedModel = null;
            // A constructor exception leaves loadedModel null, and then none of the handlers is
            // processed.
            try {
                loadedModel = new Model(renamedWeights, null);
            } catch (Exception unused) {
            }
        }
        if (loadedModel != null) {
            for (TaskHandler slave : (List<TaskHandler>) slaves) {
                // The rule file name is built from the handler's fields with a "_rule" suffix,
                // inside the model directory.
                String fileName = BuilderAppender.appendAndGet(new StringBuilder().append(slave.a).append('_'), slave.d, "_rule");
                String ruleUri = slave.c;
                RuleDownloadCallback callback = new RuleDownloadCallback(slave, loadedModel);
                File ruleFile = new File(ModelUtils.getModelDirectory(), fileName);
                // A download runs only when a URI exists and the file is not cached yet; the
                // callback then gets the file after the download finishes.
                if (ruleUri != null && !ruleFile.exists()) {
                    new FileDownloadTask(ruleUri, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                // Otherwise the same callback is run at once on the local file, whether or not it
                // exists.
                callback.loadModelsFromFile(ruleFile);
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switching_field) {
            // Groups rows into the target map keyed by the long in column 0, each id collecting a
            // set of key/value pairs from columns 1 and 2; for example, two rows with id 5 land in
            // one set.
            case 6: {
                Map map = (Map) this.target;
                Cursor cursor = (Cursor) obj;
                Encoding defaultEncoding = SQLiteStore.ENCODING;
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    Set set = (Set) map.get(id);
                    // A set is created the first time an id appears, so later rows with that id
                    // add to it.
                    if (set == null) {
                        set = new HashSet<>();
                        map.put(id, set);
                    }
                    set.add(new SQLiteStore.KeyValue(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            }
            default: {
                // Default branch: each row gives a count in column 0 and a log source in column 1,
                // recorded as events dropped for reaching the retry limit.
                SQLiteStore store = (SQLiteStore) this.target;
                Cursor cursor = (Cursor) obj;
                Encoding defaultEncoding = SQLiteStore.ENCODING;
                Objects.requireNonNull(store);
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String logSource = cursor.getString(1);
                    store.recordDroppedEvent(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource);
                }
                return null;
            }
        }
    }

    @Override
    public final void handle(Provider provider) {
        // Runs once the deferred analytics connector provider resolves; the target is the proxy
        // that holds pending breadcrumb handlers.
        AnalyticsDeferredProxy bridge = (AnalyticsDeferredProxy) this.target;
        Objects.requireNonNull(bridge);
        CrashlyticsLogger logger = CrashlyticsLogger.DEFAULT;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        CrashlyticsOriginAnalyticsEventLogger originLogger = new CrashlyticsOriginAnalyticsEventLogger(analyticsConnector);
        AnalyticsListener listener = new AnalyticsListener();
        // Registration is tried first under the "clx" origin and, if that returns no handle, under
        // "crash"; only the second path logs an upgrade warning.
        AnalyticsConnector.AnalyticsConnectorHandle handle = analyticsConnector.registerAnalyticsConnectorListener("clx", listener);
        if (handle == null) {
            // Level 3 is Log.DEBUG, so the debug line is written only when that tag allows debug
            // output.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = analyticsConnector.registerAnalyticsConnectorListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            IndexedHandler breadcrumbSource = new IndexedHandler(3);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            DelegatingEventLogger eventLogger = new DelegatingEventLogger(originLogger);
            // Under the bridge's monitor, the handlers queued so far are copied into the new
            // source and both the listener and the bridge get the same source and logger, as one
            // step with respect to other code synchronized on the bridge.
            synchronized (bridge) {
                for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) bridge.breadcrumbHandlerList) {
                    breadcrumbSource.register(handler);
                }
                listener.breadcrumbSource = breadcrumbSource;
                listener.eventLogger = eventLogger;
                bridge.breadcrumbSource = breadcrumbSource;
                bridge.eventLogger = eventLogger;
            }
        } else {
            // With no handle from either origin, no source or logger is installed and the bridge
            // keeps its earlier ones.
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        InAppPurchaseService inAppPurchaseService = (InAppPurchaseService) this.target;
        Intrinsics.checkNotNullParameter(inAppPurchaseService, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // SKU details are stored only for response code 0; a null list becomes an empty list, so
        // the stored value is never null.
        if (billingResult.getResponseCode() == 0) {
            inAppPurchaseService.setTemporarySkuDetails(list == null ? EmptyList.INSTANCE : list);
        } else {
            System.out.println((Object) ("Can't querySkuDetailsAsync, responseCode: " + billingResult));
        }
        // Purchases are queried whatever the SKU result was; an unset billingClient throws
        // Kotlin's uninitialized-property exception, and the throw null after it is never reached.
        BillingClient billingClient = inAppPurchaseService.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        billingClient.queryPurchasesAsync("inapp", new CallbackDispatcher(inAppPurchaseService, 8));
    }

    @Override
    public final void onCompleted(boolean z) {
        // The target string is the report content, handled only when the completion flag is true.
        String str = (String) this.target;
        if (z) {
            try {
                ErrorReportData report = new ErrorReportData(str);
                // Invalid reports are skipped, and any exception while building or saving one is
                // swallowed.
                if (report.isValid()) {
                    report.save();
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.switching_field) {
            case 10:
                // Marks the wrapped wakeful intent's work as done.
                WakefulIntents.complete((Intent) this.target);
                return;
            case 11:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            case 13: {
                LocationHelper tracker = (LocationHelper) this.target;
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed task or a null location leaves the live data unchanged; postValue hands
                // the new coordinates to the main thread.
                Location result = task.isSuccessful() ? (Location) task.getResult() : null;
                if (result != null) {
                    tracker.mutableLocation.postValue(new LatLng(result.getLatitude(), result.getLongitude()));
                }
                return;
            }
            default:
                ((LoginViewModel) this.target).updateFirebaseToken(task);
                return;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        Fragment fragment = (CreateGroupWrapperFragment) this.target;
        int i2 = CreateGroupWrapperFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Positions 0, 1 and 2 get the access, create and join tab titles; any other position gets
        // an empty title.
        tab.setText(i != 0 ? i != 1 ? i != 2 ? "" : fragment.getString(R.string.join_group_tab) : fragment.getString(R.string.create_group_tab) : fragment.getString(R.string.group_tab_access));
    }

    @Override
    public final Object execute() {
        // Delegates straight to the wrapped critical section and returns its result.
        return ((SynchronizationGuard.CriticalSection) this.target).execute();
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        // Copies the outcome of the finished task into the completion source; the try variants do
        // not throw if the source is already complete.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task that carries no exception makes this throw a NullPointerException
            // inside the continuation.
            Objects.requireNonNull(exception);
            taskCompletionSource.trySetException(exception);
        }
        // The continuation always yields null; callers observe the outcome through the completion
        // source.
        return null;
    }
}
