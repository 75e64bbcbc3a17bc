/*
 * Lists the installment options for one product. onViewCreated attaches the adapter and the
 * spacing decoration, then starts collecting the view model's state into the adapter. After that
 * it asks the view model to fetch options for the productId argument, so results from the fetch
 * arrive through that state collection.
 */
package com.telvonia.v2.pdp.ui.productinfolist.installmentoptions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import recycler.DiffCallback
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.databinding.FragmentInstallmentOptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.grid.GridSpacingItemDecoration

@AndroidEntryPoint
class InstallmentOptionsFragment :
    Hilt_InstallmentOptionsFragment<FragmentInstallmentOptionsBinding>(FragmentInstallmentOptionsBinding::inflate) {
    private val viewModel: InstallmentOptionsViewModel by viewModels()
    /**
     * Lazy, so one adapter is kept per fragment instance and reused when the view is created
     * again.
     */
    private val adapter by lazy { InstallmentOptionsAdapter(DiffCallback()) }

    override val screenName: String
        get() = "Taksit Seçenekleri"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // The spacing is the spaceSmall dimension, converted to whole pixels.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                (binding.recyclerView.context.resources.getDimensionPixelSize(
                    com.telvonia.androidcore.R.dimen.spaceSmall
                ))
            )
        )
        // Each list in the state replaces the adapter contents.
        launchAndRepeatWithViewLifecycle {
            viewModel.state.collect { state ->
                adapter.submitList(state.options)
            }
        }
        // Without a productId argument no fetch is made, and the list shows only what the state
        // already has.
        val productId = arguments?.getString("productId") ?: return
        // The fetch is requested on every view creation, so coming back to this screen fetches
        // again.
        viewModel.fetchProductInstallmentOptions(productId)
    }
}
