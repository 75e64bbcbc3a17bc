/*
 * Dialog event carrying an error message string meant for a toast.
 */
package checkout.payment.state

data class ShowToastErrorMessage(
        val errorMessage: String
) : DialogEvent()
