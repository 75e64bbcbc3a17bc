/*
 * Builds the notification preference rows for the account screen and saves changed profile
 * settings. loadPreferences copies the signed-in user and the selected store into userDto, then
 * builds six rows. The store and market push rows read their state from shared preferences. The
 * store and market e-mail and SMS rows read theirs from userDto. savePersonalInformation sends a
 * UserDto to the update interactor, and PersonalInfoCollector routes each result to the base view
 * model's handlers.
 */
package com.velvevex.account.ui.notificationpreferences

import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.interactors.account.personal.UpdatePersonalInfoInteractor
import com.velvevex.repository.interactors.base.InteractorErrorResult
import com.velvevex.repository.model.dto.UserDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.notificationpreference.NotificationPreference
import com.velvevex.repository.model.enums.NotificationPreferenceType
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import extensions.orDefault
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import preferences.PrefManager
import progress.ProgressHandler
import provider.ResourceProvider
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

class NotificationPreferencesViewModel constructor(
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val storeInfoWrapper: StoreInfoWrapper,
    private val resourceProvider: ResourceProvider,
    private val prefManager: PrefManager,
    private val updatePersonalInfoInteractor: UpdatePersonalInfoInteractor,
    private val progressHandler: ProgressHandler
) : BaseViewModel<BaseResponseMessage>() {

    /**
     * loadPreferences sets this only when both a user and a store are present; otherwise it keeps
     * whatever value it held before.
     */
    var userDto: UserDto? = null
    /**
     * Cleared at the start of every loadPreferences call, then filled in a fixed order: store
     * push, store e-mail, store SMS, then the same three for market.
     */
    val preferenceItems = arrayListOf<NotificationPreference>()
    var dirty: Boolean = false

    /**
     * Empty, because the rows are built on demand by loadPreferences instead.
     */
    override suspend fun loadData() {}

    /**
     * Runs synchronously. It calls onLoaded only when tokenLiveData holds a user and a store is
     * selected; if either is missing, preferenceItems stays empty and onLoaded is never called.
     */
    fun loadPreferences(onLoaded: () -> Unit) {
        progressHandler.show()
        preferenceItems.clear()
        // Reading .value takes the current user without observing it, so a user that arrives later
        // does not rebuild the rows. A missing profile flag counts as subscribed; for example, a
        // null marketSMSNtf becomes true. Likewise, a push flag absent from shared preferences
        // reads as true.
        tokenInfoWrapper.tokenLiveData.value?.let { userObj ->
            storeInfoWrapper.selectedStoreId?.let { storeId ->
                userDto = UserDto(
                    firstName = userObj.firstName ?: "",
                    lastName = userObj.lastName ?: "",
                    email = userObj.email ?: "",
                    gender = userObj.gender ?: "",
                    dateOfBirth = userObj.dateOfBirth ?: "",
                    storeId = storeId,
                    phoneNumber = userObj.phoneNumber ?: "",
                    tcNo = userObj.tcNo ?: "",
                    magazaSMSNtf = userObj.magazaSMSNtf.orDefault(true),
                    magazaEmailNtf = userObj.magazaEmailNtf.orDefault(true),
                    marketSMSNtf = userObj.marketSMSNtf.orDefault(true),
                    marketEmailNtf = userObj.marketEmailNtf.orDefault(true)
                )
                // Push preferences are kept locally, e-mail and SMS ones come from the user profile.
                val items = arrayListOf(
                    NotificationPreference(
                        type = NotificationPreferenceType.MAGAZA_PUSH_NOTIF.ordinal,
                        title = resourceProvider.getString(
                            R.string.account_personal_info_getting_news_letter_push_notif_store_title
                        ),
                        subTitle = resourceProvider.getString(
                            R.string.account_personal_info_getting_news_letter_push_notif_store
                        ),
                        subscribed = prefManager.sharedPreferences.getBoolean(
                            "is_store_subscribed_notification", true
                        )
                    ),
                    NotificationPreference(
                        type = NotificationPreferenceType.MAGAZA_EMAIL.ordinal,
                        title = resourceProvider.getString(
                            R.string.account_personal_info_getting_news_letter_store_title
                        ),
                        subTitle = resourceProvider.getString(
                            R.string.account_personal_info_getting_news_letter_store
                        ),
                        subscribed = userDto!!.magazaEmailNtf
                    ),
                    NotificationPreference(
                        type = NotificationPreferenceType.MAGAZA_SMS.ordinal,
                        title = resourceProvider.getString(
                            R.string.account_personal_info_getting_news_letter_sms_store_title
                        ),
                        subTitle = resourceProvider.getString(
                            R.string.account_personal_info_getting_news_letter_sms_store
                        ),
                        subscribed = userDto!!.magazaSMSNtf
                    ),
                    NotificationPreference(
                        type = NotificationPreferenceType.MARKET_PUSH_NOTIF.ordinal,
                        title = resourceProvider.getString(
                            R.string.account_personal_info_getting_news_letter_push_notif_market_title
                        ),
                        subTitle = resourceProvider.getString(
                            R.string.account_personal_info_getting_news_letter_push_notif_market
                        ),
                        subscribed = prefManager.sharedPreferences.getBoolean(
                            "is_market_subscribed_notification", true
                        )
                    ),
                    NotificationPreference(
                        type = NotificationPreferenceType.MARKET_EMAIL.ordinal,
                        title = resourceProvider.getString(
                            R.string.account_personal_info_getting_news_letter_market_title
                        ),
                        subTitle = resourceProvider.getString(
                            R.string.account_personal_info_getting_news_letter_market
                        ),
                        subscribed = userDto!!.marketEmailNtf
                    ),
                    NotificationPreference(
                        type = NotificationPreferenceType.MARKET_SMS.ordinal,
                        title = resourceProvider.getString(
                            R.string.account_personal_info_getting_news_letter_sms_market_title
                        ),
                        subTitle = resourceProvider.getString(
                            R.string.account_personal_info_getting_news_letter_sms_market
                        ),
                        subscribed = userDto!!.marketSMSNtf
                    )
                )
                // Because the list was cleared first, a repeated load does not duplicate rows.
                // Each row's type is the ordinal of its NotificationPreferenceType, so reordering
                // that enum changes the type values the rows carry.
                preferenceItems.addAll(items)
                // Called on the caller's thread only after all six rows are in preferenceItems, so
                // the callback sees the complete list.
                onLoaded()
            }
        }
    }

    /**
     * The userDto parameter is sent as given; the userDto field is neither read nor updated here.
     */
    fun savePersonalInformation(userDto: UserDto) {
        // Runs in viewModelScope, so collection stops when the view model is cleared.
        viewModelScope.launch {
            // Each save collects its results with a new PersonalInfoCollector.
            updatePersonalInfoInteractor.execute(
                UpdatePersonalInfoInteractor.UpdatePersonalInfoParams(userDto)
            ).collect(PersonalInfoCollector())
        }
    }

    /**
     * Declared inner so it can call the enclosing view model's handleSuccess, handleFailure,
     * handleError and loadData.
     */
    private inner class PersonalInfoCollector : FlowCollector<ApiResult<BaseResponseMessage>> {
        override suspend fun emit(value: ApiResult<BaseResponseMessage>) {
            when (value) {
                is SuccessResult -> {
                    handleSuccess(value.data, value.message)
                }
                is ErrorResult -> {
                    // loadData is empty in this class, so only the failure reason posted next has
                    // any effect.
                    loadData()
                    handleFailure(value.reason)
                }
                is InteractorErrorResult -> {
                    // The InteractorErrorResult is passed whole. Any other ApiResult type matches
                    // no branch and is dropped.
                    handleError(value)
                }
            }
        }
    }
}
