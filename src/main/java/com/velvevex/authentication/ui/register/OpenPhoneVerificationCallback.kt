package com.velvevex.authentication.ui.register

import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment

// Completes the registration once the phone number has been verified.
class OpenPhoneVerificationCallback(private val fragment: RegisterFragment) :
    PhoneVerificationBottomDialogFragment.Callback() {
    /**
     * A null or false result does nothing and leaves the form as it was.
     */
    override fun onResult(result: Boolean?) {
        if (result == true) {
            fragment.viewModel.register()
        }
    }
}
