/*
 * Routes values from the register screen's observers to UI actions, with one instance per observed
 * source chosen by the index given at construction. Each call casts the incoming value to the type
 * its index expects. It then toggles the submit button, opens the terms page, resets the gender
 * buttons, shows the phone verification dialog, shows a toast or an error, or finishes
 * registration. The two success branches pop the back stack and then post a result bundle under a
 * fixed key, and every branch returns Unit.
 */
package register

import android.os.Bundle
import android.view.View
import bundles.bundleOf
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.velvevex.authentication.ui.register.PhoneVerificationResultListener
import com.velvevex.authentication.ui.register.RegisterFragment
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment
import com.velvevex.telvonia.R
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.enums.Gender
import com.velvevex.repository.model.enums.RegisterEventType
import com.velvevex.repository.model.enums.StoreType
import masterpass2.EventDispatcher
import functions.Callback
import app.ui.helpers3.UiHelpers
import app.util3.findNavController
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import tracking.RegisterCompletedEvent
import app.common3.FragmentResultHelper

/**
 * The index never changes after construction, so one instance always runs the same branch, and any
 * index above 9 falls to the error branch.
 */
class RegisterFragmentCallback(
        private val fragment: RegisterFragment,
        private val index: Int
) : Callback {
    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                // The value must be a ViewState: loading makes the submit button visible and idle
                // makes it invisible, which still keeps its layout space.
                when (value as ViewState) {
                    is LoadingState -> fragment.binding.registerBinding.submitButton.visibility = View.VISIBLE
                    is IdleState -> fragment.binding.registerBinding.submitButton.visibility = View.INVISIBLE
                }
                Unit
            }

            1 -> {
                // Only a true value acts; the dialog flag and the listed event and error fields
                // are cleared first, so an observer that re-attaches does not receive their old
                // values again.
                if (value as Boolean) {
                    fragment.viewModel.apply {
                        showTermsDialog.value = false
                        navigationEvent.value = null
                        passwordError.value = null
                        nameError.value = null
                        birthDateError.value = null
                        emailError.value = null
                        registerEvent.value = null
                        verificationEvent.value = null
                    }
                    val title = fragment.getString(R.string.terms_title)
                    val titleDesc = "$title - WebView"
                    // The path segment follows the selected store type, and because this when has
                    // no else branch, a new StoreType value must be handled here before the code
                    // compiles.
                    val storePath = when (fragment.viewModel.storeInfo.getSelectedStoreType()) {
                        StoreType.STORE -> "magaza"
                        StoreType.MARKET -> "market"
                    }
                    val url =
                            String.format("https://www.shop.example/%s/%s-mobile", storePath, "terms-and-conditions")
                    UiHelpers.openTitledLink(fragment, titleDesc, title, url)
                }
                Unit
            }

            2 -> {
                if (value as Gender == Gender.NOT_SELECTED) fragment.binding.genderGroup.clearCheck()
                Unit
            }

            3 -> {
                val eventType = RegisterEventType.REGISTER.getType()
                // The dialog gets the input's raw text with a leading 5 added, and the email may
                // be null if that field was never set.
                val phoneNumber = "5${fragment.binding.phoneInput.getRawText()}"
                val email = fragment.viewModel.email.value
                val listener =
                        PhoneVerificationResultListener(fragment)

                // The dialog takes all its inputs as arguments, including a parcelable listener
                // built on this fragment.
                val dialog = PhoneVerificationBottomDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("eventType", eventType)
                        putString("phoneNumber", phoneNumber)
                        putString("email", email)
                        putParcelable("listener_key", listener)
                    }
                }

                // Shown through the child fragment manager and tagged with the dialog class's
                // string form.
                dialog.show(fragment.childFragmentManager, PhoneVerificationBottomDialogFragment::class.java.toString())
                Unit
            }

            4 -> {
                // Indexes 4 and 5 do the same thing: the value must be a String, and it is shown
                // as a short toast.
                val message = value as String
                fragment.showShortToast(message)
                Unit
            }

            5 -> {
                val message = value as String
                fragment.showShortToast(message)
                Unit
            }

            6 -> {
                val response = value as BaseResponseMessage
                // The value must be a BaseResponseMessage; its message is shown before the channel
                // calls, the Adjust tracking and the completed-event dispatch run.
                fragment.showResponseMessage(response)
                val eventChannel = fragment.viewModel.eventChannel
                eventChannel.h()
                Adjust.trackEvent(AdjustEvent("ADJUST_REGISTER_EVENT_TOKEN"))
                (eventChannel.c as EventDispatcher).dispatch(RegisterCompletedEvent)
                // The back stack is popped before the result is set, and the bundle always carries
                // true, whatever the response said.
                fragment.findNavController().popBackStack()
                FragmentResultHelper.setResult(
                        bundleOf("register_fragment_success_key" to true),
                        fragment,
                        "register_fragment_result_listener_key"
                )
                Unit
            }

            7 -> {
                // Same exit as index 6, but with no message, tracking or event dispatch.
                fragment.findNavController().popBackStack()
                FragmentResultHelper.setResult(
                        bundleOf("register_fragment_success_key" to true),
                        fragment,
                        "register_fragment_result_listener_key"
                )
                Unit
            }

            8 -> {
                // Index 8 and any unlisted index both pass ErrorData to the fragment's error
                // handler.
                val errorData = value as ErrorData
                fragment.handleError(errorData)
                Unit
            }

            9 -> {
                val message = value as String
                // Differs from indexes 4 and 5 only in using a long toast.
                fragment.showLongToast(message)
                Unit
            }

            else -> {
                val errorData = value as ErrorData
                fragment.handleError(errorData)
                Unit
            }
        }
    }
}
