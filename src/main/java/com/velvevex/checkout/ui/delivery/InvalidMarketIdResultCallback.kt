/*
 * A bottom info dialog result callback that overrides nothing.
 */
package com.velvevex.checkout.ui.delivery

import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment

class InvalidMarketIdResultCallback : BottomInfoDialogFragment.ResultCallback()
