package app.cart4

/**
 * One-off effects the cart view model sends to CartFragment.
 */
sealed class CartEffect
