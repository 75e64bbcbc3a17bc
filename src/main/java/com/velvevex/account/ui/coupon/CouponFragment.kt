/*
 * Shows the coupon list screen. Three LiveData streams from CouponListViewModel are tied to
 * observers, and the list stream goes to CouponListObserver, which fills the RecyclerView.
 * onViewCreated sets the click handler on the app-bar image and adds the list decoration once.
 */
package com.velvevex.account.ui.coupon

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.clicks.ClickDispatcher
import com.velvevex.account.R
import app.coupon.CouponListViewModel
import app.coupon.CouponObserver
import app.ui.binding.OrderListBinding
import checkout.payment.creditcardatdoor.CreditCardAtDoorItemDecoration
import app.common3.FragmentResultHelper.observe
import com.velvevex.repository.model.entities.account.coupon.CouponItem

class CouponFragment : Hilt_CouponFragment<OrderListBinding>() {

    private val viewModel: CouponListViewModel by viewModels()

    override fun observeDataChanges() {
        // The state and error streams both use CouponObserver. Only the second constructor
        // argument tells the two instances apart.
        observe(this, viewModel.stateLiveData, CouponObserver(this, 0))
        observe(this, viewModel.dataLiveData as LiveData<List<CouponItem>>, CouponListObserver(this))

        observe(this, viewModel.errorLiveData, CouponObserver(this, 1))
    }

    fun getTitle(): String {
        return "Kuponlarım"
    }

    override val layoutId = R.layout.fragment_coupon

    override fun setupViews() {}

    override fun onViewCreated(view: View, saveState: Bundle?) {
        super.onViewCreated(view, saveState)
        // Initialise the binding and the view model up front
        getBinding()
        viewModel
        getBinding().appBarBinding.imageView.setOnClickListener(ClickDispatcher(this, 25))

        // Checking the count stops repeated calls on the same RecyclerView from stacking a second
        // copy of the decoration.
        if (getBinding().recyclerView.itemDecorationCount == 0) {
            getBinding().recyclerView.addItemDecoration(
                CreditCardAtDoorItemDecoration(this, 2)
            )
        }
    }
}
