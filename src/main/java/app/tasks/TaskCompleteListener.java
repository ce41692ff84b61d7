/*
 * Turns a finished location task into a LatLng posted to the helper's mutableLocation. A failed
 * task is handled like a successful one with no result.
 */
package app.tasks;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.core.LocationHelper;

/**
 * Completion listener of the last-known-location request (kind 13): a found location becomes the
 * helper's current position.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final LocationHelper helper;
    public final int kind;

    public TaskCompleteListener(LocationHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        // getResult is read only on success, because on a failed task it throws instead of
        // returning.
        Location result = task.isSuccessful() ? (Location) task.getResult() : null;
        // A null location skips the update, so the last known position stays.
        if (result != null) {
            // postValue delivers the value on the main thread, whatever thread completes the task.
            helper.mutableLocation.postValue(new LatLng(result.getLatitude(), result.getLongitude()));
        }
    }
}
