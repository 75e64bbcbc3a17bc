package holder

import android.os.Parcelable
import app.home.widget.WidgetData
import com.telvonia.widgets.databinding.ItemDefaultWidgetBinding
import widget.WidgetViewHolder

/** The row of a widget type the list has no item for: an empty frame. */
class WidgetFrameViewHolder(binding: ItemDefaultWidgetBinding) : WidgetViewHolder(binding) {

    override fun bind(widget: WidgetData, state: Parcelable?) = Unit
}
