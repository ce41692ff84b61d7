/*
 * Base for WelteVikPdfFragment that gives it Hilt's wrapped context and layout inflater and
 * injects it once on attach. Each onAttach overload prepares the inherited contextWrapper via
 * initContextWrapper and then calls inject. inject passes this fragment to the component's
 * WelteVikPdfFragmentInjector.inject.
 */
package weltevik;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fr.almefen.app.ui.trip.fragments.WelteVikPdfFragment;

import dagger.hilt.internal.Preconditions;

public abstract class WelteVikPdfFragmentBase extends BaseFragment {

    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set first, then the call is made, so a repeat attach skips injection.
            // The cast to WelteVikPdfFragment throws ClassCastException for any other subclass.
            injected = true;
            ((WelteVikPdfFragmentInjector) generatedComponent())
                    .inject((WelteVikPdfFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null whenever the fragment is detached, even if a wrapper was built before.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must come from the same activity now attaching; a different one
        // makes checkState fail.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
