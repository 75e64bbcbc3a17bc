/*
 * Handles values collected from a flow for a layer-one category fragment, and kind decides what to
 * do with them. Kind 0 draws a load status into the fragment's state layout. Any other kind routes
 * a navigation event. Each branch casts the value first, so a value of the wrong type for the kind
 * throws a ClassCastException before anything changes.
 */
package app.categories.navigation

import android.net.Uri
import app.checkout.state.ErrorData
import app.checkout.state.toStateInfo
import com.velvevex.telvonia.R
import ui.state.StateInfo
import androidx.navigation.fragment.NavHostFragment
import bottomnav.BottomNavigationBarController
import com.velvevex.categories.ui.category.layerone.CategoryLayerOneFragment
import kotlinx.coroutines.flow.FlowCollector
import navigation.EventDispatcher
import tabs.CategoryLayerTwoAction
import ui.binding.FragmentCategoryBinding

class CategoryLayerOneCollector(
    val fragment: CategoryLayerOneFragment,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val status = (value as CategoryStatusViewState).status
                val binding = fragment.binding as FragmentCategoryBinding
                val context = fragment.requireContext()
                // The error is not read: every load error shows the same fixed panel, whose button
                // retries through the layout's info button listener.
                val onRetry = { _: ErrorData ->
                    StateInfo(R.drawable.img_error_state, context.getString(R.string.info_state_title), context.getString(R.string.info_state_description), context.getString(R.string.info_state_action))
                }
                // The status is turned into panel info, using the builder above, and that info
                // replaces the layout's current state.
                binding.stateLayout.setState(status.toStateInfo(onRetry))
                return
            }
            else -> {
                val category = value as NavigationEvent
                // Fixed events are matched by equality, and data-carrying events are matched by
                // type so their fields can be read.
                if (category == CategoryStates.NAVIGATE_TO_ALL_CAMPAIGNS) {
                    // Selects tab index 2. Nothing happens when the fragment has no bottom
                    // navigator.
                    fragment.bottomNavigator?.selectTab(2)
                } else if (category == CategoryStates.NAVIGATE_TO_BRANDS) {
                    val deepLink = fragment.getString(R.string.brands_deeplink)
                    NavHostFragment.findNavController(fragment).navigate(Uri.parse(deepLink))
                } else if (category is NavigateToLayerTwoCategory) {
                    val action = CategoryLayerTwoAction(category.arguments)
                    EventDispatcher.dispatch(NavHostFragment.findNavController(fragment), action)
                } else if (category is NavigateToDeeplink) {
                    // The activity is passed only if it implements BottomNavigationBarController.
                    // Otherwise null is passed.
                    fragment.deepLinkNavigator.handleDeepLink(category.deeplink, fragment.activity as? BottomNavigationBarController)
                } else {
                    // Any other NavigationEvent subtype ends here with an exception.
                    throw NoWhenBranchMatchedException()
                }
                return
            }
        }
    }
}
