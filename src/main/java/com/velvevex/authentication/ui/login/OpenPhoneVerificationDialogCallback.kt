/*
 * Finishes a phone login once the verification dialog reports back; only a verified result runs
 * the fragment's open-type handling.
 */
package com.velvevex.authentication.ui.login

import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment

class OpenPhoneVerificationDialogCallback(private val fragment: LoginFragment) : PhoneVerificationBottomDialogFragment.Callback(){
    override fun onResult(isVerified: Boolean?) {
        // Null and false both leave the login page open.
        if (isVerified != true) return
        fragment.handleOpenType()
    }
}
