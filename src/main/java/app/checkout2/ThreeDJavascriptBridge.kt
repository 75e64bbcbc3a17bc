/*
 * Receives page HTML from a WebView's JavaScript during 3-D Secure payment, stores it on the view
 * model and logs it to Firebase Realtime Database under the email key and a timestamp. It then
 * checks the HTML-escaped JSON for an orderConfirmation flag. When the flag is true, it returns
 * the parsed order code. When it is false, it stores the extracted message and returns "false". In
 * all other cases it returns an empty string. Exceptions from each log write are caught, so
 * logging does not change the result.
 */
package app.checkout2

import android.webkit.JavascriptInterface

import com.velvevex.repository.model.hybrisentities.threeD.ThreeDSecureResponse
import com.velvevex.core.extensions.currentTimestampString

class ThreeDJavascriptBridge(val viewModel: SecurePaymentViewModel) {
    /**
     * JavaScript calls this on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun processHTML(html: String?): String {
        viewModel.logMessage = html
        val sharedValues = viewModel.sharedValues

        val database = sharedValues.firebaseDatabase
        try {
            database.getReference("log").child("Android").child("ThreeDLog")
                .child((viewModel.emailKey ?: "-") + " 3D").child(currentTimestampString() ?: "-")
                .child("paymentLog").setValue(html ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return when {
            // html must be non-null from here on. The split below is outside any try, so HTML
            // without a value=" marker throws from the [1] index.
            html!!.contains("orderConfirmation&quot;:true") -> {
                val confirmedDatabase = sharedValues.firebaseDatabase
                try {
                    confirmedDatabase.getReference("log").child("Android")
                        .child("ThreeDLog").child((viewModel.emailKey ?: "-") + " 3D")
                        .child(currentTimestampString() ?: "-").child("confirmedPaymentLog")
                        .setValue(html)
                } catch (_: Exception) {
                }

                // JSON payload carried in the hidden form value, with HTML-escaped quotes
                val data = html.split("value=\"")[1].split("\"></hidden></body>").first()
                    .replace("&quot;", "\"")

                // Returns "false" when parsing yields no order code or throws; the failing HTML is
                // then logged under exLog.
                try {
                    (ThreeDSecureResponse.convertToThreeDObject(data)?.order?.code
                        ?: "false")
                } catch (_: Exception) {
                    val errorDatabase = sharedValues.firebaseDatabase
                    try {
                        errorDatabase.getReference("log").child("Android")
                            .child("ThreeDLog").child((viewModel.emailKey ?: "-") + " 3D")
                            .child(currentTimestampString() ?: "-").child("exLog")
                            .setValue(html)
                    } catch (_: Exception) {
                    }
                    "false"
                }
            }
            html.contains("orderConfirmation&quot;:false") -> {
                val unconfirmedDatabase = sharedValues.firebaseDatabase
                try {
                    unconfirmedDatabase.getReference("log").child("Android")
                        .child("ThreeDLog").child((viewModel.emailKey ?: "-") + " 3D")
                        .child(currentTimestampString() ?: "-").child("unconfirmedPaymentLog")
                        .setValue(html)
                } catch (_: Exception) {
                }

                // Keeps the text after "message": and strips quotes and braces. For
                // {"orderConfirmation":false,"message":"Card declined"} the tail "Card declined"}
                // becomes Card declined.
                viewModel.message =
                    html.split("value=\"")[1].split("\"></hidden></body>").first()
                        .replace("&quot;", "\"").split("\"message\":")[1]
                        .replace("\"", "").replace("}", "")

                "false"
            }
            else -> ""
        }
    }
}
