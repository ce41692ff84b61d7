/*
 * Hilt-style base for the become-referent fragment: it gives the fragment a wrapped context and
 * layout inflater tied to its component, and injects its dependencies when it is attached. Each
 * attach builds the context wrapper before injecting, getContext hands out that same wrapper, and
 * the injected flag keeps injection to a single run across both onAttach overloads.
 */
package app.ui.home;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.almefen.app.ui.home.fragments.BecomeReferentFragment;

public abstract class BecomeReferentFragmentBase extends base.BaseFragment {
    /**
     * Set to true before the injector runs, so a second attach, or a nested call to inject,
     * returns at once.
     */
    public boolean injected = false;

    public BecomeReferentFragmentBase() {
        super();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final android.view.LayoutInflater onGetLayoutInflater(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater from the superclass so views inflated for this fragment get a context
        // linked to the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns null whenever the fragment is detached; otherwise it returns the wrapper.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public final android.content.Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // The wrapper is built on first use; super.getContext() is already known to be non-null at
        // this point.
        initContextWrapper();
        return contextWrapper;
    }

    // Injects the fragment through the generated component only once
    @java.lang.Override()
    public final void inject() {
        if (!injected) {
            injected = true;
            ((BecomeReferentFragmentInjector) generatedComponent()).injectBecomeReferentFragment((BecomeReferentFragment) this);
        }
    }

    @java.lang.Override()
    public final void onAttach(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // This passes on the first attach, when there is no wrapper yet, and on a re-attach to the
        // same activity. A different activity throws IllegalStateException, because the kept
        // wrapper still points at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @java.lang.Override()
    public final void onAttach(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super.onAttach(context);
        // If both overloads run during one attach, this second inject does nothing because of the
        // injected flag.
        initContextWrapper();
        inject();
    }
}
