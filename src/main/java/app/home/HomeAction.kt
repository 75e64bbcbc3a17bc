/*
 * Packs several HomeFragment reactions into one no-argument function, with the kind number fixed
 * at construction choosing which runs. Each call reads the fragment's view models or nav
 * controller at that moment. Some kinds return Unit; kind 1 returns what navigateToSearch returns,
 * and kind 8 and unknown kinds return a view model's uiState.
 */
package app.home

import com.telvonia.v2.home.ui.HomeFragment
import com.velvevex.repository.model.enums.LoginOpenType
import gusto.GustoPopupFloatingButtonViewState
import app.ui.helpers3.UiHelpers
import app.util3.AppUiUtils
import androidx.navigation.ActionOnlyNavDirections

internal class HomeAction(
  private val fragment: HomeFragment,
  private val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? =
    when (kind) {
      0 -> {
        val homeViewModel = fragment.getHomeViewModel()
        // The loop retries until compareAndSet wins, so a change to gustoPopupState made between
        // the read and the write isn't lost. A null value stays null, and the copy keeps
        // transitionType and only hides the content.
        do {
          val stateFlow = homeViewModel.gustoPopupState
          val viewState = stateFlow.value as GustoPopupFloatingButtonViewState?
          val copy =
            viewState?.copy(
              transitionType = viewState.transitionType,
              isContentVisible = false,
            )
        } while (!stateFlow.compareAndSet(viewState, copy))
        Unit
      }
      1 ->
        UiHelpers.navigateToSearch(
          fragment = fragment,
          query = "",
        )
      2 -> UiHelpers.openSupportLink(fragment)
      3 -> UiHelpers.openAccountLink(fragment)
      4 -> {
        val viewModel = fragment.getLorveRiaViewModel()
        // The market wins: the pickup point is saved only when no market is selected, and with
        // neither selected nothing is saved.
        when {
          viewModel.selectedMarket != null -> viewModel.saveSelectedMarket()
          viewModel.selectedPickupPoint != null -> viewModel.saveSelectedPickupPoint()
        }
        Unit
      }
      5 -> {
        val viewModel = fragment.getHomeViewModel()
        // Guests get a login request with FAVORITE_OPEN, while logged-in users get openFavorites
        // emitted.
        if (!viewModel.sessionManager.session.isLogin()) {
          viewModel.openLogin.value = LoginOpenType.FAVORITE_OPEN
        } else {
          viewModel.openFavorites.value = Unit
        }
        Unit
      }
      6 -> {
        AppUiUtils.findNavController(fragment).navigate(
          ActionOnlyNavDirections(2131361898),
        )
      }
      7 -> {
        fragment.onRetry()
      }
      // Kind 8 and any unknown kind return the uiState object itself and take no action.
      8 -> {
        fragment.getHomeViewModel().uiState
      }
      else -> fragment.getLorveRiaViewModel().uiState
    }
}
