/*
 * Reacts to values observed from the personal information view model by updating the fragment's
 * views, dialogs and navigation, with kind fixing how the untyped value is cast and handled. Most
 * kinds use a hard cast, so a value of the wrong type throws. Loading and idle states toggle a
 * panel, and errors go to the fragment. A response message is shown and then the screen is closed.
 * Phone verification values either open the verification dialog or switch icons, colours and panel
 * visibility.
 */
package app.ui.listeners

import android.net.Uri
import android.os.Bundle
import android.view.View
import functions.Callback
import androidx.core.content.ContextCompat as ColorLoader
import com.velvevex.account.R
import com.velvevex.account.ui.personal.information.AccountPersonalInformationFragment
import com.velvevex.account.ui.personal.information.OpenPhoneVerificationCallback
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.enums.Gender
import com.velvevex.repository.model.enums.NavHosts
import com.velvevex.repository.model.enums.RegisterEventType
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState

class PersonalInfoObserver(
    val fragment: AccountPersonalInformationFragment,
    val kind: Int
) : Callback {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as ViewState
                // Focus is cleared before the loading panel is shown. States other than loading
                // and idle leave the panel as it is.
                if (it is LoadingState) {
                    fragment.activity?.currentFocus?.let { view -> view.clearFocus() }
                    fragment.getBinding().firstPanel.visibility = View.VISIBLE
                } else if (it is IdleState) {
                    // INVISIBLE rather than GONE keeps the panel's space in the layout.
                    fragment.getBinding().firstPanel.visibility = View.INVISIBLE
                }
            }

            1 -> {
                val it = value as String
                fragment.viewModel.firstName.value = it
            }

            2 -> {
                val it = value as ErrorData
                fragment.handleError(it)
            }

            3 -> {
                // A null message is allowed here. The screen is closed after the message whatever
                // its content.
                // The update answers with the saved profile, not a message: only a message is shown.
                val it = value as? BaseResponseMessage
                fragment.showResponseMessage(it)
                fragment.activity?.onBackPressed()
            }

            4 -> {
                val it = value as Boolean
                // A false value does nothing. Only true goes back and then asks the shared values
                // to redirect to the home host with the activation URI.
                if (!it) return
                fragment.activity?.onBackPressed()
                fragment.viewModel.sharedValues.redirectNavHostAndFragment.value =
                    Pair(NavHosts.HOME, Uri.parse(fragment.getString(R.string.activationURl)))
            }

            5 -> {
                val gender = value as String?
                if (gender == Gender.NOT_SELECTED.type) {
                    fragment.getBinding().genderGroup.clearCheck()
                }
            }

            6 -> {
                val messageRequested = value as Boolean
                val eventType = RegisterEventType.PERSONAL_INFORMATION.type
                val phoneNumber = fragment.viewModel.getNormalizedPhone()
                // The observed Boolean is passed on as finishOnVerified.
                val listener = OpenPhoneVerificationCallback(
                    fragment = fragment,
                    finishOnVerified = messageRequested
                )

                val dialog = PhoneVerificationBottomDialogFragment()
                // The dialog reads its inputs from these argument keys. Email is put explicitly as
                // null, and the callback travels as a parcelable under listener_key.
                dialog.arguments = Bundle().apply {
                    putString("eventType", eventType)
                    putString("phoneNumber", phoneNumber)
                    putString("email", null)
                    putParcelable("listener_key", listener)
                }
                // The dialog is shown on the parent fragment manager, not on this fragment's child
                // manager.
                dialog.show(
                    fragment.parentFragmentManager,
                    PhoneVerificationBottomDialogFragment::class.java.toString()
                )
            }

            7 -> {
                val message = value as String?
                fragment.showLongToast(message)
            }

            8 -> {
                val errorMessage = value as String?
                if (errorMessage == null && fragment.viewModel.originalPhone == "5${fragment.getBinding().birthDateInput.rawText}") {
                    fragment.getBinding().secondPanel.visibility = View.VISIBLE
                } else {
                    fragment.getBinding().secondPanel.visibility = View.GONE
                }
            }

            else -> {
                val isPhoneVerified = value as Boolean?
                fragment.getBinding().secondPanel.visibility = View.VISIBLE
                // A null value is handled like false and gets the warning styling.
                if (isPhoneVerified == true) {
                    // Verified: the icon is replaced, and both the icon and the title are tinted
                    // with the same green.
                    fragment.getBinding().avatarImage.setImageResource(R.drawable.ic_verified)
                    fragment.getBinding().avatarImage.setColorFilter(
                        ColorLoader.getColor(
                            fragment.requireContext(),
                            R.color.green_color3
                        )
                    )
                    fragment.getBinding().titleText.setTextColor(
                        ColorLoader.getColor(
                            fragment.requireContext(),
                            R.color.green_color3
                        )
                    )
                } else {
                    // Unverified: the warning drawable is loaded through AppCompatResources, then
                    // the icon and the title are tinted red.
                    fragment.getBinding().avatarImage.setImageDrawable(
                        DrawableLoader.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_warning_
                        )
                    )
                    fragment.getBinding().avatarImage.setColorFilter(
                        ColorLoader.getColor(
                            fragment.requireContext(),
                            R.color.red_color
                        )
                    )
                    fragment.getBinding().titleText.setTextColor(
                        ColorLoader.getColor(
                            fragment.requireContext(),
                            R.color.red_color
                        )
                    )
                }
            }
        }
    }
}
