/*
 * Submits the chosen pickup person through the view model's DeliveryPersonInteractor once the
 * store and cart ids are known. The name and phone are fixed when the callback is built, and the
 * two ids arrive when it is invoked. Each invocation builds a DeliveryPersonDto, launches a
 * coroutine in the view model's scope, runs the interactor and passes each emitted result to one
 * of the view model's three handlers.
 */
package com.velvevex.checkout.ui.delivery.pickup

import com.velvevex.repository.hybrisinteractors.order.checkout.DeliveryPersonInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.dto.DeliveryPersonDto
import kotlinx.coroutines.launch
import app.checkout.state.ErrorResult
import result.SuccessResult
import scope.coroutineScopeOf

class SetDeliveryPersonCallback(
    private val viewModel: ChangePickupUserViewModel,
    private val firstName: String,
    private val lastName: String,
    private val phoneNumber : String

) : (String, String) -> Unit {

    /**
     * Each call launches its own coroutine and returns at once, so repeated calls run the
     * interactor again; results of any other type than the three matched are ignored.
     */
    override fun invoke(storeId: String, cartId: String) {
        coroutineScopeOf(viewModel).launch {

            val deliveryPersonDto = DeliveryPersonDto(
                storeId = storeId,
                cartId = cartId,
                firstName = firstName,
                lastName = lastName,
                phoneNo = phoneNumber
            )

            // SuccessResult passes its data and message to handleSuccess; ErrorResult passes only
            // its error, while ErrorResult2 passes the whole result to handleFailure.
            viewModel.deliveryPersonInteractor.execute(DeliveryPersonInteractor.DeliveryPersonParams(deliveryPersonDto))
                .collect { result ->
                    when (result) {
                        is SuccessResult -> {
                            viewModel.handleSuccess(result.data, result.message)
                        }

                        is ErrorResult -> {
                            viewModel.handleError(result.error)
                        }

                        is ErrorResult2 -> {
                            viewModel.handleFailure(result)
                        }
                    }
                }
        }
    }
}
