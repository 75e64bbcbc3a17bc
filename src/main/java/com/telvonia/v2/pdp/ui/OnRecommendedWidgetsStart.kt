/*
 * Sets the filter state's loading flag to false when recommended widgets start.
 */
package com.telvonia.v2.pdp.ui

internal suspend fun ProductDetailViewModel.onRecommendedWidgetsStart() {
    filterState.isLoading = false
}
