/*
 * Wraps a one-argument function so that LiveData can call it as an Observer, and each changed
 * value is passed straight to that function. Every type value takes the same path in onChanged,
 * getFunctionDelegate and equals, so type is only carried along. Identity follows the wrapped
 * function.
 */
package app.di

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(val type: Int, val delegate: (Any?) -> Any) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        when (type) {

            0 -> delegate.invoke(
                value
            )

            1 -> delegate.invoke(
                value
            )

            else -> delegate.invoke(
                value
            )
        }
    }

    override fun getFunctionDelegate(): Function<*> =
            when (type) {

                0 -> delegate

                1 -> delegate

                else -> delegate

            }

    /**
     * The hash comes from the wrapped function, which matches equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    /**
     * Two adapters are equal when they wrap an equal function, even if their type values differ.
     * Any object that is not both an Observer and a FunctionAdapter is never equal.
     */
    override fun equals(other: Any?): Boolean {
        when (type) {

            0 -> {
                if (other !is Observer<*> || other !is FunctionAdapter)
                    return false

                return functionDelegate == other.functionDelegate
            }

            1 -> {
                if (other !is Observer<*> || other !is FunctionAdapter)
                    return false

                return functionDelegate == other.functionDelegate
            }

            else -> {
                if (other !is Observer<*> || other !is FunctionAdapter)
                    return false

                return functionDelegate == other.functionDelegate
            }

        }
    }
}
