package com.telvonia.v2.search.ui.barcode.scanner

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import barcodescanner.BarcodeScannerHandler
import kotlinx.coroutines.launch
import logging.Logger
import scannerstate.BarcodeScannerState as ScannerState
import com.google.zxing.Result
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.databinding.FragmentSearchWithBarcodeScannerBinding
import com.telvonia.v2.search.ui.voice.PermissionHelper
import com.telvonia.v2.search.ui.barcode.SearchWithBarcodeSharedViewModel
import com.velvevex.common.utils.vibrateForScanSuccess
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import me.dm7.barcodescanner.zxing.ZXingScannerView
import utils.setOnClickAction

@AndroidEntryPoint
class SearchWithBarcodeScannerFragment : Hilt_SearchWithBarcodeScannerFragment<FragmentSearchWithBarcodeScannerBinding>(
    FragmentSearchWithBarcodeScannerBinding::inflate ), ZXingScannerView.ResultHandler {

    // The camera permission's helper.
    private var permissionHelper: PermissionHelper? = null

    // Made by BarcodeScannerHandler (kind 3).
    var scannerView: ZXingScannerView? = null
    private val viewModel: SearchWithBarcodeScannerViewModel by viewModels()
    /**
     * Scoped to the barcode screen (ActionInvoker kind 5), so scan results reach its lookup.
     */
    private val barcodeScanViewModel: SearchWithBarcodeSharedViewModel by viewModels(ownerProducer = { requireParentFragment() })

    // Kept out: it can't compile: no base of this screen (OHBaseViewBindingFragment) has a toolbar or a
    // shouldHideToolbar to override, and nothing in the app reads one: override fun shouldHideToolbar(): Boolean = false

    fun startScanning() {
        scannerView?.setResultHandler(this)
        scannerView?.startCamera()
        // Autofocus is forced 400 ms after the camera start rather than right away. The lambda
        // reads scannerView again, so it does nothing if the field is null by then.
        scannerView?.postDelayed({
            scannerView?.setAutoFocus(true)
        }, 400)
    }

    /**
     * Clears both flags, so the permission flag reads false until handleResult or a later state
     * write sets it again.
     */
    fun stopScanning() {
        viewModel.mutableState.value = ScannerState(
            isScanning = false,
            isCameraPermissionGranted = false
        )
        scannerView?.stopCamera()
        viewModel.mutableState.update { state ->
            state.copy(isScanning = false)
        }
    }

    override fun onPause() {
        // The camera is released before the base onPause and reopened after the base onResume, so
        // it is held only while the fragment is resumed.
        stopScanning()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startScanning()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageViewClose.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.textViewReloadScan.setOnClickAction { startScanning() }

        // The camera's view is set up and started at once; the permission's grant below starts it again.
        viewLifecycleOwner.lifecycleScope.launch { BarcodeScannerHandler(this@SearchWithBarcodeScannerFragment, 3).emit(true) }
        // Kept out: a second form of the scan's handling: scanFlow, processScanResults, scanState and scanErrors
        // exist in no form; handleResult hands the code to SearchWithBarcodeSharedViewModel.fetchProductIdFromBarcode,
        // whose state the barcode screen (SearchWithBarcodeFragment) turns into the product page or its message:
        // launchAndRepeatWithViewLifecycle {
        //     // The scan flow is reset before the results are handled, so the same value is not
        //     // processed twice. Empty results skip the vibration but are still passed on.
        //     viewModel.scanFlow.results.collect { results ->
        //         viewModel.resetScanFlow()
        //         if (results.isNotEmpty()) {
        //             CommonUtils.vibrateForScanSuccess(requireContext())
        //         }
        //         barcodeScanViewModel.processScanResults(results, requireActivity())
        //     }
        // }
        //
        // launchAndRepeatWithViewLifecycle {
        //     barcodeScanViewModel.scanState.collect { state ->
        //         handleScanState(state)
        //     }
        // }
        //
        // launchAndRepeatWithViewLifecycle {
        //     barcodeScanViewModel.scanErrors.collect { error ->
        //         viewModel.resetScanFlow()
        //         handleScanError(error)
        //     }
        // }
        permissionHelper = PermissionHelper(fragment = this, permission = Manifest.permission.CAMERA)
        launchAndRepeatWithViewLifecycle {
            // Only a denial is written, and the current isScanning value is kept.
            permissionHelper?.deniedFlow?.collect {
                viewModel.mutableState.value = ScannerState(
                    isScanning = viewModel.mutableState.value.isScanning,
                    isCameraPermissionGranted = false
                )
            }
        }

        launchAndRepeatWithViewLifecycle {
            // Scanning starts again when the helper reports the grant.
            permissionHelper?.grantedFlow?.collect {
                startScanning()
            }
        }
        // first time permission request: the camera permission is requested only when it is not
        // already granted.
        permissionHelper?.checkAndRequestPermission()
    }

    // Kept out with the scan flows above (their second form of the scan's result; BarcodeScanState,
    // SearchWithBarcodeScannerFragmentDirections and the search results screen exist in no form):
    // private fun handleScanState(state: BarcodeScanState.BarcodeScanState) {
    //     viewModel.resetScanFlow()
    //     when (state) {
    //         is BarcodeScanState.BarcodeScanState.Loading -> {
    //             binding.viewSearchBarcodeScanLoading.show()
    //         }
    //         is BarcodeScanState.BarcodeScanState.Success -> {
    //             // If a BaseHomeFragment is found by tag, the scanner returns to it. Otherwise it
    //             // opens search results for the scanned product.
    //             val fragment = activity?.supportFragmentManager?.findFragmentByTag(BaseHomeFragment::class.java.simpleName)
    //             if (fragment != null) {
    //                 findNavController().navigateUp()
    //             } else {
    //                 findNavController().navigate(
    //                     SearchWithBarcodeScannerFragmentDirections
    //                         .actionSearchWithBarcodeScannerFragmentToSearchResultsFragment(
    //                             name = state.productName,
    //                             showBarcodeLable = true
    //                         )
    //                 )
    //             }
    //         }
    //         is BarcodeScanState.BarcodeScanState.Idle -> {
    //             binding.viewSearchBarcodeScanLoading.hide()
    //         }
    //     }
    // }
    //
    // private fun handleScanError(errorType: Int) {
    //     // Codes other than 0 and 1 show no dialog.
    //     when (errorType) {
    //         0 -> showMessageDialog(
    //             messageResId = R.string.barcode_scan_success_no_product_found,
    //             titleResId = R.string.info
    //         )
    //         1 -> showMessageDialog(
    //             messageResId = R.string.barcode_scan_error_no_internet,
    //             titleResId = R.string.information
    //         )
    //     }
    // }

    override fun handleResult(rawResult: Result?) {
        Logger.v("Scan result is ${rawResult?.text}")
        var bar: String? = null
        // A null result leaves bar null, and that null is written to scanFlow.
        if (rawResult != null) {
            bar = rawResult.text
        }
        // isScanning is false while scanFlow is written and true again afterwards.
        viewModel.mutableState.value = ScannerState(
            isScanning = false,
            isCameraPermissionGranted = true
        )

        // The scanned text goes to the barcode screen's lookup (the scan flow is not in the build).
        bar?.let { barcodeScanViewModel.fetchProductIdFromBarcode(it) }
        viewModel.mutableState.value = ScannerState(
            isScanning = true,
            isCameraPermissionGranted = true
        )
        vibrateForScanSuccess(requireContext())
    }

}
