package com.velvevex.checkout.ui.delivery.cargo

import androidx.lifecycle.map
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.GetCargoInteractor
// FailureResult is declared nowhere (the interactor's failures come as ErrorResult):
// import com.velvevex.repository.interactors.base.FailureResult
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.StoreCartIdDto
import com.velvevex.repository.model.entities.checkout.Cargo
import com.velvevex.repository.model.entities.checkout.CargoEntity
import com.velvevex.repository.shared.StoreInfoWrapper

class CargoViewModel(
    val getCargoInteractor: GetCargoInteractor,
    val storeInfoWrapper: StoreInfoWrapper
) :
    BaseViewModel() {

    var cargo: Cargo? = null
    var selectedCargo: Cargo? = null
    var cartId: String? = null
    // The cargo tapped in the sheet, which it reports when it closes.
    var chosenCargo: Cargo? = null

    // The selected store's info and the server's cargo options for the cart.
    val storeInfo get() = storeInfoWrapper.storeInfoData
    val cargoList = dataLiveData.map { (it as CargoEntity).cargoList.orEmpty() }

    override suspend fun loadData() {
        // With no selected store nothing is requested and no handler runs. A null cartId is passed
        // through as is.
        storeInfoWrapper.selectedStoreId?.let {
            val params = StoreCartIdDto(it, cartId)
            // Each emitted result goes to the matching base handler; collect keeps loadData
            // suspended until the flow completes.
            getCargoInteractor.execute(GetCargoInteractor.GetCargoParams(params)).collect { result ->
                when (result) {
                    is SuccessResult -> postResult(result.data, result.message as BaseResponseMessage?)
                    is ErrorResult -> postError(result.error)
                    // is FailureResult -> onFailure(result)
                }
            }
        }
    }
}
