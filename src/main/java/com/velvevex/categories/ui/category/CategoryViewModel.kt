/*
 * Loads the category list once when created and exposes it, with the load outcome, as two state
 * flows for the screen to observe. Each result from the use case first updates the list, on
 * success only, and then records the outcome. Clicks on first-layer items become one-shot
 * navigation events, sent through a channel and read as a flow. The screen must be collecting
 * navigationFlow when a click happens for it to have any effect.
 */
package com.velvevex.categories.ui.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevex.categories.ui.category.layerone.CategoryLayerOneNavigation
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.categories.CategoriesUseCase
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.model.enums.NavigatingPageType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.checkout.state.ErrorResult
import result.SuccessResult
import uimodel.CategoryItem
import uistate.CategoriesState
import uistate.CategoryStatusState

class CategoryViewModel(
    storeInfoWrapper: StoreInfoWrapper,
    sharedValues: SharedValues,
    private val categoriesUseCase: CategoriesUseCase
) : ViewModel() {

    private val _categoriesState = MutableStateFlow(CategoriesState())
    val categories = _categoriesState.asStateFlow()

    private val _statusState = MutableStateFlow(CategoryStatusState())
    val status = _statusState.asStateFlow()

    /**
     * This channel is unbuffered, and trySend does not suspend. An event is handed over only if a
     * collector is waiting at that moment; otherwise it is dropped.
     */
    private val navigationChannel = Channel<CategoryLayerOneNavigation>()
    val navigationFlow = navigationChannel.receiveAsFlow()

    init {
        categoriesUseCase()
            .onEach { result ->
                when (result) {
                    is SuccessResult -> _categoriesState.update {
                        it.copy(categories = result.data)
                    }

                    is ErrorResult -> Unit

                    is ErrorResult2.InteractorFailure -> Unit
                }
            }
            .onEach { result ->
                val outcome = when (result) {
                    is SuccessResult -> InteractorOutcome.Success
                    is ErrorResult -> InteractorOutcome.Error(result.error)
                    is ErrorResult2.InteractorFailure -> InteractorOutcome.Failure
                }
                // This runs after the list update for the same result, so a Success status is
                // never seen before its categories are set.
                _statusState.update { it.copy(status = outcome) }
            }
            .safeLaunchIn(viewModelScope)
    }

    fun onLayerOneItemClick(categoryLayerOneItem: CategoryItem) {
        val navigatingBrands = NavigatingPageType.BRANDS.type
        // The type is checked against brands before all campaigns. For example, a brands item
        // navigates to Brands even if it also holds layer-two data.
        if (categoryLayerOneItem.type == navigatingBrands) {
            navigationChannel.trySend(
                CategoryLayerOneNavigation.Brands
            )
        } else if (categoryLayerOneItem.type == NavigatingPageType.ALL_CAMPAINGS.type) {
            navigationChannel.trySend(
                CategoryLayerOneNavigation.AllCampaigns
            )
        } else {
            val layerTwo = categoryLayerOneItem.layerTwo
            // An item of any other type without layer-two data sends no event, so the click does
            // nothing.
            if (layerTwo != null) {
                // A null title or image URL is passed on as an empty string. The item holds no meta
                // title, so layer two tracks its screen under its default name.
                navigationChannel.trySend(
                    CategoryLayerOneNavigation.CategoryLayerTwo(
                        data = CategoryLayerTwoArguments(
                            title = categoryLayerOneItem.title.orEmpty(),
                            categoryImageUrl = categoryLayerOneItem.imageUrl.orEmpty(),
                            metaTitle = null,
                            categoryLayerTwoList = layerTwo
                        )
                    )
                )
            }
        }
    }

}
