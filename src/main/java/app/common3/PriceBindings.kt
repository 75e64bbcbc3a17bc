package app.common3

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.text.BaseSource
import com.bumptech.glide.Glide
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.telvonia.R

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
        // GONE, not INVISIBLE, so a hidden view also gives up its layout
        // space.
        view.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    @JvmStatic
    fun loadImageSafely(imageView: AppCompatImageView, url: String?, placeholder: Drawable?) {
        if (!TextUtils.isEmpty(url)) {
            var placeholderDrawable = placeholder
            // A null placeholder falls back to the same fixed resource that loadImage uses.
            if (placeholder == null) {
                placeholderDrawable = BaseSource.getDrawable(
                    imageView.context,
                    R.drawable.image_placeholder
                )
            }
            // Any exception while starting the request is printed and swallowed, and the view
            // keeps whatever it showed before.
            try {
                Glide.with(imageView.context).load(url)
                    .placeholder(placeholderDrawable).error(placeholderDrawable).fallback(placeholderDrawable).into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        // A null or empty url clears the image, and the placeholder argument is ignored in
        // that case.
        imageView.setImageDrawable(null)
    }

    @JvmStatic
    fun setCombinedText(textView: TextView, text: String?, suffix: String?) {
        // A null text leaves the view's current text as it is.
        if (text == null) {
            return
        }
        // The old price and its currency, one space apart (as the cart's other price rows join them).
        textView.setText(
            if (suffix != null) "$text $suffix" else text
        )
    }
}
