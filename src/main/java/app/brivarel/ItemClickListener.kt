/*
 * Click listener that hands its ReasonGroupItem to a ReasonTypeViewHolder callback: onAllSelected
 * in mode 0, onAllReasonViewSelected in any other mode.
 */
package app.brivarel

import android.view.View

class ItemClickListener(
    val owner: ReasonTypeViewHolder,
    val item: ReasonGroupItem,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                var holder = owner
                holder.onAllSelected.invoke(item)
                return
            }
            else -> {
                var holder = owner
                holder.onAllReasonViewSelected.invoke(item)
                return
            }
        }
    }
}
