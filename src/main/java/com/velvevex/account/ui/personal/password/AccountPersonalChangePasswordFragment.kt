/*
 * Runs the change-password screen. It hands the view model to the layout binding and sends submit
 * taps to saveNewPassword. It shows the view model's messages, errors and loading flag, draws each
 * password-rule state in strengthView, and shows one-off strings as short toasts.
 */
package com.velvevex.account.ui.personal.password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.account.R
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ChangePasswordBinding
import extensions.observe
import com.velvevex.core.extensions.hideLoading
import com.velvevex.core.extensions.showLoading

@AndroidEntryPoint
class AccountPersonalChangePasswordFragment :
    Hilt_AccountPersonalChangePasswordFragment<ChangePasswordBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_my_personel_change_password

    val viewModel: AccountPersonalChangePasswordViewModel by viewModels()
    override val screenName: String
        get() = "Şifre Değiştir"

    override fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's password variable gets the view model, so the layout's bindings can read
        // its fields.
        getBinding().password = viewModel
        getBinding().submitButton.setOnClickListener { viewModel.saveNewPassword() }
    }

    override fun observeDataChanges() {
        observe(viewModel.messageLiveData) { showMessage(it) }
        observe(viewModel.errorLiveData) { showError(it) }
        observe(viewModel.isLoading) { if (it) showLoading() else hideLoading() }
        // A StateFlow replays its latest value to a new collector, so the initial state with no
        // rule results is drawn too.
        launchAndRepeatWithViewLifecycle {
            viewModel.state.collect { state ->
                getBinding().strengthView.setViewState(state)
            }
        }
        launchAndRepeatWithViewLifecycle {
            // Each string from the view model's channel is shown once, such as the
            // passwords-do-not-match message.
            viewModel.eventFlow.collect { event ->
                showShortToast(event)
            }
        }
    }

}
