/*
 * Entry screen for a user without a session. It binds its view model to the layout and asks it to
 * check the stored login status, then leaves for the home screen as soon as that status turns
 * true. Until then, the login and register buttons route to their screens through FragmentUtils.
 */
package com.velvevex.account.ui.nologin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.common.account.R
import app.common.account.databinding.FragmentNoLoginBinding
import app.common.ui.extensions.FragmentUtils
import com.velvevex.core.ui.base.BaseBindingFragment

class AccountNoLoginFragment : BaseBindingFragment<FragmentNoLoginBinding>(){
    private val viewModel : AccountNoLoginViewModel by viewModels { getViewModelFactory() }
    override fun getLayoutId(): Int = R.layout.fragment_no_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().setViewModel(viewModel)

        viewModel.checkUserLoginStatus()

        FragmentUtils.observe(
            this,
            viewModel.getViewEvent(),
            action = {

            }
        )
        // Only a true value navigates, and nothing here ever posts false, so the screen stays put
        // when the check fails.
        FragmentUtils.observe(this, viewModel._loginStatus) { isLoggedIn ->
            if (isLoggedIn) {
                FragmentUtils.navigateToHome(this)
            }
        }

        getBinding().loginButton.setOnClickListener {
            FragmentUtils.navigateToLogin(this)
        }
        getBinding().registerButton.setOnClickListener {
            FragmentUtils.navigateToRegister(this)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
