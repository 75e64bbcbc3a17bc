/*
 * Replaces the view model's recommendedWidgetsState value with the given widgets state, discarding
 * whatever it held before.
 */
package com.telvonia.v2.pdp.ui

import widgets.ProductWidgetsState

internal suspend fun ProductDetailViewModel.collectRecommendedWidgets(recommendedWidgetsProductDetail: ProductWidgetsState) {
    recommendedWidgetsState.value = recommendedWidgetsProductDetail
}
