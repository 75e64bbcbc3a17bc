/*
 * Shows a list of mixed items where only Result entries become bound rows built from
 * ItemSearchResultBinding. Other items get a blank placeholder row. Reassigning collection
 * refreshes the whole list, and each bound row receives the current searchText and
 * categoryClickListener.
 */
package com.velvevex.search.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.entities.search2.suggestion.Result
import com.velvevex.search.databinding.ItemSearchResultBinding
import com.velvevex.search.ui.viewholder.ResultViewHolder
import kotlin.properties.Delegates

class SearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val resultViewType = 1
    /**
     * Any assignment, even of an equal list, redraws every row.
     */
    internal var collection: List<Any> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }
    /**
     * Does nothing until a caller assigns a listener.
     */
    var categoryClickListener: (item: Any) -> Unit = { _ -> }
    private lateinit var viewHolder: RecyclerView.ViewHolder
    /**
     * Read only at bind time, so a change reaches rows bound after it, or all rows once collection
     * is reassigned.
     */
    var searchText = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            resultViewType -> {
                // Holds the last holder created. Another view type gets a new, empty holder.
                viewHolder = ResultViewHolder(
                    ItemSearchResultBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            else -> {
                // Type -1 gets a bare View, so the item takes a position but shows nothing.
                viewHolder = object : RecyclerView.ViewHolder(View(parent.context)) {}
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only positions holding a Result report resultViewType and get a ResultViewHolder, so the
        // cast matches the item.
        if (holder is ResultViewHolder) {
            val result = collection[position] as Result
            holder.bind(result, searchText, categoryClickListener)
        }
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: [Result, "header"] gives types 1 and -1.
        return when (collection[position]) {
            is Result -> resultViewType
            else -> -1
        }
    }

}
