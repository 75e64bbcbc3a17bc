package com.velvevex.authentication.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult as FacebookLoginResult
import com.velvevex.authentication.R
import com.velvevex.authentication.googlesignin.GoogleSignInManagerImpl
import com.velvevex.authentication.googlesignin.GoogleSignInResult
import com.velvevex.repository.model.enums.LoginOpenType
import com.velvevex.repository.model.enums.RegisterEventType
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import utils.setOnClickAction
import com.velvevex.telvonia.navigation.BottomNavigationItem
import app.common3.FragmentResultHelper
import app.login.LoginStateCollector
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoginBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import navargs.LoginFragmentArgs
import app.helpers.isGooglePlayServicesAvailable
import app.ui.helpers3.UiHelpers
import com.velvevex.common.utils.hideProgressDialog
import com.velvevex.common.utils.showProgressDialog

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginBinding>() {
    private val navArgs: LoginFragmentArgs by navArgs()
    val viewModel: LoginViewModel by viewModels()
    private val emailKey: String = "email"
    val callbackManager = CallbackManager.Factory.create()

    override val layoutId: Int
        get() = R.layout.fragment_login

    override val screenName: String
        get() = "Üye Giriş Sayfası - Örnekçarşı"

    @Inject
    lateinit var googleSignInManager: GoogleSignInManagerImpl

    // Handles the reason the login page was opened
    fun handleOpenType() {
        // The open type arrives as an enum ordinal, so reordering LoginOpenType changes which
        // branch runs. An out-of-range value matches nothing and leaves the page open.
        LoginOpenType.values().getOrNull(navArgs.openType)?.let { openType ->
            when (openType) {
                LoginOpenType.NORMAL_OPEN -> {
                    // Pops the login page off the back stack before going home, so back from home
                    // does not return here.
                    findNavController().popBackStack()
                    navigateHome()
                }
                LoginOpenType.NOTIFY_WHEN_PRODUCT_IN_STOCK -> {
                    viewModel.notifyMe()
                }
                LoginOpenType.MERGE_CARTS -> {
                    val mergeCartCartItemLiveStatusViewModel = viewModel

                    mergeCartCartItemLiveStatusViewModel
                        .resolveMergeCartDeeplinkNavigation()
                }
                LoginOpenType.ANY_PAGE_OPEN -> {
                    findNavController().popBackStack()
                }
                LoginOpenType.FAVORITE_OPEN -> {
                    activity?.onBackPressed()
                    UiHelpers.openDefaultLink(this)
                }
                LoginOpenType.UPDATE_OR_ADD_TO_CART -> {
                    viewModel.tempCartItemRequest()
                }
            }
        }
    }

    override fun setupViews() {
        FragmentResultHelper.observeFlow(
            this,
            viewModel.loginResponse,
        ) { response ->
            if (response.hasCartServiceNetworkError) {
                // A cart service network error ends handling here. No result is set, no open-type
                // action runs, and the page stays open.
                return@observeFlow Unit
            } else if (response.shouldOpenMergeCartGuestVisitModalDialog) {
                // This path shows the merge dialog instead of finishing the login. No fragment
                // result is set and handleOpenType is not called.
                // Kept out: of another version of the app: a guest cart merge dialog (MergeCartGuestVisitDialogFragment),
                // which this version does not have and nothing in it asks for (loginUser always sends
                // shouldOpenMergeCartGuestVisitModalDialog = false):
                // MergeCartGuestVisitDialogFragment().showBottomDialogAllowingStateLoss(childFragmentManager)
            } else {
                // The result is set after open-type handling, so listeners still get Success even
                // if handleOpenType has already popped this page.
                handleOpenType()
                LoginResult.Success(FragmentResultHelper.getFragmentResultKey(this)).setFragmentResult(
                    this,
                )
            }
        }
        FragmentResultHelper.observeEvent(
            this,
            viewModel.loginSuccessEvent,
        ) {
            LoginResult.Success(FragmentResultHelper.getFragmentResultKey(this)).setFragmentResult(
                this,
            )
            findNavController().popBackStack()
        }
        // Kept out: of another version of the app: a login finished through navigation directions
        // (LoginFragmentDirections), a flow of LoginResult and a merge-cart status checked on first open, which
        // this version's LoginViewModel does not have (it finishes a login through loginResponse and
        // loginSuccessEvent above) and nothing in this version produces:
        // FragmentResultHelper.observeEvent(
        //     this,
        //     viewModel.navigationEvent,
        // ) { loginFragmentDirections ->
        //     loginFragmentDirections.navigate()
        //     LoginResult.Success(FragmentResultHelper.getFragmentResultKey(this)).setFragmentResult(
        //         this,
        //     )
        //     findNavController().popBackStack()
        // }
        // FragmentResultHelper.observeFlow(
        //     this,
        //     viewModel.loginResult,
        // ) { loginResult ->
        //     if (loginResult is LoginResult.Success) {
        //         // Only Success is forwarded. Any other result leaves the page open.
        //         loginResult.setFragmentResult(this)
        //         findNavController().popBackStack()
        //     }
        // }
        //
        // FragmentResultHelper.observeFlow(
        //     this,
        //     viewModel.mergeCartStatus,
        // ) {
        //     // The emitted value is ignored, so every emission re-runs the first-open check.
        //     checkMergeCartStatusOnFirstOpen()
        // }

        // Shows or hides the progress dialog while loading
        FragmentResultHelper.observeFlow(
            this,
            viewModel.isLoading,
        ) {
            if (it) {
                showProgressDialog(false)
            } else {
                hideProgressDialog()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()

        binding.viewModel = viewModel

        // This is evaluated once per view creation, before any social button can be tapped.
        viewModel.googleServicesAvailable =
            isGooglePlayServicesAvailable(
                requireContext(),
            )

        // The field text is read at click time, so it holds whatever was typed last.
        binding.submitButton.setOnClickAction {
            viewModel
                .loginUser(
                    binding.emailInput.text.toString(),
                    binding.passwordInput.text.toString(),
                )
        }
        binding.logoImage.setOnClickListener {
            navigateHome()
            UiHelpers.openDefaultLink(this)
        }
        binding.helpImage.setOnClickListener {
            navigateHelp()
        }
        // The phone login asks for a one-time code first. The binding's first pass sets its own
        // listener on the button, so that pass runs before this one is set.
        binding.executePendingBindings()
        binding.loginButton.setOnClickListener(LoginClickListener(this))
        binding.forgotPasswordText.setOnClickListener {
            navigateForgetPasswordScreen()
        }
        binding.registerButton.setOnClickListener {
            navigateRegister()
        }
        // binding.socialRowOne.setOnClickListener {
        //     navigateHelp()
        // }
        // binding.socialRowFour.setOnClickListener {
        //     navigateHelp()
        // }

        FacebookSdk.setIsDebugEnabled(true)

        LoginManager.getInstance().let { loginManager ->
            loginManager.registerCallback(
                callbackManager,
                facebookLoginCallback,
            )
            FragmentResultHelper.setFragmentResultListener(
                this,
                key = "register_fragment_result_listener_key",
            ) { key, bundle ->
                // A missing key reads as false, so only an explicit success reruns handleOpenType.
                if (bundle.getBoolean("register_fragment_success_key")) {
                    handleOpenType()
                }
            }
            FragmentResultHelper.setFragmentResultListener(
                this,
                key = "forget_password_fragment_user_is_login_key",
            ) { key, bundle ->
                if (bundle.getBoolean(BundleConstants.IS_LOGIN)) {
                    navigateHome()
                }
            }

            binding.socialPlatforms.apply {
                onGoogleAuthButtonClicked = {
                    lifecycleScope.launch {
                        // Each tap starts a new collection in the fragment's scope. requireContext
                        // and requireActivity throw if the fragment is detached when Success
                        // arrives.
                        googleSignInManager.signIn().collect { googleSignInResult ->
                            when (googleSignInResult) {
                                is GoogleSignInResult.Failure -> {
                                    viewModel.errorDialog(googleSignInResult.error.message)
                                }
                                GoogleSignInResult.Success -> {
                                    viewModel.callback(requireContext(), requireActivity())
                                }
                            }
                        }
                    }
                }

                onFacebookAuthButtonClicked = {
                    LoginManager.getInstance().logInWithReadPermissions(
                        this@LoginFragment,
                        listOf(emailKey),
                    )
                }
            }

            // Collects the Facebook login results and shows an error or continues the login
            viewLifecycleOwner.lifecycleScope.launch {
                // This collection is tied to the view lifecycle, so it stops when the view is
                // destroyed and restarts with the next view.
                viewModel
                    .facebookResultHandler
                    .resultFlow
                    .collect { loginResult ->
                        when (loginResult) {
                            is LoginResult.FacebookResult.FacebookOnError -> {
                                viewModel.errorDialog(loginResult.error)
                            }
                            is LoginResult.FacebookResult.FacebookOnSuccessAccessToken -> {
                                // The server signs the user in with Facebook's token.
                                viewModel.loginWithSocialMedia(loginResult.accessToken.token, "facebook")
                            }
                        }
                    }
            }
        }

        // The code is sent: the verification dialog asks for it.
        launchAndRepeatWithViewLifecycle {
            viewModel.otpFlow.collect {
                openPhoneVerification(it)
            }
        }

        // A social sign-in the server accepted finishes the login as the open type says.
        launchAndRepeatWithViewLifecycle {
            viewModel.socialFlow.collect(LoginStateCollector(this@LoginFragment, 4))
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.infoEvents.collect {
                showShortToast(it)
            }
        }
        // Kept out: another version's e-mail prefill. Here the field is bound two-way to the view model's email
        // (LoginBindingImpl), and nothing in this version sends an address to put in it:
        // launchAndRepeatWithViewLifecycle {
        //     viewModel.emailEvents.collect {
        //         // Each emitted value overwrites whatever is in the email field.
        //         binding.emailInput.setText(it)
        //     }
        // }
    }

    /**
     * Facebook login callback registered with the LoginManager.
     * Passes the success and error results to the view model.
     */
    private val facebookLoginCallback = object : FacebookCallback<FacebookLoginResult> {
        override fun onSuccess(result: FacebookLoginResult) {
            viewModel.facebookResultHandler.onSuccess(result)
        }

        // A cancelled Facebook login is dropped silently, with no error dialog and no result.
        override fun onCancel() = Unit

        override fun onError(error: FacebookException) {
            viewModel.facebookResultHandler.onError(error)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook login returns through this activity result. Without the forward,
        // facebookLoginCallback never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Clears the pending merge cart state before the view is destroyed
     * and removes the fragment result listeners.
     */
    override fun onDestroyView() {
        // Kept out: this clears the merge-cart status of another version's flow (mergeCartStatus, kept out in
        // setupViews), which this view model doesn't hold:
        // val loginViewModel = viewModel
        // loginViewModel.clearMergeCartProcessResult()

        super.onDestroyView()
        // These keys must match the ones passed to setFragmentResultListener in onViewCreated, or
        // the listeners are not cleared.
        FragmentResultHelper.clearFragmentResult(this, "register_fragment_result_listener_key")
        FragmentResultHelper.clearFragmentResult(this, "forget_password_fragment_user_is_login_key")
    }

    /** After the toast, opens the phone verification dialog for the LOGIN event (LoginFragmentLambda kind 1). */
    fun openPhoneVerification(message: String) {
        showLongToast(message)
        val eventType = RegisterEventType.LOGIN.type
        val phoneNumber = "5" + getBinding().phoneInput.getRawText()
        val listener = OpenPhoneVerificationDialogCallback(this)
        val dialog = PhoneVerificationBottomDialogFragment()
        val bundle = Bundle()
        bundle.putString("eventType", eventType)
        bundle.putString("phoneNumber", phoneNumber)
        // The dialog receives no email in this flow.
        bundle.putString("email", null)
        // The listener travels in the arguments Bundle, so the dialog can get it back
        // after being recreated.
        bundle.putParcelable("listener_key", listener)
        dialog.setArguments(bundle)
        // The tag is the class's toString text.
        dialog.show(getChildFragmentManager(), PhoneVerificationBottomDialogFragment::class.java.toString())
    }

    /** Shows the home tab. */
    private fun navigateHome() {
        bottomNavigator?.selectTab(BottomNavigationItem.HOME.code)
    }

    /** Opens the registration screen over the login screen. */
    private fun navigateRegister() {
        findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
    }

    /** Opens the help screen (its link, help_link) over the login screen. */
    private fun navigateHelp() {
        UiHelpers.openHelpLink(this)
    }

    /** Opens the forgotten-password screen over the login screen (its text is the graph's default). */
    private fun navigateForgetPasswordScreen() {
        findNavController().navigate(R.id.action_loginFragment_to_forgetPasswordFragment)
    }
}
