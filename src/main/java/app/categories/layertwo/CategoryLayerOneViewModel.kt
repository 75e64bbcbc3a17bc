package app.categories.layertwo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.Categories
import app.catalog.CategoryLayerOneItem
import com.velvevex.categories.ui.category.CategoryLayerTwoArguments
import com.velvevex.categories.ui.category.CategoryViewModelFetchCategoriesOnEachResource
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.domain.categories.CategoriesUseCase
import com.velvevex.repository.model.enums.NavigatingPageType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import events.ErrorReporter
import flows.OnEachFlow
import flows.ReadOnlyState
import flows.ReceivedFlow
import flows.StateFlowFactory
import app.categories.navigation.CategoryLayerOneViewState
import app.categories.navigation.CategoryStates
import app.categories.navigation.CategoryStatusViewState
import app.categories.navigation.NavigateToDeeplink
import app.categories.navigation.NavigateToLayerTwoCategory
import app.checkout.state.InitialStatus

class CategoryLayerOneViewModel(
    storeInfoWrapper: StoreInfoWrapper,
    sharedValues: SharedValues,
    val categoriesUseCase: CategoriesUseCase
) : ViewModel() {

    /**
     * The state starts with empty category lists, so observers have a value before any data
     * arrives.
     */
    val categoryStateFlow = StateFlowFactory.create(
        CategoryLayerOneViewState(
            Categories(emptyList(), emptyList())
        )
    )
    val categoryState = ReadOnlyState(categoryStateFlow)

    /**
     * The layer two status starts as InitialStatus until the fetch reports a state.
     */
    val uiLayerTwoStateFlow = StateFlowFactory.create(
        CategoryStatusViewState(InitialStatus)
    )
    val uiLayerTwoState = ReadOnlyState(uiLayerTwoStateFlow)

    /**
     * Navigation requests are posted here and exposed to the view through navigationEvents.
     */
    val _navigationChannel = ErrorReporter.newChannel()
    val navigationEvents = ReceivedFlow(_navigationChannel)

    init {
        val categoriesFlow = categoriesUseCase.execute()
        val onEachResource = CategoryViewModelFetchCategoriesOnEachResource(null, this, this)
        // Categories are fetched as soon as the view model is created, and collection runs in
        // viewModelScope.
        LocalFirstOfflineRepositoryResource.launchIn(OnEachFlow(categoriesFlow, onEachResource, 3), viewModelScope)
    }

    fun onCategoryClicked(categoryLayerOneItem: CategoryLayerOneItem) {
        val deeplink = categoryLayerOneItem.deeplink
        // A deeplink wins over the category type
        when {
            !deeplink.isNullOrBlank() -> {
                _navigationChannel.post(
                    NavigateToDeeplink(deeplink)
                )
            }

            // The brands and campaigns pages are recognised by matching the item id against
            // NavigatingPageType values.
            categoryLayerOneItem.id == NavigatingPageType.BRANDS.type -> {
                _navigationChannel.post(CategoryStates.NAVIGATE_TO_BRANDS)
            }

            categoryLayerOneItem.id == NavigatingPageType.ALL_CAMPAINGS.type -> {
                _navigationChannel.post(CategoryStates.NAVIGATE_TO_ALL_CAMPAIGNS)
            }

            else -> categoryLayerOneItem.categoryLayerTwoList?.let { categoryLayerTwoList ->
                val categoryLayerTwoArguments = CategoryLayerTwoArguments(
                    categoryName = categoryLayerOneItem.name ?: "",
                    imageUrl = categoryLayerOneItem.imageUrl ?: "",
                    categoryLayerTwoItem = categoryLayerTwoList,
                    metaTitle = categoryLayerOneItem.metaTitle
                )

                _navigationChannel.post(
                    NavigateToLayerTwoCategory(
                        categoryLayerTwoArguments
                    )
                )
            }
        }
    }
}
