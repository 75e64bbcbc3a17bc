/*
 * Runs one of fifteen blocks chosen by kind, and each block casts target and value to the types it
 * expects before calling into them, so a mismatched type throws ClassCastException. Most blocks
 * return Unit, but kind 1 returns false. The blocks forward clicks, selections and events to
 * callbacks and fragments. Kind 10 is the largest: after a store change it resets cart state and
 * restyles the bottom navigation.
 */
package app.cart

import android.os.Build
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import O.H_2
import com.masterpass.attributes.MasterPassWebView
import com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailFragment
import com.velvevex.account.ui.favorite.detail.RefreshFavoriteDetailPageView
import com.velvevex.cart.ui.CartScreenCallbacks
import com.velvevex.common.utils.DeepLinkNavigator
import com.velvevex.telvonia.MainActivity
import com.velvevex.repository.data.FlowUtils
import com.velvevex.repository.domain.plp.model.Filters
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.v2.embroiderysummary.data.EmbroideryInfoResponse
import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView
import com.telvonia.v2.home.ui.HomeFragment
import com.telvonia.v2.pdp.ui.bottombox.addtocartbutton.AddToCartButtonView
import com.telvonia.v2.savedcards.ui.list.SavedCreditCardsFragment
import app.ui.functions.MultiMapper
import app.di.BaseActivity
import app.di.MainActivityTask
import app.events.ScreenEvent
import app.input.DefaultInputController
import app.input.InputController
import app.livedata.adapters.ProductViewHolder
import app.orders.ComposeViewState
import app.installment.InstallmentOptionItemViewState
import app.landevel.LandeVelDayItemViewState
import app.cart4.CartFragmentObserver
import app.util3.AppUiUtils
import app.resources.ResourceUtils
import app.compat.ResourceCompat
import zensario.ProductCardViewState

/**
 * Runs one of several callbacks; [kind] selects the block, [target] and [value] are the values it works on.
 */
class MultiCaseAction(val kind: Int, val target: Any?, val value: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val target = this.target; val value = this.value
        return when (kind) {
            0 -> {
                (target as CartComposeHolder).cartCallBacks.onEmbroideryCustomizeClicked.invoke(value as EmbroideryInfoResponse)
                Unit
            }
            1 -> {
                // Stores the time from elapsedRealtime, which is monotonic and unaffected by
                // wall-clock changes, and notifies the listener only if one is set.
                val holder = target as QuantityPickerView; val view = value as AddToCartButtonView
                holder.lastInteractionTime = SystemClock.elapsedRealtime()
                view.addToCartButtonListener?.onInteraction()
                false
            }
            2 -> {
                val holder = target as MultiMapper; val extension = value as DeepLinkNavigator
                // holder is invoked with true before the navigator's job, if any, is cancelled
                // with no cause.
                holder.invoke(true)
                extension.job?.cancel(null)
                Unit
            }
            3 -> {
                (target as (Filters) -> Any?).invoke(value as Filters)
                Unit
            }
            4 -> {
                val viewState = value as ComposeViewState
                val callback = target as ((Any?) -> Any?)?
                if (callback != null) {
                    callback.invoke(viewState.selectedItem()?.orderCode)
                }
                Unit
            }
            5 -> {
                val favoriteFragment = (target as AccountFavoriteDetailFragment); val refreshView = (value as RefreshFavoriteDetailPageView)
                favoriteFragment.loadFavoriteListItems()
                // 8 is View.GONE, so the refresh view is hidden right after loadFavoriteListItems
                // is called.
                refreshView.setVisibility(8)
                Unit
            }
            6 -> {
                val cardsFragment = (target as SavedCreditCardsFragment)
                val cardToken = (value as String)
                val navController = AppUiUtils.findNavController(cardsFragment)
                // navController.p() runs before the delete request for cardToken is sent to the
                // view model.
                navController.p()

                cardsFragment.viewModel.deleteCraftgateCreditCard(cardToken)
                Unit
            }
            7 -> {
                (target as (Any?) -> Any?).invoke((value as LandeVelDayItemViewState).dateSlot)
                Unit
            }
            8 -> {
                (target as ProductViewHolder).onEmbroideryCustomizeClicked.invoke(value as EmbroideryInfoResponse)
                Unit
            }
            9 -> {
                val onEvent = value as (Any?) -> Any?
                val controller = target as InputController?
                if (controller != null) (controller as DefaultInputController).release()
                onEvent.invoke(ScreenEvent.ACTION_CLICKED)
                Unit
            }
            10 -> {
                val fragment = target as HomeFragment

                // requireActivity throws IllegalStateException when the fragment is not attached,
                // and injected is cleared only when the host is a BaseActivity.
                if (fragment.requireActivity() is BaseActivity) {
                    val homeActivity = fragment.requireActivity() as BaseActivity
                    homeActivity.injected = false
                }
                fragment.mainActivity?.let { host ->
                    val activity = host as MainActivity
                    // Posting to the decor view defers MainActivityTask until the view's message
                    // queue runs it, after this block has returned.
                    activity.window.decorView.post(MainActivityTask(activity, 1))
                }

                fragment.mainActivity?.let { host ->
                    val type = StoreType.fromInt((value as StoreInfoEntity).selectedStoreType)!!
                    val activity = host as MainActivity
                    // Reset the cart for the newly selected store and load it again
                    val viewModel = activity.viewModel
                    // The running cart job is cancelled before count, code and badge are zeroed
                    // and refreshCart starts a new load.
                    viewModel.cartJob?.cancel(null)
                    val cartState = viewModel.cartState
                    cartState.cartCount.value = 0
                    cartState.cartCode.value = ""
                    val badgeCounter = viewModel.badgeCounter
                    badgeCounter.count = 0
                    // Both the plain count field and the observable countState are set to 0, so
                    // readers of either see the reset.
                    badgeCounter.countState.update(0)
                    viewModel.cartEvents.listenPreviewCartEvent.reset()
                    viewModel.refreshCart()
                    // The sync flow is collected in viewModelScope and is cancelled when that view
                    // model is cleared.
                    FlowUtils.launchIn(viewModel.cartSync.sync(), viewModel.viewModelScope)
                    // Bottom bar icons and text colour follow the selected store type
                    activity.bottomNavigation.menu.getItem(0).setIcon(ResourceUtils.getDrawable(activity, 2131231238))
                    activity.bottomNavigation.menu.getItem(1).setIcon(ResourceUtils.getDrawable(activity, 2131231184))
                    activity.bottomNavigation.menu.getItem(2).setIcon(ResourceUtils.getDrawable(activity, 2131231177))
                    activity.bottomNavigation.menu.getItem(3).setIcon(ResourceUtils.getDrawable(activity, 2131231363))
                    activity.bottomNavigation.menu.getItem(4).setIcon(ResourceUtils.getDrawable(activity, 2131231181))
                    // Icons are set by menu position 0 to 4. Market store types get one text
                    // colour resource and all other types get the other.
                    val textColor = if (type.isMarket()) 2131099690 else 2131099691
                    activity.bottomNavigation.setItemTextColor(ResourceCompat.getColorStateList(activity, textColor))
                    activity.bottomBarInfoView.bind(type)
                    // injected becomes true again only after the bar and info view have been bound
                    // for the new type.
                    activity.injected = true
                }
                Unit
            }
            11 -> {
                (target as (Any?) -> Any?).invoke((value as InstallmentOptionItemViewState).installmentOption)
                Unit
            }
            12 -> {
                (target as CartScreenCallbacks).invoke(value as ProductCardViewState)
                Unit
            }
            13 -> {
                (target as CartFragmentObserver).invoke((value as ProductCardViewState).widgetProductContent?.productId.orEmpty())
                Unit
            }
            else -> {
                // Covers every kind above 13 and any negative kind. The holder's value is read at
                // call time, and if it holds no MasterPassWebView yet, onWebViewReady is not
                // called.
                val webViewRef = target as H_2<*>
                val onWebViewReady = value as (MasterPassWebView) -> Any?
                (webViewRef.value as MasterPassWebView?)?.let { onWebViewReady.invoke(it) }
                Unit
            }
        }
    }
}
