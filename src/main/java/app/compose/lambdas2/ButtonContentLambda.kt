/*
 * Supplies composable content for a dialog through a three-argument function. The second argument
 * is cast to the composer and the third to the changed flags. caseId 0 draws the dialog's button
 * label from state.buttonText, and every other caseId draws DialogContent.DialogBody for the same
 * state. Both branches return Unit.
 */
package app.compose.lambdas2

import androidx.compose.material.D_2
import androidx.compose.runtime.d_2
import com.velvevex.common.v2.compose.dialogs.DialogContent
import ui.font.MaterialThemeSettings
import ui.font.ThemeKeyColors

class ButtonContentLambda(
    private val state: DialogViewState,
    private val caseId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        if (caseId == 0) {
            val composer = p2 as d_2
            val changed: Int = (p3 as Number).toInt()
            // Content is drawn when the changed flags masked with 81 differ from 16, or when C()
            // returns false; otherwise only O() is called.
            if ((changed and 81) != 16 || !composer.C()) {
                val text = this.state.buttonText
                // A null buttonText is shown as an empty label rather than failing.
                val buttonText: String = text ?: ""

                (composer.k(ThemeKeyColors.localTypography) as MaterialThemeSettings)
                D_2.b(
                    buttonText,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null, MaterialThemeSettings.buttonStyle(composer), composer, 0, 0, 65534
                )
            } else {
                composer.O()
            }

            return Unit
        } else {
            val composer = p2 as d_2
            val changed: Int = (p3 as Number).toInt()
            if ((changed and 81) != 16 || !composer.C()) {
                DialogContent.DialogBody(null, this.state, composer, 48)
            } else {
                composer.O()
            }

            return Unit
        }

    }
}
