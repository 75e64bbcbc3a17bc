package app.helpers

import android.content.Context
import toast.ToastHelper

/** The app's icon toast with [message] (as AppUtils.showToast shows it); a null message shows nothing. */
fun Context.showToast(message: String?) {
    if (message != null) ToastHelper.makeIconToast(this, message, 0).show()
}
