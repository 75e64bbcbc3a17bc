package pdp.addtocart

import addtocart.AddToCartButtonCallback

/** Hears the add-to-cart button's events (AddToCartButtonView, ProductDetailBottomBoxView). */
fun interface AddToCartButtonListener {
    fun onClicked(callback: AddToCartButtonCallback)
}
