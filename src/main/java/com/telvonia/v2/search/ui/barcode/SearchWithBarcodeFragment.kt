package com.telvonia.v2.search.ui.barcode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.helpers3.UiHelpers
import com.telvonia.v2.R
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFactory
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.BaseResponseMessage
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.velvevex.common.utils.DeepLinkNavigator
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.databinding.FragmentSearchWithBarcodeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tabs.TabPagerAdapter
import utils.setOnClickAction

@AndroidEntryPoint
class SearchWithBarcodeFragment :
    Hilt_SearchWithBarcodeFragment<FragmentSearchWithBarcodeBinding>(FragmentSearchWithBarcodeBinding::inflate) {

    val viewModel: SearchWithBarcodeSharedViewModel by viewModels()

    @Inject
    lateinit var deeplinkNavigator: DeepLinkNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewPager()
        initClickListeners()
        setCollector()
        // Left out: ActionInvoker (its kind 1 is this screen's back) stays out of the build (a decompiled merge of unrelated classes; see the README's Files left out): handleBackPress()
    }

    override val screenName: String get() = "Barkod ile Arama"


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
                setSelectTabWithAnimation(BarcodeScreenType.BARCODE_SCANNER.ordinal)
                viewModel.resetResults()
            }
            clKeyboardSearchContainer.setOnClickAction {
                setSelectTabWithAnimation(BarcodeScreenType.BARCODE_NUMBER.ordinal)
                viewModel.resetResults()
            }
        }
    }

    private fun setCollector() {
        with(viewModel) {
            launchAndRepeatWithViewLifecycle {
                // The scanner's "type the number" (and back) switch the screen type; the pager follows.
                state.map { it.type }.distinctUntilChanged().collect { setSelectTabWithAnimation(it.ordinal) }
            }
            launchAndRepeatWithViewLifecycle {
                eventFlow.collect { event -> navigateToDialogScreen(event) }
            }
        }
    }

    // Left out: ActionInvoker stays out of the build (a decompiled merge of unrelated classes; see the README's Files left out) (getBackPressCallback, goBack):
    // private fun handleBackPress() {
    //     requireActivity().onBackPressedDispatcher.addCallback(
    //         viewLifecycleOwner,
    //         getBackPressCallback {
    //             viewModel.goBack(BarcodeModel.BackButtonAction.NAVIGATE_BACK)
    //         }
    //     )
    // }

    private fun setSelectTabWithAnimation(index: Int) {
        binding.viewPager.setCurrentItem(index, true)
    }

    private fun navigateToDialogScreen(model: ErrorResult2) {
        // A found product opens its page; the others show the info dialog with the code's text or
        // the server's popup message.
        val text = when (model) {
            is ErrorResult2.InteractorFailure -> return UiHelpers.openItemLink(this, model.data as String, null)
            is ErrorResult2.ErrorWithPopup -> (model.data as BaseResponseMessage?)?.content.orEmpty()
            is ErrorResult2.Empty -> getString(R.string.barcode_scan_success_no_product_found)
            else -> getString(R.string.barcode_scan_error_no_internet)
        }
        BottomInfoDialogFactory.newInstance(text, getResultCallback(model), buttonContent = "")
            .show(childFragmentManager, BottomInfoDialogFragment::class.java.toString())
    }

    private fun getResultCallback(
        screenType: ErrorResult2
    ): BottomInfoDialogFragment.ResultCallback {
        // The callback type depends on the screen: no result found gets its own, the errors the
        // info one. Kept out: the store redirect (StoreRedirectListener) is a second form of navigateToDialogScreen's found product;
        // Kept out: its AfterbuyResponse exists nowhere and no server call gives it (README): SUCCESS -> StoreRedirectListener(this, getStoreUrl()).
        return when (screenType) {
            ErrorResult2.Empty -> {
                NotResultFoundForBarcodeResultCallback(this)
            }

            else -> {
                BarcodeScreenInfoResultCallback(this)
            }
        }
    }

    // Kept out with StoreRedirectListener (see the README): AfterbuyResponse and the view model's afterbuyResponseResult exist nowhere and no server call gives them:
    // /**
    //  * Returns "" when there is no result or it is neither response type. The URL is read once,
    //  * when the dialog is built.
    //  */
    // private fun getStoreUrl(): String {
    //     var storeUrl = ""
    //     viewModel.afterbuyResponseResult?.let {
    //         (it as? AfterbuyResponse)?.let { model ->
    //             storeUrl = model.storeUrl
    //         } ?: run {
    //             storeUrl = (it as? AfterbuyResponse.AfterbuyResponseNext)?.storeUrl.orEmpty()
    //         }
    //     }
    //     return storeUrl
    // }
    // endregion

}
