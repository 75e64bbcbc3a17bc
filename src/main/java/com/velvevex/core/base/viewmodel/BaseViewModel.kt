package com.velvevex.core.base.viewmodel

import androidx.lifecycle.I_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevex.repository.model.entities.BaseResponseMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.checkout.state.ErrorData
import app.checkout.state.ViewState

abstract class BaseViewModel : ViewModel() {

    init {
        // Short delay before the first load
        viewModelScope.launch {
            // With the immediate main dispatcher the coroutine starts inside init; suspending here
            // makes loadData run after subclass fields are set.
            delay(5)
            loadData()
        }
    }

    abstract suspend fun loadData()
    val messageLiveData: I_2<BaseResponseMessage> = I_2()
    val dataLiveData: I_2<Any> = I_2()
    val stateLiveData: I_2<ViewState> = I_2()
    val errorLiveData: I_2<ErrorData> = I_2()

    fun postError(e: ErrorData) {
        errorLiveData.k(e)
    }

    fun postState(state: ViewState) {
        stateLiveData.k(state)
    }

    /**
     * Both are posted even when null, unlike postMessage.
     */
    fun postResult(model: Any?, message: BaseResponseMessage?) {
        dataLiveData.k(model)
        messageLiveData.k(message)
    }

    fun postMessage(message: BaseResponseMessage?) {
        message?.let { messageLiveData.k(it) }
    }

    /**
     * Each call starts a new load; earlier loads are not cancelled.
     */
    fun refresh() {
        viewModelScope.launch {
            loadData()
        }
    }
}
