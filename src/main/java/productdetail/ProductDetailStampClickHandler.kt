package productdetail

import android.view.View

import com.telvonia.v2.pdp.ui.stamps.ProductDetailStampView

// Passes the deeplink of the clicked stamp to the view's handler;
// clickTarget 0 means a stamp image, any other value a stamp text
class ProductDetailStampClickHandler(
    private val view: ProductDetailStampView,
    private val viewState: ProductDetailStampViewState,
    private val index: Int,
    private val clickTarget: Int,
) :
    (View) -> Unit {

    override fun invoke(clickedView: View) {
        when (clickTarget) {
            // A null list, an out-of-range index or a missing handler gives a null deeplink or no
            // call at all.
            0 -> view.onStampClickListener?.invoke(viewState.stampImages?.getOrNull(index)?.deeplink)
            else -> view.onStampClickListener?.invoke(viewState.stampTexts?.getOrNull(index)?.deeplink)
        }
    }
}
