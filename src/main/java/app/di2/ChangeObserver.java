/*
 * LiveData calls this with each new background-location value. The target is cast to MainActivity,
 * so any other target throws a ClassCastException.
 */
package app.di2;

import android.content.Intent;

import androidx.lifecycle.Observer;

import fr.almefen.app.MainActivity;
import fr.almefen.app.services.LocationInBackgroundService;

/**
 * Observer of the background location preference; kind selects the owner that reacts.
 */
public final class ChangeObserver implements Observer<Boolean> {
    public final Object target;
    public final int kind;

    public ChangeObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Boolean enabled) {
        // Kind 0: MainActivity. Turning background location off stops the tracking service.
        MainActivity activity = (MainActivity) this.target;
        // Boolean.TRUE.equals treats null like false, so a missing value also stops the service. A
        // value of true does nothing here.
        if (!Boolean.TRUE.equals(enabled)) {
            activity.stopService(new Intent(activity, LocationInBackgroundService.class));
        }
    }
}
