package sizevariant

import android.content.Context
import androidx.core.content.ContextCompat
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.velvevex.telvonia.R
import views.resolveThemeColor

/**
 * The look of a size in the size list ([com.telvonia.v2.pdp.ui.variants.ui.sizevariant.SizeVariantAdapter]):
 * the chosen size in the theme's primary colour, an out-of-stock one greyed, any other in the
 * plain label colour.
 */
class SizeVariantStyle(private val item: VariantItem) {

    fun textColor(context: Context): Int = when {
        item.isSelected -> resolveThemeColor(androidx.appcompat.R.attr.colorPrimary, context)
        !item.isInStock -> ContextCompat.getColor(context, R.color.size_variant_label_disabled)
        else -> ContextCompat.getColor(context, R.color.size_variant_label_default)
    }
}
