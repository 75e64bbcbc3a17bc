/*
 * Stores an observed string in one error or state field of the view model, chosen by kind in the
 * same way as PersonalInfoClearer. The value must be a non-null String, or the cast throws.
 */
package app.ui.listeners

import functions.Callback
import com.velvevex.account.ui.personal.information.AccountPersonalInformationViewModel

class PersonalInfoSetter(
    val viewModel: AccountPersonalInformationViewModel,
    val kind: Int
) : Callback {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                viewModel.lastNameError.value = value as String
            }

            1 -> {
                viewModel.emailError.value = value as String
            }

            2 -> {
                viewModel.otpRequestState.value = value as String
            }

            else -> {
                // Every kind other than 0, 1 or 2 sets mobilePhoneError.
                viewModel.mobilePhoneError.value = value as String
            }
        }
    }
}
