/*
 * Base for AlertFamilyViolenceFragment that supplies a Hilt-managed context and runs a one-time
 * step when first attached. getContext lazily builds and caches a context wrapper in
 * contextWrapper, and the layout inflater gets a separate wrapper on each request. Both onAttach
 * overloads build the wrapper before calling inject, and the Activity overload first rejects an
 * attach to an activity other than the cached wrapper's. Instead of an injection call, inject
 * casts the generated component to FinishListener and calls onFinished, at most once per instance.
 */
package app.alert.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.BaseFragment;

import fr.almefen.app.ui.alert.fragments.AlertFamilyViolenceFragment;

import dagger.hilt.internal.Preconditions;

public abstract class AlertFamilyViolenceFragmentBase extends BaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    /**
     * Creates the wrapper from the base context only when none is cached yet.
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
        // A detached fragment yields null here, even when a wrapper was cached during an earlier
        // attach.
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
        // True when nothing is cached yet or the cached wrapper's activity is the one being
        // attached; any other pairing fails the check below.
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
        // The flag is set before the call, so onFinished runs once per instance even though both
        // attach overloads call inject.
        if (!this.injected) {
            this.injected = true;
            FinishListener finishListener = (FinishListener) generatedComponent();
            AlertFamilyViolenceFragment fragment = (AlertFamilyViolenceFragment) this;
            finishListener.onFinished();
        }
    }
}
