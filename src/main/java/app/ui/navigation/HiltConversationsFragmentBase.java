/*
 * Base for ConversationsFragment that ties Hilt injection to the fragment lifecycle. Both onAttach
 * overloads build a single context wrapper around the host context and then inject. The injected
 * flag makes that injection happen once. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so views inflated by the fragment can reach its component. A subclass other than
 * ConversationsFragment would fail the cast in inject.
 */
package app.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.almefen.app.ui.conversations.fragments.ConversationsFragment;

public abstract class HiltConversationsFragmentBase extends BaseFragment {
    /**
     * Set before the inject call, so an onAttach that repeats during or after injection does not
     * inject again.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    private void initComponentContext() {
        // Built once and then reused. The first call needs super.getContext() to be non-null,
        // which the callers ensure by running after attach or after a null check.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Unlike getContext, this wraps a fresh context around each inflater the parent supplies.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ConversationsFragmentEntryPoint) generatedComponent()).inject((ConversationsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null whenever the fragment is detached, even if a wrapper was built before.
        if (super.getContext() == null) {
            return null;
        }
        initComponentContext();
        return this.fragmentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // A retained fragment would still wrap the context of a previous activity
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Runs after super.onAttach and after the wrapper exists, so injection sees an attached
        // fragment.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
