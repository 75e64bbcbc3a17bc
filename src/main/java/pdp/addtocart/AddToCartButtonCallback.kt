/*
 * Adapts quantity events from a callback into calls on the add-to-cart button's listener, with
 * callbackType choosing the event.
 */
package pdp.addtocart

import app.functions.Callback
import com.telvonia.v2.pdp.ui.bottombox.addtocartbutton.AddToCartButtonView

class AddToCartButtonCallback(private val view: AddToCartButtonView,val callbackType: Int): Callback {
    override fun invoke(obj: Any): Any {

        // Type 0 expects an Int and returns false; any other type expects a String and returns
        // Unit. A wrong argument type throws ClassCastException.
        when (callbackType) {
            0 -> {
                val intValue = obj as Int
                    // The listener is read on each call, and when it is null the event is dropped.
                    val listener = view.addToCartButtonListener
                    if (listener != null) {
                        listener.onQuantityChanged(intValue)
                    }
                return false
            }
            else -> {
                val str = obj as String
                    val listener = view.addToCartButtonListener
                    if (listener != null) {
                        listener.onQuantityTextChanged(str)
                    }
                return Unit
            }
        }

    }


}
