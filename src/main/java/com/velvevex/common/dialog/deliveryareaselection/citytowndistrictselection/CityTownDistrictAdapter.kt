/*
 * Shows a filterable list of City, Town and District entries in a RecyclerView, binding each row
 * to its name and reporting taps through cityClickListener. Assigning collection goes through
 * CollectionDelegate, which resets both originalData and filteredData to the new list and redraws.
 * The Filter from getFilter matches a query against originalData and swaps filteredData in
 * publishResults, so binding and item count always read filteredData. collection must be assigned
 * before the item count is read or the filter runs, since the lateinit lists are only set there.
 */
package com.velvevex.common.dialog.deliveryareaselection.citytowndistrictselection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.velvevex.repository.model.entities.common.entrance_market.City
import com.velvevex.repository.model.entities.common.entrance_market.District
import com.velvevex.repository.model.entities.common.entrance_market.Town

import com.velvevex.common.databinding.ItemCityTownDistrictBinding

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CityTownDistrictAdapter : RecyclerView.Adapter<CityTownDistrictAdapter.CityTownDistrictViewHolder>(), Filterable {

    /**
     * Does nothing by default; each view holder keeps the value it had when created, so holders
     * built before a reassignment keep the old listener.
     */
    var cityClickListener : ((Any)->Unit) = {  }

    private val collectionDelegate = CollectionDelegate(
        listOf(),
        adapter = this
    )

    lateinit var originalData : List<Any>
    lateinit var filteredData : List<Any>

    internal var collection : List<Any> by collectionDelegate

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CityTownDistrictViewHolder {
        val binding: ItemCityTownDistrictBinding = ItemCityTownDistrictBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CityTownDistrictViewHolder(
            binding,
            cityClickListener
        )
    }

    override fun getFilter(): Filter {
        return (object : Filter() {

            override fun performFiltering(p0: CharSequence?): FilterResults {
                val query : String = p0.toString()
                // An empty query restores the full list; otherwise the match ignores case, so
                // "ash" keeps a Town named "Ashford", and any element that is not a City, Town or
                // District is dropped.
                val resultCollection : List<Any> = if (query.isEmpty()) {
                    originalData
                } else {
                    originalData.filter {
                        when (it) {
                            is City -> it.name.contains(query, true)
                            is Town -> it.name.contains(query, true)
                            is District -> it.name.contains(query, true)
                            else -> false
                        }
                    }
                }

                val filterResults : FilterResults = FilterResults()
                filterResults.values = resultCollection
                return filterResults
            }

            override fun publishResults(p0: CharSequence?, p1: FilterResults?) {
                // The cast holds because performFiltering always stores a List in values.
                filteredData = p1?.values as List<Any>
                notifyDataSetChanged()
            }
        })
    }

    override fun getItemCount(): Int = filteredData.size

    override fun onBindViewHolder(
        holder: CityTownDistrictViewHolder,
        position: Int
    ) {
        val item : Any = filteredData[position]
        when(item) {
            is City -> holder.binding.name = item.name
            is Town -> holder.binding.name = item.name
            is District -> holder.binding.name = item.name
            else -> holder.binding.name = ""
        }

        // The listener is set on every bind so a recycled row reports the item now at its
        // position.
        holder.binding.root.setOnClickListener { holder.cityClickListener(item) }
        // Applies the name at once rather than on the next frame, so the row is not laid out with
        // stale text.
        holder.binding.executePendingBindings()
    }

    private class CollectionDelegate(
        initialValue: List<Any>,
        private val adapter: CityTownDistrictAdapter
    ) : ObservableProperty<List<Any>> (initialValue) {

        /**
         * Runs after every assignment to collection; any active filter text is not applied again,
         * so a new collection is shown unfiltered.
         */
        override fun afterChange(property: KProperty<*>, oldValue: List<Any>, newValue: List<Any>) {
            adapter.filteredData = newValue
            adapter.originalData = newValue
            adapter.notifyDataSetChanged()
        }
    }

    class CityTownDistrictViewHolder(val binding : ItemCityTownDistrictBinding, val cityClickListener : (Any)->Unit) : RecyclerView.ViewHolder(binding.root)
}
