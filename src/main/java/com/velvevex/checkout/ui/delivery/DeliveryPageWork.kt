package com.velvevex.checkout.ui.delivery

import app.checkout.state.ErrorResult
import app.common.util.TrackedLiveData
import checkout.request.SetCheckoutCargoRequest
import com.velvevex.repository.model.hybrisdto.SetCargoDto
import checkout.request.CheckDeliveryPageRequest
import checkout.request.ValidateDeliveryPageRequest
import com.velvevex.repository.model.dto.DeliveryPersonDto
import com.velvevex.repository.model.entities.checkout.ValidateDeliveryEntity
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

/**
 * Asks the server to validate the delivery page of the selected cart in [storeId] with the pick-up
 * person given; a warning goes to validationResult, a passed validation's message to
 * responseMessage, a failure to errorLiveData.
 */
internal suspend fun deliveryPageValidation(
    viewModel: DeliveryViewModel, storeId: String, firstName: String?, lastName: String?, phoneNumber: String?
) {
    val request = ValidateDeliveryPageRequest(
        DeliveryPersonDto(storeId, viewModel.getSelectedStoreName(), firstName, lastName, phoneNumber)
    )
    viewModel.timeSlotInteractor(request).collect {
        if (it is SuccessResult) {
            if (it.data != null) viewModel.validationResult.postValue(it.data as ValidateDeliveryEntity?)
            else viewModel.responseMessage.postValue(it.responseMessage)
        } else if (it is ErrorResult) viewModel.postError(it.reason)
    }
}

/**
 * Sets the cargo [cargoCode] on the selected cart in [storeId]; the server's delivery page for it
 * goes to deliveryPage, a failure to errorLiveData.
 */
internal suspend fun setCargo(viewModel: DeliveryViewModel, storeId: String, cargoCode: String) {
    val request = SetCheckoutCargoRequest(SetCargoDto(storeId, cargoCode, viewModel.getSelectedStoreName()))
    viewModel.cargoSetInteractor(request).collect {
        if (it is SuccessResult) viewModel.deliveryPage.postValue(it.data as CheckDeliveryPage?)
        else if (it is ErrorResult) viewModel.postError(it.reason)
    }
}

/** A one-shot event of the cargo sheet (see DeliveryViewModel.cargoEvent). */
class CargoEvent : TrackedLiveData<Boolean>() {
    fun notifyCargoDialog() {
        setValue(true)
    }
}
