package app.cart.gift

/**
 * What the cart's dialogs (the gift message dialog) need from the cart screen that hosts them:
 * the cart reloaded after a change.
 */
interface CartFragmentLink {
    fun reloadCart()
}
