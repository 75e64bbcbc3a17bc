/*
 * Validator error callback that stores the message in one error field, with the same type codes as
 * PickupUserAction. An error value that is not a String fails the cast.
 */
package ui.pickupuser

class PickupUserTextCallback(private val viewModel: ChangePickupUserViewModel, private val type: Int) : (Any) -> Unit {
    override fun invoke(error: Any) {
        when (type){
            0 -> viewModel.alternatePhoneError.setValue(error as String)
            1 -> viewModel.phoneError.setValue(error as String)
            2 -> viewModel.surnameError.setValue(error as String)
            else -> viewModel.nameError.setValue(error as String) }
    }
}
