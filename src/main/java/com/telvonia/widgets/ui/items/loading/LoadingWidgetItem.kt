/*
 * Supplies the loading placeholder for the widget list. createViewHolder inflates the loading
 * layout into a LoadingViewHolder, and both type properties read the single Loading entry.
 */
package com.telvonia.widgets.ui.items.loading

import android.view.ViewGroup
import com.telvonia.widgets.databinding.ItemLoadingWidgetBinding
import views.inflateLayout
import holder.LoadingViewHolder
import app.home.widget.Loading
import app.home.widget.WidgetType
import viewstate.WidgetItemType
import widget.WidgetViewHolder

class LoadingWidgetItem: WidgetItemType() {
    override fun createViewHolder(viewGroup: ViewGroup): WidgetViewHolder {
        val binding = inflateLayout(viewGroup, ItemLoadingWidgetBinding::inflate)

        return LoadingViewHolder(binding)
    }

    override val widgetType: WidgetType get() = Loading.loading

    override val viewType: Int get() = Loading.loading.id
}
