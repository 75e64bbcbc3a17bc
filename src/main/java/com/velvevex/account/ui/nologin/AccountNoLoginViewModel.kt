/*
 * Turns the result stream of TokenInteractor into a login flag that the fragment observes. A
 * success result marks the user as logged in, while error and loading results change nothing, so
 * the flag stays unset.
 */
package com.velvevex.account.ui.nologin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.authentication.TokenInteractor
import app.checkout.state.ErrorResult
import result.ApiResult as LoadResult
import result.SuccessResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AccountNoLoginViewModel(
    val tokenInteractor: TokenInteractor
) : BaseViewModel() {

    val _loginStatus = MutableLiveData<Boolean>()
    override suspend fun loadData() {

    }
    fun checkUserLoginStatus() {
        // viewModelScope dispatches on the main thread and is cancelled when the view model is
        // cleared, which is what lets the collector assign value directly.
        viewModelScope.launch {
            tokenInteractor.execute(TokenInteractor.TokenRequest()).collect { result ->
                when (result) {
                    is SuccessResult<*> -> {
                        _loginStatus.value = true
                    }
                    is ErrorResult -> {
                    }
                    is LoadResult -> {
                    }
                }
            }
        }
    }
}
