/*
 * Shows pick-up points in a RecyclerView and supports search through PickerListFilter, which is
 * given the adapter itself. submitList fills the displayed list and a separate full copy. Each
 * view holder receives the adapter rather than one listener value, and each row binds the item
 * from items at its position.
 */
package com.telvonia.v2.deliverypreferenceselection.lansatix

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import lansatix.PickerListFilter
import app.flow.mapping.DispatchingLambda
import binding.ItemPickupPointBinding
import lansatix.LansaTixActions
import lansatix.PickupPointViewHolder
import app.pointofservice.PointOfServiceItem
import views.inflateLayout

class PickUpPointsAdapter : RecyclerView.Adapter<PickupPointViewHolder>(), Filterable {

    var listener: LansaTixActions? = null

    var mapListener: LansaTixActions? = null

    var formatter: DispatchingLambda? = null

    var items: List<PointOfServiceItem> = ArrayList()

    /**
     * This is a copy of the last submitted list, so assigning a new list to items leaves it
     * unchanged.
     */
    val allPickUpPoints: ArrayList<PointOfServiceItem> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    // The second argument selects the filter variant used for pick-up points.
    override fun getFilter(): Filter = PickerListFilter(this, 1)

    /** Shows [list] as it is, and keeps it as the whole list that the search filters. */
    fun submitList(list: List<PointOfServiceItem>) {
        // Clearing first means that submitting [a, b] after [c] leaves only a and b here, not c, a
        // and b.
        allPickUpPoints.clear()
        allPickUpPoints.addAll(list)
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupPointViewHolder {
        val binding = parent.inflateLayout(ItemPickupPointBinding::inflate)
        // The adapter itself is passed here, unlike LocationsAdapter, which passes only its
        // listener.
        return PickupPointViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: PickupPointViewHolder, position: Int) {
        val pickupPoint = items[position]
        holder.bind(pickupPoint)
    }
}
