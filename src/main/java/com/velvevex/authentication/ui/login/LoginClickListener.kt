/*
 * Handles the login button's click: it validates the typed phone text, then either reports an
 * existing login or asks the view model to send a one-time code.
 */
package com.velvevex.authentication.ui.login

import android.view.View

import app.databinding.LoginBinding

class LoginClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        val phoneText = (fragment.getBinding() as LoginBinding).phoneInput.text.toString()
        viewModel.validatePhoneNumber(phoneText)

        // validatePhoneNumber sets errorMessageState synchronously, so the value read below
        // reflects this click's input.
        if (viewModel.tokenInfoWrapper.isLogin()) {
            viewModel.loginSuccessEvent.call()
        } else {
            val errorMessage = viewModel.errorMessageState.value
            if (errorMessage == null || errorMessage.isEmpty()) {
                // The pattern's characters are removed before the number is sent.
                val cleanedPhoneNumber = Regex("[(,),-[\\s]_]").replace(phoneText, "")
                viewModel.sendOtp(cleanedPhoneNumber)
            }
        }
    }
}
