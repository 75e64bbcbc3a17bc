/*
 * Cart effect that opens the embroidery summary dialog with given arguments.
 */
package app.cart4

import com.velvevex.common.v2.embroiderysummary.EmbroiderySummaryBottomDialogArguments

data class NavigateToEmbroiderySummaryDialog(val arguments: EmbroiderySummaryBottomDialogArguments) : CartEffect()
