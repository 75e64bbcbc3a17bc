package listeners

/**
 * QuantityInput's listener: updateQuantityInput after the typed quantity is settled (focus lost,
 * IME action, back key); manageQuantityInput with the stepped quantity, formatted for its unit,
 * after a minus or plus tap.
 */
interface QuantityInputListener {
    fun updateQuantityInput()

    fun manageQuantityInput(isChanged: Boolean, quantity: String)
}
