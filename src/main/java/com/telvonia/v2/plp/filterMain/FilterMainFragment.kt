/*
 * Hosts the main filter list as a full-screen dialog and connects the injected adapter, this
 * screen's FilterViewModel and a FilterSharedViewModel owned by the parent fragment. Row taps and
 * the apply, close and clear controls all go to FilterViewModel. Its UI state is pushed into the
 * adapter and handed on to the shared model, while the shared model's filter state flows back into
 * FilterViewModel. Navigation events arrive on a channel and either dismiss the dialog or open a
 * destination.
 */
package com.telvonia.v2.plp.filterMain

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.filter.FilterMainFragmentArgs
import app.filter.FilterViewModel
import com.telvonia.v2.plp.FilterSharedViewModel
import com.velvevex.core.base.DialogDisplayState
import com.telvonia.v2.databinding.FragmentFilterMainBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
class FilterMainFragment : Hilt_FilterMainFragment<FragmentFilterMainBinding>(FragmentFilterMainBinding::inflate) {
    override val displayState: DialogDisplayState
        get() = DialogDisplayState.FULLSCREEN
    override val screenName: String
        get() = "Filtreler"

    @Inject
    lateinit var filterMainAdapter: FilterMainAdapter

    private val filterMainViewModel: FilterViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this is the same instance that the parent and its other
     * children use.
     */
    private val plpViewModel: FilterSharedViewModel by viewModels({ requireParentFragment() })
    private val navArgs: FilterMainFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().recyclerView.apply {
            // With no item animator, changed rows are redrawn at once, without change animations.
            itemAnimator = null
            // The callbacks are set before the adapter is attached, so rows are bound with their
            // taps already wired.
            filterMainAdapter.apply {
                onItemClick = { filterMainViewModel.onClickFilterDetail(it) }
                onItemSelect = { filterMainViewModel.onSelectFilterItem(it) }
            }
            adapter = filterMainAdapter
        }

        requireBinding().button.setOnClickListener { filterMainViewModel.onApplyClick() }
        requireBinding().imageView.setOnClickListener { filterMainViewModel.onClose() }
        requireBinding().textView.setOnClickListener { filterMainViewModel.onClearClick() }
    }

    override fun observeDataChanges() {
        // Each launchWhenStarted block suspends while the view is below STARTED and resumes when
        // it returns.
        lifecycleScope.launchWhenStarted {
            plpViewModel.selectionCount.collect {
                // For example, a count of 12 shows Sonuçları Gör (12).
                requireBinding().button.text = "Sonuçları Gör ($it)"
            }
        }
        lifecycleScope.launchWhenStarted {
            plpViewModel.filterState.collect {
                requireBinding().textView.isVisible = it.hasActiveFilter
            }
        }
        lifecycleScope.launchWhenStarted {
            filterMainViewModel.uiState.collect {
                it.acceptMain(filterMainAdapter)
                // Each state goes both to the list and on to the shared model's uiState.
                it.addTo(plpViewModel.uiState)
            }
        }
        // The listing's filters, as the server last gave them, are the screen's.
        lifecycleScope.launchWhenStarted { plpViewModel.filterState.collect(filterMainViewModel.uiState) }
        // Close and apply go back to the listing, a filter's row to its detail.
        lifecycleScope.launchWhenStarted {
            // receiveAsFlow delivers each event once, to a single collector. A null event closes
            // the dialog.
            filterMainViewModel.navigation.receiveAsFlow().collect { if (it == null) dismiss() else findNavController().navigate(it) }
        }
    }
}
