/*
 * Sets up the session after a token loads, as a function object usable wherever a (TokenEntity,
 * BaseResponseMessage) callback is expected. invoke chains local steps, and each starts from the
 * previous one's completion callback: market cities, store info, app link, cart id, optional
 * pickup mode, then session init. The pending app link in sharedFlow is consumed into
 * viewModel.deepLink on several paths. The session is marked initialized only if every callback in
 * the chain is eventually called.
 */
package com.velvevex.telvonia

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.enums.DeepLinkType
import com.velvevex.repository.model.enums.StoreType
import kotlinx.coroutines.launch
import xj.segments

internal class TokenLoadHandler(
    private val viewModel: MainViewModel,
) : (TokenEntity, BaseResponseMessage) -> Unit {

    override fun invoke(tokenEntity: TokenEntity, message: BaseResponseMessage) {

        fun initSession() {
            // When the refresh token is null or empty, pickup data is deleted; the value returned
            // by ifEmpty is discarded.
            tokenEntity.refreshToken.orEmpty().ifEmpty {
                viewModel.deletePickupData()
            }
            viewModel.initCartOperations()
            viewModel.collectFavorites()
            viewModel.insiderApiCall().safeLaunchIn(viewModel.viewModelScope)

            // isSessionInitializeSuccess is set last, so observers see it only after onTokenLoaded
            // has received the token and message.
            viewModel.isUpdateRequired.value = true
            viewModel.onTokenLoaded(tokenEntity, message)
            viewModel.isSessionInitializeSuccess.value = true
        }

        fun checkPickUpMode() {
            // Pickup mode is restored first for a logged-in user with a selected market pickup, or
            // for any selected store; otherwise session init runs directly.
            if (
                (viewModel.loginManager.isLogin() && viewModel.storeInfoWrapper.isMarketPickUpAndMarketSelected) ||
                viewModel.storeInfoWrapper.isStoreSelected
            ) {
                viewModel.storePickUpMode {
                    initSession()
                }
            } else {
                initSession()
            }
        }

        fun checkCartId() {
            viewModel.getCartId {
                checkPickUpMode()
            }
        }

        fun handleAppLink() {
            val appLink = viewModel.sharedFlow.appLink

            if (appLink == null) {
                checkCartId()
                return
            }

            when {
                appLink.toString().contains("resetpassword?token=") -> {
                    val token = appLink.toString().split("=")[1]
                    var storeId = viewModel.storeInfoWrapper.selectedStoreId
                    if (storeId == null) {
                        storeId = "magaza-magaza-store"
                    }
                    viewModel.deepLink = "ozd://$storeId/resetpassword/$token"
                    viewModel.sharedFlow.appLink = null
                    checkCartId()
                }

                appLink.toString().contains(DeepLinkType.MERGE_CARTS.deeplink) -> {
                    val uri = Uri.parse(appLink.toString())
                    // The merge target cart id is the link's last path segment, so a link ending
                    // in "/123" gives "123". The merge flags are reset so the prompt can be shown
                    // again.
                    viewModel.mergeCart.cartId = uri.lastPathSegment
                    viewModel.mergeCart.mergePromptHasBeenShown = false
                    viewModel.mergeCart.isMerging = false

                    viewModel.sharedFlow.apply {
                        this.appLink = null
                    }
                    checkCartId()
                }

                // A link made only of the bare scheme is dropped without setting a deep link.
                appLink.toString().trim() == "ozd://" -> {
                    viewModel.sharedFlow.appLink = null
                    checkCartId()
                }

                else -> {
                    var urlPrefix = ""
                    // The link counts as a market link when its first path segment contains
                    // "market", or when it uses the app's deeplink scheme and the first element of
                    // segments() contains "market".
                    val typeFixingFlag =
                        appLink.pathSegments.firstOrNull().orEmpty().contains("market") ||
                            (
                                appLink.toString().contains(viewModel.resourceProvider.getString(R.string.deeplink_scheme)) &&
                                    appLink.segments()[0].contains("market")
                                )

                    if (typeFixingFlag) {
                        val storeId = viewModel.storeInfoWrapper
                            .getSelectedStoreStrByStoreType(StoreType.MARKET)

                        // With no market store selected, deep link handling is skipped and the app
                        // link is left in sharedFlow.
                        if (storeId.isNullOrEmpty()) {
                            checkCartId()
                            return
                        } else {
                            urlPrefix = storeId
                        }
                    } else {
                        urlPrefix = "magaza-magaza-store"
                    }

                    if (appLink.toString()
                            .contains(viewModel.resourceProvider.getString(R.string.deeplink_scheme))
                    ) {
                        viewModel.sharedFlow.apply {
                            this.appLink = null
                        }
                        // The store placeholder in the link is replaced by the resolved store prefix
                        if (appLink.toString().contains("magaza-magaza-store")) {
                            // For example, "…/magaza-magaza-store/p" with prefix "s1" becomes
                            // "…/s1/p". On the market branch, a link that contains "market" but
                            // not "market-market-store" is kept unchanged.
                            viewModel.deepLink = appLink.toString().replace(
                                "magaza-magaza-store", urlPrefix
                            )
                        } else if (appLink.toString().contains("market")) {
                            viewModel.deepLink = appLink.toString().replace(
                                "market-market-store", urlPrefix
                            )
                        } else {
                            viewModel.deepLink = null
                        }

                        checkCartId()
                    } else {
                        // Links outside the app's scheme go out as a GetCustomUrl event.
                        // checkCartId is passed with it, so the chain continues only when that
                        // lambda is invoked, and invoke returns before the send finishes.
                        viewModel.viewModelScope.launch {
                            viewModel.eventChannel.send(
                                MainScreenEvent.GetCustomUrl(
                                    baseUrl = appLink.toString(),
                                    prefix = urlPrefix
                                )
                            ) { checkCartId() }
                        }
                    }
                }
            }
        }

        fun loadStoreInfo() {
            viewModel.getStoreInfo {
                handleAppLink()
            }
        }

        // The chain starts here, so the local functions above run only through these callbacks.
        viewModel.getMarketCities {
            loadStoreInfo()
        }
    }
}
