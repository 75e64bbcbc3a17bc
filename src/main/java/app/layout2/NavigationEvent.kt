package app.layout2

/** Navigation and dialog events of the product detail screen, collected by its observer. */
abstract class NavigationEvent
