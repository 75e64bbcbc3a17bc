/*
 * Holds the reset screen's state: data-bound password fields, the reset token, and the outputs the
 * fragment observes. The token check and the password change both call AuthenticationInteractor
 * with the token and route the results into LiveData. A failed check sets _loading, and a
 * successful change publishes the token in _wikiContent. Submitting first publishes the strength
 * checker's result to _stateFlow. The change request is sent only if no rule fails and the
 * confirmation matches.
 */
package com.velvevex.authentication.ui.resetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.authentication.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.LogoutInteractor
import com.velvevex.repository.interactors.authentication.AuthenticationInteractor
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.TokenInfoWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import passwordrules.LengthRule
import passwordrules.LowercaseRule
import passwordrules.DigitRule
import passwordrules.UppercaseRule
import app.password.PasswordStrengthViewState
import password.strength.PasswordStrengthItem
import app.auth.request.ChangePasswordParams
import app.auth.request.TokenParams
import common.Params
import app.checkout.state.Failure
import app.checkout.state.Success
import app.checkout.state.ViewState
import app.common.runnable.StorePreferences
import app.di.AppResources
import validation.PasswordStrengthChecker

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    val authenticationInteractor: AuthenticationInteractor,
    val tokenInteractor: AuthenticationInteractor,
    val sharedPref: SharedValues,
    val resources: AppResources,
    val tokenInfoWrapper: TokenInfoWrapper,
    val accountInteractor: LogoutInteractor,
    val ccTokenPrefHolder: StorePreferences,
    val storeInfoWrapper: StorePreferences,
    val commonUtils: PasswordStrengthChecker
) : BaseViewModel() {

    val newPassword = MutableLiveData<String>()
    val currentPassword = MutableLiveData<String>()
    val newPasswordConfirm = MutableLiveData<String>()
    val oldPassword = MutableLiveData<String>()
    var token = ""

    val _loading = MutableLiveData<Boolean>()
    val _wikiContent = MutableLiveData<String>()

    /**
     * This channel uses the default rendezvous capacity, so trySend delivers only while the
     * fragment is suspended in collect; a message sent at any other time is dropped.
     */
    private val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Every rule starts with a null result, and the strength view shows this state before the
     * first submit.
     */
    val _stateFlow = MutableStateFlow(
        PasswordStrengthViewState(
            minTenMaxFiftyCharResult = PasswordStrengthItem(LengthRule, null),
            minOneLowercaseResult = PasswordStrengthItem(LowercaseRule, null),
            minOneNumberResult = PasswordStrengthItem(DigitRule, null),
            minOneUppercaseResult = PasswordStrengthItem(UppercaseRule, null),
        )
    )
    val stateFlow = _stateFlow.asStateFlow()

    override suspend fun loadData() = Unit

    // Logs the current user out before the reset token is checked
    fun logout() {
        viewModelScope.launch {
            // Results go through ResetPasswordCollector, which calls checkTokenValidity after a
            // successful logout.
            accountInteractor.execute(object : Params {}).collect(ResetPasswordCollector(this@ResetPasswordViewModel))
        }
    }

    fun checkTokenValidity() {
        viewModelScope.launch {
            // Success does nothing, which leaves the form open for input; Failure sets _loading,
            // which the fragment treats as a token error that closes the screen.
            tokenInteractor(TokenParams(token)).collect { result ->
                when (result) {
                    is Success -> Unit
                    is Failure -> _loading.value = true
                    is ViewState -> postState(result)
                }
            }
        }
    }

    fun changeCurrentPassword(password: String) {
        viewModelScope.launch {
            authenticationInteractor(ChangePasswordParams(token, password)).collect { result ->
                when (result) {
                    is Success -> _wikiContent.value = token
                    is Failure -> postError(result.error)
                    is ViewState -> postState(result)
                }
            }
        }
    }

    fun submitPasswordChange() {
        // Null fields become empty strings, so an untouched form is checked as an empty password.
        val newPass = newPassword.value.orEmpty()
        val confirm = newPasswordConfirm.value.orEmpty()

        val passwordState = commonUtils.check(newPass.toString())
        // The new state is published before the failure check, so the strength view shows the
        // failing rules even when submission stops here.
        _stateFlow.value = passwordState
        if(_stateFlow.value.hasFailure())
            return

        // If both fields pass the checker but differ by one character, only the wrong-confirmation
        // message is sent and no request is made.
        val isValid = newPass == confirm
        if (!isValid) {
            eventChannel.trySend(resources.getStringResource(R.string.wrongConfirmPassword))
            return
        }

        // The change is requested only after both the strength check and the confirmation check
        // have passed.
        changeCurrentPassword(newPass)
    }
}
