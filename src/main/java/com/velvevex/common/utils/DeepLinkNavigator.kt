/*
 * Routes an incoming deep link string to a screen, first making sure the store named in the link
 * is the selected one. handleDeepLink splits the link into a store id and path segments. If the
 * store already matches, it hands the segments to navigateByPathSegments, which picks a
 * destination from the link type and its values and drives the bottom navigation controller or its
 * selected fragment. When the store differs, it builds a replacement StoreInfoEntity, resets the
 * bottom navigation to the first tab and launches deepLinkJob on an io-dispatcher scope.
 * deepLinkJob runs the store change and, on success, publishes the new store data and stores the
 * link in sharedValues.appLink.
 */
package com.velvevex.common.utils

import android.content.Intent
import android.net.Uri
import bottomnav.BottomNavigationBarController
import com.velvevex.common.R
import com.velvevex.repository.domain.store.ChangeStoreUseCase
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.DeepLinkType
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import app.di.AppResources
import extensions.navigateToBooking
import extensions.navigateToProductList
import extensions.openEncodedLink
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.store2.StoreUtils
import app.checkout.state.Failure
import app.checkout.state.Success

/**
 * The bottom navigation controller is passed in on each call and may be null; in that case the
 * controller and fragment calls are skipped by the safe calls, while the sharedValues updates
 * still happen.
 */
class DeepLinkNavigator(
    private val sharedValues: SharedValues,
    private val storeInfoWrapper: StoreInfoWrapper,
    private val resourceProvider: AppResources,
    private val storeUtils: StoreUtils,
    private val storeRepository: ChangeStoreUseCase,
    ioDispatcher: CoroutineDispatcher
) {
    /**
     * Reference to the most recently launched store-switch coroutine; each launch overwrites it.
     */
    private var job : Job?= null


    /**
     * Owns its own Job on the io dispatcher, so the store change runs off the main thread and is
     * not bound to any lifecycle scope.
     */
    private val coroutineScope = CoroutineScope(Job() + ioDispatcher)

    /**
     * Callback handed to navigateByPathSegments for cart links; it is called with the value after
     * the add segment and the optional value after that.
     */
    private val linkState: (String, String?) -> Unit = { url, action ->

    }
    fun handleDeepLink(
        deepLink : String,
        bottomNavigationBarController: BottomNavigationBarController?
    ) {
        // An empty link is ignored and leaves sharedValues.appLink untouched.
        if (deepLink.isEmpty()) return
        deepLink.split("//")[1].split('/').also {
            val storeId = it[0].trim()
            // Only the literal store id or a name that storeUtils accepts as a market passes.
            // Anything else, including an empty id, drops any pending link and stops.
            if (storeId.isEmpty() || (storeId != "magaza-magaza-store" && !storeUtils.isMarketStoreName(
                    storeId
                ))
            ) {
                sharedValues.appLink = null
                return
            }
            // A store other than the selected one leads to the store-switch path; the same store
            // goes straight to navigation in the outer else branch.
            if (storeId != storeInfoWrapper.getSelectedStoreId()) {
                // Target store data. For the literal store id this is a fresh STORE-type entity
                // that keeps the current delivery, pickup, cart and market-mode fields, which are
                // all null when no store data is loaded. For a market it is the current data
                // retyped as MARKET.
                val tempStoreData: StoreInfoEntity = (
                        if (storeId == "magaza-magaza-store")
                            StoreInfoEntity(
                                selectedStoreType = StoreType.STORE.type,
                                storeId = "magaza-magaza-store",
                                deliveryMarketId = storeInfoWrapper.storeInfoData.value?.deliveryMarketId,
                                deliveryMarketName = storeInfoWrapper.storeInfoData.value?.deliveryMarketName,
                                marketCartId = storeInfoWrapper.storeInfoData.value?.marketCartId,
                                storeCartId = storeInfoWrapper.storeInfoData.value?.storeCartId,
                                selectedMarketMode = storeInfoWrapper.storeInfoData.value?.selectedMarketMode,
                                pickupMarketId = storeInfoWrapper.storeInfoData.value?.pickupMarketId,
                                pickupMarketName = storeInfoWrapper.storeInfoData.value?.pickupMarketName,
                                pickupPosCode = storeInfoWrapper.storeInfoData.value?.pickupPosCode
                            )
                        else {
                            // The currently selected market string decides whether the current
                            // data can simply be retyped or no market has been chosen yet.
                            val selectedStoreStrByStoreType =
                                storeInfoWrapper.getSelectedStoreStrByStoreType(StoreType.MARKET)
                            if (selectedStoreStrByStoreType.isNullOrEmpty()) {
                                // With no market chosen, the link is parked in
                                // sharedValues.appLink. The app then returns to the first tab with
                                // its back stacks popped inclusively, without switching store or
                                // navigating here.
                                if (storeUtils.isMarketStoreName(storeId)) {
                                    sharedValues.appLink = Uri.parse(deepLink)
                                    bottomNavigationBarController?.popBackStacks(0, true)
                                    bottomNavigationBarController?.selectNavigationAt(0)
                                    return
                                } else
                                    storeInfoWrapper.storeInfoData.value!!
                            } else (storeInfoWrapper.storeInfoData.value)!!.copy(
                                selectedStoreType = StoreType.MARKET.type
                            )
                        }
                        )


                // The switch runs when the selected store type does not fit the kind of store in
                // the link, or when no store data is loaded. For example, a market link while
                // STORE is selected, or the store link while MARKET is selected. Otherwise the
                // type already fits and navigation proceeds at once.
                if ((storeId == "magaza-magaza-store" && !storeInfoWrapper.selectedStoreType.isStore()) ||
                    (storeId != "magaza-magaza-store" && !storeInfoWrapper.selectedStoreType.isMarket()) ||
                    storeInfoWrapper.storeInfoData.value == null
                ) {

                    // Store info is updated locally before the use case runs, and the UI is reset
                    // to the first tab with its back stacks popped non-inclusively.
                    storeInfoWrapper.updateStoreInfo(tempStoreData)
                    bottomNavigationBarController?.popBackStacks(0, false)
                    bottomNavigationBarController?.selectNavigationAt(0)
                    // The link is not navigated here; deepLinkJob stores it in appLink only once
                    // the store change succeeds.
                    job = coroutineScope.launch {
                        deepLinkJob(deepLink,tempStoreData)
                    }

                } else {
                    // The selected type already fits, so the pending link is cleared and the
                    // segments are navigated immediately.
                    sharedValues.appLink = null
                    navigateByPathSegments(it, linkState, bottomNavigationBarController)
                }
            } else {
                // Same store as the one selected, so no switch is needed.
                sharedValues.appLink = null
                navigateByPathSegments(
                    it,
                    linkState,
                    bottomNavigationBarController
                )
            }
        }
    }










    /**
     * Performs the store change for a link that named a different store, and hands the link over
     * through sharedValues.appLink when it succeeds.
     */
    private suspend fun deepLinkJob(
        deepLink: String,
        tempStoreData: StoreInfoEntity,
    ) {
        // The use case returns a flow of results for the requested store change.
        val storeData = storeRepository.invoke(tempStoreData)

        // A newer emission cancels the handling of the previous one
        storeData.collectLatest { resource ->
            when (resource) {
                is Success -> {
                    (resource.data as StoreInfoEntity?)?.let { uiModel ->
                        storeInfoWrapper.storeInfoData.postValue(uiModel)
                        // This runs on the io dispatcher, so the data is published with postValue.
                        // The link is stored only when Success carries non-null data; Failure and
                        // any other state leave appLink as it was.
                        sharedValues.appLink = Uri.parse(deepLink)
                    }
                }
                is Failure -> {
                }
                else -> {
                }
            }
        }
    }


    // The segment after the store id selects the link type, later segments carry its values
    private fun navigateByPathSegments(
        it: List<String>,
        linkState: (String, String?) -> Unit,
        bottomNavigationBarController: BottomNavigationBarController?
    ) {
        // Set at i == 1 and reused by every later iteration.
        var deepLinkType: DeepLinkType? = null
        // Each branch that acts returns, so at most one destination is opened. When nothing
        // matches, the loop moves to the next segment with the same type. For example, ["s", type,
        // "42"] with ACTIVE_ORDER misses the size-3 cases at i = 1 and then opens the order at i =
        // 2 with "42".
        for (i in (1 until it.size)) {
            if (i == 1) {
                deepLinkType = DeepLinkType.fromString(it[i])
                // Links that carry only a type and no value.
                if (it.size == 2) {
                    when (deepLinkType) {
                        DeepLinkType.MY_CART -> {
                            // Navigates the selected tab's NavController to a destination URI read
                            // from string resources.
                            bottomNavigationBarController?.getSelectedNavController()
                                ?.also { controller ->
                                    controller.navigate(
                                        Uri.parse(controller.context.getString(R.string.my_cart_nav))
                                    )
                                }
                            return
                        }

                        DeepLinkType.ALL_CATEGORIES -> {
                            bottomNavigationBarController?.getSelectedNavController()
                                ?.also { controller ->
                                    controller.navigate(
                                        Uri.parse(controller.context.getString(R.string.categories_nav))
                                    )
                                }
                            return
                        }

                        DeepLinkType.SECURITY_POLICY -> {
                            // Builds the page address from the selected store string for API
                            // requests (empty when null) and a fixed page name. It opens the
                            // address from the selected fragment, passing the security_policy
                            // string for both text arguments.
                            bottomNavigationBarController?.getSelectedFragment()?.also { fragment ->
                                fragment.openEncodedLink(
                                    resourceProvider.getStringResource(R.string.security_policy),
                                    resourceProvider.getStringResource(R.string.security_policy),
                                    String.format(
                                        "https://www.shop.example/%s/%s-mobile",
                                        storeInfoWrapper.selectedStoreStrForAPIRequest ?: "",
                                        "secpolicy"
                                    )
                                )
                            }
                            return
                        }

                        DeepLinkType.BASKET -> {
                            // Signals sharedValues.navigateToCartTab; unlike the other cases, this
                            // does not depend on the controller being non-null.
                            sharedValues.navigateToCartTab.call()
                            return
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                } else if (it.size == 3) {
                    // Links that carry exactly one value, at index 2.
                    when (deepLinkType) {
                        // The value is formatted into the web_view_deep resource and navigated to
                        // in the selected tab.
                        DeepLinkType.WEB_VIEW_URL -> {
                            bottomNavigationBarController?.getSelectedNavController()
                                ?.also { controller ->
                                    controller.navigate(
                                        Uri.parse(
                                            controller.context.getString(R.string.web_view_deep, it[2])
                                        )
                                    )
                                }
                            return
                        }

                        DeepLinkType.CAMPAIGNDETAIL -> {
                            bottomNavigationBarController?.getSelectedNavController()
                                ?.also { controller ->
                                    controller.navigate(
                                        Uri.parse(controller.context.getString(R.string.campaign_detail_link, it[2]))
                                    )
                                }
                            return
                        }

                        // Path segments cannot contain '/', so the value writes its slashes as
                        // backslashes, which are turned back into '/' before opening. For example,
                        // "host\page" becomes "host/page".
                        DeepLinkType.API_URL -> {
                            bottomNavigationBarController?.getSelectedFragment()?.also { fragment ->
                                fragment.openEncodedLink("", "", it[2].replace("\\", "/"))
                            }
                            return
                        }

                        DeepLinkType.OPEN_WEBSITE -> {
                            // getOrNull finds a value here because the size is 3. The site opens
                            // in an external activity through ACTION_VIEW, and only when a
                            // selected NavController supplies a context.
                            val siteUrl = it.getOrNull(2)?.replace("\\", "/")
                            siteUrl?.let { url ->
                                bottomNavigationBarController?.getSelectedNavController()
                                    ?.also { controller ->
                                        controller.context.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW, Uri.parse(url)
                                            )
                                        )
                                    }
                            }
                            return
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }
            } else {
                // From index 2 onward, i points at the current value. Types not handled by the
                // one-value cases above also land here.
                when (deepLinkType) {
                    // Nested category: the value at index i selects the category layer.
                    DeepLinkType.ALL_CATEGORIES -> {
                        bottomNavigationBarController?.getSelectedNavController()
                            ?.also { controller ->
                                controller.navigate(
                                    Uri.parse(controller.context.getString(R.string.category_layer_nav, it[i]))
                                )
                            }
                        return
                    }

                    DeepLinkType.PRODUCT_LIST -> {
                        // The value may carry a query string; only the part before it is used
                        if (i + 1 >= it.size) return
                        // For example, the value "123?quickorder=true&pickupStore=A" gives first =
                        // "123".
                        val first = it[i + 1].split("?").firstOrNull()
                        // The whole value is parsed as a URI only so its query parameters can be
                        // read.
                        val uri = Uri.parse(it[i + 1])

                        // The flag is read only when the key appears in the value.
                        // getBooleanQueryParameter then returns false for "false" or "0" and true
                        // for any other value.
                        val isQuickOrder =
                            if (uri.toString().contains("quickorder="))
                                uri.getBooleanQueryParameter("quickorder", false)
                            else false
                        // Holds the parameter text, or an empty string when it is absent, and is
                        // passed on as hideBuyTogetherFromSearchHome.
                        val pickupStore =
                            if (uri.toString().contains("pickupStore=")) uri.getQueryParameter("pickupStore") ?: ""
                            else ""

                        // The key segment is compared with lowercased constants, so "category"
                        // matches but "Category" does not. The four keys choose which argument of
                        // navigateToProductList receives the value.
                        if (it[i] == DeepLinkParams.CATEGORY.lowercase()) {
                            bottomNavigationBarController?.getSelectedFragment()?.also { fragment ->
                                fragment.navigateToProductList(
                                    catId = first ?: "",
                                    isFromQuickOrder = isQuickOrder,
                                    hideBuyTogetherFromSearchHome = pickupStore
                                )
                            }
                            return
                        }

                        if (it[i] == DeepLinkParams.SEARCH.lowercase()) {
                            bottomNavigationBarController?.getSelectedFragment()?.also { fragment ->
                                fragment.navigateToProductList(
                                    searchQuery = first ?: "",
                                    isFromQuickOrder = isQuickOrder,
                                    hideBuyTogetherFromSearchHome = pickupStore
                                )
                            }
                            return
                        }
                        if (it[i] == DeepLinkParams.BRAND.lowercase()) {
                            bottomNavigationBarController?.getSelectedFragment()?.also { fragment ->
                                fragment.navigateToProductList(
                                    urlPath = first ?: "",
                                    isFromQuickOrder = isQuickOrder,
                                    hideBuyTogetherFromSearchHome = pickupStore
                                )
                            }
                            return
                        }
                        // URL passes the full value, query string included, rather than the
                        // trimmed first part. A key that matches none of the four falls out
                        // without returning, so the next iteration treats the value as the key.
                        if (it[i] == DeepLinkParams.URL.lowercase()) {
                            val url = it[i + 1]
                            bottomNavigationBarController?.getSelectedFragment()?.also { fragment ->
                                fragment.navigateToProductList(
                                    routingUrl = url,
                                    isFromQuickOrder = isQuickOrder,
                                    hideBuyTogetherFromSearchHome = pickupStore
                                )
                            }
                            return

                        }
                    }

                    // The value is formatted into the order_detail resource and navigated to in
                    // the selected tab.
                    DeepLinkType.ACTIVE_ORDER -> {
                        bottomNavigationBarController?.getSelectedNavController()
                            ?.also { controller ->
                                controller.navigate(
                                    Uri.parse(controller.context.getString(R.string.order_detail, it[i]))
                                )
                            }
                        return
                    }

                    // Opens booking from the selected fragment, using the value at index i.
                    DeepLinkType.BOOK_HOTEL -> {
                        bottomNavigationBarController?.getSelectedFragment()?.also { fragment ->
                            fragment.navigateToBooking(it[i])
                        }
                        return
                    }

                    DeepLinkType.CART -> {
                        // Needs an add key followed by at least one value; the value after that is
                        // optional and null when missing. For example, ["s", type, "add", "9"]
                        // calls linkState("9", null). Any other key lets the loop continue.
                        if (it[i] == DeepLinkParams.ADD.lowercase() && i + 1 < it.size) {
                            linkState(it[i + 1], it.getOrNull(i + 2))
                            return
                        }
                    }

                    // The value is formatted into the check_hotel_availability resource and
                    // navigated to in the selected tab.
                    DeepLinkType.BOOK_HOTEL_WEB_FLOW -> {
                        bottomNavigationBarController?.getSelectedNavController()
                            ?.also { controller ->
                                controller.navigate(
                                    Uri.parse(
                                        controller.context.getString(R.string.check_hotel_availability, it[i])
                                    )
                                )
                            }
                        return
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }
}


/**
 * Key segment names used by navigateByPathSegments. They are stored in uppercase and lowercased at
 * each comparison.
 */
private class DeepLinkParams {
    companion object {
        const val URL = "URL"
        const val CATEGORY = "CATEGORY"
        const val BRAND = "BRAND"
        const val SEARCH = "SEARCH"
        const val ADD = "ADD"
    }

}
