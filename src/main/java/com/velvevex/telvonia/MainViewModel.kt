/*
 * Backs the main activity. It holds LiveData the activity observes (errors, root warning, cart
 * flags, navigation) and deep-link state that waits until the tabs exist. loadData sets
 * crash-reporting and build info. It then either raises the root warning or runs the version step,
 * with the cart preview loading after it. Cart helpers require a login plus a selected store and
 * cart before they call their use cases. All work runs in viewModelScope, and failures end up in
 * mainErrorLiveData.
 */
package com.velvevex.telvonia

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.cartoperations.MergeCartsUseCase
import com.velvevex.repository.domain.cartoperations.ShowCartInfoInBottomBarUseCase
import com.velvevex.repository.domain.cartoperations.ValidateCartUseCase
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.domain.insider.FetchInsiderNotificationsUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.authentication.SapGuestLoginInteractor
import com.velvevex.repository.interactors.account.StorePickUpModeInteractor
import com.velvevex.repository.interactors.cart.ClearCheckoutCartInteractor
import com.velvevex.repository.interactors.common.GetCustomUrlInteractor
import com.velvevex.repository.interactors.common.GetVersion
import com.velvevex.repository.interactors.entrance.EntranceInteractor
import com.velvevex.repository.model.dto.ValidateCartDto
import com.velvevex.repository.model.entities.cart.ValidateCartEntity
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity
import com.velvevex.repository.model.entities.log.BuildConfigLog
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import preferences.PrefManager
import app.common.util.TrackedLiveData
import app.checkout.state.ErrorData
import app.layout2.NavigationEvent
import com.velvevex.repository.interactors.base.ErrorResult2
import rootcheck.RootDetector
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import insider.StoreNotificationBadgeManager
import app.base.MobilePaymentUseCase
import app.di.AppResources
import javax.inject.Inject
import javax.inject.Named

/**
 * Many dependencies are internal so that package-level extensions, such as clearCheckoutCart and
 * deletePickupData, can reach them.
 */
@HiltViewModel
class MainViewModel @Inject internal constructor(
    internal val sapGuestLoginInteractor: SapGuestLoginInteractor,
    internal val getVersion: GetVersion,
    internal val entranceInteractor: EntranceInteractor,
    internal val storeInfoWrapper: StoreInfoWrapper,
    internal val tokenInfoWrapper: TokenInfoWrapper,
    internal val sharedValues: SharedValues,
    internal val getCustomUrlInteractor: GetCustomUrlInteractor,
    private val onSuccess: AppResources,
    private val rootDetector : RootDetector,
    internal val preferences: PrefManager,
    internal val storePickUpModeInteractor: StorePickUpModeInteractor,
    private val favoriteUseCases: FavoriteUseCase,
    private val unreadNotificationUseCase: StoreNotificationBadgeManager,
    internal val cartPreviewUseCase : CartPreviewUseCase,
    private val showCartInfoUseCase : ShowCartInfoInBottomBarUseCase,
    private val fetchInsiderNotificationsUseCase: FetchInsiderNotificationsUseCase,
    private val validateCartUseCase : ValidateCartUseCase,
    private val cartOperationsUseCase: CartPreviewUseCase,
    internal val clearCheckoutCartInteractor: ClearCheckoutCartInteractor,
    private val mobilePaymentUseCase: MobilePaymentUseCase,
    private val mergeCartsUseCase: MergeCartsUseCase,
    @Named("deviceIdBase64") private val deviceIdBase64: String,
    private val storeUseCase: StoreUseCase,
    ) : BaseViewModel() {

    val versionControlLiveData = MutableLiveData<VersionControlEntity>()
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val cartInfoVisibleLiveData = MutableLiveData<Boolean>()
    /** A deep link to open once the tabs are there (NavHostCallback). */
    var pendingUrl: String? = null
    /** A link the start-up found (app link or reset password) that waits for the tabs. */
    var pendingRedirectUrl: String? = null
    /** Set after the first token: the tabs have been created. */
    var dataLoaded = false
    /** Errors of the start-up calls, shown by the activity (MainActivityObserver 4). */
    val mainErrorLiveData = MutableLiveData<ErrorData?>()
    /** True when the session ended and the login screen must open (MainActivityObserver 16). */
    val errorLiveData6 = MutableLiveData<Boolean>()
    internal val updateRequiredLiveData = MutableLiveData<Boolean>()
    var isPendingHandled = false
    val navigationEvents = TrackedLiveData<NavigationEvent>()
    var pendingTitle: String? = null
    /**
     * A fixed string, not read from the running device.
     */
    internal val deviceBrand = "Huawei"
    /** Whether [pendingUrl] came from outside (a push opened while paused). */
    var pendingFlag: Boolean? = null
    /**
     * Set true by loadData on a rooted device whose user has not yet stored the agreement
     * preference.
     */
    val rootedWarningLiveData = MutableLiveData(false)
    val cartErrorLiveData = MutableLiveData(false)
    val cartWarningLiveData = MutableLiveData(false)
    val cartEvents = TrackedLiveData<Any>()
    /**
     * Keeps the running cart-info collection so loadCartPreview can cancel it before starting
     * another; at most one collection runs at a time.
     */
    private  var cartPreviewJob: Job? = null

    override suspend fun loadData() {

        Firebase.crashlytics.setUserId(deviceIdBase64)
        // The version name matches the literal that isVersionBelow compares against.
        sharedValues.buildConfig.value = BuildConfigLog("1.1.84", 377)

        // Wrapping the start in a lambda lets the root check choose whether it runs.
        // loadCartPreview is passed as the continuation, so the preview loads only after the
        // version step.
        val loadDataCallback = {
            viewModelScope.launch {
                fetchVersion(this@MainViewModel) { loadCartPreview() }
            }
        }

        // a rooted device only continues once the user has accepted the warning
        if (rootDetector.isRooted && !preferences.sharedPreferences.getBoolean("rooted_device_agreement", false)) {
            // Loading does not start on this branch, so something else must resume it once the
            // warning is accepted.
            rootedWarningLiveData.value = true
        } else {
            loadDataCallback.invoke()
        }
    }

    internal fun getCartInfoVisibility(): Int {

        // The preference defaults to true when it was never saved.
        val showCartInfo = preferences.sharedPreferences.getBoolean(SHOW_CART_INFO_IN_BOTTOM_BAR, true)
        // Uses == false, so only an explicit false counts as unverified; the pill shows only for
        // logged-in users who also have the preference on.
        return if (showCartInfo && isUserLoggedIn() && tokenInfoWrapper.getPhoneVerified() == false ){
            View.VISIBLE
        } else{
            View.GONE
        }

    }

    /**
     * Guests skip the fetch; the launched job is not kept, so repeated calls start parallel
     * fetches.
     */
    internal fun collectFavorites() {
        if (isUserLoggedIn()) {
            favoriteUseCases.fetchFavorites().safeLaunchIn(viewModelScope)
        }
    }

    fun isUserLoggedIn() = tokenInfoWrapper.isLogin()

    internal fun loadCartPreview() {
        val isLoggedIn = isUserLoggedIn()
        // Null and empty ids both count as missing; both must be present.
        val hasStoreAndCart = storeInfoWrapper.selectedCartId.isNullOrEmpty().not() && storeInfoWrapper.getSelectedStoreId().isNullOrEmpty().not()
        if (isLoggedIn && hasStoreAndCart) {
            cartPreviewJob?.cancel()
            cartPreviewJob = showCartInfoUseCase.listenCartInfo().safeLaunchIn(viewModelScope)
        } else {
            // Clearing the state keeps a previous user's or cart's preview from staying on screen.
            cartPreviewUseCase.state.value = null
        }
    }

    internal fun validateCart(isAutoSelectProcess: Boolean, onSuccess: (() -> Unit)?) {
        // When there is nothing to validate, onSuccess runs at once, so callers continue as if
        // validation passed.
        if(!isUserLoggedIn() || storeInfoWrapper.selectedCartId.isNullOrEmpty() || storeInfoWrapper.getSelectedStoreId().isNullOrEmpty()) {
            onSuccess?.invoke()
            return
        }
        // The empty-string fallbacks only satisfy the types; the check above has already rejected
        // null or empty ids.
        val request = ValidateCartDto(
            storeId = storeInfoWrapper.getSelectedStoreId() ?: "",
            cartId = storeInfoWrapper.selectedCartId ?: ""
        )

        // A success payload that is not a ValidateCartEntity becomes null before it reaches
        // onValidateCartSuccess. Both outcomes receive onSuccess and decide whether to call it.
        validateCartUseCase.validateCart(request, isAutoSelectProcess)
            .onEachSuccess { (it as? ValidateCartEntity).onValidateCartSuccess(onSuccess) }
            .onEachFailure { it.onValidateCartFailure(onSuccess) }
            .safeLaunchIn(viewModelScope)
    }


    /**
     * With a cached token, the callback runs synchronously with no error. Otherwise guestLogin is
     * launched and receives the callback to answer later.
     */
    internal fun withGuestToken(callback: (token: TokenEntity, e: BaseResponseMessage?) -> Unit) {

        tokenInfoWrapper.tokenLiveData.value?.let {
            callback.invoke(it, null)
        } ?: viewModelScope.launch {
            guestLogin(this@MainViewModel, callback)
        }

    }

    internal fun isVersionBelow(
        serverVersion: String
    ): Boolean {

        val currentVersionParts = "1.1.84".split(".").map { it.toInt() }
        val serverVersionInts = serverVersion.split(".").map { it.toInt() }

        var isAppVersionBelowServer = false
        for (i in currentVersionParts.indices) {
            if (currentVersionParts[i] < serverVersionInts.getOrElse(i) { 0 }) {
                isAppVersionBelowServer = true
                break
            }
            if (currentVersionParts[i] > serverVersionInts.getOrElse(i) { 0 }) {
                break
            }
        }

        return isAppVersionBelowServer
    }

    /**
     * A failed start-up call: the activity shows it (dialog, toast or message by its kind).
     */
    internal fun handleError(errorData: ErrorData) {
        mainErrorLiveData.value = errorData
    }

    /**
     * A v2 call that could not run: without a connection the activity offers a retry.
     */
    internal fun handleErrorResult(result: ErrorResult2) {
        // Other ErrorResult2 kinds are ignored here and leave mainErrorLiveData unchanged.
        if (result is ErrorResult2.InteractorFailure) {
            mainErrorLiveData.value = app.checkout.state.NoConnectionError()
        }
    }

    companion object {
        /**
         * Preference key read by getCartInfoVisibility.
         */
        const val SHOW_CART_INFO_IN_BOTTOM_BAR = "bottom_bar_info_view_visibility"
    }
}
