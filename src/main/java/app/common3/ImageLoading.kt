package app.common3

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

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
        imgRatio < 1.0 -> 2131231417
        imgRatio < 1.525 -> 2131231413
        imgRatio < 2.15 -> 2131231415
        imgRatio < 3.29 -> 2131231416
        else -> 2131231414
    }
    val placeholder = ContextCompat.getDrawable(context, placeholderId)
        ?: throw IllegalArgumentException("Placeholder drawable not found")
    Glide.with(context).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder).into(this)
}
