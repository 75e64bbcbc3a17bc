/*
 * Two helpers: one reads the maintenance_text database node once and reports the result through a
 * success or an error callback, and the other builds a timestamp string.
 */
package com.velvevex.core.extensions

import com.google.firebase.database.FirebaseDatabase
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date

fun FirebaseDatabase.getFirabaseMaintenanceText(onSuccess: (Any?) -> Unit, onError: () -> Unit) {
    try {
        val databaseRef = getReference("maintenance_text")
        databaseRef.get().addOnSuccessListener {
            onSuccess(it.value)
        }.addOnFailureListener {
            onError()
        }
    } catch (e: Exception) {
        // Synchronous exceptions, for example from getReference, also end in onError.
        onError()
    }
}

fun currentTimestampString(): String {
    // The result uses the device's default time zone and locale, and the underscores keep it free
    // of spaces and colons.
    return SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Timestamp(Date().time))
}
