/*
 * Handles a click in one of two modes fixed at construction: selecting hands the whole list to
 * onCouponClickedListener, cancelling sends the selected coupon's id to onCouponCancelledListener.
 */
package app.cart.coupons

import android.view.View
import com.velvevex.cart.ui.couponslist.CartCouponsListView
import com.velvevex.repository.model.entities.cart.CouponItemEntity

// selectingCoupon: true passes the coupons to the click listener, false cancels the selected coupon
class CouponClickListener private constructor(
    val view: CartCouponsListView,
    val coupons: List<CouponItemEntity>,
    val selectingCoupon: Boolean
) : View.OnClickListener {

    /**
     * Argument order picks the mode: view first selects, coupons first cancels.
     */
    constructor(view: CartCouponsListView, coupons: List<CouponItemEntity>) : this(view, coupons, true)

    constructor(coupons: List<CouponItemEntity>, view: CartCouponsListView) : this(view, coupons, false)

    override fun onClick(clickedView: View?) {
        if (selectingCoupon) {
            view.onCouponClickedListener?.invoke(coupons)
        } else {
            // Only isSelected == true matches; nothing happens when no coupon matches or its id is
            // null.
            val selectedCoupon = coupons.find { it.isSelected == true }
            selectedCoupon?.id?.let {
                view.onCouponCancelledListener(it)
            }
        }
    }
}
