package com.telvonia.v2.plp.sorting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import binding.FragmentSortingBottomDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.setupView
import javax.inject.Inject
import app.flow.mapping.ProductListingViewModel

@AndroidEntryPoint
class SortingBottomDialogFragment :
    Hilt_SortingBottomDialogFragment<FragmentSortingBottomDialogBinding>(
        FragmentSortingBottomDialogBinding::inflate
    ) {

    @Inject
    lateinit var sortingBottomDialogAdapter: SortingBottomDialogAdapter

    /**
     * The view model belongs to the parent fragment, so this dialog shares the listing screen's
     * filterState and sends the sort choice back to that screen.
     */
    private val sortingViewModel by viewModels<ProductListingViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    override val screenName: String
        get() = "Ürün Sıralama"

    override fun observeDataChanges() {
        // Collection pauses while the dialog is below STARTED. It resumes when the dialog starts
        // again, and the adapter then receives the current sorting list.
        lifecycleScope.launchWhenStarted {
            sortingViewModel.filterState.collect {
                sortingBottomDialogAdapter.submitList(it.sortingTypeList)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        binding.run {
            with(recyclerView) {
                // With no item animator, resubmitting the list to change the checked row triggers
                // no change animation.
                itemAnimator = null
                sortingBottomDialogAdapter.onItemClickListener = { item ->
                    sortingViewModel.sortingClicked(item)
                }
                adapter = sortingBottomDialogAdapter
            }
            imageView.setOnClickListener {
                dismiss()
            }
        }
    }
}
