/*
 * Reacts to values pushed to the account screen, with kind choosing how value is read. Kind 0
 * routes a tapped menu item, 1 rebuilds the menu and header from the login token, 2 shows or hides
 * the loading header, and any other kind replaces the menu list. Kind 1 and the last branch
 * refresh the fragment's AccountAdapter after setting its collection. Each branch casts value
 * first, so a value of the wrong type throws ClassCastException, and every branch returns Unit.
 */
package app.account.list

import android.net.Uri
import android.view.View
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.ui.binding.OrderSummaryBindingBase
import app.ui.helpers3.UiHelpers
import androidx.navigation.fragment.NavHostFragment
import com.velvevex.account.ui.AccountFragment
import com.velvevex.repository.model.entities.account.address.AccountEntity
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.enums.AccountMenu

class AccountObserver(val fragment: AccountFragment, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when(kind){
            0 -> {
                // Items are matched by id against AccountMenu ordinals, which are the ids
                // getAccountMenuItems gives them; an id matching no case does nothing.
                val it = value as AccountEntity
                if (it.id == AccountMenu.DELIVERY_AREA_MARKET.ordinal) {
                    // The first tab is reset to its root and selected before the delivery area
                    // selection is requested.
                    fragment.bottomNavigator?.popToRoot(0, false)
                    fragment.bottomNavigator?.selectTab(index = 0)
                    fragment.viewModel.sharedValues.isShowDeliveryAreaSelection.call()
                } else if (it.id == AccountMenu.PERSONAL_INFORMATION.ordinal) {
                    fragment.navigateSafely(R.id.action_accountFragment_to_personalInformationFragment)
                } else if (it.id == AccountMenu.ADDRESS_INFORMATION.ordinal) {
                    fragment.navigateSafely(R.id.action_accountFragment_to_addressListFragment)
                } else if (it.id == AccountMenu.SAVED_CREDIT_CARDS.ordinal) {
                    val navController = NavHostFragment.findNavController(fragment)
                    // Saved cards is reached through a URI read from a string resource rather than
                    // an action id; the when has only an else branch, so navigate always runs.
                    val uri = Uri.parse(fragment.getString(R.string.cards_info_detail))
                    when (navController) {
                        else -> {
                            navController.navigate(uri)
                        }
                    }
                } else if (it.id == AccountMenu.FAVORITE_LIST.ordinal) {
                    UiHelpers.openDefaultLink(fragment)
                } else if (it.id == AccountMenu.COUPONS.ordinal) {
                    fragment.navigateSafely(R.id.action_accountFragment_to_couponFragment)
                } else if (it.id == AccountMenu.CHANGE_PASSWORD.ordinal) {
                    fragment.navigateSafely(R.id.action_accountFragment_to_passwordChangeFragment)
                } else if (it.id == AccountMenu.NOTIFICATION_PREFERENCES.ordinal) {
                    fragment.navigateSafely(R.id.action_accountFragment_to_notificationPreferencesFragment)
                } else if (it.id == AccountMenu.HELP.ordinal) {
                    fragment.navigateSafely(R.id.action_accountFragment_to_contactUsFragment)
                }
                return Unit
            }
            1 ->{
                // A null token, or one missing either name, leaves only the contact-us item in the
                // menu.
                val it = value as TokenEntity?
                if (it == null || it.firstName == null || it.lastName == null) {
                    val adapter = fragment.accountAdapter
                    val viewModel = fragment.viewModel
                    adapter.collection = listOf(AccountEntity(AccountMenu.HELP.ordinal,
                            viewModel.stringProvider.getStringResource(R.string.contact_us)))
                } else {
                    fragment.accountAdapter.collection = fragment.viewModel.getAccountMenuItems()
                    // The two names are joined by one space, so "John" and "Doe" show as "John
                    // Doe".
                    fragment.getBinding().shippingView.text = it.firstName + " " + it.lastName
                    fragment.getBinding().totalView.text = it.email
                }
                // This call is needed because assigning collection triggers no refresh of its own.
                fragment.accountAdapter.notifyDataSetChanged()
                return Unit
            }
            2->{
                val it = value as ViewState
                // Only loading and idle states change the header; any other ViewState leaves its
                // visibility as it is.
                when (it) {
                    is LoadingState -> {
                        fragment.getBinding().headerModel.rootLayout.visibility = View.VISIBLE
                    }
                    is IdleState -> fragment.getBinding().headerModel.rootLayout.visibility = View.GONE
                }
                return Unit
            }
            else -> {
                // The cast does not check element types, so a wrong element fails only when its
                // row is bound.
                val it = value as List<AccountEntity>
                fragment.accountAdapter.collection = it
                fragment.accountAdapter.notifyDataSetChanged()
                return Unit
            }
        }
    }
}
