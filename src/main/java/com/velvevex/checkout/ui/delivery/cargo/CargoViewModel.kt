package com.velvevex.checkout.ui.delivery.cargo

import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.GetCargoInteractor
import com.velvevex.repository.interactors.base.FailureResult
import com.velvevex.repository.model.entities.StoreCartIdDto
import com.velvevex.repository.model.entities.checkout.Cargo
import com.velvevex.repository.model.entities.checkout.CargoEntity
import com.velvevex.repository.shared.StoreInfoWrapper

class CargoViewModel(
    val getCargoInteractor: GetCargoInteractor,
    val storeInfoWrapper: StoreInfoWrapper
) :
    BaseViewModel<CargoEntity>() {

    var cargo: Cargo? = null
    var selectedCargo: Cargo? = null
    var cartId: String? = null

    override suspend fun loadData() {
        // With no selected store nothing is requested and no handler runs. A null cartId is passed
        // through as is.
        storeInfoWrapper.selectedStoreId?.let {
            val params = StoreCartIdDto(it, cartId)
            // Each emitted result goes to the matching base handler; collect keeps loadData
            // suspended until the flow completes.
            getCargoInteractor.execute(GetCargoInteractor.GetCargoParams(params)).collect { result ->
                when (result) {
                    is SuccessResult -> onSuccess(result.value, result.message)
                    is ErrorResult -> onError(result.error)
                    is FailureResult -> onFailure(result)
                }
            }
        }
    }
}
