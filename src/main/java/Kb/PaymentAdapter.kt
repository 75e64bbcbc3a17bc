/*
 * Shows a list of Payment items in a RecyclerView, one row per item, each inflated from the
 * payment layout through data binding and wrapped in a PaymentViewHolder. Assigning a new list to
 * collection redraws every row.
 */
package Kb

import app.checkout.binding.PaymentBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvevex.repository.model.hybrisentities.Payment
import com.telvonia.v2.R
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView.Adapter as RecyclerAdapter
import kotlin.properties.Delegates
import recycler.BaseSearchState

class PaymentAdapter() : RecyclerAdapter<BaseSearchState>() {

    /**
     * Only assigning a new list notifies the adapter, and even an equal list causes a full
     * notifyDataSetChanged. Changing the list in place goes unnoticed.
     */
    internal var collection: List<Payment> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onBindViewHolder(holder: BaseSearchState, position: Int) {
        // The cast requires that every holder came from onCreateViewHolder below. Any other
        // BaseSearchState subclass throws ClassCastException.
        with(holder as PaymentViewHolder) {
            val item = collection[position]
            binding.setPayment(item)
            // This applies the binding now, not on the next frame, so a recycled row never draws
            // its previous payment.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSearchState {
        // attachToParent is false because RecyclerView attaches row views itself.
        return PaymentViewHolder(
            DataBindingUtil.inflate<PaymentBinding>(
                LayoutInflater.from(parent.context),
                R.layout.payment,
                parent,
                false
            ) as PaymentBinding
        )
    }
}
