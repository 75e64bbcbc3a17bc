/*
 * A span that calls its reset callback when tapped and draws its text in the link color without an
 * underline.
 */
package app.forms

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import register.ResetCallback

class ActionClickableSpan(
    val callback: ResetCallback,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        this.callback.invoke()
    }

    override fun updateDrawState(drawState: TextPaint) {
        drawState.setUnderlineText(false)
        drawState.setColor(drawState.linkColor)
    }
}
