/*
 * Republishes a LiveData into a mediator only after delayMs pass without a newer change, sharing
 * the pending job through jobRef.
 */
package fr.almefen.app.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceObserver(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val delayMs: Long,
    private val mediatorLiveData: MediatorLiveData<Any?>,
    private val sourceLiveData: LiveData<Any?>
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        jobRef.element?.cancel()

        jobRef.element = scope.launch {
            delay(delayMs)
            // Reads the source's current value, not the value passed to onChanged; changes at 0
            // and 100 ms with delayMs 300 publish once at 400 ms.
            mediatorLiveData.value = sourceLiveData.value
        }
    }
}
