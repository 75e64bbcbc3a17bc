/*
 * Shows a dialog that cannot be cancelled and lists installment options for one product. The
 * product id travels from newFragment through the fragment arguments into the view model in
 * onCreate. Two LiveData observers drive the view: the state stream toggles the progress bar and
 * list, and the data stream rebuilds the list adapter on every new response.
 */
package com.velvevex.common.dialog.installmentoptions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.common.R
import com.velvevex.core.base.lifecycle.BaseDialogFragment
import com.velvevex.common.databinding.FragmentInstallmentOptionsBinding
import com.velvevex.common.ui.installment.adapter.InstallmentOptionsAdapter
import extensions.observe
import app.checkout.state.Failure
import app.checkout.state.IdleState

class InstallmentOptionsDialogFragment : BaseDialogFragment<FragmentInstallmentOptionsBinding>() {


    private val viewModel: InstallmentOptionsViewModel by viewModels { getViewModelFactory() }

    override val layoutId = R.layout.fragment_installment_options

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is handed over here, ahead of onViewCreated; if arguments are missing nothing is
        // set, the id stays null and loadData requests nothing.
        arguments?.let { viewModel.setProductId(it.getString("productId")) }
    }

    override fun observeDataChanges() {
        observe(viewModel.stateLiveData, {
            // Only Failure and IdleState change visibility; any other state leaves the progress
            // bar and list as they were.
            when (it) {
                is Failure -> {
                    getBinding().progressBar.visibility = View.GONE
                    getBinding().recyclerView.visibility = View.GONE
                }
                is IdleState -> {
                    getBinding().progressBar.visibility = View.GONE
                    getBinding().recyclerView.visibility = View.VISIBLE
                }
            }

        })

        observe(viewModel.data, {
            // A fresh adapter is built for each response rather than updating the existing one.
            getBinding().recyclerView.adapter = InstallmentOptionsAdapter(it.insOpt, it.totalPriceEntity!!)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().viewModel = viewModel
        getBinding().closeButton.setOnClickListener { dismiss() }

        // With both flags off, back presses and outside taps don't dismiss the dialog, which
        // leaves the close button as the way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newFragment(productId: String): InstallmentOptionsDialogFragment {
            val fragment = InstallmentOptionsDialogFragment()
            val bundle = Bundle()
            bundle.putString("productId", productId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
