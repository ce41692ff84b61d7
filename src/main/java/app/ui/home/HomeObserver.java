/*
 * Reacts to several home-screen LiveData streams through one observer class. The kind, fixed at
 * construction, picks which value the observer expects and which part of the fragment it updates.
 * Kind 0 shows or hides the three premium options for premium users, kind 1 drives the timer card
 * from a pair of timer and elapsed seconds, and kind 2 toggles the new-notifications badge. Kind 3
 * forwards a flag to the binding's premium selection, and any other kind turns the visible map
 * area into a value for the view model's time filter. Kinds 0 to 3 read the binding at delivery
 * time and throw if it is not set.
 */
package app.ui.home;

import android.location.Location;
import android.text.format.DateUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import app.databinding.ProfileBaseBinding2;
import app.dto.SosTimerDTO;

import fr.almefen.app.api.dto.NotificationDTO;
import fr.almefen.app.customviews.ViewPremiumOption;
import fr.almefen.app.ui.home.fragments.HomeNewFragment;
import fr.almefen.app.ui.home.viewModels.HomeViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class HomeObserver implements Observer {
    /**
     * Selects the branch in onChanged; the value each stream emits must match the cast that branch
     * makes, or a ClassCastException follows.
     */
    public final int kind;
    public final HomeNewFragment fragment;

    public HomeObserver(HomeNewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        // Shared by kinds 1 and 2: kind 1 clears it when no timer exists, and kind 2 resets it and
        // sets it on the first unseen notification.
        boolean state = true;
        int gone = View.GONE;
        switch (i) {
            case 0: {
                HomeNewFragment homeFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // For non-premium users nothing changes here, so the options keep whatever
                // visibility they already have.
                if (homeFragment.getUserSession().isPremium()) {
                    ViewPremiumOption[] options = new ViewPremiumOption[3];
                    ProfileBaseBinding2 binding = homeFragment.binding;
                    if (binding != null) {
                        options[0] = binding.premiumOption1;
                        options[1] = binding.premiumOption2;
                        options[2] = binding.premiumOption3;
                        Iterator iterator = java.util.Arrays.asList(options).iterator();
                        while (iterator.hasNext()) {
                            View option = (ViewPremiumOption) iterator.next();
                            Intrinsics.checkNotNullExpressionValue(option, "it");
                            // 0 is VISIBLE and 8 is GONE; a null value counts as not true and
                            // hides the options.
                            option.setVisibility(Intrinsics.areEqual(bool, Boolean.TRUE) ? 0 : 8);
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 1: {
                HomeNewFragment homeFragment = this.fragment;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // A null pair means no timer state at all, so the card is hidden and the first
                // premium option is unchecked.
                if (pair == null) {
                    ProfileBaseBinding2 binding = homeFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View timerView = binding.card7;
                    Intrinsics.checkNotNullExpressionValue(timerView, "binding.cvTimer");
                    timerView.setVisibility(View.GONE);
                    ProfileBaseBinding2 binding2 = homeFragment.binding;
                    if (binding2 != null) {
                        binding2.premiumOption1.setIsChecked(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SosTimerDTO sosTimerDTO = (SosTimerDTO) pair.getFirst();
                    // The second element is elapsed time in seconds, the unit
                    // DateUtils.formatElapsedTime expects: 125 becomes "02:05" and 3725 becomes
                    // "1:02:05".
                    long longValue = ((Number) pair.getSecond()).longValue();
                    ProfileBaseBinding2 binding = homeFragment.binding;
                    if (sosTimerDTO != null) {
                        if (binding != null) {
                            View timerView = binding.card7;
                            Intrinsics.checkNotNullExpressionValue(timerView, "binding.cvTimer");
                            timerView.setVisibility(View.VISIBLE);
                            String formatElapsedTime = DateUtils.formatElapsedTime(longValue);
                            ProfileBaseBinding2 binding2 = homeFragment.binding;
                            if (binding2 != null) {
                                ((android.widget.TextView) binding2.getRoot().findViewById(fr.almefen.app.R.id.view_42d)).setText(formatElapsedTime);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (binding != null) {
                        View timerView = binding.card7;
                        Intrinsics.checkNotNullExpressionValue(timerView, "binding.cvTimer");
                        timerView.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProfileBaseBinding2 binding3 = homeFragment.binding;
                    if (binding3 != null) {
                        ViewPremiumOption timerOption = binding3.premiumOption1;
                        // The option ends up checked exactly when a timer exists.
                        if (sosTimerDTO == null) {
                            state = false;
                        }
                        timerOption.setIsChecked(state);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 2: {
                HomeNewFragment homeFragment = this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The seen ids are read from stored notification preferences on every update, so
                // they reflect the latest stored state.
                List<Integer> seenIds = homeFragment.getNotificationPreferences().getSeenNotifIds();
                Intrinsics.checkNotNullExpressionValue(list, "notifs");
                // The badge shows as soon as one notification id is not among the seen ones
                state = false;
                Iterator iterator = list.iterator();
                // An empty list leaves the flag false and hides the badge. A notification with a
                // null id never matches a seen id, so it always counts as new. Each notification
                // scans the whole seen list, so the cost grows with both sizes.
                while (iterator.hasNext()) {
                    NotificationDTO notificationDTO = (NotificationDTO) iterator.next();
                    boolean seen = false;
                    Iterator<Integer> idIterator = seenIds.iterator();
                    while (idIterator.hasNext()) {
                        int seenId = ((Number) idIterator.next()).intValue();
                        Integer id = notificationDTO.getId();
                        if (id != null && seenId == id.intValue()) {
                            seen = true;
                            break;
                        }
                    }
                    if (!seen) {
                        state = true;
                        break;
                    }
                }
                ProfileBaseBinding2 binding = homeFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View newNotifsView = binding.card5;
                Intrinsics.checkNotNullExpressionValue(newNotifsView, "binding.cvHasNewNotifs");
                newNotifsView.setVisibility(state ? 0 : gone);
                return;
            }
            case 3: {
                HomeNewFragment homeFragment = this.fragment;
                Boolean isCreating = (Boolean) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                ProfileBaseBinding2 binding = homeFragment.binding;
                if (binding != null) {
                    Intrinsics.checkNotNullExpressionValue(isCreating, "isCreatingReferalCode");
                    // The Boolean is passed straight through; a null value would fail the check
                    // above before it reaches the binding.
                    binding.setPremiumSelected(isCreating);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                HomeNewFragment homeFragment = this.fragment;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Without a map nothing is posted, so the time filter keeps its previous value.
                GoogleMap map = homeFragment.googleMap;
                if (map != null) {
                    VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();
                    Intrinsics.checkNotNullExpressionValue(visibleRegion, "this.projection.visibleRegion");
                    float[] distance = new float[1];
                    LatLng farLeft = visibleRegion.farLeft;
                    Intrinsics.checkNotNullExpressionValue(farLeft, "visibleRegion.farLeft");
                    LatLng nearRight = visibleRegion.nearRight;
                    Intrinsics.checkNotNullExpressionValue(nearRight, "visibleRegion.nearRight");
                    // distanceBetween writes the metres between the far-left and near-right
                    // corners (the diagonal of the visible area) into distance[0].
                    Location.distanceBetween(farLeft.latitude, farLeft.longitude, nearRight.latitude, nearRight.longitude, distance);
                    // Half the visible diagonal in km plus one, or 2 when under a kilometre
                    double radius = (double) (distance[0] / 2) / 1000;
                    // A 5000 m diagonal gives 2500 m, which is 2.5 km, plus 1 makes 3.5, posted as
                    // 3 after intValue. A 1500 m diagonal gives 0.75 km, which is below 1, so 2 is
                    // posted.
                    Number value = radius < 1.0d ? (Number) Integer.valueOf(2) : Double.valueOf(radius + 1);
                    HomeViewModel model = homeFragment.getViewModel();
                    model.getTimeFilter().postValue(value.intValue());
                    return;
                }
                return;
            }
        }
    }
}
