package listeners

/**
 * What a QuantityInput reports: a new quantity chosen with its minus or plus button (with the
 * flag it passes), and the typed quantity settled once editing ends.
 */
fun interface QuantityInputListener {
    fun manageQuantityInput(isReduce: Boolean, quantity: String)

    fun updateQuantityInput() {}
}
