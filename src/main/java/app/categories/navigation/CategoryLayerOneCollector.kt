package app.categories.navigation

import android.net.Uri
import app.checkout.state.EmbroideryStatus
import app.ui.functions.LambdaDispatcher
import androidx.navigation.fragment.NavHostFragment
import com.velvevex.categories.ui.category.layerone.CategoryLayerOneFragment
import kotlinx.coroutines.flow.FlowCollector
import navigation.EventDispatcher
import tabs.CategoryLayerTwoAction
import ui.binding.FragmentCategoryBinding

/**
 * Handles two flows: kind 0 takes status states and every other kind takes navigation events.
 */
class CategoryLayerOneCollector(
    val fragment: CategoryLayerOneFragment,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a CategoryStatusViewState here; anything else throws
                // ClassCastException.
                val status = (value as CategoryStatusViewState).status
                val binding = fragment.binding as FragmentCategoryBinding
                val context = fragment.requireContext()
                // The retry callback captures the emitted state and the context.
                val onRetry = LambdaDispatcher(12, value, context)
                binding.stateLayout.setState(EmbroideryStatus.toStateInfo(status, onRetry))
                return
            }
            else -> {
                val category = value as NavigationEvent
                // These two are compared by equality, not by type, unlike the data class events
                // below.
                if (category == CategoryStates.NAVIGATE_TO_ALL_CAMPAIGNS) {
                    fragment.bottomNavigator?.selectTab(2)
                } else if (category == CategoryStates.NAVIGATE_TO_BRANDS) {
                    val deepLink = fragment.getString(2131951929)
                    NavHostFragment.findNavController(fragment).navigate(Uri.parse(deepLink))
                } else if (category is NavigateToLayerTwoCategory) {
                    val action = CategoryLayerTwoAction(category.arguments)
                    EventDispatcher.dispatch(NavHostFragment.findNavController(fragment), action)
                } else if (category is NavigateToDeeplink) {
                    fragment.deepLinkNavigator.handleDeepLink(category.deeplink, fragment.bottomNavigator)
                } else {
                    // Any event not handled here crashes the collector.
                    throw NoWhenBranchMatchedException()
                }
                return
            }
        }
    }
}
