package ui.notificationpreferences

import Ik.a_2
import app.tasks.DownloadTask
import app.common.runnable.StorePreferences
import app.di.AppResources
import com.velvevex.account.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.personal.PersonalInfoInteractor
import com.velvevex.repository.model.dto.UserDto
import com.velvevex.repository.model.entities.account.notificationpreference.NotificationPreference
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.enums.NotificationPreferenceType
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import app.forms.booleanOrDefault

class NotificationPreferencesViewModel(
	val tokenInfoWrapper: TokenInfoWrapper,
	val storeInfoWrapper: StoreInfoWrapper,
	val resourceProvider: AppResources,
	val preferences: StorePreferences,
	val personalInteractor: PersonalInfoInteractor,
	val loader: DownloadTask
) : BaseViewModel() {

	var user: UserDto? = null

	var notificationsLoaded = false

	val notificationPreferences = ArrayList<NotificationPreference>()

	/**
	 * Nothing is loaded here. The list is filled only by loadNotificationPreferences.
	 */
	override suspend fun loadData() {

	}

	/**
	 * Resets the loader and clears the list first. If the token or store id is missing, it returns
	 * with an empty list, never invokes callback, and leaves user at its previous value.
	 */
	fun loadNotificationPreferences(callback: a_2) {
		loader.reset()
		notificationPreferences.clear()
		val tokenInfo: TokenEntity = tokenInfoWrapper.tokenLiveData.d() ?: return
		val storeId = storeInfoWrapper.selectedStoreId ?: return
		// Missing profile fields become empty strings so UserDto can always be built.
		val first = tokenInfo.firstName ?: ""
		val last = tokenInfo.lastName ?: ""
		val birth = tokenInfo.dateOfBirth ?: ""
		val email = tokenInfo.email ?: ""
		val gender = tokenInfo.gender ?: ""
		val phone = tokenInfo.phoneNumber ?: ""
		val tc = tokenInfo.tcNo ?: ""
		// Each channel flag is read with true passed as its default.
		val magazaSMS = tokenInfo.magazaSMSNtf.booleanOrDefault(true)
		val magazaMail = tokenInfo.magazaEmailNtf.booleanOrDefault(true)
		val marketSMS = tokenInfo.marketSMSNtf.booleanOrDefault(true)
		val marketMail = tokenInfo.marketEmailNtf.booleanOrDefault(true)
		user = UserDto(
			birth, email, first, gender, last, phone, storeId, tc, magazaSMS, magazaMail,
			marketSMS, marketMail
		)
		// Six rows in a fixed order, store then market, each as push, email, SMS. key is the enum
		// ordinal, so reordering NotificationPreferenceType changes the keys. Push rows read
		// shared preferences, defaulting to true. Email and SMS rows read user, which was just
		// assigned and is non-null.
		notificationPreferences.addAll(arrayListOf(
			NotificationPreference(
				key = NotificationPreferenceType.MAGAZA_PUSH_NOTIF.ordinal,
				name = resourceProvider.getStringResource(R.string.notification_preference_store_push_name),
				description = resourceProvider.getStringResource(R.string.notification_preference_store_push_description),
				allowed = preferences.prefs.getBoolean("is_store_subscribed_notification", true)
			),
			NotificationPreference(
				key = NotificationPreferenceType.MAGAZA_EMAIL.ordinal,
				name = resourceProvider.getStringResource(R.string.notification_preference_store_email_name),
				description = resourceProvider.getStringResource(R.string.notification_preference_store_email_description),
				allowed = user!!.magazaEmailNtf
			),
			NotificationPreference(
				key = NotificationPreferenceType.MAGAZA_SMS.ordinal,
				name = resourceProvider.getStringResource(R.string.notification_preference_store_sms_name),
				description = resourceProvider.getStringResource(R.string.notification_preference_store_sms_description),
				allowed = user!!.magazaSMSNtf
			),
			NotificationPreference(
				key = NotificationPreferenceType.MARKET_PUSH_NOTIF.ordinal,
				name = resourceProvider.getStringResource(R.string.notification_preference_market_push_name),
				description = resourceProvider.getStringResource(R.string.notification_preference_market_push_description),
				allowed = preferences.prefs.getBoolean("is_market_subscribed_notification", true)
			),
			NotificationPreference(
				key = NotificationPreferenceType.MARKET_EMAIL.ordinal,
				name = resourceProvider.getStringResource(R.string.notification_preference_market_email_name),
				description = resourceProvider.getStringResource(R.string.notification_preference_market_email_description),
				allowed = user!!.marketEmailNtf
			),
			NotificationPreference(
				key = NotificationPreferenceType.MARKET_SMS.ordinal,
				name = resourceProvider.getStringResource(R.string.notification_preference_market_sms_name),
				description = resourceProvider.getStringResource(R.string.notification_preference_market_sms_description),
				allowed = user!!.marketSMSNtf
			)
		))
		// Runs only after the list is fully filled. It is not reached on the early returns above.
		callback.invoke()
	}
}
