package com.telvonia.v2.deliverypreferenceselection.lansatix

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import binding.LinearTextRowBinding
import location.Location
import lansatix.ListFilter
import lansatix.LocationViewHolder
import lansatix.LansaTixActions
import views.inflateLayout

class LocationsAdapter : RecyclerView.Adapter<LocationViewHolder>(), Filterable {

    /**
     * Only this list is counted and bound, so allLocations shows nothing until its entries are
     * copied into items.
     */
    var items: List<Location> = ArrayList()

    val allLocations: ArrayList<Location> = ArrayList()

    var listener: LansaTixActions? = null

    override fun getItemCount(): Int {
        return items.size
    }

    // The second argument selects the filter variant used for locations.
    override fun getFilter(): Filter = ListFilter(this, 0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        // The listener is read when the holder is created, so setting it later does not reach
        // existing holders.
        val binding = parent.inflateLayout(LinearTextRowBinding::inflate)
        return LocationViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val location = items[position]
        holder.bind(location)
    }
}
