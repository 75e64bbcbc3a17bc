package com.telvonia.v2.entrance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** The dialogs the entrance screen opens, by what they tell the user. */
enum class DialogType {
    STORE_NOT_AVAILABLE_DENIED,
    OZD_CLUB,
    INTERNET_CONNECTION_DIALOG,
    STORE_SAVE_DENIED
}

object InternetConnectionManager {
    /** True when the device's active network is connected. */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}

/** A plain alert with the message and an OK button. */
fun Activity.showAlarmDialog(message: String, dialogType: DialogType) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

fun NavController.navigateTo(direction: NavDirections) {
    navigate(direction)
}

/**
 * Opens the market's page, the app link the app was opened with, in the browser over https.
 */
fun EntranceFragment.startIntentWithHttpsPrefix() {
    val link = viewModel.deepLinkHolder.appLink ?: return
    val page = Uri.parse("https://" + link.toString().substringAfter("://"))
    startActivity(Intent(Intent.ACTION_VIEW, page))
}
