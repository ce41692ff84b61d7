/*
 * Runs a once-per-second countdown on the fragment's main-thread handler, with the fragment's
 * countdownSeconds field as the shared counter that this runnable both reads and decrements.
 */
package jalviza;

import android.os.Handler;

import app.databinding.ProgressStatusBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

// Shows the remaining seconds once per second and runs the callback when the countdown ends.
public final class CountdownTicker implements Runnable {
    /**
     * Supplies the counter, binding, handler and completion callback; the ticker mutates only its
     * countdownSeconds.
     */
    public final SosChocScreenFragment fragment;
    public CountdownTicker(SosChocScreenFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        SosChocScreenFragment SosChocScreenFragment = this.fragment;
        int countdownSeconds = SosChocScreenFragment.countdownSeconds;
        // At zero or below the callback runs and the ticker stops reposting itself; a null
        // callback just ends the countdown. Starting from 5, the runs show 5, 4, 3, 2, 1 and the
        // sixth run, about five seconds after the first, invokes the callback.
        if (countdownSeconds <= 0) {
            Function0<Unit> completionCallback = SosChocScreenFragment.completionCallback;
            if (completionCallback != null) {
                completionCallback.invoke();

            }
            return;
        }
        ProgressStatusBinding binding = SosChocScreenFragment.binding;
        if (binding != null) {
            binding.actionText.setText(String.valueOf(countdownSeconds));
            SosChocScreenFragment SosChocScreenFragment2 = this.fragment;
            // Decremented before reposting so the next run shows one second less.
            --SosChocScreenFragment2.countdownSeconds;
            Handler handler = SosChocScreenFragment2.countdownHandler;
            if (handler != null) {
                // Reposts itself one second later; a null handler ends the countdown silently, and
                // onDetach clears pending posts.
                handler.postDelayed((Runnable) this, (long) 1000);
                return;
            }
            return;
        }
        // An unset binding raises Kotlin's uninitialized-property error; the following throw is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
