/*
 * Handles a font-picker callback for the embroidery customize fragment, taking the picked index as
 * an Int. Both kinds first call p() on the fragment's nav controller. Kind 0 then reads the
 * current view state from the fragment's view model and sends the font option at that index as an
 * EmbroideryFontSelected event.
 */
package app.compose.util

import app.embroidery.event.EmbroideryFontSelected
import app.util3.AppUiUtils
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeFragment

class EmbroideryFontSelectHandler(
    private val fragment: EmbroideryCustomizeFragment,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        // kind 0 selects the font at the given index; any other kind only navigates back
        val index = obj as Int
        return when (kind) {
            0 -> {
                AppUiUtils.findNavController(fragment).p()
                val viewModel = fragment.getViewModel()
                // The cast assumes uiStateFlow holds an EmbroideryCustomizeViewState. getOrNull
                // turns an out-of-range index into null, so no event is sent.
                val option = (viewModel.uiStateFlow.value as EmbroideryCustomizeViewState).getFontOptions().getOrNull(index)
                if (option != null) {
                    viewModel.onEvent(EmbroideryFontSelected(option))
                }
                Unit

            }

            else -> {
                AppUiUtils.findNavController(fragment).p()
                Unit

            }
        }
    }
}
