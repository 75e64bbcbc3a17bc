package widget

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.home.widget.WidgetData

/**
 * A home list row that shows one widget: its view is the binding's root, and each bind hands it the
 * widget with the state its view saved when that widget was last recycled (null if none).
 */
abstract class WidgetViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(widget: WidgetData, state: Parcelable?)
}
