/*
 * Observes home screen LiveData with one onChanged branch per kind set at construction: 0 swaps
 * the map type icon and applies the map view type, 1 navigates to the SOS screen, 2 toggles the
 * new messages badge, 3 rebuilds group data and premium options, and any other kind adds markers
 * to the secondary cluster manager. Each branch casts the emitted value to its expected type and
 * acts through the held fragment, whose binding and adapters must already exist. The group branch
 * also writes the derived list of other group users back into the home view model, where other
 * observers of that list see it.
 */
package app.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import java.util.Arrays;
import androidx.core.content.ContextCompat;
import app.core.ConversationSeen;
import app.databinding.ProfileBaseBinding2;
import app.dto.ChatDto;
import app.dto.SosChocDto;
import app.map.cluster.MarkerClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import androidx.navigation.ActionOnlyNavDirections;
import session.CurrentUser;

import fr.almefen.app.R;
import fr.almefen.app.api.dto.GroupDTO;
import fr.almefen.app.api.dto.GroupUserDTO;
import fr.almefen.app.customviews.ViewPremiumOption;
import fr.almefen.app.ui.home.fragments.HomeNewFragment;
import fr.almefen.app.ui.home.viewModels.HomeViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStateObserver implements Observer {
    /**
     * Selects the branch in onChanged; values outside 0 to 3 reach the marker branch.
     */
    public final int kind;
    public final HomeNewFragment fragment;

    public HomeStateObserver(HomeNewFragment homeNewFragment, int i) {
        this.kind = i;
        this.fragment = homeNewFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                HomeNewFragment homeNewFragment = this.fragment;
                HomeViewModel.MapViewType mapViewType = (HomeViewModel.MapViewType) obj;
                int i = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment, "this$0");
                ProfileBaseBinding2 profileBaseBinding = homeNewFragment.binding;
                if (profileBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = profileBaseBinding.icon4;
                int i2;
                // The ordinal is shifted by one and null maps to -1: the first map view type gives
                // 1 and the satellite icon, the second gives 2 and the normal icon, and null or
                // any further type throws NoWhenBranchMatchedException.
                if (mapViewType == null) {
                    i2 = -1;
                } else {
                    i2 = mapViewType.ordinal() + 1;
                }
                int i3;
                if (i2 != 1) {
                    if (i2 != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    i3 = R.drawable.map_type_normal;
                } else {
                    i3 = R.drawable.map_type_satellite;
                }
                imageView.setImageResource(i3);
                // The map is updated only after the icon is set, and only for a type that passed
                // the mapping above.
                homeNewFragment.updateMapViewType(mapViewType);
                return;
            }
            case 1: {
                HomeNewFragment homeNewFragment2 = this.fragment;
                SosChocDto sosChocDto = (SosChocDto) obj;
                int i2 = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment2, "this$0");
                // Any non-null SOS shock value opens the collapsed SOS screen; a null emission
                // does nothing.
                if (sosChocDto != null) {
                    Objects.requireNonNull(HomeFragmentDirections.Companion);
                    homeNewFragment2.navigate(new ActionOnlyNavDirections(R.id.CollapsedSosFragment));
                    return;
                }
                return;
            }
            case 2: {
                HomeNewFragment homeNewFragment3 = this.fragment;
                List list = (List) obj;
                int i3 = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "chats");
                // A chat has new messages when no seen entry for it is newer than its last message
                boolean hasNewMessages = false;
                // The scan stops at the first chat without a newer seen entry, so one unseen chat
                // is enough to show the badge, and an empty chat list leaves it hidden.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ChatDto chatDto = (ChatDto) it.next();
                    // The seen list is read again for every chat and must hold a value, since it
                    // is iterated directly.
                    List<ConversationSeen> list2 = homeNewFragment3.getConversationsLiveData().getValue();
                    boolean seen = false;
                    for (ConversationSeen conversationSeen : list2) {
                        Integer id = chatDto.getId();
                        // The comparison is strict: with lastSeen at 10:00 and a last message at
                        // 10:00 the chat still counts as unseen; a chat with a null id never
                        // matches any seen entry.
                        if (id != null && conversationSeen.conversationId == id.intValue() && conversationSeen.lastSeen.compareTo(chatDto.getLastDate()) > 0) {
                            seen = true;
                            break;
                        }
                    }
                    if (!seen) {
                        hasNewMessages = true;
                        break;
                    }
                }
                ProfileBaseBinding2 profileBaseBinding2 = homeNewFragment3.binding;
                if (profileBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = profileBaseBinding2.card4;
                Intrinsics.checkNotNullExpressionValue(view, "binding.cvHasNewMessages");
                // Visibility 0 is VISIBLE and 8 is GONE, so the hidden badge takes no layout
                // space.
                view.setVisibility(hasNewMessages ? 0 : 8);
                return;
            }
            case 3: {
                HomeNewFragment homeNewFragment4 = this.fragment;
                List list3 = (List) obj;
                int i4 = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment4, "this$0");
                HomeViewModel viewModel = homeNewFragment4.getViewModel();
                Intrinsics.checkNotNullExpressionValue(list3, "groups");
                viewModel.getClass();
                // The list starts empty and each plus returns a new list, so no list is changed in
                // place while it is being scanned.
                List otherUsers = EmptyList.INSTANCE;
                Iterator it3 = list3.iterator();
                while (it3.hasNext()) {
                    List<GroupUserDTO> users = ((GroupDTO) it3.next()).getUsers();
                    if (users != null) {
                        for (GroupUserDTO groupUserDTO : users) {
                            Integer id = groupUserDTO.getId();
                            CurrentUser currentUser = (CurrentUser) viewModel.getUserService().getUserView().getValue();
                            // Users whose id equals the current user's are skipped; with no
                            // current user the comparison is against null. Example: groups with
                            // users 1, 2, 3 and 3, 4 and current user 1 yield users 2, 3 and 4 in
                            // first-seen order.
                            if (!Intrinsics.areEqual(id, currentUser != null ? Integer.valueOf(currentUser.id) : null)) {
                                // Each user is added once, even when shared by several groups
                                boolean alreadyAdded = false;
                                for (Object user : otherUsers) {
                                    if (Intrinsics.areEqual(((GroupUserDTO) user).getId(), groupUserDTO.getId())) {
                                        alreadyAdded = true;
                                        break;
                                    }
                                }
                                if (!alreadyAdded) {
                                    otherUsers = CollectionsKt.plus(otherUsers, groupUserDTO);
                                }
                            }
                        }
                    }
                }
                // The derived list replaces the view model's group users value, even when the
                // groups list is empty and the result is the empty list.
                viewModel.getGroupUsers().setValue(otherUsers);
                ProfileBaseBinding2 profileBaseBinding3 = homeNewFragment4.binding;
                if (profileBaseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View groupGeoloc = profileBaseBinding3.footerLayout;
                Intrinsics.checkNotNullExpressionValue(groupGeoloc, "binding.clGroupGeoloc");
                // The group geolocation section and the discover premium section are exact
                // opposites: one shows for a non-empty groups list, the other for an empty one.
                groupGeoloc.setVisibility(list3.isEmpty() ? 8 : 0);
                ProfileBaseBinding2 profileBaseBinding4 = homeNewFragment4.binding;
                if (profileBaseBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View discoverPremium = profileBaseBinding4.contentLayout;
                Intrinsics.checkNotNullExpressionValue(discoverPremium, "binding.clDiscoverPremium");
                discoverPremium.setVisibility(!list3.isEmpty() ? 8 : 0);
                CurrentUser currentUser2 = (CurrentUser) homeNewFragment4.getUserViewModel().getUserView().getValue();
                Integer currentUserId = currentUser2 != null ? Integer.valueOf(currentUser2.id) : null;
                // Counts the groups in which the current user appears with geolocation activated;
                // each group adds at most 1, so with three groups and activation in two the count
                // is 2.
                Iterator it5 = list3.iterator();
                int i5 = 0;
                while (it5.hasNext()) {
                    List<GroupUserDTO> users2 = ((GroupDTO) it5.next()).getUsers();
                    int i6 = 0;
                    if (users2 != null) {
                        for (GroupUserDTO groupUserDTO2 : users2) {
                            if (Intrinsics.areEqual(groupUserDTO2.getId(), currentUserId) && groupUserDTO2.isUserActivatedGeolocBool()) {
                                i6 = 1;
                                break;
                            }
                        }
                    }
                    i5 += i6;
                }
                ProfileBaseBinding2 profileBaseBinding5 = homeNewFragment4.binding;
                if (profileBaseBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileBaseBinding5.trialText.setText(homeNewFragment4.getString(R.string.home_groups_label));
                ProfileBaseBinding2 profileBaseBinding6 = homeNewFragment4.binding;
                if (profileBaseBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A count above zero gives the label the accent colour and style 1, which is bold;
                // zero gives the inactive colour and style 0, which is normal.
                profileBaseBinding6.trialText.setTextColor(ContextCompat.getColor(homeNewFragment4.requireContext(), i5 > 0 ? R.color.accent : R.color.inactive_text));
                ProfileBaseBinding2 profileBaseBinding7 = homeNewFragment4.binding;
                if (profileBaseBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileBaseBinding7.trialText.setTypeface(null, i5 > 0 ? 1 : 0);
                ViewPremiumOption[] viewPremiumOptionArr = new ViewPremiumOption[3];
                ProfileBaseBinding2 profileBaseBinding8 = homeNewFragment4.binding;
                if (profileBaseBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewPremiumOptionArr[0] = profileBaseBinding8.premiumOption1;
                viewPremiumOptionArr[1] = profileBaseBinding8.premiumOption2;
                viewPremiumOptionArr[2] = profileBaseBinding8.premiumOption3;
                // All three premium options share one look: premium users see full opacity and the
                // toggle, while others see the icon and label dimmed to 0.2, the toggle gone and
                // the center and right icons shown.
                for (ViewPremiumOption viewPremiumOption : Arrays.asList(viewPremiumOptionArr)) {
                    boolean isPremium = homeNewFragment4.getPremiumViewModel().isPremium();
                    viewPremiumOption.getBinding().leftIcon.setAlpha(isPremium ? 1.0f : 0.2f);
                    viewPremiumOption.getBinding().labelText.setAlpha(isPremium ? 1.0f : 0.2f);
                    viewPremiumOption.getBinding().toggleSwitch.setVisibility(isPremium ? 0 : 8);
                    viewPremiumOption.getBinding().centerIcon.setVisibility(isPremium ^ true ? 0 : 8);
                    viewPremiumOption.getBinding().rightIcon.setVisibility(isPremium ^ true ? 0 : 8);
                }
                // The adapter receives the raw groups list only after all views above are updated;
                // an adapter that was never assigned throws here.
                ListAdapter listAdapter = homeNewFragment4.groupAllowAdapter;
                if (listAdapter != null) {
                    listAdapter.submitList(list3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("groupAllowAdapter");
                    throw null;
                }
            }
            default: {
                HomeNewFragment homeNewFragment5 = this.fragment;
                List<MarkerClusterItem> list4 = (List) obj;
                int i7 = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment5, "this$0");
                // Works like the marker branch of HomeFragmentObserver but with the secondary
                // cluster manager; markers arriving before it exists are dropped.
                ClusterManager<MarkerClusterItem> clusterManager = homeNewFragment5.secondaryClusterManager;
                if (clusterManager != null) {
                    Intrinsics.checkNotNullExpressionValue(list4, "markers");
                    homeNewFragment5.addMarkers(list4, clusterManager);
                    return;
                }
                return;
            }
        }
    }
}
