/*
 * Dispatches map-screen clicks of HomeNewFragment by the action index given at construction.
 * Actions 0 to 4 open saved addresses, open the date dialog with the current alert count, clear
 * the selected alert, flip the map view between basic and satellite, and switch the map to alerts.
 * Any other index toggles an expanded map mode, but only while location is enabled. It animates
 * the overlay, the alert row and, in alert map type, the bottom sheet, then swaps the toggle icon.
 * Every binding access goes through a null check that throws UninitializedPropertyAccessException
 * when the binding is unset.
 */
package fr.almefen.app.ui.home.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;

import app.databinding.ProfileBaseBinding2;

import app.ui.home.HomeFragmentDirections;

import fr.almefen.app.R;
import fr.almefen.app.customviews.ScrollViewWithMaxHeight;
import fr.almefen.app.ui.home.viewModels.HomeViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import utils.BitmapUtils;

public final class HomeNewFragmentClickListener implements View.OnClickListener {
    /**
     * 0 to 4 select a case; any other value, for example 5, runs the map-mode toggle.
     */
    public final int action;
    public final HomeNewFragment fragment;

    public HomeNewFragmentClickListener(HomeNewFragment homeNewFragment, int i) {
        this.action = i;
        this.fragment = homeNewFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Used by the default branch only; the other cases never read it.
        boolean z = false;
        switch (i) {
            case 0:
                HomeNewFragment homeNewFragment = this.fragment;
                int i2 = HomeNewFragment.N;
                Intrinsics.checkNotNullParameter(homeNewFragment, "this$0");
                homeNewFragment.prepareNavigation();
                Objects.requireNonNull(HomeFragmentDirections.Companion);
                homeNewFragment.navigate(new ActionOnlyNavDirections(R.id.action_homePageFragment_to_savedAddressesFragment));
                return;
            case 1:
                HomeNewFragment homeNewFragment2 = this.fragment;
                int i3 = HomeNewFragment.N;
                Intrinsics.checkNotNullParameter(homeNewFragment2, "this$0");
                Object d = homeNewFragment2.getHomeViewModel().getAlertCountLiveData().getValue();
                if (d == null) {
                    // A missing count defaults to 0, so the dialog is always built with a number.
                    d = 0;
                }
                // The dialog's choice goes to HomeNewFragment$bindUi$15$1, which wraps this
                // fragment; the dialog is shown through the child fragment manager with an empty
                // tag.
                new ChooseDateDialog(((Number) d).intValue(), new HomeNewFragment$bindUi$15$1(homeNewFragment2)).show(homeNewFragment2.getChildFragmentManager(), "");
                return;
            case 2:
                HomeNewFragment homeNewFragment3 = this.fragment;
                int i4 = HomeNewFragment.N;
                Intrinsics.checkNotNullParameter(homeNewFragment3, "this$0");
                // Posting null clears the selection asynchronously; observers see it after the
                // click handler has returned.
                homeNewFragment3.getHomeViewModel().getSelectedAlert().postValue(null);
                return;
            case 3:
                HomeNewFragment homeNewFragment4 = this.fragment;
                int i5 = HomeNewFragment.N;
                Intrinsics.checkNotNullParameter(homeNewFragment4, "this$0");
                HomeViewModel homeViewModel = homeNewFragment4.getHomeViewModel();
                MutableLiveData<HomeViewModel.MapViewType> mutableLiveData = homeViewModel.getMapViewType();
                HomeViewModel.MapViewType mapViewType = HomeViewModel.MapViewType.basic;
                // Reads the current type from getMapViewTypeLiveData but writes through
                // getMapViewType; basic becomes satellite, and satellite or a null value becomes
                // basic. setValue applies at once, which is allowed because clicks arrive on the
                // main thread.
                mutableLiveData.setValue(homeViewModel.getMapViewTypeLiveData().getValue() == mapViewType ? HomeViewModel.MapViewType.satellite : mapViewType);
                return;
            case 4:
                HomeNewFragment homeNewFragment5 = this.fragment;
                int i6 = HomeNewFragment.N;
                Intrinsics.checkNotNullParameter(homeNewFragment5, "this$0");
                HomeViewModel homeViewModel2 = homeNewFragment5.getHomeViewModel();
                HomeViewModel.MapType mapType = HomeViewModel.MapType.alert;
                Objects.requireNonNull(homeViewModel2);
                Intrinsics.checkNotNullParameter(mapType, "value");
                // Counterpart of the safePlace switch in HomeNewFragmentActionListener; it is
                // posted rather than set, so the change lands after this click.
                homeViewModel2.getMapType().postValue(mapType);
                return;
            default:
                HomeNewFragment homeNewFragment6 = this.fragment;
                int i7 = HomeNewFragment.N;
                Intrinsics.checkNotNullParameter(homeNewFragment6, "this$0");
                // A null or false location state shows the toast and leaves every view untouched.
                if (!Intrinsics.areEqual((Object) homeNewFragment6.getLocationViewModel().locationEnabled.getValue(), (Object) true)) {
                    String string = homeNewFragment6.getString(R.string.map_need_activate_location);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.map_need_activate_location)");
                    homeNewFragment6.showToast(string);
                    return;
                }
                // binding is re-read and null-checked before each use rather than cached, so a
                // binding cleared between reads would throw before the remaining views change.
                ProfileBaseBinding2 profileBaseBinding2 = homeNewFragment6.binding;
                if (profileBaseBinding2 != null) {
                    // z is true when the overlay is currently VISIBLE (0): the overlay and alert
                    // list then hide and the bottom sheet shows; the next tap turns them back.
                    if (profileBaseBinding2.divider.getVisibility() == 0) {
                        z = true;
                    }
                    ProfileBaseBinding2 profileBaseBinding22 = homeNewFragment6.binding;
                    if (profileBaseBinding22 != null) {
                        View view2 = profileBaseBinding22.divider;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.vOverlay");
                        BitmapUtils.animateVisibility(view2, z);
                        ProfileBaseBinding2 profileBaseBinding23 = homeNewFragment6.binding;
                        if (profileBaseBinding23 != null) {
                            LinearLayout linearLayout = profileBaseBinding23.row5;
                            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llAlerts");
                            // The alert row is also given an x translation of 100 when z is true
                            // and 0 otherwise, moving with its visibility change.
                            BitmapUtils.animateVisibility(linearLayout, z).translationX(z ? 100.0f : 0.0f);
                            // The bottom sheet takes the opposite of z, and only in the alert map
                            // type; in safePlace mode it keeps its current visibility.
                            if (homeNewFragment6.getHomeViewModel().getMapTypeLiveData().getValue() == HomeViewModel.MapType.alert) {
                                ProfileBaseBinding2 profileBaseBinding24 = homeNewFragment6.binding;
                                if (profileBaseBinding24 != null) {
                                    ScrollViewWithMaxHeight scrollViewWithMaxHeight = profileBaseBinding24.scrollView;
                                    Intrinsics.checkNotNullExpressionValue(scrollViewWithMaxHeight, "binding.nsvBottomSheet");
                                    BitmapUtils.animateVisibility(scrollViewWithMaxHeight, !z);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            ProfileBaseBinding2 profileBaseBinding25 = homeNewFragment6.binding;
                            if (profileBaseBinding25 != null) {
                                ImageView imageView = profileBaseBinding25.icon3;
                                Context requireContext = homeNewFragment6.requireContext();
                                // drawable resource ids for the two toggle states
                                int drawableId = z ? R.drawable.ic_fullscreen : R.drawable.ic_fullscreen_exit;
                                                // ContextCompat.getDrawable resolves the chosen icon
                                                // for the fragment's context, and requireContext
                                                // throws if the fragment is detached.
                                                imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext, drawableId));
                                return;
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
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
