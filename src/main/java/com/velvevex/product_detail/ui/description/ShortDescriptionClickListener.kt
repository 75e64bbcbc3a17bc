package com.velvevex.product_detail.ui.description

import android.view.View
import com.velvevex.repository.model.entities.product_detail.ShortDescription

/** A tap on a short description row: hands its description to the listener. */
class ShortDescriptionClickListener(
    private val clickListener: (ShortDescription) -> Unit,
    private val item: ShortDescription
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickListener(item)
    }
}
