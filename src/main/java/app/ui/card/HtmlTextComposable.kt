/*
 * Replays one BaseSource.HtmlText call using the Composer it is invoked with. The text, modifier,
 * style, wrapping, line limits, overflow and layout callback are those captured at construction.
 * As in ButtonComposable, changed is ORed with 1 and passed through updateChangedFlags, and the
 * flags argument goes unused.
 */
package app.ui.card

import androidx.compose.runtime.Composer
import app.ui.text.BaseSource
import functions.Callback
import functions.TwoArgCallback
import modifier.ComposeModifier
import results.UnitResult
import runtime.ComposeUtils
import style.TextOverflowOption
import textstyle.TextAppearance

class HtmlTextComposable(
    val htmlText: String, val modifier: ComposeModifier, val style: TextAppearance,
    val softWrap: Boolean, val maxLines: Int,
    val minLines: Int,
    val overflow: TextOverflowOption,
    val onTextLayout: Callback,
    val changed: Int, val defaultMask: Int
) : TwoArgCallback {
    override fun invoke(composer: Any, flags: Any): Any {
        composer as Composer
        flags as Int
        BaseSource.HtmlText(htmlText, modifier, style, softWrap, maxLines, minLines, overflow,
            onTextLayout, composer, ComposeUtils.updateChangedFlags(changed or 1), defaultMask)
        return UnitResult.INSTANCE
    }
}
