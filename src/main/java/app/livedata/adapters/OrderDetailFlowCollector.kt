/*
 * Collects flow values for ShopOrdersDetailFragment, with the reaction fixed by the type code.
 * Code 0 expects Unit and moves the bottom navigator to tab 4, popping that tab to its root. Any
 * other code expects embroidery summary arguments and navigates to that dialog.
 */
package app.livedata.adapters

import androidx.navigation.fragment.findNavController
import app.navigation.dialog.ActionGlobalEmbroiderySummaryBottomDialog
import com.velvevex.account.ui.myorders.shop.ShopOrdersDetailFragment
import com.velvevex.common.v2.embroiderysummary.EmbroiderySummaryBottomDialogArguments
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailFlowCollector(private val fragment: ShopOrdersDetailFragment, private val type: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                value as Unit
                fragment.bottomNavigator?.selectTab(4)
                fragment.bottomNavigator?.popToRoot(4, false)
            }

            else -> {
                val args = value as EmbroiderySummaryBottomDialogArguments
                val action = ActionGlobalEmbroiderySummaryBottomDialog(args)
                fragment.findNavController().navigate(action)
            }
        }
    }
}
