/*
 * A bottom sheet for taking an order again. It binds the order's TekrarAl data and sends the
 * request through the shared order-action listener with action 1. The arguments built by
 * newInstance are unpacked in onCreate, so tekrarAl and the view model's order code are set before
 * onViewCreated binds the layout. A result from the view model is read as
 * CancelAndReOrderOrReOrderEntity, and its message is shown before the sheet closes. An error is
 * shown and the sheet stays open.
 */
package com.velvevex.account.ui.myorders.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.velvevex.account.R
import app.ui.binding.ReorderBaseBinding
import com.velvevex.repository.model.entities.account.order.orderdetail.TekrarAl
import com.velvevex.repository.model.entities.account.order.reorder.CancelAndReOrderOrReOrderEntity
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe

@AndroidEntryPoint
class TakeItAgainBottomFragment : Hilt_TakeItAgainBottomFragment<ReorderBaseBinding>() {

    val viewModel by viewModels<TakeItAgainBottomViewModel>()
    lateinit var tekrarAl: TekrarAl

    override fun getScreenName() = "Sipariş Detay - Tekrar Al"

    override val layoutId: Int
        get() = R.layout.bottom_take_it_again

    override fun onFirstViewCreated() {
        // The server's answer to the order taken again: its message, then the sheet closes.
        observe(viewModel.dataLiveData) {
            // The cast throws if the data stream ever carries another type.
            showMessage((it as CancelAndReOrderOrReOrderEntity).message)
            dismiss()
        }
        observe(viewModel.errorLiveData) { showError(it) }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires "tekrarAl" and "orderCode"; the view model reads the store at the call.
        arguments?.let {
            // The !! throws on a missing key; with no arguments at all, tekrarAl stays unset and
            // setReorder in onViewCreated throws.
            tekrarAl = it.getParcelable("tekrarAl")!!
            viewModel.orderCode = it.getString("orderCode")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setReorder(tekrarAl)

        // Uses the same listener class as the EkYap sheet, here with action 1 rather than 0.
        binding.callbackButtonRow.setOnClickListener(OrderActionClickListener(fragment = this, action = 1))
        binding.titleView.setOnClickListener {
            dismiss()
        }

    }

    companion object {
        /**
         * All three values go into the arguments, but onCreate reads only tekrarAl and orderCode
         * from them.
         */
        fun newInstance(tekrarAl: TekrarAl, orderCode: String, storeId: String) = TakeItAgainBottomFragment().apply {
            arguments = bundleOf("tekrarAl" to tekrarAl, "orderCode" to orderCode, "storeId" to storeId)
        }
    }
}
