/*
 * Pairs a NoArgAction with a ClassId key; equality and hashing use only the key, so two instances
 * with one key but different actions count as equal.
 */
package functional

import app.actions.NoArgAction
import app.ids.ClassId

class KeyedLambda(
    val key: ClassId,
    action: NoArgAction,
) {
    val action: NoArgAction = action

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals a KeyedLambda.
        if (other == null || KeyedLambda::class.java != other.javaClass) return false

        val that = other as KeyedLambda

        return key == that.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

}
