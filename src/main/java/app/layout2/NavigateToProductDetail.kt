/*
 * Navigation event holding only a product id string, compared by that id.
 */
package app.layout2

data class NavigateToProductDetail(val productId: String) : NavigationEvent()
