/*
 * Shows a sales agreement text for a cart in a dialog that fills the screen. The cart id travels
 * from newInstance through the fragment arguments to the view model in onCreate. The fragment then
 * observes three view model streams: an idle view state hides the loading overlay, action results
 * go to handle, and the loaded entity's text is bound into the layout. The toolbar close button
 * dismisses the dialog.
 */
package com.velvevex.common.dialog.salesagreement

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.velvevex.common.R
import com.velvevex.common.base.BaseDialogFragment
import com.velvevex.common.databinding.DialogAgreementBinding
import com.velvevex.core.util.extensions.FragmentUtils
import app.checkout.state.ViewState

class AgreementDialogFragment : BaseDialogFragment<DialogAgreementBinding>() {

    val viewModel: AgreementDialogViewModel by viewModels { getViewModelFactory() }

    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)
        this.setStyle(0, R.style.FullScreenDialogStyle)
        // A missing key gives a null cart id. With no arguments at all, the view model keeps its
        // previous value, which starts as null.
        arguments?.let { viewModel.setCartId(it.getString("cartId")) }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_agreement
    }

    override fun observeDataChanges() {
        FragmentUtils.observe(this, viewModel.viewState) {
            // Only the idle state has a branch here, so any other view state leaves the loading
            // overlay as it is.
            when (it) {
                is ViewState.IdleState -> {
                    binding.viewLoading.root.visibility = View.GONE
                }
            }
        }
        FragmentUtils.observe(this, viewModel.actionResult) { result ->
            handle(result)
        }

        FragmentUtils.observe(this, viewModel.data) {
            // A null entity or null text leaves the previously bound text unchanged.
            it?.text?.let {
                binding.agreementText = it
            }
        }
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)

        binding.toolbar.btnClose.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun B0() {
        super.B0()

        // Stretches the dialog window to match its parent in both width and height, on top of the
        // full-screen style set in onCreate.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        fun newInstance(cartId: String?) = AgreementDialogFragment().apply {
            arguments = Bundle().apply {
                putString("cartId", cartId)
            }
        }
    }
}
