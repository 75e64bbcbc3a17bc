/*
 * Event that carries the arguments CategoryLayerOneCollector wraps in a CategoryLayerTwoAction.
 */
package app.categories.navigation

import com.velvevex.categories.ui.category.CategoryLayerTwoArguments

data class NavigateToLayerTwoCategory(val arguments: CategoryLayerTwoArguments) : NavigationEvent()
