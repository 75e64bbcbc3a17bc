/*
 * Fragment base that renders its whole view as a ComposeView showing PageContent, with
 * onCreateView final so subclasses supply only the composable. handleError turns an ErrorData's
 * message resource into a toast and needs an attached context.
 */
package com.velvevex.common.v2.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.checkout.state.ErrorData
import app.helpers.showToast
import com.velvevex.common.base.OHBaseFragment
import composehost.ComposeHost

abstract class OHBaseComposeFragment : OHBaseFragment(), ComposeHost {
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is released once the view leaves the window, not when the fragment
            // is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent { PageContent() }
        }
    }

    /** A failure the page's view model reports: its text in a toast. */
    fun handleError(reason: ErrorData) = requireContext().showToast(getString(reason.messageRes))
}
