/*
 * Gives a bottom sheet dialog the same Hilt wiring. Attaching builds a context wrapper bound to
 * the dialog, then injects once through the generated component cast to BottomDialogInjector.
 * Wrapped contexts come back from getContext and the layout inflater, and the overrides are final.
 */
package app.ui.safeplace;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import base.BaseBottomSheetDialog;

import fr.almefen.app.ui.safePlace.fragments.ProtectionPlaceBottomDialog;

import dagger.hilt.internal.Preconditions;

/** Hilt base of ProtectionPlaceBottomDialog: wraps its context and injects it once on attach. */
public abstract class HiltProtectionPlaceBottomDialog extends BaseBottomSheetDialog {
  /**
   * Set before the component call, so only the first inject call reaches the component.
   */
  public boolean injected = false;

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    // Throws ClassCastException if the generated component does not implement
    // BottomDialogInjector.
    BottomDialogInjector injector = (BottomDialogInjector) generatedComponent();
    // The cast checks that this dialog is a ProtectionPlaceBottomDialog.
    ProtectionPlaceBottomDialog dialog = (ProtectionPlaceBottomDialog) this;
    injector.inject();
  }

  /**
   * The check compares the activity the wrapper was built on with the new one, so a dialog
   * reattached to another activity throws IllegalStateException.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    prepareContextWrapper();
    inject();
  }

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

  /**
   * Views inflated for the dialog get a fresh wrapper tied to it on each call.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this)
    );
  }

  /**
   * Must run while attached, since it wraps super.getContext; the callers ensure that.
   */
  private void prepareContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public FragmentContextWrapper contextWrapper;
}
