/*
 * Holds one nullable, mutable cart item, null until a caller assigns it.
 */
package com.telvonia.v2.productpreview

import androidx.lifecycle.ViewModel
import app.cart2.CartItem

class SharedProductPreviewViewModel : ViewModel() {
    var productPreview: CartItem? = null
}
