package com.velvevex.product_detail.ui.color

import android.view.View
import com.velvevex.repository.model.entities.product_detail.Color

/** A tap on a colour row: hands the row's colour and its position at tap time to the listener. */
class ColorItemClickListener(
    private val viewHolder: ProductDetailColorAdapter.ViewHolder,
    private val clickListener: (Color, Int) -> Unit,
    private val item: Color
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickListener(item, viewHolder.adapterPosition)
    }
}
