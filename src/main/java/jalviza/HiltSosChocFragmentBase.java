/*
 * Base class for SosChocScreenFragment that handles Hilt injection and context wrapping. Both
 * onAttach overloads build the context wrapper once from the host context and then inject, which a
 * flag limits to one call per instance. The Activity overload first verifies that any existing
 * wrapper belongs to the same activity. getContext and the layout inflater return wrapped
 * contexts, so lookups and inflated views go through this fragment's component.
 */
package jalviza;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class HiltSosChocFragmentBase extends BaseFragment {

    /**
     * Built lazily and kept for the fragment's lifetime; a detach does not clear it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Prevents a second injection when the fragment is attached again.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag flips before the component call, so injection happens at most once per
        // instance.
        if (!injected) {
            injected = true;
            ((SosChocFragmentComponent) generatedComponent()).injectSosChocFragment((SosChocScreenFragment) this);
        }
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext gives the raw host context; this class's getContext would call back
            // into this method and recurse.
            Context parentContext = super.getContext();

            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    parentContext,
                    this
            );
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // The superclass inflater is rewrapped so that inflated views see a context tied to this
        // fragment.
        Context wrapperContext =
                FragmentComponentManager.createContextWrapper(inflater, this);

        return LayoutInflater.from(wrapperContext);
    }

    // Returns the Hilt-wrapped context, or null while the fragment is detached.
    @Override
    public final Context getContext() {
        // Null whenever the fragment is detached, even if a wrapper was created earlier.
        if (super.getContext() == null) {
            return null;
        }

        // Creates the wrapper on first use while attached; afterwards the same instance is
        // returned.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;

        // An existing wrapper from a previous attach must point to this activity; otherwise an
        // IllegalStateException is thrown.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        // Must follow the check: once a wrapper exists this call keeps it, so a wrapper for
        // another activity would survive.
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The Context overload performs no activity check before building the wrapper and
        // injecting.
        ensureContextWrapper();
        inject();
    }
}
