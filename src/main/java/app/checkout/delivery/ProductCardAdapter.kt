package app.checkout.delivery

import productimage.ProductSingleOrSliderImageViewState
import views.resolveThemeColor
// setViewSize is extensions.applyImageSize (the product preview card's name for it).
import extensions.applyImageSize as setViewSize
import app.home.widget.WidgetNavigation
import app.home.widget.WidgetProductContent
import app.home.widget.WidgetType
import app.ui.base.DiffListAdapter
import app.ui.binding3.ProductCardBinding
import com.telvonia.widgets.R
import app.ui.product.ProductItemViewState
// import androidx.compose.ui.platform.t_2
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import binding.MultiTypeBinding
import com.velvevex.repository.model.enums.LayoutManagerType
import com.velvevex.repository.model.enums.QuantityType
import com.telvonia.widgets.ui.items.productcard.uicomponents.promotionpriceview.ProductCardPromotionPriceViewState
import com.telvonia.widgets.ui.items.productcard.uicomponents.verticalpriceview.ProductCardVerticalPriceViewState
import home.widget.WidgetDiffCallback
import home.widget.WidgetLayoutState
// import viewutils.setOnClickAction
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import app.listing.action.AddOrSubtractToCartAction
import app.listing.action.DeleteFromCartAction
import app.listing.action.ProductItemClickAction
import app.listing.action.ProductQuantityInputAction
import events.EventBus
import kotlin.NoWhenBranchMatchedException

class ProductCardAdapter :
    DiffListAdapter<WidgetProductContent, RecyclerView.ViewHolder>(WidgetDiffCallback(1) as DiffUtil.ItemCallback<WidgetProductContent>) {

    private class ProductViewHolder(
        val adapter: ProductCardAdapter,
        val binding: ProductCardBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    private class TitleViewHolder(
        val adapter: ProductCardAdapter,
        val multiTypeBinding: MultiTypeBinding,
    ) : RecyclerView.ViewHolder(multiTypeBinding.root)

    var titleItem: WidgetNavigation? = null
    var subtitle: String? = null
    var layoutConfig: WidgetType? = null
    /**
     * This value is handed to every quantity picker on bind. A change only reaches cards that are
     * bound again.
     */
    var lastInteractionTime: Long = 0
    /**
     * This must be assigned before the first bind or layout-dependent read. Both holders read it,
     * and an unset lateinit throws.
     */
    lateinit var viewPropertiesViewState: WidgetLayoutState

    /**
     * The card's item callbacks: each posts its action for the product (found by id, with its
     * position) on the list action bus, for the screen that shows the list.
     */
    inner class OnItemClickListener {
        private fun indexOf(id: String) = currentList.indexOfFirst { it.productId == id }

        fun getOnQuantityAddListener() = { id: String, _: String, quantity: Int ->
            EventBus.channel.post(AddOrSubtractToCartAction(getItem(indexOf(id)), subtitle ?: "", quantity, "update", indexOf(id)))
        }

        fun getOnQuantitySubtractListener() = getOnQuantityAddListener()

        fun getOnProductRemove() = { id: String -> EventBus.channel.post(DeleteFromCartAction(getItem(indexOf(id)), subtitle ?: "", indexOf(id))) }

        fun getOnProductClickListener() = { item: WidgetProductContent ->
            EventBus.channel.post(ProductItemClickAction(item, subtitle ?: "", currentList.indexOf(item)))
        }

        fun getOnQuantityClickListener() = { item: WidgetProductContent ->
            EventBus.channel.post(ProductQuantityInputAction(item, subtitle ?: "", currentList.indexOf(item)))
        }
    }

    fun withOnItemClickListener(block: OnItemClickListener.() -> Unit) = OnItemClickListener().block()

    override fun getItemCount(): Int {
        // Kept out with the title card's row below (of another version of the app), which
        // appended it after the products when the title is non-null and non-empty:
        return super.getItemCount() // + if (titleItem?.title.isNullOrEmpty()) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the product list belong to the title card.
        val isTitle = position < 0 || position >= super.getItemCount()
        return if (isTitle) VIEW_TYPE_TITLE else VIEW_TYPE_PRODUCT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductViewHolder -> {
                // This holder only binds positions below the product count, because the title is
                // always the last position, so getItem is never called past the list.
                val adapterItem = getItem(position)
                val product = adapterItem
                val productItemViewState = ProductItemViewState(product)

                with(holder.binding) {
                    root.setOnClickListener {
                        holder.adapter.withOnItemClickListener {
                            getOnProductClickListener()(adapterItem)
                        }
                    }
                    // When the widget type or its layout manager type is null, the card is treated
                    // as not grid.
                    val isGrid =
                        holder.adapter.viewPropertiesViewState.widgetType?.layoutManagerType?.let {
                            it == LayoutManagerType.GRID
                        } ?: false
                    image.setViewState(
                        ProductSingleOrSliderImageViewState(
                            isGrid = isGrid,
                            imageUrls = product.images.orEmpty(),
                            imageSizeKey = holder.adapter.viewPropertiesViewState.imageSizeKey,
                            width = holder.adapter.viewPropertiesViewState.itemWidthPx,
                            height = holder.adapter.viewPropertiesViewState.imageHeightPx
                        )
                    )
                    image.setImageSliderViewListener { _, _ ->
                        holder.adapter.withOnItemClickListener {
                            getOnProductClickListener()(adapterItem)
                        }
                    }
                    // The content width is kept equal to the image width from the layout state.
                    contentContainer.layoutParams.width =
                        holder.adapter.viewPropertiesViewState.itemWidthPx

                    // The chip is hidden for a color count of 0 or 1. isInvisible keeps its layout
                    // space, so cards stay aligned.
                    colorChip.isInvisible = product.colorCount <= 1
                    colorChip.setColorCount(product.colorCount.toString())

                    // Left out: the compose title's ProductCardTitle is declared nowhere, and ProductItemViewState has its title, maxLine
                    // and boldTitle in no form:
                    // compose.apply {
                    //     setViewCompositionStrategy(t_2.b)
                    //     setContent {
                    //         with(productItemViewState) {
                    //             ProductCardTitle(
                    //                 title = title(),
                    //                 viewProperties = holder.adapter.viewPropertiesViewState,
                    //                 maxLine = maxLine(),
                    //                 boldText = boldTitle()
                    //             )
                    //         }
                    //     }
                    // }


                    // The rating view is hidden when the rating is null, but it still receives the
                    // null value.
                    val isRatingEmpty = product.rating == null
                    rating.isVisible = !isRatingEmpty
                    rating.setRatingData(product.rating)

                    // Left out: the favourite view's click (setOnFavoriteClicked) and this adapter's getOnFavoriteStateChanged are
                    // declared nowhere:

                    // favorite.isChecked = product.isFavorite
                    // // The item's isFavorite as bound is passed, not the checkbox's new state.
                    // favorite.setOnFavoriteClicked {
                    //     holder.adapter.withOnItemClickListener {
                    //         getOnFavoriteStateChanged()(
                    //             adapterItem.id,
                    //             adapterItem.isFavorite
                    //         )
                    //     }
                    // }
                    title.text = product.name
                    val priceModel = product.priceModel
                    // With a promotion price, the title is pinned to one line. Otherwise it is
                    // pinned to exactly two, so the card height does not depend on the name
                    // length.
                    title.maxLines = if (!priceModel?.promotionPrice.isNullOrEmpty()) 1 else 2
                    title.minLines = if (!priceModel?.promotionPrice.isNullOrEmpty()) 1 else 2

                    with(promotionPrice) {
                        // This is the inverse of the vertical price check below, so exactly one of
                        // the two price views is visible.
                        isVisible = !priceModel?.promotionPrice.isNullOrEmpty()
                        setViewState(
                            ProductCardPromotionPriceViewState(
                                priceModel,
                                product.pricePromotionText
                            )
                        )
                        setViewSize(productItemViewState.imageSize(context))
                    }
                    with(verticalPrice) {
                        isVisible = priceModel?.promotionPrice.isNullOrEmpty()
                        setViewState(ProductCardVerticalPriceViewState(priceModel))
                        setViewSize(productItemViewState.imageSize(context))
                    }
                    // The home's products carry no warehouse, match flag or cart reference code; those arguments stay out.
                    // A null flag counts as hidden. The favorite button below shows only on an
                    // explicit false, so a null flag hides both controls.
                    val isQuantityPickerVisible = product.isQuantityPickerVisible == true
                    quantityPicker.isVisible = isQuantityPickerVisible
                    quantityPicker.setLastInteractionTime(holder.adapter.lastInteractionTime)
                    with(quantityPicker) {
                        setOnAddClicked {
                            holder.adapter.withOnItemClickListener {
                                getOnQuantityAddListener()(
                                    adapterItem.productId,
                                    adapterItem.itemId,
                                    it + (product.quantityPickerProperties?.incrementValue
                                        ?: 1),
                                    // adapterItem.warehouseId,
                                    // adapterItem.isMatchedProduct == true,
                                )
                            }
                        }
                        setOnSubtractClicked {
                            holder.adapter.withOnItemClickListener {
                                getOnQuantitySubtractListener()(
                                    adapterItem.productId,
                                    adapterItem.itemId,
                                    it - (product.quantityPickerProperties?.incrementValue
                                        ?: 1),
                                    // adapterItem.warehouseId,
                                    // adapterItem.isMatchedProduct == true,
                                )
                            }
                        }
                        setOnRemoveClicked {
                            holder.adapter.withOnItemClickListener {
                                getOnProductRemove()(
                                    adapterItem.productId,
                                    // adapterItem.cartProductReferenceCode
                                )
                            }
                        }
                        setOnMaxQuantityError {
                            Toast.makeText(
                                context,
                                R.string.max_quantity_error,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        setOnQuantityTextClicked {
                            holder.adapter.withOnItemClickListener {
                                getOnQuantityClickListener()(adapterItem)
                            }
                        }
                        // When the properties are missing, the picker falls back to min 0, max 0,
                        // default 1 and increment 1. Step is 1 only for the KG unit type and 0
                        // otherwise.
                        setQuantityPickerViewState(
                            viewState.copy(
                                text = context.getString(R.string.quantity),
                                quantityType = if (product.quantityPickerProperties?.productUnitInfo?.type == QuantityType.KG.type) 1 else 0,
                                minQuantity = product.quantityPickerProperties?.minimumQuantity
                                    ?: 0,
                                maxQuantity = product.quantityPickerProperties?.maxQuantity
                                    ?: 0,
                                defaultQuantity = product.quantityPickerProperties?.defaultQuantity
                                    ?: 1,
                                incrementQuantity = product.quantityPickerProperties?.incrementValue
                                    ?: 1,
                                quantitySuffixText = product.quantityPickerProperties?.productUnitInfo?.text.orEmpty() +
                                    " ",
                                // warehouseId = product.warehouseId
                            )
                        )
                        setQuantity(product.quantityInCart)
                    }
                    favoriteButton.isVisible = product.isQuantityPickerVisible == false
                    // Kept out: the home's products (WidgetProductContent) carry no variation, cart reference or
                    // warehouse, and nothing in the app creates StoreProductCardView, this adapter's one user:
                    // favoriteButton.setOnClickListener {
                    //     holder.adapter.withOnItemClickListener {
                    //         getOnMoveToFavorite()(
                    //             adapterItem.id,
                    //             adapterItem.productVariationId,
                    //             adapterItem.cartProductReferenceCode,
                    //             adapterItem.warehouseId,
                    //         )
                    //     }
                    // }
                    // Products with a quantity in the cart get the theme accent stroke. Those at
                    // zero get the gray stroke.
                    card.setStrokeColor(
                        if (product.quantityInCart > 0) resolveThemeColor(R.attr.cdk_color_accent, root.context)
                        else ContextCompat.getColor(root.context, R.color.cdk_gray_100)
                    )
                }
            }

            is TitleViewHolder -> {
                // Kept out: of another version of the app: a title card (a text in a sized container), which this version's MultiTypeBinding
                // (an icon row, with no inflate or container) does not have:
                // // When titleItem is null, the text is empty and the click does nothing.
                // val data = titleItem
                // with(holder.multiTypeBinding) {
                //     content.text = data?.title.orEmpty()

                //     container.apply {
                //         layoutParams.width = holder.adapter.viewPropertiesViewState.itemWidthPx
                //         // Title height follows layoutConfig, not viewPropertiesViewState. In a
                //         // horizontal row the title card fills the row height; in any other layout
                //         // it wraps its content.
                //         layoutParams.height =
                //             if (holder.adapter.layoutConfig?.layoutManagerType == LayoutManagerType.HORIZONTAL) {
                //                 ViewGroup.LayoutParams.MATCH_PARENT
                //             } else {
                //                 ViewGroup.LayoutParams.WRAP_CONTENT
                //             }
                //         setOnClickAction {
                //             data?.navigate()
                //         }
                //     }

                // }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PRODUCT -> {
                val binding = ProductCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                ProductViewHolder(this, binding)
            }

            // Kept out with the title card's row above (of another version of the app):
            // VIEW_TYPE_TITLE -> {
                // val binding = MultiTypeBinding.inflate(
                //     LayoutInflater.from(parent.context),
                //     parent,
                //     false
                // )
                // TitleViewHolder(this, binding)
            // }

            else -> {
                // getItemViewType only produces the two view types, so any other value is rejected
                // here.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    private companion object {
        private const val VIEW_TYPE_PRODUCT = 0
        private const val VIEW_TYPE_TITLE = 1
    }

}
