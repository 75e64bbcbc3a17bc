package com.velvevex.checkout.ui.summary

import androidx.databinding.ViewDataBinding
import com.velvevex.common.base.TelvoniaBaseFragment

/**
 * Base of the checkout's last step (SummaryFragment, through its Hilt_ base): a page with a title
 * whose content is ready once its views are set up, and its binding by the name the page uses.
 */
abstract class CompletableFragment<T : ViewDataBinding> : TelvoniaBaseFragment<T>() {

    open val title: String?
        get() = null

    // Its getter's JVM name is not getBinding, which the base already has.
    @get:JvmName("pageBinding")
    val binding: T
        get() = getBinding()

    abstract fun onContentReady()

    override fun setupViews() {
        onContentReady()
    }
}
