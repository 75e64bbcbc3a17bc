package com.velvevex.common.dialog.installmentoptions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.common.R
import com.velvevex.common.base.BaseDialogFragment
import com.velvevex.common.databinding.FragmentInstallmentOptionsBinding
import com.velvevex.common.ui.installment.adapter.InstallmentOptionsAdapter
import com.velvevex.core.ui.extensions.observe
import app.checkout.state.ViewState

class InstallmentOptionsDialogFragment : BaseDialogFragment<FragmentInstallmentOptionsBinding>() {


    private val viewModel: InstallmentOptionsViewModel by viewModels { viewModelFactory() }

    override fun getLayoutId() = R.layout.fragment_installment_options

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are missing, productId stays null and loadData requests nothing. The key
        // must match the one written in newFragment.
        arguments?.let { viewModel.setProductId(it.getString("productId")) }
    }

    override fun observeDataChanges() {
        observe(this, viewModel.loadState, {
            when (it) {
                is ViewState.Error -> {
                    binding().progressBar.visibility = View.VISIBLE
                    binding().recyclerView.visibility = View.GONE
                }
                is ViewState.IdleState -> {
                    binding().progressBar.visibility = View.GONE
                    binding().recyclerView.visibility = View.VISIBLE
                }
            }

        })

        observe(this, viewModel.data, {
            // Each emitted response builds a new adapter, so the list always shows only the latest
            // options.
            binding().recyclerView.adapter = InstallmentOptionsAdapter(it.insOpt, it.totalPriceEntity!!)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding().viewModel = viewModel
        binding().closeButton.setOnClickListener { dismiss() }

        // The dialog can be closed only through the close button: back presses and taps outside
        // are ignored.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Stores productId in the arguments so it can be read back in onCreate.
         */
        fun newFragment(productId: String): InstallmentOptionsDialogFragment {
            val fragment = InstallmentOptionsDialogFragment()
            val bundle = Bundle()
            bundle.putString("productId", productId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
