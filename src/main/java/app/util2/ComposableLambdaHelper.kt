/*
 * Returns a remembered ComposableLambdaImpl from the composer, creating it on the first pass and
 * swapping in a new block on later passes. When a tracked lambda's block changes, the scopes held
 * in its d and e fields are invalidated. The object also offers a bit-slot shift helper and a
 * scope comparison.
 */
package app.util2

import androidx.compose.runtime.d_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import composition.InvalidationScope
import composition.Sentinels
import lang.LambdaBlock

object ComposableLambdaHelper {

    /**
     * A shared instance built from 0 and empty arrays.
     */
    @JvmField
    val EMPTY_SET = MetadataSet(
        0,
        longArrayOf(),
        arrayOf(),
    )

    // Three bits per slot, starting above the lowest bit.
    @JvmStatic
    fun shiftWithOffset(value: Int, offset: Int) = value shl (offset % 10 * 3 + 1)

    @JvmStatic
    fun rememberComposableLambda(
        composer: d_2,
        key: Int,
        block: LambdaBlock,
    ): ComposableLambdaImpl = composer.run {
        // The key is rotated left by one bit before use, so key 5 becomes 10.
        T(key.rotateLeft(0b1))
        // A Sentinels.EMPTY result creates a new lambda with true as its third argument and passes
        // it to f0. Any other result is cast and reused.
        val lambda = K().let { remembered ->
            if (remembered === Sentinels.EMPTY) {
                ComposableLambdaImpl(key, block, true).also { f0(it) }
            } else {
                (remembered as ComposableLambdaImpl).also {
                    if (it.c != block) {
                        // When the previous block was null, no scopes are invalidated. Otherwise
                        // they are invalidated only when it.b is true.
                        val forceReuse = it.c == null
                        it.c = block

                        // Replacing an existing block of a tracked lambda invalidates its scopes.
                        if (!forceReuse && it.b) {
                            // it.d is invalidated and then set to null, and every entry of it.e is
                            // invalidated before the list is cleared, so each scope is invalidated
                            // once per block replacement.
                            it.d?.let { scope ->
                                scope.owner?.invalidate(scope, null)
                                it.d = null
                            }

                            it.e?.run {
                                for (i in 0 until size) {
                                    val scope = get(i)
                                    scope.owner?.invalidate(scope, null)
                                }
                                clear()
                            }
                        }
                    }
                }
            }
        }
        // Runs on every path after the lambda is resolved, and the lambda is then returned.
        r(false)
        lambda
    }

    /**
     * True for a null or invalid scope, equal scopes or matching markers; a null otherScope
     * counts as having no marker.
     */
    @JvmStatic
    fun isSameOrInvalidScope(
        thisScope: InvalidationScope?,
        otherScope: InvalidationScope?,
    ) = thisScope == null ||
            thisScope is InvalidationScope &&
            (!thisScope.isValid() || thisScope == otherScope || thisScope.marker == otherScope?.marker)
}
