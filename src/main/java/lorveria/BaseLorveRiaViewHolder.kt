package lorveria

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.address.LorveRiaItem

/** A row of the delivery preference list: DeliveryPreferencesAdapter binds each entry through [bind]. */
abstract class BaseLorveRiaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(lorveRiaItem: LorveRiaItem)
}
