/*
 * Shows filter items in a bottom sheet dialog that fills the screen height. onCreate hands the
 * list from the arguments to the view model. onViewCreated then binds an adapter to the view
 * model's items. The clear button resets the filters and redraws every row. When the dialog
 * appears, the sheet is resized and expanded.
 */
package com.velvevex.listing.ui.filter

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvevex.core.base.BaseFragment
import com.velvevex.listing.R
import com.velvevex.listing.databinding.FragmentFilterBinding
import com.velvevex.listing.ui.filter.adapter.FilterAdapter

class FilterFragment : BaseFragment<FragmentFilterBinding>() {

    private val viewModel: FilterViewModel by viewModels { viewModelFactory }

    override fun getLayoutId(): Int {
        return R.layout.fragment_filter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if arguments exist but lack "filterItems"; with no arguments, the view
            // model is left uninitialised.
            viewModel.initFilterItems(it.getParcelableArrayList("filterItems")!!)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The cast needs the base class to build a BottomSheetDialog, or showing fails with
            // ClassCastException.
            setOnShowListener { onDialogShow(it as BottomSheetDialog) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = FilterAdapter(viewModel.getFilterItems())

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.clearButton.setOnClickListener {
            viewModel.resetFilters()
            // Every row is redrawn, since the reset reports no changed positions.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    // Stretches the bottom sheet to the full screen height and expands it.
    private fun onDialogShow(dialog: BottomSheetDialog) {
        // The !! throws if the dialog has no view with this id.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val displayMatrix = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMatrix)
        val maxSheetHeight = displayMatrix.heightPixels
        // On a display 2340 px tall, the sheet's height becomes 2340 px.
        layoutParams?.height = maxSheetHeight
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun observeViewModel() {}
}
