/*
 * Shows payment type entities as tappable data-bound cards in a RecyclerView. Assigning collection
 * redraws all rows through its observer. Each row gets its binding when created, and its entity
 * and click handler when bound.
 */
package payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.binding.PaymentTypeBinding
import com.velvevex.repository.model.hybrisentities.PaymentTypeItemEntity
import kotlin.properties.Delegates

class PaymentTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal var collection: List<PaymentTypeItemEntity> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * The default is a no-op, so taps made before a listener is set do nothing.
     */
    var clickListener: (PaymentTypeItemEntity) -> Unit = {}

    override fun getItemCount() = collection.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PaymentTypeHolder).apply {
            // The listener is captured at bind time; one assigned later reaches only rows bound
            // after it.
            collection[position].let { item ->
                clickListener.let { listener ->
                    binding.apply {
                        paymentType = item
                        cardView.setOnClickListener { listener(item) }
                        executePendingBindings()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {

        return PaymentTypeHolder(
            PaymentTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

}
