/*
 * Runs as a self-rescheduling Runnable on the screen's countdownHandler: each run shows
 * countdownSeconds, decrements it and posts itself again one second later. Starting at 15, it
 * shows 15 down to 1, and the sixteenth run, about 15 s after the first, finds 0 and calls the
 * completion callback instead of rescheduling.
 */
package fr.almefen.app.ui.sos.sosChoc.fragments

import jalviza.SosChocScreenFragment

/**
 * Shows the recording's remaining seconds once per second; at the end it runs the completion
 * callback (SosChocWrapperFragment.showNext, which stops the recorder and sends the file).
 */
class AudioCountdownTicker(private val fragment: SosChocScreenFragment) : Runnable {
    override fun run() {
        if (fragment.countdownSeconds <= 0) {
            fragment.completionCallback?.invoke()
            return
        }
        fragment.binding.actionText.text = fragment.countdownSeconds.toString()
        fragment.countdownSeconds--
        fragment.countdownHandler?.postDelayed(this, 1000)
    }
}
