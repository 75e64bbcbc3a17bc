/*
 * Adapts the two-argument (Any, Any) callback form to a call of EmbroideryTextInput. The first
 * argument is cast to the Composer and passed along with the stored text, callbacks, character
 * count, labels and error flag.
 */
package app.compose.util

import A0.t_2
import O.h_2
import androidx.compose.runtime.Composer
import com.telvonia.v2.embroidery.ui.customize.EmbroideryTextInput

class EmbroideryTextFieldComposable(
    private val text: String,
    private val onTextChange: (String) -> Unit,
    private val characterCountText: String,
    private val characterCountStyle: t_2,
    private val isTextWithinLimit: (String) -> Boolean,
    private val errorLabel: String,
    private val isError: Boolean,
    private val flags: Int,
) : (Any, Any) -> Any {
    override fun invoke(obj: Any, obj2: Any): Any {
        // These casts throw ClassCastException if the callback receives anything other than a
        // Composer and an Int.
        val composer = obj as Composer
        val i = obj2 as Int
        EmbroideryTextInput(
            text,
            onTextChange,
            characterCountText,
            characterCountStyle,
            isTextWithinLimit,
            errorLabel,
            isError,
            composer,
            h_2.J(flags or 1)
        )
        return Unit
    }
}
