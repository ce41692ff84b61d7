/*
 * Observes home screen LiveData and updates the fragment's views, with the branch in onChanged
 * fixed by the kind given at construction. Kind 0 renders the current user's avatar and alert
 * count, 1 forwards a loading flag to the binding, 2 recentres the map at a new zoom, 3 switches
 * the screen between alert and safe place modes, and any other kind adds markers to the primary
 * cluster manager. Branches reach the fragment's binding, view models, bottom sheet behavior and
 * cluster manager directly, so those must be set up before values arrive. The emitted object is
 * cast to the type each branch expects.
 */
package app.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.content.ContextCompat;
import app.databinding.ProfileBaseBinding2;
import app.map.cluster.MarkerClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import session.CurrentUser;
import utils.BitmapUtils;

import fr.almefen.app.customviews.ScrollViewWithMaxHeight;
import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.ui.home.fragments.HomeNewFragment;
import fr.almefen.app.ui.home.viewModels.HomeViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import fr.almefen.app.R;

public final class HomeFragmentObserver implements Observer {
    /**
     * Selects the onChanged branch; any value other than 0 to 3 runs the marker branch.
     */
    public final int kind;
    public final HomeNewFragment fragment;

    public HomeFragmentObserver(HomeNewFragment homeNewFragment, int i) {
        this.kind = i;
        this.fragment = homeNewFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String countText;
        Integer num;
        switch (this.kind) {
            case 0:
                HomeNewFragment homeNewFragment = this.fragment;
                CurrentUser currentUser = (CurrentUser) obj;
                int i = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment, "this$0");
                ProfileBaseBinding2 profileBaseBinding = homeNewFragment.binding;
                if (profileBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewAvatarUser viewAvatarUser = profileBaseBinding.avatarUser;
                Intrinsics.checkNotNullExpressionValue(viewAvatarUser, "binding.vauUser");
                // A null user passes a null picture and null nickname to bindUser; the third
                // argument is always null and the fourth always false.
                viewAvatarUser.bindUser(currentUser != null ? currentUser.profilePicture : null, currentUser != null ? currentUser.nickname : null, null, false);
                ProfileBaseBinding2 profileBaseBinding2 = homeNewFragment.binding;
                if (profileBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = profileBaseBinding2.titleText;
                // The count comes from the view model, not the user object; the text is 0 when
                // there is no user or the view model returns no count, otherwise the integer
                // written as digits.
                if (currentUser == null || (num = homeNewFragment.getViewModel().alertsCount()) == null) {
                    countText = "0";
                } else {
                    countText = String.valueOf(num.intValue());
                }
                textView.setText(countText);
                return;
            case 1:
                HomeNewFragment homeNewFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i2 = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment2, "this$0");
                ProfileBaseBinding2 profileBaseBinding3 = homeNewFragment2.binding;
                if (profileBaseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null loading flag throws here rather than reaching the binding, so the source
                // must emit only true or false.
                Intrinsics.checkNotNullExpressionValue(bool, "isLoading");
                profileBaseBinding3.setTrialSelected(bool);
                return;
            case 2:
                HomeNewFragment homeNewFragment3 = this.fragment;
                Float f = (Float) obj;
                int i3 = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment3, "this$0");
                // The zoom is applied around the last location held by the location view model;
                // when no location is known yet the zoom change is dropped, not queued.
                LatLng latLng = (LatLng) homeNewFragment3.getLocationViewModel().location.getValue();
                if (latLng != null) {
                    double d = latLng.latitude;
                    double d2 = latLng.longitude;
                    Intrinsics.checkNotNullExpressionValue(f, "it");
                    homeNewFragment3.moveCamera(d, d2, true, f.floatValue());
                    return;
                }
                return;
            case 3:
                HomeNewFragment homeNewFragment4 = this.fragment;
                HomeViewModel.MapType mapType = (HomeViewModel.MapType) obj;
                int i4 = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment4, "this$0");
                Intrinsics.checkNotNullExpressionValue(mapType, "mapMode");
                // Both colours are resolved up front because each mode uses the same pair with
                // roles swapped; requireContext throws if the fragment is not attached.
                int color = ContextCompat.getColor(homeNewFragment4.requireContext(), R.color.accent);
                int color2 = ContextCompat.getColor(homeNewFragment4.requireContext(), android.R.color.white);
                // Only alert and safePlace change the views; any other map type falls to the empty
                // default and leaves the screen as it was.
                switch (mapType) {
                    // Alert mode shows the bottom sheet and hides the add safe place panel, which
                    // slides 150 pixels down.
                    case alert:
                        ProfileBaseBinding2 profileBaseBinding4 = homeNewFragment4.binding;
                        if (profileBaseBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // In alert mode the note label gets white text on the accent colour and
                        // the footer label gets accent text on white.
                        profileBaseBinding4.noteText.setTextColor(color2);
                        ProfileBaseBinding2 profileBaseBinding5 = homeNewFragment4.binding;
                        if (profileBaseBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileBaseBinding5.noteText.setBackgroundColor(color);
                        ProfileBaseBinding2 profileBaseBinding6 = homeNewFragment4.binding;
                        if (profileBaseBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileBaseBinding6.footerText.setTextColor(color);
                        ProfileBaseBinding2 profileBaseBinding7 = homeNewFragment4.binding;
                        if (profileBaseBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileBaseBinding7.footerText.setBackgroundColor(color2);
                        ProfileBaseBinding2 profileBaseBinding8 = homeNewFragment4.binding;
                        if (profileBaseBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ScrollViewWithMaxHeight scrollViewWithMaxHeight = profileBaseBinding8.scrollView;
                        Intrinsics.checkNotNullExpressionValue(scrollViewWithMaxHeight, "binding.nsvBottomSheet");
                        // The translation is chained onto the result of animateVisibility, so the
                        // sheet moves back to an offset of 0 along with the visibility change.
                        BitmapUtils.animateVisibility(scrollViewWithMaxHeight, false).translationY(0.0f);
                        ProfileBaseBinding2 profileBaseBinding9 = homeNewFragment4.binding;
                        if (profileBaseBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout constraintLayout = profileBaseBinding9.headerLayout;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clAddSafePlace");
                        BitmapUtils.animateVisibility(constraintLayout, true).translationY(150.0f);
                        break;
                    // Safe place mode is the mirror of alert mode: the sheet hides, sliding 150
                    // pixels down, and the add panel shows.
                    case safePlace:
                        ProfileBaseBinding2 profileBaseBinding10 = homeNewFragment4.binding;
                        if (profileBaseBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Safe place mode swaps the colour roles: the note label becomes accent on
                        // white and the footer label white on accent.
                        profileBaseBinding10.noteText.setTextColor(color);
                        ProfileBaseBinding2 profileBaseBinding11 = homeNewFragment4.binding;
                        if (profileBaseBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileBaseBinding11.noteText.setBackgroundColor(color2);
                        ProfileBaseBinding2 profileBaseBinding12 = homeNewFragment4.binding;
                        if (profileBaseBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileBaseBinding12.footerText.setTextColor(color2);
                        ProfileBaseBinding2 profileBaseBinding13 = homeNewFragment4.binding;
                        if (profileBaseBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileBaseBinding13.footerText.setBackgroundColor(color);
                        ProfileBaseBinding2 profileBaseBinding14 = homeNewFragment4.binding;
                        if (profileBaseBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ScrollViewWithMaxHeight scrollViewWithMaxHeight2 = profileBaseBinding14.scrollView;
                        Intrinsics.checkNotNullExpressionValue(scrollViewWithMaxHeight2, "binding.nsvBottomSheet");
                        BitmapUtils.animateVisibility(scrollViewWithMaxHeight2, true).translationY(150.0f);
                        ProfileBaseBinding2 profileBaseBinding15 = homeNewFragment4.binding;
                        if (profileBaseBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout constraintLayout2 = profileBaseBinding15.headerLayout;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.clAddSafePlace");
                        BitmapUtils.animateVisibility(constraintLayout2, false).translationY(0.0f);
                        BottomSheetBehavior<ScrollViewWithMaxHeight> bottomSheetBehavior = homeNewFragment4.bottomSheetBehavior;
                        if (bottomSheetBehavior == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                            throw null;
                        }
                        // State 4 is BottomSheetBehavior.STATE_COLLAPSED, so an expanded sheet
                        // collapses while it animates out; a behavior that was never assigned
                        // throws instead.
                        bottomSheetBehavior.setState(4);
                        ProfileBaseBinding2 profileBaseBinding16 = homeNewFragment4.binding;
                        if (profileBaseBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view = profileBaseBinding16.icon2;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.ivBottomArrow");
                        // GONE removes the bottom arrow from layout; the alert branch does not set
                        // it, so it keeps whatever visibility it last had.
                        view.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                return;
            default:
                HomeNewFragment homeNewFragment5 = this.fragment;
                List<MarkerClusterItem> list = (List) obj;
                int i5 = HomeNewFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeNewFragment5, "this$0");
                // Markers are only added once the primary cluster manager exists; markers emitted
                // while it is null are dropped, not stored for later.
                ClusterManager<MarkerClusterItem> clusterManager = homeNewFragment5.primaryClusterManager;
                if (clusterManager != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "markers");
                    // The markers list must be non-null, as the check above throws on null;
                    // HomeStateObserver's default branch does the same for the secondary manager.
                    homeNewFragment5.addMarkers(list, clusterManager);
                    return;
                }
                return;
        }
    }
}
