/*
 * Routes single-value callbacks into the fragment, its nav controller or its view model, branch by
 * kind. Each branch casts value to the type it expects, so pairing a kind with the wrong value
 * type throws ClassCastException. Branches cover the progress overlay, phone verification,
 * response messages, two navigation results, error handling and the submit action.
 */
package app.login

import android.os.Bundle
import android.view.View
import app.util3.AppUiUtils
import functions.Callback
import com.velvevex.authentication.R
import com.velvevex.authentication.ui.login.LoginFragment
import com.velvevex.authentication.ui.login.OpenPhoneVerificationListener
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.enums.RegisterEventType
import app.databinding.LoginBinding
import directions.AnimationEvent
import app.common.util.ResultWrapper
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState

// Single-argument callbacks of the login screen; kind selects which one runs.
class LoginFragmentLambda(val fragment: LoginFragment, val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val loadingState = value as ViewState
                // Other ViewState types leave the overlay as it is; INVISIBLE keeps its layout
                // space, unlike GONE.
                when (loadingState) {
                    is LoadingState -> {
                        (fragment.getBinding() as LoginBinding).progressViewBinding.root.setVisibility(View.VISIBLE)
                    }
                    is IdleState -> {
                        (fragment.getBinding() as LoginBinding).progressViewBinding.root.setVisibility(View.INVISIBLE)
                    }
                    else -> {}
                }
                return Unit
            }
            // After the toast, opens the phone verification dialog for the LOGIN event (moved to
            // LoginFragment.openPhoneVerification).
            1 -> {
                fragment.openPhoneVerification(value as String)
                return Unit
            }
            2 -> {
                val response = value as BaseResponseMessage
                fragment.showResponseMessage(response)
                return Unit
            }
            3 -> {
                val authResult = value as ResultWrapper
                AppUiUtils.findNavController(fragment).p()
                return Unit
            }
            4 -> {
                val authResult = value as ResultWrapper
                // Builds an event for the nd_open destination and hands it to the nav controller's
                // n.
                val directions = AnimationEvent(R.id.nd_open)
                AppUiUtils.findNavController(fragment).n(directions)
                return Unit
            }
            5 -> {
                val it = value as ErrorData
                fragment.handleError(it)
                return Unit
            }
            else -> {
                val it = value as View
                val viewModel = fragment.getViewModel()
                // Login mode triggers the login event; otherwise fromLogin is set first so it is
                // already in place when the register event is handled.
                if (viewModel.openType.isLogin()) {
                    viewModel.loginClickEvent.trigger()
                } else {
                    viewModel.registerState.fromLogin = true
                    viewModel.registerClickEvent.trigger()
                }
                return Unit
            }
        }
    }
}
