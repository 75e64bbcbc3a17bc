package com.telvonia.widgets.ui.items.loading

import android.view.ViewGroup
import com.telvonia.widgets.databinding.ItemLoadingWidgetBinding
import forms.inflateLayout
import holder.LoadingViewHolder
import app.home.widget.Loading
import app.home.widget.WidgetType
import widget.WidgetItem
import widget.WidgetViewHolder

class LoadingWidgetItem: WidgetItem() {
    /**
     * Inflates into the given parent and wraps the binding in a LoadingViewHolder; the id below
     * also comes from Loading.
     */
    override fun getWidgetDisplayViewHolder(viewGroup: ViewGroup): WidgetViewHolder {
        val binding = inflateLayout(viewGroup, ItemLoadingWidgetBinding::inflate)

        return LoadingViewHolder(binding)
    }

    override fun getWidgetType(): WidgetType = Loading

    override fun getWidgetTypeId(): Int = Loading.id
}
