/*
 * Base class for the tutorial fragment that provides Hilt context wrapping and a one-time
 * component call. Each onAttach overload builds the context wrapper from the host context and then
 * runs inject. Here inject calls the component's startTutorial at most once per instance. The
 * Activity overload also checks that any earlier wrapper was made for the same activity.
 * getContext and onGetLayoutInflater supply wrapped contexts bound to this fragment.
 */
package jalviza;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fr.almefen.app.ui.sos.sosChoc.fragments.SosChocTutorialFragment;

import base.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class HiltTutorialFragmentBase extends BaseFragment {

    /**
     * Lazily created wrapper; it stays set after detach and is reused on the next attach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Records that the component call has already run for this instance.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            // Set before calling the component, so repeated attaches do not trigger the call
            // again.
            injected = true;
            TutorialComponent component = (TutorialComponent) generatedComponent();
            SosChocTutorialFragment fragment = (SosChocTutorialFragment) this;
            // For this fragment, injection is this single startTutorial call on the generated
            // component.
            component.startTutorial();
        }
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads the host context through super, because this class's getContext calls
            // ensureContextWrapper and would recurse.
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

        // Replaces the superclass inflater's context with one wrapped for this fragment.
        Context wrapperContext =
                FragmentComponentManager.createContextWrapper(inflater, this);

        return LayoutInflater.from(wrapperContext);
    }

    // Returns the Hilt-wrapped context, or null while the fragment is detached.
    @Override
    public final Context getContext() {
        // Null whenever the fragment is detached, even if the wrapper already exists.
        if (super.getContext() == null) {
            return null;
        }

        // Builds the wrapper on first access while attached and returns the cached instance after
        // that.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;

        // If a wrapper already exists, its activity must equal the one being attached; otherwise
        // an IllegalStateException with this message is thrown.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        // Runs after the check because an existing wrapper is kept as is by this call.
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Unlike the Activity overload, no consistency check is made before wrapping and
        // injecting.
        ensureContextWrapper();
        inject();
    }
}
