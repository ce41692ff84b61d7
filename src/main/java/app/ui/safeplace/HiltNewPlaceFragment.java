/*
 * Adds Hilt injection to a BaseFragment for the new-place screen. Attaching builds a
 * fragment-bound context wrapper, then injects the fragment once through its generated component
 * cast to NewPlaceInjector. getContext and the inflater return wrapped contexts, and every
 * lifecycle override is final, so subclasses cannot bypass the wrapping.
 */
package app.ui.safeplace;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import base.BaseFragment;

import fr.almefen.app.ui.safePlace.fragments.NewPlaceFragment;

import dagger.hilt.internal.Preconditions;

/** Hilt base of NewPlaceFragment: wraps its context and injects it once on attach. */
public abstract class HiltNewPlaceFragment extends BaseFragment {
  /**
   * Set before injection, so calling inject again leaves the fragment with its first
   * injection.
   */
  public boolean injected = false;

  /**
   * Passes this as a NewPlaceFragment, so only a NewPlaceFragment instance gets past the cast;
   * anything else throws ClassCastException.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((NewPlaceInjector) generatedComponent()).inject((NewPlaceFragment) this);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattachment to a different activity once the wrapper exists, throwing
    // IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    prepareContextWrapper();
    inject();
  }

  /**
   * When the framework dispatches both overloads this one runs second, and the wrapper and flag
   * checks make the repeat a no-op.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    prepareContextWrapper();
    inject();
  }

  @Override
  public final Context getContext() {
    // Null whenever the fragment is detached, even if a wrapper was built before.
    if (super.getContext() == null) {
      return null;
    }
    prepareContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this)
    );
  }

  /**
   * Built from the attached base context on first need and kept for the fragment's lifetime.
   */
  private void prepareContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public FragmentContextWrapper contextWrapper;
}
