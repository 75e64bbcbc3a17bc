/*
 * Describes the add-to-cart button: quantity in cart, picker visibility and properties, and the
 * action type.
 */
package pdp.addtocart

import addtocart.AddToCartActionType
import com.velvevex.repository.domain.product.model.QuantityPickerProperties

data class AddToCartButtonViewState(val quantityInCart: Int, val isQuantityPickerVisible: Boolean?=false, val quantityPickerProperties: QuantityPickerProperties?, val actionType: AddToCartActionType = AddToCartActionType.DEFAULT){

    /**
     * Starts with quantity 0, the picker hidden and the DEFAULT action type.
     */
    constructor (quantityPickerProperties: QuantityPickerProperties? = null) : this(0,false,quantityPickerProperties)

    /**
     * Changes only the quantity and keeps the other fields.
     */
    fun copyWithQuantityInCart(quantityInCart: Int): AddToCartButtonViewState {
        return this.copy(quantityInCart = quantityInCart)
    }
}
