/*
 * Base for CreateAlertFragment that gives it a Hilt-managed context and injects it once.
 * getContext lazily builds and caches a context wrapper in contextWrapper, and the layout inflater
 * gets a new wrapper around the parent inflater's context each time. Both onAttach overloads
 * ensure the wrapper exists and then call inject, which hands the fragment to the
 * CreateAlertFragmentInjector component only on the first call. The Activity overload also rejects
 * an attach to an activity other than the one the cached wrapper belongs to.
 */
package app.alert.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.BaseFragment;

import fr.almefen.app.ui.alert.fragments.CreateAlertFragment;

import dagger.hilt.internal.Preconditions;

public abstract class CreateAlertFragmentBase extends BaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    /**
     * Lazy creation keeps one cached wrapper per instance, built from the base context.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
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
        // Passes when no wrapper is cached or the cached wrapper's activity is the one now
        // attaching; otherwise checkState fails with the message below.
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
        // Setting the flag before injecting keeps the component call to one per instance across
        // both attach overloads.
        if (!this.injected) {
            this.injected = true;
            ((CreateAlertFragmentInjector) generatedComponent()).inject((CreateAlertFragment) this);
        }
    }
}
