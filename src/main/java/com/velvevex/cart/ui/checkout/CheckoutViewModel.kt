package com.velvevex.cart.ui.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.authentication.SapLoginInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.hybrisdto.LoginSapDto
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import app.checkout.state.ErrorResult
import result.SuccessResult
import javax.inject.Inject

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    val tokenInfoWrapper: TokenInfoWrapper,
    val storeInfoWrapper: StoreInfoWrapper,
    private val sapLoginInteractor: SapLoginInteractor,
) : BaseViewModel<TokenEntity>() {

    val isLoading = MutableLiveData<Boolean>()

    override suspend fun fetchData() {}

    fun login(email: String, password: String) {
        viewModelScope.launch {
            sapLoginInteractor.execute(
                SapLoginInteractor.Params(
                    LoginSapDto(
                        email,
                        password,
                        storeInfoWrapper.selectedStoreId
                    ), true
                )
            ).collect { result ->
                when (result) {
                    is SuccessResult -> onSuccess(result.data, result.message)
                    is ErrorResult -> onError(result.error)
                    is ErrorResult2 -> onFailure(result)
                }
            }
        }
    }

    var pageTitle: String = ""
}
