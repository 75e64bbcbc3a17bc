/*
 * Two click listeners that capture their context when built. ImageClickListener sends the
 * adapter's image URL list and a fixed position to the slider view's listener, and does nothing
 * when no listener is set. PointQueryInputClickListener moves the cursor in the fragment's input
 * field.
 */
package pdp.imageslider

import android.view.View
import com.velvevex.checkout.ui.payment.creditcard.CreditCardPointQueryBottomFragment
import com.telvonia.v2.pdp.ui.imageslider.ProductDetailImagesPagerAdapter

class ImageClickListener(
    private val adapter: ProductDetailImagesPagerAdapter,
    private val currentPosition: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.imageSliderView.imageSliderViewListener?.onImageClick(
            adapter.imageUrlList,
            currentPosition
        )
    }
}

class PointQueryInputClickListener(
    private val fragment: CreditCardPointQueryBottomFragment,
    private val cursorOffset: Int
) : View.OnClickListener {
    /**
     * For example, with the text "12345" and cursorOffset 2, the selection moves to index 3.
     */
    override fun onClick(view: View?) {
        // Places the cursor cursorOffset characters before the end of the input.
        fragment.binding.inputEditText.setSelection(
            fragment.binding.inputEditText.text.toString().length - cursorOffset
        )
    }
}
