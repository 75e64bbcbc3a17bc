package com.telvonia.v2.deliverypreferenceselection.lansatix

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import binding.FragmentLocationSelectionBinding
import com.velvevex.core.base.DialogDisplayState
import com.velvevex.repository.model.enums.MarketSelectType
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.deliverypreferenceselection.LorveRiaSelectionViewModel
import common.observe
import dagger.hilt.android.AndroidEntryPoint
import lansatix.LansaTixViewModel
import recycler.ListDividerDecoration

/**
 * Location picker dialog shown full screen.
 */
@AndroidEntryPoint
class LansaTixDialogFragment :
    Hilt_LansaTixDialogFragment<FragmentLocationSelectionBinding>(
        FragmentLocationSelectionInflater,
    ) {

    private val viewModel by viewModels<LansaTixViewModel>()
    /**
     * Scoped to the host activity, so the selection handed over at dismiss outlives this dialog.
     */
    private val activityViewModel by activityViewModels<LorveRiaSelectionViewModel>()

    lateinit var locationsAdapter: LocationsAdapter
    lateinit var pickUpPointsAdapter: PickUpPointsAdapter

    override fun getDisplayState() = DialogDisplayState.FULLSCREEN

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Consuming ACTION_UP of back keeps the dialog from cancelling, so back steps up one
            // level instead. ACTION_DOWN is not consumed.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    onBackNavigation()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun isTrackingEnabled(): Boolean = false

    override fun onFirstViewCreated() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every change, including the clear done by back navigation; a null text is sent
        // as an empty query.
        binding.searchEditText.doAfterTextChanged { query ->
            viewModel.onLocation(query?.toString().orEmpty())
        }

        binding.backButton.setOnClickListener {
            onBackNavigation()
        }

        binding.recyclerView.addItemDecoration(ListDividerDecoration(context))

        launchAndRepeatWithViewLifecycle {
            viewModel.scopedFlow.collect { state ->
                binding.stateLayout.setState(state)
            }
        }

        lifecycleScope.launchWhenCreated {
            observe(viewModel.stateLiveData) { state -> locationsAdapter.submitState(state) }
            observe(viewModel.closeEvent) { dismiss() }
            observe(viewModel.pickUpPoints) { points -> pickUpPointsAdapter.submitList(points) }
            observe(viewModel.messageEvent) { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
            // The selection reaches the activity view model before the dialog is dismissed.
            observe(viewModel.selectionEvent) { selection ->
                activityViewModel.onLocationSelected(selection)
                dismiss()
            }
        }
    }

    /**
     * Handles back navigation based on current state.
     */
    private fun onBackNavigation() {
        val searchEditText = binding.searchEditText
        // Clearing fires doAfterTextChanged, so the query resets to empty before the level
        // changes. The guard avoids a redundant empty query.
        if (!searchEditText.text.isNullOrEmpty()) {
            searchEditText.setText("")
        }
        // With no state yet, back only clears the search.
        val current = viewModel.stateLiveData.value ?: return
        // Branches follow the declaration order of MarketSelectType.
        when (current.locationType.ordinal) {
            0 -> viewModel.closeEvent.call()
            1 -> {
                // Cities are reloaded only if none are held, so earlier results are reused.
                if (current.cities.isEmpty()) {
                    viewModel.loadCities()
                }
                // Lower-level lists and selections are cleared so they do not carry over;
                // selectedCity is kept.
                viewModel.stateLiveData.value = current.copy(
                    locationType = MarketSelectType.CITY,
                    towns = emptyList(),
                    districts = emptyList(),
                    selectedTown = null,
                    selectedDistrict = null,
                )
            }
            2 -> {
                if (current.towns.isEmpty()) {
                    // If the initial city code is null or blank, towns stay empty and nothing is
                    // reloaded.
                    val cityCode = current.initialSelectedCityCode
                    if (!cityCode.isNullOrBlank()) {
                        viewModel.loadTownsByCityCode(cityCode)
                    }
                }
                viewModel.stateLiveData.value = current.copy(
                    locationType = MarketSelectType.TOWN,
                    districts = emptyList(),
                    selectedDistrict = null,
                )
            }
            4 -> {
                if (current.cities.isEmpty()) {
                    viewModel.loadCities()
                }
                // Unlike the branch for ordinal 1, this one also clears selectedCity and the
                // pick-up points.
                viewModel.stateLiveData.value = current.copy(
                    locationType = MarketSelectType.CITY,
                    pickUpPoints = emptyList(),
                    selectedCity = null,
                    selectedTown = null,
                )
            }
            else -> Unit
        }
    }
}
