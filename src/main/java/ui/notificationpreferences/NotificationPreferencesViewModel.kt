/*
 * Builds the six rows of the notification-preferences screen and saves changes to them.
 * loadNotificationPreferences reads the signed-in token and the selected store into a UserDto kept
 * in user. It then refills the shared notificationPreferences list and invokes the callback last.
 * updatePreferenceContent writes a toggled e-mail or SMS choice back into that user and sends it
 * to PersonalInfoInteractor, so it does nothing until a load has succeeded.
 */
package ui.notificationpreferences

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.account.UserParams
import com.velvevex.account.ui.notificationpreferences.NotificationPreferenceResultCollector
import kotlinx.coroutines.launch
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

class NotificationPreferencesViewModel(
	val tokenInfoWrapper: TokenInfoWrapper,
	val storeInfoWrapper: StoreInfoWrapper,
	val resourceProvider: AppResources,
	val preferences: StorePreferences,
	val personalInteractor: PersonalInfoInteractor,
	val loader: DownloadTask
) : BaseViewModel() {

	/**
	 * Stays null until loadNotificationPreferences finds both a token and a selected store, and
	 * updatePreferenceContent ignores toggles while it is null.
	 */
	var user: UserDto? = null

	var notificationsLoaded = false

	/**
	 * One list instance, cleared and refilled in place, never reassigned, so any holder of it sees
	 * new rows only after a notify.
	 */
	val notificationPreferences = ArrayList<NotificationPreference>()

	override suspend fun loadData() {

	}

	fun loadNotificationPreferences(callback: () -> Any?) {
		// The reset and clear run before the early returns. A missing token or store therefore
		// leaves an empty list and skips the callback.
		loader.reset()
		notificationPreferences.clear()
		val tokenInfo: TokenEntity = tokenInfoWrapper.tokenLiveData.value ?: return
		val storeId = storeInfoWrapper.selectedStoreId ?: return
		val first = tokenInfo.firstName ?: ""
		val last = tokenInfo.lastName ?: ""
		val birth = tokenInfo.dateOfBirth ?: ""
		val email = tokenInfo.email ?: ""
		val gender = tokenInfo.gender ?: ""
		val phone = tokenInfo.phoneNumber ?: ""
		val tc = tokenInfo.tcNo ?: ""
		// A missing flag counts as allowed: a null magazaSMSNtf gives a checked store SMS row.
		val magazaSMS = (tokenInfo.magazaSMSNtf ?: true)
		val magazaMail = (tokenInfo.magazaEmailNtf ?: true)
		val marketSMS = (tokenInfo.marketSMSNtf ?: true)
		val marketMail = (tokenInfo.marketEmailNtf ?: true)
		// Arguments are positional, so this order must match UserDto's parameter order.
		user = UserDto(
			birth, email, first, gender, last, phone, storeId, tc, magazaSMS, magazaMail,
			marketSMS, marketMail
		)
		// Rows appear in this order: store push, e-mail, SMS, then market push, e-mail, SMS. Each
		// preferenceId is the enum ordinal that updatePreferenceContent matches on. The push rows
		// read stored booleans, which default to true, rather than the token.
		notificationPreferences.addAll(arrayListOf(
			NotificationPreference(
				preferenceId = NotificationPreferenceType.MAGAZA_PUSH_NOTIF.ordinal,
				title = resourceProvider.getStringResource(R.string.notification_preference_store_push_name),
				desc = resourceProvider.getStringResource(R.string.notification_preference_store_push_description),
				isAllowed = preferences.prefs.getBoolean("is_store_subscribed_notification", true)
			),
			NotificationPreference(
				preferenceId = NotificationPreferenceType.MAGAZA_EMAIL.ordinal,
				title = resourceProvider.getStringResource(R.string.notification_preference_store_email_name),
				desc = resourceProvider.getStringResource(R.string.notification_preference_store_email_description),
				isAllowed = user!!.magazaEmailNtf
			),
			NotificationPreference(
				preferenceId = NotificationPreferenceType.MAGAZA_SMS.ordinal,
				title = resourceProvider.getStringResource(R.string.notification_preference_store_sms_name),
				desc = resourceProvider.getStringResource(R.string.notification_preference_store_sms_description),
				isAllowed = user!!.magazaSMSNtf
			),
			NotificationPreference(
				preferenceId = NotificationPreferenceType.MARKET_PUSH_NOTIF.ordinal,
				title = resourceProvider.getStringResource(R.string.notification_preference_market_push_name),
				desc = resourceProvider.getStringResource(R.string.notification_preference_market_push_description),
				isAllowed = preferences.prefs.getBoolean("is_market_subscribed_notification", true)
			),
			NotificationPreference(
				preferenceId = NotificationPreferenceType.MARKET_EMAIL.ordinal,
				title = resourceProvider.getStringResource(R.string.notification_preference_market_email_name),
				desc = resourceProvider.getStringResource(R.string.notification_preference_market_email_description),
				isAllowed = user!!.marketEmailNtf
			),
			NotificationPreference(
				preferenceId = NotificationPreferenceType.MARKET_SMS.ordinal,
				title = resourceProvider.getStringResource(R.string.notification_preference_market_sms_name),
				desc = resourceProvider.getStringResource(R.string.notification_preference_market_sms_description),
				isAllowed = user!!.marketSMSNtf
			)
		))
		callback.invoke()
	}

	/**
	 * Reports whether the app's notifications are enabled for the whole system, separately from
	 * the rows' own switches.
	 */
	fun isPermissionGranted(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

	/**
	 * The e-mail and SMS rows: the user's choice goes into user and the profile is saved with it
	 * (PersonalInfoInteractor's update).
	 */
	fun updatePreferenceContent(preferenceId: Int, isAllowed: Boolean) {
		// The local copy lets the same non-null user be both changed and sent.
		val user = user ?: return
		// Push-row ids match no branch, so they change no field, but the launch below still runs
		// for them.
		when (preferenceId) {
			NotificationPreferenceType.MAGAZA_EMAIL.ordinal -> user.magazaEmailNtf = isAllowed
			NotificationPreferenceType.MAGAZA_SMS.ordinal -> user.magazaSMSNtf = isAllowed
			NotificationPreferenceType.MARKET_EMAIL.ordinal -> user.marketEmailNtf = isAllowed
			NotificationPreferenceType.MARKET_SMS.ordinal -> user.marketSMSNtf = isAllowed
		}
		// The save runs in viewModelScope, so it is cancelled when the view model is cleared. Its
		// results are collected by NotificationPreferenceResultCollector for this view model.
		viewModelScope.launch { personalInteractor(UserParams(user)).collect(NotificationPreferenceResultCollector(this@NotificationPreferencesViewModel)) }
	}
}
