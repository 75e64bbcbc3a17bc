package com.telvonia.v2.pdp.ui

import lo.RecommendedWidgetsProductDetail

internal suspend fun ProductDetailViewModel.collectRecommendedWidgets(recommendedWidgetsProductDetail: RecommendedWidgetsProductDetail) {
    // Overwrites whatever widgets were held before, so nothing is merged.
    recommendedWidgets.value = recommendedWidgetsProductDetail
}
