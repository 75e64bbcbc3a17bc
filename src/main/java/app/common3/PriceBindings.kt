package app.common3

import android.view.View
import android.widget.TextView
import com.velvevex.repository.model.entities.PriceEntity

/** Binding adapters the cart line binds with, moved from ViewBindings.kt (a grab-bag that can't compile). */
object PriceBindings {
    @JvmStatic
    fun setFormattedPrice(textView: TextView, priceEntity: PriceEntity?) {
        // A null entity leaves the current text unchanged, while a null formattedValue clears
        // it.
        if (priceEntity == null) {
            return
        }
        val formattedValue = priceEntity.formattedValue
        textView.setText(formattedValue ?: "")
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view also gives up its layout
        // space.
        view.setVisibility(if (visible) 0 else 8)
    }
}
