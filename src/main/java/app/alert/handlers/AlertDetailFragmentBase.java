/*
 * Base for AlertDetailFragment that gives it a Hilt-managed context and performs its field
 * injection once. getContext hands out a wrapper tied to this fragment that is built lazily and
 * cached in contextWrapper, while the layout inflater gets its own wrapper. Both onAttach
 * overloads build that wrapper and then call inject, whose injected flag makes later attaches skip
 * the component call. The Activity overload also refuses a second attach to an activity other than
 * the one the cached wrapper belongs to.
 */
package app.alert.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.BaseFragment;

import fr.almefen.app.ui.alert.fragments.AlertDetailFragment;

import dagger.hilt.internal.Preconditions;

public abstract class AlertDetailFragmentBase extends BaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    /**
     * Builds the wrapper only on first use, from the base context, so repeated getContext calls
     * return the same object.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // A new wrapper is made on every call around the parent inflater's context, so views
        // inflated through it see this fragment's context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Context getContext() {
        // Null whenever the fragment is detached, even if a wrapper was built before.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Passes when no wrapper exists yet or the wrapper's activity is this same activity; a
        // re-attach to a new activity after the fragment outlived the old one fails the check
        // below.
        if (!(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        // The flag limits the component call to once per instance, although both attach overloads
        // call inject.
        if (!this.injected) {
            this.injected = true;
            ((AlertDetailAttachable) generatedComponent()).attach((AlertDetailFragment) this);
        }
    }
}
