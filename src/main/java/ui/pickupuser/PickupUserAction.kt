/*
 * Validator success callback that clears one error field: type 0 is alternate phone, 1 is phone, 2
 * is surname, and any other value is name.
 */
package ui.pickupuser

class PickupUserAction(private val viewModel: ChangePickupUserViewModel, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type){
            0 -> { viewModel.alternatePhoneError.setValue(null)}
            1 -> { viewModel.phoneError.setValue(null)}
            2 -> { viewModel.surnameError.setValue(null)}
            else -> { viewModel.nameError.setValue(null)}
        }
    }
}
