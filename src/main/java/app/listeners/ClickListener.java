/*
 * Routes clicks from many screens through one listener. Each instance pairs a target object with
 * an integer id, and onClick switches on that id to cast the target to the matching fragment,
 * dialog or callback and run that screen's action. The id decides both the type the target must
 * have and the action taken, so a target whose type does not match its id fails with a
 * ClassCastException at click time, not at construction. Ids 0 to 19 each have their own branch,
 * and every other id falls through to the timer fragment branch. Several branches read view
 * bindings, view models or injected services from the target and throw if a required one is still
 * unset.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

import utils.BitmapUtils;

import fr.almefen.app.api.dto.AlertDTO;
import fr.almefen.app.api.dto.GroupInfoDTO;
import fr.almefen.app.services.BranchService;
import fr.almefen.app.services.InAppPurchaseService;
import fr.almefen.app.services.data.AlertsService;
import fr.almefen.app.ui.alert.fragments.CreateAlertFragment;
import fr.almefen.app.ui.conversations.fragments.MessagesFragment;
import fr.almefen.app.ui.home.fragments.BecomeReferentFragment;
import fr.almefen.app.ui.home.fragments.JoinGroupFragment;
import fr.almefen.app.ui.home.fragments.ProfileUserFragment;
import fr.almefen.app.ui.login.fragments.RegisterAccessCodeFragment;
import fr.almefen.app.ui.login.fragments.RegisterReferentFragment;
import fr.almefen.app.ui.login.fragments.UpdateBirthdateFragment;
import fr.almefen.app.ui.login.viewModels.UpdateBirthdateViewModel;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupDurationDialog;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupOptionsFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.GroupAccessesBottomDialog;
import fr.almefen.app.ui.mySpace.groups.fragments.GroupDetailFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.GroupListFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.SubscriptionType;
import fr.almefen.app.ui.mySpace.profile.fragments.ProfileFragment;
import fr.almefen.app.ui.mySpace.profile.viewModels.ProfileViewModel;
import fr.almefen.app.ui.safePlace.fragments.NewPlaceFragment;
import fr.almefen.app.ui.safePlace.fragments.ProtectionPlaceBottomDialog;
import fr.almefen.app.ui.sos.sosChoc.fragments.SosChocCancelFragment;
import fr.almefen.app.ui.sos.sosChoc.fragments.SosChocWrapperFragment;
import fr.almefen.app.ui.timer.fragments.TimerFragment;
import fr.almefen.app.utils.CustomAlerts;

import java.util.Date;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import app.dto.ProfileUserDto;
import app.dto.UserInfoDto;

import app.databinding.ProfileEditBindingBase;
import app.databinding.SafePlaceBinding;
import app.databinding.IndicatorPagerBinding;

import app.alert.handlers.AlertDialogFragment;

import app.ui.home.JoinGroupClickListener;

import phone.PhoneNumberParser;
import phone.ParsedPhoneNumber;

import dates.DateUtils2;
import fr.almefen.app.R;

public final class ClickListener implements View.OnClickListener {
    /**
     * Object the chosen branch acts on. Its runtime type must match what the branch for id casts
     * it to, for example a Function0 for id 0 or a JoinGroupFragment for id 5.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. Ids outside 0 to 19 are handled as the timer fragment case.
     */
    public final int id;

    public ClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target first, and most then call checkNotNullParameter, which throws
        // when target is null, so a null target fails before any action runs.
        switch (this.id) {
            case 0:
                // Id 0 wraps a plain callback and invokes it on every click.
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.target;
                Intrinsics.checkNotNullParameter(function0, "$callback");
                function0.invoke();
                break;
            case 1:
                AlertDialogFragment alertDialogFragment = (AlertDialogFragment)this.target;
                Intrinsics.checkNotNullParameter(alertDialogFragment, "this$0");
                // Both services are checked before use. throwUninitializedPropertyAccessException
                // always throws, so the throw null after it is never reached.
                AlertsService alertsService = alertDialogFragment.alertsService;
                if (alertsService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alertsService");
                    throw null;
                }
                // Sharing happens only when the service's LiveData currently holds an alert; with
                // no current alert the click does nothing.
                AlertDTO alert = (AlertDTO) alertsService.getCurrentAlert().getValue();
                if (alert != null) {
                    BranchService branchService = alertDialogFragment.branchService;
                    if (branchService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("branchService");
                        throw null;
                    }
                    BranchService.shareAlert(branchService, alert, alertDialogFragment);
                }
                break;
            case 2:
                CreateAlertFragment createAlertFragment = (CreateAlertFragment)this.target;
                Intrinsics.checkNotNullParameter(createAlertFragment, "this$0");
                // Marks the user as injured in the create-alert view model; repeated clicks keep
                // the value TRUE.
                createAlertFragment.getViewModel().isUserInjured.setValue(Boolean.TRUE);
                break;
            case 3:
                MessagesFragment messagesFragment = (MessagesFragment)this.target;
                Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
                messagesFragment.getViewModel().send();
                break;
            case 4:
                BecomeReferentFragment becomeReferentFragment = (BecomeReferentFragment)this.target;
                Intrinsics.checkNotNullParameter(becomeReferentFragment, "this$0");
                becomeReferentFragment.submit();
                break;
            case 5:
                JoinGroupFragment joinGroupFragment = (JoinGroupFragment)this.target;
                Intrinsics.checkNotNullParameter(joinGroupFragment, "this$0");
                Context requireContext = joinGroupFragment.requireContext();
                // Builds the input field for the join dialog, prefilled with the code from the
                // fragment's navigation arguments.
                EditText editText = new EditText(requireContext);
                editText.setHint((CharSequence)joinGroupFragment.getString(R.string.join_group_code_hint));
                editText.setText((CharSequence)joinGroupFragment.getNavArgs().code);
                // -1 is LayoutParams.MATCH_PARENT, so the field fills the dialog's custom view
                // area in both directions.
                editText.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                BitmapUtils.setPadding(editText, 10, 10, null, 10);
                Context requireContext2 = joinGroupFragment.requireContext();
                // getButton must follow show(), because an AlertDialog creates its buttons only
                // when it is shown. The -1 passed to getButton is DialogInterface.BUTTON_POSITIVE,
                // and the color -1 is opaque white (0xFFFFFFFF). The entered code is handled by
                // JoinGroupClickListener when the positive button is pressed.
                new AlertDialog.Builder(requireContext2).setTitle("")
                        .setMessage((CharSequence)joinGroupFragment.getString(R.string.join_group_enter_code))
                        .setView(editText)
                        .setPositiveButton((CharSequence)joinGroupFragment.getString(R.string.global_join), new JoinGroupClickListener(editText, joinGroupFragment))
                        .show()
                        .getButton(-1).setTextColor(-1);
                break;
            case 6:
                ProfileUserFragment profileUserFragment = (ProfileUserFragment) this.target;
                Intrinsics.checkNotNullParameter(profileUserFragment, "this$0");
                // The GPS prompt opens only when the profile and both its latitude and longitude
                // are present; if any of them is null the click is ignored.
                ProfileUserDto profileUserDto = (ProfileUserDto)profileUserFragment.getViewModel().profile.getValue();
                if (profileUserDto != null) {
                    Double lat = profileUserDto.getLat();
                    if (lat != null) {
                        double doubleValue = lat;
                        Double lng = profileUserDto.getLng();
                        if (lng != null) {
                            double doubleValue2 = lng;
                            FragmentActivity requireActivity = profileUserFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            Context requireContext3 = profileUserFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                            CustomAlerts.INSTANCE.presentGps(requireActivity, requireContext3, doubleValue, doubleValue2);
                        }
                    }
                }
                break;
            case 7:
                RegisterAccessCodeFragment registerAccessCodeFragment = (RegisterAccessCodeFragment)this.target;
                Intrinsics.checkNotNullParameter(registerAccessCodeFragment, "this$0");
                // Parses the text of passwordInput as a phone number, and a null Editable passes
                // null to parse. The country code falls back to an empty string and the national
                // number to null when parsing fails or leaves them unset. The raw text of
                // emailInput becomes the third argument to activateCode.
                PhoneNumberParser parser = registerAccessCodeFragment.getPhoneNumberHelper();
                Editable noteText = registerAccessCodeFragment.getBinding().passwordInput.getText();
                ParsedPhoneNumber parsedQuery = parser.parse(noteText != null ? noteText.toString() : null);
                String string = "";
                if (parsedQuery != null && (parsedQuery.countryCode) != null) {
                    String noteValue = parsedQuery.countryCode.toString();
                    if (noteValue != null) {
                        string = noteValue;
                    }
                }
                String numericCodeNo = null;
                if (parsedQuery != null && parsedQuery.nationalNumber != null) {
                    numericCodeNo = parsedQuery.nationalNumber.toString();
                }
                Editable enteredPhone = registerAccessCodeFragment.getBinding().emailInput.getText();
                String phone = enteredPhone != null ? enteredPhone.toString() : null;
                registerAccessCodeFragment.getViewModel().activateCode(string, numericCodeNo, phone);
                break;
            case 8:
                RegisterReferentFragment registerReferentFragment = (RegisterReferentFragment)this.target;
                Intrinsics.checkNotNullParameter(registerReferentFragment, "this$0");
                registerReferentFragment.getViewModel().register();
                break;
            case 9:
                UpdateBirthdateFragment updateBirthdateFragment = (UpdateBirthdateFragment)this.target;
                Intrinsics.checkNotNullParameter(updateBirthdateFragment, "this$0");
                UpdateBirthdateViewModel updateBirthdateViewModel = updateBirthdateFragment.getViewModel();
                // Records the teenager choice in the view model's age LiveData.
                updateBirthdateViewModel.mutableUserAge.setValue(UpdateBirthdateViewModel.UserAge.teenager);
                break;
            case 10:
                CreateGroupDurationDialog createGroupDurationDialog = (CreateGroupDurationDialog)this.target;
                Intrinsics.checkNotNullParameter(createGroupDurationDialog, "this$0");
                // Only dismisses the dialog; no other action is taken.
                createGroupDurationDialog.dismiss();
                break;
            case 11:
                CreateGroupOptionsFragment createGroupOptionsFragment = (CreateGroupOptionsFragment)this.target;
                Intrinsics.checkNotNullParameter(createGroupOptionsFragment, "this$0");
                // Opens a fixed web address through the fragment's openUrl helper.
                createGroupOptionsFragment.openUrl("https://vendor.example/index.php/devis");
                break;
            case 12:
                GroupAccessesBottomDialog groupAccessesBottomDialog = (GroupAccessesBottomDialog)this.target;
                Intrinsics.checkNotNullParameter(groupAccessesBottomDialog, "this$0");
                // Holds a day count despite its name. It stays 0 when there is no group info or no
                // ending date, and otherwise takes DateUtils2.daysBetween of the ending date and
                // now.
                long years = 0L;
                Date date = groupAccessesBottomDialog.groupInfo != null ? groupAccessesBottomDialog.groupInfo.getEndingDate() : null;
                if (date != null) {
                    years = DateUtils2.daysBetween(date, new Date());
                }
                Objects.requireNonNull(InAppPurchaseService.IAPProduct.Companion);
                // Picks a consumable product by whole 31-day blocks. Integer division maps 0 to 30
                // days to index 0, 45 days to index 1 and 62 days to index 2, so consumableIds
                // must hold an entry at the computed index or get throws.
                InAppPurchaseService.IAPProduct product = (InAppPurchaseService.IAPProduct) (InAppPurchaseService.IAPProduct.consumableIds.get((int) (long)(years / 31L)));
                InAppPurchaseService inAppPurchaseService = groupAccessesBottomDialog.inAppPurchaseService;
                if (inAppPurchaseService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inAppPurchaseService");
                    throw null;
                }
                String productID = product.getValue();
                SubscriptionType type = SubscriptionType.temporary;
                GroupInfoDTO groupInfoDTO = groupAccessesBottomDialog.groupInfo;
                Integer groupId = groupInfoDTO != null ? groupInfoDTO.getId() : null;
                FragmentActivity requireActivity = groupAccessesBottomDialog.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Starts a temporary-type purchase for the selected product, tied to the group id,
                // which is null when the dialog has no group info.
                inAppPurchaseService.startPurchase(productID, type, groupId, null, true, requireActivity);
                break;
            case 13:
                GroupDetailFragment groupDetailFragment = (GroupDetailFragment)this.target;
                Intrinsics.checkNotNullParameter(groupDetailFragment, "this$0");
                // Shows the accesses sheet for this group through the child fragment manager, so
                // the sheet follows this fragment's lifecycle.
                GroupInfoDTO groupInfo = groupDetailFragment.getViewModel().group.getGroupInfo();
                new GroupAccessesBottomDialog(groupInfo).show(groupDetailFragment.getChildFragmentManager(), "");
                break;
            case 14:
                GroupListFragment groupListFragment = (GroupListFragment)this.target;
                Intrinsics.checkNotNullParameter(groupListFragment, "this$0");
                // Moves to group creation with an action-only direction, so no arguments are
                // passed.
                groupListFragment.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_myGroupsFragment_to_createGroupFragment));
                break;
            case 15:
                ProfileFragment profileFragment = (ProfileFragment)this.target;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Stores emailInput's text in the fragment's photoPath field before building the
                // update, and nameInput's text becomes the second UserInfoDto value.
                // String.valueOf turns a null Editable into the string "null" rather than failing,
                // while an unset binding throws.
                ProfileEditBindingBase profileEditBinding = profileFragment.binding;
                if (profileEditBinding != null) {
                    profileFragment.photoPath = String.valueOf(profileEditBinding.emailInput.getText());
                    ProfileViewModel profileViewModel = profileFragment.getProfileViewModel();
                    String photoPath = profileFragment.photoPath;
                    ProfileEditBindingBase profileEditBinding1 = profileFragment.binding;
                    if (profileEditBinding1 != null) {
                        String notes = String.valueOf(profileEditBinding1.nameInput.getText());
                        profileViewModel.updateUserInfo(new UserInfoDto(photoPath, notes));
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                break;
            case 16:
                NewPlaceFragment newPlaceFragment = (NewPlaceFragment)this.target;
                Intrinsics.checkNotNullParameter(newPlaceFragment, "this$0");
                // Reads phone, email and name from the form, then requires the view model's
                // location to be set. With no location the place is not created and nothing else
                // happens. The location LiveData is read twice, once for each coordinate.
                SafePlaceBinding safePlaceBinding = newPlaceFragment.binding;
                if (safePlaceBinding != null) {
                    String placePhone = safePlaceBinding.phoneField.getText().toString();
                    SafePlaceBinding safePlaceBinding2 = newPlaceFragment.binding;
                    if (safePlaceBinding2 != null) {
                        String email = safePlaceBinding2.emailField.getText().toString();
                        SafePlaceBinding safePlaceBinding3 = newPlaceFragment.binding;
                        if (safePlaceBinding3 != null) {
                            String name = safePlaceBinding3.nameField.getText().toString();
                            LatLng latLng = (LatLng)newPlaceFragment.getViewModel().location.getValue();
                            if (latLng != null) {
                                double localLatitude = latLng.latitude;
                                LatLng localLongitude = (LatLng)newPlaceFragment.getViewModel().location.getValue();
                                if (localLongitude != null) {
                                    double longitude = localLongitude.longitude;
                                    newPlaceFragment.getPlaceViewModel().createSafePlace(name, placePhone, email, localLatitude, longitude);
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                break;
            case 17:
                ((ProtectionPlaceBottomDialog) this.target).showReportDialog();
                break;
            case 18:
                ((SosChocCancelFragment) this.target).onCancelClick();
                break;
            case 19:
                SosChocWrapperFragment sosChocWrapperFragment = (SosChocWrapperFragment)this.target;
                Intrinsics.checkNotNullParameter(sosChocWrapperFragment, "this$0");
                IndicatorPagerBinding indicatorPagerBinding = sosChocWrapperFragment.binding;
                if (indicatorPagerBinding != null) {
                    // Pager position 0 calls showPrevious and position 1 calls showNext; any other
                    // position does nothing. For example, a click while on page 1 runs showNext.
                    int currentPosition = indicatorPagerBinding.pager.getCurrentItem();
                    if (currentPosition != 0) {
                        if (currentPosition == 1) {
                            sosChocWrapperFragment.showNext();
                        }
                    } else {
                        sosChocWrapperFragment.showPrevious();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                break;
            default:
                ((TimerFragment) this.target).showTimerPickerDialog();
        }
    }
}
