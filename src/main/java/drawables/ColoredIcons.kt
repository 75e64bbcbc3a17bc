package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * The icon [id] in its own colours (a brand's sign-in icon keeps them); null when it can't be
 * loaded.
 */
fun getColoredIcon(context: Context, @DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
