/*
 * Hosts a Compose screen inside a bottom-sheet dialog. onCreateView is final and returns a
 * ComposeView that renders PageContent, so a subclass only supplies that composable.
 * bottomSheetBehavior is null until the dialog exists, or when the dialog is not a
 * BottomSheetDialog.
 */
package com.velvevex.common.v2.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvevex.common.base.OHBaseBottomDialog
import composehost.ComposeHost

abstract class OHBaseComposeBottomDialog : OHBaseBottomDialog(), ComposeHost {
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view detaches from the window, so it ends with the
            // dialog's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent { PageContent() }
        }
    }

    /** The sheet's behaviour, once the dialog exists. */
    val bottomSheetBehavior get() = (dialog as? BottomSheetDialog)?.behavior

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
