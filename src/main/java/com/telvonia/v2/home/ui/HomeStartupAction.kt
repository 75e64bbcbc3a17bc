/*
 * Runs the home screen's startup sequence in a fixed order: retry loading, start two pollers,
 * merge carts, route any stored app link, then either offer the notification permission screen or
 * start the download task, and last record the selected store and district as Insider user
 * attributes. Each step re-reads the home view model from the fragment. The cart-merge and
 * deeplink-resolution flows are started in that view model's scope, so they are cancelled when it
 * is cleared.
 */
package com.telvonia.v2.home.ui

import android.app.NotificationManager
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.domain.store.StoreRepository
import com.velvevex.repository.model.enums.StoreType
import flows.FlowCollectorWrapper
import functions.NoArgAction
import insider.InsiderUserManager
import links.getPathSegments
import tracking.TrackingHolder

class HomeStartupAction(
    private val fragment: HomeFragment,
) : NoArgAction<Unit> {
    override fun invoke() {
        fragment.onRetry()
        var viewModel = fragment.getHomeViewModel()
        viewModel.startJalnoFenPolling(false)
        fragment.getHomeViewModel().startMarketExpressPolling(false)
        viewModel = fragment.getHomeViewModel()
        val mergeFlow = viewModel.mergeCartsUseCase.mergeCarts()
        // The merge result reaches checkMergeCartDeeplink only on success, and the wrapper pairs
        // the flow with the view model's collector before it is started in the view model's scope.
        val flow = LocalFirstOfflineRepositoryResource.onEachSuccess(viewModel.checkMergeCartDeeplink(), mergeFlow)
        val wrapped = FlowCollectorWrapper(flow, viewModel.checkMergeCartDeeplinkCollector())
        LocalFirstOfflineRepositoryResource.safeLaunchIn(wrapped, viewModel.viewModelScope)
        viewModel = fragment.getHomeViewModel()
        val sharedValues = viewModel.sharedValues
        val deeplink = sharedValues.appLink
        // With no stored app link, routing is skipped and startup continues with the notification
        // check.
        if (deeplink != null) {
            // Only the first path segment decides this branch; a link whose first segment is
            // magaza-magaza-store is published as text whatever store type is selected, and
            // sharedValues.appLink is left set.
            val firstSegment = kotlin.collections.d_2.P(getPathSegments(deeplink)) as String?
            val isMagazaStoreDeeplink = firstSegment == "magaza-magaza-store"
            val appLinkLiveData = viewModel.appLinkLiveData
            if (isMagazaStoreDeeplink) {
                appLinkLiveData.setValue(deeplink.toString())
            } else {
                val storeUseCase = viewModel.storeRepository
                val selectedStoreType = storeUseCase.selectedStoreType
                // Only MARKET and STORE are handled; any other store type leaves the link
                // untouched.
                when (selectedStoreType) {
                    StoreType.MARKET -> {
                        // Re-read into a local so the null check below applies to it.
                        val marketDeeplink = sharedValues.appLink
                        if (marketDeeplink != null) {
                            val marketDeeplinkText = marketDeeplink.toString()
                            // When both checks on the link text and its first segment pass, the
                            // link is published and then cleared from sharedValues; no other path
                            // here clears it.
                            if (kotlin.text.c_2.g(marketDeeplinkText, "ozd://", false) &&
                                kotlin.text.c_2.g(getPathSegments(marketDeeplink).firstOrNull(), "market", false)
                            ) {
                                appLinkLiveData.setValue(marketDeeplink.toString())
                                sharedValues.appLink = null
                            } else if (marketDeeplink.pathSegments.firstOrNull() == "market") {
                                val selectedStoreId = storeUseCase.selectedStoreId
                                if (selectedStoreId != null && selectedStoreId.length != 0) {
                                    val embeddedDeeplink = marketDeeplink.toString()
                                    val deeplinkFlow = viewModel.deeplinkUseCase.resolveDeeplink(embeddedDeeplink, null)
                                    LocalFirstOfflineRepositoryResource.safeLaunchIn(
                                        LocalFirstOfflineRepositoryResource.onEachSuccess(viewModel.checkDeeplinkResult(), deeplinkFlow),
                                        viewModel.viewModelScope,
                                    )
                                }
                            }
                        }
                    }
                    // For STORE the link itself is not used here; navigation goes to the store
                    // navigator.
                    StoreType.STORE -> {
                        val storeNavigator = viewModel.storeNavigator
                        storeNavigator.navigate()
                    }
                }
            }
        }
        viewModel = fragment.getHomeViewModel()
        // Below API 33 there is no runtime notification permission, so notifications count as
        // enabled and the download task starts.
        val notificationsEnabled = if (Build.VERSION.SDK_INT < 33) {
            true
        } else {
            (viewModel.notificationHolder.payload as NotificationManager).areNotificationsEnabled()
        }
        val prefs = viewModel.preferenceStore
        // The flag defaults to true, so the permission screen is offered while notifications are
        // off. downloadTask starts only on the other path.
        if (!notificationsEnabled && prefs.preferences.getBoolean("can_show_notification_permission_screen", true)) {
            viewModel.notificationPermission.trySend(Unit)
        } else {
            viewModel.downloadTask.start()
        }
        viewModel = fragment.getHomeViewModel()
        // The selected store id, not a district id, is what goes into app_selected_store; no
        // selection is sent as an empty string.
        val selectedStoreId = viewModel.storeRepository.selectedStoreId
        val districtId = selectedStoreId ?: ""
        var selectedDistrictName: String? = null
        val deliveryApi = viewModel.deliveryApi
        val deliveryStoreRepository = deliveryApi.storeRepository as StoreRepository
        // The district name is looked up only for market delivery that is not pickup, so
        // c_selected_district is written only then.
        if (deliveryStoreRepository.isMarketSelected && !deliveryStoreRepository.isMarketPickup) {
            selectedDistrictName = deliveryApi.selectedDistrict().districtName
        }
        // Both casts throw ClassCastException if the holders are of other types.
        val insiderUserManager = (viewModel.downloadTask.insiderHolder as TrackingHolder).insiderUserManager as InsiderUserManager
        insiderUserManager.currentUser().setCustomAttributeWithString("app_selected_store", districtId)
        if (selectedDistrictName != null) {
            insiderUserManager.currentUser().setCustomAttributeWithString("c_selected_district", selectedDistrictName)
        }
    }
}
