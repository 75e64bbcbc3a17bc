package app.login

import android.view.View
// Kept out: a second copy: the Google button (LoginFragment's onGoogleAuthButtonClicked) collects the sign-in
// itself; auth.AuthAction is declared in no form:
// import auth.AuthAction
import auth.AuthResult
import app.auth.TokenSuccess
import com.velvevex.authentication.R
import com.velvevex.authentication.ui.login.LoginFragment
import app.databinding.LoginBinding
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.toStateInfo
import com.dorredor.statelayout.StateLayout
import sociallogin.SocialLoginPlatformsViewState

// Flow collectors of the login screen; kind selects which one runs.
class LoginStateCollector(val fragment: LoginFragment, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val token = value as AuthResult
                // AuthResult values not listed here are ignored.
                when (token) {
                    is TokenSuccess -> {
                        fragment.viewModel.loginWithSocialMedia(token.token, "google")
                    }
                    // Kept out: a second copy: the Google button (LoginFragment's onGoogleAuthButtonClicked)
                    // collects the sign-in itself; auth.AuthAction is declared in no form:
                    // AuthAction.GoogleSignIn -> {
                    //     fragment.googleSignInManager.signIn()
                    // }
                    // AuthAction.ShowError -> {
                    //     fragment.showShortToast(fragment.getString(R.string.error_message))
                    // }
                    else -> {}
                }
                return Unit
            }
            1 -> {
                val viewState = value as SocialLoginViewState
                // Emissions arriving while _binding is null are dropped without touching the view.
                if (fragment.view != null) {
                    val binding = fragment.getBinding() as LoginBinding
                    val stateInfo = viewState.status.toStateInfo { StateLayout.provideErrorStateInfo() }
                    binding.stateLayout.setState(stateInfo)
                    val showGoogle = viewState.isGoogleAuthButtonVisible
                    val showFacebook = viewState.isFacebookAuthButtonVisible
                    val socialPlatforms = binding.socialPlatforms
                    // The row is hidden only when both buttons are hidden.
                    socialPlatforms.setVisibility(if (!showFacebook && !showGoogle) View.GONE else View.VISIBLE)
                    socialPlatforms.setViewState(SocialLoginPlatformsViewState(showFacebook, showGoogle))
                }
                return Unit
            }
            2 -> {
                val state = value as Unit
                // Tab 4 is popped to its root before it is selected, so it opens at its first
                // screen.
                fragment.bottomNavigator?.popToRoot(4, false)
                fragment.bottomNavigator?.selectTab(4)
                return Unit
            }
            3 -> {
                val unit = value as Unit
                // Pops tab 0 to its root without changing the selected tab.
                fragment.bottomNavigator?.popToRoot(0, false)
                return Unit
            }
            else -> {
                val unit = value as Unit
                fragment.handleOpenType()
                return Unit
            }
        }
    }
}
