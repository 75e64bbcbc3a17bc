package phoneverification

import android.view.View
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment

// Handles the dialog's clicks; kind 0 requests a new code, any other kind closes the dialog.
class PhoneVerificationClickListener(
    private val fragment: PhoneVerificationBottomDialogFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                fragment.viewModel.sendOtp()
                // The entered code is cleared after requesting a new one, so the previous entry
                // isn't left in the field.
                fragment.binding.phoneInput.setText("")
            }
            else -> fragment.dismiss()
        }
    }
}
