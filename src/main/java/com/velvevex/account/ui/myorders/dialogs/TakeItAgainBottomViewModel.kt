/*
 * Resubmits a past order as a new one from a bottom sheet. The caller sets orderCode and then
 * calls submitReOrder. That call sends a CancelAndReOrderOrReOrderDto through ReOrderInteractor
 * and hands each emitted result to the matching BaseViewModel handler.
 */
package com.velvevex.account.ui.myorders.dialogs

import app.checkout.state.ErrorResult
import result.SuccessResult
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.order.ReOrderInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.dto.CancelAndReOrderOrReOrderDto
import com.velvevex.repository.model.entities.account.order.reorder.CancelAndReOrderOrReOrderEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.shared.StoreInfoWrapper
import kotlinx.coroutines.launch

class TakeItAgainBottomViewModel(
    private val storeInfoWrapper: StoreInfoWrapper,
    private val reOrderInteractor: ReOrderInteractor,
    sharedValues: SharedValues
) : BaseViewModel() {

    /**
     * Must be set before submitReOrder; it is read inside the coroutine, so an unset value fails
     * there rather than at the call site.
     */
    lateinit var orderCode: String

    override suspend fun loadData() {}

    fun submitReOrder() {
        viewModelScope.launch {
            reOrderInteractor.execute(

                ReOrderInteractor.ReOrderRunInput(

                    CancelAndReOrderOrReOrderDto(
                        "current",
                        orderCode,
                        "SUBMIT",
                        storeInfoWrapper.getSelectedStoreId() ?: "",
                        storeInfoWrapper.marketPosCodeWhenMarketSelected
                    )
                )

            ).collect { result ->

                when (result) {
                    is SuccessResult -> {
                        // This is a force-cast, so a success whose data is not a
                        // CancelAndReOrderOrReOrderEntity throws here.
                        postResult(result.data as CancelAndReOrderOrReOrderEntity,
                            result.message as? BaseResponseMessage)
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
