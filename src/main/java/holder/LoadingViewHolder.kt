package holder

import android.os.Parcelable
import app.home.widget.WidgetData
import com.telvonia.widgets.databinding.ItemLoadingWidgetBinding
import widget.WidgetViewHolder

/** The home list's loading row: its spinner shows whatever the widget. */
class LoadingViewHolder(binding: ItemLoadingWidgetBinding) : WidgetViewHolder(binding) {

    override fun bind(widget: WidgetData, state: Parcelable?) = Unit
}
