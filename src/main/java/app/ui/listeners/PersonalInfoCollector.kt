/*
 * Receives values emitted by flows and turns each one into updates on the personal information
 * view model, with kind fixing the type the value is cast to and how it is handled. Successes post
 * messages, results or profile fields. Failures go to postError and view states go to postState,
 * so the view model's observers see each outcome.
 */
package app.ui.listeners

import com.velvevex.account.ui.personal.information.AccountPersonalInformationViewModel
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.login.TokenEntity
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Failure
import result.ApiResult
import result.SuccessResult
import app.checkout.state.Success
import app.checkout.state.ViewState

class PersonalInfoCollector(
    val viewModel: AccountPersonalInformationViewModel,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0: a success posts its message if it is a BaseResponseMessage, or null
                // otherwise, and only after that marks phoneVerifyStatus true.
                when (val result = value as ApiResult<TokenEntity>) {
                    is Success -> {
                        viewModel.postMessage(result.message as? BaseResponseMessage)
                        viewModel.phoneVerifyStatus.value = true
                    }

                    is Failure -> viewModel.postError(result.error)
                    is ViewState -> viewModel.postState(result)
                }
            }

            1 -> {
                // Kind 1 loads the profile. A view state is posted before the when, which is why
                // the ViewState branch below is left empty and the state is not posted twice.
                val result = value as ApiResult<TokenEntity>
                if (result is ViewState) viewModel.postState(result)
                when (result) {
                    is SuccessResult -> {
                        val data = result.data
                        viewModel.email.value = data.firstName.orEmpty()
                        viewModel.mobilePhone.value = data.lastName.orEmpty()
                        viewModel.secondaryPhone.value = data.tcNo.orEmpty()
                        viewModel.lastName.value = data.email.orEmpty()
                        // Drops the first character of the number, so "05551234567" becomes
                        // "5551234567"; a null number gives an empty string.
                        viewModel.phoneLiveData.value = data.phoneNumber?.filterIndexed { index, c -> index != 0 }.orEmpty()
                        // The unmodified number is kept here, and PersonalInfoObserver kind 8
                        // compares it with the typed input.
                        viewModel.originalPhone = data.phoneNumber
                        viewModel.firstName.value = data.dateOfBirth.orEmpty()
                        viewModel.birthDate.value = data.gender
                        // Each null flag here is stored as true.
                        viewModel.emailVerified.value = data.magazaEmailNtf ?: true
                        viewModel.mobileVerified.value = data.magazaSMSNtf ?: true
                        viewModel.secondaryVerified.value = data.marketEmailNtf ?: true
                        viewModel.marketingConsent.value = data.marketSMSNtf ?: true
                        viewModel.phoneVerified.value = data.isPhoneValidated
                    }

                    is Failure -> viewModel.postError(result.error)
                    is ViewState -> {}
                }
            }

            else -> {
                // Any kind other than 0 or 1 expects a message result and posts its data together
                // with the message.
                when (val result = value as ApiResult<BaseResponseMessage>) {
                    is Success -> viewModel.postResult(result.data, result.message as? BaseResponseMessage)
                    is Failure -> viewModel.postError(result.error)
                    is ViewState -> viewModel.postState(result)
                }
            }
        }
    }
}
