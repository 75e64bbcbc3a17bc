/*
 * Plain-dialog counterpart of the bottom-sheet base: a final onCreateView returns a ComposeView
 * showing PageContent, so subclasses supply only that composable.
 */
package com.velvevex.common.v2.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import composehost.ComposeHost

abstract class OHBaseComposeDialog : DialogFragment(), ComposeHost {

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition lives until this view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent { PageContent() }
        }
    }
}
