/*
 * Dispatches a click to one of many screen actions, picked by the integer kind fixed at
 * construction, with target holding the object that action works on. Kinds 0 to 17 each have their
 * own branch and every other value falls into the default. Each branch casts target to the type
 * its kind expects, so a mismatched pair throws ClassCastException on click. Most branches read
 * input from the target fragment's binding and pass it to that fragment's view model, or open a
 * dialog, a navigation step or a share link. Nothing is kept between clicks, because both fields
 * are final and all other state lives in the target.
 */
package app.ui.listeners;

import a.rgpd.rgpd.R;

import actions.ActionPanel;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;

import carbon.widget.EditText;
import carbon.widget.FloatingActionButton;
import carbon.widget.InputLayout;

import com.karumi.dexter.Dexter;

import app.databinding.SearchListBinding;

import app.alert.handlers.AlertDialogFragment;

import login.LoginNewFragmentDirections;

import app.dto.ChatSendMessageDTO;
import app.dto.ProfileUserDto;

import fr.almefen.app.api.dto.GroupInfoDTO;
import fr.almefen.app.services.BranchService;
import fr.almefen.app.ui.alert.fragments.AlertDetailFragment;
import fr.almefen.app.ui.conversations.fragments.MessagesFragment;
import fr.almefen.app.ui.conversations.viewmodels.MessagesViewModel;
import fr.almefen.app.ui.home.fragments.BecomeReferentFragment;
import fr.almefen.app.ui.home.fragments.JoinGroupFragment;
import fr.almefen.app.ui.home.fragments.ProfileUserFragment;
import fr.almefen.app.ui.login.fragments.LoginNewFragment;
import fr.almefen.app.ui.login.fragments.ReferalCodeFragment;
import fr.almefen.app.ui.login.fragments.RegisterAccessCodeFragment;
import fr.almefen.app.ui.login.fragments.RegisterNewFragment;
import fr.almefen.app.ui.login.fragments.UpdateBirthdateFragment;
import fr.almefen.app.ui.login.viewModels.ReferalCodeViewModel;
import fr.almefen.app.ui.login.viewModels.UpdateBirthdateViewModel;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupDurationDialog;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupOptionsFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.GroupDetailFragment;
import fr.almefen.app.ui.safePlace.fragments.ProtectionPlaceBottomDialog;
import fr.almefen.app.ui.sos.sosChoc.fragments.SosChocWrapperFragment;
import fr.almefen.app.ui.trip.fragments.WelteVikFragment;
import fr.almefen.app.utils.CustomAlerts;

import io.branch.referral.util.ContentMetadata;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import phone.ParsedPhoneNumber;
import phone.PhoneNumberHelper;

import app.ui.safeplace.PhoneCallPermissionListener;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on, whose type must match kind, for example a
     * MessagesFragment for kind 4.
     */
    public final Object target;

    public ActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Defaults that kinds 9, 10 and 11 keep when an input or a parsed part is missing: code
        // stays "" and optionalValue stays null.
        String optionalValue = null;
        String code = "";
        switch (kind) {
            case 0:
                ((FloatingActionButton) this.target).T.b();
                return;
            case 1:
                EditText editText = (EditText) this.target;
                // Static reads like this one make sure the class is initialised
                int inputLayoutInit = InputLayout.p0;
                editText.setText("");
                return;
            case 2:
                // This branch only casts and forwards; the work is done by AlertDetailFragment's
                // static handleClick, as kind 6 does with JoinGroupFragment.joinGroup.
                AlertDetailFragment.handleClick((AlertDetailFragment) this.target);
                return;
            case 3:
                DialogFragment alertDialogFragment = (AlertDialogFragment) this.target;
                int alertDialogInit = AlertDialogFragment.classInit;
                // checkNotNullParameter throws NullPointerException for a null target, so a null
                // target fails here before dismiss runs; most later branches open with the same
                // check.
                Intrinsics.checkNotNullParameter(alertDialogFragment, "this$0");
                alertDialogFragment.dismiss();
                return;
            case 4:
                MessagesFragment messagesFragment = (MessagesFragment) this.target;
                int messagesInit = MessagesFragment.classInit;
                Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
                MessagesViewModel messagesViewModel = messagesFragment.getViewModel();
                // The chat id comes from the fragment's navigation arguments, and both it and the
                // view model are fetched before the binding is checked.
                int chatId = messagesFragment.getArgs().chatId;
                SearchListBinding searchListBinding = messagesFragment.binding;
                // A null binding throws UninitializedPropertyAccessException instead of skipping
                // the send, both here and on the second read after sending.
                if (searchListBinding != null) {
                    String message = searchListBinding.searchField.getText().toString();
                    messagesViewModel.sendChatMessages(chatId, new ChatSendMessageDTO(message));
                    SearchListBinding currentBinding = messagesFragment.binding;
                    if (currentBinding != null) {
                        // The field is cleared only after sendChatMessages has been called, so the
                        // message sent is the text shown at click time.
                        currentBinding.searchField.setText("");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                BecomeReferentFragment becomeReferentFragment = (BecomeReferentFragment) this.target;
                int becomeReferentInit = BecomeReferentFragment.defaultValue;
                Intrinsics.checkNotNullParameter(becomeReferentFragment, "this$0");
                becomeReferentFragment.getViewModel().becomeReferent();
                return;
            case 6:
                JoinGroupFragment.joinGroup((JoinGroupFragment) this.target);
                return;
            case 7:
                ProfileUserFragment profileUserFragment = (ProfileUserFragment) this.target;
                int profileUserInit = ProfileUserFragment.classInit;
                Intrinsics.checkNotNullParameter(profileUserFragment, "this$0");
                ProfileUserDto profileUserDto = (ProfileUserDto) profileUserFragment.getViewModel().userProfile.getValue();
                // If the profile is null or lacks either latitude or longitude, the click does
                // nothing.
                if (profileUserDto != null && profileUserDto.getLat() != null && profileUserDto.getLng() != null) {
                    BranchService branchService = profileUserFragment.branchService;
                    // A null branchService throws UninitializedPropertyAccessException, and it is
                    // reached only once a location is known to exist, so a click without
                    // coordinates never throws here.
                    if (branchService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("branchService");
                        throw null;
                    }
                    Integer userId = profileUserDto.getId();
                    if (userId != null) {
                        userId.intValue();
                    }
                    profileUserDto.getNickname();
                    // Example: latitude 45.0 and longitude -1.5 give the query value "45.0,-1.5",
                    // in Java's default double-to-string form.
                    String mapsUrl = "https://www.google.com/maps/search/?api=1&query="
                            + profileUserDto.getLat().doubleValue() + "," + profileUserDto.getLng().doubleValue();
                    // Title and description are both taken from the app_name string resource.
                    String title = branchService.getContext().getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.app_name)");
                    String description = branchService.getContext().getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.string.app_name)");
                    branchService.createLink(title, description, mapsUrl, new ContentMetadata(), profileUserFragment, null);
                }
                return;
            case 8:
                BaseFragment loginNewFragment = (LoginNewFragment) this.target;
                int loginNewInit = LoginNewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(loginNewFragment, "this$0");
                // Only touches the directions companion; navigation itself uses a plain
                // ActionOnlyNavDirections built from the action id for the register screen, so it
                // carries no arguments.
                Objects.requireNonNull(LoginNewFragmentDirections.Companion);
                loginNewFragment.navigate(new androidx.navigation.ActionOnlyNavDirections(fr.almefen.app.R.id.action_loginNewFragment_to_registerFragment));
                return;
            case 9:
                ReferalCodeFragment referalCodeFragment = (ReferalCodeFragment) this.target;
                int referalCodeInit = ReferalCodeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(referalCodeFragment, "this$0");
                ReferalCodeViewModel referalCodeViewModel = referalCodeFragment.getReferalCodeViewModel();
                Editable referalText = referalCodeFragment.getBinding().inputField.getText();
                // If the field yields no Editable, code keeps its "" default, so activateReferal
                // always receives a non-null string.
                if (referalText != null) {
                    String enteredCode = referalText.toString();
                    if (enteredCode != null) {
                        code = enteredCode;
                    }
                }
                referalCodeViewModel.activateReferal(code);
                return;
            case 10:
                RegisterAccessCodeFragment registerAccessCodeFragment = (RegisterAccessCodeFragment) this.target;
                int registerAccessCodeInit = RegisterAccessCodeFragment.classInit;
                Intrinsics.checkNotNullParameter(registerAccessCodeFragment, "this$0");
                PhoneNumberHelper phoneHelper = registerAccessCodeFragment.getPhoneNumberHelper();
                Editable phoneText = registerAccessCodeFragment.getBinding().passwordInput.getText();
                // The phone number is read from the passwordInput field; when that field yields no
                // Editable, null is passed to parse.
                ParsedPhoneNumber phoneNumber = phoneHelper.parse(phoneText != null ? phoneText.toString() : null);
                if (phoneNumber != null) {
                    // Country code and national number are read independently, so a parse result
                    // missing one part still supplies the other.
                    Integer countryCode = phoneNumber.countryCode;
                    if (countryCode != null) {
                        String countryCodeText = countryCode.toString();
                        if (countryCodeText != null) {
                            code = countryCodeText;
                        }
                    }
                }
                if (phoneNumber != null) {
                    Long nationalNumber = phoneNumber.nationalNumber;
                    if (nationalNumber != null) {
                        optionalValue = nationalNumber.toString();
                    }
                }
                // Example: a parse giving country code 33 and national number 612345678 calls
                // resetCode("33", "612345678"), while a failed parse calls resetCode("", null).
                registerAccessCodeFragment.getViewModel().resetCode(code, optionalValue);
                return;
            case 11:
                RegisterNewFragment registerNewFragment = (RegisterNewFragment) this.target;
                int registerNewInit = RegisterNewFragment.classInit;
                Intrinsics.checkNotNullParameter(registerNewFragment, "this$0");
                Editable firstNameText = registerNewFragment.getBinding().nameInput.getText();
                // Each text value becomes null, not "", when its widget returns no Editable; the
                // nameInput value is passed as the first name and the emailInput value as the last
                // name.
                String firstName = firstNameText != null ? firstNameText.toString() : null;
                Editable lastNameText = registerNewFragment.getBinding().emailInput.getText();
                String lastName = lastNameText != null ? lastNameText.toString() : null;
                PhoneNumberHelper signupPhoneHelper = registerNewFragment.getPhoneNumberHelper();
                Editable signupPhoneText = registerNewFragment.getBinding().phoneInput.getText();
                ParsedPhoneNumber signupPhoneNumber =
                        signupPhoneHelper.parse(signupPhoneText == null ? null : signupPhoneText.toString());
                Integer signupCountryCode;
                String countryCodeValue;
                // Unlike the national number below, a missing country code becomes "" rather than
                // null.
                if (signupPhoneNumber == null || (signupCountryCode = signupPhoneNumber.countryCode) == null
                        || (countryCodeValue = signupCountryCode.toString()) == null) {
                    countryCodeValue = "";
                }
                Long signupNationalNumber;
                String nationalNumberValue;
                if (signupPhoneNumber != null && (signupNationalNumber = signupPhoneNumber.nationalNumber) != null) {
                    nationalNumberValue = signupNationalNumber.toString();
                } else {
                    nationalNumberValue = null;
                }
                // The passwordInput text is passed as the email and the confirmInput text as the
                // sponsor code.
                Editable emailText = registerNewFragment.getBinding().passwordInput.getText();
                String email = emailText != null ? emailText.toString() : null;
                Editable sponsorText = registerNewFragment.getBinding().confirmInput.getText();
                // optionalValue is still null at this point, so an absent Editable gives a null
                // sponsor code.
                String sponsorCode = sponsorText != null ? sponsorText.toString() : optionalValue;
                PhoneNumberHelper validationHelper = registerNewFragment.getPhoneNumberHelper();
                // Validity is judged from the helper's own getPhoneNumber(); an invalid number
                // shows the signup_invalid_phone message and returns without calling register.
                if (!validationHelper.isValid(validationHelper.getPhoneNumber())) {
                    String errorMessage = registerNewFragment.getString(fr.almefen.app.R.string.signup_invalid_phone);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.signup_invalid_phone)");
                    registerNewFragment.showError(errorMessage);
                    return;
                }
                registerNewFragment.getViewModel().register(firstName, lastName, countryCodeValue,
                        nationalNumberValue, email, sponsorCode);
                return;
            case 12:
                UpdateBirthdateFragment updateBirthdateFragment = (UpdateBirthdateFragment) this.target;
                int updateBirthdateInit = UpdateBirthdateFragment.classInit;
                Intrinsics.checkNotNullParameter(updateBirthdateFragment, "this$0");
                UpdateBirthdateViewModel birthdateViewModel = updateBirthdateFragment.getViewModel();
                // Sets the adult value on the view model's mutableUserAge; no other age can come
                // from this branch, and a null view model throws NullPointerException at
                // requireNonNull.
                UpdateBirthdateViewModel.UserAge userAge = UpdateBirthdateViewModel.UserAge.adult;
                Objects.requireNonNull(birthdateViewModel);
                Intrinsics.checkNotNullParameter(userAge, "value");
                birthdateViewModel.mutableUserAge.setValue(userAge);
                return;
            case 13:
                CreateGroupOptionsFragment createGroupOptionsFragment = (CreateGroupOptionsFragment) this.target;
                int createGroupOptionsInit = CreateGroupOptionsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(createGroupOptionsFragment, "this$0");
                // A new CreateGroupDurationDialog is created on each click and shown in the
                // fragment's child fragment manager with an empty tag.
                new CreateGroupDurationDialog().show(createGroupOptionsFragment.getChildFragmentManager(), "");
                return;
            case 14:
                GroupDetailFragment groupDetailFragment = (GroupDetailFragment) this.target;
                int groupDetailInit = GroupDetailFragment.classInit;
                Intrinsics.checkNotNullParameter(groupDetailFragment, "this$0");
                // Nothing is shared when the group info or its id is missing; the branch just
                // returns.
                GroupInfoDTO groupInfo = groupDetailFragment.getViewModel().group.getGroupInfo();
                if (groupInfo != null) {
                    Integer groupId = groupInfo.getId();
                    if (groupId != null) {
                        int groupIdValue = groupId.intValue();
                        // The name comes from a second read of the group info and falls back to
                        // "Groupe", so a group with id 12 and no name is shared as "Groupe".
                        GroupInfoDTO currentGroupInfo = groupDetailFragment.getViewModel().group.getGroupInfo();
                        String name = currentGroupInfo != null ? currentGroupInfo.getName() : null;
                        if (name == null) {
                            name = "Groupe";
                        }
                        BranchService groupBranchService = groupDetailFragment.branchService;
                        // branchService is checked only once an id exists, and a null service
                        // throws UninitializedPropertyAccessException.
                        if (groupBranchService != null) {
                            BranchService.shareGroupInvitation(groupBranchService, groupIdValue, name, null, groupDetailFragment);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("branchService");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 15:
                ActionPanel actionPanel = (ActionPanel) this.target;
                int actionPanelInit = ActionPanel.classInit;
                Intrinsics.checkNotNullParameter(actionPanel, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> onAction = actionPanel.onAction;
                // An unset onAction makes the click a no-op.
                if (onAction != null) {
                    onAction.invoke();
                    return;
                }
                return;
            case 16:
                ProtectionPlaceBottomDialog protectionPlaceBottomDialog = (ProtectionPlaceBottomDialog) this.target;
                int protectionPlaceInit = ProtectionPlaceBottomDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(protectionPlaceBottomDialog, "this$0");
                // Requests the CALL_PHONE permission through Dexter, and the result goes to a
                // PhoneCallPermissionListener built with this dialog.
                Dexter.withContext(protectionPlaceBottomDialog.requireContext()).withPermissions("android.permission.CALL_PHONE").withListener(new PhoneCallPermissionListener(protectionPlaceBottomDialog)).check();
                return;
            case 17:
                BaseFragment sosChocWrapperFragment = (SosChocWrapperFragment) this.target;
                int sosChocInit = SosChocWrapperFragment.classInit;
                Intrinsics.checkNotNullParameter(sosChocWrapperFragment, "this$0");
                sosChocWrapperFragment.closeScreen();
                return;
            default:
                // Reached by any kind other than 0 to 17, so target must then be a
                // WelteVikFragment.
                WelteVikFragment welteVikFragment = (WelteVikFragment) this.target;
                int welteVikInit = WelteVikFragment.classInit;
                Intrinsics.checkNotNullParameter(welteVikFragment, "this$0");
                // requireActivity and requireContext throw IllegalStateException when the fragment
                // is not attached, so a click after detachment fails here before presentGps runs.
                FragmentActivity requireActivity = welteVikFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Context requireContext = welteVikFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Passes the view model's current latitude and longitude as they are at click
                // time.
                CustomAlerts.INSTANCE.presentGps(requireActivity, requireContext, welteVikFragment.getViewModel().latitude, welteVikFragment.getViewModel().longitude);
                return;
        }
    }
}
