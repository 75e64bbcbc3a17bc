/*
 * Handles the tracking screen's taps, with kind picking the action. Kind 0 goes back, and kind 1
 * copies the stored tracking result to the clipboard and confirms with a toast. Kind 2 and every
 * other value switch between two tabs: they swap the same two colors, move the highlight
 * background and toggle which of eventsList and headerLayout is visible.
 */
package app.tracking

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.ui.binding.CargoTrackingBaseBinding
import com.velvevex.account.ui.myorders.tracking.TrackingFragment
import compat.ContextColors

class TrackingClickListener(
    @JvmField val fragment: TrackingFragment,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = fragment
        when (kind) {
            0 -> {
                // With no attached activity this does nothing.
                fragment.activity?.onBackPressed()
            }
            1 -> {
                // Reads the description TrackingCallback stored; the value must be a String, since
                // a null value makes the cast throw.
                val txt = fragment.viewModel.trackingResult.value as String
                val activity = fragment.requireActivity()
                try {
                    (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText("tracking_code", txt))
                } catch (e: Exception) {
                    // If the clipboard call fails, the method returns early, so no toast is shown.
                    return
                }
                fragment.showLongToast(fragment.getString(2131952954))
            }
            2 -> {
                val binding = fragment.binding as CargoTrackingBaseBinding
                binding.senderView.setTextColor(ContextColors.getColor(fragment.requireContext(), 2131100392))
                binding.receiverView.setTextColor(ContextColors.getColor(fragment.requireContext(), 2131100373))
                // When the fragment has no context, the background is cleared instead.
                binding.senderView.setBackground(fragment.getContext()?.getDrawable(2131231147))
                binding.receiverView.setBackground(null)
                binding.eventsList.setVisibility(View.GONE)
                binding.headerLayout.setVisibility(View.VISIBLE)
            }
            else -> {
                val binding = fragment.binding as CargoTrackingBaseBinding
                binding.senderView.setTextColor(ContextColors.getColor(fragment.requireContext(), 2131100373))
                binding.receiverView.setTextColor(ContextColors.getColor(fragment.requireContext(), 2131100392))
                binding.receiverView.setBackground(fragment.getContext()?.getDrawable(2131231147))
                binding.senderView.setBackground(null)
                binding.eventsList.setVisibility(View.VISIBLE)
                binding.headerLayout.setVisibility(View.GONE)
            }
        }
    }
}
