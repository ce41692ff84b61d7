/*
 * Routes LiveData updates to one of fifteen branches (kinds 0 to 13 and a default), casting target
 * to the MediatorLiveData or fragment that branch expects. Most branches read the fragment's view
 * binding, throw Kotlin's uninitialized-property exception if it is not yet set, then push the
 * value into views: loading flags, titles, avatar and text fields, a message list, or visibility
 * toggles. Two branches write to live data instead: kind 0 merges the value into a Triple, and
 * kind 11 turns notification DTOs into a sorted list of NotificationItem on the view model.
 */
package app.ui.helpers;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import fr.almefen.app.api.dto.AlertDTO;
import fr.almefen.app.api.dto.AlertTypeDTO;
import fr.almefen.app.api.dto.NotificationDTO;
import fr.almefen.app.api.dto.UserDTO;
import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.ui.alert.fragments.AlertDetailFragment;
import fr.almefen.app.ui.alert.fragments.CreateAlertFragment;
import fr.almefen.app.ui.conversations.fragments.MessagesFragment;
import fr.almefen.app.ui.home.fragments.BecomeReferentFragment;
import fr.almefen.app.ui.home.fragments.ProfileUserFragment;
import fr.almefen.app.ui.login.fragments.ReferalCodeFragment;
import fr.almefen.app.ui.login.fragments.RegisterNewFragment;
import fr.almefen.app.ui.login.viewModels.LoginViewModel;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupJoinFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupOptionsFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.GroupDetailFragment;
import fr.almefen.app.ui.mySpace.notifications.fragments.NotificationListFragment;
import fr.almefen.app.ui.mySpace.notifications.viewModels.NotificationListViewModel;
import fr.almefen.app.ui.mySpace.profile.fragments.ProfileFragment;
import fr.almefen.app.ui.timer.fragments.TimerFragment;
import fr.almefen.app.ui.trip.fragments.WelteVikFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;

import app.dto.ReferentDto;

import app.databinding.FormScreenBinding;
import app.databinding.ScrollFormBindingBase;
import app.databinding.LoginFormBinding;
import app.databinding.LoginActionsBindingBase;
import app.databinding.ProfileEditBindingBase;
import app.databinding.ProfileBaseBinding;
import app.databinding.EditFormBaseBinding;
import app.databinding.BaseLoginFormBinding;
import app.databinding.DetailScreenBinding;
import app.databinding.SearchListBinding;
import app.databinding.AvatarProfileBinding;
import app.databinding.ActionsBaseBinding;

import app.notifications.NotificationComparator;
import app.notifications.NotificationItem;
import fr.almefen.app.R;

// Shared observer; kind selects which screen or live data receives the value.
public final class FragmentLiveDataObserver implements Observer {
   /**
    * Selects the branch in onChanged and fixes the runtime type expected for both target and
    * value; a kind above 13 falls to the WelteVikFragment branch.
    */
   public final int kind;

   /**
    * Object the chosen branch casts and acts on: a MediatorLiveData for kind 0, otherwise the
    * fragment named in that case; a target that does not match its kind fails with
    * ClassCastException on the first change.
    */
   public final Object target;

   /**
    * Stores the pair only; nothing is checked until onChanged casts target.
    */
   public FragmentLiveDataObserver(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Runs on each emission of the observed LiveData; the value is also cast to the type its case
    * expects, so a wrong kind fails here rather than at construction.
    */
   @Override
   public final void onChanged(Object value) {
      // Defaults used when data is missing: an empty label makes the kind 1 title start with a
      // space, and phoneNumber stays 0 in kind 12 when there is no referent info.
      String label = "";
      int phoneNumber = 0;
      switch (this.kind) {
         // Keeps the first two slots of the current Triple and replaces the third with the value,
         // so other sources feeding the same MediatorLiveData keep their slots; with no value yet
         // it starts from (null, null, value). Example: current (a, b, old) and value v give (a,
         // b, v).
         case 0: {
            MediatorLiveData liveData = (MediatorLiveData)this.target;
            Intrinsics.checkNotNullParameter(liveData, "$this_apply");
            Triple triple = (Triple)liveData.getValue();
            liveData.setValue((Object)(triple == null ? new Triple((Object)null, (Object)null, value) : new Triple(triple.getFirst(), triple.getSecond(), value)));
            break;
         }
         // Acts only when the alert is done; false leaves the screen as it is, so this branch
         // never shows the hidden views again.
         case 1: {
            AlertDetailFragment fragment = (AlertDetailFragment)this.target;
            Boolean isDone = (Boolean)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (isDone) {
               DetailScreenBinding binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               View cardView = binding.cardView;
               Intrinsics.checkNotNullExpressionValue(cardView, "binding.cvIsAlertDone");
               // GONE, so the hidden views also give up their layout space.
               cardView.setVisibility(View.GONE);
               DetailScreenBinding currentBinding = fragment.binding;
               if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               View hiddenView = currentBinding.contentLayout;
               Intrinsics.checkNotNullExpressionValue(hiddenView, "binding.llMessage");
               hiddenView.setVisibility(View.GONE);
               currentBinding = fragment.binding;
               if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               hiddenView = currentBinding.headerLayout;
               Intrinsics.checkNotNullExpressionValue(hiddenView, "binding.llEmergencyNb");
               hiddenView.setVisibility(View.GONE);
               currentBinding = fragment.binding;
               if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               hiddenView = currentBinding.divider;
               Intrinsics.checkNotNullExpressionValue(hiddenView, "binding.vSeparation");
               hiddenView.setVisibility(View.GONE);
               // The title is built from the alert type name in the view model; a missing alert,
               // type or name leaves label empty, so the title becomes a space followed by the
               // alert_suffix string.
               AlertDTO alert = (AlertDTO)fragment.getViewModel().alert.getValue();
               if (alert != null) {
                  AlertTypeDTO alertType = alert.getAlertType();
                  if (alertType != null) {
                     label = alertType.getName();
                     if (label == null) {
                        label = "";
                     }
                  }
               }

               binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding.appBar.setTitle(label + ' ' + fragment.getString(R.string.alert_suffix));
            }
            break;
         }
         // Mirrors the loading flag into the form binding's loading variable.
         case 2: {
            CreateAlertFragment fragment = (CreateAlertFragment)this.target;
            Boolean isLoading = (Boolean)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            FormScreenBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            Intrinsics.checkNotNullExpressionValue(isLoading, "it");
            binding.setLoading(isLoading);
            break;
         }
         // Hands the new list to the adapter, asks for a redraw of the position equal to the list
         // size, then scrolls the list back to position 0.
         case 3: {
            MessagesFragment fragment = (MessagesFragment)this.target;
            List messages = (List)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ListAdapter listAdapter = fragment.messageListAdapter;
            if (listAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("messageListAdapter");
               throw null;
            }

            listAdapter.submitList(messages);
            RecyclerView.Adapter adapter = fragment.messageListAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("messageListAdapter");
               throw null;
            }

            adapter.notifyItemChanged(messages.size());
            SearchListBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.recyclerView.smoothScrollToPosition(0);
            break;
         }
         // A null user clears the nickname text and shows "..." in the second text; a user without
         // a nickname also gets "...", otherwise the alert_user_title string formatted with the
         // nickname.
         case 4: {
            BecomeReferentFragment fragment = (BecomeReferentFragment)this.target;
            UserDTO user = (UserDTO)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            AvatarProfileBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.statusText.setText((CharSequence)(user != null ? user.getNickname() : null));
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            TextView emailText = binding.emailText;
            if (user == null) {
               label = "...";
            } else {
               String nickname = user.getNickname();
               label = "...";
               if (nickname != null) {
                  label = fragment.getString(R.string.alert_user_title, nickname);
                  if (label == null) {
                     label = "...";
                  }
               }
            }

            emailText.setText(label);
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // The avatar gets the picture and nickname, both null when there is no user; the last
            // two arguments are fixed as null and false.
            ViewAvatarUser avatar = binding.avatar;
            Intrinsics.checkNotNullExpressionValue(avatar, "binding.vauAvatar");
            avatar.bindUser(user != null ? user.getProfilePicture() : null, user != null ? user.getNickname() : null, null, false);
            break;
         }
         // The joining-chat flag drives the binding's enabled variable directly.
         case 5: {
            ProfileUserFragment fragment = (ProfileUserFragment)this.target;
            Boolean isJoiningChat = (Boolean)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ProfileBaseBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            Intrinsics.checkNotNullExpressionValue(isJoiningChat, "isJoiningChat");
            binding.setEnabled(isJoiningChat);
            break;
         }
         // Any state other than UNAUTHENTICATED, null included, navigates to the splash
         // destination; the unauthenticated state stays on this screen.
         case 6: {
            ReferalCodeFragment fragment = (ReferalCodeFragment)this.target;
            LoginViewModel.AuthenticationState state = (LoginViewModel.AuthenticationState)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (state != LoginViewModel.AuthenticationState.UNAUTHENTICATED) {
               androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.splashFragment, null);
            }
            break;
         }
         // Here the binding comes from getBinding(), so no uninitialized check is made in this
         // branch.
         case 7: {
            RegisterNewFragment fragment = (RegisterNewFragment)this.target;
            Boolean isLoading = (Boolean)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            BaseLoginFormBinding binding = fragment.getBinding();
            Intrinsics.checkNotNullExpressionValue(isLoading, "it");
            binding.setLoading(isLoading);
            break;
         }
         case 8: {
            CreateGroupJoinFragment fragment = (CreateGroupJoinFragment)this.target;
            Boolean isLoading = (Boolean)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            LoginFormBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            Intrinsics.checkNotNullExpressionValue(isLoading, "it");
            binding.setLoading(isLoading);
            break;
         }
         // Compares with TRUE, so a null value counts as not loading instead of going through the
         // not-null check used by the other loading cases.
         case 9: {
            CreateGroupOptionsFragment fragment = (CreateGroupOptionsFragment)this.target;
            Boolean isLoading = (Boolean)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            LoginActionsBindingBase binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.setLoading(Intrinsics.areEqual(isLoading, Boolean.TRUE));
            break;
         }
         case 10: {
            GroupDetailFragment fragment = (GroupDetailFragment)this.target;
            Boolean isLoading = (Boolean)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            EditFormBaseBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            Intrinsics.checkNotNullExpressionValue(isLoading, "it");
            binding.setLoading(isLoading);
            break;
         }
         // Rebuilds the view model's notification list from the DTOs and publishes it sorted with
         // NotificationComparator.
         case 11: {
            NotificationListFragment fragment = (NotificationListFragment)this.target;
            List notificationList = (List)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            NotificationListViewModel viewModel = fragment.getViewModel();
            Intrinsics.checkNotNullExpressionValue(notificationList, "notifications");
            Objects.requireNonNull(viewModel);
            MutableLiveData notifications = viewModel.mutableNotifications;
            ArrayList items = new ArrayList();
            Iterator iterator = notificationList.iterator();

            while(iterator.hasNext()) {
               NotificationDTO notification = (NotificationDTO)iterator.next();
               NotificationItem item;
               // Notifications without a type are dropped, so the published list can be shorter
               // than the input.
               if (notification.getNotifType() == null) {
                  item = null;
               } else {
                  Integer id = notification.getId();
                  UserDTO otherUser = notification.getOtherUser();
                  UserDTO user = otherUser;
                  // The shown user is the other user when present, else the alert's user, else
                  // null.
                  if (otherUser == null) {
                     AlertDTO alert = notification.getAlert();
                     if (alert != null) {
                        user = alert.getUser();
                     } else {
                        user = null;
                     }
                  }

                  // The seen flag is true when the id is among the stored seen ids; a null id is
                  // looked up as -1.
                  item = new NotificationItem(id, notification.getNotifType(), user, notification.getGroup(), notification.getAlert(), viewModel.sharedPreferencesService.getSeenNotifIds().contains(notification.getId() != null ? notification.getId() : -1), notification.getCreatedAt());
               }

               if (item != null) {
                  items.add(item);
               }
            }

            // Sorting runs on the filtered copy, and setValue replaces the whole published list at
            // once.
            notifications.setValue(CollectionsKt.sortedWith(items, new NotificationComparator<>()));
            break;
         }
         // The referent section is filled only when the DTO is present and hasReferent is TRUE;
         // null or FALSE hides the avatar and the fourth container and shows subtitleText2
         // instead.
         case 12: {
            ProfileFragment fragment = (ProfileFragment)this.target;
            ReferentDto referent = (ReferentDto)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            boolean hasReferent = false;
            if (referent != null) {
               hasReferent = Intrinsics.areEqual(referent.getHasReferent(), Boolean.TRUE);
            }

            if (hasReferent) {
               ProfileEditBindingBase binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ViewAvatarUser partnerAvatar = binding.partnerAvatar;
               Intrinsics.checkNotNullExpressionValue(partnerAvatar, "binding.vauReferent");
               // Picture and name come from referentInfo; when it is null both are passed as null.
               partnerAvatar.bindUser(referent.getReferentInfo() != null ? referent.getReferentInfo().getProfilePicture() : null, referent.getReferentInfo() != null ? referent.getReferentInfo().getName() : null, null, false);
               binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding.valueText3.setText((CharSequence)(referent.getReferentInfo() != null ? referent.getReferentInfo().getName() : null));
               // The phone text is the dial code (empty if missing) followed by the number (0 if
               // missing). Example: dial code "+1" and number 5550100 give "+15550100"; no
               // referent info at all gives "0".
               String phoneText;
               if (referent.getReferentInfo() != null) {
                  phoneText = referent.getReferentInfo().getDialCode();
                  String dialCode = phoneText;
                  if (phoneText == null) {
                     dialCode = "";
                  }

                  phoneText = dialCode;
               } else {
                  phoneText = "";
               }

               if (referent.getReferentInfo() != null) {
                  Integer storedNumber = referent.getReferentInfo().getPhoneNumber();
                  if (storedNumber != null) {
                     phoneNumber = storedNumber;
                  } else {
                     phoneNumber = 0;
                  }
               }

               phoneText = phoneText + phoneNumber;
               binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding.valueText1.setText((CharSequence)phoneText);
            } else {
               ProfileEditBindingBase binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding.partnerAvatar.setVisibility(View.GONE);
               binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding.fourthContainer.setVisibility(View.GONE);
               binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding.subtitleText2.setVisibility(View.VISIBLE);
            }
            break;
         }
         // formatElapsedTime reads the value as seconds: 75 shows "01:15" and 3725 shows
         // "1:02:05". This branch returns instead of breaking, with the same effect.
         case 13: {
            TimerFragment fragment = (TimerFragment)this.target;
            Long elapsed = (Long)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(elapsed, "it");
            String formatted = DateUtils.formatElapsedTime(elapsed);
            ActionsBaseBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               binding.subtitleView.setText(formatted);
               return;
            }
         }
         // Sets the value text; a null string leaves the TextView empty.
         default: {
            WelteVikFragment fragment = (WelteVikFragment)this.target;
            String text = (String)value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ScrollFormBindingBase binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.valueText.setText((CharSequence)text);
            break;
         }
      }

   }
}
