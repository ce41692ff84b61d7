package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import a.rgpd.rgpd.activity.BooleanToStringHelper;

import base.BaseFragment;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginTargetApp;
import com.karumi.dexter.Dexter;

import dates.DateUtils2;

import fr.almefen.app.customviews.ViewPremiumOption;
import fr.almefen.app.ui.alert.fragments.AlertFamilyViolenceFragment;
import fr.almefen.app.ui.alert.fragments.CreateAlertFragment;
import fr.almefen.app.ui.conversations.adapters.MessageListAdapter;
import fr.almefen.app.ui.home.fragments.ChoosePerimeterDialog;
import fr.almefen.app.ui.login.fragments.LoginNewFragment;
import fr.almefen.app.ui.login.fragments.RegisterReferentFragment;
import fr.almefen.app.ui.login.fragments.UpdateBirthdateFragment;
import fr.almefen.app.ui.login.viewModels.UpdateBirthdateViewModel;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupJoinFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupOptionsFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.GroupDetailFragment;
import fr.almefen.app.ui.mySpace.profile.fragments.ProfileFragment;
import fr.almefen.app.ui.safePlace.fragments.NewPlaceFragment;
import fr.almefen.app.ui.safePlace.fragments.ProtectionPlaceBottomDialog;
import fr.almefen.app.ui.safePlace.viewModels.SafePlaceViewModel;
import fr.almefen.app.ui.sos.sosChoc.fragments.SosChocTutorialFragment;
import fr.almefen.app.utils.CustomAlerts;

import he.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.random.Random;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.CameraPermissionListener;

import views.ViewUtils;

import y7.e;

import yd.d_2;

/**
 * Dispatches a view click to one of several actions, chosen by kind. The target is cast to the
 * type that case expects, so a listener built with a mismatched target and kind throws
 * ClassCastException on click.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which of the click actions below runs
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                he.a_2 cb = (he.a_2) target;
                cb.x();
                break;
            }
            case 1: {
                AlertFamilyViolenceFragment fragment = (AlertFamilyViolenceFragment) target;
                fragment.stopRecording(false);
                break;
            }
            case 2: {
                CreateAlertFragment fragment = (CreateAlertFragment) target;
                fragment.getViewModel().isLoading.k(Boolean.FALSE);
                break;
            }
            case 3: {
                MessageListAdapter.SentViewHolder holder = (MessageListAdapter.SentViewHolder) target;
                // Toggles the flag and shows the time label only while the flag is true, so each
                // click flips its visibility.
                holder.isGroupedWithPrevious = !holder.isGroupedWithPrevious;
                TextView textView = holder.binding.tvTime;
                ViewUtils.setVisible(textView, holder.isGroupedWithPrevious);
                break;
            }
            case 4: {
                ChoosePerimeterDialog dialog = (ChoosePerimeterDialog) target;
                // The selection callback is optional; the dialog is dismissed whether or not one
                // is set.
                l_2<Integer, d_2> function1 = dialog.onPerimeterSelected;
                if (function1 != null) {
                    function1.invoke(dialog.perimeter);
                }
                dialog.dismiss();
                break;
            }
            case 5: {
                // Facebook login with read permissions
                LoginNewFragment fragment = (LoginNewFragment) target;
                a6.l_2 loginManager = a6.l_2.f.a();
                CallbackManagerImpl cm = fragment.callbackManager;
                Collection permissions = e.Q(new String[]{"public_profile", "email"});

                // The activity is checked before anything else, so a detached fragment fails with
                // FacebookException and nothing is logged or launched.
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    throw new FacebookException(y.c_2.z(
                            "Cannot obtain activity context on the fragment ", fragment));
                }
                // Only read permissions are allowed here; any publish or manage permission aborts
                // the request.
                for (String next : (Collection<String>) permissions) {
                    if (a6.l_2.f.b(next)) {
                        throw new FacebookException(BooleanToStringHelper.concat(
                                "Cannot pass a publish or manage permission (", next, ") to a request for read authorization"));
                    }
                }

                String uuid = UUID.randomUUID().toString();

                // Code verifier: random length, drawn from letters, digits and "-._~"
                int length = e8.d_2.B(new ne.f_2(43, 128), Random.Default);
                List characters = CollectionsKt___CollectionsKt.U0(CollectionsKt___CollectionsKt.U0(CollectionsKt___CollectionsKt.U0(CollectionsKt___CollectionsKt.U0(CollectionsKt___CollectionsKt.T0(CollectionsKt___CollectionsKt.R0(new ne.c_2('a', 'z'), new ne.c_2('A', 'Z')), new ne.c_2('0', '9')), '-'), '.'), '_'), '~');
                ArrayList arrayList = new ArrayList(length);
                for (int index = 0; index < length; index++) {
                    arrayList.add(Character.valueOf(((Character) CollectionsKt___CollectionsKt.V0(characters, Random.Default)).charValue()));
                }
                String codeVerifier = CollectionsKt___CollectionsKt.K0(arrayList, "", null, null, null, 62);

                boolean isEmpty = uuid.length() == 0;
                boolean hasNoSpace = false;
                if (!isEmpty) {
                    int spaceIndex = kotlin.text.b_2.I0(uuid, ' ', 0, false, 6);
                    hasNoSpace = false;
                    if (!(0 <= spaceIndex)) hasNoSpace = true;
                }
                // The login only proceeds when the nonce is non-empty and has no space, and the
                // verifier passes the check; otherwise IllegalArgumentException is thrown before
                // any request is built.
                boolean isCodeChallengeValid = hasNoSpace && e8.d_2.t(codeVerifier) ? true : false;
                String challenge = "Failed requirement.";
                if (!isCodeChallengeValid) {
                    throw new IllegalArgumentException(challenge.toString());
                }

                // Copied into a new set so adding openid leaves the original permission list
                // untouched; duplicates collapse.
                HashSet permissionSet = new HashSet(permissions);
                permissionSet.add("openid");

                Set read = Collections.unmodifiableSet(permissionSet);

                CodeChallengeMethod codeChallengeMethod = CodeChallengeMethod.S256;
                String codeVerifier1 = codeVerifier;
                String codeChallenge = null;
                // S256 is tried first; if deriving the challenge throws FacebookException, the
                // method falls back to PLAIN and the challenge is the verifier itself.
                try {
                    codeChallenge = e8.d_2.q(codeVerifier1, codeChallengeMethod);
                } catch (FacebookException e1) {
                    codeChallengeMethod = CodeChallengeMethod.PLAIN;
                    codeVerifier1 = codeVerifier;
                    codeChallenge = codeVerifier1;
                }

                LoginClient.Request request = new LoginClient.Request(loginManager.a,
                        CollectionsKt___CollectionsKt.k1(read),
                        loginManager.b,
                        loginManager.d,
                        d5.m_2.b(),
                        UUID.randomUUID().toString(),
                        loginManager.e_3,
                        uuid,
                        codeVerifier,
                        codeChallenge,
                        codeChallengeMethod);

                // Marks the request as a reauthorization when the check on the current access
                // token says so.
                request.o = AccessToken.u.c();
                request.s = null;
                request.t = false;
                request.v = false;
                request.w = false;

                a6.l_2.a_2 loginLauncher = new a6.l_2.a_2(activity, cm);
                Activity loginActivity = loginLauncher.a();
                a6.f_2 eventLogger = a6.l_2.c_2.a.a(loginActivity);
                if (eventLogger != null) {
                    // Event name depends on request.v, which was just set to false, so the fb_
                    // name is used here.
                    String eventName = request.v ? "foa_mobile_login_start" : "fb_mobile_login_start";
                    if (!w5.a_2.b(eventLogger)) {
                        try {
                            Bundle eventParameters = a6.f_2.a_2.a(request.n);
                            // A JSON failure only drops the extras; the start event is still
                            // logged with the base parameters.
                            try {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("login_behavior", request.j.toString());
                                jSONObject.put("request_code", CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
                                jSONObject.put("permissions", TextUtils.join(",", request.k));
                                jSONObject.put("default_audience", request.l.toString());
                                jSONObject.put("isReauthorize", request.o);
                                String facebookVersion = eventLogger.c;
                                if (facebookVersion != null) {
                                    jSONObject.put("facebookVersion", facebookVersion);
                                }
                                LoginTargetApp loginTargetApp = request.u;
                                if (loginTargetApp != null) {
                                    jSONObject.put("target_app", loginTargetApp.toString());
                                }
                                eventParameters.putString("6_extras", jSONObject.toString());
                            } catch (JSONException e2) {
                            }
                            eventLogger.b.a(eventName, eventParameters);
                        } catch (Throwable th) {
                            w5.a_2.a(th, eventLogger);
                        }
                    }
                }
                CallbackManagerImpl.b_2 callbackCompanion = CallbackManagerImpl.b;
                int requestCodeLogin = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
                a6.g_2 callback = new a6.g_2(loginManager);
                // Registration is guarded by the companion's lock and only adds a callback when
                // none exists for the login request code, so an earlier registration is kept.
                synchronized (callbackCompanion) {
                    HashMap hm = CallbackManagerImpl.c;
                    if (!hm.containsKey(requestCodeLogin)) {
                        hm.put(requestCodeLogin, callback);
                    }
                }

                Intent intent = new Intent();
                intent.setClass(d5.m_2.a(), FacebookActivity.class);
                intent.setAction(request.j.toString());

                Bundle bundle = new Bundle();

                bundle.putParcelable("request", request);

                intent.putExtra("com.facebook.LoginFragment:Request", bundle);

                PackageManager packageManager = d5.m_2.a().getPackageManager();

                boolean started;
                // The intent is only launched if the package manager can resolve FacebookActivity;
                // launch failure is treated the same as an unresolvable intent.
                if ((packageManager.resolveActivity(intent, 0) != null ? true : false)) {

                    try {
                        CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
                        loginLauncher.b(intent);
                        started = true;
                    } catch (ActivityNotFoundException e3) {
                        started = false;
                    }

                } else {
                    started = false;
                }

                // On failure the login manager is told of the error first, then the same exception
                // is thrown to the caller.
                if (!started) {
                    FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    loginManager.a(loginLauncher.a(), LoginClient.Result.Code.ERROR, null, exception, false, request);
                    throw exception;
                }
                break;
            }
            case 6: {
                RegisterReferentFragment.onCreatePortraitClick((RegisterReferentFragment) target);
                break;
            }
            case 7: {
                UpdateBirthdateFragment fragment = (UpdateBirthdateFragment) target;
                Date date = null;
                UpdateBirthdateViewModel viewModel = fragment.getViewModel();
                // Teenagers get a birthdate 10 years back, everyone else 18 years back, both
                // counted from now.
                if (viewModel.userAge.d() == UpdateBirthdateViewModel.UserAge.teenager) {
                    date = DateUtils2.add(new Date(), 1, -10);
                } else {
                    date = DateUtils2.add(new Date(), 1, -18);
                }
                fragment.getViewModel().updateBirthdate(date);
                break;
            }
            case 8: {
                BaseFragment fragment = (CreateGroupJoinFragment) target;
                fragment.openUrl("https://company.example/index.php/devis");
                break;
            }
            case 9: {
                CreateGroupOptionsFragment.onTopListenerClick((CreateGroupOptionsFragment) target);
                break;
            }
            case 10: {
                GroupDetailFragment.onViewStartedClick((GroupDetailFragment) target);
                break;
            }
            case 11: {
                ProfileFragment fragment = (ProfileFragment) target;
                // Asks for camera and both storage permissions together; the listener receives the
                // combined result.
                Dexter.withContext(fragment.requireContext())
                        .withPermissions("android.permission.CAMERA",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .withListener(new CameraPermissionListener(fragment))
                        .check();
                break;
            }
            case 12: {
                NewPlaceFragment fragment = (NewPlaceFragment) target;
                SafePlaceViewModel viewModel = fragment.getViewModel();
                SafePlaceViewModel.SafePlaceType safePlaceType =
                        SafePlaceViewModel.SafePlaceType.temporaryPlace;
                // Selecting this option always sets the type to temporaryPlace, whatever was
                // chosen before.
                viewModel.mutableSafePlaceType.j(safePlaceType);
                break;
            }
            case 13: {
                ProtectionPlaceBottomDialog dialog = (ProtectionPlaceBottomDialog) target;
                // The GPS alert only opens when both latitude and longitude are present; a missing
                // coordinate makes the click do nothing.
                Double lat = dialog.place.getLat();
                if (lat != null) {
                    double doubleValue = lat.doubleValue();
                    Double lng = dialog.place.getLng();
                    if (lng != null) {
                        double doubleValue2 = lng.doubleValue();

                        FragmentActivity activity = dialog.requireActivity();
                        Context context = dialog.requireContext();
                        CustomAlerts.presentGps(activity, context, doubleValue, doubleValue2);
                    }
                }
                break;
            }
            // Every kind not matched above, including negative values, lands here and is treated
            // as a SosChocTutorialFragment target.
            default: {
                BaseFragment fragment = (SosChocTutorialFragment) target;
                fragment.dismissTutorial();
            }
        }
    }

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
