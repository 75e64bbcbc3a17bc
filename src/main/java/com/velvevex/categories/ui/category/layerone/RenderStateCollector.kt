/*
 * Renders each emitted layer-one state into the fragment's views. Top categories fill the Compose
 * carousel, and default categories are submitted to the grid adapter.
 */
package com.velvevex.categories.ui.category.layerone

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.categories.navigation.CategoryLayerOneViewState
import app.helpers.CategoryUtils
import kotlinx.coroutines.flow.FlowCollector

class RenderStateCollector(private val fragment: CategoryLayerOneFragment) :
    FlowCollector<CategoryLayerOneViewState> {
    override suspend fun emit(value: CategoryLayerOneViewState) {
        val binding = this@RenderStateCollector.fragment.binding
        val carouselItems = value.categories.layerOneTopCategories
        // Carousel taps reach the same view-model handler as grid taps.
        val clickAction = this@RenderStateCollector.fragment.viewModel::onCategoryClicked

        // Carousel
        binding.categoryTopCarousel.apply {
            // An empty list sets the carousel to GONE, so it takes no layout space.
            if (carouselItems.isNotEmpty()) isVisible = true else isGone = true
            if (carouselItems.isNotEmpty()) {
                // Content is set only when there are items, so a hidden carousel keeps its
                // previous composition.
                this.binding.secondComposeView.setContent {
                    CompatibilityTheme {
                        CategoryUtils.CategoryCarousel(
                            categories = carouselItems,
                            onClickAction = clickAction
                        )
                    }
                }
            }
        }

        // Grid
        fragment.adapter.submitList(value.categories.layerOneDefaultCategories)
    }
}
