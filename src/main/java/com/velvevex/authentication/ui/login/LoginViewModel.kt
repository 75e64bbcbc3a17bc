package com.velvevex.authentication.ui.login

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import androidx.lifecycle.viewModelScope

import com.velvevex.common.marketing.MarketingManager
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.hybrisdto.LoginSapDto
import com.velvevex.telvonia.R
import com.velvevex.repository.domain.authentication.SocialLoginPlatformsConfigUseCase
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.cartoperations.MergeCartsUseCase
import com.velvevex.repository.domain.cartoperations.ValidateCartUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.authentication.SapLoginInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.interactors.authentication.LoginWithSocialMediaInteractor
import com.velvevex.repository.interactors.notifyme.NotifyMeInteractor
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.TokenInfoWrapper

import app.di.AppResources
import app.common.util.EventTrigger
import app.common.util.TrackedLiveData
import app.login.SocialLoginViewState
import app.checkout.state.InitialStatus
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.Failure
import app.checkout.state.ServerMessageError
import app.checkout.state.Success
import app.common.sheet.FormValidator
import login.params.LoginSapParams
import login.SocialLoginPlatformsEnabled
import app.auth.request.LoginParams
import app.notifyme.NotifyMeParams
import com.velvevex.repository.model.dto.NotifyMeDto
import com.velvevex.repository.model.dto.LoginWithSocialMediaDto

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Drives phone login, OTP sending and social login. One-shot results go out through channels.
 */
class LoginViewModel internal constructor(
    private val notifyMeInteractor: NotifyMeInteractor,
    private val socialLoginInteractor: SapLoginInteractor,
    private val authenticationInteractor: LoginWithSocialMediaInteractor,
    private val checkoutInteractor: CheckoutInteractor,
    private val resourceProvider: AppResources,
    private val sharedValues: SharedValues,
    private val storeRepository: StoreUseCase,
    private val pushTokenProvider: MarketingManager,
    private val cartPreviewUseCase: CartPreviewUseCase,
    val tokenInfoWrapper: TokenInfoWrapper,
    private val mergeCartsUseCase: MergeCartsUseCase,
    internal val validateCartUseCase: ValidateCartUseCase,
    val authenticationUseCase: SocialLoginPlatformsConfigUseCase
) : BaseViewModel() {

    /**
     * Both flags start false. loadData overwrites the button visibility once the platforms config
     * succeeds.
     */
    private val loginStateFlow = MutableStateFlow(SocialLoginViewState(InitialStatus, false, false))

    val loginStateReader = loginStateFlow.asStateFlow()
    private var firstLaunch = true

    val phoneNumberState = MutableLiveData<String>()
    val passwordState = MutableLiveData<String>()
    val otpState = MutableLiveData<String>()
    val errorMessageState = MutableLiveData<String>()

    val navigateToLoginEvent = TrackedLiveData<Any>()
    val navigateToLogin = navigateToLoginEvent
    val loginSuccessEvent = EventTrigger()
    val loginErrorEvent = EventTrigger()
    val socialLoginEvent = TrackedLiveData<Any>()
    val socialLogin = socialLoginEvent

    /**
     * Rendezvous channels: send suspends until a collector takes the value. receiveAsFlow hands
     * each event to one collector only, and nothing is replayed on resubscription.
     */
    private val loginChannel = Channel<Unit>()
    val loginFlow = loginChannel.receiveAsFlow()

    private val otpChannel = Channel<String>()
    val otpFlow = otpChannel.receiveAsFlow()

    private val socialChannel = Channel<Unit>()
    val socialFlow = socialChannel.receiveAsFlow()

    override suspend fun loadData() {
        // Only success is handled. On failure the social buttons stay hidden, and copy keeps the
        // other state fields.
        authenticationUseCase.fetchSocialLoginPlatformsConfig()
            .onEachResource<SocialLoginPlatformsEnabled>(
                onSuccess = { config ->
                    loginStateFlow.value = loginStateFlow.value.copy(
                        isGoogleAuthButtonVisible = config.isGoogleEnabled,
                        isFacebookAuthButtonVisible = config.isFacebookEnabled
                    )
                }
            )
            .launchIn(viewModelScope)
    }

    /**
     * The e-mail form, bound two-way by LoginBindingImpl; the error fields feed the layouts'
     * setError (null clears it).
     */
    @JvmField
    val email = MutableLiveData<String>()
    @JvmField
    val password = MutableLiveData<String>()
    @JvmField
    val emailError = MutableLiveData<String?>()
    @JvmField
    val passwordError = MutableLiveData<String?>()

    private val loadingFlow = MutableStateFlow(false)
    val isLoading = loadingFlow.asStateFlow()

    /** The server's message (or the login failure's) to show, one per failed attempt. */
    private val infoChannel = Channel<String>(Channel.BUFFERED)
    val infoEvents = infoChannel.receiveAsFlow()

    /** One per successful e-mail login, after the token is stored. */
    private val loginResponseChannel = Channel<LoginResponse>(Channel.BUFFERED)
    val loginResponse = loginResponseChannel.receiveAsFlow()

    /** The Facebook sign-in's answers, which the screen's callback hands in. */
    val facebookResultHandler = FacebookResultHandler()

    // Set by the fragment from the device; the Google button is offered only when true.
    var googleServicesAvailable = false

    fun onPhoneChanged(text: CharSequence) {
        phoneNumberState.value = text.toString()
    }

    fun login() {
        val phoneNumber = phoneNumberState.value
        // The result lands in passwordState. Null means the number passed, and any other value is
        // the error message. The login call below relies on that.
        FormValidator((phoneNumber ?: "").trim()).apply {
            addRequiredRule(resourceProvider.getString(R.string.login_code_required))
            addExactLengthRule(resourceProvider.getString(R.string.login_code_length))
            onError { message -> passwordState.value = message }
            onSuccess { passwordState.value = null }
            validate()
        }
        if (tokenInfoWrapper.isLogin()) {
            loginSuccessEvent.call()
        } else if (passwordState.value == null) {
            viewModelScope.launch {
                // SapLoginInteractor logs in with a logon id and the form's password.
                socialLoginInteractor(LoginSapParams(LoginSapDto(phoneNumberState.value.orEmpty(), password.value.orEmpty()))).collect()
                // The event is sent only after login returns. If it throws, collectors never hear
                // about it.
                loginChannel.send(Unit)
            }
        }
    }

    /**
     * Logs in with e-mail and password. The interactor stores the token before it emits Success;
     * a Failure's server message goes out through infoEvents, other failures through errorLiveData.
     */
    fun loginUser(email: String, password: String) {
        viewModelScope.launch {
            loadingFlow.value = true
            socialLoginInteractor(LoginSapParams(LoginSapDto(email.trim(), password))).collect { result ->
                when (result) {
                    is Success -> {
                        loadingFlow.value = false
                        loginResponseChannel.send(LoginResponse(hasCartServiceNetworkError = false, shouldOpenMergeCartGuestVisitModalDialog = false))
                    }
                    is Failure -> {
                        loadingFlow.value = false
                        val message = when (val error = result.error) {
                            is ServerMessageError -> (error.message as? BaseResponseMessage)?.content
                            is BadRequestWithMessage -> (error.message as? BaseResponseMessage)?.content
                            else -> null
                        }
                        if (message != null) infoChannel.send(message) else postError(result.error)
                    }
                }
            }
            loadingFlow.value = false
        }
    }

    /**
     * The add to cart that a guest was sent to log in for (CartPreviewUseCase keeps it when it
     * fails for want of a login) goes into the signed-in user's cart; then the login screen closes.
     */
    fun tempCartItemRequest() {
        val request = cartPreviewUseCase.cartId ?: return loginSuccessEvent.call()
        viewModelScope.launch {
            cartPreviewUseCase.updateOrAddItemToCart(request.quantity, request.productId, request.storePickUpPosCode, request.isOnlyAddItem)
                .first { it is Success || it is Failure }
            loginSuccessEvent.call()
        }
    }

    /**
     * The product a guest asked to hear of (NotifyWhenProductInStockUseCase keeps its id when the
     * request fails for want of a login): the server records the request for the signed-in user,
     * its message shows, and the login screen closes.
     */
    fun notifyMe() {
        val productId = sharedValues.notifyMeProductId ?: return loginSuccessEvent.call()
        viewModelScope.launch {
            notifyMeInteractor(NotifyMeParams(NotifyMeDto(storeRepository.getSelectedStoreId().orEmpty(), productId))).collect { result ->
                ((result as? Success)?.message as? BaseResponseMessage)?.content?.let { infoChannel.send(it) }
            }
            sharedValues.notifyMeProductId = null
            loginSuccessEvent.call()
        }
    }

    /**
     * A merge link's login (LoginOpenType.MERGE_CARTS): once the token is in, the guest cart the link
     * named goes into the signed-in user's cart (MergeCartsUseCase), then the login screen closes.
     */
    fun resolveMergeCartDeeplinkNavigation() {
        viewModelScope.launch {
            mergeCartsUseCase.navigateMergeCartDeeplinkAfterLogin().first()
            mergeCartsUseCase.getMergeFlow().collect()
            loginSuccessEvent.call()
        }
    }

    /** A Google sign-in that succeeded: the server signs the user in with the account's ID token. */
    fun callback(context: Context, activity: Activity) {
        GoogleSignIn.getLastSignedInAccount(context)?.idToken?.let { loginWithSocialMedia(it, "google") }
    }

    /** Shows a sign-in failure's message (Google or Facebook) like a server message. */
    fun errorDialog(message: String?) {
        if (message != null) infoChannel.trySend(message)
    }

    fun loginWithSocialMedia(authToken: String, authProvider: String?) {
        viewModelScope.launch {
            authenticationInteractor(LoginParams(LoginWithSocialMediaDto(authProvider, authToken))).collect()
            // Sent only after the social login call returns normally.
            socialChannel.send(Unit)
        }
    }

    fun sendOtp(phoneNumber: String) {
        viewModelScope.launch {
            val result = socialLoginInteractor.sendOtp(phoneNumber)
            // The server's word on the sent code goes with the event.
            otpChannel.send(((result as? Success)?.message as? BaseResponseMessage)?.content.orEmpty())
        }
    }

    fun validatePhoneNumber(text: CharSequence) {
        // "(5__)___-__-__" is the untouched input mask
        if (text.toString() == "(5__)___-__-__" || text.toString() == "") {
            errorMessageState.value = resourceProvider.getString(R.string.error_invalid_phone)
        } else {
            // Mask characters are removed before checking. For example, "(532)123-45-67" becomes
            // "5321234567", which is 10 characters and within the max of 10.
            FormValidator(text.toString().replace("[\\-_() ]".toRegex(), "").trim()).apply {
                addMaxLengthRule(10, resourceProvider.getString(R.string.error_phone_min_length))
                addEmailRule(resourceProvider.getString(R.string.error_invalid_email))
                onError { message -> errorMessageState.value = message }
                onSuccess { errorMessageState.value = null }
                validate()
            }
        }
    }
}
