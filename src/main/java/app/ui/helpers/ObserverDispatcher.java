/*
 * A single LiveData observer. Its integer type code picks one of fourteen branches for each
 * emitted value, and target holds the object that branch works on. Codes 0 to 12 each cast target
 * to one specific class (a MediatorLiveData, UserService, NavController, or a fragment or dialog)
 * and cast data to the value type they expect. Any other code falls to the emergency-number
 * branch. Most branches read the target's view binding or list adapter and throw an
 * uninitialized-property exception while it is null, so the observer must be registered only after
 * the target has set these up.
 */
package app.ui.helpers;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.gms.maps.model.LatLng;

import androidx.core.content.ContextCompat;

import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.services.data.UserService;
import fr.almefen.app.ui.conversations.fragments.ConversationsFragment;
import fr.almefen.app.ui.conversations.fragments.MessagesFragment;
import fr.almefen.app.ui.conversations.viewmodels.ConversationsViewModel;
import fr.almefen.app.ui.home.fragments.BecomeReferentFragment;
import fr.almefen.app.ui.home.fragments.JoinGroupFragment;
import fr.almefen.app.ui.login.viewModels.LoginViewModel;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupOptionsFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.GroupAccessesBottomDialog;
import fr.almefen.app.ui.mySpace.groups.fragments.GroupDetailFragment;
import fr.almefen.app.ui.mySpace.notifications.fragments.NotificationListFragment;
import fr.almefen.app.ui.mySpace.profile.fragments.ProfileFragment;
import fr.almefen.app.ui.timer.fragments.TimerFragment;
import fr.almefen.app.ui.trip.fragments.WelteVikFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.dto.ChatDto;
import app.dto.SosTimerDTO;

import app.databinding.ActionsBaseBinding;
import app.databinding.AvatarProfileBinding;
import app.databinding.EditFormBaseBinding;
import app.databinding.ListScreenBinding;
import app.databinding.LoginActionsBindingBase;
import app.databinding.ProfileEditBindingBase;
import app.databinding.ProgressButtonBinding;
import app.databinding.ScrollFormBindingBase;
import app.databinding.SearchListBinding;

import app.core.ConversationSeen;

import session.CurrentUser;

import chats.ChatItem;

import xc.ChatComparator;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.DropDownClickListener;


import ed.NavigationActions;
import fr.almefen.app.R;

public final class ObserverDispatcher implements Observer {
    /**
     * The type must match the class of value. A mismatched pair only fails, with
     * ClassCastException, when the first change arrives.
     */
    public ObserverDispatcher(Object value, int v) {
        super();
        this.type = v;
        this.target = value;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object data) {
        // Each branch returns or throws at its end, so exactly one branch handles each change.
        switch(this.type) {
            case 0: {
                MediatorLiveData liveData = (MediatorLiveData)this.target;
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                Triple current = (Triple)liveData.getValue();
                // Replaces only the first slot of the mediator's Triple and keeps the other two.
                // For example, current (a, b, c) with data x gives (x, b, c), and with no value
                // yet it gives (x, null, null).
                liveData.setValue((current == null ? new Triple(data, null, null) : new Triple(data, current.getSecond(), current.getThird())));
                return;
            }
            case 1: {
                // Forwards each new position to the service's static location handler, so data
                // must be a LatLng.
                UserService.onLocationChanged(((UserService)this.target), ((LatLng)data));
                return;
            }
            case 2: {
                ConversationsFragment fragment = (ConversationsFragment)this.target;
                List chatDtos = (List)data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConversationsViewModel viewModel = fragment.getViewModel();
                MutableLiveData chats = viewModel.getChats();
                // A null list publishes an empty list. Otherwise the chats are sorted with
                // ChatComparator and each one is wrapped in a ChatItem.
                if(chatDtos != null) {
                    List sorted = (List)CollectionsKt.sortedWith(((Iterable)chatDtos), new ChatComparator());
                    if(sorted != null) {
                        // Presized to the sorted list's size, so the loop adds items without the
                        // array growing.
                        ArrayList chatItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                        for(Object chatDto: sorted) {
                            // The seen-conversation list is fetched again from the view model's
                            // preferences service for every chat.
                            List seenConversations = viewModel.sharedPreferencesService.getSeenConversations();
                            // a chat counts as seen when it was viewed after its last message
                            boolean seen = false;
                            // An empty seen list skips the scan and leaves seen false, so that
                            // chat is marked unread.
                            if(!(seenConversations instanceof Collection) || !seenConversations.isEmpty()) {
                                Iterator iterator = seenConversations.iterator();
                                while(iterator.hasNext()) {
                                    Object next = iterator.next();
                                    Integer id = ((ChatDto)chatDto).getId();
                                    // Needs a matching id and a lastSeen strictly after the chat's
                                    // last date. For chat 5 with lastDate T1, an entry for 5 seen
                                    // at a later T2 counts as seen, while one seen exactly at T1
                                    // does not. A chat with a null id never matches.
                                    if(id != null && ((ConversationSeen)next).conversationId == id.intValue() && ((ConversationSeen)next).lastSeen.compareTo(((ChatDto)chatDto).getLastDate()) > 0) {
                                        seen = true;
                                        break;
                                    }
                                }
                            }

                            // The second argument is !seen, which is true for unread chats.
                            chatItems.add(new ChatItem(((ChatDto)chatDto), !seen));
                        }

                        chats.setValue(chatItems);
                        return;
                    }
                }

                chats.setValue(EmptyList.INSTANCE);
                return;
            }
            case 3: {
                MessagesFragment fragment = (MessagesFragment)this.target;
                Boolean isEmpty = (Boolean)data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SearchListBinding searchListBinding = fragment.binding;
                if(searchListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // A null value throws here, after the binding check and before the empty flag is
                // set.
                Intrinsics.checkNotNullExpressionValue(isEmpty, "it");
                searchListBinding.setEmpty(isEmpty);
                SearchListBinding currentBinding = fragment.binding;
                if(currentBinding != null) {
                    // The card view is enabled only while the list is not empty.
                    currentBinding.cardView.setEnabled(!isEmpty.booleanValue());
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 4: {
                BecomeReferentFragment fragment = (BecomeReferentFragment)this.target;
                Boolean isLoading = (Boolean)data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AvatarProfileBinding avatarProfileBinding = fragment.binding;
                if(avatarProfileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // A null loading value throws instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                avatarProfileBinding.setShowProgress(isLoading);
                return;
            }
            case 5: {
                JoinGroupFragment fragment = (JoinGroupFragment)this.target;
                Boolean isLoading = (Boolean)data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProgressButtonBinding progressButtonBinding = fragment.binding;
                if(progressButtonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Comparing against TRUE with areEqual treats a null value as not loading.
                progressButtonBinding.setLoading(Intrinsics.areEqual(isLoading, Boolean.TRUE));
                return;
            }
            case 6: {
                NavController navController = (NavController)this.target;
                LoginViewModel.AuthenticationState state = (LoginViewModel.AuthenticationState)data;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                // A null state maps to -1, so only the first mapped authentication state
                // navigates: once signed out, MainFragment leaves the signed-in screens for login.
                if(state == LoginViewModel.AuthenticationState.UNAUTHENTICATED) {
                    // Only a null check on the companion object. It throws if the companion is
                    // null and otherwise does nothing.
                    Objects.requireNonNull(NavigationActions.Companion);
                    // Only UNAUTHENTICATED navigates, with an empty Bundle. Every other state,
                    // null included, is ignored.
                    navController.navigate(R.id.action_mainFragment_to_nextFragment, new Bundle());
                }

                return;
            }
            case 7: {
                CreateGroupOptionsFragment fragment = (CreateGroupOptionsFragment)this.target;
                Integer groupId = (Integer)data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LoginActionsBindingBase loginActionsBindingBase = fragment.binding;
                if(loginActionsBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The title is the create_group_title string formatted with the emitted group id
                // as its argument.
                loginActionsBindingBase.titleText.setText(fragment.getString(R.string.create_group_title, groupId));
                return;
            }
            case 8: {
                GroupAccessesBottomDialog dialog = (GroupAccessesBottomDialog)this.target;
                Boolean isLoading = (Boolean)data;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ListScreenBinding listScreenBinding = dialog.binding;
                if(listScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Same null-as-false rule as the join-group branch, applied to the dialog's list
                // screen.
                listScreenBinding.setLoading(Intrinsics.areEqual(isLoading, Boolean.TRUE));
                return;
            }
            case 9: {
                GroupDetailFragment fragment = (GroupDetailFragment)this.target;
                Boolean editInProgress = (Boolean)data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null value leaves all three controls as they are. Otherwise the value becomes
                // the enabled state of the input field, its layout and the spinner, in that order.
                // The binding is re-read and re-checked before each one.
                if(editInProgress != null) {
                    boolean enabled = editInProgress.booleanValue();
                    EditFormBaseBinding value = fragment.binding;
                    if(value == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    value.inputField.setEnabled(enabled);
                    EditFormBaseBinding value1 = fragment.binding;
                    if(value1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    value1.inputLayout.setEnabled(enabled);
                    EditFormBaseBinding value2 = fragment.binding;
                    if(value2 != null) {
                        value2.spinner.setEnabled(enabled);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                return;
            }
            case 10: {
                NotificationListFragment fragment = (NotificationListFragment)this.target;
                List notifications = (List)data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ListAdapter adapter = fragment.notificationListAdapter;
                if(adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationListAdapter");
                    throw null;
                }

                // The emitted list goes straight to the adapter, which diffs it against the list
                // it held before.
                adapter.submitList(notifications);
                return;
            }
            case 11: {
                ProfileFragment fragment = (ProfileFragment)this.target;
                CurrentUser currentUser = (CurrentUser)data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String phoneText = null;
                // A null user yields null for every field. That clears the name and email inputs
                // and binds the avatar with no picture and no name.
                String phonePrefix = currentUser == null ? null : currentUser.dialCode;
                Integer phone = currentUser == null ? null : currentUser.phoneNumber;
                if(phone != null) {
                    phoneText = phone.toString();
                }

                ProfileEditBindingBase profileEditBindingBase = fragment.binding;
                if(profileEditBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ViewAvatarUser userAvatar = profileEditBindingBase.userAvatar;
                Intrinsics.checkNotNullExpressionValue(userAvatar, "vauProfileImage");
                userAvatar.bindUser((currentUser == null ? null : currentUser.profilePicture), (currentUser == null ? null : currentUser.nickname), null, false);
                profileEditBindingBase.nameInput.setText((currentUser == null ? null : currentUser.nickname));
                profileEditBindingBase.emailInput.setText((currentUser == null ? null : currentUser.email));
                if(phoneText != null) {
                    // The dial code and the number are joined directly: dial code +33 and number
                    // 612345678 give +33612345678. With no number, the phone input keeps its
                    // earlier text.
                    profileEditBindingBase.phoneInput.setText(phonePrefix + phoneText);
                }

                View tilPhone = profileEditBindingBase.inputLayout;
                Intrinsics.checkNotNullExpressionValue(tilPhone, "tilPhone");
                int visibility = phoneText == null ? 0 : 1;
                // visibility is 1 when a phone exists, which gives setVisibility(0), View.VISIBLE.
                // Without a phone it is 0, and the layout gets 8, View.GONE.
                tilPhone.setVisibility(visibility != 0 ? 0 : 8);
                return;
            }
            case 12: {
                TimerFragment fragment = (TimerFragment)this.target;
                SosTimerDTO timer = (SosTimerDTO)data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActionsBaseBinding actionsBaseBinding = fragment.binding;
                if(actionsBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // A non-null timer expands the panel, hides the info view, shows the actions
                // layout, and gives the button the inactive colour and the stop label. A null
                // timer reverses each of these and uses the accent colour and the start label.
                actionsBaseBinding.setExpanded(timer != null);
                ActionsBaseBinding value3 = fragment.binding;
                if(value3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View infoView = value3.infoView;
                Intrinsics.checkNotNullExpressionValue(infoView, "binding.tvTimerDefineTime");
                int visibility1 = timer == null ? 1 : 0;
                // visibility1 is 1 only when there is no timer, which gives VISIBLE. When a timer
                // exists, the info view gets GONE.
                infoView.setVisibility(visibility1 != 0 ? 0 : 8);
                ActionsBaseBinding binding = fragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View actionsLayout = binding.actionsLayout;
                Intrinsics.checkNotNullExpressionValue(actionsLayout, "binding.llSendTo");
                int visibility2 = timer != null ? 1 : 0;
                actionsLayout.setVisibility(visibility2 != 0 ? 0 : 8);
                ActionsBaseBinding actionsBaseBinding1 = fragment.binding;
                if(actionsBaseBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                actionsBaseBinding1.button.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), (timer == null ? R.color.accent : R.color.timer_inactive)));
                ActionsBaseBinding actionsBaseBinding2 = fragment.binding;
                if(actionsBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                actionsBaseBinding2.button.setText((timer == null ? R.string.timer_start : R.string.timer_stop));
                ActionsBaseBinding actionsBaseBinding3 = fragment.binding;
                if(actionsBaseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The click listener is replaced on every change, so it holds the latest timer,
                // which may be null.
                actionsBaseBinding3.button.setOnClickListener(new DropDownClickListener(timer, fragment, 2));
                return;
            }
            default: {
                // Reached for every type code outside 0 to 12.
                WelteVikFragment fragment = (WelteVikFragment)this.target;
                List emergencyNumbers = (List)data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ScrollFormBindingBase scrollFormBindingBase = fragment.binding;
                if(scrollFormBindingBase != null) {
                    View llUrgenceNumbers = scrollFormBindingBase.emergencyNumbersLayout;
                    Intrinsics.checkNotNullExpressionValue(llUrgenceNumbers, "binding.llUrgenceNumbers");
                    // A null list throws here. An empty list hides the emergency-numbers layout
                    // but is still submitted to the adapter.
                    Intrinsics.checkNotNullExpressionValue(emergencyNumbers, "emergencyNumbers");
                    llUrgenceNumbers.setVisibility(!emergencyNumbers.isEmpty() ? 0 : 8);
                    ListAdapter adapter = fragment.urgencePhoneAdapter;
                    if(adapter != null) {
                        adapter.submitList(emergencyNumbers);
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("urgencePhoneAdapter");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Branch selector fixed at construction: 0 to 12 pick a specific case, and any other value
     * picks the default branch.
     */
    public final int type;
    /**
     * The object the chosen branch casts and acts on. Its required class depends on type.
     */
    public final Object target;
}
