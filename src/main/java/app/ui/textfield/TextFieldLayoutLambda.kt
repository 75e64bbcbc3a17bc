/*
 * Places every part of a text field in the placement scope: the leading and trailing icons, the
 * floating label, the text, the placeholder and the border. The label's position blends between a
 * resting and a lifted position by the state's progress. Focus switches the vertical offsets from
 * the top padding to centring.
 */
package app.ui.textfield

import alignment.AlignmentMath
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import functions.Callback
import com.velvevex.common.v2.composedesign.core.inputfield.impl.FieldPadding
import com.velvevex.common.v2.composedesign.core.inputfield.impl.bottomOf
import com.velvevex.common.v2.composedesign.core.inputfield.impl.topOf
import kotlin.math.max
import kotlin.math.roundToInt

class TextFieldLayoutLambda(val height: Int, val width: Int, val leading: Placeable?,
                            val trailing: Placeable?, val textPlaceable: Placeable, val label: Placeable?,
                            val placeholder: Placeable?, val border: Placeable, val state: TextFieldState,
                            val measureScope: MeasureScope) : Callback {

    override fun invoke(p1: Any?): Any? {
        with(p1 as Placeable.PlacementScope) {
            val e = textPlaceable; val h = border
            val density = measureScope.density; val layoutDirection = measureScope.layoutDirection
            val paddingValues = state.paddingValues
            // Converts dp to px by multiplying by density and rounding; for example, 8 dp at
            // density 2.5 gives 20 px.
            val labelVerticalPadding = (paddingValues.calculateTopPadding().value * density).roundToInt()
            val horizontalLabelPadding = (paddingValues.calculateStartPadding(layoutDirection).value * density).roundToInt()
            val horizontalPadding = FieldPadding * density
            if (leading != null) {
                // Passes half the free height; for example, a height of 56 and an icon of 24 give
                // 16.0.
                leading.placeRelative(0, AlignmentMath.biasedOffset(1, 0.0f, (height - leading.height) / 2.0f))
            }
            if (trailing != null) {
                // The trailing icon's right edge is aligned with the field's right edge.
                trailing.placeRelative(width - trailing.width,
                    AlignmentMath.biasedOffset(1, 0.0f, (height - trailing.height) / 2.0f))
            }
            val isFocused = state.isFocused
            if (label != null) {
                val headerVerticalPadding = if (isFocused) AlignmentMath.biasedOffset(1, 0.0f, (height - label.height) / 2.0f)
                else labelVerticalPadding
                val imagePadding = -(label.height / 2) - headerVerticalPadding
                val progress = state.progress
                // The label's y runs from headerVerticalPadding at progress 0 to -label.height/2
                // at progress 1. For example, with label height 20, padding 16 and progress 0.5:
                // imagePadding = -26, so y = -13 + 16 = 3.
                val imagePositionYFluid = (imagePadding.toDouble() * progress).roundToInt() + headerVerticalPadding
                // The label slides from beside the leading icon to the start padding as progress grows
                val labelHorizontalPadding = (if (leading == null) 0.0f
                    else (1 - progress) * (leading.topOf() - horizontalPadding)).roundToInt() + horizontalLabelPadding
                label.placeRelative(labelHorizontalPadding, imagePositionYFluid)
            }
            // The text's y is never above half of label.bottomOf(), so it stays clear of the
            // label.
            val offsetVerticalPadding = max(if (isFocused) AlignmentMath.biasedOffset(1, 0.0f, (height - e.height) / 2.0f)
                else labelVerticalPadding, label.bottomOf() / 2)
            e.placeRelative(leading.topOf(), offsetVerticalPadding)
            if (placeholder != null) {
                val placeholderVerticalPadding = max(if (isFocused) AlignmentMath.biasedOffset(1, 0.0f, (height - placeholder.height) / 2.0f)
                    else labelVerticalPadding, label.bottomOf() / 2)
                placeholder.placeRelative(leading.topOf(), placeholderVerticalPadding)
            }
            // The border is placed last at the origin, with zIndex 0.
            h.place(IntOffset.Zero, 0f)
        }
        return Unit
    }
}
