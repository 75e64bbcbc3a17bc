/*
 * Wraps a Categories value as one immutable view state.
 */
package app.categories.navigation

import app.catalog.Categories

data class CategoryLayerOneViewState(val categories: Categories)
