/*
 * Fragment and View helpers for a progress dialog, the soft keyboard, click handling and a scan
 * vibration. The progress dialog lives as a child fragment under a tag made from its class name,
 * and the show, hide and check functions all look it up by that same tag.
 */
package com.velvevex.common.utils

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.velvevex.common.dialog.progress.ProgressDialogFragment
import safeclick.SafeClickListener

fun Fragment.hideProgressDialog() {
    if (isAdded) {
        (
            childFragmentManager.findFragmentByTag(
                ProgressDialogFragment::class.java.toString()
            ) as? ProgressDialogFragment
            )?.run {
            // Allowing state loss lets the dialog be hidden even after the fragment has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }
}

/**
 * A fragment that is not added counts as showing, so showProgressDialog does nothing there and
 * never touches childFragmentManager.
 */
fun Fragment.isProgressDialogShowing(): Boolean =
    !isAdded ||
        childFragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.toString()) != null

fun Fragment.showKeyboard(text: EditText) {
    text.requestFocus()
    // This puts the cursor after the existing text, for example at 5 for "hello".
    text.setSelection(text.text.toString().length)
    val imm: InputMethodManager =
        text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun Fragment.showProgressDialog(cancelable: Boolean) {
    if (isProgressDialogShowing().not()) {
        ProgressDialogFragment.newInstance(cancelable).run {
            // Container id 0 adds the dialog fragment without placing it in any view container.
            this@showProgressDialog.childFragmentManager.beginTransaction()
                .add(
                    0,
                    this,
                    ProgressDialogFragment::class.java.toString()
                )
                .commit()
        }
    }
}

/**
 * A short buzz once the barcode scanner has read a code. API 31 (S) and above reach the vibrator
 * through VibratorManager, older versions through the vibrator service.
 */
fun vibrateForScanSuccess(context: Context) {
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    // One 200 ms pulse at the device's default strength.
    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
}
