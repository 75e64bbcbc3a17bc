/*
 * Displays AccountEntity rows in a RecyclerView. onCreateViewHolder inflates account_item into a
 * binding held by SourceWrapper, and onBindViewHolder fills that binding and wires the card's
 * click to clickListener. Replacing collection does not refresh the list by itself, so callers
 * follow it with notifyDataSetChanged.
 */
package app.account.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressDetailCardBinding
import com.velvevex.repository.model.entities.account.address.AccountEntity
import kotlin.properties.Delegates
import com.velvevex.account.R

class AccountAdapter : RecyclerView.Adapter<SourceWrapper>() {

    internal var collection: List<AccountEntity> by Delegates.observable(emptyList()) { _, _, _ -> }
    var clickListener: (AccountEntity) -> Any? = FunctionAdapter(0)

    override fun getItemCount(): Int = collection.size

    override fun onBindViewHolder(holder: SourceWrapper, position: Int) {
        val entity = collection[position]
        // The listener is captured at each bind, so a new clickListener reaches only rows bound
        // after it is set.
        val listener = clickListener
        val f = collection.size
        with(holder.source) {
            account = entity
            nameText.text = entity.name.orEmpty()
            cardView.setOnClickListener(ItemClickListener(listener, entity, 0))
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SourceWrapper =
            SourceWrapper(AddressDetailCardBinding(LayoutInflater.from(parent.context).inflate(R.layout.account_item, parent, false)))
}
