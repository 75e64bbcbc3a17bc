package app.common3

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads [url] into this view, scaled by [scaleType] (FIT_CENTER unless given). A blank url clears
 * the image and starts no request, as ViewBindings.loadScaledImage does.
 */
fun ImageView.loadScaledImageDefault(url: String?, scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER) {
    if (url.isNullOrBlank()) {
        setImageDrawable(null)
        return
    }
    setScaleType(scaleType)
    Glide.with(context).load(url).into(this)
}
