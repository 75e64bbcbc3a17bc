/*
 * Shows account address entities as data-bound cards in a RecyclerView and passes a tapped card's
 * entity to clickListener. Callers assign collection and clickListener; each holder gets one
 * inflated card binding, which is filled for its position on bind.
 */
package account.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressCardBinding
import com.velvevex.repository.model.entities.account.address.AccountEntity
import kotlin.properties.Delegates

class AccountAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any reassignment, even to an equal list, redraws every row; only assignment notifies.
     */
    internal var collection: List<AccountEntity> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }
    var clickListener: (AccountEntity) -> Unit = {}


    override fun getItemCount() = collection.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AccountAddressHolder).apply {
            val item = collection[position]
            // The listener is read once per bind, so a clickListener set later reaches only rows
            // bound after it.
            val listener = clickListener
            binding.apply {
                account = item
                nameText.text = if (item.name.isNullOrEmpty()) "" else item.name
                cardView.setOnClickListener { listener(item) }
                executePendingBindings()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {

        return AccountAddressHolder(
            AddressCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }


}
