package app.categories.navigation

/** Navigation events of the category screens, collected by CategoryLayerOneCollector. */
sealed class NavigationEvent
