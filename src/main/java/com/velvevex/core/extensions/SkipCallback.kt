/*
 * Forwards events to target.l only once the shared counter has reached 1. Every call increments
 * the counter, so a counter starting at 0 drops the first event.
 */
package com.velvevex.core.extensions

import androidx.lifecycle.u_2
import kotlin.jvm.internal.Ref

class SkipCallback(
    private val counter: Ref.IntRef,
    private val target: u_2<Any?>
) : (Any?) -> Unit {

    private val threshold = 1

    override fun invoke(event: Any?) {
        if (counter.element >= threshold) {
            target.l(event)
        }
        counter.element++
    }
}
