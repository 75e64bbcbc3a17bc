package com.telvonia.v2.pdp.ui.productinfolist.installmentoptions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.DiffCallback
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.databinding.FragmentInstallmentOptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.grid.GridSpacingItemDecoration
import app.checkout.installments.InstallmentOptionsViewModel

@AndroidEntryPoint
class InstallmentOptionsFragment :
    Hilt_InstallmentOptionsFragment<FragmentInstallmentOptionsBinding>(FragmentInstallmentOptionsBinding::inflate) {
    private val viewModel: InstallmentOptionsViewModel by viewModels()
    /**
     * Lazy and fragment-scoped, so the same adapter and its list outlive view recreation and are
     * reattached to each new RecyclerView.
     */
    private val adapter by lazy { InstallmentOptionsAdapter(DiffCallback { oldItem, newItem -> oldItem == newItem }) }

    override fun getScreenName(): String {
        return "Taksit Seçenekleri"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                (binding.recyclerView.context.resources.getDimensionPixelSize(
                    com.telvonia.androidcore.R.dimen.spaceSmall
                ))
            )
        )
        // Each list emitted by the state holder replaces the adapter contents.
        launchAndRepeatWithViewLifecycle {
            viewModel.stateHolder.flow.collect { installmentOptions ->
                adapter.submitList(installmentOptions)
            }
        }
        // Without a productId argument no fetch is made, and the list shows only what the state
        // holder already has.
        val productId = arguments?.getString("productId") ?: return
        viewModel.fetchProductInstallmentOptions(productId)
    }
}
