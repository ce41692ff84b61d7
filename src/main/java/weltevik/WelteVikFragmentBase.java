/*
 * Base for WelteVikFragment that routes its context and layout inflater through Hilt's
 * FragmentComponentManager wrappers and performs field injection once when the fragment attaches.
 * Both onAttach overloads build the inherited contextWrapper with initContextWrapper before
 * calling inject. The injected flag keeps a second attach from injecting again.
 */
package weltevik;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fr.almefen.app.ui.trip.fragments.WelteVikFragment;

import dagger.hilt.internal.Preconditions;

public abstract class WelteVikFragmentBase extends BaseFragment {

    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a wrapper of the default inflater gives views created by this fragment
        // the wrapped context.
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
            // The flag is set before the component call and never cleared, so injection runs at
            // most once per instance.
            injected = true;
            WelteVikFragmentInjector welteVikFragmentInjector = (WelteVikFragmentInjector) generatedComponent();
            WelteVikFragment fragment = (WelteVikFragment) this;
            welteVikFragmentInjector.inject();
        }
    }

    @Override
    public final Context getContext() {
        // Null whenever the fragment is detached, even if a wrapper was built before.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must belong to the activity now attaching; otherwise
        // checkState fails with the given message.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
