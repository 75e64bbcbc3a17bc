/*
 * Lists payment descriptions in a RecyclerView, one data-bound row per item, with no click
 * handling. setItems or a direct assignment replaces collection, whose observer then refreshes
 * every row.
 */
package payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.binding.PaymentDescriptionBinding
import com.velvevex.repository.model.hybrisentities.PaymentDescription
import kotlin.properties.Delegates

class PaymentDescriptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var collection: List<PaymentDescription> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount() = collection.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position is below getItemCount, the current collection size, so the lookup stays in
        // range.
        val item = collection[position]
        (holder as PaymentDescriptionHolder).binding.apply {
            paymentDescription = item
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return PaymentDescriptionHolder(
            PaymentDescriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    /**
     * Every call causes a full data set change, even when given the same list.
     */
    fun setItems(items: List<PaymentDescription>) {
        collection = items
    }

}
