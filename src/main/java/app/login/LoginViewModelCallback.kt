package app.login

import functions.Callback
import com.velvevex.authentication.ui.login.LoginViewModel

// Stores a field error message on the view model; kind selects the field.
class LoginViewModelCallback(val viewModel: LoginViewModel, val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        val errorMessage = value as String
        // Kind 0 targets the phone field; any other kind targets the password field.
        when (kind) {
            0 -> {
                viewModel.phoneError.update(errorMessage)
                return Unit
            }
            else -> {
                viewModel.passwordError.update(errorMessage)
                return Unit
            }
        }
    }
}
