/*
 * Checks and submits a password change. saveNewPassword trims the three inputs and validates the
 * current password into errorMessage. It then writes the new password's rule results into
 * passwordStrength. The interactor is launched only when both checks pass and the confirmation
 * matches; a mismatch is sent once through eventFlow.
 */
package com.velvevex.account.ui.personal.password

import app.checkout.state.ErrorData
import com.velvevex.repository.interactors.base.ErrorResult2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.account.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.personal.ChangePasswordInteractor
import com.velvevex.repository.shared.TokenInfoWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import app.common.sheet.createValidator
import app.account.ChangePasswordAction
import com.velvevex.repository.model.dto.ChangePasswordDto
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import password.strength.PasswordStrengthItem
import passwordrules.DigitRule
import passwordrules.LengthRule
import passwordrules.LowercaseRule
import passwordrules.UppercaseRule
import app.password.PasswordStrengthViewState
import app.di.AppResources
import validation.PasswordStrengthChecker

@HiltViewModel
class AccountPersonalChangePasswordViewModel @Inject constructor(
    private val resources: AppResources,
    private val changePasswordInteractor: ChangePasswordInteractor,
    tokenInfoWrapper: TokenInfoWrapper,
    private val passwordHelper: PasswordStrengthChecker,
) : BaseViewModel() {

    /**
     * saveNewPassword treats a null value in these three inputs as an empty string.
     */
    val currentPassword = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    /**
     * Holds the current-password message, or null when that check passed; saveNewPassword reads it
     * to decide whether to stop.
     */
    val errorMessage = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val successMessage = MutableLiveData<String>()

    /**
     * With the default rendezvous capacity, trySend does not suspend and delivers only to a
     * collector waiting at that moment.
     */
    private val eventChannel = Channel<String>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Each of the four rule items starts with a null result; saveNewPassword replaces the whole
     * state with the checker's output.
     */
    val passwordStrength = MutableStateFlow(
        PasswordStrengthViewState(
            minOneUppercaseResult = PasswordStrengthItem(UppercaseRule, null),
            minOneLowercaseResult = PasswordStrengthItem(LowercaseRule, null),
            minOneNumberResult = PasswordStrengthItem(DigitRule, null),
            minTenMaxFiftyCharResult = PasswordStrengthItem(LengthRule, null)
        )
    )
    val state = passwordStrength.asStateFlow()


    override suspend fun loadData() {
    }

    fun saveNewPassword() {
        val currentPass = currentPassword.value?.trim() ?: ""
        val newPass = newPassword.value?.trim() ?: ""
        val confirmPass = confirmPassword.value?.trim() ?: ""

        // onError sets errorMessage and onSuccess clears it, so the value afterwards reflects only
        // this run: an empty or 5-character entry leaves a message, a 6-character one leaves null.
        currentPass.trim().createValidator()
            .addRequiredRule(resources.getStringResource(R.string.please_enter_current_password))
            // At least 6 characters, as the server asks of a password.
            .addMinLengthRule(6, resources.getStringResource(R.string.current_password_max_length))
            .onError { errorMessage.value = it }
            .onSuccess { errorMessage.value = null }
            .validate()

        // Runs even when the current password failed, so the rule list refreshes on every submit.
        val result = passwordHelper.check(newPass.toString())
        passwordStrength.value = result

        // Stop when the current password or the new password's strength check failed
        if (errorMessage.value != null) {
            return
        }

        // Stops without an extra message, because the failing rule already reaches the screen
        // through state.
        if (passwordStrength.value.hasFailure()) {
            return
        }

        // Compared after trimming, so "secret1 " matches "secret1", but "Secret1" does not.
        if (newPass != confirmPass) {
            val errorMsg = resources.getStringResource(R.string.passwords_do_not_match_error)
            eventChannel.trySend(errorMsg)
            return
        }

        // Runs in viewModelScope, so the request and its collection are cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            changePasswordInteractor(ChangePasswordAction(ChangePasswordDto(newPass, currentPass, confirmPass, "false")))
                .collect(ChangePasswordStateCollector(this@AccountPersonalChangePasswordViewModel))
        }
    }

    /** A v2 answer other than the token (the call could not run): the general error. */
    fun onInteractorError(result: ErrorResult2) = postError(ErrorData())
}
