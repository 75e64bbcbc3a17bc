package utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

// Moved here from app/common3/AppUtils.kt (out of the build), under the name the invoice upload calls.
/**
 * Tries to get the file name from an uri.
 */
@SuppressLint("Range")
fun Context.getDisplayName(uri: Uri): String? {
    fun getNameByUriSchema(): String? {
        return when (uri.scheme) {
            // Query failures, including a missing DISPLAY_NAME column, turn into null through
            // runCatching.
            ContentResolver.SCHEME_CONTENT -> runCatching {
                contentResolver.query(
                    uri,
                    null,
                    null,
                    null,
                    null,
                )?.use { cursor ->
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (cursor.moveToFirst()) {
                        cursor.getString(columnIndex)
                    } else {
                        null
                    }
                }
            }.getOrNull()

            ContentResolver.SCHEME_FILE -> uri.path?.takeIf { it.isNotEmpty() }?.let { File(it).name }
            else -> null
        }
    }

    return getNameByUriSchema()
}
