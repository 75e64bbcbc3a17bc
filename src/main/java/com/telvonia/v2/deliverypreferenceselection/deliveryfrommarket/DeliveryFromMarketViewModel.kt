/*
 * Keeps three LiveData holders and fills them from the repository and from address results.
 * fetchLorveRiaInfoAndUserAddresses wraps one repository value in LorveRiaInfoState, and
 * handleResource maps an ApiResult to an address list and an outcome.
 */
package com.telvonia.v2.deliverypreferenceselection.deliveryfrommarket

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome
import f3.LorveRiaRepository
import zm.AddressesState
import zm.LorveRiaInfoState
import zm.UserAddressesState

class DeliveryFromMarketViewModel(
    val lorveRiaRepository: LorveRiaRepository
) : BaseViewModel<Any>() {

    val lorveRiaInfo = MutableLiveData<LorveRiaInfoState>()
    /**
     * Starts with a value, unlike addressesState, which has none before handleResource runs.
     */
    val userAddresses = MutableLiveData(UserAddressesState())
    val addressesState = MutableLiveData<AddressesState>()

    override suspend fun fetchLorveRiaInfoAndUserAddresses() {
        lorveRiaInfo.l(
            LorveRiaInfoState(lorveRiaRepository.b.a())
        )
    }

    // Publishes the loaded addresses and the outcome of the address resource.
    fun handleResource(resource: ApiResult<List<Address>>) {
            // Error and failure results leave userAddresses untouched, and any other subtype
            // throws before either holder is updated.
            when (resource) {
                is SuccessResult -> {
                    userAddresses.l(resource.a.run {
                        // A null list becomes empty, so observers never get null addresses.
                        UserAddressesState(addresses = this ?: emptyList())
                    })
                }

                is ErrorResult, is ErrorResult2.InteractorFailure -> Unit
                else -> throw IllegalStateException()
            }

            // Runs after the userAddresses step, so a success outcome follows the new address
            // list.
            addressesState.l(AddressesState(
                when (resource) {
                    is SuccessResult -> InteractorOutcome.Success
                    is ErrorResult -> InteractorOutcome.Error(resource.a)
                    is ErrorResult2.InteractorFailure -> InteractorOutcome.Failure
                    else -> throw IllegalStateException()
                }
            ))
    }

}
