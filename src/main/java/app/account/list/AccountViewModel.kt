package app.account.list

import androidx.lifecycle.MutableLiveData
import app.common.util.TrackedLiveData
import app.common.runnable.StorePreferences
import app.di.AppResources
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.LogoutInteractor
import com.velvevex.repository.model.entities.account.address.AccountEntity
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.enums.AccountMenu
import com.velvevex.repository.model.enums.PlatformType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import androidx.lifecycle.viewModelScope
import app.checkout.state.Failure
import common.Params
import kotlinx.coroutines.launch
import result.SuccessResult

class AccountViewModel constructor(private val interactor: LogoutInteractor,
                                   val stringProvider: AppResources,
                                   val tokenInfo: TokenInfoWrapper,
                                   storeInfoWrapper: StoreInfoWrapper,
                                   val sharedValues: SharedValues,
                                   private val configProvider: StorePreferences) : BaseViewModel() {


    /**
     * GMS is used only when fromString returns null for this value.
     */
    val platformType: PlatformType = PlatformType.fromString("Huawei") ?: PlatformType.GMS

    /**
     * This is set by AccountClickListener when a GMS update check starts.
     */
    var updateRequested = false

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    override suspend fun loadData() {}
    /**
     * This has no initial value, so observers receive nothing until it is first set.
     */
    val accountItems: MutableLiveData<List<AccountEntity>> = MutableLiveData()
    /**
     * Set to true once logout has succeeded; the fragment's LogoutObserver then leaves the tab.
     * Delivered once: the hub's view, made again after the next login, does not leave again.
     */
    val userInfo: MutableLiveData<Boolean> = TrackedLiveData()

    /**
     * Logs out on the server in the view model's scope (the exit dialog's positive button calls
     * this). The interactor has already saved the guest token when the success arrives; a failure
     * goes to errorLiveData.
     */
    fun logout() {
        viewModelScope.launch {
            interactor.execute(object : Params {}).collect { result ->
                if (result is SuccessResult) {
                    // As the first commit's logout result does (StateCollector kind 9): the market's shown name and
                    // the card picked for payment are the signed-out user's, and are forgotten.
                    configProvider.prefs.edit().putString("display_name_for_market", null).putString("selected_credit_card_token", null).apply()
                    userInfo.value = true
                } else if (result is Failure) {
                    postError(result.error)
                }
            }
        }
    }


    /**
     * List order is the display order. Ids are AccountMenu ordinals, which AccountObserver matches
     * to choose a destination. Only the first item carries extra data: the current delivery area,
     * read at the moment of the call. Calling this again picks up a changed area, but the adapter
     * only shows it after its collection is reassigned and refreshed.
     */
    fun getAccountMenuItems(): List<AccountEntity> {
        return listOf(AccountEntity(AccountMenu.DELIVERY_AREA_MARKET.ordinal, stringProvider.getStringResource(R.string.your_delivery_area_and_market), configProvider.getAddressParts().takeIf { it.size == 3 }?.joinToString(" / "), R.drawable.delivery_market),
                AccountEntity(AccountMenu.PERSONAL_INFORMATION.ordinal, stringProvider.getStringResource(R.string.my_information), imageId = R.drawable.personal_info),
                AccountEntity(AccountMenu.ADDRESS_INFORMATION.ordinal, stringProvider.getStringResource(R.string.address_information), imageId = R.drawable.address_info),
                AccountEntity(AccountMenu.SAVED_CREDIT_CARDS.ordinal, stringProvider.getStringResource(R.string.saved_cards), imageId = R.drawable.saved_cards),
                AccountEntity(AccountMenu.FAVORITE_LIST.ordinal, stringProvider.getStringResource(R.string.your_favorite_list), imageId = R.drawable.my_lists),
                AccountEntity(AccountMenu.COUPONS.ordinal, stringProvider.getStringResource(R.string.coupons), imageId = R.drawable.coupons),
                AccountEntity(AccountMenu.CHANGE_PASSWORD.ordinal, stringProvider.getStringResource(R.string.change_password), imageId = R.drawable.change_password),
                AccountEntity(AccountMenu.NOTIFICATION_PREFERENCES.ordinal, stringProvider.getStringResource(R.string.notification_preferences), imageId = R.drawable.notification),
                AccountEntity(AccountMenu.HELP.ordinal, stringProvider.getStringResource(R.string.contact_us), imageId = R.drawable.help))
    }
}
