/*
 * Routes each ApiResult from a flow into AccountAddressViewModel. A success passes its data and
 * message to onSuccess, ErrorResult passes its error to onError, and ErrorResult2 goes to
 * onFailure and also updates isOffline. Any other result type is ignored.
 */
package com.velvevex.account.ui.address.list

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.account.address.AccountAddressEntity
import kotlinx.coroutines.flow.FlowCollector

class AddressCollector(private val model: AccountAddressViewModel) :
    FlowCollector<ApiResult<AccountAddressEntity>> {
    override suspend fun emit(value: ApiResult<AccountAddressEntity>) {
        when (value) {
            is SuccessResult -> model.onSuccess(value.data, value.message)
            is ErrorResult -> model.onError(value.error)
            is ErrorResult2 -> {
                model.onFailure(value)
                // The argument is true only for InteractorFailure and false for every other
                // ErrorResult2 case.
                model.isOffline.l(value is ErrorResult2.InteractorFailure)
            }
            else -> Unit
        }
    }

}
