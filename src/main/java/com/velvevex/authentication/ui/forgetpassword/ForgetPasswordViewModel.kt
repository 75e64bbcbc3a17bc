/*
 * Holds the forgot-password form and sends the reset request. requestPasswordReset validates the
 * trimmed e-mail and writes any error text to passwordRequestLiveData. It then either fires
 * loginEvent when a session exists, or calls the interactor in viewModelScope, with LoadingState
 * set before the call and IdleState after. Every emitted result goes to a ForgetPasswordCollector
 * built around this view model, while handleSuccess, handleError and handleFailure turn outcomes
 * into data, messages or errors. isTimeoutRequired compares the clock with two stored preference
 * values.
 */
package com.velvevex.authentication.ui.forgetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.velvevex.authentication.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.authentication.AuthenticationInteractor
import com.velvevex.repository.shared.TokenInfoWrapper
import app.common.util.EventTrigger
import app.common.sheet.FormValidator
import app.auth.request.ForgetParams
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.dto.ForgetDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.login.ForgetPasswordEntity
import app.checkout.state.ErrorData
import app.checkout.state.ServerMessageError
import com.velvevex.repository.model.enums.MessageType
import result.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.common.runnable.StorePreferences
import app.di.AppResources

class ForgetPasswordViewModel @Inject constructor(
    private val authenticationInteractor: AuthenticationInteractor,
    private val resourceProvider: AppResources,
    private val tokenInfoWrapper: TokenInfoWrapper,
    val preferenceStore: StorePreferences
) : BaseViewModel() {

    @JvmField
    val emailLiveData = MutableLiveData<String>()

    /** The e-mail field's error text, bound to its input layout; null while the address is valid. */
    @JvmField
    val passwordRequestLiveData = MutableLiveData<String?>()

    /**
     * Nothing loads up front; the screen acts only on user input.
     */
    override suspend fun loadData() = Unit

    /**
     * Fired when a user who is already logged in submits the form, in place of a request.
     */
    val loginEvent = EventTrigger()

    val timeoutEvent = EventTrigger()

    /**
     * True whenever dataLiveData holds a non-null value, for example once handleSuccess has stored
     * an entity.
     */
    val timerLiveData = dataLiveData.map {
        it != null
    }

    // Signals a timeout while the last forgot-password request is still within its waiting period
    fun isTimeoutRequired() {
        val currentTime = System.currentTimeMillis()
        val preferences = preferenceStore.prefs
        // A missing key reads as 0; these literals match the constants at the end of the file.
        val lastRequestTime = preferences.getLong("last_forgot_password_time", 0L)
        // Example: a last request at 1,000,000 ms with a stored wait of 60,000 ms fires
        // timeoutEvent for any clock below 1,060,000. With neither key stored the bound is 0, so
        // nothing fires.
        if (currentTime < preferences.getLong("default_time_value_for_forgot_password", 0L) + lastRequestTime) {
            timeoutEvent.call()
        }
    }

    fun requestPasswordReset() {
        // A null field becomes empty and is trimmed, so surrounding spaces neither fail the rules
        // nor reach the request.
        val email = emailLiveData.value.orEmpty().trim()
        // The returned flag decides whether the request goes on. The callbacks set the field's
        // error text or clear it to null.
        val valid = FormValidator(email)
            .addRequiredRule(resourceProvider.getStringResource(R.string.authentication_email_form_rule_empty_edit_text))
            .addNotEmptyRule(resourceProvider.getStringResource(R.string.authentication_email_form_rule_invalid_email))
            .onError {
                passwordRequestLiveData.value = it
            }
            .onSuccess {
                passwordRequestLiveData.value = null
            }
            .validate()
        if (!valid) return
        // A logged-in user gets loginEvent and no reset request is sent.
        if (tokenInfoWrapper.isLogin()) {
            loginEvent.call()
        } else {
            viewModelScope.launch {
                stateLiveData.value = LoadingState()
                // Each emission gets a new collector. The cast assumes the interactor emits
                // ApiResult of ForgetPasswordEntity for ForgetParams.
                authenticationInteractor(ForgetParams(ForgetDto(email))).collect {
                    @Suppress("UNCHECKED_CAST")
                    ForgetPasswordCollector(this@ForgetPasswordViewModel).emit(it as ApiResult<ForgetPasswordEntity>)
                }
                // Reached after the flow completes, so LoadingState covers the whole collection.
                stateLiveData.value = IdleState()
            }
        }
    }

    /** A sent link: the screen shows its card (dataLiveData) and the server's message. */
    fun handleSuccess(entity: ForgetPasswordEntity, message: Any?) {
        dataLiveData.value = entity
        postMessage(message as? BaseResponseMessage)
    }

    /** The server's refusal (an e-mail no account has) shows its own message, as a toast. */
    fun handleError(error: ErrorData) {
        // Only a ServerMessageError whose message has non-null content is re-typed as a toast. Any
        // other error, or null content, goes to postError unchanged.
        val message = (error as? ServerMessageError)?.responseMessage
        if (message?.content != null) postMessage(message.copy(type = MessageType.ERROR_WITH_TOAST.type)) else postError(error)
    }

    /**
     * Every failure posts a fresh default ErrorData, whatever the result holds.
     */
    fun handleFailure(result: ErrorResult2) {
        postError(ErrorData())
    }
}

/** Preference keys of the wait between two reset requests (see isTimeoutRequired). */
const val DEF_FORGET_PASSWORD_TIME_VALUE = "default_time_value_for_forgot_password"
const val LAST_FORGET_PASSWORD_TIME = "last_forgot_password_time"
