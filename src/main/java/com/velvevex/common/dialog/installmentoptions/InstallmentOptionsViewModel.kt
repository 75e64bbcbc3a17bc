/*
 * Holds the installment options for one product in the selected store, fetches them through the
 * interactor and pushes results to the fragment via LiveData. The fragment must call setProductId
 * before loadData runs. Results come back through ResponseCollector, which calls onSuccess,
 * onError or postState.
 */
package com.velvevex.common.dialog.installmentoptions

import androidx.lifecycle.MutableLiveData
import app.checkout.state.ErrorData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.installment.InstallmentInteractor
import com.velvevex.repository.model.dto.InstallmentOptionsDto
import com.velvevex.repository.model.entities.installment.InstallmentOptionsResponse
import com.velvevex.repository.shared.StoreInfoWrapper

class InstallmentOptionsViewModel(private val installmentInteractor: InstallmentInteractor, private val storeInfoWrapper: StoreInfoWrapper) : BaseViewModel() {

    /** The options, as the dialog's base view model held them. */
    val data = MutableLiveData<InstallmentOptionsResponse>()

    /**
     * The message carried with the result is ignored; only the response is published.
     */
    fun onSuccess(response: InstallmentOptionsResponse, message: Any?) { data.value = response }

    fun onError(error: ErrorData) = postError(error)


    private var productId: String? = null

    fun setProductId(productId: String?) {
        this.productId = productId
    }


    override suspend fun loadData() {
        val storeId = storeInfoWrapper.selectedStoreId

        // Options can only be requested once both the store and the product are known
        storeId?.let { stId ->
            productId?.let {
                installmentInteractor.execute(InstallmentInteractor.InstallmentParams(InstallmentOptionsDto(stId, it)))
                        .collect(ResponseCollector(stId, this))
            }
        }
    }
}
