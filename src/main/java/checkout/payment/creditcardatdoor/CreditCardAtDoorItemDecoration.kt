package checkout.payment.creditcardatdoor

import Y1.S_2
import Y1.d0_2
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common3.DimensionUtils
import app.viewholder.ContextViewHolder
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.datepicker.p
import com.google.android.material.datepicker.r_2
import com.velvevex.account.ui.coupon.CouponFragment
import com.velvevex.account.ui.myorders.main.MyOrdersMainFragment
import com.velvevex.checkout.ui.payment.PaymentTypeListFragment
import com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorFragment
import com.velvevex.common.dialog.removeditems.RemovedItemsDialogFragment

// Item spacing for several lists; kind selects the host screen.
class CreditCardAtDoorItemDecoration(
    val target: Any,
    val kind: Int,
) : S_2() {

    /**
     * A MaterialCalendar target always gets kind 6, which no branch of a handles and only b
     * checks.
     */
    constructor(target: MaterialCalendar) : this(target, 6) {
        p.c(null)
        p.c(null)
    }

    override fun a(outRect: Rect, view: View, parent: RecyclerView, state: d0_2) {
        // Each kind casts target to its own host type, so a mismatched target throws
        // ClassCastException; the context!! calls throw once the fragment is detached.
        when (kind) {
            0 -> {
                val adapterPosition = RecyclerView.I(view)
                val fragment = target as CreditCartAtTheDoorFragment
                // Only the first item gets the 20 dp top space; every item gets 12 dp below and 20
                // dp on each side.
                if (adapterPosition == 0) {
                    outRect.top = DimensionUtils.dpToPx(20, fragment.context!!)
                }
                outRect.bottom = DimensionUtils.dpToPx(12, fragment.context!!)
                outRect.left = DimensionUtils.dpToPx(20, fragment.context!!)
                outRect.right = DimensionUtils.dpToPx(20, fragment.context!!)
            }

            1 -> {
                val adapterPosition = RecyclerView.I(view)
                val context = (target as ContextViewHolder).context
                if (adapterPosition == 0) {
                    // The first item is inset 13 dp from the left, the later ones 6 dp.
                    outRect.left = DimensionUtils.dpToPx(13, context)
                } else {
                    outRect.left = DimensionUtils.dpToPx(6, context)
                }
            }

            2 -> {
                val adapterPosition = RecyclerView.I(view)
                val fragment = target as CouponFragment
                if (adapterPosition == 0) {
                    outRect.top = DimensionUtils.dpToPx(11, fragment.context!!)
                } else {
                    outRect.top = DimensionUtils.dpToPx(15, fragment.context!!)
                }
                outRect.right = DimensionUtils.dpToPx(15, fragment.context!!)
                outRect.left = DimensionUtils.dpToPx(15, fragment.context!!)
            }

            3 -> {
                val adapterPosition = RecyclerView.I(view)
                val fragment = target as PaymentTypeListFragment
                if (adapterPosition == 0) {
                    outRect.top = DimensionUtils.dpToPx(15, fragment.context!!)
                } else {
                    outRect.top = DimensionUtils.dpToPx(8, fragment.context!!)
                }
                outRect.left = DimensionUtils.dpToPx(12, fragment.context!!)
                outRect.right = DimensionUtils.dpToPx(12, fragment.context!!)
            }

            4 -> {
                val adapterPosition = RecyclerView.I(view)
                val fragment = target as MyOrdersMainFragment
                if (adapterPosition == 0) {
                    outRect.top = DimensionUtils.dpToPx(12, fragment.requireContext())
                } else {
                    outRect.top = DimensionUtils.dpToPx(20, fragment.requireContext())
                }
                // With 5 orders, the item at position 4 gets the 10 dp bottom space; a null order
                // list gives size 0, so the check against -1 never matches a real position and no
                // bottom space is added.
                val orders = fragment.viewModel.uiState.value.orders ?: emptyList()
                val size = orders.size
                if (size - 1 == RecyclerView.I(view)) {
                    outRect.bottom = DimensionUtils.dpToPx(10, fragment.requireContext())
                }
                outRect.right = DimensionUtils.dpToPx(12, fragment.requireContext())
                outRect.left = DimensionUtils.dpToPx(12, fragment.requireContext())
            }

            5 -> {
                // With state.b() above 1, every item after the first gets 10 dp on top; the first
                // item never does.
                if (state.b() > 1) {
                    if (RecyclerView.I(view) > 0) {
                        val context = (target as RemovedItemsDialogFragment).context!!
                        outRect.top = DimensionUtils.dpToPx(10, context)
                    }
                }
            }

            else -> super.a(outRect, view, parent, state)
        }
    }

    override fun b(canvas: Canvas, parent: RecyclerView, state: d0_2) {
        // Only kind 6 with an r_2 adapter and a GridLayoutManager enters this branch; every other
        // case draws nothing here.
        if (kind == 6) {
            if (parent.adapter is r_2 && parent.layoutManager is GridLayoutManager) {
                val adapter = parent.adapter as r_2
                val layoutManager = parent.layoutManager as GridLayoutManager
                (target as MaterialCalendar).javaClass
                throw NullPointerException()
            }
        }
    }
}
