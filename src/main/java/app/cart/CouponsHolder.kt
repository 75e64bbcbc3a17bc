package app.cart

import androidx.recyclerview.widget.RecyclerView
import app.databinding.productitem.AbstractConstraintImageBinding
import functions.Callback

/**
 * The cart's coupon row: onCouponsClick gets the coupon list, onCouponSelected the chosen
 * coupon's id (CouponClickListener).
 */
class CouponsHolder(
    val binding: AbstractConstraintImageBinding,
    val onCouponsClick: Callback,
    val onCouponSelected: Callback
) : RecyclerView.ViewHolder(binding.root)
