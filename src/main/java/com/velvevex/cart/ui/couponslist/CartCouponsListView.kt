package com.velvevex.cart.ui.couponslist

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvevex.cart.databinding.ViewCartCouponsListBinding
import com.velvevex.repository.model.entities.cart.CouponItemEntity
import views.inflateCustomView

/**
 * This is the only constructor, the one used for XML inflation. A style attribute of 0 means no
 * default style is applied.
 */
class CartCouponsListView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, DEFAULT_VALUE) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val binding: ViewCartCouponsListBinding =
        inflateCustomView(this, ViewCartCouponsListBinding::inflate)

    var onCouponClickedListener: ((Any?) -> Unit)? = null

    /**
     * Defaults to a no-op, so it can be called without a null check, unlike the click listener.
     */
    var onCouponCancelledListener: (Any?) -> Unit = {}

    /**
     * The cart's coupons: a tap on the view hands the whole list to onCouponClickedListener (the
     * screen's coupon choice), as the module list's coupon row does.
     */
    fun initialize(itemList: List<CouponItemEntity>) {
        setOnClickListener { onCouponClickedListener?.invoke(itemList) }
    }


}
