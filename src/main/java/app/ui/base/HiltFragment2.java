/*
 * Gives a fragment Hilt field injection. On attach it builds a context wrapper tied to the
 * fragment. It then asks the lazily created component manager for the generated component and runs
 * its inject hook once. getContext and the layout inflater hand out wrapped contexts, so anything
 * built from them resolves through this fragment's component. The wrapper is built once, and any
 * later attach must come from the same activity.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Base class for a Hilt fragment: wraps its context and injects it once on attach. */
public abstract class HiltFragment2 extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Set before the inject call, so repeated attaches skip injection; it is never reset.
   */
  public boolean injected = false;

  public HiltFragment2() {}

  public HiltFragment2(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The generated component must be an InjectableFragment, or the cast throws ClassCastException.
   */
  public void injectOnce() {
    if (injected) {
      return;
    }
    injected = true;
    ((InjectableFragment) generatedComponent()).inject();
  }

  /**
   * AndroidX's onAttach(Context) calls this overload when the host has an activity, so one attach
   * can run both; the flag keeps injection to one.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper already exists for a different activity, as with
    // a retained fragment reattached after its activity is recreated.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // Null whenever the fragment is detached, even if a wrapper was built before.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Each call wraps the inflater in a new fragment-bound wrapper, unlike contextWrapper, which is
   * built only once.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this)
    );
  }

  /**
   * Reads super.getContext, so it must run only while attached; callers reach it after attach or
   * after a null check.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public FragmentContextWrapper contextWrapper;
  public final Object componentLock = new Object();

  // The component manager is created once, guarded by componentLock.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Hilt's factory wraps the default one, so Hilt-injected ViewModels can be created while other
   * ViewModels still go through the default factory.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
