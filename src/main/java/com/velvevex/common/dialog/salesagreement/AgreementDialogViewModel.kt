/*
 * Loads the agreement text for the currently selected store and the cart id handed in by the
 * fragment. loadData collects the interactor's flow and routes each emitted result to the base
 * view model's success, error or view-state handler. The fragment observes these results through
 * the base class streams.
 */
package com.velvevex.common.dialog.salesagreement

import com.velvevex.core.base.viewmodel.BaseViewModel
import app.checkout.state.ErrorResult
import com.velvevex.data.model.result.LoadResult
import result.SuccessResult
import app.checkout.state.ViewState
import com.velvevex.repository.hybrisinteractors.order.checkout.GetAgreementTextInteractor
import com.velvevex.repository.model.entities.StoreCartIdDto
import com.velvevex.repository.model.hybrisentities.AgreementEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import kotlinx.coroutines.flow.FlowCollector

class AgreementDialogViewModel(
    private val getAgreementTextInteractor: GetAgreementTextInteractor,
    private val storeInfoWrapper: StoreInfoWrapper
) : BaseViewModel<AgreementEntity>() {

    /**
     * This stays null until setCartId is called, and a null id is passed on to the request as it
     * is.
     */
    private var cartId: String? = null

    fun setCartId(cartId: String?) {
        this.cartId = cartId
    }

    override suspend fun loadData() {
        val selectedStoreId = storeInfoWrapper.selectedStoreId
        // With no selected store, nothing is requested and no result or state is emitted.
        if (selectedStoreId != null) {
            getAgreementTextInteractor.execute(GetAgreementTextInteractor.Params(StoreCartIdDto(selectedStoreId, cartId)))
                .collect(object : FlowCollector<LoadResult<AgreementEntity>> {
                    override suspend fun emit(value: LoadResult<AgreementEntity>) {
                        // The when has no else branch, so a LoadResult that is none of these three
                        // kinds is dropped without any handling.
                        when (value) {
                            is SuccessResult -> onSuccess(value.data, value.message)
                            is ErrorResult -> onError(value.error)
                            is ViewState -> onViewState(value)
                        }
                    }
                })
        }
    }
}
