package fr.almefen.app.ui.sos.sosChoc.fragments

import jalviza.SosChocScreenFragment

/**
 * Shows the recording's remaining seconds once per second; at the end it stops the recorder, so the
 * file is complete, and runs the completion callback.
 */
class AudioCountdownTicker(private val fragment: SosChocScreenFragment) : Runnable {
    override fun run() {
        if (fragment.countdownSeconds <= 0) {
            if (fragment.recording) {
                fragment.mediaRecorder?.stop()
                fragment.mediaRecorder?.release()
                fragment.recording = false
            }
            fragment.completionCallback?.invoke()
            return
        }
        fragment.binding.actionText.text = fragment.countdownSeconds.toString()
        fragment.countdownSeconds--
        fragment.countdownHandler?.postDelayed(this, 1000)
    }
}
