/*
 * Hilt base for the referent registration fragment. Each onAttach overload first wraps the host
 * context in a fragment context wrapper and then injects the concrete fragment once. The
 * overridden getContext and the layout inflater return that wrapped context, so the fragment and
 * its views resolve dependencies through the fragment's component.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fr.almefen.app.ui.login.fragments.RegisterReferentFragment;

import dagger.hilt.internal.Preconditions;

public abstract class RegisterReferentFragmentBase extends BaseFragment {
  /**
   * Created on first use from the host context and kept for the rest of the fragment's life.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // An existing wrapper must come from the same activity, so attaching to another activity makes
    // checkState throw.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final Context getContext() {
    // Null whenever the fragment is detached, even if a wrapper was built before.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater get the wrapped context instead of the plain one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext so that the raw host context is wrapped; the overridden getContext
      // would return the wrapper or recurse.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final void inject() {
    // Injection runs only once per fragment instance
    if (!injected) {
      // Set before injecting, so a repeated or nested call is ignored; the cast requires every
      // instance to be a RegisterReferentFragment.
      injected = true;
      ((RegisterReferentFragmentComponent) generatedComponent()).injectRegisterReferentFragment((RegisterReferentFragment) this);
    }
  }
}
