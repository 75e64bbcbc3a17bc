/*
 * Shows a list of Location2 entries in a RecyclerView and supports search through
 * PickerListFilter, which is given the adapter itself. submitList fills both the displayed list
 * and a separate full copy, and each row binds the entry from items at its position.
 */
package com.telvonia.v2.deliverypreferenceselection.lansatix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import lansatix.PickerListFilter
import app.location.Location2
import lansatix.LocationViewHolder
import lansatix.LansaTixActions

class LocationsAdapter : RecyclerView.Adapter<LocationViewHolder>(), Filterable {

    var items: List<Location2> = ArrayList()

    val allLocations: ArrayList<Location2> = ArrayList()

    /**
     * The current value is handed to each view holder when that holder is created, so set it
     * before the list is first shown; holders made earlier keep the old value.
     */
    var listener: LansaTixActions? = null

    override fun getItemCount(): Int {
        return items.size
    }

    // The second argument selects the filter variant used for locations.
    override fun getFilter(): Filter = PickerListFilter(this, 0)

    /** Shows [list] as it is, and keeps it as the whole list that the search filters. */
    fun submitList(list: List<Location2>) {
        // Clearing first makes a second call replace the full list rather than append to it.
        allLocations.clear()
        allLocations.addAll(list)
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding = LocationItemInflater(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val location = items[position]
        holder.bind(location)
    }
}
