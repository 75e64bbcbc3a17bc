/*
 * Shows one coupon's details in a dialog. onCreate copies the coupon from the "couponItem"
 * argument into the view model, and onViewCreated, which runs after it, binds that coupon to the
 * views and wires scrolling and closing.
 */
package com.velvevex.account.ui.coupon

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.account.R
import com.velvevex.repository.model.entities.account.coupon.CouponItem
import app.coupon.CouponDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CouponItemContentBinding

@AndroidEntryPoint
class CouponDetailDialogFragment : Hilt_CouponDetailDialogFragment<CouponItemContentBinding>() {
    private val viewModel: CouponDetailViewModel by viewModels()

    override val layoutId = R.layout.fragment_coupon_detail_dialog

    fun getTitle(): String {
        return "Kupon Detay"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null assertion throws if arguments exist but hold no coupon under that key;
            // with no arguments at all, couponItem is left unset.
            viewModel.couponItem = it.getParcelable<CouponItem>("couponItem")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.coupon = viewModel.couponItem
        // Applies the binding at once, so the views already show the coupon before the rest of the
        // setup below.
        binding.executePendingBindings()


        // Lets a title that is longer than its view scroll inside it.
        binding.titleText.movementMethod = ScrollingMovementMethod()

        binding.iconView.setOnClickListener { dismiss() }
    }

    override fun setupViews() {
    }
}
