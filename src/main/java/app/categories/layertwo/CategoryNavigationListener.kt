package app.categories.layertwo

import com.velvevex.categories.ui.category.CategoryLayerTwoFragment
import com.velvevex.repository.model.entities.categories.LayerThree
import com.velvevex.repository.model.entities.categories.LayerTwo
import extensions.navigateToProductList
import functions.Callback

class CategoryNavigationListener(
    val fragment: CategoryLayerTwoFragment,
    val parameterType: Int) : Callback {

    /**
     * Type 0 expects a LayerThree, other types a LayerTwo. If the id is null, nothing opens. The
     * result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (parameterType) {
            0 -> (p1 as LayerThree).id?.let { fragment.navigateToProductList(catId = it) }
            else -> (p1 as LayerTwo).id?.let { fragment.navigateToProductList(catId = it) }
        }
        return Unit
    }
}
