/*
 * Holds one mutable Int in a public field; toString adds the hex hash code.
 */
package app.util2

class IntRef(element: Int) {

    @JvmField
    var element = element

    override fun toString() = "IntRef(element = $element)@${hashCode().toString(16)}"
}
