/*
 * Shows a bottom-sheet dialog where the user confirms a phone number with a one-time code, then
 * reports whether the stored token marks the phone as verified. newInstance packs the event type,
 * phone number, email and a parcelable Callback into the arguments, which onAttach and onCreate
 * unpack into the listener and the view model. Submit hands the input to the view model, whose
 * LiveData streams come back through PhoneVerificationHandler. Dismissal passes the verified flag
 * to the listener.
 */
package com.velvevex.common.dialog.phoneverification

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.velvevex.telvonia.R
import com.velvevex.repository.model.enums.RegisterEventType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.PhoneVerificationBinding
import extensions.observe
import utils.setOnClickAction
import phoneverification.PhoneVerificationCountDownTimer
import phoneverification.PhoneVerificationHandler
import app.checkout.state.LoadingState
import javax.inject.Inject
import com.velvevex.common.receiver.OTPReceiver as SmsConsentObserver

@AndroidEntryPoint
class PhoneVerificationBottomDialogFragment : Hilt_PhoneVerificationBottomDialogFragment<PhoneVerificationBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_phone_verification_bottom

    override val screenName: String
        get() = "Hesap Doğrulama"

    val viewModel by viewModels<PhoneVerificationBottomDialogViewModel>()
    private var listener: Callback? = null
    var countDownTimer: PhoneVerificationCountDownTimer? = null

    @Inject
    lateinit var otpReceiver: SmsConsentObserver

    override fun setupViews() {
        // Observer
        observe(viewModel.stateLiveData, PhoneVerificationHandler(this, 0))
        observe(viewModel.errorLiveData, PhoneVerificationHandler(this, 1))
        observe(viewModel.messageLiveData, PhoneVerificationHandler(this, 2))
        observe(viewModel.dataLiveData, PhoneVerificationHandler(this, 3))
        observe(viewModel.verificationState, PhoneVerificationHandler(this, 4))

        // Any otpCountdown event restarts the countdown, and cancelling first keeps a single timer
        // running.
        observe(viewModel.otpCountdown) { consumed ->
            countDownTimer?.cancel()
            countDownTimer = PhoneVerificationCountDownTimer(this).also { it.start() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener comes only from the arguments set by newInstance, so with no arguments it
        // stays null and no result is reported.
        arguments?.let { listener = it.getParcelable("listener_key") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(otpReceiver)

        arguments?.apply {
            // These must be set before onViewCreated, where the event type picks the flow and
            // resolvePhoneNumber reads the phone number.
            viewModel.eventType = getString("eventType")
            viewModel.phoneNumber = getString("phoneNumber")
            viewModel.email = getString("email")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so no countdown outlives the fragment.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDetach() {
        // A dismiss that arrives after detach reports nothing.
        listener = null
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null verified flag counts as false.
        listener?.onResult(viewModel.tokenInfo.getPhoneVerified() ?: false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An incoming SMS goes to extractOtpCode, which puts its first run of six digits into
        // phoneNumberInput.
        otpReceiver.onOtpReceived = viewModel::extractOtpCode
        binding.viewModel = viewModel

        binding.titleText.setOnClickListener {
            dismiss()
        }

        binding.submitButton.setOnClickAction {
            // Both branches pass the input through updatePhoneNumber first and go on only when
            // errorMessage is then null or empty. Login posts LoadingState and signs in with the
            // input as the code, and every other type validates the input as a code.
            if (viewModel.eventType == RegisterEventType.LOGIN.type) {
                val phoneNumber = binding.phoneInput.text.toString()
                viewModel.updatePhoneNumber(phoneNumber)
                if (viewModel.errorMessage.value.isNullOrEmpty()) {
                    viewModel.postState(LoadingState())
                    viewModel.loginWithPhoneNumber(phoneNumber)
                }
            } else {
                val phoneNumber = binding.phoneInput.text.toString()
                viewModel.updatePhoneNumber(phoneNumber)
                if (viewModel.errorMessage.value.isNullOrEmpty()) {
                    viewModel.validateOtp(phoneNumber)
                }
            }
        }

        // Inserts separators, so 5321234567 becomes (532)-123-45-67. The last insert needs at
        // least eight digits, and a null number yields null.
        val formatted = viewModel.resolvePhoneNumber()
            ?.replaceRange(0, 0, "(")
            ?.replaceRange(4, 4, ")-")
            ?.replaceRange(9, 9, "-")
            ?.replaceRange(12, 12, "-")
        binding.descriptionText.setText(getString(R.string.phone_entering_hint, formatted))

        binding.iconImage.setOnClickListener {
            Toast.makeText(requireContext(), "LOGO", Toast.LENGTH_SHORT).show()
        }

        // Checkout and homepage events send a code as soon as the view is built. Register, login
        // and personal-information events send none here; they enable resend and start the
        // countdown. Any other type also sends a code.
        when (viewModel.eventType) {
            RegisterEventType.CHECKOUT.type, RegisterEventType.HOMEPAGE.type -> {
                binding.messageText.visibility = View.GONE
                viewModel.sendOtp()
            }
            RegisterEventType.REGISTER.type, RegisterEventType.LOGIN.type, RegisterEventType.PERSONAL_INFORMATION.type -> {
                binding.messageText.visibility = View.GONE
                viewModel.resendEnabled.value = true
                binding.verified = false
                countDownTimer = PhoneVerificationCountDownTimer(this).also { it.start() }
            }
            else -> viewModel.sendOtp()
        }
    }
    /**
     * Parceling keeps no state: writeToParcel writes one int and createFromParcel reads it and
     * returns a plain Callback. A Callback rebuilt from a parcel therefore has the do-nothing
     * onResult.
     */
    open class Callback() : Parcelable {
        open fun onResult(result: Boolean?) = Unit

        final override fun describeContents(): Int = 0

        final override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Callback> {
            override fun createFromParcel(parcel: Parcel): Callback {
                parcel.readInt()
                return Callback()
            }

            override fun newArray(size: Int): Array<Callback?> = arrayOfNulls(size)
        }
    }


    companion object {
        /** The dialog for eventType, its result handed to callback as the dialog closes. */
        fun newInstance(eventType: String?, phoneNumber: String?, email: String?, callback: Callback?) =
            PhoneVerificationBottomDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("eventType", eventType)
                    putString("phoneNumber", phoneNumber)
                    putString("email", email)
                    putParcelable("listener_key", callback)
                }
            }
    }
}
