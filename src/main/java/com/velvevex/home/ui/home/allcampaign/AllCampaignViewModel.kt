/*
 * Backs the campaign list screen. loadData fetches campaigns for the selected store,
 * addToMarketCart sends one product to the cart, and selectCategory flags one entry of categories.
 * Both flows sort their results by type: ErrorResult goes to postError and ErrorResult2 goes to
 * errorHybrisForCart. Any other result is ignored. Only loadData posts its successes, through
 * postResult.
 */
package com.velvevex.home.ui.home.allcampaign

import androidx.lifecycle.viewModelScope
import app.campaign.AllCampaignParams
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.home.AllCampaignSapInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.cart.AddCartInteractor
import com.velvevex.repository.model.dto.AllCampaignDto
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.cart.AddItemToShoppingCartResponse
import com.velvevex.repository.model.entities.home.AllCampaignCategoryEntity
import com.velvevex.repository.model.entities.home.AllCampaignEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import kotlinx.coroutines.launch
import app.checkout.state.ErrorResult
import result.SuccessResult

class AllCampaignViewModel(
    val sapInteractor: AllCampaignSapInteractor,
    val storeInfoWrapper: StoreInfoWrapper,
    val addCartInteractor: AddCartInteractor,
    val categoryFilter: String?
) : BaseViewModel() {


    var categories: MutableList<AllCampaignCategoryEntity>? = null
    var selectedCategory: String? = null

    override suspend fun loadData() {
        // With no selected store the interactor is never called and no result or error is posted.
        storeInfoWrapper.selectedStoreId?.let { storeId ->
            sapInteractor(
                AllCampaignParams(
                    allCampaignDto = AllCampaignDto(
                        storeId = storeId,
                        campaignKey = categoryFilter.orEmpty()
                    )

                )
            ).collect {
                // A null categoryFilter was sent as an empty campaignKey above. A success posts
                // the entity together with its optional response message.
                when (it) {
                    is SuccessResult -> postResult(it.data as AllCampaignEntity, it.message as BaseResponseMessage?)
                    is ErrorResult -> postError(it.reason)
                    is ErrorResult2 -> errorHybrisForCart<Any>(it)
                    else -> Unit
                }
            }
        }

    }


    fun addToMarketCart(productCode: String, quantity: String) {
        // Running in viewModelScope means the collection is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            addCartInteractor(
                AddCartInteractor.AddCartParams(
                    itemList = listOf(
                        CartItemDto(
                            itemId = productCode,
                            quantity = quantity
                        )
                    ),
                    storePickUpPosCode = storeInfoWrapper.marketPosCodeWhenMarketSelected
                )
            ).collect {
                when (it) {
                    is SuccessResult -> {
                        // A success is only cast to the response type. Nothing is posted, so
                        // callers see no success result from this flow.
                        it.data as AddItemToShoppingCartResponse
                    }

                    is ErrorResult -> postError(it.reason)
                    is ErrorResult2 -> errorHybrisForCart<Any>(it)
                    else -> Unit
                }
            }
        }
    }

    fun selectCategory(category: String) {
        // Clearing every flag first leaves at most one category selected afterwards.
        categories?.forEach {
            it.selected = false
        }

        // first throws NoSuchElementException when categories is set but none has this name. A
        // null list skips everything instead.
        val selectedCat = categories?.first {
            it.category == category
        }

        selectedCat?.selected = true
    }
}
