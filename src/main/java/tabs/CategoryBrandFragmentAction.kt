/*
 * When invoked, runs one of three UiHelpers navigation calls for the fragment, chosen by
 * actionType: 0 opens an empty item link in place through its NavHostController, 1 the support
 * link, any other value the account link.
 */
package tabs

import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment

import app.ui.helpers3.UiHelpers
import com.velvevex.categories.ui.base.BaseCategoryBrandFragment

class CategoryBrandFragmentAction(private val fragment: BaseCategoryBrandFragment, private val actionType: Int) : () -> Unit {
    override fun invoke() {
        when(actionType){
            0 -> UiHelpers.openItemLinkInPlace(NavHostFragment.findNavController(fragment) as NavHostController, "")
            1 -> UiHelpers.openSupportLink(fragment)
            else -> UiHelpers.openAccountLink(fragment)
        }
    }
}
