/*
 * View holder whose bind ignores the item and leaves the view unchanged.
 */
package lorveria

import android.view.View
import app.model.address.LorveRiaItem

class EmptyLorveRiaViewHolder(
    view: View
) : BaseLorveRiaViewHolder(view) {
    override fun bind(lorveRiaItem: LorveRiaItem) {}
}
