/*
 * Wraps a callback so that null events are dropped and all other events are forwarded.
 */
package com.velvevex.core.extensions

class ObserveNonNullCallback(private val callback: (Any) -> Unit) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        event?.let {
            callback(it)
        }
    }
}
