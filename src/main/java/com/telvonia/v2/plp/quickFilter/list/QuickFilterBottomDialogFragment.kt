/*
 * Shows a bottom-sheet list of filter attribute items built from the navigation arguments, and
 * lets the user select, search, clear and apply them. Item clicks and list callbacks go to a
 * fragment-scoped FilterAttributeViewModel, and each state it emits is rendered back into the list
 * view. Applying passes the current filters and selected ids to a FilterSharedViewModel scoped to
 * the parent fragment, then pops this destination. Every dismissal also sends a signal on that
 * shared view model's channel.
 */
package com.telvonia.v2.plp.quickFilter.list

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import com.telvonia.v2.R
import com.telvonia.v2.databinding.FragmentQuickFilterBottomSheetBinding
import app.ui.text.BaseSource
import dagger.hilt.android.AndroidEntryPoint
import app.ui.filter.DialogBackKeyListener
import app.ui.filter.FilterAttributeViewModel
import app.ui.filter.FilterAttributeViewState
import app.ui.filter.FilterDetailItemClickListener
import com.telvonia.v2.plp.FilterSharedViewModel
import quickfilter.FilterDetailArgs
import kotlinx.coroutines.launch
import ui.setupBottomSheet
import app.product.quantityinput.ProductQuantityInputOutlineProvider

@AndroidEntryPoint
class QuickFilterBottomDialogFragment :
    Hilt_QuickFilterBottomDialogFragment<FragmentQuickFilterBottomSheetBinding>(
        FragmentQuickFilterBottomSheetBinding::inflate
    ),
    FilterDetailItemClickListener {

    val filterViewModel: FilterAttributeViewModel by viewModels()
    /**
     * Scoped to the parent fragment so that the parent sees the same instance;
     * requireParentFragment throws if this fragment has no parent.
     */
    private val dismissViewModel: FilterSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() })

    private val navArgs: FilterDetailArgs by navArgs()

    override fun isTrackingEnabled(): Boolean = false

    /**
     * Selection changes only update the view model; the list is redrawn when the collector started
     * in onFirstViewCreated receives the new state.
     */
    override fun onFilterItemSelected(filterDetailItem: FilterAttributeItem) =
        filterViewModel.updateItemSelection(filterDetailItem)

    override fun onFilterItemDeselected(filterDetailItem: FilterAttributeItem) = filterViewModel.setItemSelectedExclusive(filterDetailItem)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Replaces the dialog's key handling with a DialogBackKeyListener bound to this
            // fragment and the value 1.
            setOnKeyListener(DialogBackKeyListener(this@QuickFilterBottomDialogFragment, 1))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // trySend does not suspend, so dismissal does not wait on the parent; its result is not
        // checked.
        dismissViewModel.filterChannel.trySend(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the view model state from the navigation arguments on the first view creation;
        // the list setup below reads the view model only after this assignment.
        if (savedInstanceState == null) {
            filterViewModel.filterState.value = FilterAttributeViewState(navArgs.filters)
        }

        val tempTitle = "Hızlı Filtre Detay - ${navArgs.filters.title}"
        // The logged screen name combines the fixed prefix with the title of the filter being
        // edited.
        marketingManager.logScreenView(tempTitle, this::class.java.simpleName)
        setupBottomSheet(this)

        val cardViewBorderBackground = with(requireContext().resources) {
            val borderStrokeWidth = getDimensionPixelSize(R.dimen.stroke_width_1).toFloat()
            // The outline radius is taken from the one-unit stroke width dimension, converted to a
            // float.
            ProductQuantityInputOutlineProvider().apply { radius = borderStrokeWidth }
        }
        requireBinding().cardView.outlineProvider = cardViewBorderBackground

        val currentFilterState = filterViewModel.filterStateFlow.value
        requireBinding().filterAttributeListView.apply {
            setSelectionFilterType(currentFilterState.filters.selectionType)
            setSelectedFilterKeys(currentFilterState.selectedIdSet)
            filterDetailItemClickListener = this@QuickFilterBottomDialogFragment
            // Forces the list root to wrap its content height, overriding the height set by the
            // layout.
            listBinding.root.layoutParams = listBinding.root.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            listBinding.ivClose.setImageDrawable(BaseSource.getDrawable(context, R.drawable.ic_back))
            // Closing navigates up without passing any selection to the parent view model.
            onCloseClicked = {
                findNavController().navigateUp()
            }
            // Reads the latest state at click time, so selections made after setup are included
            // before the back stack is popped.
            onApplyFilter = {
                filterViewModel.filterStateFlow.value.let { dismissViewModel.filter(it.filters, it.selectedIds) }
                findNavController().popBackStack()
            }
            onSearchTermChanged = { filterViewModel.setSearchEventValue(it) }
            onClearFilterClicked = { filterViewModel.clearSelection() }
        }
    }

    override fun onFirstViewCreated() {
        // This collector runs for the fragment's lifecycle scope and renders every emitted state
        // into the list.
        lifecycleScope.launch {
            filterViewModel.filterStateFlow.collect {
                requireBinding().filterAttributeListView.render(it)
            }
        }
        // Collection pauses while the fragment is below STARTED; each event clears the search term
        // before leaving this screen.
        lifecycleScope.launchWhenStarted {
            filterViewModel.toggleEventDistributionFlow.collect {
                filterViewModel.clearSearch()
                findNavController().popBackStack()
            }
        }
        lifecycleScope.launchWhenStarted {
            filterViewModel.selectEventDistributionFlow.collect {
                filterViewModel.clearSearch()
                findNavController().popBackStack()
            }
        }
    }
}
