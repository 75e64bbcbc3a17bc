/*
 * A bottom sheet that shows an order's EkYap data and lets the user act on it or close it.
 * newInstance packs the data and the order code into the arguments. onCreate unpacks them and
 * gives the order code to the view model, before onViewCreated binds the data to the layout. The
 * action button sends action 0 through the shared order-action listener. A result from the view
 * model closes the sheet; an error shows and leaves it open.
 */
package com.velvevex.account.ui.myorders.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.velvevex.account.R
import app.ui.binding.OrderDetailBinding4
import com.velvevex.repository.model.entities.account.order.orderdetail.EkYap
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe

@AndroidEntryPoint
class AddOrderBottomFragment : Hilt_AddOrderBottomFragment<OrderDetailBinding4>() {

    val viewModel by viewModels<AddOrderBottomViewModel>()
    lateinit var ekYap: EkYap

    override fun getScreenName() = "Sipariş Detay - Ek Yap"

    override val layoutId: Int
        get() = R.layout.bottom_add_order

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Both keys must be present, since !! throws on a missing one; with no arguments at
            // all, ekYap stays unset and the bind in onViewCreated throws.
            ekYap = it.getParcelable("ekYap")!!
            viewModel.orderId = it.getString("orderCode")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on onCreate having filled ekYap first.
        binding.setOrderItem(ekYap)

        // Uses the same listener class as the take-it-again sheet, here with action 0.
        binding.actionButton.setOnClickListener(OrderActionClickListener(fragment = this, action = 0))

        binding.titleText.setOnClickListener {
            dismiss()
        }
    }

    override fun onFirstViewCreated() {
        // The cart goes with the order on the server: the sheet closes; a refusal shows its message.
        observe(viewModel.dataLiveData) { dismiss() }
        observe(viewModel.errorLiveData) { showError(it) }
    }

    companion object {
        fun newInstance(ekYap: EkYap, orderCode: String, storeId: String) = AddOrderBottomFragment().apply {
            arguments = bundleOf("ekYap" to ekYap, "orderCode" to orderCode, "storeId" to storeId)
        }
    }
}
