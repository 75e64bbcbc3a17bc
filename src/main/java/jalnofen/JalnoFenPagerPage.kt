/*
 * Renders one pager page from a fixed toolbar view state. The pager index is folded onto the
 * pririVel list by remainder, so pages cycle through its entries. A closest slot renders
 * ToolbarHeader and an express slot renders ExpressStatusInfo, each wrapped in its own view state;
 * an empty list renders NoDeliveryMessage.
 */
package jalnofen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import checkout.delivery.timeslot.ClosestDeliverySlot
import checkout.delivery.timeslot.ExpressDeliverySlot

import com.telvonia.v2.home.ui.marketdeliveryinfotoolbar.ExpressStatusInfo
import com.telvonia.v2.home.ui.marketdeliveryinfotoolbar.NoDeliveryMessage
import com.telvonia.v2.home.ui.marketdeliveryinfotoolbar.ToolbarHeader

// Page content of the vertical pager; the page index wraps around the available delivery slots
class JalnoFenPagerPage(
    private val viewState: JalnoFenInfoToolbarViewState,
) {

    @Composable
    operator fun invoke(scope: PagerScope, pagerIndex: Int) {
        Box(modifier = Modifier.fillMaxSize()) {
            if (viewState.homeJalnoFenInfo.pririVel.isNotEmpty()) {

                // Max with 1 keeps the divisor nonzero; inside this branch it equals the list
                // size.
                val pageMod = Math.max(viewState.homeJalnoFenInfo.pririVel.size, 1)
                // With three entries, pagerIndex 7 gives index 1, and a negative pagerIndex gives
                // a negative index.
                val index = pagerIndex % pageMod


                // getOrNull turns a negative index into null, which leaves the page empty.
                val item = viewState.homeJalnoFenInfo.pririVel.getOrNull(index)
                if (item != null) {

                    // Items of any other type match no branch and render nothing.
                    when (item) {
                        is ClosestDeliverySlot -> {
                            ToolbarHeader(
                                ClosestDeliveryTimeSlotInfoViewState(
                                    item
                                )
                            )
                        }

                        is ExpressDeliverySlot -> {

                            ExpressStatusInfo(
                                ExpressDeliveryInfoViewState(
                                    item
                                )
                            )

                        }
                    }


                }
            } else {
                NoDeliveryMessage()
            }

        }
    }
}
