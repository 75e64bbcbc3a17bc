/*
 * Wraps a status that CategoryLayerOneCollector draws into the state layout.
 */
package app.categories.navigation

import app.checkout.state.EmbroideryStatus

data class CategoryStatusViewState(val status: EmbroideryStatus)
