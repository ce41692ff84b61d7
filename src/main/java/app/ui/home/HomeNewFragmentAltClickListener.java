/*
 * One click handler shared by several controls of the home fragment, where variant picks the
 * action. Variants 0 to 3 open the alert form for an accident type, toggle the bottom sheet, start
 * a consumable purchase, or open the danger/safe-place report choice once location is on. Any
 * other value navigates to the default destination. Every branch reads state from, or acts
 * through, the fragment it holds.
 */
package app.ui.home;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fr.almefen.app.api.dto.AlertTypeCategory;
import fr.almefen.app.api.dto.AlertTypeDTO;
import fr.almefen.app.services.InAppPurchaseService;
import fr.almefen.app.ui.home.fragments.HomeNewFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.SubscriptionType;

import app.databinding.ProfileBaseBinding2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import fr.almefen.app.R;

public final class HomeNewFragmentAltClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed at construction and read on every click; values outside 0 to 3 fall through to the
     * default branch.
     */
    public final int variant;
    public final fr.almefen.app.ui.home.fragments.HomeNewFragment fragment;

    public HomeNewFragmentAltClickListener(@org.jetbrains.annotations.NotNull()
    fr.almefen.app.ui.home.fragments.HomeNewFragment fragment, int variant) {
        super();
        this.variant = variant;
        this.fragment = fragment;
    }

    @java.lang.Override()
    public final void onClick(@org.jetbrains.annotations.Nullable()
    android.view.View view) {
        switch (variant) {
            case 0: {
                // Opens the first accident alert type that has no tag
                HomeNewFragment fragment = this.fragment;
                List<AlertTypeDTO> alertTypes = fragment.getAlertViewModel().getAlertTypes().getValue();
                // A null list means the alert-types LiveData has no value yet, so the click does
                // nothing.
                if (alertTypes != null) {
                    AlertTypeDTO found = null;
                    // The first match in list order wins, so later untagged accident types are
                    // never chosen.
                    for (AlertTypeDTO dto : alertTypes) {
                        if (dto.getCategory() == AlertTypeCategory.accident && dto.getTag() == null) {
                            found = dto;
                            break;
                        }
                    }
                    // With no untagged accident type, the click is ignored instead of opening a
                    // form without a type.
                    if (found == null) {
                        return;
                    }
                    fragment.navigate(new HomeFragmentDirections.ActionToCreateAlert(found));
                    return;
                }
                return;
            }
            case 1: {
                // Toggles the bottom sheet between collapsed and expanded
                HomeNewFragment fragment = this.fragment;
                ProfileBaseBinding2 binding = fragment.binding;
                BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(binding.scrollView);
                // Only the exact collapsed state expands the sheet. Every other state, such as
                // expanded, half-expanded, dragging or settling, is set to collapsed.
                if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                return;
            }
            case 2: {
                // Starts the purchase of the first consumable product
                HomeNewFragment fragment = this.fragment;
                // Always the first entry of consumableIds; if that list were empty, get(0) would
                // throw.
                InAppPurchaseService.IAPProduct product = InAppPurchaseService.IAPProduct.consumableIds.get(0);
                InAppPurchaseService service = fragment.inAppPurchaseService;
                String value = product.getValue();
                SubscriptionType temporary = SubscriptionType.temporary;
                FragmentActivity activity = fragment.requireActivity();
                // Passes the product value, the temporary subscription type, two nulls, false and
                // the host activity. requireActivity throws IllegalStateException if the fragment
                // is not attached.
                service.startPurchase(value, temporary, null, null, false, activity);
                return;
            }
            case 3: {
                HomeNewFragment fragment = this.fragment;
                // Only an explicit TRUE counts as enabled. A null value, before the LiveData is
                // set, is treated like false and shows the message.
                if (!Intrinsics.areEqual(fragment.getLocationViewModel().locationEnabled.getValue(), Boolean.TRUE)) {
                    String message = fragment.getString(R.string.map_need_activate_location);
                    fragment.showMessage(message);
                } else {
                    // Navigation happens only on this branch, so the report choice screen opens
                    // only when location is enabled.
                    fragment.navigate(new ActionOnlyNavDirections(R.id.action_homePageFragment_to_reportDangerSafePlaceChoiceFragment));
                }
                return;
            }
            default: {
                HomeNewFragment fragment = this.fragment;
                fragment.navigate(new ActionOnlyNavDirections(R.id.action_homePageFragment_to_defaultFragment));
                return;
            }
        }
    }
}
