package com.telvonia.v2.entrance

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.R
import com.telvonia.v2.databinding.FragmentEntranceBinding
// LorveRiaSelectionViewModel: the delivery preference sheet's activity-scoped view model, LorveRiaSharedViewModel.
import app.delivery.viewmodel.LorveRiaSharedViewModel as LorveRiaSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.trigger

@AndroidEntryPoint
class EntranceFragment : Hilt_EntranceFragment<FragmentEntranceBinding>(FragmentEntranceBinding::inflate) {

    /**
     * Not private so StoreClickListener can reach the view model.
     */
    val viewModel: EntranceViewModel by viewModels()
    /**
     * Activity-scoped, so its selection state is shared with the delivery preference screen.
     */
    private val lorveRiaViewModel: LorveRiaSelectionViewModel by activityViewModels()

    override val screenName: String = "Acme \u00dcr\u00fcnlerinin Tek Resmi Sat\u0131\u015f Sitesi | acmeshop.example"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondaryButton.setOnClickListener(StoreClickListener(this))
        // Kept out: of another version of the app: a dialog helper (DialogListenerHelper), which this version's entrance (showAlarmDialog)
        // does not have; nothing in this version sets isActionVisible, so the action view never shows:
        // binding.extraData.actionView.setOnClickListener { DialogListenerHelper.create(DialogType.STORE_NOT_AVAILABLE_DENIED) }
        // The market: the delivery preference sheet opens over the entrance.
        binding.primaryButton.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.fragment).navigate(R.id.action_global_fragmentBottomLorveRiaSelection, Bundle())
        }

        // Signal the view model when the app link points to the market
        val appLink: Uri? = viewModel.deepLinkHolder.appLink
        // Matches "market" anywhere in the full link text, including host, path and query, so any
        // link containing that word raises the event.
        if (appLink != null && appLink.toString().contains("market")) {
            trigger(viewModel.marketLinkEvent)
        }
    }

    override fun observeDataChanges() {
        viewModel.screenState.observe(viewLifecycleOwner) { uiState ->
            uiState?.let {
                binding.extraData.actionView.isVisible = it.isActionVisible
                binding.primaryButton.isEnabled = it.isPrimaryButtonEnabled
                binding.secondaryButton.isEnabled = it.isSecondaryButtonEnabled
                binding.extraData.title.text = it.title
                binding.extraData.subtitle1.text = it.subTitle1
                binding.extraData.subtitle2.text = it.subTitle2

                with(binding.extraData.title) {
                    // First-time users get start-aligned titles; returning users get centred ones.
                    textAlignment = if (it.isUserFirstTime) View.TEXT_ALIGNMENT_TEXT_START else View.TEXT_ALIGNMENT_CENTER
                }
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingIndicator.isVisible = isLoading ?: false
        }

        // Kept out: of another version of the app: a store holder whose store info carries a card colour, which this version's
        // EntranceViewModel and StoreInfoEntity do not have and nothing in this version produces:
        // viewModel.storeHolder.storeInfoData.asLiveData().observe(viewLifecycleOwner) { data ->
        //     binding.primaryButton.setTextColor(Color.parseColor(data.storeCustomizationCardColor ?: "#164D9E"))
        //     binding.secondaryButton.setTextColor(Color.parseColor(data.storeCustomizationCardColor ?: "#164D9E"))
        //     // Store info hides the action view whenever it emits, overriding isActionVisible from
        //     // screenState; whichever observer fires last decides visibility.
        //     binding.extraData.actionView.isVisible = false
        // }

        // Kept out: the shared view model's store use case (SaveMarketUseCase, private) has no marketFlag or selectedMarket
        // stream (declared nowhere), and both observers are empty:
        // // LorveRia state'lerini observe et
        // lorveRiaViewModel.storeUseCase.marketFlag.observe(viewLifecycleOwner) { market ->
        //
        // }
        // lorveRiaViewModel.storeUseCase.selectedMarket.observe(viewLifecycleOwner) { market ->
        //
        // }

        // Collection stops and restarts with the view lifecycle, so events are only handled while
        // the view exists.
        launchAndRepeatWithViewLifecycle {
            viewModel.uiState.collect { event ->
                when (event) {
                    is EntranceUiEvent.NavigateHome -> {
                    }

                    is EntranceUiEvent.SelectStore -> {
                        Navigation.findNavController(requireActivity(), R.id.fragment).navigateTo(event.direction)
                    }

                    is EntranceUiEvent.OpenLorveRia -> {
                        // Önce internet kontrolü yap
                        if (context?.let { InternetConnectionManager.isConnected(it) } == true) {
                            Navigation.findNavController(requireActivity(), R.id.fragment).navigateTo(
                                EntranceFragmentDirections.actionEntranceFragmentToScreenLorveRiaSelection(false, "")
                            )
                        } else {
                            requireActivity().showAlarmDialog(
                                message = getString(R.string.error_failed),
                                dialogType = DialogType.INTERNET_CONNECTION_DIALOG
                            )
                            // This path does not navigate, so the spinner is cleared here.
                            binding.loadingIndicator.isVisible = false
                        }
                    }

                    is EntranceUiEvent.OpenMarketPage -> {
                        startIntentWithHttpsPrefix()
                    }
                }
            }
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.errorEvents.flow.collect { errorEvent ->
                when (errorEvent) {

                    is EntranceErrorEvent.SaveStoreError -> {
                        showSaveStoreErrorDialog()
                    }
                }
            }
        }
    }

    private fun showSaveStoreErrorDialog() {
        // Kept out: of another version of the app: a dialog helper with retry and decline listeners (DialogListenerHelper), which this
        // version's entrance (showAlarmDialog, one OK button) does not have; nothing in this version emits SaveStoreError:
        // DialogListenerHelper.create(
        //     DialogType.STORE_SAVE_DENIED,
        //     object : SelriViaDialogListener() {
        //         override fun onNegativeClick() {
        //             // Declining the retry closes the whole activity, not just this screen.
        //             activity?.finish()
        //         }
        //
        //         override fun onPositiveClick() {
        //             lorveRiaViewModel.run {
        //                 when {
        //                     // The market choice wins over the pickup point; with neither selected,
        //                     // nothing is retried.
        //                     selectedMarket != null -> saveSelectedMarket()
        //
        //                     selectedPickupPoint != null -> saveSelectedPickupPoint()
        //                 }
        //             }
        //         }
        //     }
        // )
    }
}
