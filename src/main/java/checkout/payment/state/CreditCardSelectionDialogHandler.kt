/*
 * Runs a two-step expiry picker. Index 0 or 1 configures a cancelable selection dialog for month
 * or year. It sets onItemSelected to a new handler with index 2 or 3 that shares the same item
 * list. When an item is picked, that handler receives the Int position, pops the navigation back
 * stack and sends the pair's second value to the fragment's view model. A month choice also asks
 * for the expiry years again.
 */
package checkout.payment.state

import app.compose.lambdas2.SelectionDialogState
import app.ui.callbacks.UpdateCardExpiryMonthAction
import app.ui.callbacks.UpdateCardExpiryYearAction
import app.util3.AppUiUtils
import callback.Callback
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFragment

class CreditCardSelectionDialogHandler(
    private val fragment: CreditCardFragment,
    private val items: ArrayList<Pair<String, String>>,
    private val hookIndex: Int
) : Callback {

    override fun invoke(o: Any?): Any {
        when (hookIndex) {
            0 -> {
                val it = o as SelectionDialogState
                val expMonths = this.items
                it.title = this.fragment.getString(R.string.checkout_expire_month_hint)
                it.items = expMonths
                it.cancelable = true
                // The follow-up handler keeps the same list, so the selected position indexes the
                // items that were displayed.
                it.onItemSelected = CreditCardSelectionDialogHandler(fragment, expMonths, 2)
            }

            1 -> {
                val it = o as SelectionDialogState
                val expMonths = this.items
                it.title = this.fragment.getString(R.string.checkout_expire_year_hint)
                it.items = expMonths
                it.cancelable = true
                it.onItemSelected = CreditCardSelectionDialogHandler(fragment, expMonths, 3)
            }

            2 -> {
                // The position must lie inside items, otherwise get throws
                // IndexOutOfBoundsException.
                val position = o as Int
                val expMonths = this.items
                // The back stack is popped before the value is read and sent.
                AppUiUtils.findNavController(this.fragment).popBackStack()
                val value = expMonths.get(position).second as String
                with (this.fragment.viewModel) {
                    // checkAndRefreshCard runs before each update event, in both the month and
                    // year branches.
                    checkAndRefreshCard()

                    sendEvent(UpdateCardExpiryMonthAction(value))
                    // After a month is chosen, the year options are sent again.
                    sendExpiryYears()
                }
            }

            else -> {
                val position2 = o as Int
                val items = this.items
                AppUiUtils.findNavController(this.fragment).popBackStack()
                val value2 = items.get(position2).second as String
                with (this.fragment.viewModel) {
                    checkAndRefreshCard()
                    sendEvent(UpdateCardExpiryYearAction(value2))
                }
            }
        }
        return Unit
    }
}
