/*
 * Reacts to values collected from flows on the barcode search screen, with kind choosing the
 * reaction: rendering the flash state, starting or stopping scanning, building and attaching the
 * scanner view, or otherwise popping the back stack. The scanner view built by kind 3 is stored on
 * the fragment, and the flash, start and stop reactions later reach it there through null-safe
 * calls. Kind 3 ends by starting scanning, so the view is added to the container before that call.
 */
package barcodescanner

import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import com.telvonia.v2.databinding.FragmentSearchWithBarcodeScannerBinding
import com.velvevex.telvonia.R
import com.telvonia.v2.search.ui.barcode.scanner.SearchWithBarcodeScannerFragment
import kotlinx.coroutines.flow.FlowCollector
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView

class BarcodeScannerHandler(
    val fragment: SearchWithBarcodeScannerFragment,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only kind 0 reads value, and a value of any type other than FlashViewState
                // throws ClassCastException here.
                val state = value as FlashViewState
                val binding = fragment.binding as FragmentSearchWithBarcodeScannerBinding
                val isFlashEnabled = state.isFlashEnabled
                binding.flashButton.isEnabled = isFlashEnabled
                val isFlashOn = state.isFlashOn
                // Icon and label both follow isFlashOn: with the lamp on, the lamp_on icon and
                // turn_off_lamp text are shown, offering to switch it off.
                val iconRes = if (isFlashOn) R.drawable.lamp_on else R.drawable.lamp_off
                binding.flashIcon.setImageResource(iconRes)
                val textRes = if (isFlashOn) R.string.turn_off_lamp else R.string.turn_on_lamp
                binding.flashLabel.text = fragment.requireContext().getString(textRes)
                try {
                    // The camera flash is set only when it differs from the wanted state, and any
                    // exception from it is printed and swallowed so the rest of rendering is kept.
                    // With no scanner view yet, both safe calls do nothing.
                    if (fragment.scannerView?.flash != isFlashOn) {
                        fragment.scannerView?.setFlash(isFlashOn)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                fragment.startScanning()
            }
            2 -> {
                fragment.stopScanning()
            }
            3 -> {
                // Sets up the scanner view, its viewfinder and the decoder hints by hand.
                val context = fragment.requireContext()
                // A new view is built on each kind 3 emission and replaces the fragment's earlier
                // reference.
                val scannerView = BarcodeScannerView(context)
                scannerView.setAutoFocus(true)
                scannerView.setShouldScaleToFill(true)
                scannerView.resources.getColor(R.color.barcode_viewfinder_mask)
                scannerView.resources.getColor(R.color.barcode_viewfinder_border)
                scannerView.resources.getColor(R.color.barcode_viewfinder_laser)
                scannerView.resources.getInteger(R.integer.barcode_border_stroke_width)
                scannerView.resources.getInteger(R.integer.barcode_border_line_length)
                scannerView.setAspectTolerance(0.1f)
                val viewfinder = ViewFinderView(scannerView.context)
                val maskColor = viewfinder.resources.getColor(R.color.barcode_viewfinder_mask)
                val laserColor = viewfinder.resources.getColor(R.color.barcode_viewfinder_laser)
                val borderColor = viewfinder.resources.getColor(R.color.barcode_viewfinder_border)
                val borderStrokeWidth = viewfinder.resources.getInteger(R.integer.barcode_border_stroke_width)
                val borderLineLength = viewfinder.resources.getInteger(R.integer.barcode_border_line_length)
                viewfinder.setMaskColor(maskColor)
                viewfinder.setLaserColor(laserColor)
                viewfinder.setBorderColor(borderColor)
                viewfinder.setBorderStrokeWidth(borderStrokeWidth)
                // The border values read from resources here do not last, since each setter
                // replaces the earlier value and the literal border calls below come after them.
                viewfinder.setBorderLineLength(borderLineLength)
                viewfinder.setBorderCornerRounded(true)
                viewfinder.setBorderCornerRadius(20)
                viewfinder.setBorderLineLength(100)
                viewfinder.setBorderStrokeWidth(8)
                viewfinder.setBorderColor(-1)
                viewfinder.setLaserEnabled(true)
                viewfinder.setSquareViewFinder(false)
                scannerView.setAutoFocus(true)
                scannerView.viewFinderView = viewfinder
                fragment.scannerView = scannerView
                val currentFormats = ZXingScannerView.ALL_FORMATS
                // QR codes are dropped from the format list, so the scanner decodes only the
                // remaining formats.
                currentFormats.remove(BarcodeFormat.QR_CODE)
                fragment.scannerView?.setFormats(currentFormats)
                (fragment.binding as FragmentSearchWithBarcodeScannerBinding).scannerContainer.addView(fragment.scannerView)
                fragment.startScanning()
            }
            else -> {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
