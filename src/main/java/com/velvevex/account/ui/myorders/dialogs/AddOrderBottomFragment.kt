package com.velvevex.account.ui.myorders.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.account.R
import app.ui.binding.OrderDetailBinding
import com.velvevex.repository.model.entities.account.order.orderdetail.EkYap
import dagger.hilt.android.AndroidEntryPoint
import flows.observe
import orderdialogs.AddOrderObserver
import orderdialogs.AddOrderViewModel

@AndroidEntryPoint
class AddOrderBottomFragment : Hilt_AddOrderBottomFragment<OrderDetailBinding>() {

    private val viewModel by viewModels<AddOrderViewModel>()
    lateinit var ekYap: EkYap

    override fun getScreenName() = "Sipariş Detay - Ek Yap"

    override fun getLayoutId() = R.layout.bottom_add_order

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required and !! throws if either is missing. With no arguments at
        // all, ekYap stays unset and onViewCreated throws.
        arguments?.let {
            ekYap = it.getParcelable("ekYap")!!
            viewModel.orderCode = it.getString("orderCode")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ekYap = ekYap

        binding.actionButton.setOnClickListener {
            with(viewModel) {
                // orderCode was set from the arguments in onCreate.
                addOrder(orderCode!!)
            }
        }

        binding.titleText.setOnClickListener {
            dismiss()
        }
    }

    override fun onFirstViewCreated() {
        // Each flow gets its own observer, and the second argument tells them apart.
        observe(viewModel.orderFlow, AddOrderObserver(this, 0))
        observe(viewModel.errorFlow, AddOrderObserver(this, 1))
        observe(viewModel.successFlow, AddOrderObserver(this, 2))
    }
}
