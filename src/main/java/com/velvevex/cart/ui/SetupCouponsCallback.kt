/*
 * Hands the coupon info list to the fragment's coupons dialog.
 */
package com.velvevex.cart.ui

@Suppress("UNCHECKED_CAST")
internal class SetupCouponsCallback(
    private val receiver: CartFragment
) : (List<CartCouponInfoView?>) -> Unit {

    override fun invoke(couponInfoList: List<CartCouponInfoView?>) {
        // The cast is unchecked, so null elements pass through unchanged.
        receiver.showCouponsDialog(
            couponInfoList = couponInfoList as List<CartCouponInfoView>
        )
    }
}
