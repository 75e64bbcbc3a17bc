/*
 * Feeds a RecyclerView in one of two modes, fixed by which constructor is used. Mode 0 shows
 * Product rows through ProductBaseBinding and ProductViewHolder, and mode 1 shows
 * CartProductItemEntity groups through AbstractRecyclerTextBinding and CartViewHolder. Each
 * constructor fills only its own mode's fields, and onCreateViewHolder unwraps those fields with
 * !!, so creating a holder and binding it must take the same mode branch. Flags and callbacks are
 * handed to the holder when it is created and read back from the holder in onBindViewHolder. Each
 * bind rewrites the row's view state because holders are recycled.
 */
package app.livedata.adapters

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartActionClickListener
import app.cart.CartItemDecoration
import app.cart.CartViewHolder
import app.cart.EmbroideryEntry
import app.cart.ProductReviewsLayout
import androidx.compose.foundation.layout.Column
import app.cart4.CartCallBacks as CartCallbacks
import app.cart5.CartItemsAdapter
import app.clicks.ClickDispatcher
import com.velvevex.telvonia.R
import utils.setOnClickAction
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat
import app.databinding.productitem.AbstractRecyclerTextBinding
import views.loadImage
import app.ui.binding.ProductBaseBinding
import com.velvevex.repository.model.entities.cart.CartProductItemEntity
import com.velvevex.repository.model.hybrisentities.Product

class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Set this adapter Cart or Single Product
    // 0 : Single Product
    private val mode: Int

    // CART VARIABLES

    private var items: List<Any?>

    /**
     * Cart-mode state, set only by the cart constructor. It stays null or false in single-product
     * mode and is passed into every CartViewHolder.
     */
    private var context: Context? = null
    private var callbacks: CartCallbacks? = null
    private var highlight: String? = null
    private var showSelection: Boolean = false

    // SINGLE PRODUCT VARIABLES

    private var pickupEnabled: Boolean = false
    /**
     * Single-product callbacks, set only by the first constructor. They stay null in cart mode,
     * where onCreateViewHolder never reads them.
     */
    private var onItemClicked: ((Product) -> Unit)? = null
    private var onProductInfoClicked: ((Product) -> Unit)? = null
    private var onEmbroideryCustomizeClicked: ((Product) -> Unit)? = null


    /**
     * Single-product constructor. Every element of items must be a Product, because
     * onBindViewHolder casts each one and any other type throws ClassCastException.
     */
    constructor(items: List<Any?>, pickupEnabled: Boolean, onItemCLicked: (Product) -> Unit, onProductInfoButtonClicked: (Product) -> Unit, onEmbroideryCustomizeClicked: (Product) -> Unit) {
        mode = 0

        this.items = items
        this.pickupEnabled = pickupEnabled
        this.onItemClicked = onItemCLicked
        this.onProductInfoClicked = onProductInfoButtonClicked
        this.onEmbroideryCustomizeClicked = onEmbroideryCustomizeClicked
    }

    /**
     * Cart constructor. Its pickupEnabled argument is stored in showSelection, not in the
     * pickupEnabled field, and reaches each CartViewHolder from there.
     */
    constructor(items: List<CartProductItemEntity>, context: Context, cartCallBacks: CartCallbacks, highlight: String?, pickupEnabled: Boolean) {
        mode = 1

        this.items = items
        this.context = context
        this.callbacks = cartCallBacks
        this.highlight = highlight
        this.showSelection = pickupEnabled
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> items.size
            else -> items.size
        }
    }


    // Create ViewHolder Layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is ignored and the mode alone picks the layout, so every row of one adapter
        // uses the same holder class.
        return when (mode) {

            // Single Product Mode
            0 -> {
                val inflater = LayoutInflater.from(parent.context)

                val binding = ProductBaseBinding.inflate(inflater, parent, false)

                // These !! unwraps succeed in this mode because the single-product constructor
                // assigned all three callbacks.
                ProductViewHolder(binding, pickupEnabled, onItemClicked!!, onProductInfoClicked!!, onEmbroideryCustomizeClicked!!)
            }

            // Cart Mode
            else -> {
                val inflater = LayoutInflater.from(parent.context)

                val binding = AbstractRecyclerTextBinding.inflate(inflater, parent, false)

                CartViewHolder(binding, context!!, callbacks!!, highlight, showSelection)
            }
        }
    }

    // Implement binding viewholder
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on onCreateViewHolder having built this mode's holder type, and on
        // the item at this position having this mode's element type.
        when (mode) {

            // Single Product Mode
            0 -> {

                // Cast viewholder
                val holder = viewHolder as ProductViewHolder
                // Get item
                val item = items[position] as Product

                holder.binding.also { binding ->

                    // setup view
                    binding.product = item

                    // click listener on product image
                    binding.imgProduct.setOnClickListener(CartActionClickListener(25, holder, item))

                    // Set product image
                    binding.imgProduct.loadImage(item.img ?: "")

                    // True only when pickup is enabled and deliveryMode is exactly "pickup",
                    // compared case-sensitively. The same value drives the badge and the
                    // isPickupItem flag passed to the Compose reviews layout.
                    val pickup = (holder.pickupEnabled && item.deliveryMode == "pickup")
                    // Show pickup icon
                    binding.showBadge = pickup

                    // Set visibility off plan delivery ribbon
                    item.plannedDeliveryRibbon.isNullOrEmpty().apply { binding.cardView.visibility = if (this) View.GONE else View.VISIBLE }

                    // Set visibility to cargo refund banner
                    binding.showCargoRefund = (item.statusCode == "WAIT_FOR_SHIPMENT") && (!item.cargoRefundCode.isNullOrEmpty())

                    // With a message, the thumb view is shown and its listener carries that
                    // message. Without one, the view is hidden and its listener cleared, so a
                    // recycled holder keeps no listener from an earlier product.
                    item.shoppingBagMessage?.let {
                        binding.thumbView.apply {
                            visibility = View.VISIBLE
                            setOnClickListener(CartActionClickListener(26, holder, it))
                        }
                    } ?: binding.thumbView.apply {
                        visibility = View.GONE
                        setOnClickListener(null)
                    }

                    // Compose content is replaced on every bind. The info callback is taken from
                    // the holder, not from the adapter field. The line's embroidery entry comes
                    // first, in the same content.
                    binding.composeView.setContent {
                        // The column puts the embroidery entry above the reviews layout. The entry
                        // appears only when embroideryInfoResponse is non-null.
                        Column {
                            item.embroideryInfoResponse?.let { info -> EmbroideryEntry(info) { holder.onEmbroideryCustomizeClicked(item) } }
                            ProductReviewsLayout(product = item, isPickupItem = pickup) {
                                holder.onProductInfoButtonClicked(item)
                            }
                        }
                    }

                    // Applies the binding variables set above right away instead of on the next
                    // frame, so a recycled row does not briefly show the previous product.
                    binding.executePendingBindings()
                }
            }

            // Cart Mode
            else -> {
                val holder = viewHolder as CartViewHolder

                // Cart Item
                val entry = items[position] as CartProductItemEntity

                val context = holder.context

                holder.binding.also { binding ->

                    val showSelectionVisibility = holder.enabled

                    // Cart products recyclerview
                    binding.recyclerView.apply {
                        // A new CartItemsAdapter is built from the entry's products on every bind.
                        // It replaces whatever the nested list showed for the previously bound
                        // entry.
                        adapter = CartItemsAdapter(entry.products, holder.callbacks, holder.enabled)
                    }

                    // Title
                    binding.titleView.apply {
                        // Check show or hide condition
                        visibility = if (showSelectionVisibility) View.VISIBLE else View.GONE

                        // Set title text into view
                        text = if (entry.allEntriesSelected == false) {
                            // Only an explicit false selects the courier label; true or null
                            // selects the branch label.
                            this.context.resources.getString(R.string.tracking_courier_label)
                        } else {
                            this.context.resources.getString(R.string.tracking_branch_label)
                        }
                    }.also {
                        // Tapping the title passes the whole entry to the holder's select-all
                        // handler.
                        it.setOnClickAction { holder.onSelectAllClicked(entry) }
                    }

                    // Highlighted info text
                    holder.label?.let {
                        // This block runs only when the holder has a label. Otherwise the text and
                        // visibility of textView are left as they were.
                        val headerText = context.getString(R.string.tracking_header_text)
                        val highlightText = it
                        val footerText = context.getString(R.string.tracking_footer_text)
                        // set text with highlighted part
                        val text = SpannableString("$headerText $highlightText $footerText").apply {
                            // The span bounds skip the header and the space after it. Example:
                            // header "Ab" and label "xyz" give "Ab xyz ...", so start is 3 and end
                            // is 6, which covers exactly the label. The color span and the font
                            // span share these bounds.
                            val startIndex = headerText.length + 1
                            val endIndex = headerText.length + 1 + highlightText.length
                            setSpan(ForegroundColorSpan(context.resources.getColor(R.color.tracking_highlight)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(TypefaceSpan(ResourcesCompat.getFont(context, R.font.rubik_regular)!!), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        binding.textView.apply {
                            setText(text)
                            visibility = View.VISIBLE
                        }
                    }

                    // Setup visibility for landing text
                    val restoredVisibility = entry.title.contains(context.getString(R.string.tracking_restored_marker), ignoreCase = false)
                    // The click listener is attached whether or not the subtitle is visible.
                    binding.subtitleView.apply {
                        // Hidden when the title lacks the resource string, shown otherwise.
                        visibility = if (restoredVisibility) View.VISIBLE else View.GONE
                        setOnClickListener(ClickDispatcher(holder, 5))
                    }

                    // Show item decoration
                    while (binding.recyclerView.getItemDecorationCount() > 0) {
                        // Decorations are cleared before one is added. The nested RecyclerView is
                        // reused across binds and would otherwise gain one more decoration on
                        // every bind.
                        binding.recyclerView.removeItemDecorationAt(0)
                    }
                    binding.recyclerView.addItemDecoration(CartItemDecoration(holder, entry))
                }
            }
        }
    }

}
