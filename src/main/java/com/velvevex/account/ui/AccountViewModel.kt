/*
 * Supplies the account screen's data: menu entries built from string resources and stored
 * preferences, a smaller help-only list, and logout handling. logout runs the interactor's logout
 * request and hands each emitted result to LogoutCollector. On success, LogoutCollector clears the
 * stored token and customer, swaps the list to the help entries and sets loggedOut. Errors and
 * failures go to the base class handlers. The view observes accountItems and loggedOut for these
 * changes.
 */
package com.velvevex.account.ui

import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.interactors.account.AccountInteractor
import com.velvevex.repository.interactors.base.FailureResult
import com.velvevex.repository.model.entities.account.address.AccountEntity
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.enums.AccountMenu
import com.velvevex.repository.model.enums.PlatformType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import kotlinx.coroutines.flow.FlowCollector
import preferences.PrefManager
import resources.ResourceProvider
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
class AccountViewModel(
    private val accountInteractor: AccountInteractor,
    private val resourceProvider: ResourceProvider,
    private val tokenInfoWrapper: TokenInfoWrapper,
    storeInfoWrapper: StoreInfoWrapper,
    private val sharedValues: SharedValues,
    private val prefManager: PrefManager
) : BaseViewModel<AccountEntity>() {

    var flag = false
    /**
     * Falls back to GMS whenever PlatformType.fromString returns null for the given text.
     */
    val platformType = PlatformType.fromString("Huawei") ?: PlatformType.GMS
    val loading = MutableLiveData(false)
    val accountItems = MutableLiveData<List<AccountEntity>>()
    val loggedOut = MutableLiveData<Boolean>()

    /**
     * Each entry's id is its AccountMenu ordinal, so an id maps back to its menu constant;
     * reordering AccountMenu changes these ids.
     */
    fun buildMenuItems(): List<AccountEntity> {
        val addressParts = prefManager.getAddressParts()
        // The market line has a value only when exactly three address parts are stored. For
        // example, ["A", "B", "C"] gives "A / B / C", while two or four parts give null.
        val marketValue = if (addressParts.size == 3) addressParts.joinToString(" / ") else null
        return listOf(
            AccountEntity(
                id = AccountMenu.DELIVERY_AREA_MARKET.ordinal,
                name = resourceProvider.getString(R.string.account_list_title_delivery_area_market),
                value = marketValue,
                icon = R.drawable.ic_account_location
            ),
            AccountEntity(
                id = AccountMenu.PERSONAL_INFORMATION.ordinal,
                name = resourceProvider.getString(R.string.account_list_title_personel_information),
                icon = R.drawable.ic_personel_information
            ),
            AccountEntity(
                id = AccountMenu.ADDRESS_INFORMATION.ordinal,
                name = resourceProvider.getString(R.string.account_list_title_address_information),
                icon = R.drawable.ic_address_information
            ),
            AccountEntity(
                id = AccountMenu.SAVED_CREDIT_CARDS.ordinal,
                name = resourceProvider.getString(R.string.account_list_title_saved_credit_cards),
                icon = R.drawable.ic_savedcards
            ),
            AccountEntity(
                id = AccountMenu.FAVORITE_LIST.ordinal,
                name = resourceProvider.getString(R.string.account_list_title_favorite_list),
                icon = R.drawable.ic_favorite_list
            ),
            AccountEntity(
                id = AccountMenu.COUPONS.ordinal,
                name = resourceProvider.getString(R.string.account_list_title_coupons),
                icon = R.drawable.ic_coupons
            ),
            AccountEntity(
                id = AccountMenu.CHANGE_PASSWORD.ordinal,
                name = resourceProvider.getString(R.string.account_list_title_change_password),
                icon = R.drawable.ic_change_password
            ),
            AccountEntity(
                id = AccountMenu.NOTIFICATION_PREFERENCES.ordinal,
                name = resourceProvider.getString(R.string.account_list_title_notification_preferences),
                icon = R.drawable.ic_notification_preferences
            ),
            AccountEntity(
                id = AccountMenu.HELP.ordinal,
                name = resourceProvider.getString(R.string.account_list_title_help),
                icon = R.drawable.ic_help_account
            )
        )
    }

    /**
     * Only this entry is kept after logout. It uses the HELP ordinal as its id, so it has the same
     * id as the full menu's help entry.
     */
    fun buildHelpItems(): List<AccountEntity> {
        return listOf(
            AccountEntity(
                id = AccountMenu.HELP.ordinal,
                name = resourceProvider.getString(R.string.account_list_title_help)
            )
        )
    }

    override suspend fun loadData() {
    }

    suspend fun logout() {
        // Each value the flow emits goes to LogoutCollector. Collecting runs in the caller's
        // coroutine, so the LiveData value updates it makes need the main thread.
        accountInteractor.execute(AccountInteractor.LogoutRequest())
            .collect(LogoutCollector(this))
    }

    private class LogoutCollector<T>(private val model: AccountViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Every value is cast to ApiResult, so an emission of another type throws here; a
            // result that matches none of the branches below is ignored.
            val result = value as ApiResult<*>
            when {
                result is SuccessResult<*> -> {
                    val logoutResponse = result.data as TokenEntity

                    // Stored credentials are cleared before the UI is told, so observers of
                    // loggedOut already see no token.
                    model.prefManager.setToken(null)
                    model.prefManager.setCustomer(null)

                    model.accountItems.value = model.buildHelpItems()
                    model.loggedOut.value = true
                }
                // Error and failure results leave accountItems and loggedOut unchanged and go to
                // the base class handlers.
                result is ErrorResult -> {
                    model.handleError(result.error)
                }
                result is FailureResult -> {
                    model.handleFailure(result)
                }
            }
        }
    }
}
