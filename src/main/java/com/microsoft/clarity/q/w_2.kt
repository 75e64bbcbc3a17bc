/*
 * Returns a asterisks for any string containing "@", e.g. a=3 gives "***"; other strings pass
 * through unchanged.
 */
package com.microsoft.clarity.q

class w_2(
    @JvmField val a: Int
) : (Any) -> Any {

    override operator fun invoke(arg: Any): Any {
        val value = arg as String
        return if (value.contains("@")) {
            "*".repeat(a)
        } else {
            value
        }
    }
}
