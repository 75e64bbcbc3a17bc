package com.telvonia.v2.plp.sorting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import binding.FragmentSortingBottomDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.telvonia.v2.plp.FilterSharedViewModel

@AndroidEntryPoint
class SortingBottomDialogFragment :
    Hilt_SortingBottomDialogFragment<FragmentSortingBottomDialogBinding>(
        FragmentSortingBottomDialogBinding::inflate
    ) {

    @Inject
    lateinit var sortingBottomDialogAdapter: SortingBottomDialogAdapter

    /**
     * The view model belongs to the parent fragment, so this dialog shares the listing screen's
     * sorting list and sends the sort choice back to that screen.
     */
    private val sortingViewModel by viewModels<FilterSharedViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    override fun getScreenName(): String = "Ürün Sıralama"

    override fun observeDataChanges() {
        // Collection pauses while the dialog is below STARTED. It resumes when the dialog starts
        // again, and the adapter then receives the current sorting list.
        lifecycleScope.launchWhenStarted {
            sortingViewModel.filterListState.collect {
                sortingBottomDialogAdapter.submitList(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened whole, so that its last option is on screen on a short (sideways) screen too.
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        setupView()
        requireBinding().run {
            with(recyclerView) {
                // With no item animator, resubmitting the list to change the checked row triggers
                // no change animation.
                itemAnimator = null
                sortingBottomDialogAdapter.onItemClickListener = { item ->
                    sortingViewModel.sortingClicked(item)
                    dismiss()
                }
                adapter = sortingBottomDialogAdapter
            }
            imageView.setOnClickListener {
                dismiss()
            }
        }
    }
}
