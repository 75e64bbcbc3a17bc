package checkout.payment.state

import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardArguments

/**
 * Dialog event that passes AddVelvevexGiftCardArguments along as its only payload.
 */
data class ShowAddVelvevexGiftCardBottomDialog(
    val addVelvevexGiftCardArguments: AddVelvevexGiftCardArguments
) : DialogEvent()
