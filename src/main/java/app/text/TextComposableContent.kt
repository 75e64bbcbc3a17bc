/*
 * Turns a two-argument call into a TextWithInfoIcon call: the first argument is cast to the
 * composer, the second is ignored, and the stored text, styling, flags and defaults are passed on.
 */
package app.text

import O.h_2
import androidx.compose.runtime.d_2
import app.ui.helpers2.TextWithInfoIcon

class TextComposableContent(
    private val text: String,
    private val modifier: Z.i,
    private val textStyle: B.b_2,
    private val color: j0.e_2,
    private val showInfoIcon: Boolean,
    private val enabled: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {

    override operator fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as d_2
        // The lowest bit of changed is set before the value goes through h_2.J.
        val value = h_2.J(changed or 0x1)
        TextWithInfoIcon(text, modifier, textStyle, color, showInfoIcon, enabled, composer, value, defaults)
        return Unit
    }
}
