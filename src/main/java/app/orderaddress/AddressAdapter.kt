/*
 * Adapter listing Address rows. Assigning collection refreshes every row. Each bound row gets
 * click listeners that pass its Address to clickListener or editClickListener. A row's selection
 * is drawn from item.isSelected as the card's stroke color.
 */
package app.orderaddress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.checkout.holder.AddressItemClickListener
import app.forms.themeColor
import app.ui.binding2.AddressItemBinding
import com.velvevex.repository.model.entities.account.address.Address
import kotlin.properties.Delegates
import recycler.RecyclerAdapter

class AddressAdapter : RecyclerAdapter<AddressViewHolder>() {

    /**
     * Only assigning a new list triggers notifyDataSetChanged, even if the new list is equal to
     * the old one. Changes made inside the current list are not observed.
     */
    internal var collection: List<Address> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }
    /**
     * The default callbacks do nothing, so clicks that arrive before a callback is set are
     * ignored.
     */
    @JvmField
    var clickListener: (Address) -> Unit = {}
    @JvmField
    var editClickListener: (Address) -> Unit = {}

    override fun getItemCount(): Int = collection.size

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = collection[position]

        // The callbacks are read at bind time. Replacing a listener later affects only rows bound
        // after the change.
        val clickCallback = clickListener
        val editClickCallback = editClickListener

        with(holder.binding) {
            address = item
            // The radio button and the card both report through clickListener, and the button
            // reports through editClickListener. The trailing 1, 2 and 3 are the kinds passed to
            // AddressItemClickListener.
            radioButton.setOnClickListener(
                AddressItemClickListener(
                    clickCallback,
                    item,
                    1
                )
            )
            button.setOnClickListener(
                AddressItemClickListener(
                    editClickCallback,
                    item,
                    2
                )
            )
            addressCardView.setOnClickListener(
                AddressItemClickListener(
                    clickCallback,
                    item,
                    3
                )
            )

            // Selected rows take the theme's surfaceLightOnSurface color, and all other rows take
            // the gainsboro color resource.
            addressCardView.strokeColor = if (item.isSelected)
                themeColor(R.attr.surfaceLightOnSurface, addressItemRoot.context)
            else
                ContextCompat.getColor(addressItemRoot.context, R.color.gainsboro)
            // Applies the binding now, rather than on the next frame, so a recycled row never
            // shows its previous address.
            executePendingBindings()
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = AddressItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return AddressViewHolder(binding)
    }
}
