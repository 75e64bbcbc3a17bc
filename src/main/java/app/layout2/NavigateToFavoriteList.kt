/*
 * Navigation event naming the selected product id, compared by that id.
 */
package app.layout2

data class NavigateToFavoriteList(val selectedProductId: String) : NavigationEvent()
