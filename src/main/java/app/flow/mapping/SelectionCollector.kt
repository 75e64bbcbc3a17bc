/*
 * Turns a set of visible item positions, passed to storeKeyIds, into analytics impression events;
 * kind2 picks which of four view types the target is. For the product listing it drops positions
 * already recorded as viewed, adds the new product ids to the listing state, builds one item entry
 * per new product and publishes a single ViewItemList. For the banner and carousel widgets it
 * subtracts positions already in trackedIndices, turns the rest into banner items, adds them to
 * trackedIndices and publishes an ItemListContent. Because the first three kinds store what they
 * have reported, a repeated call with the same positions publishes nothing.
 */
package app.flow.mapping

import app.helpers.AppUtilsKt
import app.analytics2.ViewItemList
import app.home.widget.FirebaseAnalyticsParams
import com.velvevex.common.marketing.firebaseAnalytics.model.ItemStoreDeliveryType
import com.telvonia.v2.plp.ListingFragment
import com.telvonia.widgets.ui.items.banner.BannerView
import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerView
import com.telvonia.widgets.ui.items.productcard.StoreProductCardView
import app.collections.CollectionUtils
import app.ui.helpers3.UiHelpers
import impression.ImpressionSource
import app.crypto.keymanager.KeyManagerBase
import widgetanalytics.WidgetAnalyticsBus
import widgetevents.ItemListContent
import kotlin.Pair

/**
 * kind2 must match the target's type: 0 means ListingFragment, 1 BannerView, 2 CarouselBannerView,
 * and any other value StoreProductCardView. A mismatch fails the cast with a ClassCastException.
 */
class SelectionCollector(
    val target: Any?,
    callback: ImpressionSource,
    val kind2: Int,
) : KeyManagerBase(callback) {
    override fun storeKeyIds(itemList: Set<Int>) {
        when (kind2) {
            0 -> {
                (target as ListingFragment)
                val localBundleTag = target.listingViewModel
                if (itemList.isNotEmpty()) {
                    val currentState = localBundleTag.uiState
                    val products = currentState.value.getProductList()

                    val ids = currentState.value.viewedProducts.toSet()

                    // Only products that have not been reported as viewed yet
                    val selectedItems = itemList.mapNotNull {
                        // Positions are indexes into the current product list. For example, with
                        // three products, the set {0, 5} keeps only 0, because getOrNull returns
                        // null for 5.
                        val index = it
                        val product = products.getOrNull(index)

                        if (product != null && product.id !in ids) {
                            product.id to index
                        } else {
                            null
                        }
                    }

                    if (selectedItems.isNotEmpty()) {
                        val state = currentState.value
                        // The ids are added to the current state object itself, so the next call's
                        // ids set already excludes them. This happens before the event is built.
                        state.viewedProducts = state.viewedProducts + selectedItems.map {
                            it.first
                        }
                        val boundProducts = selectedItems.map {
                            // Each product keeps its list position, and that position becomes
                            // itemListIndex in its item params.
                            Pair(products[it.second], it.second)
                        }
                        val listName = currentState.value.getListName()
                        val searchTerm = AppUtilsKt.toSearchTerm(
                            localBundleTag.store.query,
                        )
                        val registeredEventBus = localBundleTag.analyticsHelper
                        val localBundle = FirebaseAnalyticsParams(
                            itemListName = listName,
                            searchTerm = searchTerm,
                        )
                        val storeRepository = registeredEventBus.storeRepository
                        val deliveryType = AppUtilsKt.toDeliveryTypeText(
                            storeRepository.getStoreType(),
                            ItemStoreDeliveryType.NON_PICKUP,
                            storeRepository.getDeliveryMethod(),
                        )
                        val items = boundProducts.map { boundProduct ->
                            val item = boundProduct.first
                            val index = boundProduct.second
                            val quantityPickerProperties = item.quantityPickerProperties
                            val quantity = CollectionUtils.orZero(quantityPickerProperties?.defaultQuantity)
                            val categories = item.categories
                            // Each item's itemListName is replaced by the product's first
                            // category, or "" when there is none. The event itself still carries
                            // the list name taken from getListName.
                            UiHelpers.toProductItem(
                                item,
                                registeredEventBus.createItemParams(
                                    localBundle.copy(
                                        itemListIndex = index,
                                        itemQuantity = quantity,
                                        itemListName = categories?.firstOrNull() ?: "",
                                    ),
                                ),
                            )
                        }
                        // The store id and the delivery-type text come from the analytics helper's
                        // store repository. The list type is fixed as "product_listing".
                        val viewItemList = ViewItemList(
                            storeRepository.getStoreId(),
                            deliveryType,
                            "product_listing",
                            localBundle.itemListName,
                            localBundle.searchTerm,
                            items,
                        )
                        localBundleTag.viewItemListEvent.publish(viewItemList)
                    }
                }
            }
            1 -> {
                (target as BannerView)
                // A missing contents list gives a size of zero, and the check below then skips the
                // whole branch.
                val totalSize = CollectionUtils.orZero(target.widgetAnalyticsViewState.contents?.size)
                val uniqueIndices = itemList.subtract(target.widgetAnalyticsViewState.trackedIndices)
                if (totalSize != 0 && itemList.isNotEmpty() && uniqueIndices.isNotEmpty()) {
                    val trackedItems = uniqueIndices.map {
                        val content =
                            target.widgetAnalyticsViewState.contents?.getOrNull(it)
                        AppUtilsKt.toBannerItem(
                            content,
                            target.widgetAnalyticsViewState.widgetInfo,
                        )
                    }
                    // Recording the positions here keeps them from being published again on later
                    // calls.
                    target.widgetAnalyticsViewState.trackedIndices.addAll(uniqueIndices.toList())
                    if (trackedItems.isNotEmpty()) {
                        WidgetAnalyticsBus.impressions.publish(ItemListContent(trackedItems))
                    }
                }
            }
            2 -> {
                (target as CarouselBannerView)
                val totalSize2 = CollectionUtils.orZero(target.widgetAnalyticsViewState.contents?.size)
                if (itemList.isNotEmpty() && totalSize2 != 0) {
                    // The carousel loops, so positions are folded back onto the real item range
                    val actualIndices = itemList.map { it.mod(totalSize2) }
                        .distinct()
                        .subtract(target.widgetAnalyticsViewState.trackedIndices)
                        .takeIf { indices5 ->
                            indices5.isNotEmpty()
                        }
                    // takeIf returns null when every folded position has already been tracked, so
                    // nothing is stored or published.
                    if (actualIndices != null) {
                        val contents = actualIndices.map {
                            val adjustedIndex2 = it
                            val content2 =
                                target.widgetAnalyticsViewState.contents?.getOrNull(adjustedIndex2)
                            AppUtilsKt.toBannerItem(
                                content2,
                                target.widgetAnalyticsViewState.widgetInfo,
                            )
                        }
                        // The folded indices are stored, so the subtract on the next call compares
                        // like with like.
                        target.widgetAnalyticsViewState.trackedIndices.addAll(actualIndices.toList())
                        if (contents.isNotEmpty()) {
                            WidgetAnalyticsBus.impressions.publish(ItemListContent(contents))
                        }
                    }
                }
            }
            else -> {
                (target as StoreProductCardView)
                // The product card view does its own filtering and reporting of the positions.
                target.trackVisibleItems(itemList)
            }
        }
    }
}
