package app.viewholder

import android.view.MotionEvent
import android.view.View
import com.velvevex.repository.model.entities.brand.BrandItemEntity

class BrandTouchListener(
    val owner: BrandItemViewHolder,
    val onBrandClick: (Any?) -> Unit,
    val item: BrandItemEntity
) : View.OnTouchListener {

    /**
     * Always returns true, so every touch is consumed and the view's own click handling never
     * runs.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val lineHeight = this.owner.binding.textView.lineHeight
            // Each text line shows one brand, so the touched line selects the brand at that index.
            val index = (event.y / lineHeight.toFloat()).toInt()
            // Touches below the last brand line fall outside the indices and are ignored.
            if (index in this.item.brands.indices) {
                onBrandClick.invoke(this.item.brands[index])
            }
        }
        return true
    }
}
