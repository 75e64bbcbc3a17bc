package com.velvevex.core.extensions

import Ik.k_2
import app.ui.callbacks.ActionLambda
import km.e_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceAction(
        private val jobRef: Ref.ObjectRef<Job?>,
        private val scope: e_2,
        private val callback: ActionLambda,
        private val delayMillis: Long
) : k_2 {
    override fun invoke(value: Any?) {
        // While a job is pending, further calls are dropped; the callback runs at once, then the
        // slot stays busy for delayMillis.
        if (jobRef.element == null) {
            jobRef.element = scope.launch {
                callback.invoke(value)
                delay(delayMillis)
                jobRef.element = null
            }
        }
    }
}
