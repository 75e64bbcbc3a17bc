// Stand-in for the PhotoView library (com.github.chrisbanes:PhotoView, not served here): an image
// view whose attacher sets how the image is scaled; pinch zoom is not modelled.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    val attacher: PhotoViewAttacher = PhotoViewAttacher(this)
}

class PhotoViewAttacher(private val imageView: ImageView) {

    var scaleType: ImageView.ScaleType
        get() = imageView.scaleType
        set(value) {
            imageView.scaleType = value
        }
}
