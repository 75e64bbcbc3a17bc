package com.velvevex.authentication.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.crypto.tink.internal.p
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.data.launchIn
import com.velvevex.repository.data.onEachResource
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
import app.common3.InstrumentUtils

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Drives phone login, OTP sending and social login. One-shot results go out through channels.
 */
class LoginViewModel(
    private val notifyMeInteractor: NotifyMeInteractor,
    private val socialLoginInteractor: SapLoginInteractor,
    private val authenticationInteractor: LoginWithSocialMediaInteractor,
    private val checkoutInteractor: CheckoutInteractor,
    private val resourceProvider: AppResources,
    private val sharedValues: SharedValues,
    private val storeRepository: StoreUseCase,
    private val pushTokenProvider: p,
    private val cartPreviewUseCase: CartPreviewUseCase,
    val tokenInfoWrapper: TokenInfoWrapper,
    private val mergeCartsUseCase: MergeCartsUseCase,
    val validateCartUseCase: ValidateCartUseCase,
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

    private val otpChannel = Channel<Unit>()
    val otpFlow = otpChannel.receiveAsFlow()

    private val socialChannel = Channel<Unit>()
    val socialFlow = socialChannel.receiveAsFlow()

    override suspend fun loadData() {
        // Only success is handled. On failure the social buttons stay hidden, and copy keeps the
        // other state fields.
        authenticationUseCase.invoke()
            .onEachResource(
                onSuccess = { config ->
                    loginStateFlow.value = loginStateFlow.value.copy(
                        isGoogleAuthButtonVisible = config.isGoogleLoginEnabled,
                        isFacebookAuthButtonVisible = config.isFacebookLoginEnabled
                    )
                }
            )
            .launchIn(viewModelScope)
    }

    fun login() {
        val phoneNumber = phoneNumberState.value
        // The result lands in passwordState. Null means the number passed, and any other value is
        // the error message. The login call below relies on that.
        InstrumentUtils.createValidator((phoneNumber ?: "").trim()).apply {
            addRequiredRule(resourceProvider.getString(2131951878))
            addExactLengthRule(resourceProvider.getString(2131951879))
            onError = { _, message -> passwordState.value = message }
            onSuccess = { passwordState.value = null }
            validate()
        }
        if (tokenInfoWrapper.isLogin()) {
            loginSuccessEvent.trigger()
        } else if (passwordState.value == null) {
            viewModelScope.launch {
                socialLoginInteractor.login(phoneNumberState.value.orEmpty())
                // The event is sent only after login returns. If it throws, collectors never hear
                // about it.
                loginChannel.send(Unit)
            }
        }
    }

    fun loginWithSocialMedia(authToken: String, authProvider: String?) {
        viewModelScope.launch {
            authenticationInteractor.loginWithSocialMedia(authToken, authProvider)
            // Sent only after the social login call returns normally.
            socialChannel.send(Unit)
        }
    }

    fun sendOtp(phoneNumber: String) {
        viewModelScope.launch {
            socialLoginInteractor.sendOtp(phoneNumber)
            otpChannel.send(Unit)
        }
    }

    fun validatePhoneNumber(text: CharSequence) {
        // "(5__)___-__-__" is the untouched input mask
        if (text.toString() == "(5__)___-__-__" || text.toString() == "") {
            errorMessageState.value = resourceProvider.getString(2131952704)
        } else {
            // Mask characters are removed before checking. For example, "(532)123-45-67" becomes
            // "5321234567", which is 10 characters and within the max of 10.
            InstrumentUtils.createValidator(text.toString().replace("[\\-_() ]".toRegex(), "").trim()).apply {
                addMaxLengthRule(10, resourceProvider.getString(2131952705))
                addEmailRule(resourceProvider.getString(2131952415))
                onError = { _, message -> errorMessageState.value = message }
                onSuccess = { errorMessageState.value = null }
                validate()
            }
        }
    }
}
