/*
 * Writes its String value into the email error for index 0 or the name error for any other index;
 * a value that is not a String throws.
 */
package register

import functions.Callback

class StringFieldSetter(
    private val viewModel: RegisterViewModel,
    private val index: Int
) : Callback {
    override fun invoke(value: Any?): Any? {
        val text = value as String
        when (index) {
            0 -> viewModel.emailError.value = text
            else -> viewModel.nameError.value = text
        }
        return Unit
    }
}
