/*
 * Resets to null one error or state field of the personal information view model, chosen by kind,
 * mirroring the field that PersonalInfoSetter with the same kind fills.
 */
package app.ui.listeners

import functions.NoArgAction
import com.velvevex.account.ui.personal.information.AccountPersonalInformationViewModel

class PersonalInfoClearer(
    val viewModel: AccountPersonalInformationViewModel,
    val kind: Int
) : NoArgAction {

    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.lastNameError.value = null
            }

            1 -> {
                viewModel.emailError.value = null
            }

            2 -> {
                viewModel.otpRequestState.value = null
            }

            else -> {
                // Every kind other than 0, 1 or 2 clears mobilePhoneError.
                viewModel.mobilePhoneError.value = null
            }
        }
    }
}
