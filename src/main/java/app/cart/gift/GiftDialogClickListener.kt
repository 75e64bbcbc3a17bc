package app.cart.gift

import android.view.View
import com.velvevex.cart.ui.gift.GiftMessageDialogFragment

/**
 * Kind 0 closes the dialog; any other kind sends the note typed.
 */
internal class GiftDialogClickListener(
    private val fragment: GiftMessageDialogFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.dismiss()
            else -> fragment.viewModel.saveGiftMessage(fragment.binding.noteInput.text.toString())
        }
    }
}
