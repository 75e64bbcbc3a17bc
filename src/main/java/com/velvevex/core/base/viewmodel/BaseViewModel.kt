package com.velvevex.core.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevex.repository.model.entities.BaseResponseMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.checkout.state.ErrorData
import app.checkout.state.ViewState
import com.velvevex.repository.interactors.base.ErrorResult2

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
    val messageLiveData: MutableLiveData<BaseResponseMessage> = MutableLiveData()
    val dataLiveData: MutableLiveData<Any> = MutableLiveData()
    val stateLiveData: MutableLiveData<ViewState> = MutableLiveData()
    val errorLiveData: MutableLiveData<ErrorData> = MutableLiveData()

    /** The view's events: the states the view model posts. */
    fun getViewEvent(): androidx.lifecycle.LiveData<ViewState> = stateLiveData

    fun postError(e: ErrorData) {
        errorLiveData.postValue(e)
    }

    fun postState(state: ViewState) {
        stateLiveData.postValue(state)
    }

    /**
     * Both are posted even when null, unlike postMessage.
     */
    fun postResult(model: Any?, message: BaseResponseMessage?) {
        dataLiveData.postValue(model)
        messageLiveData.postValue(message)
    }

    fun postMessage(message: BaseResponseMessage?) {
        message?.let { messageLiveData.postValue(it) }
    }

    /** A v2 cart call's outcome other than success or error: the message it carries, if any, is shown. */
    fun <T> errorHybrisForCart(result: ErrorResult2) {
        postMessage(result.data as? BaseResponseMessage)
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
