/*
 * Navigation event that carries a deep link string for the fragment's deep link navigator.
 */
package app.categories.navigation

data class NavigateToDeeplink(val deeplink: String) : NavigationEvent()
