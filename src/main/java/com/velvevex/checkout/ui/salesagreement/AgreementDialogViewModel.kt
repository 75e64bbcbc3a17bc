package com.velvevex.checkout.ui.salesagreement

import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.GetAgreementTextInteractor
import com.velvevex.repository.interactors.base.FailureResult
import com.velvevex.repository.model.entities.StoreCartIdDto
import com.velvevex.repository.model.hybrisentities.AgreementEntity
import com.velvevex.repository.shared.StoreInfoWrapper

class AgreementDialogViewModel(
    private val agreementTextInteractor: GetAgreementTextInteractor,
    private val storeInfoWrapper: StoreInfoWrapper
) : BaseViewModel<AgreementEntity>() {

    /**
     * Read when fetchAgreement builds the request, so set it first; null is passed on unchanged.
     */
    var cartId: String? = null

    override suspend fun fetchAgreement() {
        // Without a selected store no request is made and none of onSuccess, onError or onFailure
        // runs.
        storeInfoWrapper.getSelectedStoreId()?.let {
            agreementTextInteractor
                .execute(GetAgreementTextInteractor.GetAgreementTextParams(StoreCartIdDto(it, cartId)))
                .collect {
                    when (it) {
                        is SuccessResult -> onSuccess(it.data as AgreementEntity, it.message)
                        is ErrorResult -> onError(it.error)
                        is FailureResult -> onFailure(it)
                    }
                }
        }
    }
}
