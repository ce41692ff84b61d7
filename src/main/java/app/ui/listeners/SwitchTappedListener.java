/*
 * Routes a click to one of nineteen numbered actions, or to a default, across alert, messaging,
 * profile, login, group, safe-place and trip screens. Each case casts the stored target to its own
 * type and calls into it, its view model, a dialog or navigation. Several cases first read input
 * from the target's binding, arguments or view model and pass it on. Nothing is shared between
 * cases, and each returns right after its work.
 */
package app.ui.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;

import app.ui.home.ProfileUserFragmentArgs;

import carbon.widget.FloatingActionButton;

import com.google.android.gms.maps.model.LatLng;

import dialogs.AppDialog;

import app.dto.ProfileUserDto;

import fr.almefen.app.api.dto.AlertTypeDTO;
import fr.almefen.app.services.AppUpdateService;
import fr.almefen.app.services.BranchService;
import fr.almefen.app.ui.alert.fragments.AlertDetailFragment;
import fr.almefen.app.ui.alert.fragments.AlertFamilyViolenceFragment;
import fr.almefen.app.ui.alert.fragments.CreateAlertFragment;
import fr.almefen.app.ui.alert.viewModels.CreateAlertViewModel;
import fr.almefen.app.ui.conversations.adapters.MessageListAdapter;
import fr.almefen.app.ui.home.fragments.ChooseDateDialog;
import fr.almefen.app.ui.home.fragments.ProfileUserFragment;
import fr.almefen.app.ui.home.viewModels.ProfileUserViewModel;
import fr.almefen.app.ui.login.fragments.LoginNewFragment;
import fr.almefen.app.ui.login.fragments.LoginPasswordForgottenDialog;
import fr.almefen.app.ui.login.fragments.ReferalCodeFragment;
import fr.almefen.app.ui.login.fragments.RegisterAccessCodeFragment;
import fr.almefen.app.ui.login.fragments.RegisterNewFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupAccessesDialog;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupJoinFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupOptionsFragment;
import fr.almefen.app.ui.mySpace.groups.viewModels.CreateGroupViewModel;
import fr.almefen.app.ui.safePlace.fragments.NewPlaceFragment;
import fr.almefen.app.ui.safePlace.viewModels.SafePlaceViewModel;
import fr.almefen.app.ui.trip.fragments.WelteVikFragment;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.navigation.fragment.NavHostFragment;

import phone.ParsedPhoneNumber;
import phone.PhoneNumberParser;

import utils.BitmapUtils;

/**
 * One click listener shared by many screens. kind picks the action, and target must have the type
 * that case casts to, or the cast throws ClassCastException. Any kind above 18, or below 0, runs
 * the default branch, which treats target as a WelteVikFragment.
 */
public final class SwitchTappedListener implements View.OnClickListener {
    /**
     * Final, so one instance always runs the same case. The cases written here cover 0 to 18.
     */
    public final int kind;

    /**
     * Untyped and final. Nothing checks it against kind until the cast in onClick runs on a click.
     */
    public final Object target;

    /**
     * Takes target before kind, the reverse of the field order.
     */
    public SwitchTappedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which screen's click action runs on target
        switch (kind) {
            case 0:
                ((FloatingActionButton) target).T.b();
                return;
            case 1:
                ((AppDialog) target).cancel();
                return;
            // Needs a Function0 target. Its return value is discarded.
            case 2:
                ((Function0) target).invoke();
                return;
            // Finishes an update through the service's update manager. The click passes no data.
            case 3:
                ((AppUpdateService) target).getAppUpdateManager().completeUpdate();
                return;
            // Shares whatever alert the view model holds at click time, cast without a null check,
            // and passes the fragment along.
            case 4: {
                AlertDetailFragment fragment = (AlertDetailFragment) target;
                BranchService.shareAlert(fragment.branchService, (fr.almefen.app.api.dto.AlertDTO) fragment.getViewModel().alert.getValue(), fragment);
                return;
            }
            case 5:
                ((AlertFamilyViolenceFragment) target).stopRecording(true);
                return;
            // Creates an alert only when every input is present: a known location, a loaded type
            // list, a type that matches both the category in the screen's arguments and the
            // spinner's text, and a non-null id. If any of these is missing, it returns without
            // making a call.
            case 6: {
                CreateAlertFragment fragment = (CreateAlertFragment) target;
                LatLng latLng = (LatLng) fragment.locationHelperService.location.getValue();
                if (latLng != null) {
                    String selectedType = fragment.binding.spinner.getSelectedItem().toString();
                    List alertTypes = (List) fragment.getAlertTypesViewModel().getAlertTypes().getValue();
                    if (alertTypes != null) {
                        AlertTypeDTO match = null;
                        Iterator iterator = alertTypes.iterator();
                        while (iterator.hasNext()) {
                            AlertTypeDTO dto = (AlertTypeDTO) iterator.next();
                            // The first DTO that passes both tests wins. For example, with
                            // argument category C and spinner text Fire, the list [(C, Flood), (C,
                            // Fire, id 7)] gives typeId 7.
                            if (dto.getCategory() == fragment.getArgs().alertType.getCategory()
                                    && Objects.equals(dto.getName(), selectedType)) {
                                match = dto;
                                break;
                            }
                        }
                        if (match != null) {
                            Integer id = match.getId();
                            if (id != null) {
                                int typeId = id;
                                CreateAlertViewModel viewModel = fragment.getViewModel();
                                String description = fragment.binding.inputField.getText().toString();
                                // Passes the description text, the toggle state, and the location
                                // split into latitude and longitude.
                                viewModel.createAlert(description, fragment.binding.toggleSwitch.isChecked(),
                                        latLng.latitude, latLng.longitude, typeId);
                            }
                        }
                    }
                }
                return;
            }
            // Flips the grouping flag on each click, then passes the new flag to
            // BitmapUtils.setVisible for the subtitle time, so its visibility follows every
            // toggle.
            case 7: {
                MessageListAdapter.ReceivedViewHolder holder = (MessageListAdapter.ReceivedViewHolder) target;
                holder.setGroupedWithPrevious(!holder.isGroupedWithPrevious());
                TextView tvTime = holder.getBinding().subtitle;
                BitmapUtils.setVisible(tvTime, holder.isGroupedWithPrevious());
                return;
            }
            case 8:
                ((ChooseDateDialog) target).dismiss();
                return;
            // Contacts the shown user. userId comes from the navigation arguments, and the
            // nickname falls back to the empty string when the profile or its nickname is null.
            case 9: {
                ProfileUserFragment fragment = (ProfileUserFragment) target;
                ProfileUserDto profile = (ProfileUserDto) fragment.getViewModel().profile.getValue();
                ProfileUserViewModel viewModel = fragment.getViewModel();
                int userId = ((ProfileUserFragmentArgs) fragment.args.getValue()).userId;
                String nickname = "";
                if (profile != null) {
                    String profileNickname = profile.getNickname();
                    if (profileNickname != null) {
                        nickname = profileNickname;
                    }
                }
                viewModel.contactUser(userId, nickname);
                return;
            }
            // Opens the forgot-password dialog as a child of this fragment with an empty tag. That
            // dialog is the target type of case 11.
            case 10: {
                LoginNewFragment fragment = (LoginNewFragment) target;
                new LoginPasswordForgottenDialog().show(fragment.getChildFragmentManager(), "");
                return;
            }
            case 11: {
                LoginPasswordForgottenDialog dialog = (LoginPasswordForgottenDialog) target;
                PhoneNumberParser parser = dialog.getPhoneNumberKit();
                // If parse returns null, String.valueOf turns both missing parts into the text
                // "null", and resetPassword is still called with them before the dialog closes.
                ParsedPhoneNumber phoneNumber = parser.parse(String.valueOf(dialog.binding.searchInput.getText()));
                String countryCode = String.valueOf(phoneNumber != null ? phoneNumber.countryCode : null);
                String nationalNumber = String.valueOf(phoneNumber != null ? phoneNumber.nationalNumber : null);
                dialog.getLoginViewModel().resetPassword(countryCode, nationalNumber);
                dialog.dismiss();
                return;
            }
            // Finishes sign-in through the login view model. No input is read.
            case 12: {
                ReferalCodeFragment fragment = (ReferalCodeFragment) target;
                fragment.getLoginViewModel().onAuthenticated();
                return;
            }
            // Both registration screens, here and in case 14, only navigate back.
            case 13:
                ((RegisterAccessCodeFragment) target).navigateBack();
                return;
            case 14:
                ((RegisterNewFragment) target).navigateBack();
                return;
            // Passes the member-limit text to the view model as it is, not parsed, then closes the
            // dialog. Case 17 opens this dialog.
            case 15: {
                CreateGroupAccessesDialog dialog = (CreateGroupAccessesDialog) target;
                CreateGroupViewModel viewModel = dialog.getViewModel();
                viewModel.setMemberLimit(String.valueOf(dialog.binding.textInput.getText()));
                dialog.dismiss();
                return;
            }
            case 16: {
                CreateGroupJoinFragment fragment = (CreateGroupJoinFragment) target;
                CreateGroupViewModel viewModel = fragment.getViewModel();
                // A null Editable gives an empty code instead of null, and joinGroupByCode is
                // still called.
                String code = "";
                Editable text = fragment.binding.inputField.getText();
                if (text != null) {
                    code = text.toString();
                }
                viewModel.joinGroupByCode(code);
                return;
            }
            case 17: {
                CreateGroupOptionsFragment fragment = (CreateGroupOptionsFragment) target;
                new CreateGroupAccessesDialog().show(fragment.getChildFragmentManager(), "");
                return;
            }
            // Only sets mutableSafePlaceType to permanentPlace. Nothing is saved and no navigation
            // happens here.
            case 18: {
                NewPlaceFragment fragment = (NewPlaceFragment) target;
                SafePlaceViewModel viewModel = fragment.getViewModel();
                viewModel.mutableSafePlaceType.setValue(SafePlaceViewModel.SafePlaceType.permanentPlace);
                return;
            }
            default: {
                WelteVikFragment fragment = (WelteVikFragment) target;
                // Stores the coordinates under "lat" and "lng" in the SavedStateHandle of the
                // previous back stack entry, and the reading side must use the same keys. The
                // controller is looked up again for each key. A missing entry or handle skips only
                // that key. Both keys are written before navigateBack runs.
                NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getPreviousBackStackEntry();
                if (entry != null) {
                    SavedStateHandle handle = entry.getSavedStateHandle();
                    if (handle != null) {
                        handle.set("lat", fragment.getViewModel().latitude);
                    }
                }
                NavBackStackEntry entry2 = NavHostFragment.findNavController(fragment).getPreviousBackStackEntry();
                if (entry2 != null) {
                    SavedStateHandle handle = entry2.getSavedStateHandle();
                    if (handle != null) {
                        handle.set("lng", fragment.getViewModel().longitude);
                    }
                }
                fragment.navigateBack();
                return;
            }
        }
    }
}
