/*
 * Calls the owner activity's inject when its context becomes available; InjectableActivity
 * registers one of these in its constructor.
 */
package app.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectOnContextListener implements OnContextAvailableListener {
    public final InjectableActivity owner;

    @Override
    public final void onContextAvailable(Context it) {
        this.owner.inject();
    }

    public InjectOnContextListener(InjectableActivity owner) {
        this.owner = owner;
    }
}
