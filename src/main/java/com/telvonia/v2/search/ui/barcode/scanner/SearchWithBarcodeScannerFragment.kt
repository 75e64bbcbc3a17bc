package com.telvonia.v2.search.ui.barcode.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.common3.CommonUtils
import barcodescanner.BarcodeScannerViewModel
import barcodescanner.ScannerState
import barcodescanner.ScannerView
import barcodesearch.BarcodeScanState
import com.google.zxing.Result
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.R
import com.telvonia.v2.databinding.FragmentSearchWithBarcodeScannerBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.ThemeOverlay
import kotlinx.coroutines.flow.update
import me.dm7.barcodescanner.zxing.ZXingScannerView
import app.store.session.ChainHelper
import reporting.ErrorReporter
import views.setOnClickAction

@AndroidEntryPoint
class SearchWithBarcodeScannerFragment : Hilt_SearchWithBarcodeScannerFragment<FragmentSearchWithBarcodeScannerBinding>(
    FragmentSearchWithBarcodeScannerBinding::inflate ), ZXingScannerView.ResultHandler {

    private var permissionHelper: ChainHelper? = null

    private var scannerView: ScannerView? = null
    private val viewModel: BarcodeScannerViewModel by viewModels()
    /**
     * Scoped to the activity, so scan state and errors are shared beyond this fragment's lifetime.
     */
    private val barcodeScanViewModel: BarcodeScanState by viewModels(ownerProducer = { requireActivity() })


    override fun shouldHideToolbar(): Boolean = false

    private fun startScanning() {
        scannerView?.setResultHandler(this)
        scannerView?.startCamera()
        // Autofocus is forced 400 ms after the camera start rather than right away. The lambda
        // reads scannerView again, so it does nothing if the field is null by then.
        scannerView?.postDelayed({
            scannerView?.autoFocusForced()
        }, 400)
    }

    /**
     * Clears both flags, so the permission flag reads false until handleResult or a later state
     * write sets it again.
     */
    private fun stopScanning() {
        viewModel.stateFlow.value = ScannerState(
            isScanning = false,
            isCameraPermissionGranted = false
        )
        scannerView?.stopCamera()
        viewModel.stateFlow.update { state ->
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

        launchAndRepeatWithViewLifecycle {
            // The scan flow is reset before the results are handled, so the same value is not
            // processed twice. Empty results skip the vibration but are still passed on.
            viewModel.scanFlow.results.collect { results ->
                viewModel.resetScanFlow()
                if (results.isNotEmpty()) {
                    CommonUtils.vibrateForScanSuccess(requireContext())
                }
                barcodeScanViewModel.processScanResults(results, requireActivity())
            }
        }

        launchAndRepeatWithViewLifecycle {
            barcodeScanViewModel.scanState.collect { state ->
                handleScanState(state)
            }
        }

        launchAndRepeatWithViewLifecycle {
            barcodeScanViewModel.scanErrors.collect { error ->
                viewModel.resetScanFlow()
                handleScanError(error)
            }
        }

        permissionHelper = ChainHelper(this, ThemeOverlay(R.style.CommonErrorDialogTheme))
        launchAndRepeatWithViewLifecycle {
            // Only a denial is written, and the current isScanning value is kept.
            permissionHelper?.tail?.collect { result ->
                if (!result) {
                    viewModel.stateFlow.value = ScannerState(
                        isScanning = viewModel.stateFlow.value.isScanning,
                        isCameraPermissionGranted = result
                    )
                }
            }
        }

        launchAndRepeatWithViewLifecycle {
            // Scanning starts again when the helper reports true.
            permissionHelper?.params?.collect { result ->
                if (result) {
                    startScanning()
                }
            }
        }
        // first time permission request
        permissionHelper?.apply {
            // The camera permission is requested only when it is not already granted.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                ErrorReporter.notifyPermissionGranted(current)
            } else {
                state.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun handleScanState(state: BarcodeScanState.BarcodeScanState) {
        viewModel.resetScanFlow()
        when (state) {
            is BarcodeScanState.BarcodeScanState.Loading -> {
                binding.viewSearchBarcodeScanLoading.show()
            }
            is BarcodeScanState.BarcodeScanState.Success -> {
                // If a BaseHomeFragment is found by tag, the scanner returns to it. Otherwise it
                // opens search results for the scanned product.
                val fragment = activity?.supportFragmentManager?.findFragmentByTag(BaseHomeFragment::class.java.simpleName)
                if (fragment != null) {
                    findNavController().navigateUp()
                } else {
                    findNavController().navigate(
                        SearchWithBarcodeScannerFragmentDirections
                            .actionSearchWithBarcodeScannerFragmentToSearchResultsFragment(
                                name = state.productName,
                                showBarcodeLable = true
                            )
                    )
                }
            }
            is BarcodeScanState.BarcodeScanState.Idle -> {
                binding.viewSearchBarcodeScanLoading.hide()
            }
        }
    }

    private fun handleScanError(errorType: Int) {
        // Codes other than 0 and 1 show no dialog.
        when (errorType) {
            0 -> showMessageDialog(
                messageResId = R.string.barcode_scan_success_no_product_found,
                titleResId = R.string.info
            )
            1 -> showMessageDialog(
                messageResId = R.string.barcode_scan_error_no_internet,
                titleResId = R.string.information
            )
        }
    }

    override fun handleResult(rawResult: Result?) {
        CommonLogger.v("Scan result is ${rawResult?.text}")
        var bar: String? = null
        // A null result leaves bar null, and that null is written to scanFlow.
        if (rawResult != null) {
            bar = rawResult.text
        }
        // isScanning is false while scanFlow is written and true again afterwards.
        viewModel.stateFlow.value = ScannerState(
            isScanning = false,
            isCameraPermissionGranted = true
        )

        viewModel.scanFlow.value = bar
        viewModel.stateFlow.value = ScannerState(
            isScanning = true,
            isCameraPermissionGranted = true
        )
        CommonUtils.vibrateForScanSuccess(requireContext())
    }

}
