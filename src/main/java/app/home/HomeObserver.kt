/*
 * Turns values observed by HomeFragment into UI reactions, with the kind number fixed at
 * construction deciding how the value is cast and what happens. The casts are unchecked, so each
 * kind must observe a source of the matching type or the cast throws. Loading flags toggle the
 * progress dialog. Store info and store type go to the home view model. The confirmation dialogs
 * get HomeAction, StoreTypeAction or MarketChangeApproveDialogListener callbacks.
 */
package app.home

import app.cart.MultiCaseAction
import app.checkout.state.ErrorData
import app.checkout.state.EmbroideryStatus
import binding.HomeBinding
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.telvonia.v2.home.ui.HomeFragment
import com.telvonia.v2.home.ui.HomeFragmentAction
import com.telvonia.v2.home.ui.MarketChangeApproveDialogListener
import com.telvonia.v2.home.ui.StoreTypeAction
import com.telvonia.widgets.ui.adapter.WidgetItemAdapter
import app.home.widget.WidgetData
import app.common3.CommonUtils
import app.dialog.VerificationDialogs
import app.util3.AppUiUtils
import compose.EmbroideryConfirmStateFactory
import gusto.GustoTransitionType

internal class HomeObserver(
  private val fragment: HomeFragment,
  private val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        // filterIsInstance hands the adapter a fresh list, so later changes to the state's list
        // don't alter what it diffs.
        val viewState = value as WidgetsViewState
        (fragment.binding as HomeBinding)
          .stateLayout
          .setState(
            EmbroideryStatus.toViewState(
              viewState.status,
              EmbroideryConfirmStateFactory(fragment.requireContext()),
            ),
          )
        (fragment.adapter.value as WidgetItemAdapter)
          .submitList(viewState.getWidgets().filterIsInstance<WidgetData>())
      }
      // Kinds 1, 6 and 8 ignore the value and all call navigateToDestination.
      1 -> {
        fragment.navigateToDestination()
      }
      2 -> {
        val isLoading = value as Boolean
        // A true flag shows the progress dialog and a false flag dismisses it; kind 5 is the same
        // except it passes true to showProgressDialog.
        if (isLoading) CommonUtils.showProgressDialog(fragment, false) else CommonUtils.dismissProgressDialog(fragment)
      }
      3 -> {
        VerificationDialogs
          .newSelriViaDialog(
            title = fragment.getString(R.string.market_change_popup_title),
            message = fragment.getString(R.string.clean_basket_confirmation),
            buttonText = fragment.getString(R.string.market_change_confirm),
            listener = MarketChangeApproveDialogListener(fragment),
          ).show(fragment.childFragmentManager, SelriViaDialogFragment::class.java.toString())
      }
      4 -> {
        // HomeAction kind 4 saves the selected market, or else the pickup point, when the dialog
        // runs it.
        fragment.showVerificationDialog(HomeAction(fragment, 4))
      }
      5 -> {
        val isLoading = value as Boolean
        if (isLoading) CommonUtils.showProgressDialog(fragment, true) else CommonUtils.dismissProgressDialog(fragment)
      }
      6 -> {
        fragment.navigateToDestination()
      }
      7 -> {
        // Null store info means there is no store to load, so the user is sent to the location
        // screen instead.
        val storeInfo = value as StoreInfoEntity?
        if (storeInfo != null) {
          // Loading is shown, the store items are refreshed and the view model is reset before the
          // new store is selected.
          fragment.showLoadingState()
          fragment.updateStoreItems()
          fragment.getHomeViewModel().resetState()
          // The !! throws if selectedStoreType maps to no StoreType. A different market runs
          // MultiCaseAction 10 with this store info; the same market runs HomeFragmentAction.
          fragment.getHomeViewModel().selectStoreForTabletPortrait(
            type = StoreType.fromInt(storeInfo.selectedStoreType)!!,
            onDifferentMarketCallback = MultiCaseAction(10, fragment, storeInfo),
            onSameMarketCallback = HomeFragmentAction(fragment),
          )
        } else {
          AppUiUtils.findNavController(fragment).navigate(R.id.action_homeFragment_to_location, Bundle(), null)
        }
      }
      8 -> {
        fragment.navigateToDestination()
      }
      9 -> {
        val error = value as ErrorData
        fragment.handleError2(error)
      }
      10 -> {
        fragment.getHomeViewModel().saveMarketForTabletPortrait(value as GustoTransitionType)
      }
      11 -> {
        // A null deep link is ignored.
        val deepLink = value as String?
        if (deepLink != null) {
          fragment.deepLinkNavigator.handleDeepLink(deepLink, fragment.dataHolder)
        }
      }
      12 -> {
        fragment.showVerificationDialog(StoreTypeAction(fragment, value as StoreType?))
      }
      13 -> {
        val state = value as Int
        // Only state 0 shows the loading state; any other value does nothing.
        if (state == 0) {
          fragment.showLoadingState()
        }
      }
      14 -> {
        CommonUtils.showProgressDialog(fragment as Fragment, false)
      }
      else -> {
        // Unknown kinds dismiss the progress dialog, but only while the fragment isn't hidden.
        if (!fragment.isHidden) {
          CommonUtils.dismissProgressDialog(fragment as Fragment)
        }
      }
    }
  }
}
