package com.velvevex.common.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.core.base.lifecycle.BaseBottomFragment
import javax.inject.Inject

/**
 * Data-binding bottom sheet base: the one-time view setup and the screen-view log on resume, on
 * top of [BaseBottomFragment]'s binding and messages.
 */
abstract class TelvoniaBaseBottomFragment<T : ViewDataBinding> : BaseBottomFragment<T>() {

    @Inject
    lateinit var marketingManager: MarketingManager

    /** Name logged as the screen view; the class name when null. */
    open fun getScreenName(): String? = null

    open fun isTrackingEnabled(): Boolean = true

    protected fun trackScreen(screenName: String) {
        marketingManager.logScreenView(screenName, javaClass.simpleName)
    }

    /** [getBinding] as a property, for the subclasses (its JVM name differs from getBinding's). */
    val binding: T
        @JvmName("requireBinding") get() = getBinding()

    private var firstViewPending = true

    /** Runs once, after the first onViewCreated. */
    open fun onFirstViewCreated() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (firstViewPending) {
            firstViewPending = false
            onFirstViewCreated()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isTrackingEnabled()) {
            marketingManager.logScreenView(getScreenName() ?: javaClass.simpleName, javaClass.simpleName)
        }
    }
}
