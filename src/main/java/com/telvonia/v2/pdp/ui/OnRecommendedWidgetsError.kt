/*
 * On a recommended-widgets error, passes filterState's current facets back through
 * updateFilteredFacets.
 */
package com.telvonia.v2.pdp.ui

internal suspend fun ProductDetailViewModel.onRecommendedWidgetsError() {
    updateFilteredFacets(filterState.facets())
}
