/*
 * Links a bottom sheet's movement to the home fragment: every state change asks the fragment to
 * refresh its sheet state, and every slide rotates an icon in the fragment's binding in step with
 * the drag.
 */
package app.ui.home;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fr.almefen.app.ui.home.fragments.HomeNewFragment;

import app.databinding.ProfileBaseBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class HomeBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final HomeNewFragment fragment;

    public HomeBottomSheetCallback(HomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(View view, int i) {
        HomeNewFragment homeFragment = this.fragment;
        homeFragment.updateBottomSheetState();
    }

    @Override
    public final void onSlide(View view, float f) {
        ProfileBaseBinding2 binding = this.fragment.binding;
        if (binding != null) {
            // Slide offset runs from 0 when collapsed to 1 when expanded, so the icon turns from 0
            // to 180 degrees; at 0.5 it sits at 90.
            binding.icon2.setRotation(f * 180);
        } else {
            // Reached if a slide fires before the fragment has set its binding; the Kotlin helper
            // throws, so the following throw null never runs.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
