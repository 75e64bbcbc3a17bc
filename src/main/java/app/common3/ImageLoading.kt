package app.common3

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.velvevex.telvonia.R

/**
 * Loads [url] into this view, scaled by [scaleType] (FIT_CENTER unless given). A blank url clears
 * the image and starts no request, as ViewBindings.loadScaledImage does; while loading, and when
 * the load fails, the view shows the placeholder that loadScaledImage picks by the view's
 * width-to-height ratio.
 */
fun ImageView.loadScaledImageDefault(url: String?, scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER) {
    if (url.isNullOrBlank()) {
        setImageDrawable(null)
        return
    }
    setScaleType(scaleType)
    val imgRatio = layoutParams.width.toDouble() / layoutParams.height
    val placeholderId = when {
        imgRatio < 1.0 -> R.drawable.image_placeholder
        imgRatio < 1.525 -> R.drawable.image_placeholder_ratio_1x
        imgRatio < 2.15 -> R.drawable.image_placeholder_ratio_1_5x
        imgRatio < 3.29 -> R.drawable.image_placeholder_ratio_2x
        else -> R.drawable.image_placeholder_ratio_3x
    }
    val placeholder = ContextCompat.getDrawable(context, placeholderId)
        ?: throw IllegalArgumentException("Placeholder drawable not found")
    Glide.with(context).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder).into(this)
}
