/*
 * Click handler that picks a sheet's submit call by a numeric action code, casting the held
 * fragment to that code's sheet type.
 */
package com.velvevex.account.ui.myorders.dialogs

import android.view.View
import com.velvevex.common.base.TelvoniaBaseBottomFragment

class OrderActionClickListener(
    val fragment: TelvoniaBaseBottomFragment<*>,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any code besides 0 and 1 lands in else, so the cast throws unless the fragment is an
        // UpdateOrderBottomFragment.
        when (action) {
            //add order
            0 -> {
                val fragment = (fragment as AddOrderBottomFragment)
                fragment.viewModel.addOrder()
            }
            // take it again
            1 -> {
                val fragment = (fragment as TakeItAgainBottomFragment)
                fragment.viewModel.submitReOrder()
            }
            //cancel and take it again
            else -> {
                val fragment = (fragment as UpdateOrderBottomFragment)
                fragment.viewModel.submitCancelAndReOrder()
            }
        }
    }
}
