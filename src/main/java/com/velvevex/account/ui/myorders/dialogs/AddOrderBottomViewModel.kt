/*
 * Merges an existing order into the selected cart from a bottom sheet. The caller sets orderId and
 * then calls addOrder. addOrder builds a MergeOrderDto from that id, the store id captured at
 * construction, the selected cart id and the market POS code. It runs MergeOrderInteractor and
 * passes every emitted result to postResult, postError or errorHybrisForCart from BaseViewModel.
 */
package com.velvevex.account.ui.myorders.dialogs

import app.checkout.state.ErrorResult
import result.SuccessResult
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.cart.MergeOrderInteractor
import com.velvevex.repository.model.dto.MergeOrderDto
import com.velvevex.repository.model.entities.cart.MergeOrderEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.shared.StoreInfoWrapper
import kotlinx.coroutines.launch

class AddOrderBottomViewModel(
    private val mergeOrderInteractor: MergeOrderInteractor,
    private val sharedValues: SharedValues,
    private val storeInfoWrapper: StoreInfoWrapper
) : BaseViewModel() {

    /**
     * Must be assigned before addOrder runs. It is read inside the coroutine, so an unset value
     * fails there rather than at the call site.
     */
    lateinit var orderId: String

    /**
     * This value is read once, when the model is built, so a store chosen later is not seen by
     * addOrder; a null id becomes "".
     */
    private val storeId: String = storeInfoWrapper.getSelectedStoreId() ?: ""

    override suspend fun loadData() {}

    fun addOrder() {
        viewModelScope.launch {

            // The selected cart ("" when none, which the server takes as the user's cart of the store)
            storeInfoWrapper.selectedCartId.let { cartId ->

                mergeOrderInteractor.execute(
                    MergeOrderInteractor.MergeOrderRequest(
                        MergeOrderDto(
                            orderId,
                            storeId,
                            cartId,
                            storeInfoWrapper.marketPosCodeWhenMarketSelected
                        )
                    )
                ).collect { result ->
                    when (result) {
                        is SuccessResult -> {
                            // The data is force-cast and throws if it is not a MergeOrderEntity;
                            // the message uses a safe cast and passes null when it is of another
                            // type.
                            postResult(result.data as MergeOrderEntity, result.message as? BaseResponseMessage)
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
}
