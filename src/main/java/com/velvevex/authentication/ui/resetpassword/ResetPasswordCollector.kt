package com.velvevex.authentication.ui.resetpassword

import com.velvevex.repository.model.entities.login.TokenEntity
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Failure
import app.checkout.state.Result2
import app.checkout.state.Success
import app.checkout.state.ViewState

class ResetPasswordCollector(private val viewModel: ResetPasswordViewModel) : FlowCollector<Result2<TokenEntity>> {
    override suspend fun emit(result: Result2<TokenEntity>) {
        when (result) {
            is Success -> {
                viewModel.storeInfoWrapper.displayNameForMarket = null
                viewModel.ccTokenPrefHolder.selectedCreditCardToken = null
                viewModel.checkTokenValidity()
            }
            is Failure -> {
                viewModel.showError(result.throwable)
            }
            is ViewState -> {
                viewModel.handleStateChange(result)
            }
        }
    }
}
