/*
 * Loads the category tree for the first category level and turns clicks on its items into one-shot
 * navigation events. Creating the view model runs fetchCategories, which collects the use case's
 * flow in viewModelScope and hands each emitted resource to
 * CategoryViewModelFetchCategoriesOnEachResource together with this view model. Screen state lives
 * in two MutableStateFlows that are exposed read-only. Navigation goes through a buffered Channel
 * read as a flow, so each event reaches one collector once, and events sent while nobody collects
 * wait in the buffer.
 */
package app.categories.layertwo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.Categories
import app.catalog.CategoryLayerOneItem
import com.velvevex.categories.ui.category.CategoryLayerTwoArguments
import com.velvevex.categories.ui.category.CategoryViewModelFetchCategoriesOnEachResource
import com.velvevex.repository.domain.categories.CategoriesUseCase
import com.velvevex.repository.model.enums.NavigatingPageType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import app.categories.navigation.CategoryLayerOneViewState
import app.categories.navigation.CategoryStates
import app.categories.navigation.CategoryStatusViewState
import app.categories.navigation.NavigateToDeeplink
import app.categories.navigation.NavigateToLayerTwoCategory
import app.categories.navigation.NavigationEvent
import app.checkout.state.InitialStatus

class CategoryLayerOneViewModel(
    storeInfoWrapper: StoreInfoWrapper,
    sharedValues: SharedValues,
    val categoriesUseCase: CategoriesUseCase
) : ViewModel() {

    /**
     * Starts with empty category lists so observers have a value before the first fetch emits.
     */
    val categoryStateFlow = MutableStateFlow(
        CategoryLayerOneViewState(
            Categories(emptyList(), emptyList())
        )
    )
    val categoryState = categoryStateFlow.asStateFlow()

    /**
     * The status stays at InitialStatus until the fetch reports progress.
     */
    val uiLayerTwoStateFlow = MutableStateFlow(
        CategoryStatusViewState(InitialStatus)
    )
    val uiLayerTwoState = uiLayerTwoStateFlow.asStateFlow()

    /**
     * trySend never suspends, so when the buffer is full the event is dropped, because no send
     * result is checked.
     */
    val _navigationChannel = Channel<NavigationEvent>(Channel.BUFFERED)
    val navigationEvents = _navigationChannel.receiveAsFlow()

    init {
        fetchCategories()
    }

    /**
     * The collection runs until the flow completes or until viewModelScope is cancelled when the
     * view model is cleared, and each call starts another collection.
     */
    fun fetchCategories() {
        val categoriesFlow = categoriesUseCase.fetchCategories()
        val onEachResource = CategoryViewModelFetchCategoriesOnEachResource(this)
        categoriesFlow.onEach(onEachResource).launchIn(viewModelScope)
    }

    fun onCategoryClicked(categoryLayerOneItem: CategoryLayerOneItem) {
        // The checks run in order and only the first match sends. An item whose deeplink is blank
        // but whose id equals BRANDS.type goes to brands, and an item that matches no special id
        // and has a null layer-two list sends nothing.
        val deeplink = categoryLayerOneItem.deepLink
        // A deeplink wins over the category type
        when {
            !deeplink.isNullOrBlank() -> {
                _navigationChannel.trySend(
                    NavigateToDeeplink(deeplink)
                )
            }

            categoryLayerOneItem.id == NavigatingPageType.BRANDS.type -> {
                _navigationChannel.trySend(CategoryStates.NAVIGATE_TO_BRANDS)
            }

            categoryLayerOneItem.id == NavigatingPageType.ALL_CAMPAINGS.type -> {
                _navigationChannel.trySend(CategoryStates.NAVIGATE_TO_ALL_CAMPAIGNS)
            }

            else -> categoryLayerOneItem.categoryLayerTwoList?.let { categoryLayerTwoList ->
                val categoryLayerTwoArguments = CategoryLayerTwoArguments(
                    title = categoryLayerOneItem.name ?: "",
                    categoryImageUrl = categoryLayerOneItem.imageUrl ?: "",
                    categoryLayerTwoList = categoryLayerTwoList,
                    metaTitle = categoryLayerOneItem.metaTitle
                )

                // The layer-two screen gets the item's own list, and a missing name or image URL
                // is passed as an empty string.
                _navigationChannel.trySend(
                    NavigateToLayerTwoCategory(
                        categoryLayerTwoArguments
                    )
                )
            }
        }
    }
}
