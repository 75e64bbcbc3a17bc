package app.product.quantityinput

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** The quantity dialog's card outline: the view's bounds with corners of [radius] pixels. */
class ProductQuantityInputOutlineProvider : ViewOutlineProvider() {
    var radius = 0f

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
