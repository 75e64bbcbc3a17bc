/*
 * Turns product detail models and widget product content into analytics event objects, and builds
 * item parameter lists from the store chosen in storeProvider. Most mapping methods build a
 * FirebaseAnalyticsParams and pass it through withListDefaults, which fills in list id, search
 * term, action location and store fields according to screenType. They then use `run`, so that the
 * params' own properties, such as quantity and itemDeliveryType, are in scope while the event is
 * built. When the model matches neither product type, these methods return
 * PromotionItemAbsent.instance. Other methods map delivery page products to cart items, map
 * variant responses to VariantItem states, and test navigation URLs against the selected store
 * type.
 */
package app.analytics

import app.analytics.items.toBannerViewData
import app.analytics.items.toCardViewData
import app.analytics.items.toProductViewData
import analytics.AddToCart as AddToCartEvent
import analytics.AddToWishlist as AddToWishlistEvent
import app.analytics2.PromotionItemAbsent
import app.analytics2.RemoveFromCart
import app.analytics2.RemoveFromWishlist
import app.analytics4.ProductDetailAnalyticsModel
import app.cart3.CartItem
import app.common3.parseWeightGrams
import numbers.orZero
import app.helpers.getDeliveryLabel
import app.helpers.getDeliveryType
import app.helpers.orNoSearchTerm
import app.helpers.orTryDefault
import app.helpers.storeYesNo
import app.home.widget.FirebaseAnalyticsParams
import app.home.widget.WidgetProductContent
import com.velvevex.common.marketing.firebaseAnalytics.model.ItemStoreDeliveryType
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.model.enums.StoreType
import com.telvonia.v2.pdp.data.source.remote.model.response.VariantItemResponse
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItemState
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import com.telvonia.v2.sizevariantselectiondialog.analytics.AddToCartPayload
import kotlin.math.absoluteValue

/**
 * Maps product models to Firebase analytics events and item parameters.
 */
class ItemAnalyticsMapper(val storeProvider: StoreUseCase, val screenType: Int) {

	/**
	 * The source argument is ignored; only the store provider and screen type are kept.
	 */
	constructor(source: Any?, storeProvider: StoreUseCase, screenType: Int) : this(storeProvider, screenType)

	/**
	 * The authentication gate is ignored and screenType is fixed to 5, which withListDefaults
	 * treats like any type other than 8, so product detail defaults apply.
	 */
	constructor(storeProvider: StoreUseCase, authenticationGate: AuthenticationUseCase) : this(storeProvider, 5)

	/**
	 * Builds a RemoveFromCart event, and the quantity is stored as its absolute value: a quantity
	 * of -3 becomes 3, and value is unitPrice times 3.
	 */
	fun mapProduct(model: Any, itemAddToCartType: String = "default", quantity: Int, index: Int = 0) =
		withListDefaults(FirebaseAnalyticsParams(index, quantity = quantity.absoluteValue, itemAddToCartType = itemAddToCartType))
			.run {
				// Inside run, this.quantity is the absolute quantity from the params. Each branch
				// copies the params with itemListName set to the first category, or to an empty
				// string when there are no categories.
				when (model) {
					is ProductDetailAnalyticsModel -> RemoveFromCart(
						value = model.unitPrice?.times(this.quantity),
						cdMarketType = storeProvider.getSelectedStoreId(),
						cdDeliveryType = itemDeliveryType,
						currency = model.price?.firebaseCurrency.orTryDefault(),
						cdAddToCartType = itemAddToCartType,
						analyticsProductItemList = listOf(
							model.toBannerViewData(
								copy(itemListName = model.categories?.firstOrNull().orEmpty())
							)
						)
					)

					is WidgetProductContent -> RemoveFromCart(
						value = model.unitPrice?.times(this.quantity),
						cdMarketType = storeProvider.getSelectedStoreId(),
						cdDeliveryType = itemDeliveryType,
						currency = model.priceModel?.firebaseCurrency.orTryDefault(),
						cdAddToCartType = itemAddToCartType,
						analyticsProductItemList = listOf(model.toCardViewData(copy(itemListName = (model.categories?.firstOrNull() as String?).orEmpty())))
					)

					else -> PromotionItemAbsent.instance
				}
			}

	/**
	 * Builds an AddToWishlist event whose quantity and value both come from the model's default
	 * quantity rather than from a caller-supplied count.
	 */
	fun mapWithQuantity(index: Int, product: Any?) =
		when (product) {
			is ProductDetailAnalyticsModel -> {
				// The same default quantity, passed through orZero, feeds both the params quantity
				// and the value multiplier, so the two stay consistent.
				val defaultQuantity = product.defaultQuantity
				withListDefaults(FirebaseAnalyticsParams(index, defaultQuantity.orZero(), itemListName = product.categories?.firstOrNull().orEmpty()))
					.run {
						AddToWishlistEvent(
							cdMarketType = storeProvider.getSelectedStoreId(),
							cdDeliveryType = itemDeliveryType,
							currency = product.price?.firebaseCurrency.orTryDefault(),
							value = product.unitPrice?.times(defaultQuantity.orZero()),
							analyticsProductItemList = listOf(product.toBannerViewData(this))
						)
					}
			}

			is WidgetProductContent -> {
				// For widget content the default quantity sits on quantityPickerProperties, so a
				// missing picker leaves it null before orZero is applied.
				val pickerProps = product.quantityPickerProperties
				val defaultQuantity = pickerProps?.defaultQuantity
				withListDefaults(
					FirebaseAnalyticsParams(
						index, defaultQuantity.orZero(), itemAddToCartType = "default",
						itemListName = (product.categories?.firstOrNull() as String?).orEmpty()
					)
				)
					.run {
						AddToWishlistEvent(
							cdMarketType = storeProvider.getSelectedStoreId(),
							cdDeliveryType = itemDeliveryType,
							currency = product.priceModel?.firebaseCurrency.orTryDefault(),
							value = product.unitPrice?.times(pickerProps?.defaultQuantity.orZero()),
							analyticsProductItemList = listOf(product.toCardViewData(this))
						)
					}
			}

			else -> PromotionItemAbsent.instance
		}

	/**
	 * Carries only identity and market fields. The sources differ by type: a detail model gives
	 * itemGroupId as the group id, while widget content gives itemId as the item id and productId
	 * as the group id.
	 */
	fun mapProductInfo(product: Any?) =
		when (product) {
			is ProductDetailAnalyticsModel -> RemoveFromWishlist(
				cdItemName = product.fullName,
				cdItemId = product.productId,
				cdGroupId = product.itemGroupId,
				cdMarketType = storeProvider.getSelectedStoreId()
			)

			is WidgetProductContent -> RemoveFromWishlist(
				cdItemName = product.name,
				cdItemId = product.itemId,
				cdGroupId = product.productId,
				cdMarketType = storeProvider.getSelectedStoreId()
			)

			else -> PromotionItemAbsent.instance
		}

	/**
	 * The payload overrides the list defaults after withListDefaults has run. So a null or empty
	 * listId or sourcePage falls back to the product detail values even when screenType is 8.
	 */
	fun mapAddToCart(model: Any, quantity: Int, itemAddToCartType: String, payload: AddToCartPayload?) =
		withListDefaults(FirebaseAnalyticsParams(payload?.index.orZero(), quantity, itemAddToCartType))
			.copy(
				itemListId = payload?.listId.orEmpty().ifEmpty { "product_detail_listing" },
				searchTerm = orNoSearchTerm(payload?.searchTerm),
				actionLocation = payload?.sourcePage.orEmpty().ifEmpty { "product_detail_page" }
			)
			.run {
				// Inside run, the bare name quantity resolves to the function parameter, not the
				// params property, so the value is unitPrice times the raw quantity. The detail
				// branch prefers payload.listName for itemListName, while the widget branch always
				// uses the first category.
				when (model) {
					is ProductDetailAnalyticsModel -> AddToCartEvent(
						value = model.unitPrice?.times(quantity),
						cdMarketType = storeProvider.getSelectedStoreId(),
						cdDeliveryType = itemDeliveryType,
						currency = model.price?.firebaseCurrency.orTryDefault(),
						cdAddToCartType = itemAddToCartType,
						analyticsProductItemList = listOf(
							model.toBannerViewData(
								copy(
									itemListName = payload?.listName.orEmpty().ifEmpty { model.categories?.firstOrNull().orEmpty() }
								)
							)
						)
					)

					is WidgetProductContent -> AddToCartEvent(
						value = model.unitPrice?.times(quantity),
						cdMarketType = storeProvider.getSelectedStoreId(),
						cdDeliveryType = itemDeliveryType,
						currency = model.priceModel?.firebaseCurrency.orTryDefault(),
						cdAddToCartType = itemAddToCartType,
						analyticsProductItemList = listOf(
							model.toCardViewData(
								copy(
									itemListName = (model.categories?.firstOrNull() as String?).orEmpty()
								)
							)
						)
					)

					else -> PromotionItemAbsent.instance
				}
			}

	/**
	 * Unlike the widget branch of mapProduct, the quantity here is not made absolute and
	 * itemListName is left as withListDefaults returns it.
	 */
	fun mapWidgetProduct(widgetProductContent: WidgetProductContent, itemAddToCartType: String, quantity: Int, index: Int) =
		withListDefaults(FirebaseAnalyticsParams(index, quantity, itemAddToCartType))
			.run {
				RemoveFromCart(
					value = widgetProductContent.unitPrice?.times(this.quantity),
					cdMarketType = storeProvider.getSelectedStoreId(),
					cdDeliveryType = itemDeliveryType,
					currency = widgetProductContent.priceModel?.firebaseCurrency.orTryDefault(),
					cdAddToCartType = this.itemAddToCartType,
					analyticsProductItemList = listOf(widgetProductContent.toCardViewData(this))
				)
			}

	/**
	 * Skips withListDefaults and builds each item's store fields directly, appending one CartItem
	 * per product in list order. A null product list gives an empty list.
	 */
	fun mapDeliveryItems(page: CheckDeliveryPage) =
		arrayListOf<CartItem>().apply {
			page.ohProductList?.map {
				this.add(
					it.toProductViewData(
						FirebaseAnalyticsParams(
							quantity = parseWeightGrams(it.quantity, it.qtype.orEmpty()),
							itemListName = it.categoryList?.firstOrNull()?.name.orEmpty(),
							itemMarketType = storeProvider.getSelectedStoreId().orEmpty(),
							itemDeliveryType = getDeliveryLabel(
								storeProvider.getSelectedStoreType(), getDeliveryType(
									storeProvider.getSelectedStoreType(), isMarket = !it.pickUpStore.isNullOrEmpty()
								), storeProvider.isMarketPickup()
							),
							itemAlternativeSelect = storeProvider.getSelectedStoreType().storeYesNo(it.alternative ?: true)
						)
					)
				)
			}
		}

	/**
	 * A null list gives an empty list, and a null element still yields an item with empty code and
	 * value that is neither selected nor in stock.
	 */
	fun mapVariants(variants: List<VariantItemResponse?>?, variantType: VariantType) = variants?.map {
		val defaultState = if (it?.isInStock == true) VariantItemState.SELECTABLE else VariantItemState.DISABLE
		// Selection wins over stock. A selected item that is out of stock is SELECTED, an
		// unselected item in stock is SELECTABLE, and an item that is neither is DISABLE.
		// availablePickup is kept only when the selected store type reports isStore().
		val state = if (it?.isSelected == true) VariantItemState.SELECTED else defaultState
		VariantItem(
			code = it?.code.orEmpty(),
			value = it?.value.orEmpty(),
			thumbnail = it?.thumbnail,
			state = state,
			stock = it?.stock.orZero(),
			isSelected = it?.isSelected ?: false,
			isInStock = it?.isInStock ?: false,
			warning = it?.warning,
			priceEntity = it?.price,
			pricePromotionText = it?.pricePromotionText,
			availablePickup = it?.availablePickup?.takeIf { storeProvider.getSelectedStoreType().isStore() },
			variantType = variantType,
			unitPrice = it?.unitPrice,
			unitBasePrice = it?.unitBasePrice
		)
	}.orEmpty()

	/**
	 * Each null argument falls back to the store provider's current value. A cart id is returned
	 * only when includeCartId is exactly true, so null and false both give null.
	 */
	fun resolveStoreParams(marketId: String?, isMarketPickup: Boolean?, includeCartId: Boolean?): Triple<String?, Boolean, String?> {
		val storeId = marketId ?: storeProvider.getSelectedStoreId()
		val pickupFlag = isMarketPickup ?: storeProvider.isMarketPickup()
		val cartId = if (includeCartId == true) storeProvider.getSelectedCartId() else null
		return Triple(storeId, pickupFlag, cartId)
	}

	/** The delivery label of the store chosen now, as the list defaults give their items. */
	fun getActiveDeliveryType(): String? =
		getDeliveryLabel(storeProvider.getSelectedStoreType(), ItemStoreDeliveryType.NON_PICKUP, storeProvider.isMarketPickup())

	// Screen type 8 uses the home page listing defaults, every other type the product detail ones.
	fun withListDefaults(params: FirebaseAnalyticsParams) =
		when (screenType) {
			// Both branches set the same search term and store fields and differ only in
			// itemListId and actionLocation. Store values are read on each call, so a store change
			// is reflected in the next mapping.
			8 -> params.copy(
				itemListId = "homepage_listing",
				searchTerm = "No search_term",
				actionLocation = "home_page",
				itemMarketType = storeProvider.getSelectedStoreId().orEmpty(),
				itemDeliveryType = getDeliveryLabel(storeProvider.getSelectedStoreType(), ItemStoreDeliveryType.NON_PICKUP, storeProvider.isMarketPickup()),
				itemAlternativeSelect = storeProvider.getSelectedStoreType().storeYesNo(true)
			)

			else -> params.copy(
				itemListId = "product_detail_listing",
				searchTerm = "No search_term",
				actionLocation = "product_detail_page",
				itemMarketType = storeProvider.getSelectedStoreId().orEmpty(),
				itemDeliveryType = getDeliveryLabel(storeProvider.getSelectedStoreType(), ItemStoreDeliveryType.NON_PICKUP, storeProvider.isMarketPickup()),
				itemAlternativeSelect = storeProvider.getSelectedStoreType().storeYesNo(true)
			)
		}

	/**
	 * The URL test depends on the selected store type, so the same URL can match for one store
	 * type and not for another.
	 */
	fun isStoreUrl(navUrl: String) =
		when (storeProvider.getSelectedStoreType()) {
			StoreType.STORE -> {
				// A STORE match needs this literal substring somewhere in the URL.
				navUrl.contains("magaza-magaza-store")
			}

			StoreType.MARKET -> {
				// A MARKET match needs "market-", one or more ASCII letters or digits, then
				// "-store" anywhere in the URL: "/market-ab12-store/x" matches, while
				// "market--store" does not.
				navUrl.contains(Regex("market-[a-zA-Z0-9]+-store"))
			}
		}
}
