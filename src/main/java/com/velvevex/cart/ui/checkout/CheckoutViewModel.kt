/*
 * Holds the state the checkout screen keeps across page loads and runs the login that the fragment
 * starts after a registration page. login sends the email, the password and the selected store id
 * to the login interactor and routes each emitted result to the base view model's result or error
 * handling. isLoading is the trigger the fragment observes to load the checkout URL; this class
 * only exposes it.
 */
package com.velvevex.cart.ui.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.authentication.SapLoginInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.hybrisdto.LoginSapDto
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import kotlinx.coroutines.launch
import login.params.LoginSapParams
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.model.entities.BaseResponseMessage

class CheckoutViewModel(
    val tokenInfoWrapper: TokenInfoWrapper,
    val storeInfoWrapper: StoreInfoWrapper,
    private val sapLoginInteractor: SapLoginInteractor,
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()

    override suspend fun loadData() {}

    fun login(email: String, password: String) {
        // The collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            sapLoginInteractor.execute(
                LoginSapParams(
                    LoginSapDto(
                        email,
                        password,
                        storeInfoWrapper.selectedStoreId
                    )
                )
            ).collect { result ->
                when (result) {
                    is SuccessResult -> postResult(result.data, result.message as? BaseResponseMessage)
                    is ErrorResult -> postError(result.error)
                    is ErrorResult2 -> errorHybrisForCart<Any>(result)
                }
            }
        }
    }

    /**
     * Empty until the fragment sets the checkout title in onViewCreated; handleBackPress compares
     * it against the order complete, thank you and survey titles.
     */
    var pageTitle: String = ""
}
