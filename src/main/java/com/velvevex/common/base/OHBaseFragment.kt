package com.velvevex.common.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.di.BaseActivity
import bottomnav.BottomNavigator
import com.velvevex.common.marketing.MarketingManager
import javax.inject.Inject

/**
 * Base of the v2 screens: the one-time view setup, the data observers and the screen-view log on
 * resume. The Hilt base of each screen sets [marketingManager] when it attaches.
 */
abstract class OHBaseFragment : Fragment() {

    @Inject
    lateinit var marketingManager: MarketingManager

    /** Name logged as the screen view; the class name when null. */
    open val screenName: String? = null

    open val isTrackingEnabled: Boolean = true

    /** The host activity's tab navigator; null while detached or when the host is no BaseActivity. */
    val bottomNavigator: BottomNavigator?
        get() = (activity as? BaseActivity)?.getBinding()

    private var firstViewPending = true

    /** Runs once, after the first onViewCreated. */
    open fun onFirstViewCreated() {}

    /** Runs after each onViewCreated, to observe the view model with the view's lifecycle. */
    open fun observeDataChanges() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (firstViewPending) {
            firstViewPending = false
            onFirstViewCreated()
        }
        observeDataChanges()
    }

    override fun onResume() {
        super.onResume()
        if (isTrackingEnabled) {
            marketingManager.logScreenView(screenName ?: javaClass.simpleName, javaClass.simpleName)
        }
    }
}
