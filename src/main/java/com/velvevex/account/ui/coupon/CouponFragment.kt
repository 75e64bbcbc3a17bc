package com.velvevex.account.ui.coupon

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.clicks.ClickDispatcher
import com.velvevex.account.R
import app.coupon.CouponListViewModel
import app.coupon.CouponObserver
import app.ui.binding.OrderListBinding
import checkout.payment.creditcardatdoor.CreditCardAtDoorItemDecoration
import extensions.observe

class CouponFragment : Hilt_CouponFragment<OrderListBinding>() {

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    private val viewModel: CouponListViewModel by viewModels()

    /**
     * The same observer class serves both loading state and error message; its second argument
     * tells the two uses apart.
     */
    override fun observeDataChanges() {
        observe(this, viewModel.loadingState, CouponObserver(this, 0))
        observe(this, viewModel.couponList, CouponListObserver(this))

        observe(this, viewModel.errorMessage, CouponObserver(this, 1))
    }

    override fun getTitle(): String {
        return "Kuponlarım"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon
    }

    override fun onViewCreated(view: View, saveState: Bundle?) {
        super.onViewCreated(view, saveState)
        // Initialise the binding and the view model up front
        binding
        viewModel
        binding.toolbar.backButton.setOnClickListener(ClickDispatcher(this, 25))

        // Guarded so a repeated onViewCreated on the same list does not stack a second decoration.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                CreditCardAtDoorItemDecoration(this, 2)
            )
        }
    }
}
