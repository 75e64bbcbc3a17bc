package quantity

import com.velvevex.repository.domain.product.model.QuantityPickerProperties

/** The quantity picker: the selected variant's quantity in the cart, whether the picker shows, and its limits. */
data class ProductQuantityState(
    val quantity: Int = 0,
    val isQuantityInputEnabled: Boolean? = null,
    val cartQuantityPickerState: QuantityPickerProperties? = null
)
