package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * A new, mutable copy of the drawable [id] (null if it can't be loaded), so that a caller may
 * tint it without changing the drawable that other views share.
 */
fun loadDrawable(context: Context, @DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(context, id)?.mutate()
