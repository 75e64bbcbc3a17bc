/*
 * Throttles a view callback: the first call runs it in a coroutine and blocks further calls until
 * delayMillis after the callback returns.
 */
package com.velvevex.core.extensions

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceAction(
        private val jobRef: Ref.ObjectRef<Job?>,
        private val scope: CoroutineScope,
        private val callback: (View) -> Unit,
        private val delayMillis: Long
) : (View) -> Unit {
    override fun invoke(value: View) {
        // Calls made while the reference is set are dropped; actions given the same reference
        // throttle each other.
        if (jobRef.element == null) {
            jobRef.element = scope.launch {
                callback.invoke(value)
                delay(delayMillis)
                jobRef.element = null
            }
        }
    }
}
