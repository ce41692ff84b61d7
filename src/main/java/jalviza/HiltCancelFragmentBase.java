/*
 * Base class for the cancel fragment that handles Hilt field injection and context wrapping. On
 * either onAttach overload it builds the context wrapper once from the real host context, then
 * runs inject, which a flag limits to one call per instance. The Activity overload also checks
 * that a re-attach uses the same activity as the existing wrapper. getContext and
 * onGetLayoutInflater both hand out Hilt-wrapped contexts, so views and lookups resolve through
 * this fragment's component.
 */
package jalviza;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fr.almefen.app.ui.sos.sosChoc.fragments.SosChocCancelFragment;

import base.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class HiltCancelFragmentBase extends BaseFragment {

    /**
     * Created lazily on first attach or context access and never cleared, so it outlives a detach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Guards against running injection a second time when onAttach is called again.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag is set before the component call, so even a re-entrant attach cannot inject
        // twice.
        if (!injected) {
            injected = true;
            ((CancelFragmentComponent) generatedComponent()).injectCancelFragment((SosChocCancelFragment) this);
        }
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext because this class's getContext calls this method, and calling
            // it here would recurse.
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

        // Wraps the inflater from the superclass so that views inflated for this fragment get a
        // context bound to it.
        Context wrapperContext =
                FragmentComponentManager.createContextWrapper(inflater, this);

        return LayoutInflater.from(wrapperContext);
    }

    // Returns the Hilt-wrapped context, or null while the fragment is detached.
    @Override
    public final Context getContext() {
        // Null whenever the fragment is detached, even if a wrapper was built before.
        if (super.getContext() == null) {
            return null;
        }

        // The wrapper is built on first access while attached, then the cached instance is
        // returned.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;

        // A wrapper left from an earlier attach must belong to the same activity; otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        // The check runs first because ensureContextWrapper does nothing once a wrapper exists and
        // would silently reuse a stale one.
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // This overload skips the same-activity check and only builds the wrapper and injects.
        ensureContextWrapper();
        inject();
    }
}
