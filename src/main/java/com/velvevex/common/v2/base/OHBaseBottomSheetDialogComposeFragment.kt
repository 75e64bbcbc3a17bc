/*
 * Shows Compose UI inside a Material bottom sheet dialog: onCreateView wraps the Content
 * composable in a ComposeView, getTheme pins the sheet theme, and getBottomSheetBehavior reaches
 * the sheet's behavior once the dialog exists.
 */
package com.velvevex.common.v2.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.t_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvevex.common.R
import compose.ComposeContentOwner

abstract class OHBaseBottomSheetDialogComposeFragment : BottomSheetDialogFragment(),
    ComposeContentOwner {

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The strategy is set before setContent so that it decides when the composition is
        // disposed relative to this view's lifecycle.
        setViewCompositionStrategy(t_2.c)
        setContent {
            Content()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns null while dialog is null or when it has no design_bottom_sheet view; otherwise
     * BottomSheetBehavior.from reads the behavior attached to that view.
     */
    fun getBottomSheetBehavior(): BottomSheetBehavior<*>? {
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        return if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet) else null
    }

    final override fun getTheme(): Int = R.style.Theme_Mondrian_BottomSheet
}
