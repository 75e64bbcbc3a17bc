/*
 * Camera screen that decodes a single QR or Code 39 barcode, shows its text and asks the view
 * model to look the code up. onViewCreated requests camera permission if needed, limits the
 * decoder to those two formats and starts a one-shot decode. barcodeCallback pauses the scanner
 * and passes the text to the view model. The observer then opens the product when the result has a
 * pId, or shows a not-found message and starts scanning again. onResume and onPause keep the
 * scanner tied to the fragment lifecycle, and a refused permission closes the screen.
 */
package com.velvevex.search.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.velvevex.R
import com.velvevex.base.BaseFragment
import com.velvevex.databinding.FragmentBarcodeSearchBinding
import com.velvevex.utils.observe
import com.velvevex.utils.openProduct

class SearchBarcodeFragment : BaseFragment<FragmentBarcodeSearchBinding>() {

    /**
     * Must match the code checked in onRequestPermissionsResult so that results from other
     * requests are ignored.
     */
    private val permissionRequestCode: Int = 1
    val viewModel: SearchBarcodeViewModel by viewModels { viewModelFactory() }

    override fun getLayoutId() = R.layout.fragment_barcode_search

    override fun observeDataChanges() {
        // A non-null result with a null pId takes neither branch, so the scanner stays paused.
        observe(viewModel.barcodeResult) {
            if (it != null) {
                it.pId?.let { pId ->
                    openProduct(this, productId = pId)
                }
            } else {
                showMessage(resources.getString(R.string.not_found_barcode_result))
                // The callback paused the scanner and decodeSingle delivers only one result, so
                // both calls are needed before another code can be read.
                binding.barcodeScanner.resume()
                binding.barcodeScanner.decodeSingle(barcodeCallback)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeScanner.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The answer arrives later through onRequestPermissionsResult; the scanner setup below
            // runs straight away either way.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), permissionRequestCode)
        }
        // initiate listener
        binding.toolbar.btnBack.setOnClickListener(barcodeClickListener)
        binding.toolbar.btnInfo.setOnClickListener(barcodeClickListener)
        binding.btnEnterBarcodeNumber.setOnClickListener(barcodeClickListener)
        /**
         * QR & Barcode reader
         */
        val formats: Collection<BarcodeFormat> = ArrayList<BarcodeFormat>(
            listOf(
                BarcodeFormat.QR_CODE,
                BarcodeFormat.CODE_39
            )
        )
        binding.barcodeScanner.statusView.visibility = View.GONE
        // Limits decoding to QR_CODE and CODE_39; other symbologies are never reported.
        binding.barcodeScanner.barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        binding.barcodeScanner.initializeFromIntent(activity!!.intent)
        // Fires barcodeCallback once; the observer arms it again after a failed lookup.
        binding.barcodeScanner.decodeSingle(barcodeCallback)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Returns when access was granted or the request code belongs to another request. An empty
        // grantResults, as when the dialog is cancelled, or a denial with code 1, falls through
        // and leaves the screen.
        if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) || requestCode != permissionRequestCode)
            return
        activity?.onBackPressed()
    }

    private val barcodeClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            if (view == binding.toolbar.btnBack) {
                activity?.onBackPressed()
            } else if (view == binding.toolbar.btnInfo) {
                val bundle = Bundle()
                // Passes an "img" flag of true to the detail destination.
                bundle.putBoolean("img", true)
                findNavController().navigate(
                    R.id.action_searchBarcodeFragment_to_searchBarcodeDetailInformation,
                    bundle
                )
            } else if (view == binding.btnEnterBarcodeNumber) {
                findNavController()
                    .navigate(R.id.action_searchBarcodeFragment_to_searchBarcodeNumberFragment)
            }
        }
    }

    private val barcodeCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Pausing first stops the camera from decoding more frames while the lookup runs; the
            // decoded text is also shown in tvBarcodeNote.
            binding.barcodeScanner.pause()
            binding.tvBarcodeNote.text = result.result.text
            viewModel.requestBarcodeSearch(result.result.text)
        }

        // Intermediate result points are ignored; only full decodes are acted on.
        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {}
    }
}
