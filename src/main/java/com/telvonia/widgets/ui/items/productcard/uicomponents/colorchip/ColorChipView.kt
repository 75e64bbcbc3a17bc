/*
 * A linear layout that inflates the color chip layout into itself. setColorCount puts the given
 * text into the chip's title as is, so the caller formats the count.
 */
package com.telvonia.widgets.ui.items.productcard.uicomponents.colorchip

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import views.inflateCustomView
import app.ui.binding3.ViewProductCardColorChipBinding

class ColorChipView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding: ViewProductCardColorChipBinding = inflateCustomView(ViewProductCardColorChipBinding::inflate)

    fun setColorCount(colorCount: String) {
        binding.title.text = colorCount
    }
}
