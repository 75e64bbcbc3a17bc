/*
 * Applies each value a flow emits to a notification center fragment. Mode 0 casts the value to
 * NotificationCenterViewState and updates the state layout and the list adapter. Any other mode
 * casts it to a deep link string and hands it to the fragment's navigator along with the
 * fragment's deep link origin. A value of the other type fails the cast with ClassCastException.
 */
package app.notifications

import app.checkout.state.ContentStatus
import app.checkout.state.EmptyStatus
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import com.dorredor.statelayout.StateLayout
import com.telvonia.v2.notificationcenter.NotificationCenterFragment
import com.velvevex.telvonia.R
import kotlinx.coroutines.flow.FlowCollector
import ui.state.StateInfo

class NotificationCenterCollector(
    private val fragment: NotificationCenterFragment,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val notificationCenterViewState = value as NotificationCenterViewState
                val binding = fragment.binding
                val context = fragment.requireContext()
                val status = notificationCenterViewState.status
                // Initial status shows loading. Error, empty and content statuses show the empty
                // title when the list is empty, and content otherwise. Any other status shows
                // content. ErrorResult matches by type, the other two by equality.
                val stateInfo: StateInfo = if (status is InitialStatus) {
                    StateLayout.provideLoadingStateInfo()
                } else if (status is ErrorResult || status == EmptyStatus || status == ContentStatus) {
                    if (notificationCenterViewState.notificationList.isEmpty()) {
                        StateInfo(infoTitle = context.getString(R.string.notification_center_empty))
                    } else {
                        StateLayout.provideContentStateInfo()
                    }
                } else {
                    StateLayout.provideContentStateInfo()
                }
                binding.stateLayout.setState(stateInfo)
                // Only ContentStatus submits the list, so an error status with items shows content
                // while the adapter keeps its earlier list.
                if (notificationCenterViewState.status == ContentStatus) {
                    fragment.notificationCenterAdapter.submitList(notificationCenterViewState.notificationList)
                }
            }
            else -> {
                val deepLink = value as String
                fragment.deepLinkNavigator.handleDeepLink(deepLink, fragment.deepLinkOrigin)
            }
        }
    }
}
