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
import app.delivery.viewmodel.LorveRiaSharedViewModel
import common.observe
import lansatix.LansaTixActions
import dagger.hilt.android.AndroidEntryPoint
import lansatix.LansaTixViewModel

/**
 * Location picker dialog shown full screen.
 */
@AndroidEntryPoint
class LansaTixDialogFragment :
    Hilt_LansaTixDialogFragment<FragmentLocationSelectionBinding>(
        FragmentLocationSelectionInflater,
    ) {

    val viewModel by viewModels<LansaTixViewModel>()
    /**
     * Scoped to the host activity, so the selection handed over at dismiss outlives this dialog.
     */
    val activityViewModel by activityViewModels<LorveRiaSharedViewModel>()

    lateinit var locationsAdapter: LocationsAdapter
    lateinit var pickUpPointsAdapter: PickUpPointsAdapter

    override val displayState get() = DialogDisplayState.FULLSCREEN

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

    override fun isDismissOnTouchOutside(): Boolean = false

    override fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every change, including the clear done by back navigation; a null text is sent
        // as an empty query.
        requireBinding().searchEditText.doAfterTextChanged { query ->
            viewModel.onLocation(query?.toString().orEmpty())
        }

        requireBinding().backButton.setOnClickListener {
            onBackNavigation()
        }

        requireBinding().recyclerView.addItemDecoration(ListDividerDecoration(context))

        // Kept out: of another version of the app: a scoped state flow, which this version's LansaTixViewModel does not have (its status is
        // statusLiveData, which nothing in this version maps to a state model):
        // launchAndRepeatWithViewLifecycle {
        //     viewModel.scopedFlow.collect { state ->
        //         binding.stateLayout.setState(state)
        //     }
        // }

        lifecycleScope.launchWhenCreated {
            observe(viewModel.stateLiveData) { state -> LansaTixActions(this@LansaTixDialogFragment, 3)(state) }
            observe(viewModel.closeEvent) { dismiss() }
            // Kept out: lansatix.LansaTixViewModel has no pickUpPoints stream; its points are LansaTixViewState.pickUpPoints, which LansaTixActions kind 3 submits:
            // observe(viewModel.pickUpPoints) { points -> pickUpPointsAdapter.submitList(points) }
            // Kept out: messageEvent is an EventTrigger with no text, and nothing in the build fires it:
            // observe(viewModel.messageEvent) { message ->
            //     Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            // }
            // The chosen pickup point goes to the activity's view model (LansaTixActions kind 6).
            observe(viewModel.selectionEvent) { selection -> LansaTixActions(this@LansaTixDialogFragment, 6)(selection) }
            // The market of the chosen district goes to the activity's view model.
            observe(viewModel.routeEvent) { market -> LansaTixActions(this@LansaTixDialogFragment, 7)(market) }
        }
    }

    /**
     * Handles back navigation based on current state.
     */
    private fun onBackNavigation() {
        val searchEditText = requireBinding().searchEditText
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
                    LansaTixViewModel.loadCities(viewModel)
                }
                // Lower-level lists and selections are cleared so they do not carry over;
                // selectedCity is kept.
                viewModel.stateLiveData.value = current.copy(
                    locationType = MarketSelectType.CITY,
                    towns = emptyList(),
                    districts = emptyList(),
                    selectedTownCode = null,
                )
            }
            2 -> {
                if (current.towns.isEmpty()) {
                    // If the initial city code is null or blank, towns stay empty and nothing is
                    // reloaded.
                    val cityCode = current.initialCityCode
                    if (!cityCode.isNullOrBlank()) {
                        viewModel.loadTownsByCityCode(cityCode)
                    }
                }
                viewModel.stateLiveData.value = current.copy(
                    locationType = MarketSelectType.TOWN,
                    districts = emptyList(),
                )
            }
            4 -> {
                if (current.cities.isEmpty()) {
                    LansaTixViewModel.loadCities(viewModel)
                }
                // Unlike the branch for ordinal 1, this one also clears selectedCity and the
                // pick-up points.
                viewModel.stateLiveData.value = current.copy(
                    locationType = MarketSelectType.CITY,
                    pickUpPoints = emptyList(),
                    selectedCityCode = null,
                    selectedTownCode = null,
                )
            }
            else -> Unit
        }
    }
}
