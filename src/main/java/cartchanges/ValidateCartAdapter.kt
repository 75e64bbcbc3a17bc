/*
 * Feeds a RecyclerView from a list of untyped items. The kind picks one row layout for every row,
 * and the binding class that layout inflates to decides how an item is set, so the items must
 * match the kind's layout. The list is a public var that callers may replace; while it is null the
 * adapter reports no rows.
 */
package cartchanges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CartProductBindingImpl
import app.ui.binding2.TextItemBinding
import com.velvevex.common.R
import com.velvevex.repository.model.entities.cart.ValidateCartPrdLstEntity

/**
 * The removed-items dialog's lists: kind 0 shows the products the server changed
 * (item_removed_dialog), kind 1 its info texts (item_removed_info_dialog).
 */
class ValidateCartAdapter(var items: List<*>?, private val kind: Int) : RecyclerView.Adapter<ValidateCartAdapter.Holder>() {

    constructor(kind: Int) : this(null, kind)

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            if (kind == 0) R.layout.item_removed_dialog else R.layout.item_removed_info_dialog, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A binding of any other class gets no item, only the refresh below.
        when (val binding = holder.binding) {
            is CartProductBindingImpl -> binding.product = items!![position] as ValidateCartPrdLstEntity
            is TextItemBinding -> binding.text = items!![position] as String
        }
        // Forcing the bindings now keeps a recycled row from showing its old item until the next
        // frame.
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
    }
}
