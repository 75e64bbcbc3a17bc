package app.checkout.deliveryslot

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.ErrorData
import com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionDialog
import com.velvevex.common.v2.navigation.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogFragmentResult
import com.velvevex.repository.model.entities.BaseResponseMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * The time slot sheet's events by index: 0 the result, handed to the opener under
 * "delivery_time_slot_result_key" (the sheet closes when the result says so), 1 the server's
 * message and 2 an error, each shown as a toast.
 */
class DeliveryTimeSlotCallback(
    private val dialog: DeliveryTimeSlotSelectionDialog,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val result = value as DeliveryTimeSlotSelectionDialogFragmentResult
                dialog.setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to result))
                if (result.shouldCloseDialog) dialog.findNavController().popBackStack()
            }
            1 -> (value as BaseResponseMessage).content?.let { Toast.makeText(dialog.requireContext(), it, Toast.LENGTH_SHORT).show() }
            else -> {
                val error = value as ErrorData
                val text = ((error as? BadRequestWithMessage)?.message as? BaseResponseMessage)?.content ?: dialog.getString(error.messageRes)
                Toast.makeText(dialog.requireContext(), text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val RESULT_KEY = "delivery_time_slot_result_key"
    }
}
