/*
 * Dispatches clicks on HomeNewFragment's home screen by the action index given at construction.
 * Two branches look up a violence alert type in the loaded alert types and navigate to alert
 * creation with it. Action 0 wants the type tagged family; the default branch wants the one with
 * no tag. Both do nothing when the list is not loaded or holds no match. Action 1 opens the
 * perimeter dialog, 2 opens danger or safe-place reporting only when location is enabled, 3
 * requests a referral code, and 4 switches the map to safe places.
 */
package fr.almefen.app.ui.home.fragments;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import app.ui.home.HomeFragmentDirections;

import fr.almefen.app.R;
import fr.almefen.app.api.dto.AlertTypeCategory;
import fr.almefen.app.api.dto.AlertTypeDTO;
import fr.almefen.app.ui.home.viewModels.HomeViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HomeNewFragmentActionListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; 0 to 4 pick a case, and every other value takes the
     * untagged-violence default.
     */
    public final int action;
    public final HomeNewFragment fragment;

    public HomeNewFragmentActionListener(HomeNewFragment homeNewFragment, int i) {
        this.action = i;
        this.fragment = homeNewFragment;
    }

    @Override
    public final void onClick(View view) {
        Object obj;
        int i = this.action;
        // Stays null unless the default branch finds a match, which is how that branch detects an
        // empty result.
        Object obj2 = null;
        switch (i) {
            case 0:
                HomeNewFragment homeNewFragment = this.fragment;
                int i2 = HomeNewFragment.N;
                Intrinsics.checkNotNullParameter(homeNewFragment, "this$0");
                Iterable iterable = (List) homeNewFragment.getAlertTypesViewModel().getAlertTypes().getValue();
                // A null list, as LiveData returns before any value is set, ends the click with no
                // feedback.
                if (iterable != null) {
                    Iterator it = iterable.iterator();
                    // Linear search for the first match; obj is reset to null when the iterator
                    // runs out, so a list with no match leads to no navigation.
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        AlertTypeDTO alertTypeDTO = (AlertTypeDTO) obj;
                        // areEqual is null-safe, so a type with no tag never matches family; from
                        // [violence/no tag, violence/family] this branch takes the second and the
                        // default branch takes the first.
                        if (alertTypeDTO.getCategory() == AlertTypeCategory.violence && Intrinsics.areEqual((Object) alertTypeDTO.getTag(), (Object) "family")) {
                            break;
                        }
                    }
                    AlertTypeDTO alertTypeDTO2 = (AlertTypeDTO) obj;
                    if (alertTypeDTO2 != null) {
                        Objects.requireNonNull(HomeFragmentDirections.Companion);
                        homeNewFragment.navigate(new HomeFragmentDirections.ActionToCreateAlert(alertTypeDTO2));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                HomeNewFragment homeNewFragment2 = this.fragment;
                int i3 = HomeNewFragment.N;
                Intrinsics.checkNotNullParameter(homeNewFragment2, "this$0");
                // The dialog gets a callback bound to this fragment and is shown through the child
                // fragment manager with an empty tag.
                new ChoosePerimeterDialog(new HomeNewFragment$bindUi$16$1(homeNewFragment2)).show(homeNewFragment2.getChildFragmentManager(), "");
                return;
            case 2:
                HomeNewFragment homeNewFragment3 = this.fragment;
                int i4 = HomeNewFragment.N;
                Intrinsics.checkNotNullParameter(homeNewFragment3, "this$0");
                // Comparing with true makes a null location state count as disabled, which shows
                // the toast instead of navigating.
                if (!Intrinsics.areEqual((Object) homeNewFragment3.getLocationViewModel().locationEnabled.getValue(), (Object) true)) {
                    String string = homeNewFragment3.getString(R.string.map_need_activate_location);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.map_need_activate_location)");
                    homeNewFragment3.showToast(string);
                    return;
                }
                Objects.requireNonNull(HomeFragmentDirections.Companion);
                homeNewFragment3.navigate(new ActionOnlyNavDirections(R.id.action_homePageFragment_to_reportDangerSafePlaceChoiceFragment));
                return;
            case 3:
                HomeNewFragment homeNewFragment4 = this.fragment;
                int i6 = HomeNewFragment.N;
                Intrinsics.checkNotNullParameter(homeNewFragment4, "this$0");
                homeNewFragment4.getHomeViewModel().createReferalCode();
                return;
            case 4:
                HomeNewFragment homeNewFragment5 = this.fragment;
                int i7 = HomeNewFragment.N;
                Intrinsics.checkNotNullParameter(homeNewFragment5, "this$0");
                HomeViewModel homeViewModel = homeNewFragment5.getHomeViewModel();
                HomeViewModel.MapType mapType = HomeViewModel.MapType.safePlace;
                Objects.requireNonNull(homeViewModel);
                Intrinsics.checkNotNullParameter(mapType, "value");
                // postValue hands the change to the main thread later, so observers of getMapType
                // see safePlace after this click returns, not during it.
                homeViewModel.getMapType().postValue(mapType);
                return;
            default:
                HomeNewFragment homeNewFragment6 = this.fragment;
                int i8 = HomeNewFragment.N;
                Intrinsics.checkNotNullParameter(homeNewFragment6, "this$0");
                Iterable iterable2 = (List) homeNewFragment6.getAlertTypesViewModel().getAlertTypes().getValue();
                if (iterable2 != null) {
                    Iterator it2 = iterable2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next = it2.next();
                        AlertTypeDTO alertTypeDTO3 = (AlertTypeDTO) next;
                        // Here only a missing tag matches; any tag value, family included, is
                        // skipped.
                        if (alertTypeDTO3.getCategory() == AlertTypeCategory.violence && alertTypeDTO3.getTag() == null) {
                            obj2 = next;
                            break;
                        }
                    }
                    AlertTypeDTO alertTypeDTO4 = (AlertTypeDTO) obj2;
                    if (alertTypeDTO4 != null) {
                        Objects.requireNonNull(HomeFragmentDirections.Companion);
                        homeNewFragment6.navigate(new HomeFragmentDirections.ActionToCreateAlert(alertTypeDTO4));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
