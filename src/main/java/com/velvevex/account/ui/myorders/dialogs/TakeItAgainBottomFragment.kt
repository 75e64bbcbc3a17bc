package com.velvevex.account.ui.myorders.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.account.R
import app.ui.binding.ReorderBaseBinding
import com.velvevex.repository.model.entities.account.order.orderdetail.TekrarAl
import dagger.hilt.android.AndroidEntryPoint
import flows.observe
import orderdialogs.CancelAndReOrderViewModel
import orderdialogs.TakeItAgainObserver
import app.livedata.adapters.EventViewModel

@AndroidEntryPoint
class TakeItAgainBottomFragment : Hilt_TakeItAgainBottomFragment<ReorderBaseBinding>() {

    private val viewModel by viewModels<CancelAndReOrderViewModel>()
    /**
     * Scoped to the parent fragment, so this instance is shared with it. requireParentFragment
     * throws if the sheet is not hosted by a fragment.
     */
    private val storeViewModel by viewModels<EventViewModel>({ requireParentFragment() })
    lateinit var tekrarAl: TekrarAl

    override fun getScreenName() = "Sipariş Detay - Tekrar Al"

    override fun getLayoutId() = R.layout.bottom_take_it_again

    override fun onFirstViewCreated() {
        // The second argument tells the observer whether it handles the cancel flow or the reorder
        // flow.
        observe(viewModel.cancelFlow, TakeItAgainObserver(this, 0))
        observe(viewModel.reOrderFlow, TakeItAgainObserver(this, 1))

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires "tekrarAl", "orderCode" and "storeId". The "storeId" value is kept as
        // storeCode.
        arguments?.let {
            tekrarAl = it.getParcelable("tekrarAl")!!
            viewModel.orderCode = it.getString("orderCode")!!
            viewModel.storeCode = it.getString("storeId")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tekrarAl = tekrarAl

        binding.actionButton.setOnClickListener {
            with(viewModel) {
                // Only CANCEL and REORDER send a request. SERVICEADDED and any other value make
                // the button do nothing.
                when(tekrarAl){
                    TekrarAl.CANCEL -> cancelOrder(orderCode!!)
                    TekrarAl.REORDER -> reOrder(orderCode!!)
                    TekrarAl.SERVICEADDED -> ""
                    else -> ""
                }
            }
        }
        binding.titleView.setOnClickListener {
            dismiss()
        }

    }
}
