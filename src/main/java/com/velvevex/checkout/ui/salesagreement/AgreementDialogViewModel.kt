/*
 * Fetches the agreement text for the selected store and the current cart, then forwards each
 * emission of the interactor's flow to BaseViewModel's post methods as a result, an error or a
 * state.
 */
package com.velvevex.checkout.ui.salesagreement

import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.GetAgreementTextInteractor
import app.checkout.state.ViewState
import com.velvevex.repository.model.entities.StoreCartIdDto
import com.velvevex.repository.model.hybrisentities.AgreementEntity
import com.velvevex.repository.shared.StoreInfoWrapper

class AgreementDialogViewModel(
    private val agreementTextInteractor: GetAgreementTextInteractor,
    private val storeInfoWrapper: StoreInfoWrapper
) : BaseViewModel() {

    /**
     * Set before loadData runs; if it stays null, StoreCartIdDto is built with a null cart id.
     */
    var cartId: String? = null

    override suspend fun loadData() {
        // Without a selected store id, no request is made and nothing is posted.
        storeInfoWrapper.getSelectedStoreId()?.let {
            agreementTextInteractor
                .execute(GetAgreementTextInteractor.GetAgreementTextParams(StoreCartIdDto(it, cartId)))
                .collect {
                    // SuccessResult data is cast to AgreementEntity; an emission matching none of
                    // the three types is skipped.
                    when (it) {
                        is SuccessResult -> postResult(it.data as AgreementEntity, it.responseMessage)
                        is ErrorResult -> postError(it.error)
                        is ViewState -> postState(it)
                    }
                }
        }
    }
}
