package com.velvevex.account.ui.myorders.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.account.R
import com.velvevex.common.base.TelvoniaBaseBottomFragment
import com.velvevex.repository.model.entities.account.order.orderdetail.Guncelle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.UpdateBaseBinding
import extensions.observe
import com.velvevex.account.ui.myorders.dialogs.UpdateOrderBottomViewModel
@AndroidEntryPoint
class UpdateOrderBottomFragment :
    TelvoniaBaseBottomFragment<UpdateBaseBinding>() {

    val viewModel by viewModels<UpdateOrderBottomViewModel>()

    lateinit var orderUpdate: Guncelle

    override val screenName: String
        get() = "Sipariş Detay - Düzenle"

    override fun onFirstViewCreated() {
        // Any updateState emission closes the sheet, whatever its value.
        observe(viewModel.updateState) {
            dismiss()
        }
    }

    /**
     * Arguments must carry "guncelle", "orderCode" and "storeId", and a missing key throws here.
     * With no arguments at all, orderUpdate stays unset and onViewCreated throws when it reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderUpdate = it.getParcelable<Guncelle>("guncelle")!!
            viewModel.orderCode = it.getString("orderCode")!!
            viewModel.storeId = it.getString("storeId")!!
        }
    }
    override val layoutId: Int
        get() = R.layout.bottom_update_order

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.data = orderUpdate
        // Action 2 falls to the listener's else branch, which casts this fragment to
        // UpdateOrderBottomFragment.
        binding.actionButton.setOnClickListener(
            OrderActionClickListener(
                fragment = this,
                action = 2,

                )
        )

        binding.titleView.setOnClickListener {
            dismiss()
        }


    }

}
