/*
 * Steps a stored font size down by one each time a text layout result reports d() while the size
 * still exceeds maxWidth. In any other case it sets readyToDraw to true. Starting from 18, for
 * example, one call stores 17, and the next call tests again against 17.
 */
package app.ui.card

import androidx.compose.ui.text.TextLayoutResult
import functions.Callback
import results.UnitResult
import runtime.BooleanLiveData
import ui.unit.PackedTextUnit
import units.TextUnitPacking

class TextAutoSizeCallback(
    val maxWidth: Float,
    val sizeState: BooleanLiveData,
    val readyToDraw: BooleanLiveData,
) : Callback {

    override fun invoke(value: Any): Any {
        val result = value as TextLayoutResult
        if (result.d() && PackedTextUnit.unpackValue((sizeState.value as PackedTextUnit).packedValue) > maxWidth) {
            val f = PackedTextUnit.unpackValue((sizeState.value as PackedTextUnit).packedValue) - 1
            // 4294967296L is the packed unit type of the font size
            sizeState.value =
                PackedTextUnit(TextUnitPacking.pack(4294967296L, f))
        } else {
            readyToDraw.value = true
        }
        return UnitResult.INSTANCE
    }
}
