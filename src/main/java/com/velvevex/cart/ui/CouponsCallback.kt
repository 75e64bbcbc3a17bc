/*
 * Forwards a coupon list to the fragment's coupons dialog.
 */
package com.velvevex.cart.ui

@Suppress("UNCHECKED_CAST")
internal class CouponsCallback(
    private val receiver: CartFragment
) : (List<CartCouponInfoView?>) -> Unit {

    override fun invoke(
        list: List<CartCouponInfoView?>
    ) {
        // The cast is unchecked, so null entries are not filtered out here.
        receiver.showCouponsDialog(list as List<CartCouponInfoView>)
    }
}
