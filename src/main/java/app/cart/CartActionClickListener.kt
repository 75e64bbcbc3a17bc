package app.cart

import android.view.View
// Kept out with the kinds below that name them (nothing in the build builds those kinds):
import com.velvevex.checkout.ui.summary.SummaryFragment
// import com.velvevex.common.dialog.phoneverification.BottomBarInfoView
// import com.velvevex.repository.domain.plp.model.SortingTypeItem
// import com.velvevex.repository.model.entities.account.coupon.CouponItem
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import com.velvevex.repository.model.entities.brand.BannerEntity
// import com.velvevex.repository.model.entities.cart.PromotionListItemEntity
import com.velvevex.repository.model.entities.cart.ShoppingBagEntity
import com.velvevex.repository.model.entities.categories.LayerThree
import com.velvevex.repository.model.entities.categories.LayerTwo
// import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
// import com.velvevex.repository.model.entities.home.AllCampaignBannerItemEntity
// import com.velvevex.repository.model.entities.home.AllCampaignCategoryEntity
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.velvevex.repository.model.hybrisentities.PaymentTypeItemEntity
import com.velvevex.repository.model.hybrisentities.Product
// import com.telvonia.uicomponents.storeselection.adapter.StoreSelectionItemViewState
import app.delivery.viewmodel.DeliveryPreferencesAdapter
// import com.telvonia.v2.notificationcenter.NotificationCenterAdapter
// import com.telvonia.v2.pdp.ui.imageviewer.ImageViewerAdapter
// import com.telvonia.v2.plp.sorting.SortingAdapter
// import com.telvonia.v2.search.ui.suggestion.autocomplete.AutocompleteAdapter
// import com.telvonia.widgets.ui.items.topheader.WidgetHeaderView
import app.model.address.AddressItem
import app.helpers.buildItemInfo
// import autocomplete.AutocompleteViewHolder
// import app.ui.binding2.ContentBindingHolder
import app.viewholder.DeeplinkViewHolder
import app.viewholder.WordViewHolder
import functions.Callback
// import app.dispatch.BannerViewHolder
// import app.dispatch.CampaignCategoryViewHolder
import app.brivarel.CancelRefundProductViewHolder
import app.brivarel.ItemCountModel
import app.brivarel.ReasonModel
import app.brivarel.ReasonViewHolder
// import app.cart5.BaseCartViewHolder
// import app.coupon.CouponViewHolder
import app.listing.action.DeeplinkItemAction
import events.EventBus
// import daldanex.DaldaNexAdapter
// import app.image.viewer.ProductImageViewModel
// import app.location.Location2
// import lansatix.LansaTixActions
// import app.notifications.NotificationItemViewState
import app.ui.helpers3.UiHelpers
// import app.order.Order2
// import orders.OrderItemViewHolder
import app.livedata.adapters.ProductViewHolder
// import app.checkout.StoreSelectionAdapter
import app.recycler2.WidgetAdapter
// import widgetheader.WidgetHeaderViewState
import app.home.widget.WidgetBannerContent

// Shared click listener; the type selects which target/payload pair is handled.
class CartActionClickListener(
    val type: Int,
    val target: Any,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * Every branch casts target and payload with `as`, so a type whose objects don't match that
     * branch throws ClassCastException on click.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // An empty list is ignored and the callback is not called.
                val items = target as List<*>
                val holder = payload as AvailableOrderHolder
                if (items.isNotEmpty()) {
                    holder.onItemsClick.invoke(items)
                }
            }

            1 ->
                (target as CartSummaryViewHolder).callbacks.onProductClicked.invoke(payload as ProductItemEntity)

            2 -> {
                val holder = target as CheckboxHolder
                val shoppingBagEntity = payload as ShoppingBagEntity
                holder.onInfoClick.invoke(shoppingBagEntity.detail, shoppingBagEntity.info)
            }

            // Kept out: nothing in the build builds these kinds:
            // kind 26's builder, ItemAdapter, hands a ProductViewHolder with no onShoppingBagMessageClick (declared nowhere):
            // 3 -> {
            //     val holder = target as CampaignCategoryViewHolder
            //     // The payload may be null, and then null is passed on as the category.
            //     val entity = payload as AllCampaignCategoryEntity?
            //     (holder.onCategoryClick as Callback<Any?>).invoke(entity?.category)
            // }

            // 4 -> {
            //     // When actUrl is null the `?: return` leaves onClick without calling the banner
            //     // callback.
            //     val entity = target as AllCampaignBannerItemEntity
            //     ((payload as BannerViewHolder).onBannerClick as Callback<String>).invoke(entity.actUrl ?: return)
            // }

            5 -> {
                val widgetBannerContent = target as WidgetBannerContent
                val widgetAdapter = payload as WidgetAdapter
                val navigation = widgetBannerContent.navigation
                // A missing navigation still publishes the event, with an empty url and a null
                // title.
                val url = navigation?.deepLink ?: ""
                val title = navigation?.landingTitle
                // The widget type comes from the adapter at click time, not from when the listener
                // was made.
                val widgetTitle = widgetAdapter.viewPropertiesViewState.widgetType?.title.orEmpty()
                EventBus.channel.post(
                    DeeplinkItemAction(
                        url,
                        title,
                        buildItemInfo(widgetBannerContent, widgetTitle)
                    )
                )
            }

            6 ->
                (target as WordViewHolder).onWordClicked.invoke(payload as String)

            7 -> {
                val bannerEntity = target as BannerEntity
                val holder = payload as DeeplinkViewHolder
                // A banner with no url does nothing.
                bannerEntity.url?.let { holder.openFragmentWithDeeplinkUrl.invoke(it) }
            }

            8 ->
                (target as Callback).invoke(payload as LayerTwo)

            9 ->
                (target as Callback).invoke(payload as LayerThree)

            // 10 -> {
            //     val adapter = target as SortingAdapter
            //     val item = payload as SortingTypeItem
            //     // A new item with the selected flag set to true is passed, so the original item's
            //     // own flag is left unchanged.
            //     adapter.onSortingSelected?.invoke(SortingTypeItem(item.key, item.name, true))
            // }

            11 ->
                UiHelpers.navigateToOrder(target as SummaryFragment, payload as String)

            // 12 -> {
            //     // A null store is passed through to the callback.
            //     val storeItem = payload as StoreSelectionItemViewState?
            //     (target as StoreSelectionAdapter).onStoreSelected?.invoke(storeItem)
            // }

            // 13 -> {
            //     val adapter = target as ImageViewerAdapter
            //     val holder = payload as ProductImageViewModel
            //     // Callbacks called with `?.` are optional; if they are unset, the click does
            //     // nothing.
            //     adapter.onImageClick?.invoke(holder.d())
            // }

            14 -> {
                val adapter = target as DeliveryPreferencesAdapter
                val addressItem = payload as AddressItem
                adapter.itemListener?.invoke(addressItem.address)
            }

            // 15 ->
            //     (target as CouponViewHolder).onInfoButtonVisibleAction.invoke(payload as CouponItem)

            // 16 -> {
            //     val location = payload as Location2?
            //     (target as LansaTixActions).onLocationSelected?.invoke(location)
            // }

            17 ->
                (target as Callback).invoke(payload as Wishlists)

            18 ->
                (target as Callback).invoke(payload as PaymentTypeItemEntity)

            // 19 -> {
            //     val widgetHeaderViewState = target as WidgetHeaderViewState
            //     val widgetHeaderView = payload as WidgetHeaderView
            //     val navigation = widgetHeaderViewState.header?.navigation
            //     // Headers without navigation ignore the click.
            //     if (navigation != null) {
            //         widgetHeaderView.onNavigationClick?.invoke(navigation)
            //     }
            // }

            20 ->
                (target as CancelRefundProductViewHolder).onItemSelected.invoke(payload as ItemCountModel?)

            21 ->
                (target as ReasonViewHolder).onItemSelected.invoke(payload as ReasonModel?)

            // 22 -> {
            //     val adapter = target as DaldaNexAdapter
            //     adapter.onItemClick?.invoke(payload as GiftCardOrChequeSummary?)
            // }

            // 23 -> {
            //     val binding = target as ContentBindingHolder
            //     val bottomBarInfoView = payload as BottomBarInfoView
            //     // The container is hidden even when onCloseClick is unset.
            //     binding.container.visibility = View.GONE
            //     bottomBarInfoView.onCloseClick?.invoke()
            // }

            // 24 ->
            //     (target as OrderItemViewHolder).onOrderClick.invoke(payload as Order2?)

            25 ->
                (target as ProductViewHolder).onItemCLicked.invoke(payload as Product)

            // 26 ->
            //     (target as ProductViewHolder).onShoppingBagMessageClick.invoke(payload as String)

            // 27 -> {
            //     val holder = target as AutocompleteViewHolder
            //     val adapter = payload as AutocompleteAdapter
            //     val item = holder.item
            //     // A holder with no bound item ignores the click.
            //     if (item != null) {
            //         adapter.onSuggestionClick?.invoke(item.searchText)
            //     }
            // }

            // 28 -> {
            //     val adapter = target as NotificationCenterAdapter
            //     val notificationItem = payload as NotificationItemViewState
            //     adapter.onNotificationClick?.invoke(notificationItem.item.link, notificationItem.item.title)
            // }

            // else -> {
            //     // Any type not listed above lands here and must carry a BaseCartViewHolder and a
            //     // PromotionListItemEntity.
            //     val holder = target as BaseCartViewHolder
            //     // A null payload or a null promoCode becomes an empty string, so the callback
            //     // always gets a non-null code.
            //     val promoCode = (payload as PromotionListItemEntity?)?.promoCode ?: ""
            //     (holder.onPromotionClick as Callback<String>).invoke(promoCode)
            // }
        }
    }
}
