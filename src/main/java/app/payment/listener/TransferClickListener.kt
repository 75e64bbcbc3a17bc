/*
 * Handles clicks on the bank transfer screen, with mode choosing the action. Mode 0 sends the
 * parent payment fragment back to its list of payment types. Mode 1 navigates to the chat screen.
 * Mode 2 opens a single-choice dialog of bank names from the view model's current payment method.
 * Any other mode copies the binding's info text to the clipboard, vibrates for 500 ms, and swaps
 * the copy icon, which is restored 3000 ms later.
 */
package app.payment.listener

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.checkout.binding.PaymentTransferBinding
import android.os.VibrationEffect
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.transfer.PaymentOptionClickListener
import com.velvevex.checkout.ui.payment.transfer.TransferFragment

class TransferClickListener(val fragment: TransferFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val paymentFragment = fragment.parentPaymentFragment
                // With no parent payment fragment the click does nothing.
                paymentFragment?.showPaymentTypeList()
                return
            }

            1 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_transfer_screen_to_chat_screen, null, null)
                return
            }

            2 -> {
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setTitle(fragment.getString(R.string.select_bank))
                val entity = fragment.transferViewModel.paymentMethod.value
                // If the payment method or its option list is null, ss is null and the dialog
                // shows a title with no items.
                val ss = entity?.paymentOptions?.map { option -> option.bankName }?.toTypedArray()
                // loadAttempts is passed as the checked index, so a value of 1 preselects the
                // second bank; the choice itself is handled by PaymentOptionClickListener.
                builder.setSingleChoiceItems(
                    ss,
                    fragment.transferViewModel.loadAttempts,
                    PaymentOptionClickListener(fragment)
                )
                builder.show()
                return
            }

            else -> {
                // Copies the IBAN, vibrates and shows the copied icon for a few seconds.
                val cbManager = ContextCompat.getSystemService(
                    fragment.requireContext(),
                    ClipboardManager::class.java
                )
                // Without a clipboard service the whole branch is skipped, so there is no
                // vibration and no icon change either.
                if (cbManager != null) {
                    cbManager.setPrimaryClip(
                        ClipData.newPlainText(
                            null as CharSequence?,
                            (fragment.getBinding() as PaymentTransferBinding).info
                        )
                    )
                    val vibrator = fragment.lazyHelper.value as Vibrator
                    // VibrationEffect only exists from API 26, so older devices use the duration
                    // overload with the same 500 ms.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(500)
                    }
                    (fragment.getBinding() as PaymentTransferBinding).copyIcon.setImageResource(R.drawable.ic_copied_24)
                    // Task 12 (the copy icon back) runs on the main thread 3000 ms after the copy.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            fragment.getBinding().copyIcon.setImageResource(R.drawable.ic_copy_done)
                        }, 3000)
                }
                return
            }
        }
    }
}
