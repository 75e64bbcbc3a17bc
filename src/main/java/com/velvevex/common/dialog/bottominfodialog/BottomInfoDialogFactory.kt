/*
 * Builds a BottomInfoDialogFragment and packs the caller's values into its arguments Bundle under
 * the keys below. The fragment reads those keys back in onCreate.
 */
package com.velvevex.common.dialog.bottominfodialog

import android.os.Bundle

object BottomInfoDialogFactory {

  internal const val CONTENT = "content"
  internal const val BTN_CONTENT = "btnContent"
  internal const val TYPE = "type"
  internal const val RESULT_CALLBACK = "resultCallback"

  fun newInstance(
    content: String?,
    resultCallback: BottomInfoDialogFragment.ResultCallback?,
    type: String = "",
    buttonContent: String?
  ): BottomInfoDialogFragment {
    val bottomInfoDialogFragment = BottomInfoDialogFragment()
    val arguments = Bundle()
    arguments.putString(CONTENT, content)
    arguments.putString(BTN_CONTENT, buttonContent)
    arguments.putParcelable(RESULT_CALLBACK, resultCallback)
    // type defaults to an empty string, and the fragment skips icon selection when it is blank.
    arguments.putString(TYPE, type)
    bottomInfoDialogFragment.arguments = arguments
    // A cancelable dialog can be closed by back press or an outside tap, which reaches the
    // fragment's onCancel.
    bottomInfoDialogFragment.isCancelable = true
    return bottomInfoDialogFragment
  }
}
