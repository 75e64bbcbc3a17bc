package views

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * The colour that the context's theme gives the attribute [attrId]; a colour-state-list or
 * reference value is resolved to its default colour.
 */
@ColorInt
fun resolveThemeColor(@AttrRes attrId: Int, context: Context): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attrId, typedValue, true)
    return if (typedValue.resourceId != 0) context.getColor(typedValue.resourceId) else typedValue.data
}
