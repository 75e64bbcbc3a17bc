/*
 * Touch listener for a tab that moves the fragment's pager to page mode, without animation, when
 * the finger lifts. Page 1 needs a logged-in user; otherwise the fragment shows a login warning
 * toast, dismisses itself and opens a link through UiHelpers.
 */
package lorveria

import android.view.MotionEvent
import android.view.View
import app.ui.helpers3.UiHelpers
import com.telvonia.v2.deliverypreferenceselection.LorveRiaSelectionFragment
import com.telvonia.v2.deliverypreferenceselection.LorveRiaViewModel
import com.velvevex.telvonia.R

class TabTouchListener(
    val mode: Int,
    val fragment: LorveRiaSelectionFragment
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (mode == 1) {
                val viewModel: LorveRiaViewModel = fragment.viewModel

                if (viewModel.authRepository.tokenInfoWrapper.isLogin()) {
                    fragment.requireBinding().pager.setCurrentItem(mode, false)
                } else {
                    val msg = fragment.getString(R.string.ohm_please_login_for_market_pickup_warning)

                    fragment.showToast(msg)
                    fragment.dismiss()

                    UiHelpers.openNormalLink(fragment)
                }
            } else {
                fragment.requireBinding().pager.setCurrentItem(mode, false)
            }
        }

        // Returning true consumes every touch event, so the view's own touch handling never runs.
        return true
    }
}
