package app.livedata.adapters

// Left out until the embroidery summary dialog is in the build:
// import app.navigation.dialog.ActionGlobalEmbroiderySummaryBottomDialog
// import app.util3.AppUiUtils
import com.velvevex.account.ui.myorders.shop.ShopOrdersDetailFragment
// import com.velvevex.common.v2.embroiderysummary.EmbroiderySummaryBottomDialogArguments
import kotlinx.coroutines.flow.FlowCollector

/**
 * Type 0 expects Unit events, and any other type expects embroidery summary arguments. A value of
 * the wrong type fails the cast.
 */
class OrderDetailFlowCollector(private val fragment: ShopOrdersDetailFragment, private val type: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                value as Unit
                // Selects tab 4, then pops its stack to the root. Nothing happens when the
                // navigator is null.
                fragment.bottomNavigator?.selectTab(4)
                fragment.bottomNavigator?.popToRoot(4, false)
            }

            else -> {
                // Left out until the embroidery summary dialog is in the build:
                // val args = value as EmbroiderySummaryBottomDialogArguments
                // val action = ActionGlobalEmbroiderySummaryBottomDialog(args)
                // AppUiUtils.findNavController(fragment).navigate(action)
            }
        }
    }
}
