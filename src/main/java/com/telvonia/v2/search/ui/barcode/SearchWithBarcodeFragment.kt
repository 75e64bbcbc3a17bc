package com.telvonia.v2.search.ui.barcode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import barcodesearch.SearchWithBarcodeViewModel
import com.velvevex.common.utils.DeepLinkNavigator
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.databinding.FragmentSearchWithBarcodeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tabs.TabPagerAdapter

@AndroidEntryPoint
class SearchWithBarcodeFragment :
    BaseFragment<FragmentSearchWithBarcodeBinding>(FragmentSearchWithBarcodeBinding::inflate) {

    val viewModel: SearchWithBarcodeViewModel by viewModels()

    @Inject
    lateinit var deeplinkNavigator: DeepLinkNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewPager()
        initClickListeners()
        setCollector()
        handleBackPress()
    }

    override fun getScreenName() = "Barkod ile Arama"


    // region Initialization
    private fun initViewPager() {
        with(binding) {
            viewPager.adapter = TabPagerAdapter(this@SearchWithBarcodeFragment, 1)
            // This disables tab pager's scroll feature
            viewPager.isUserInputEnabled = false
        }
    }

    private fun initClickListeners() {
        with(binding) {
            clCameraSearchContainer.setOnClickAction {
                // Tabs are selected by the enum's ordinal, so RequestType order must match tab
                // order. Results are cleared on every switch, so nothing carries over between
                // modes.
                setSelectTabWithAnimation(BarcodeModel.RequestType.CAMERA.ordinal)
                viewModel.resetResults()
            }
            clKeyboardSearchContainer.setOnClickAction {
                setSelectTabWithAnimation(BarcodeModel.RequestType.KEYBOARD.ordinal)
                viewModel.resetResults()
            }
        }
    }

    private fun setCollector() {
        with(viewModel) {
            launchAndRepeatWithViewLifecycle {
                barcodeFlow.collect { focusEvent ->
                    focusEvent?.getContentIfNotHandledOrReturnNull()?.barcode?.let {
                        viewModel.sendBarcode(it)
                    }
                }
            }
            launchAndRepeatWithViewLifecycle {
                dialogActionFlow.events.collect { focusEvent ->
                    focusEvent?.getContentIfNotHandledOrReturnNull()
                        ?.let { navigateToDialogScreen(it) }
                }
            }
        }
    }

    private fun handleBackPress() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked again on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            getBackPressCallback {
                viewModel.goBack(BarcodeModel.BackButtonAction.NAVIGATE_BACK)
            }
        )
    }

    private fun navigateToDialogScreen(model: BarcodeModel) {
        with(model) {
            // A null screenType shows no dialog. A missing string resource becomes empty text.
            screenType?.let {
                navigateToDialog(
                    title = getStringResourceFromId(titleId) ?: "",
                    desc = getStringResourceFromId(descId) ?: "",
                    confirmText = getStringResourceFromId(confirmButtonTextId) ?: "",
                    cancelText = getStringResourceFromId(cancelButtonTextId) ?: "",
                    resultCallback = getResultCallback(it),
                    showBottomInfoDialog
                )
            }
        }
    }

    private fun getResultCallback(
        screenType: BarcodeModel.ScreenType
    ): Any {
        // Used as an expression, so a new ScreenType value will not compile without a branch here.
        // The callback type depends on the screen: SUCCESS gets a verification listener, the
        // others get a ResultCallback.
        return when (screenType) {
            BarcodeModel.ScreenType.SUCCESS -> {
                StoreRedirectListener(this, getStoreUrl())
            }

            BarcodeModel.ScreenType.NO_RESULT_FOUND -> {
                NotResultFoundForBarcodeResultCallback(this)
            }

            BarcodeModel.ScreenType.ERROR -> {
                BarcodeScreenInfoResultCallback(this)
            }
        }
    }

    /**
     * Returns "" when there is no result or it is neither response type. The URL is read once,
     * when the dialog is built.
     */
    private fun getStoreUrl(): String {
        var storeUrl = ""
        viewModel.afterbuyResponseResult?.let {
            (it as? AfterbuyResponse)?.let { model ->
                storeUrl = model.storeUrl
            } ?: run {
                storeUrl = (it as? AfterbuyResponse.AfterbuyResponseNext)?.storeUrl.orEmpty()
            }
        }
        return storeUrl
    }
    // endregion

}
