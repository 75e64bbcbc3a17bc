/*
 * Shared callback for the pick-up screen, with the job picked by type. Type 0 toggles the progress
 * view. Type 1 handles a success message and leaves the screen. Type 2 handles errors. Type 3 and
 * any other value handle the two contact-mode checkboxes, each clearing the opposite mode's flag.
 */
package ui.pickupuser

import android.view.View
import app.checkout.state.Code606Error
import app.checkout.state.ErrorData
import app.checkout.state.LoadingState
import androidx.navigation.fragment.findNavController
import com.velvevex.checkout.ui.delivery.pickup.ChangePickupUserFragment
import com.velvevex.repository.model.entities.BaseResponseMessage

class PickupUserCallback(private val fragment: ChangePickupUserFragment, private val type: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (type){
            0 -> {
                // Any value that is not a LoadingState hides the progress view.
                fragment.getBinding().lifecycleHolder.progressView.visibility =
                    if (value is LoadingState) View.VISIBLE else View.GONE
            }

            1 -> {
                fragment.showResponseMessage(value as BaseResponseMessage)
                // Raises isUpdateDeliveryFragment for the delivery screen before popping back to
                // it.
                fragment.viewModel.sharedValues.isUpdateDeliveryFragment.value = true
                fragment.findNavController().popBackStack()
            }

            2 -> {
                // A Code606Error only leaves the screen; any other ErrorData goes to handleError.
                when (val errorData = value as ErrorData) {
                    is Code606Error -> fragment.findNavController().popBackStack()
                    else -> fragment.handleError(errorData)
                }
            }

            3 -> {
                val isChecked = value as Boolean
                // Checking this option clears phoneSelected and enables the name fields;
                // unchecking it changes nothing, so both flags can end up false.
                if(isChecked){
                    fragment.viewModel.phoneSelected.setValue(false)
                    fragment.getBinding().nameInput.setEnabled(true)
                    fragment.getBinding().surnameInput.setEnabled(true)
                }}

            else -> {
                val isChecked = value as Boolean
                // Checking clears emailSelected and disables the name fields; unchecking changes
                // nothing.
                if(isChecked){
                    fragment.viewModel.emailSelected.setValue(false)
                    fragment.getBinding().nameInput.setEnabled(false)
                    fragment.getBinding().surnameInput.setEnabled(false)
                } }
        }
    }
}
