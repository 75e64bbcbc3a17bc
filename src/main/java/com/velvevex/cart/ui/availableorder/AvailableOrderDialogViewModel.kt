/*
 * Holds the state for a dialog that merges an order into the cart. mergeOrder builds a
 * MergeOrderDto from the given code, the selected store and cartId, and runs MergeOrderInteractor
 * in viewModelScope. It hands every emitted result to MergeOrderCollector, which posts messages,
 * data or errors back onto this model.
 */
package com.velvevex.cart.ui.availableorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.cart.MergeOrderInteractor
import com.velvevex.repository.model.dto.MergeOrderDto
import com.velvevex.repository.model.entities.cart.AvailableOrderItemEntity
import com.velvevex.repository.model.entities.cart.MergeOrderEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import kotlinx.coroutines.launch

class AvailableOrderDialogViewModel constructor(
    private val mergeOrderInteractor: MergeOrderInteractor,
    private val storeInfoWrapper: StoreInfoWrapper
) : BaseViewModel() {

    /**
     * Nothing loads on start, so work begins only when mergeOrder is called.
     */
    override suspend fun loadData() = Unit

    val isLoading = MutableLiveData<Boolean>()
    var availableOrderItems: List<AvailableOrderItemEntity> = emptyList()
    var cartId: String? = null

    /**
     * A null mergeCode becomes an empty orderId. selectedStoreId must be set before this call, or
     * the force-unwrap throws.
     */
    fun mergeOrder(mergeCode: String?) {
        viewModelScope.launch {
            mergeOrderInteractor
                .execute(
                    MergeOrderInteractor.MergeOrderRequest(
                        MergeOrderDto(
                            orderId = mergeCode.orEmpty(),
                            storeId = storeInfoWrapper.selectedStoreId!!,
                            cartId = cartId,
                            pickUpStore = storeInfoWrapper.marketPosCodeWhenMarketSelected
                        )
                    )
                ).collect(MergeOrderCollector(this@AvailableOrderDialogViewModel))
        }
    }

}
