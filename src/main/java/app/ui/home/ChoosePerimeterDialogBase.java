/*
 * Base for the perimeter-choice dialog: it gives the dialog a context and layout inflater wrapped
 * by Hilt's FragmentComponentManager, and injects its dependencies on attach. The lazily built
 * contextWrapper is shared by getContext and both onAttach overloads. getContext returns null
 * until the dialog is attached, and the injected flag keeps injection to once per instance.
 */
package app.ui.home;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.almefen.app.ui.home.fragments.ChoosePerimeterDialog;

public abstract class ChoosePerimeterDialogBase extends base.BaseDialogFragment {
    /**
     * Built on first need and not cleared by this class, so a later attach reuses it; the activity
     * check in onAttach(Activity) depends on that.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    public ChoosePerimeterDialogBase() {
        super();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final android.view.LayoutInflater onGetLayoutInflater(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the superclass inflater so views inflated for this dialog get a context tied to
        // its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initContextWrapper() {
        // Only the first call builds the wrapper. Callers run it after super.getContext() is
        // non-null, either through the null check in getContext or after super.onAttach, so it
        // always wraps a live context.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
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
        initContextWrapper();
        return contextWrapper;
    }

    // Injects the dialog through the generated component only once
    @java.lang.Override()
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ChoosePerimeterDialogInjector) generatedComponent()).injectChoosePerimeterDialog((ChoosePerimeterDialog) this);
        }
    }

    @java.lang.Override()
    public final void onAttach(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException only when a wrapper already exists and belongs to a
        // different activity; a first attach, or a re-attach to the same activity, passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @java.lang.Override()
    public final void onAttach(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super.onAttach(context);
        // When both overloads run in one attach, this call finds the wrapper already built and
        // inject returns at once.
        initContextWrapper();
        inject();
    }
}
