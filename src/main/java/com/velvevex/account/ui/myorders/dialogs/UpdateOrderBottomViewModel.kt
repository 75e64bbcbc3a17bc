/*
 * Cancels an order and places it again from a bottom sheet. The caller must set both orderCode and
 * storeId before calling submitCancelAndReOrder, which sends them with the market POS code through
 * CancelAndReOrderInteractor. On success it posts the result and then raises the shared
 * isUpdateOrderDetail flag. Errors go to postError or errorHybrisForCart.
 */
package com.velvevex.account.ui.myorders.dialogs

import app.checkout.state.ErrorResult
import result.SuccessResult
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.order.CancelAndReOrderInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.dto.CancelAndReOrderOrReOrderDto
import com.velvevex.repository.model.entities.account.order.reorder.CancelAndReOrderOrReOrderEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.shared.StoreInfoWrapper
import kotlinx.coroutines.launch

class UpdateOrderBottomViewModel(
    private val storeInfoWrapper: StoreInfoWrapper,
    private val cancelAndReOrderInteractor: CancelAndReOrderInteractor,
    private val sharedValues: SharedValues
) : BaseViewModel() {

    lateinit var orderCode: String
    /**
     * The caller supplies this value; it is not taken from storeInfoWrapper, so the request uses
     * the given store even if another store is selected.
     */
    lateinit var storeId: String

    override suspend fun loadData() {}

    fun submitCancelAndReOrder() {
        viewModelScope.launch {

            cancelAndReOrderInteractor.execute(

                CancelAndReOrderInteractor.CancelAndReOrderRunInput(

                    CancelAndReOrderOrReOrderDto(
                        "current",
                        orderCode,
                        "SUBMIT",
                        storeId,
                        storeInfoWrapper.marketPosCodeWhenMarketSelected
                    )

                )

            ).collect { result ->

                when (result) {
                    is SuccessResult -> {
                        // The flag is set only on success and only after postResult, so an error
                        // leaves the order detail as it is.
                        postResult(result.data as CancelAndReOrderOrReOrderEntity,
                            result.message as? BaseResponseMessage)
                        // The order's detail under this sheet loads the cancelled order again.
                        sharedValues.isUpdateOrderDetail.value = true
                    }
                    is ErrorResult -> {
                        postError(result.error)
                    }
                    is ErrorResult2 -> {
                        errorHybrisForCart<Any>(result)
                    }
                }
            }
        }
    }
}
