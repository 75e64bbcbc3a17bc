/*
 * Renders a cart screen as a RecyclerView list of modules, with one row per CartModuleEntity.
 * getItemViewType turns each module's mdName into a CartModuleType id. onCreateViewHolder inflates
 * the matching data-binding layout and builds a holder wired to callbacks from the CartCallBacks
 * dependencies. onBindViewHolder then picks a branch by the holder's class and casts the module at
 * that position to the matching entity subtype. Creating and binding therefore rely on the module
 * at a position keeping the same type between the two calls, and types with no branch get an empty
 * placeholder row.
 */
package app.cart5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil as BindingInflater
import androidx.databinding.ViewDataBinding
import app.cart.AvailableOrderHolder
import app.cart.CartActionClickListener
import app.cart.CartDialogClickListener
import app.cart.CartItemViewHolder
import app.cart.CartMessageHolder
import app.cart.CheckboxHolder
// Kept out: the promotion-code row (app/cart/CheckoutViewHolder.kt with SearchListBinding and its listeners) and the order note row (OrderNoteViewHolder) are second copies of CartFragment's promotionView and orderNoteView (README):
// import app.cart.CheckoutViewHolder
import app.cart.CouponClickListener
import app.cart.CouponsHolder
import app.cart.GiftWrapHolder
// import app.cart.OrderNoteViewHolder
import app.cart.ShippingInfoHolder
import app.cart4.CartCallBacks
import app.clicks.ClickDispatcher
// import app.clicks.EditorActionListener
// import app.clicks.FocusChangeListener
// import app.clicks.TextChangeDispatcher
// import app.common.runnable.DelegatingCallback
import app.common.runnable.DispatchRunnable
// import app.content.adapter.ModularItemAdapter
import app.databinding.productitem.AbstractCartMessageBinding
import app.databinding.productitem.AbstractConstraintImageBinding
import app.databinding.productitem.AbstractConstraintImageTextBinding
import app.databinding.productitem.AbstractShoppingBagItemBinding
import app.databinding.productitem.ConstraintTextBinding
// import app.databinding.productitem.OrderNoteBinding
import app.databinding.productitem.RecyclerListBinding
// import app.databinding.productitem.SearchListBinding
import app.databinding.productitem.TextProgressBinding
import app.di2.LayoutInflaterContextWrapper
import app.livedata.adapters.ItemAdapter
import androidx.recyclerview.widget.RecyclerView.Adapter as RecyclerAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder
import com.velvevex.cart.R
import com.velvevex.repository.model.entities.cart.AvailableOrderModuleEntity
import com.velvevex.repository.model.entities.cart.CartMessageModuleEntity
import com.velvevex.repository.model.entities.cart.CartModuleEntity
import com.velvevex.repository.model.entities.cart.CartProductModuleEntity
import com.velvevex.repository.model.entities.cart.CouponModuleEntity
import com.velvevex.repository.model.entities.cart.GiftWrapModuleEntity
import com.velvevex.repository.model.entities.cart.OrderNoteModuleEntity
import com.velvevex.repository.model.entities.cart.PromotionModuleEntity
import com.velvevex.repository.model.entities.cart.ShippingInfoModuleEntity
import com.velvevex.repository.model.entities.cart.ShoppingBagModuleEntity
import com.velvevex.repository.model.enums.CartModuleType

/**
 * modules is read on every call and stored as the given reference, so a caller that mutates or
 * replaces it must notify the adapter afterwards. context and cartId go only to the product-list
 * holder. dependencies supplies the callbacks of the product, coupon, gift wrap, shopping bag and
 * available order holders, while the shipping info and message holders get none.
 */
class CartModuleAdapter(
    val context: LayoutInflaterContextWrapper,
    var modules: ArrayList<CartModuleEntity>,
    val dependencies: CartCallBacks,
    val cartId: String?
) : RecyclerAdapter<RecyclerViewHolder>(){
    /**
     * Each module gets exactly one row, including modules whose type resolves to the blank
     * placeholder.
     */
    override fun getItemCount(): Int {
        return modules.size
    }

    // Unknown module names map to -1.
    override fun getItemViewType(position: Int): Int {
        // A -1, or any id without a branch in onCreateViewHolder, yields the blank placeholder
        // holder, which onBindViewHolder then leaves untouched through its empty else branch.
        return CartModuleType.fromString((modules[position] as CartModuleEntity).mdName)?.moduleId ?: -1
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // The branch is chosen by the holder's runtime class, not by the view type. Each cast
        // below throws ClassCastException if the module now at this position is a different entity
        // subtype from the one the holder was created for, for example after the list changed
        // without a notify.
        when (holder) {
            is CartItemViewHolder -> {
                val data = ((modules[position] as CartProductModuleEntity).typeData.products)
                // A new ItemAdapter is built on every bind, so a recycled holder's inner list
                // always shows the products of the module now bound, with the holder's own
                // context, callbacks and type.
                holder.binding.recyclerView.setAdapter(ItemAdapter(data, holder.context, holder.callbacks, holder.type, false))
                // Applies the binding changes at once instead of waiting for the next frame, so
                // the inner list is in place before the row is measured.
                holder.binding.executePendingBindings()
            }
            is ShippingInfoHolder -> {
                // minPurchase and rate are both nullable here, and the binding receives null for
                // whichever one is missing.
                holder.binding.setMinPurchase((modules.get(position) as ShippingInfoModuleEntity).typeData.minPurchase?.toInt())
                // rate is parsed with toIntOrNull, so a text that is not a whole number gives null
                // instead of throwing: "15" gives 15, while "12.5" or "abc" give null.
                holder.binding.setRate((modules.get(position) as ShippingInfoModuleEntity).typeData.rate?.toIntOrNull())
                holder.binding.label.setText((modules.get(position) as ShippingInfoModuleEntity).typeData.text)
            }
            is GiftWrapHolder -> {
                val giftWrapList = ((modules[position] as GiftWrapModuleEntity).typeData.giftWrapList)
                (((modules[position] as GiftWrapModuleEntity).typeData.message).let { message ->  holder.binding.constraintLayout.setOnClickListener(
                CartDialogClickListener(giftWrapList, 0, holder, message)
                )})
                // The row counts as selected when at least one gift wrap has status true. With two
                // of three wraps selected, isSelected holds those two and hasSelected is true.
                val isSelected = giftWrapList.filter { it.status }
                val hasSelected = isSelected.isNotEmpty()
                // Both branches set the text and the image visibility, so a recycled row never
                // keeps the state of the module it showed before.
                if (hasSelected) {
                    holder.binding.textView.setText(holder.binding.textView.context.getString(R.string.cart_module_adapter_title))
                    holder.binding.imageView.setVisibility(View.VISIBLE)
                } else {
                    holder.binding.textView.setText("")
                    holder.binding.imageView.setVisibility(View.GONE)
                }
                holder.binding.imageView.setOnClickListener(
                ClickDispatcher(holder, 3))
            }

            is CouponsHolder -> {
                (modules[position] as CouponModuleEntity).typeData.couponsList?.let { data -> holder.binding.constraintLayout.setOnClickListener(CouponClickListener(holder, data)) }
                (modules[position] as CouponModuleEntity).typeData.couponsList?.let { data -> holder.binding.imageView.setOnClickListener(CouponClickListener(data, holder)) }
            }

            is CheckboxHolder -> {
                // The same typeData instance is handed to the binding and to the image's
                // CartActionClickListener, so both work on one object.
                val data = ((modules[position] as ShoppingBagModuleEntity).typeData)
                holder.binding.setShoppingBag(data)
                // Listeners are set again on every bind, replacing those of the module this holder
                // showed before.
                holder.binding.itemLayout.setOnClickListener(ClickDispatcher(holder, 7))
                holder.binding.productImage.setOnClickListener(CartActionClickListener(2, holder, data))
            }
            // Kept out: a second copy of the promotion-code row, which CartFragment shows in its promotionView (CartPromotionListView, README):
            // is CheckoutViewHolder -> {
            //     val data = (modules[position] as PromotionModuleEntity).typeData
            //     data.isSelected

            //     // A null list and an empty list both hide the results and detach the adapter.
            //     if((data.promotionLists?.size ?: 0) > 0) {
            //         // The search field is cleared only when promotions are present.
            //         holder.binding.searchEdit.setText("")
            //         holder.binding.resultList.setVisibility(View.VISIBLE)
            //         // The size check above guarantees promotionLists is non-null here.
            //         holder.binding.resultList.setAdapter(ModularItemAdapter(data.promotionLists!!, holder.onSecondAction))
            //     }else{
            //         holder.binding.resultList.setVisibility(View.GONE)
            //         holder.binding.resultList.setAdapter(null)
            //     }
            //     holder.binding.clearButton.setOnClickListener(ClickDispatcher(holder, 6))
            //     holder.binding.searchEdit.setKeyImeChangeListener(DelegatingCallback(holder, 4))
            //     holder.binding.searchEdit.setOnFocusChangeListener(FocusChangeListener(1))
            //     holder.binding.searchEdit.addTextChangedListener(
            //     TextChangeDispatcher(holder, 3))
            //     holder.binding.searchEdit.setOnEditorActionListener(EditorActionListener(1))
            // }

            is CartMessageHolder -> {
                val data = ((modules[position]) as CartMessageModuleEntity).typeData
                holder.binding.setCartMessage(data)
                // Binding is forced before the explicit setText below, so the joined text set
                // afterwards is what messageView shows even if the layout also binds that view.
                holder.binding.executePendingBindings()
                // Message lines are joined with newlines, so ["Free shipping", "Last day"] becomes
                // two lines, and an empty list gives empty text.
                val text = data.message.joinToString( separator = "\n")
                holder.binding.messageView.setText(text)
                run{
                // View.post queues the runnable on the UI thread to run after the current pass, so
                // it works on the view once the joined text is in place. run only wraps the call
                // and executes it at once.
                holder.binding.messageView.post(DispatchRunnable(4, holder, text))
                }
                holder.binding.linearLayout.setOnClickListener(ClickDispatcher(holder, 4))
            }
            // Kept out: OrderNoteViewHolder is a second copy of the cart's order note row, which CartFragment shows in its orderNoteView (README):
            // is OrderNoteViewHolder -> {
            //     val  data = ((modules[position]) as OrderNoteModuleEntity).typeData
            //     holder.bind(data)
            // }
            is AvailableOrderHolder -> {
                val data = ((modules[position] as AvailableOrderModuleEntity).typeData.availableOrders)
                holder.binding.rootLayout.setOnClickListener(CartActionClickListener(0, data, holder))
                // find returns the first selected order, so when several are selected only the
                // first one's orderId appears in the title.
                val selectedItem = data.find { it.isSelected }

                if (selectedItem != null) {
                    // The title string is formatted with the selected orderId, and the icon is
                    // shown.
                    val title = holder.binding.titleText.context.getString(R.string.cart_module_adapter_title, selectedItem.orderId)
                    holder.binding.titleText.setText(title)
                    holder.binding.iconView.setVisibility(View.VISIBLE)
                } else {
                    // With nothing selected, the title shows how many orders there are: three
                    // orders format available_orders_count with 3, and the icon is hidden.
                    val title = holder.binding.titleText.context.getString(R.string.available_orders_count, data.size)
                    holder.binding.titleText.setText(title)
                    holder.binding.iconView.setVisibility(View.GONE)
                }
                holder.binding.iconView.setOnClickListener(ClickDispatcher(holder, 2))
                holder.binding.executePendingBindings()
                }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
    // Inflating with the parent's context and attachToParent false lets the layout params come
    // from the RecyclerView, while leaving the attaching to the RecyclerView itself.
    val inflater = LayoutInflater.from(parent.context)
    // viewType is compared to each CartModuleType id in turn, and the first match wins.
    val holder: RecyclerViewHolder? = when {


        viewType == CartModuleType.CART_PRODUCTS.moduleId -> {
            // The layout is inflated as a generic ViewDataBinding and cast to the binding class
            // its holder expects. The cast throws if the layout's generated binding is of another
            // class.
            val inflate = BindingInflater.inflate<ViewDataBinding>(inflater, R.layout.item_cart_products_view, parent, false)
            CartItemViewHolder(inflate as RecyclerListBinding, context, dependencies, cartId)
        }
        viewType == CartModuleType.SHIPPING_INFO.moduleId -> {
            val inflate = BindingInflater.inflate<ViewDataBinding>(inflater, R.layout.item_order_price_progress_view, parent, false)
            ShippingInfoHolder(inflate as TextProgressBinding)

        }
        viewType == CartModuleType.COUPONS_LIST.moduleId -> {
            val inflate = BindingInflater.inflate<ViewDataBinding>(inflater, R.layout.item_cart_coupon, parent, false)
            // The coupon holder gets both the click and the cancel callback, so both actions of
            // the row reach the dependencies.
            CouponsHolder(inflate as AbstractConstraintImageBinding, dependencies.onCouponsClicked, dependencies.onCouponCanceled)
        }

        // Kept out: a second copy of the promotion-code row, which CartFragment shows in its promotionView (CartPromotionListView, README):
        // viewType == CartModuleType.PROMOTION_LIST.moduleId -> {
        //     val inflate = BindingInflater.inflate<ViewDataBinding>(inflater, 2131558691, parent, false)
        //     CheckoutViewHolder(inflate as SearchListBinding, dependencies.onPromotionClicked, dependencies.onPromotionCanceled, context)

        // }

        viewType == CartModuleType.GIFT_WRAP.moduleId -> {
            val inflate = BindingInflater.inflate<ViewDataBinding>(inflater, R.layout.item_cart_gift, parent, false)
            GiftWrapHolder(inflate as AbstractConstraintImageTextBinding, dependencies.onGiftMessageClicked, dependencies.onGiftMessageDeleteClicked)

        }
        viewType == CartModuleType.SHOPPING_BAG.moduleId -> {
            val inflate = BindingInflater.inflate<ViewDataBinding>(inflater, R.layout.item_cart_shopping_bag, parent, false)
            // The shopping bag holder gets two callbacks, one for the row click and one for the
            // info click, matching the two listeners set in onBindViewHolder.
            CheckboxHolder(inflate as AbstractShoppingBagItemBinding, dependencies.onShoppingBagClicked, dependencies.onShoppingBagInfoClicked)

        }
        viewType == CartModuleType.CART_MESSAGE.moduleId -> {
            val inflate = BindingInflater.inflate<ViewDataBinding>(inflater, R.layout.item_cart_message, parent, false)
            // The message holder takes no callbacks, and its click handling goes through
            // ClickDispatcher on the holder itself.
            CartMessageHolder(inflate as AbstractCartMessageBinding)

        }

        // Kept out: OrderNoteViewHolder is a second copy of the cart's order note row, which CartFragment shows in its orderNoteView (README):
        // viewType == CartModuleType.ORDER_NOTE.moduleId -> {
        //     val inflate = BindingInflater.inflate<ViewDataBinding>(inflater, 2131558666, parent, false)
        //     OrderNoteViewHolder(inflate as OrderNoteBinding, dependencies.onOrderNoteFocusChanged)

        // }
        viewType == CartModuleType.AVAILABLE_ORDER.moduleId -> {
            val inflate = BindingInflater.inflate<ViewDataBinding>(inflater, R.layout.item_available_order, parent, false)
            // The available order holder gets a click and a delete callback from dependencies.
            AvailableOrderHolder(inflate as ConstraintTextBinding, dependencies.onAvailableOrderClicked, dependencies.onAvailableOrderDeleteClicked)

        }

        else -> object : RecyclerViewHolder(View(parent.context)) {}
    }
    // Every branch, the else included, yields a non-null holder, so the !! cannot throw. Unknown
    // types get a bare View that nothing binds.
    return holder!!
    }
}
