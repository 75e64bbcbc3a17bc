/*
 * Dialog event carrying a title string resource ID and a URL.
 */
package checkout.payment.state

data class ShowMasterPassWebInfoDialog(val dialogTitleTextResId: Int, val url: String) : DialogEvent()
