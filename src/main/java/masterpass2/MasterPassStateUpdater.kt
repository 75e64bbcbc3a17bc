package masterpass2

import functions.Callback
import androidx.compose.runtime.MutableState
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import androidx.compose.ui.text.TextLayoutResult
import com.masterpass.attributes.MasterPassEditText
import com.masterpass.attributes.MasterPassWebView
import com.masterpass.attributes.FieldType

// The type selects how the incoming value is stored in the state
class MasterPassStateUpdater(
    val state: MutableState<Any?>,
    val type: Int
) : Callback {

    /**
     * The input must have the runtime type its branch expects, or the cast throws
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any {
        when (type) {
            0 -> {
                input as TextLayoutResult
                state.value = input.hasVisualOverflow
            }
            1 -> {
                input as Context
                val masterPassEditText = MasterPassEditText(input)


                // The length filter caps input at six characters.
                masterPassEditText.gravity = Gravity.CENTER
                masterPassEditText.maxLines = 1
                masterPassEditText.background = null
                masterPassEditText.inputType = InputType.TYPE_CLASS_NUMBER
                masterPassEditText.filters = arrayOf(InputFilter.LengthFilter(6))
                masterPassEditText.letterSpacing = 0.35f
                masterPassEditText.textSize = 20f
                // This picks an entry by its position, so reordering FieldType's entries changes the
                // type that gets set.
                masterPassEditText.setType(FieldType.entries[4])
                masterPassEditText.requestFocus()

                state.value = masterPassEditText
                // This is the only branch that returns something other than Unit.
                return masterPassEditText
            }

            2 -> {
                input as Boolean
                state.value = input
            }
            else -> {
                input as MasterPassWebView
                state.value = input
            }
        }
        return Unit

    }
}
