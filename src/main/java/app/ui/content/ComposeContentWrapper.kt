/*
 * Composable lambda that renders one item widget, chosen by kind, from its stored arguments: a
 * brand item, a category item, a section, an embroidery color list or an embroidery input field.
 * The generic fields value, callback and extra take a different type for each kind and are cast
 * inside invoke. Each kind must therefore be built with matching types, or invoke throws.
 */
package app.ui.content

import androidx.compose.runtime.d_2
import app.catalog.CategoryLayerOneItem
import app.catalog.TopBrandItem
import app.helpers.CategoryUtils
import app.ui.helpers3.ComposeWidgets
import functions.Callback
import functions.NoArgAction
import functions.TwoArgCallback
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeScreenKt
import modifier.ComposeModifier
import runtime.ComposeUtils
import widgets.SectionWidgets

class ComposeContentWrapper(
    val value: Any?,
    val selected: Boolean,
    val callback: Any?,
    val extra: Any?,
    val flags: Int,
    val kind: Int
) : TwoArgCallback<Any?, Any?> {

    /**
     * Builds the input-field wrapper by fixing kind to 4, which reaches the else branch.
     */
    constructor(value: String, callback: NoArgAction, selected: Boolean, extra: String, flags: Int) :
        this(value, selected, callback, extra, flags, 4)

    /**
     * Builds the color-list wrapper, with kind fixed to 3.
     */
    constructor(value: List<Any?>, callback: Callback<Any?>, extra: String, selected: Boolean, flags: Int) :
        this(value, selected, callback, extra, flags, 3)

    /**
     * Only the first argument is used, as the composer; every branch passes flags with bit 0 set
     * through ComposeUtils.updateChangedFlags.
     */
    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        val composer = composerValue as d_2
        when (kind) {
            0 -> ComposeWidgets.BrandItem(value as TopBrandItem, selected, callback as TransferOptionAction, extra as ComposeModifier, composer, ComposeUtils.updateChangedFlags(flags or 1))
            1 -> CategoryUtils.CategoryItem(value as CategoryLayerOneItem, selected, callback as TransferOptionAction, extra as ComposeModifier, composer, ComposeUtils.updateChangedFlags(flags or 1))
            2 -> SectionWidgets.Section(value as kotlinx.collections.immutable.implementations.persistentOrderedSet.a_2, selected, callback as String, extra as androidx.compose.runtime.internal.a_2, composer, ComposeUtils.updateChangedFlags(flags or 1))
            3 -> EmbroideryCustomizeScreenKt.renderColorList(value as List<String>, callback as Callback<String>, extra as String, selected, composer, ComposeUtils.updateChangedFlags(flags or 1))
            else -> EmbroideryCustomizeScreenKt.EmbroideryInputField(value as String, callback as NoArgAction, selected, extra as String, composer, ComposeUtils.updateChangedFlags(flags or 1))
        }
        return Unit
    }
}
