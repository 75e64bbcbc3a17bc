/*
 * Opens the product list for a clicked category row, using the fragment as the navigation host.
 */
package app.categories.layertwo

import com.velvevex.categories.ui.category.CategoryLayerTwoFragment
import com.velvevex.repository.model.entities.categories.LayerThree
import com.velvevex.repository.model.entities.categories.LayerTwo
import app.ui.helpers3.UiHelpers
import functions.Callback

class CategoryNavigationListener(
    val fragment: CategoryLayerTwoFragment,
    val parameterType: Int) : Callback {

    /**
     * Type 0 expects a LayerThree and any other type a LayerTwo. An item with a null id opens
     * nothing, and Unit is always returned.
     */
    override fun invoke(value: Any?): Any? {
        when (parameterType) {
            0 -> (value as LayerThree).id?.let { UiHelpers.openProductListWithDefaults(fragment, it, null, null, null, 253) }
            else -> (value as LayerTwo).id?.let { UiHelpers.openProductListWithDefaults(fragment, it, null, null, null, 253) }
        }
        return Unit
    }
}
