/*
 * Wraps a stored callback as a LiveData Observer and passes each changed value to it. The kind
 * value picks the cast used both when dispatching and when exposing the delegate. Equality and
 * hashing go through that delegate, so two adapters around the same callback compare equal.
 */
package app.livedata.adapters

import androidx.lifecycle.Observer
import functions.Callback
import kotlin.jvm.internal.FunctionAdapter
import ui.dispatch.DispatchingLambda

class ObserverFunctionAdapter : Observer<Any?>, FunctionAdapter {
    // 0 means function is a NoNetworkFailure, any other value a DispatchingLambda
    val kind: Int
    val function: Callback
    constructor(kind: Int, function: Callback) {
        this.kind = kind
        this.function = function
    }
    /**
     * The kind value must match the callback's real type, because a wrong pairing throws
     * ClassCastException here.
     */
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> (this.function as NoNetworkFailure)(value)
            else -> (this.function as DispatchingLambda<Any?>)(value)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.functionDelegate
    }
    override fun getFunctionDelegate(): Function<*> = when(kind) {
        0 -> function as NoNetworkFailure
        else -> function as DispatchingLambda<Any?>
    }
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
