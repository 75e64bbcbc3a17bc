/*
 * Builds cart rows from a fixed list of product entities. Each position's isBag flag picks either
 * a summary row or a product row, and onCreateViewHolder inflates the matching binding and holder,
 * both sharing the same CartCallBacks. onBindViewHolder then fills each holder by its type,
 * setting visibility, sizes and listeners from the entity, the store type and the selectionMode
 * flag. Selection, quantity and embroidery actions are sent out through cartCallBacks, and the
 * adapter never changes the list itself.
 */
package app.cart5

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartActionClickListener
import app.cart.CartComposeHolder
import app.cart.EmbroideryEntry
import app.cart.CartSummaryViewHolder
import app.cart.ProductClickListener
// Kept out with the second setContent of onBindViewHolder (a second copy of the line's compose content, which EmbroideryEntry gives):
// import app.cart.ProductComposables
import app.cart4.CartCallBacks
import dimens.dpToPx
import app.common3.formatPrice
import app.common3.strikeThrough
import utils.setOnClickAction
import app.databinding.productitem.AbstractProductItemBinding
import app.databinding.productitem.CartSummaryBinding
import app.common3.loadScaledImageDefault as loadImage
import com.velvevex.cart.R
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.model.enums.CartProductQuantityUpdateType
import listeners.QuantityInputListener

class CartItemsAdapter(
    private val items: List<ProductItemEntity>,
    private val cartCallBacks: CartCallBacks,
    private val selectionMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Bag entries use view type 0, regular products view type 1
    override fun getItemViewType(position: Int): Int = if (items[position].isBag == false) 1 else 0

    override fun getItemCount(): Int = items.size

    /**
     * View type 0 gets a CartSummaryViewHolder. getItemViewType gives 0 to every item whose isBag
     * is not exactly false, so a null isBag counts too. Any other type gets a CartComposeHolder
     * built on the product_item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cartCallBacks = cartCallBacks
        return if (viewType == 0) {
            val binding = CartSummaryBinding.inflate(inflater, parent, false)
            CartSummaryViewHolder(binding,cartCallBacks)
        } else {
            val binding: AbstractProductItemBinding = DataBindingUtil.inflate(inflater, R.layout.product_item, parent, false)
            CartComposeHolder(binding, cartCallBacks)
        }
    }

    /**
     * The lint suppression covers the quantity-and-unit text that a string template builds for
     * priceView below.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch follows the holder's runtime type, which onCreateViewHolder chose from the
        // view type, and a holder of any other type is left unbound.
        when (holder) {
            is CartComposeHolder -> {
                val product = items[position]
                holder.binding.run {
                    productItem = product
                    // brandView shows only when color is non-empty, and nameView only when size is
                    // non-empty. When definingAttributes is null, both are hidden, so a recycled
                    // row does not keep the previous product's visibility.
                    product.definingAttributes?.also { att ->
                        brandView.isVisible = !att.color.isNullOrEmpty()
                        nameView.isVisible = !att.size.isNullOrEmpty()
                    } ?: run {
                        brandView.isVisible = false
                        nameView.isVisible = false
                    }

                    checked = holder.cartCallBacks.storeType == StoreType.MARKET

                    // Sizes are in dp via dpToPx: 68×82 for market stores, 80×97
                    // otherwise. Both branches assign so a recycled view never keeps the other
                    // size.
                    if (holder.cartCallBacks.storeType == StoreType.MARKET) {
                        favoriteIcon.layoutParams.width = 68.dpToPx(favoriteIcon.context)
                        favoriteIcon.layoutParams.height = 82.dpToPx(favoriteIcon.context)
                    } else {
                        favoriteIcon.layoutParams.width = 80.dpToPx(favoriteIcon.context)
                        favoriteIcon.layoutParams.height = 97.dpToPx(favoriteIcon.context)
                    }

                    // cardView, overlayLayout, secondaryImage and productImage each get their own
                    // ProductClickListener for the same product, and only the last argument, 0 to
                    // 3, tells them apart.
                    cardView.setOnClickListener(ProductClickListener(holder, product, 0))
                    overlayLayout.setOnClickListener(ProductClickListener(holder, product, 1))
                    secondaryImage.setOnClickListener(ProductClickListener(holder, product, 2))
                    productImage.setOnClickListener(ProductClickListener(holder, product, 3))
                    priceView.apply {
                        // The label shows only in selection mode for a line whose selected flag is
                        // exactly false, so a null flag hides it. For example, a quantity of 2
                        // with unit text kg gives "2 kg", and a missing unit leaves "2 " with a
                        // trailing space.
                        isVisible = selectionMode && product.selected == false
                        text = "${product.selectedQuantity} ${product.quantityPickerPropertiesResponse?.unitInfo?.text.orEmpty()}"
                    }
                    // This uses the same condition as the label. INVISIBLE hides the image
                    // container but keeps its space, so the row's layout does not shift.
                    imageContainer.visibility = if (selectionMode && product.selected == false) View.INVISIBLE else View.VISIBLE
                    favoriteCheckBox.apply {
                        isVisible = selectionMode
                        setOnClickAction {
                            val p = product
                            if (p != null) {
                                // The line's selection is the server's: an unticked line is left out of the order.
                                val callBacks = (holder as? CartComposeHolder)?.cartCallBacks
                                // The checkbox state read when the action runs decides which
                                // callback gets entryNumber: unchecked calls excludeCartProduct,
                                // checked calls includeCartProduct.
                                if (!favoriteCheckBox.isChecked) callBacks?.excludeCartProduct?.invoke(p.entryNumber) else callBacks?.includeCartProduct?.invoke(p.entryNumber)
                            }
                        }
                    }
                    priceContainer.apply {
                        // A line without an entryNumber is disabled and drawn at 60% opacity.
                        // Setting the click listener afterwards does not enable it, and a disabled
                        // view does not run its click listener.
                        isEnabled = !product.entryNumber.isNullOrEmpty()
                        alpha = if (!product.entryNumber.isNullOrEmpty()) 1.0f else 0.6f
                        setOnClickListener(ProductClickListener(product, holder))
                    }
                    // isReduce maps to DECREASE or INCREASE, and the callback receives the
                    // product, the new quantity, that type's value and the position captured when
                    // this row was bound.
                    quantityInput.quantityInputListener = QuantityInputListener { isReduce, quantity ->
                        val type = if (isReduce) CartProductQuantityUpdateType.DECREASE else CartProductQuantityUpdateType.INCREASE
                        (holder as? CartComposeHolder)?.cartCallBacks?.onProductQuantityUpdate?.invoke(product, quantity, type.type, position)
                    }
                    // The line's embroidery entry (the part of its compose content below that
                    // the embroidery summary needs).
                    composeView.setContent {
                        // The entry is emitted only when embroideryInfoResponse is present, and
                        // otherwise the ComposeView is left empty. Its customise action passes the
                        // same info object to onEmbroideryCustomizeClicked, and setContent
                        // replaces the content on each bind.
                        product.embroideryInfoResponse?.let { info -> EmbroideryEntry(info) { holder.cartCallBacks.onEmbroideryCustomizeClicked.invoke(info) } }
                    }
                    // Kept out: a second copy of the line's compose content, which the setContent above (EmbroideryEntry) sets on every bind; its other form, ProductComposables, is of another version of the app:
                    // composeView.apply {
                    //     // Content is replaced on every bind, so the composable reflects the
                    //     // product now bound.
                    //     setContent {
                    //         ProductComposables(holder.removePromotion)(product)
                    //     }
                    // }
                }
            }
            is CartSummaryViewHolder -> {
                val item = items[position]
                holder.binding.run {
                    removeButton.setOnClickListener(CartActionClickListener(1, holder, item))
                    // A missing image URL is passed to the loader as an empty string.
                    thumbnail.loadImage(item.imgUrl ?: "")
                    titleView.text = item.name
                    // selectedQuantity is filled into the quantity_text string resource of the
                    // view's context.
                    quantityView.text = quantityView.context.getString(R.string.quantity_text, item.selectedQuantity)
                    // The button is hidden first, so a recycled row without a message loses it. It
                    // is shown again only for a non-null shoppingBagMessage, and its click shows
                    // that message.
                    shoppingBagInfoButton.isVisible = false
                    item.shoppingBagMessage?.let { msg ->
                        shoppingBagInfoButton.apply {
                            this.isVisible = true
                            setOnClickAction {
                                holder.showShoppingBagMessage(msg)
                            }
                        }
                    }
                    oldPriceView.apply {
                        // The view is GONE when oldPrice is null or empty. Otherwise oldPrice is
                        // formatted with the currency, using an empty string if the currency is
                        // null, and then struck through. A null priceFormat leaves the text null.
                        visibility = if (item.priceFormat?.oldPrice.isNullOrEmpty()) View.GONE else View.VISIBLE
                        text = item.priceFormat?.let { price ->
                            price.oldPrice?.let {
                                it.formatPrice(price.currency ?: "")
                            }.toString().strikeThrough().toString()
                        }
                    }
                    // A missing formattedValue clears the text, so no price from a recycled row
                    // remains.
                    priceView.text = item.priceFormat?.formattedValue ?: ""
                }

            }
        }
    }



}
