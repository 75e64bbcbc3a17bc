/*
 * Wraps a nullable callback as a no-argument function whose result is discarded, with kind
 * choosing per call whether a null callback is skipped or fails.
 */
package app.cart

/**
 * Invokes the wrapped callback; [kind] decides whether a missing callback is skipped or treated as an error.
 */
class CallbackRunner(val callback: (() -> Any?)?, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kinds 2, 5, 7, 8, 10 and 11 skip a null callback; every other kind, including any value
        // outside 0 to 14, throws NullPointerException through !! when callback is null.
        when (kind) {
            0 -> callback!!.invoke()
            1 -> callback!!.invoke()
            2 -> callback?.invoke()
            3 -> callback!!.invoke()
            4 -> callback!!.invoke()
            5 -> callback?.invoke()
            6 -> callback!!.invoke()
            7 -> callback?.invoke()
            8 -> Unit.apply { callback?.invoke() }
            9 -> Unit.apply { callback!!.invoke() }
            10 -> Unit.apply { callback?.invoke() }
            11 -> Unit.apply { callback?.invoke() }
            12 -> Unit.apply { callback!!.invoke() }
            13 -> Unit.apply { callback!!.invoke() }
            14 -> callback!!.invoke()
            else -> callback!!.invoke()
        }
    }
}
