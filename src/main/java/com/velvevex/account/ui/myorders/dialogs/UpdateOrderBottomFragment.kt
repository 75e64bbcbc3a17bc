/*
 * Bottom sheet for editing an order. newInstance packs the order data, order code and store id
 * into arguments, and onCreate unpacks them into the fragment and its view model. onViewCreated
 * then binds the data and wires the button row to submit a cancel-and-reorder through
 * OrderActionClickListener. The view model's data result shows its message and closes the sheet,
 * and errors are shown.
 */
package com.velvevex.account.ui.myorders.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.account.R
import com.velvevex.repository.model.entities.account.order.orderdetail.Guncelle
import com.velvevex.repository.model.entities.account.order.reorder.CancelAndReOrderOrReOrderEntity
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.UpdateBaseBinding
import extensions.observe
import com.velvevex.account.ui.myorders.dialogs.UpdateOrderBottomViewModel
@AndroidEntryPoint
class UpdateOrderBottomFragment :
    Hilt_UpdateOrderBottomFragment<UpdateBaseBinding>() {

    val viewModel by viewModels<UpdateOrderBottomViewModel>()

    lateinit var orderUpdate: Guncelle

    override fun getScreenName() = "Sipariş Detay - Düzenle"

    override fun onFirstViewCreated() {
        // The server's answer: its message, then the sheet closes.
        observe(viewModel.dataLiveData) {
            showMessage((it as CancelAndReOrderOrReOrderEntity).message)
            dismiss()
        }
        observe(viewModel.errorLiveData) { showError(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments the let is skipped and orderUpdate stays unset, so binding in
            // onViewCreated would throw; a missing key throws here via !!.
            orderUpdate = it.getParcelable<Guncelle>("guncelle")!!
            viewModel.orderCode = it.getString("orderCode")!!
            viewModel.storeId = it.getString("storeId")!!
        }
    }
    override val layoutId: Int
        get() = R.layout.bottom_update_order

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setData(orderUpdate)
        // Code 2 selects the else branch, which calls submitCancelAndReOrder.
        binding.callbackButtonRow.setOnClickListener(
            OrderActionClickListener(
                fragment = this,
                action = 2,

                )
        )

        // Tapping the title closes the sheet without submitting.
        binding.titleView.setOnClickListener {
            dismiss()
        }


    }

    companion object {
        fun newInstance(guncelle: Guncelle, orderCode: String, storeId: String) = UpdateOrderBottomFragment().apply {
            arguments = bundleOf("guncelle" to guncelle, "orderCode" to orderCode, "storeId" to storeId)
        }
    }
}
