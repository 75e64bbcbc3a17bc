package app.helpers

import android.util.Log

// logError, moved here from AppUtilsKt.kt, whose other functions don't compile yet.
fun logError(tag: String, message: String) {
    Log.e("SecurityComp10200303: $tag", message)
}
