/*
 * Routes each value from a home screen flow to a UI update or a navigation on the fragment. Each
 * collector serves one flow, and its fixed case number picks the branch. emit casts the untyped
 * value to the type its case expects, so a collector built with the wrong case number throws
 * ClassCastException on its first value. Any case number outside 0 to 16 opens the size variant
 * dialog.
 */
package app.home

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.home.widget.WidgetProductContent
import app.keyinput.navigateToProductQuantityInput
import app.model.address.TempSelectedMarket
import app.product.quantityinput.ProductQuantityInputDialogData
import app.ui.helpers3.navigateToOrder
import app.ui.helpers3.openDefaultLink
import app.ui.helpers3.openItemLink
import app.ui.helpers3.openLinkWithId
import app.ui.navigation.DeliveryTimeSlotSelectionAction
import com.velvevex.repository.model.enums.LoginOpenType
import com.telvonia.v2.R
import com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogArguments
import com.telvonia.v2.home.ui.HomeFragment
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments
import gusto.GustoPopupFloatingButtonViewState
import kotlinx.coroutines.flow.FlowCollector
import jalnofen.JalnoFenInfoToolbarViewState
import navigation.EventDispatcher
import notification.NotificationCountViewState

// Handles the home screen's flows; caseId selects which flow this collector reacts to.
class HomeEventHandler(
    private val fragment: HomeFragment,
    private val caseId: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                // Cases 0, 1 and 15 only push the new view state into a toolbar or floating button
                // view.
                fragment.binding.toolbarGustoHome.setNotificationCountViewState(value as NotificationCountViewState)
            }

            1 -> {
                fragment.binding.popupFloatingButtonHome.setViewState(value as GustoPopupFloatingButtonViewState)
            }

            2 -> {
                val tempSelectedMarket = value as TempSelectedMarket
                val viewModel = fragment.viewModelLorveRia
                // The flag is set before selectMarket runs, so it is already true during that
                // call.
                viewModel.isMarketSelectedFromGusto = true
                viewModel.selectMarket(tempSelectedMarket)
            }

            3 -> {
                EventDispatcher.navigate(
                    navController = fragment.findNavController(),
                    event = DeliveryTimeSlotSelectionAction(value as DeliveryTimeSlotSelectionDialogArguments)
                )
            }

            4 -> navigateToOrder(fragment, value as String)
            // Pops tabs 1, 2 and 3 to their root screens; with no bottom navigator nothing
            // happens.
            5 -> listOf(1, 2, 3).forEach { fragment.bottomNavigator?.popToRoot(it, true) }

            6 -> openDefaultLink(fragment)
            7 -> {
                // Tab 4 is popped to its root before it is selected, so it opens on its first
                // screen.
                fragment.bottomNavigator?.popToRoot(4, false)
                fragment.bottomNavigator?.selectTab(4)
            }

            8 -> {
                // A true value moves the floating button aside and dims it, and false brings it
                // back at full opacity. Both branches cancel the stored animator first, so the new
                // animation does not run alongside it.
                if (value as Boolean) {
                    val floatingButton = fragment.binding.popupFloatingButtonHome
                    floatingButton.animator?.cancel()
                    val container = floatingButton.binding.floatingButtonContainer
                    // RTL layouts flip the sign so the button moves the other way; a 400 px wide
                    // parent gives a target of 260 px, or -260 px in RTL.
                    val direction = if (container.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1 else 1
                    val parent = container.parent as View
                    // Slide the button mostly off screen towards the layout's end edge
                    val animator = ObjectAnimator.ofFloat(container, "translationX", parent.width * 0.65f * direction)
                    animator.duration = 300L
                    animator.start()
                    // The animator is kept on the button so the next value can cancel it.
                    floatingButton.animator = animator
                    container.alpha = 0.6f
                } else {
                    val floatingButton = fragment.binding.popupFloatingButtonHome
                    floatingButton.animator?.cancel()
                    val container = floatingButton.binding.floatingButtonContainer
                    val animator = ObjectAnimator.ofFloat(container, "translationX", 0f)
                    animator.duration = 300L
                    animator.start()
                    floatingButton.animator = animator
                    container.alpha = 1f
                }
            }

            9 -> {
                // Below API 33 this case does nothing.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The result listener is registered before navigating, so a result posted
                    // under this key reaches onNotificationPermissionResult.
                    fragment.setFragmentResultListener("NOTIFICATION_PERMISSION_REQUEST_KEY") { _, bundle ->
                        fragment.onNotificationPermissionResult(bundle)
                    }
                    EventDispatcher.navigate(
                        fragment.findNavController(),
                        ActionOnlyNavDirections(2131361899)
                    )
                }
            }

            10 -> {
                // The product content goes onto secondaryViewModel before navigating; the navigate
                // call itself passes only an empty Bundle.
                fragment.secondaryViewModel.state = value as WidgetProductContent
                fragment.findNavController().navigate(
                    R.id.action_homeFragment_to_widgetDialogFragment,
                    Bundle(),
                    null
                )
            }

            11 -> {
                fragment.deepLinkNavigator.handleDeepLink(
                    value as String,
                    fragment.bottomNavigator
                )
            }
            12 ->
                openItemLink(
                    fragment,
                    value as String,
                    ""
                )

            13 -> fragment.showErrorToast(value as String)
            14 -> {
                val data = value as ProductQuantityInputDialogData
                // The lambda hands both the original dialog data and the chosen quantity back to
                // the fragment.
                EventDispatcher.navigate(
                    fragment.findNavController(),
                    navigateToProductQuantityInput(
                        data.productQuantityInputDialogArguments,
                        fragment
                    ) { quantity -> fragment.onProductQuantitySelected(data, quantity) }
                )
            }

            15 -> fragment.binding.toolbarJalnoFen.setViewState(value as JalnoFenInfoToolbarViewState)
            // LoginOpenType is passed as its ordinal, so reordering that enum's constants changes
            // the value sent.
            16 -> openLinkWithId(fragment, (value as LoginOpenType).ordinal)
            else ->
                EventDispatcher.navigate(
                    fragment.findNavController(),
                    with(fragment.sizeVariantSelectionDialogProvider) {
                        // The directions come from the size variant dialog provider, called with
                        // that provider as receiver.
                        open(fragment, value as SizeVariantSelectionDialogArguments)
                    }
                )
        }
    }
}
