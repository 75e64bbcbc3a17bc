/*
 * Navigation event carrying a deeplink string; data-class equality compares that string.
 */
package app.layout2

data class NavigateToDeeplink(val deeplink: String) : NavigationEvent()
