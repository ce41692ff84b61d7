/*
 * Base class for the wrapper fragment that handles Hilt field injection and context wrapping. On
 * attach it creates the context wrapper once from the host context and calls inject, which a flag
 * keeps to a single run per instance. The Activity overload verifies that a previously created
 * wrapper matches the activity. getContext and onGetLayoutInflater return wrapped contexts, so
 * views and lookups use this fragment's component.
 */
package jalviza;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fr.almefen.app.ui.sos.sosChoc.fragments.SosChocWrapperFragment;

import base.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class HiltWrapperFragmentBase extends BaseFragment {

    /**
     * Created once and kept after detach; a later attach reuses it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Marks that SosChocWrapperFragment has already been injected.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            // Flag first, then the component call, so at most one injection happens even across
            // repeated attaches.
            injected = true;
            ((WrapperFragmentComponent) generatedComponent()).injectWrapperFragment((SosChocWrapperFragment) this);
        }
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Must use super.getContext: this class's getContext calls this method, which would
            // otherwise recurse.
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

        // Inflated views receive a context wrapped for this fragment instead of the plain
        // superclass one.
        Context wrapperContext =
                FragmentComponentManager.createContextWrapper(inflater, this);

        return LayoutInflater.from(wrapperContext);
    }

    // Returns the Hilt-wrapped context, or null while the fragment is detached.
    @Override
    public final Context getContext() {
        // Null whenever the fragment is detached; otherwise the cached wrapper is returned.
        if (super.getContext() == null) {
            return null;
        }

        // Lazily creates the wrapper on first access while attached.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;

        // Throws IllegalStateException when an existing wrapper was made for a different activity
        // than the one attaching now.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        // Placed after the check because this call never replaces a wrapper that already exists.
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The Context overload goes straight to wrapping and injection, with no activity
        // comparison.
        ensureContextWrapper();
        inject();
    }
}
