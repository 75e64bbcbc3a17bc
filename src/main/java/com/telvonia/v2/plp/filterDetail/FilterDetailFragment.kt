package com.telvonia.v2.plp.filterDetail

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.velvevex.core.base.DialogDisplayState
import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentFilterDetailBinding
import app.ui.filter.FilterAttributeViewModel
import app.ui.filter.FilterAttributeViewState
import filterdetail.FilterDetailFragmentArgs
import app.ui.filter.FilterDetailItemClickListener
import kotlinx.coroutines.launch
import com.telvonia.v2.plp.FilterSharedViewModel

@AndroidEntryPoint
class FilterDetailFragment :
    Hilt_FilterDetailFragment<FragmentFilterDetailBinding>(FragmentFilterDetailBinding::inflate),
    FilterDetailItemClickListener {

    private val navArgs by navArgs<FilterDetailFragmentArgs>()

    val filterDetailViewModel by viewModels<FilterAttributeViewModel>()

    /**
     * Scoped to the parent fragment, so filters applied here reach the listing screen's own
     * FilterSharedViewModel instance.
     */
    val sharedViewModel by viewModels<FilterSharedViewModel>(ownerProducer = { requireParentFragment() })

    override val displayState: DialogDisplayState
        get() = DialogDisplayState.FULLSCREEN

    override fun isDismissOnTouchOutside(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Both the down and up events of the back key are consumed, so the dialog's default
            // cancel never runs; dismissal happens once, on the down event.
            setOnKeyListener { _, keyCode, event ->
                val action = event.action
                var handled = false
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (action == KeyEvent.ACTION_DOWN) {
                        // Backing out with nothing selected also clears the category filters on
                        // the listing.
                        if (filterDetailViewModel.filterStateFlow.value.selectedIdSet.isEmpty()) {
                            sharedViewModel.clearFiltersWithCategory()
                        }
                        dialog?.dismiss()
                    }
                    handled = true
                }
                handled
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state is seeded from the navigation arguments on the first view creation.
        if (savedInstanceState == null) {
            filterDetailViewModel.filterState.value = FilterAttributeViewState(navArgs.filters)
        }

        marketingManager.logScreenView("Filtre Detay - ${navArgs.filters.title}", "FilterDetailFragment")

        // Selection type and preselected keys are read once from this initial state.
        val screenState = filterDetailViewModel.filterStateFlow.value

        requireBinding().filterList.apply {
            setSelectionFilterType(screenState.filters.selectionType)
            setSelectedFilterKeys(screenState.selectedIdSet)
            filterDetailItemClickListener = this@FilterDetailFragment
            onCloseClicked = {
                dismiss()
            }
            onApplyFilter = {
                // Reads the state at click time, not the snapshot taken at view creation.
                val currentState = filterDetailViewModel.filterStateFlow.value
                sharedViewModel.filter(currentState.filters, currentState.selectedIds)
                dismiss()
            }
            onSearchTermChanged = {
                filterDetailViewModel.setSearchEventValue(it)
            }
            onClearFilterClicked = {
                sharedViewModel.clearFilter(filterDetailViewModel.filterStateFlow.value.filters)
                dismiss()
            }
        }
    }

    override fun setupViews() {
        // Collected in the fragment's lifecycleScope rather than the view's, and while the
        // fragment is not started.
        lifecycleScope.launch {
            filterDetailViewModel.filterStateFlow.collect {
                requireBinding().filterList.render(it)
            }
        }

        // Kept out: a second form of the item choices: toggleEvents, selectEvents and filterList.filterItems exist in
        // no form and nothing would send on them; a choice reaches the view model through onFilterItemSelected and
        // onFilterItemDeselected below:
        //lifecycleScope.launchWhenStarted {
        //    filterDetailViewModel.toggleEvents.collect {

        //        val items = it.toList()
        //        binding.filterList.filterItems(items)

        //        // An empty batch leaves the current selection untouched.
        //        if (items.isNotEmpty())
        //            filterDetailViewModel.clearSelection()
        //    }
        //}

        //lifecycleScope.launchWhenStarted {
        //    filterDetailViewModel.selectEvents.collect {
        //        val items = it.toList()
        //        if (items.isEmpty()) {
        //            return@collect
        //        }
        //        // Only the first item of a batch is applied; the rest are ignored.
        //        filterDetailViewModel.setItemSelectedExclusive(items.firstOrNull()).also {
        //            filterDetailViewModel.clearSelection()
        //        }
        //    }
        //}
    }

    override fun onFilterItemSelected(filterDetailItem: FilterAttributeItem) {
        filterDetailViewModel.updateItemSelection(filterDetailItem)
    }

    override fun onFilterItemDeselected(filterDetailItem: FilterAttributeItem) {
        filterDetailViewModel.setItemSelectedExclusive(filterDetailItem)
    }
}
