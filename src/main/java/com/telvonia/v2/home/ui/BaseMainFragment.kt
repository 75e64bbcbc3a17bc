package com.telvonia.v2.home.ui

import androidx.viewbinding.ViewBinding
import com.velvevex.common.base.OHBaseViewBindingFragment
import com.velvevex.core.base.BindingInflater

/**
 * Base of a main tab's screen (the home tab) and of the second product page: a view-binding screen
 * that is told when it is shown or hidden as the tabs switch, and that can reload its content on the
 * user's retry.
 */
abstract class BaseMainFragment<VB : ViewBinding>(
    bindingInflater: BindingInflater<VB>
) : OHBaseViewBindingFragment<VB>(bindingInflater) {

    /** Reloads the screen's content; pull-to-refresh and error retries call it. */
    open fun onRetry() {}

    /**
     * Called with true when the screen becomes visible (resumed and not hidden by a tab switch)
     * and with false when it stops being visible.
     */
    open fun trackScreenVisibility(isVisible: Boolean) {}

    /** Whether the host's toolbar shows over the screen; a screen with toolbars of its own says false. */
    open fun isToolbarVisible(): Boolean = true

    override fun onResume() {
        super.onResume()
        if (!isHidden) trackScreenVisibility(true)
    }

    override fun onPause() {
        if (!isHidden) trackScreenVisibility(false)
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only a resumed screen changes visibility here; onResume/onPause report the others.
        if (isResumed) trackScreenVisibility(!hidden)
    }
}
