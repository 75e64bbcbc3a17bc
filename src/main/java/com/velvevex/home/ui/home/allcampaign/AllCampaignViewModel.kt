package com.velvevex.home.ui.home.allcampaign

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.home.AllCampaignSapInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.cart.AddCartInteractor
import com.velvevex.repository.model.dto.AllCampaignDto
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.entities.cart.AddItemToShoppingCartResponse
import com.velvevex.repository.model.entities.home.AllCampaignCategoryEntity
import com.velvevex.repository.model.entities.home.AllCampaignEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import i9.d_2
import kotlinx.coroutines.launch
import app.checkout.state.ErrorResult
import result.SuccessResult
import zc.k_2

class AllCampaignViewModel(
    val sapInteractor: AllCampaignSapInteractor,
    val storeInfoWrapper: StoreInfoWrapper,
    val addCartInteractor: AddCartInteractor,
    val categoryFilter: String?
) : BaseViewModel<AllCampaignEntity>() {


    var categories: List<AllCampaignCategoryEntity>? = null
    var selectedCategory: String? = null

    override suspend fun loadData() {
        storeInfoWrapper.selectedStoreId?.let { storeId ->
            sapInteractor(
                AllCampaignSapInteractor.AllCampaignParams(
                    dto = AllCampaignDto(
                        branchCode = storeId,
                        categoryOrder = categoryFilter.orEmpty()
                    )

                )
            ).collect {
                when (it) {
                    is SuccessResult -> success(it.data as AllCampaignEntity, it.message)
                    is ErrorResult -> error(it.e)
                    is ErrorResult2 -> errorHybrisForCart<Any>(it)
                }
            }
        }

    }


    fun addToMarketCart(productCode: String, quantity: String) {
        k_2.E(this).launch {
            addCartInteractor(
                AddCartInteractor.AddCartParams(
                    cartItems = d_2.l0(
                        CartItemDto(
                            productCode = productCode,
                            quantity = quantity
                        )
                    ),
                    posCode = storeInfoWrapper.marketPosCodeWhenMarketSelected
                )
            ).collect {
                when (it) {
                    is SuccessResult -> {
                        it.data as AddItemToShoppingCartResponse
                    }

                    is ErrorResult -> error((it.e))
                    is ErrorResult2 -> errorHybrisForCart<Any>(it)
                }
            }
        }
    }

    fun selectCategory(category: String) {
        categories?.forEach {
            it.selected = false
        }

        val selectedCat = categories?.first {
            it.category == category
        }

        selectedCat?.selected = true
    }
}
