/*
 * Shows a bottom sheet where the user picks attribute values for one filter that arrives through
 * navigation arguments, and reports the outcome to the parent fragment. In onViewCreated the
 * filter model from the args seeds QuickFilterViewModel, and the list view is set up from that
 * state. Its taps, search text, apply, clear and close actions are routed to the view model or to
 * dismiss. observeDataChanges pushes each new UI state into the list view, and on apply or clear
 * events it hands the current filters to the shared view model and dismisses. Every dismissal also
 * signals quickFilterDismissed.
 */
package com.telvonia.v2.plp.quickFilter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import com.telvonia.v2.R
import com.telvonia.v2.databinding.FragmentQuickFilterBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import filter.QuickFilterSharedViewModel
import filterdetail.FilterAttributeListener
import filterdetail.FilterDetailUiState
import filterdetail.QuickFilterViewModel
import navargs.QuickFilterNavArgs
import outline.RoundedCornerOutlineProvider
import resources.ResourceHelper
import util.configureBottomSheet

@AndroidEntryPoint
class QuickFilterBottomDialogFragment :
    BaseBottomSheetFragment<FragmentQuickFilterBottomSheetBinding>(
        FragmentQuickFilterBottomSheetBinding::inflate
    ), FilterAttributeListener {

    val filterViewModel: QuickFilterViewModel by viewModels()

    // Shared with the parent screen so it is notified about the selection and dismissal
    private val sharedViewModel: QuickFilterSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    private val args: QuickFilterNavArgs by navArgs()

    /**
     * The list view only reports taps, and the selection itself lives in the view model, which
     * feeds the list view back through updateData.
     */
    override fun onFilterAttributeSelected(filterDetailItem: FilterAttributeItem) {
        filterViewModel.selectAttribute(filterDetailItem)
    }

    override fun onFilterAttributeDeselected(filterDetailItem: FilterAttributeItem) {
        filterViewModel.deselectAttribute(filterDetailItem)
    }

    final override fun isDraggable(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Consumes only the back key's release and routes it through the activity's back
        // dispatcher. Returning true keeps the dialog from also handling it, and other keys return
        // false so default handling remains.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            } else {
                false
            }
        })

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Apply, clear and the close button all end in dismiss(), so the parent gets this signal
        // after each of them as well as after other dismissals.
        sharedViewModel.quickFilterDismissed.value = Unit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so a recreated view is seeded again from the navigation
        // argument.
        filterViewModel.mutableUiState.value = FilterDetailUiState(args.filterModel, 2)
        marketingManager.logScreenView(
            "Hızlı Filtre Detay - ${args.filterModel.name}",
            "QuickFilterBottomDialogFragment"
        )
        // View setup
        configureBottomSheet()

        val cornerRadius = requireContext().resources.getDimensionPixelSize(R.dimen.dp16).toFloat()
        binding.cardView.outlineProvider = RoundedCornerOutlineProvider(cornerRadius)

        val filterState = filterViewModel.uiState.value

        // Selection type and selected keys come from a one-time snapshot of the state, and later
        // changes reach the view only through updateData.
        with(binding.filterAttributeListView) {
            setSelectionFilterType(filterState.filters.selectionType)
            setSelectedFilterKeys(filterState.selectedFilterKeys())
            setFilterDetailItemClickListener(this@QuickFilterBottomDialogFragment)

            with(viewBinding) {
                // Lets the sheet size itself to its content instead of a fixed height.
                contentContainer.updateLayoutParams {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                iconImage.setImageDrawable(ResourceHelper.getDrawable(context, 2131231187))
            }

            setOnCloseClicked {
                dismiss()
            }

            setOnApplyFilter {
                filterViewModel.applyFilters()
            }

            setOnSearchTermChanged { searchTerm ->
                filterViewModel.search(searchTerm)
            }

            setOnClearFilterClicked {
                filterViewModel.clearFilters()
            }
        }
    }

    override fun observeDataChanges() {
        lifecycleScope.e {
            filterViewModel.uiState.collect { uiData ->
                binding.filterAttributeListView.updateData(uiData)
            }
        }

        lifecycleScope.e {
            val viewModel = filterViewModel
            // Filters are read from the state at event time and sent with the keys the event
            // carries. Dismissing afterwards closes the sheet only once the parent has the result.
            viewModel.applyEvent.collect { selectedKeys ->
                sharedViewModel.onFiltersApplied(viewModel.uiState.value.filters, selectedKeys)
                dismiss()
            }
        }

        lifecycleScope.e {
            val viewModel = filterViewModel
            viewModel.clearEvent.collect {
                // Same order as apply: the parent learns which filters were cleared before the
                // sheet closes.
                sharedViewModel.onFiltersCleared(viewModel.uiState.value.filters)
                dismiss()
            }
        }
    }
}
