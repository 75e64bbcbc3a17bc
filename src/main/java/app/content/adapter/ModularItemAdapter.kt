/*
 * Drives one RecyclerView whose rows all use the layout chosen by viewType: brands, refund
 * reasons, refund item counts, wishlists, cart promotions or available order items. A constructor
 * stores the list, the listener and the type. onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts each element and the untyped listener to what that type expects before
 * filling the binding. Every click handler passes the row's model back through listener, and
 * wishlist rows also pass the holder. The list's element type and the listener's arity must match
 * viewType, or the casts throw at bind or click time.
 */
package app.content.adapter

import app.ui.binding2.WishlistItemContentBinding
import favorite.WishlistViewHolder
import ui.binding.TextOnlyBinding
import app.viewholder.BrandTouchListener
import app.viewholder.BrandItemViewHolder
import app.ui.binding.RadioOptionBinding
import app.ui.binding.ReasonItemBinding
import app.brivarel.CancelRefundProductViewHolder
import app.brivarel.ReasonViewHolder
import app.brivarel.ReasonModel
import app.brivarel.ItemCountModel
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import com.velvevex.repository.model.entities.brand.BrandItemEntity
import com.velvevex.repository.model.entities.cart.AvailableOrderItemEntity
import com.velvevex.repository.model.entities.cart.PromotionListItemEntity
import app.databinding.productitem.CheckoutBindingBase
import app.cart5.BaseCartViewHolder
import cart.availableorder.AvailableOrderViewHolder
import app.databinding.productitem.CartItemBinding
import androidx.databinding.DataBindingUtil
import com.velvevex.cart.R
import com.velvevex.cart.ui.availableorder.AvailableOrderSelectionHandler
import display.getScreenWidth
import dimension.dp
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * View types: 0 = brands, 1 = refund reasons, 2 = refund item counts,
 * 3 = wishlists, 4 = cart promotions, anything else = available order items.
 */
class ModularItemAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Defaults to 3 for the no-argument constructor; both other constructors overwrite it.
     */
    private var viewType: Int = 3
    /**
     * items and listener are lateinit, so after the no-argument constructor both must be assigned
     * before the adapter is used, or reading them throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<Any?>
    lateinit var listener: Function<*>

    /**
     * Takes the type from the caller; the listener's parameter types stay unchecked until a branch
     * casts it.
     */
    constructor(recenlySearchedList: List<Any?>, listener: Function1<*, *>, viewType: Int) : this() {
        this.viewType = viewType
        this.items = recenlySearchedList
        this.listener = listener
    }

    /**
     * Fixes the type to 4, the cart promotion rows.
     */
    constructor(items: List<Any?>, clickListener: Function1<*, *>) : this() {
        this.viewType = 4
        this.items = items
        // Any function of one argument: type 4 calls it with the row's promotion.
        this.listener = clickListener
    }

    /**
     * Each branch returns items.size, whatever the type.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            3 -> items.size
            4 -> items.size
            else -> items.size
        }
    }

    /**
     * Uses this.viewType rather than the argument, so every row gets the same holder class. Types
     * 1, 2 and 4 also hand the listener to their holders as a function, while brand and wishlist
     * rows receive theirs only at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> BrandItemViewHolder(
                TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )

            2 -> {
                val listenerReference = listener as (Any?) -> Any?
                CancelRefundProductViewHolder(RadioOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false), listenerReference)
            }

            1 -> {
                val listenerReference = listener as (Any?) -> Any?
                ReasonViewHolder(ReasonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listenerReference)
            }

            3 -> WishlistViewHolder(
                WishlistItemContentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )

            4 -> {
                val listenerReference = listener
                BaseCartViewHolder(CheckoutBindingBase.inflate(LayoutInflater.from(parent.context), parent, false), listenerReference as (Any?) -> Unit)
            }

            else -> AvailableOrderViewHolder(
                DataBindingUtil.inflate<CartItemBinding>(LayoutInflater.from(parent.context), R.layout.item_available_order_dialog, parent, false),
                listener as AvailableOrderSelectionHandler,
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {

            0 -> {
                val word = items[position] as BrandItemEntity
                val clickListener = listener as (Any?) -> Unit
                (holder as BrandItemViewHolder).binding.run {
                    this.text = word.word

                    // This is the width left for each brand line: the screen width minus a 68 dp
                    // margin. With a screen width of 1080 and 68.dp() giving 204, each name is
                    // ellipsized to fit 876 pixels.
                    val availableWidth = textView.context.getScreenWidth() - 68.dp()
                    val textPaint = textView.paint

                    // Each brand name is cut separately with a trailing ellipsis, then the names
                    // are joined one per line; a word with no brands leaves the text empty.
                    textView.text = word.brands.map { brand -> TextUtils.ellipsize(brand.name, textPaint, availableWidth.toFloat(), TextUtils.TruncateAt.END).toString() }.joinToString("\n")
                    textView.setOnTouchListener(BrandTouchListener(holder, clickListener, word))
                }
            }

            2 -> {
                val orderOption = items[position] as ItemCountModel
                (holder as CancelRefundProductViewHolder).binding.run {
                    item = orderOption
                    executePendingBindings()

                    rootLayout.setOnClickListener {
                        (listener as (Any?) -> Unit).invoke(orderOption)
                    }
                }
            }
            1 -> {
                val orderOption = items[position] as ReasonModel
                (holder as ReasonViewHolder).binding.run {
                    item = orderOption
                    executePendingBindings()

                    containerLayout.setOnClickListener {
                        (listener as (Any?) -> Unit).invoke(orderOption)
                    }
                }
            }
            3 -> {
                val wishList = items[position] as Wishlists
                // Wishlist clicks take two arguments, the wishlist and its holder, so this type
                // needs a two-parameter function as listener.
                val clickListener = listener as (Any?, Any?) -> Unit
                (holder as WishlistViewHolder).binding.run {
                    wishlist = wishList

                    rootLayout.setOnClickListener {
                        clickListener(wishList, holder)
                    }
                    executePendingBindings()
                }
            }
            4 -> {
                // Any other holder is left unbound. The element may be null, in which case
                // promoCode is null and the click passes null.
                if (holder !is BaseCartViewHolder) return
                val item = items[position] as PromotionListItemEntity?
                (holder).binding.run {
                    promoCode = item?.promoCode

                    selectBox.setOnClickListener {
                        (listener as (Any?) -> Unit).invoke(item)
                    }
                    executePendingBindings()
                }
            }

            else -> {
                val availableOrderItem = items[position] as AvailableOrderItemEntity
                (holder as AvailableOrderViewHolder).binding.run {
                    item = availableOrderItem
                    // invalidateAll rebinds every expression; the checkbox state is then set
                    // directly from isSelected.
                    invalidateAll()

                    selectBox.isChecked = availableOrderItem.isSelected

                    // The click invokes listener as a one-argument function with the
                    // AvailableOrderItemEntity of this row.
                    rootLayout.setOnClickListener {
                        (listener as (Any?) -> Unit).invoke(availableOrderItem)
                    }
                }
            }
        }
    }

}
