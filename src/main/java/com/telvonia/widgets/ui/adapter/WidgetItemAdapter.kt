package com.telvonia.widgets.ui.adapter

import app.ui.base.DiffListAdapter
import com.telvonia.widgets.databinding.ItemDefaultWidgetBinding
import holder.WidgetFrameViewHolder
import app.home.widget.WidgetData
import app.home.widget.Undefined
import pool.RecycledViewPoolFactory
import views.inflateLayout
import widget.SavedStateViewHolder
import home.widget.WidgetDiffCallback
import widget.WidgetViewHolder
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import android.os.Parcelable
import android.view.ViewGroup

/**
 * Adapter for widgets. Keeps the state a widget holder saves when it is
 * recycled and hands it back on the next bind of the same widget.
 */
internal class WidgetItemAdapter : DiffListAdapter<WidgetData, WidgetViewHolder>(
    // Kind 0 compares widgets, which is all this list holds.
    WidgetDiffCallback(0) as DiffUtil.ItemCallback<WidgetData>,
) {

    private val viewPool = RecycledViewPoolFactory(5)

    /**
     * Keyed by widget id, not by adapter position, so a bind receives only what its own widget
     * saved, wherever the list has moved it.
     */
    val savedStates: MutableMap<String, Parcelable?> = mutableMapOf()

    override fun getItemViewType(position: Int): Int {
        val item: WidgetData = getItem(position)
        for (delegate in viewPool.registry.delegates) {
            if (delegate.widgetType.id == item.widgetType.id) {
                return delegate.viewType
            }
        }
        // No registered widget for this type
        return Undefined.undefined.id
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        // Gets null for a widget that has never been recycled with saved state.
        holder.bind(getItem(position), savedStates[getItem(position).widgetId])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        for (delegate in viewPool.registry.delegates) {
            if (delegate.widgetType.id == viewType) {
                return delegate.createViewHolder(parent)
            }
        }
        // Fallback layout for unknown widget types
        val binding: ItemDefaultWidgetBinding = inflateLayout(parent, ItemDefaultWidgetBinding::inflate)
        return WidgetFrameViewHolder(binding)
    }

    override fun onViewRecycled(holder: WidgetViewHolder) {
        if (holder is SavedStateViewHolder && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            // A holder recycled after its item was removed reports NO_POSITION (-1): its state is
            // dropped, as no bind would read it.
            savedStates[getItem(holder.bindingAdapterPosition).widgetId] = holder.saveState()
        }
    }
}
