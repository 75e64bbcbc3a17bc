/*
 * Request carrying a title and a URL for a dialog.
 */
package params

import app.checkout.state.Request

data class DialogParams(
    val title: String,
    val url: String
) : Request
