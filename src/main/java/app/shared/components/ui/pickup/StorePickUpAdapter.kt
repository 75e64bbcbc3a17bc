package app.shared.components.ui.pickup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.entities.common.entrance_market.PointOfService
import com.velvevex.telvonia.R

/**
 * The stores of the product page's store pickup sheet: each row shows a store's name and address,
 * and a tap hands the store to [onItemSelected]. The sheet replaces [items] when it filters by city.
 */
class StorePickUpAdapter(
    var items: List<PointOfService>,
    private val onItemSelected: (PointOfService) -> Unit
) : RecyclerView.Adapter<StorePickUpAdapter.StoreViewHolder>() {

    class StoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.storeName)!!
        val address: TextView = view.findViewById(R.id.storeAddress)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_pickup, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = items[position]
        holder.name.text = store.displayName
        holder.address.text = store.address
        holder.itemView.isSelected = store.isSelected == true
        holder.itemView.setOnClickListener { onItemSelected(store) }
    }
}
