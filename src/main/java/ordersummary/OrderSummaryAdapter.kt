/*
 * Each adapter shows one kind of row, fixed by the constructor's type, so onCreateViewHolder
 * ignores viewType and gives every row the same holder. onBindViewHolder then casts each item to
 * the model that holder's binding expects. Items can be passed to the constructor or set later
 * through items.
 */
package ordersummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.livedata.adapters.FlowStateWrapper
import app.livedata.adapters.SecondaryStateWrapper
import app.livedata.adapters.TertiaryStateWrapper
import com.velvevex.account.R
import com.velvevex.repository.model.entities.account.order.orderdetail.Coupons
import com.velvevex.repository.model.entities.account.order.orderdetail.OrderSummaryAndPaymentItem
import com.velvevex.repository.model.entities.checkout.PickUpPoint

/**
 * The order detail's short lists, one row type a list: 2 its coupons (FlowStateWrapper on
 * item_order_detail_coupon), 3 its summary and payment lines (SecondaryStateWrapper on
 * item_orders_detail_payment), 4 its pick-up points (TertiaryStateWrapper on
 * item_pickup_delivery_point). Written from ShopOrdersDetailFragment's calls and the three holders.
 */
class OrderSummaryAdapter(private val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every element must match the row kind: Coupons for 2, PickUpPoint for 4 and
     * OrderSummaryAndPaymentItem otherwise. A mismatched element throws at the cast in
     * onBindViewHolder.
     */
    var items: List<Any?> = emptyList()

    constructor(items: List<Any?>, type: Int) : this(type) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than 4 or 2 falls through to the payment row, so both 3 and an unknown
        // value such as 0 get SecondaryStateWrapper.
        return when (type) {
            4 -> TertiaryStateWrapper(DataBindingUtil.inflate(inflater, R.layout.item_pickup_delivery_point, parent, false))
            2 -> FlowStateWrapper(DataBindingUtil.inflate(inflater, R.layout.item_order_detail_coupon, parent, false))
            else -> SecondaryStateWrapper(DataBindingUtil.inflate(inflater, R.layout.item_orders_detail_payment, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FlowStateWrapper -> holder.state.run {
                setCoupon(items[position] as Coupons)
                // Applies the new item now, so a recycled row does not show the previous item for
                // a frame.
                executePendingBindings()
            }
            is SecondaryStateWrapper -> holder.state.run {
                setSummary(items[position] as OrderSummaryAndPaymentItem)
                executePendingBindings()
            }
            is TertiaryStateWrapper -> holder.state.run {
                // Here the field is assigned directly, not through a setter, so invalidateAll
                // marks the bindings dirty before executePendingBindings applies them.
                mPickUpPoint = items[position] as PickUpPoint
                invalidateAll()
                executePendingBindings()
            }
        }
    }
}
