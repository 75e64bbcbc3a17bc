package com.velvevex.account.ui.personal.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.account.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.personal.ChangePasswordInteractor
import com.velvevex.repository.shared.TokenInfoWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import app.common3.InstrumentUtils
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import password.strength.PasswordStrengthItem
import passwordrule.DigitRule
import passwordrule.LengthRule
import passwordrule.SpecialCharRule
import passwordrule.UppercaseRule
import app.password.PasswordStrengthState
import app.di.AppResources
import app.payment2.CommonUtils

@HiltViewModel
class AccountPersonalChangePasswordViewModel @Inject constructor(
    private val resources: AppResources,
    private val changePasswordInteractor: ChangePasswordInteractor,
    tokenInfoWrapper: TokenInfoWrapper,
    private val passwordHelper: CommonUtils,
) : BaseViewModel() {

    val currentPassword = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val successMessage = MutableLiveData<String>()

    /**
     * A rendezvous channel: trySend only succeeds while a collector is waiting, so a message sent
     * with no collector is dropped.
     */
    private val eventChannel = Channel<String>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Every rule starts with a null result until a save attempt replaces the whole state.
     */
    private val _state = MutableStateFlow(
        PasswordStrengthState(
            lengthState = PasswordStrengthItem(LengthRule, null),
            digitState = PasswordStrengthItem(DigitRule, null),
            specialCharState = PasswordStrengthItem(SpecialCharRule, null),
            uppercaseState = PasswordStrengthItem(UppercaseRule, null)
        )
    )
    val state = _state.asStateFlow()


    override suspend fun loadData() {
    }

    fun saveNewPassword() {
        // Missing input becomes an empty string, so the required-field check reports it. Trimming
        // means surrounding spaces affect neither length nor the match check.
        val currentPass = currentPassword.value?.trim() ?: ""
        val newPass = newPassword.value?.trim() ?: ""
        val confirmPass = confirmPassword.value?.trim() ?: ""

        // onSuccess resets errorMessage to null. Without it, an error from an earlier attempt
        // would still block the check below.
        InstrumentUtils.createValidator(currentPass.trim())
            .requiredField(resources.getStringResource(R.string.please_enter_current_password))
            .maxLength(6, resources.getStringResource(R.string.current_password_max_length))
            .onError { errorMessage.value = it }
            .onSuccess { errorMessage.value = null }
            .validate()

        // Runs even if the current password failed, so the rule indicators update on every
        // attempt.
        val result = passwordHelper.evaluatePasswordStrength(newPass.toString())
        _state.value = result

        // Stop when the current password or the new password's strength check failed
        if (errorMessage.value != null) {
            return
        }

        if (_state.value.hasFailure()) {
            return
        }

        // A mismatch goes out as a one-shot event, not through errorMessage.
        if (newPass != confirmPass) {
            val errorMsg = resources.getStringResource(R.string.passwords_do_not_match_error)
            eventChannel.trySend(errorMsg)
            return
        }

        // Reached only when all three checks pass.
        viewModelScope.launch {
            changePasswordInteractor.changePassword(currentPass, newPass, confirmPass)
        }
    }
}
