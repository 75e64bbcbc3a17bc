package com.velvevex.common.base

import android.app.Dialog
import android.os.Bundle
import app.keyboard.KeyboardDismisser
import app.ui.base.BottomSheetTouchDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvevex.common.marketing.MarketingManager
import javax.inject.Inject

/**
 * Bottom sheet base of the v2 dialogs (Compose or view content): its dialog hides the keyboard on
 * a touch outside a text field, and each resume logs the screen view. The Hilt base of each
 * dialog sets both fields when it attaches.
 */
abstract class OHBaseBottomDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var marketingManager: MarketingManager

    @Inject
    lateinit var dataHolder: KeyboardDismisser

    /** Name logged as the screen view; the class name when null. */
    open val screenName: String? = null

    open val isTrackingEnabled: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetTouchDialog(this, requireActivity())

    override fun onResume() {
        super.onResume()
        if (isTrackingEnabled) {
            marketingManager.logScreenView(screenName ?: javaClass.simpleName, javaClass.simpleName)
        }
    }
}
