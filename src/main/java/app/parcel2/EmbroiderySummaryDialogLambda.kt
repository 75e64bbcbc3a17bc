package app.parcel2

import actions.NoArgAction
import com.velvevex.common.v2.embroiderysummary.EmbroiderySummaryBottomDialog

class EmbroiderySummaryDialogLambda(private val dialog: EmbroiderySummaryBottomDialog, private val kind: Int) : NoArgAction {
    // kind 0 builds a PendingTokenRefresh from the dialog's arguments; any other kind dismisses the dialog
    override fun invoke(): Any {
        return when(kind) {
            0 -> {
                PendingTokenRefresh(dialog.navArgs.embroiderySummaryBottomDialogArguments.embroideryInfo)
            }
            else -> {
                dialog.dismiss()
                // The dismiss branch returns Unit because invoke must give back a non-null Any.
                Unit
            }
        }
    }
}
