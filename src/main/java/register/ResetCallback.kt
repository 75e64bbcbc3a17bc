/*
 * Clears the email error for index 0 or the name error for index 1; any other index, such as the
 * terms span's 2, opens the terms dialog.
 */
package register

import functions.NoArgAction

class ResetCallback(
    private val viewModel: RegisterViewModel,
    private val index: Int
) : NoArgAction {
    override fun invoke(): Any? {
        when (index) {
            0 -> viewModel.emailError.value = null
            1 -> viewModel.nameError.value = null
            else -> viewModel.showTermsDialog.value = true
        }
        return Unit
    }
}
