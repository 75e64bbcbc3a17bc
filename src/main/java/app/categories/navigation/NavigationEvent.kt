package app.categories.navigation

/** Navigation events of the category screens, collected by CategoryLayerOneCollector. Open, as CategoryStates (Java) extends it. */
abstract class NavigationEvent
