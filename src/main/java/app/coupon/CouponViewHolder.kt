package app.coupon

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CouponItemBinding2

/**
 * A coupon row of ContentItemAdapter; the adapter binds the coupon and hands taps on the row's
 * button to [clickListener].
 */
class CouponViewHolder(
    val binding: CouponItemBinding2,
    val clickListener: ((Any?) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root)
