package com.velvevex.categories.ui.category

import app.catalog.Categories
import app.categories.layertwo.CategoryLayerOneViewModel
import app.categories.navigation.CategoryLayerOneViewState
import app.categories.navigation.CategoryStatusViewState
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import result.SuccessResult

/**
 * What [CategoryLayerOneViewModel.fetchCategories] does with each result of the categories call:
 * a success puts the categories in the layer-one state and shows the content; an error shows the
 * error state (the categories already shown stay); anything else counts as still loading.
 */
class CategoryViewModelFetchCategoriesOnEachResource(
    private val viewModel: CategoryLayerOneViewModel,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(resource: Any?) {
        when (resource) {
            is SuccessResult<*> -> {
                viewModel.categoryStateFlow.value = CategoryLayerOneViewState(resource.data as Categories)
                viewModel.uiLayerTwoStateFlow.value = CategoryStatusViewState(ContentStatus)
            }
            is ErrorResult -> viewModel.uiLayerTwoStateFlow.value = CategoryStatusViewState(resource)
            else -> viewModel.uiLayerTwoStateFlow.value = CategoryStatusViewState(InitialStatus)
        }
    }
}
