/*
 * The constructor that runs fixes the mode. Holder first gives variant 0, which hands the whole
 * list to onCouponsClick; list first gives variant 1, which sends the first selected coupon's id
 * to onCouponSelected.
 */
package app.cart

import android.view.View
import com.velvevex.repository.model.entities.cart.CouponItemEntity

class CouponClickListener : View.OnClickListener {
	val variant : Int
	val holder : CouponsHolder
	val coupons : List<*>

	constructor(holder : CouponsHolder, coupons : List<*>) {
		variant = 0
		this.holder = holder
		this.coupons = coupons
	}

	override fun onClick(view : View?) {
		when (variant) {
			0 -> holder.onCouponsClick.invoke(coupons)
			else -> {
				// Nothing fires when no coupon is selected or its id is null; every element
				// checked must be a CouponItemEntity.
				val result = coupons.find {
					(it as CouponItemEntity).isSelected == true
				} as CouponItemEntity?

				result?.id?.run {
					holder.onCouponSelected.invoke(this)
				}
			}
		}
	}

	constructor(coupons : List<*>, holder : CouponsHolder) {
		variant = 1
		this.coupons = coupons
		this.holder = holder
	}
}
