/*
 * Forwards a filter attribute click to one of the adapter's listeners.
 */
package app.ui.filter

import android.view.View
import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import com.telvonia.v2.plp.filterDetail.FilterAttributeAdapter

// mode 0: item'ın seçimini tersine çevirir, diğer mode'lar: item'ı seçili olarak iletir.
class FilterAttributeClickListener(
    val adapter: FilterAttributeAdapter,
    val item: FilterAttributeItem,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Mode 0 passes a copy with selected flipped, so false becomes true; other modes
            // always pass selected true. A null listener drops the click.
            0 -> adapter.filterChangeListener?.invoke(item.copy(selected = !item.selected))
            else -> adapter.itemClickListener?.invoke(item.copy(selected = true))
        }
    }
}
