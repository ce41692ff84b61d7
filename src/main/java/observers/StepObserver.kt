/*
 * Observes an Int LiveData and writes each value to the dialog's slider; dialog.binding must
 * already be set when a value arrives.
 */
package observers

import androidx.lifecycle.Observer
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupDurationDialog

/**
 * Puts the duration dialog's slider on the chosen step (kind 6, the only one used).
 */
class StepObserver(private val dialog: CreateGroupDurationDialog, private val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        dialog.binding.slider.progress = value
    }
}
