/*
 * Sets spacing around list items for several screens, with the integer kind choosing both the host
 * type that target is cast to and the dp sizes. Each branch reads the item's adapter position from
 * parent and converts fixed dp sizes to pixels through DimensionUtils, using the host's context. A
 * target of the wrong type for its kind throws ClassCastException. Kinds outside 0 to 5 fall back
 * to the default offsets.
 */
package checkout.payment.creditcardatdoor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common3.DimensionUtils
import com.velvevex.account.ui.coupon.CouponFragment
import com.velvevex.account.ui.myorders.main.MyOrdersMainFragment
import com.velvevex.checkout.ui.payment.PaymentTypeListFragment
import com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorFragment
import com.velvevex.common.dialog.removeditems.RemovedItemsDialogFragment

// Item spacing for several lists; kind selects the host screen.
class CreditCardAtDoorItemDecoration(
    val target: Any,
    val kind: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (kind) {
            0 -> {
                val adapterPosition = parent.getChildAdapterPosition(view)
                val fragment = target as CreditCartAtTheDoorFragment
                // Only the first card gets a top offset, while the 12 dp bottom and 20 dp sides
                // apply to every card; context!! throws if the fragment is detached.
                if (adapterPosition == 0) {
                    outRect.top = DimensionUtils.dpToPx(20, fragment.context!!)
                }
                outRect.bottom = DimensionUtils.dpToPx(12, fragment.context!!)
                outRect.left = DimensionUtils.dpToPx(20, fragment.context!!)
                outRect.right = DimensionUtils.dpToPx(20, fragment.context!!)
            }

            1 -> {
                val adapterPosition = parent.getChildAdapterPosition(view)
                // Kind 1 sets only the left offset, using the view holder's context: 13 dp for the
                // first item and 6 dp for each later one.
                val context = (target as RecyclerView.ViewHolder).itemView.context
                if (adapterPosition == 0) {
                    outRect.left = DimensionUtils.dpToPx(13, context)
                } else {
                    outRect.left = DimensionUtils.dpToPx(6, context)
                }
            }

            2 -> {
                val adapterPosition = parent.getChildAdapterPosition(view)
                val fragment = target as CouponFragment
                // The first coupon gets 11 dp on top and each later one 15 dp, with 15 dp on both
                // sides and no bottom offset.
                if (adapterPosition == 0) {
                    outRect.top = DimensionUtils.dpToPx(11, fragment.context!!)
                } else {
                    outRect.top = DimensionUtils.dpToPx(15, fragment.context!!)
                }
                outRect.right = DimensionUtils.dpToPx(15, fragment.context!!)
                outRect.left = DimensionUtils.dpToPx(15, fragment.context!!)
            }

            3 -> {
                val adapterPosition = parent.getChildAdapterPosition(view)
                val fragment = target as PaymentTypeListFragment
                // The first payment type gets 15 dp on top and each later one 8 dp, with 12 dp on
                // both sides.
                if (adapterPosition == 0) {
                    outRect.top = DimensionUtils.dpToPx(15, fragment.context!!)
                } else {
                    outRect.top = DimensionUtils.dpToPx(8, fragment.context!!)
                }
                outRect.left = DimensionUtils.dpToPx(12, fragment.context!!)
                outRect.right = DimensionUtils.dpToPx(12, fragment.context!!)
            }

            4 -> {
                val adapterPosition = parent.getChildAdapterPosition(view)
                val fragment = target as MyOrdersMainFragment
                if (adapterPosition == 0) {
                    outRect.top = DimensionUtils.dpToPx(12, fragment.requireContext())
                } else {
                    outRect.top = DimensionUtils.dpToPx(20, fragment.requireContext())
                }
                // The bottom check uses the view model's order count, not the adapter's, and
                // treats a null list as empty; with 5 orders, only position 4 gets the extra 10 dp
                // bottom.
                val orders = fragment.viewModel.paginationStateFlow.value.orders ?: emptyList<Any?>()
                val size = orders.size
                if (size - 1 == parent.getChildAdapterPosition(view)) {
                    outRect.bottom = DimensionUtils.dpToPx(10, fragment.requireContext())
                }
                outRect.right = DimensionUtils.dpToPx(12, fragment.requireContext())
                outRect.left = DimensionUtils.dpToPx(12, fragment.requireContext())
            }

            5 -> {
                // With state.itemCount above 1, every item after the first gets 10 dp on top; the first
                // item never does.
                if (state.itemCount > 1) {
                    if (parent.getChildAdapterPosition(view) > 0) {
                        // The cast and context!! are reached only for items after the first when
                        // more than one item exists.
                        val context = (target as RemovedItemsDialogFragment).context!!
                        outRect.top = DimensionUtils.dpToPx(10, context)
                    }
                }
            }

            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
