/*
 * Captures every argument of a Text call so the call can be replayed later as a two-argument
 * callback. The Composer comes in as the first argument, and the second argument is ignored. Each
 * call draws the same text again with the stored parameters.
 */
package ui.compose.text

import androidx.compose.runtime.Composer

import app.callbacks.Callback
import app.callbacks.TwoArgCallback
import app.helpers.Text
import app.ui.util.updateChangedFlags

import ui.compose.modifier.ComposeModifier

internal class TextComposable(
    private val text: String,
    private val modifier: ComposeModifier,
    private val color: Long,
    private val backgroundColor: Long,
    private val style: F0.m_2?,
    private val fontWeight: F0.q_2?,
    private val fontFamily: F0.h_2?,
    private val letterSpacing: Long,
    private val textDecoration: L0.i?,
    private val textAlign: L0.h_2?,
    private val lineHeight: Long,
    private val overflow: Int,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val onTextLayout: Callback?,
    private val textStyle: A0.t_2,
    private val flags: Int,
    private val changed: Int,
    private val defaultFlags: Int,
) : TwoArgCallback {
    override fun invoke(
        p1: Any,
        p2: Any
    ) {
        // The Composer must arrive as p1; any other type fails the cast with ClassCastException.
        val `$composer`: Composer = (p1) as Composer
        // Bit 0 is forced on in flags before flags and changed pass through updateChangedFlags.
        // defaultFlags is passed on as stored.
        Text(
          text = text,
          modifier = modifier,
          color = color,
          backgroundColor = backgroundColor,
          style = style,
          fontWeight = fontWeight,
          fontFamily = fontFamily,
          letterSpacing = letterSpacing,
          textDecoration = textDecoration,
          textAlign = textAlign,
          lineHeight = lineHeight,
          overflow = overflow,
          softWrap = softWrap,
          maxLines = maxLines,
          minLines = minLines,
          onTextLayout = onTextLayout,
          textStyle = textStyle,
          `$composer`,
          updateChangedFlags(flags or 0b1),
          updateChangedFlags(changed),
          defaultFlags,
        )
    }
}
