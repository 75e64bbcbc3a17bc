package com.velvevex.authentication.ui.forgetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.velvevex.authentication.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.authentication.AuthenticationInteractor
import com.velvevex.repository.shared.TokenInfoWrapper
import app.common.util.EventTrigger
import app.common3.createValidator
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.common.runnable.StorePreferences
import app.di.AppResources

class ForgetPasswordViewModel @Inject constructor(
    private val authenticationInteractor: AuthenticationInteractor,
    private val resourceProvider: AppResources,
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val preferenceStore: StorePreferences
) : BaseViewModel() {

    val emailLiveData = MutableLiveData<String>()

    private val passwordRequestLiveData = MutableLiveData<Resource<ForgotMyPasswordResponse>?>()

    override suspend fun loadData() = Unit

    val loginEvent = EventTrigger()

    val timeoutEvent = EventTrigger()

    /**
     * True whenever dataLiveData holds a non-null value.
     */
    val timerLiveData = dataLiveData.map {
        it != null
    }

    // Signals a timeout while the last forgot-password request is still within its waiting period
    fun isTimeoutRequired() {
        val currentTime = System.currentTimeMillis()
        val preferences = preferenceStore.prefs
        val lastRequestTime = preferences.getLong("last_forgot_password_time", 0L)
        // Both keys default to 0, so with nothing stored this is never true. For example, a last
        // request at 1_000_000 and a period of 60_000 trigger the event until 1_060_000.
        if (currentTime < preferences.getLong("default_time_value_for_forgot_password", 0L) + lastRequestTime) {
            timeoutEvent.trigger()
        }
    }

    fun requestPassword() {
        createValidator(emailLiveData.value.orEmpty().trim())
            .addRequiredRule(resourceProvider.getStringResource(R.string.authentication_email_form_rule_empty_edit_text))
            .addNotEmptyRule(resourceProvider.getStringResource(R.string.authentication_email_form_rule_invalid_email))
            .onError {
                resourceProvider.getStringResource(R.string.authentication_email_form_error_message)
            }
            .onSuccess {
                stateLiveData.value = AuthenticationState.ForgotPassword.None
            }
            .validate()
        // Logged-in users get the login event and no reset request is sent.
        if (tokenInfoWrapper.isLogin()) {
            loginEvent.trigger()
        } else {
            // At most one request per ViewModel: this slot is filled when the request starts and
            // is never cleared here.
            if(passwordRequestLiveData.value == null) {
                viewModelScope.launch {
                    onStart {
                        stateLiveData.value = AuthenticationState.ForgotPassword.TokenLoading
                        passwordRequestLiveData.value = it
                        onSuccess {
                            // Falls back to an empty message when the response or its message is
                            // null.
                            messageLiveData.value = data?.message.orEmpty()
                            stateLiveData.value = AuthenticationState.ForgotPassword.Success
                        }
                        onFailure {
                            errorLiveData.value = error()
                            stateLiveData.value = AuthenticationState.ForgotPassword.Error
                        }
                    }
                }
            }
        }
    }
}
