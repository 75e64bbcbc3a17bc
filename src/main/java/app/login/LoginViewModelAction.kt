package app.login

import functions.NoArgAction
import com.velvevex.authentication.ui.login.LoginViewModel

// Clears a field error message on the view model; kind selects the field.
class LoginViewModelAction(val viewModel: LoginViewModel, val kind: Int) : NoArgAction {
    override fun invoke(): Any? {
        // Kind 0 clears the phone error; any other kind clears the password error.
        when (kind) {
            0 -> {
                viewModel.phoneError.update(null)
                return Unit
            }
            else -> {
                viewModel.passwordError.update(null)
                return Unit
            }
        }
    }
}
