package barcodescanner

import android.content.Context
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * The barcode screen's camera view: ZXing's scanner view with the viewfinder that
 * BarcodeScannerHandler (kind 3) builds for it.
 */
class BarcodeScannerView(context: Context) : ZXingScannerView(context) {

    var viewFinderView: IViewFinder? = null

    override fun createViewFinderView(context: Context): IViewFinder =
        viewFinderView ?: super.createViewFinderView(context)
}
