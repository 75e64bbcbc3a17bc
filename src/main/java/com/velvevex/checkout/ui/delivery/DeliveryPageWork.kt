package com.velvevex.checkout.ui.delivery

import app.checkout.state.ErrorResult
import checkout.request.CheckDeliveryPageRequest
import com.velvevex.repository.model.entities.StoreCartIdDto
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import result.SuccessResult

/**
 * Asks the server for the delivery page of the selected cart in [storeId]; the page goes to
 * deliveryPage, a failure to errorLiveData.
 */
internal suspend fun fetchDeliveryPageData(viewModel: DeliveryViewModel, storeId: String) {
    val request = CheckDeliveryPageRequest(StoreCartIdDto(storeId, viewModel.getSelectedStoreName()))
    viewModel.cargoInteractor(request).collect {
        if (it is SuccessResult) viewModel.deliveryPage.postValue(it.data as CheckDeliveryPage?)
        else if (it is ErrorResult) viewModel.postError(it.reason)
    }
}
