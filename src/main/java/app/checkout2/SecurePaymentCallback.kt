/*
 * Turns the string that a JavaScript evaluation in the secure payment WebView returns into a
 * payment outcome. A raw null is first written to the Firebase log, and then the value, with its
 * quotes removed, picks a branch. Outside redirect mode each outcome goes to the dialog's
 * listener; in redirect mode it is stored on the view model instead.
 */
package app.checkout2

import android.webkit.ValueCallback
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.creditcard.SecurePaymentDialog
import com.velvevex.repository.model.enums.SecurePaymentResult
import com.velvevex.core.extensions.currentTimestampString

/**
 * Receives the result of the JavaScript evaluated in the secure payment WebView
 * and forwards it to the dialog's listener or stores it in the view model.
 */
class SecurePaymentCallback(
    val dialog: SecurePaymentDialog
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        val viewModel = dialog.viewModel
        // Only the unquoted string null, which evaluateJavascript reports for a null or undefined
        // script result, is logged; the same value then still reaches the null branch below.
        if (value == "null") {
            val firebaseDatabase = viewModel.sharedValues.firebaseDatabase
            val logMessage = viewModel.logMessage
            try {
                // The entry lands under log/Android/ThreeDLog/<emailKey> 3D/<timestamp>/nullLog,
                // and - is used for a missing key or timestamp.
                val reference = firebaseDatabase.getReference("log")
                    .child("Android")
                    .child("ThreeDLog")
                    .child("${viewModel.emailKey ?: "-"} 3D")
                reference.child(currentTimestampString() ?: "-")
                    .child("nullLog").setValue(logMessage ?: "")
            } catch (e: Exception) {
                // Logging failures are ignored so the result below is still handled
            }
        }

        // String results come back JSON-quoted, so removing every double quote turns "false" into
        // false and lets the plain comparisons below match.
        val normalizedValue = value?.replace("\"", "")!!
        when {
            normalizedValue.equals("false") -> {
                if (!viewModel.isRedirectMode) {
                    val message = viewModel.message
                    dialog.listener?.onResult(true, message)
                } else {
                    viewModel.result = SecurePaymentResult.FAILURE
                }
            }
            // Outside redirect mode the listener gets false with the generic error text, not the
            // view model's message.
            normalizedValue == "null" -> {
                if (!viewModel.isRedirectMode) {
                    val message = dialog.getString(R.string.general_error)
                    dialog.listener?.onResult(false, message)
                } else {
                    viewModel.result = SecurePaymentResult.NULL_FAILURE
                }
            }
            normalizedValue == "" -> {
                // An empty result is ignored
            }
            else -> {
                // Any other non-empty text is treated as result data; resultData is assigned
                // before result, so it is already present once result reads SUCCESS.
                if (!viewModel.isRedirectMode) {
                    dialog.listener?.onError(normalizedValue)
                } else {
                    viewModel.resultData = normalizedValue
                    viewModel.result = SecurePaymentResult.SUCCESS
                }
            }
        }
    }
}
