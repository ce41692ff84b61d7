/*
 * Routes a view click to one of fifteen actions, chosen by the integer kind given at construction
 * together with an untyped target object. onClick switches on kind, casts target to the type that
 * branch expects, and calls into that fragment, dialog, view holder, view model or callback. Kinds
 * 0 through 13 each have their own branch and every other value falls to the default branch. The
 * caller must therefore pair each kind with a target of the matching type, or the cast throws
 * ClassCastException. Both fields are final, so one listener instance always performs the same
 * action.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;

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

import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.Date;

import permissions.CameraPermissionListener;

import utils.BitmapUtils;

import com.facebook.login.LoginManager;

import kotlin.Unit;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Receiver of the chosen action; its runtime type must match what the branch for kind casts it
     * to.
     */
    public final Object target;
    // Selects which of the click actions below runs
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Kind 0 treats target as a Kotlin no-argument function and invokes it, discarding
                // its result.
                kotlin.jvm.functions.Function0 cb = (kotlin.jvm.functions.Function0) target;
                cb.invoke();
                break;
            }
            case 1: {
                AlertFamilyViolenceFragment fragment = (AlertFamilyViolenceFragment) target;
                fragment.stopRecording(false);
                break;
            }
            case 2: {
                CreateAlertFragment fragment = (CreateAlertFragment) target;
                // Sets the view model's isUserInjured LiveData to false; setValue must run on the
                // main thread, which a click callback satisfies.
                fragment.getViewModel().isUserInjured.setValue(Boolean.FALSE);
                break;
            }
            case 3: {
                MessageListAdapter.SentViewHolder holder = (MessageListAdapter.SentViewHolder) target;
                // The grouped flag is flipped first, so the visibility call below receives the new
                // value: a holder that was not grouped becomes grouped and true is passed.
                holder.setGroupedWithPrevious(!holder.isGroupedWithPrevious());
                TextView textView = holder.getBinding().subtitleView;
                BitmapUtils.setVisible(textView, holder.isGroupedWithPrevious());
                break;
            }
            case 4: {
                ChoosePerimeterDialog dialog = (ChoosePerimeterDialog) target;
                Function1<Integer, Unit> function1 = dialog.getOnPerimeterSelected();
                // The selection callback is optional; when it is absent, the dialog still closes
                // without reporting the perimeter.
                if (function1 != null) {
                    function1.invoke(dialog.getPerimeter());
                }
                dialog.dismiss();
                break;
            }
            case 5: {
                // Facebook login with read permissions
                LoginNewFragment fragment = (LoginNewFragment) target;
                // LoginManager.logIn checks the activity and the permissions, builds the PKCE request,
                // logs the start event, registers its callback and starts FacebookActivity.
                LoginManager.getInstance().logInWithReadPermissions(fragment, fragment.callbackManager, Arrays.asList("public_profile", "email"));
                break;
            }
            case 6: {
                // Delegates to a static helper on the fragment class, passing the fragment itself
                // as its argument.
                RegisterReferentFragment.onCreatePortraitClick((RegisterReferentFragment) target);
                break;
            }
            case 7: {
                UpdateBirthdateFragment fragment = (UpdateBirthdateFragment) target;
                Date date = null;
                UpdateBirthdateViewModel viewModel = fragment.getViewModel();
                // Compares the LiveData value by reference against the teenager enum constant; a
                // null value or any other age takes the else branch.
                if (viewModel.getUserAge().getValue() == UpdateBirthdateViewModel.UserAge.teenager) {
                    // Both branches pass field code 1 to DateUtils2.add with a negative amount. A
                    // teenager gets a date 10 units before now, and anyone else gets a date 18
                    // units before now.
                    date = DateUtils2.add(new Date(), 1, -10);
                } else {
                    date = DateUtils2.add(new Date(), 1, -18);
                }
                fragment.getViewModel().updateBirthdate(date);
                break;
            }
            case 8: {
                BaseFragment fragment = (CreateGroupJoinFragment) target;
                // Opens a fixed address through the base fragment's openUrl, independent of any
                // state in the fragment.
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
                // Requests camera plus external storage read and write permissions in a single
                // Dexter check. The outcome arrives asynchronously at a CameraPermissionListener
                // bound to this fragment.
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
                // Switches the new place form to the temporary place type by setting the view
                // model's mutable LiveData.
                viewModel.mutableSafePlaceType.setValue(safePlaceType);
                break;
            }
            case 13: {
                ProtectionPlaceBottomDialog dialog = (ProtectionPlaceBottomDialog) target;
                Double lat = dialog.place.getLat();
                // Coordinates are nullable boxed values, so the GPS prompt is shown only when both
                // latitude and longitude are present; otherwise the click does nothing.
                if (lat != null) {
                    double doubleValue = lat.doubleValue();
                    Double lng = dialog.place.getLng();
                    if (lng != null) {
                        double doubleValue2 = lng.doubleValue();

                        // requireActivity and requireContext throw IllegalStateException if the
                        // dialog is no longer attached when the click arrives.
                        FragmentActivity activity = dialog.requireActivity();
                        Context context = dialog.requireContext();
                        CustomAlerts.INSTANCE.presentGps(activity, context, doubleValue, doubleValue2);
                    }
                }
                break;
            }
            // Catches every kind outside 0 to 13, so any unexpected kind ends up here and needs a
            // SosChocTutorialFragment target.
            default: {
                BaseFragment fragment = (SosChocTutorialFragment) target;
                fragment.dismissTutorial();
            }
        }
    }

    /**
     * Stores the pair without checking it; a mismatched target and kind only fails later, when
     * onClick casts.
     */
    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
