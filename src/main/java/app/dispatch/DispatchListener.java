/*
 * Routes several callback interfaces to one object, whose mode integer and target object are fixed
 * at construction, and casts target to the type each behaviour expects. apply clears dropped-event
 * rows and records the upload time in an event store. execute either delegates to another critical
 * section or reschedules pending work. onActivityResult handles either a place-picker result or a
 * Google sign-in result, and then either counts down a latch or turns a registration response into
 * a token. The casts are unchecked, so a caller must pair the mode and target with the callback it
 * registers, or a ClassCastException follows.
 */
package app.dispatch;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.firebase.messaging.FirebaseMessaging;

import fr.almefen.app.R;
import fr.almefen.app.ui.home.fragments.HomeNewFragment;
import fr.almefen.app.ui.login.fragments.LoginNewFragment;
import fr.almefen.app.ui.login.viewModels.LoginViewModel;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import analytics.BundleListener;

import app.databinding.ProfileBaseBinding2;

import app.ui.home.HomeFragmentDirections;

import concurrency.TaskUtils;

import connector.AnalyticsConnector;

import kotlin.jvm.internal.Intrinsics;

import messaging.RpcClient;
import messaging.TopicSyncer;

import persistence.SQLiteStore;

import com.google.android.datatransport.runtime.TransportContext;

import scheduling.WorkRestorer;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.Encoding;

/**
 * Shared callback implementation; {@link #mode} selects which behaviour runs for the given {@link #target}.
 */
public final class DispatchListener implements AnimatorSetupListener, SynchronizationGuard.CriticalSection, SQLiteStore.Function, BundleListener, Continuation, OnSuccessListener, ActivityResultCallback {
    /**
     * Selects the branch in execute, onActivityResult and then; apply, forwardBundle,
     * startAlphaAnimation and onSuccess ignore it.
     */
    public final int mode;
    /**
     * Its runtime type depends on the callback invoked: an SQLiteStore, AnalyticsConnector,
     * critical section, WorkRestorer, HomeNewFragment, LoginNewFragment, TargetAnimator,
     * FirebaseMessaging, CountDownLatch or RpcClient.
     */
    public final Object target;

    /**
     * Receives the SQLiteDatabase as obj and returns null as the function result; target must be
     * the SQLiteStore whose clock supplies the timestamp.
     */
    public final Object apply(Object obj) {
        SQLiteStore eventStore = (SQLiteStore) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Encoding encoding = SQLiteStore.ENCODING;
        Objects.requireNonNull(eventStore);
        // The delete runs before the update, so if the delete throws, the last upload time is left
        // unchanged.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
        return null;
    }

    /**
     * Passes the bundle unchanged to the connector's own listener.
     */
    public final void forwardBundle(Bundle bundle) {
        ((AnalyticsConnector) this.target).listener.forwardBundle(bundle);
    }

    /**
     * Mode 1 returns whatever the wrapped critical section returns; every other mode treats target
     * as a WorkRestorer and returns null.
     */
    public final Object execute() {
        switch (this.mode) {
            case 1:
                return ((SynchronizationGuard.CriticalSection) this.target).execute();
            default:
                // Reschedules work for every context that still has pending events
                WorkRestorer workRestorer = (WorkRestorer) this.target;
                for (TransportContext next : workRestorer.store.loadActiveContexts()) {
                    workRestorer.scheduler.schedule(next, 1);
                }
                return null;
        }
    }

    /**
     * Mode 9 handles the place autocomplete result on the home screen; every other mode handles
     * the Google sign-in result on the login screen.
     */
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 9:
                HomeNewFragment homeNewFragment = (HomeNewFragment) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                int homeIndex = HomeNewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeNewFragment, "this$0");
                int resultCode = activityResult.getResultCode();
                // -1 is Activity.RESULT_OK; code 2 only prints the error status, and any other
                // code, such as 0 for a cancel, returns without action.
                if (resultCode != -1) {
                    if (resultCode == 2) {
                        Intent intent = activityResult.getData();
                        // checkNotNull throws if the error result carries no intent, before the
                        // status is read.
                        Intrinsics.checkNotNull(intent);
                        Status statusFromIntent = Autocomplete.getStatusFromIntent(intent);
                        Intrinsics.checkNotNullExpressionValue(statusFromIntent, "getStatusFromIntent(result.data!!)");
                        System.out.println(statusFromIntent);
                        return;
                    }
                    return;
                }
                Intent placeIntent = activityResult.getData();
                Intrinsics.checkNotNull(placeIntent);
                Place placeFromIntent = Autocomplete.getPlaceFromIntent(placeIntent);
                Intrinsics.checkNotNullExpressionValue(placeFromIntent, "getPlaceFromIntent(result.data!!)");
                // Each of these getters can return null, and all four derived values are required
                // before navigation.
                LatLng latLng = placeFromIntent.getLatLng();
                String name = placeFromIntent.getName();
                String address = placeFromIntent.getAddress();
                AddressComponents addressComponents = placeFromIntent.getAddressComponents();
                // Short name of the first address component typed "country", if any
                String shortName = null;
                // Example: components typed [locality] then [country, political] with short name
                // FR give shortName FR; if no component lists country, shortName stays null and
                // the error path runs.
                if (addressComponents != null) {
                    List<AddressComponent> components = addressComponents.asList();
                    if (components != null) {
                        AddressComponent country = null;
                        for (AddressComponent component : components) {
                            List<String> types = component.getTypes();
                            Intrinsics.checkNotNullExpressionValue(types, "comp.types");
                            boolean isCountry = false;
                            if (!types.isEmpty()) {
                                for (String type : types) {
                                    if (Intrinsics.areEqual(type, "country")) {
                                        isCountry = true;
                                        break;
                                    }
                                }
                            }
                            if (isCountry) {
                                country = component;
                                break;
                            }
                        }
                        if (country != null) {
                            shortName = country.getShortName();
                        }
                    }
                }
                // Any single missing value shows the generic error message instead of navigating.
                if (latLng == null || name == null || address == null || shortName == null) {
                    String errorMessage = homeNewFragment.getString(R.string.global_error_msg);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.global_error_msg)");
                    homeNewFragment.showError(errorMessage);
                    return;
                } else {
                    // binding is a late-initialized property; if it is still null, the helper
                    // below throws an uninitialized-property exception and the throw null after it
                    // is never reached.
                    ProfileBaseBinding2 binding = homeNewFragment.binding;
                    if (binding != null) {
                        // Sets the footer to the chosen address before navigation starts.
                        binding.footerText.setText(address);
                        HomeFragmentDirections.ActionFactory actionFactory = HomeFragmentDirections.Companion;
                        // Narrowing double to float keeps about seven significant digits for the
                        // navigation arguments.
                        float latitude = (float) latLng.latitude;
                        float longitude = (float) latLng.longitude;
                        Objects.requireNonNull(actionFactory);
                        homeNewFragment.navigate(new HomeFragmentDirections.ActionToWelteVik(latitude, longitude, name, shortName));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                LoginNewFragment loginNewFragment = (LoginNewFragment) this.target;
                ActivityResult loginResult = (ActivityResult) obj;
                int loginIndex = LoginNewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(loginNewFragment, "this$0");
                // getResult(ApiException.class) rethrows a sign-in failure as ApiException, which
                // the catch below turns into the Google login error message.
                Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(loginResult.getData());
                Intrinsics.checkNotNullExpressionValue(signedInAccountFromIntent, "getSignedInAccountFromIntent(result.data)");
                try {
                    GoogleSignInAccount result = signedInAccountFromIntent.getResult(ApiException.class);
                    String id = result.getId();
                    // A missing account id is handled like a failed sign-in, since loginProvider
                    // receives it as the account identifier.
                    if (id == null) {
                        String errorMessage = loginNewFragment.getString(R.string.login_error_google);
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.login_error_google)");
                        loginNewFragment.showError(errorMessage);
                        return;
                    }
                    LoginViewModel viewModel = loginNewFragment.getViewModel();
                    String email = result.getEmail();
                    // A missing email becomes an empty string and a missing display name the
                    // literal Faster, so loginProvider always receives non-null text.
                    if (email == null) {
                        email = "";
                    }
                    String displayName = result.getDisplayName();
                    viewModel.loginProvider(email, displayName != null ? displayName : "Faster", id, LoginViewModel.Provider.google);
                } catch (ApiException unused) {
                    String errorMessage = loginNewFragment.getString(R.string.login_error_google);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.login_error_google)");
                    loginNewFragment.showError(errorMessage);
                }
                return;
        }
    }

    public DispatchListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    /**
     * Fades the target's view from its current alpha to 1; a view that is not VISIBLE (0) is first
     * set to alpha 0 so it starts fully transparent.
     */
    public final void startAlphaAnimation() {
        TargetAnimator animator = (TargetAnimator) this.target;
        View view = animator.view;
        if (view.getVisibility() != 0) {
            view.setAlpha(0.0f);
        }
        float alpha = view.getAlpha();
        animator.setFloatValues(new float[]{alpha, 1.0f});
        // Duration scales with the distance left: alpha 0 gives 200 ms, alpha 0.5 gives 100 ms,
        // alpha 1 gives 0 ms.
        animator.setDuration((long) (((1.0f - alpha) * 200.0f) / 1.0f));
    }

    /**
     * Receives the TopicSyncer once its task succeeds; target must be the FirebaseMessaging
     * instance whose auto-init setting gates the sync.
     */
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSyncer topicSyncer = (TopicSyncer) obj;
        // Sync is only scheduled when auto-init is enabled and an operation is queued; the
        // running flag is read under the syncer's lock so a second sync is not started.
        if (firebaseMessaging.isAutoInitEnabled() && topicSyncer.store.peekOperation() != null) {
            boolean syncRunning = false;
            synchronized (topicSyncer) {
                syncRunning = topicSyncer.syncRunning;
            }
            if (!syncRunning) {
                topicSyncer.scheduleSync(0);
            }
        }
    }

    /**
     * Mode 6 ignores the task and counts the latch down, releasing a thread waiting on it; other
     * modes read the task's Bundle result.
     */
    public final Object then(Task task) throws Exception {
        switch (this.mode) {
            case 6:
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                ExecutorService executorService = TaskUtils.EXECUTOR;
                countDownLatch.countDown();
                return null;
            default:
                // Turns the registration response into a token or the matching error
                RpcClient rpcClient = (RpcClient) this.target;
                Objects.requireNonNull(rpcClient);
                // getResult(IOException.class) rethrows an IOException failure directly; other
                // failures surface as the task's runtime execution exception.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Precedence is registration_id, then unregistered, then error; e.g. a bundle with
                // only error=RST throws INSTANCE_ID_RESET, error=X throws IOException(X), and an
                // empty bundle logs a warning and throws SERVICE_NOT_AVAILABLE.
                String string = bundle.getString("registration_id");
                if (string == null) {
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        return string2;
                    }
                    String string3 = bundle.getString("error");
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (string3 != null) {
                        throw new IOException(string3);
                    } else {
                        // The new Throwable is passed only so the log entry carries the current
                        // stack trace.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
        }
    }
}
