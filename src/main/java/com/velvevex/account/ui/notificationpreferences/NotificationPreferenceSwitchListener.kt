/*
 * Handles a switch toggle in the notification preference list. The two push preferences are
 * matched by enum ordinal and are written to the view model's loader only when notification
 * permission is granted. Without permission, switching one of them on records true and opens the
 * settings prompt, passing a SwitchResetCallback for that switch. Every other preference goes to
 * updatePreferenceContent with its id and new state.
 */
package com.velvevex.account.ui.notificationpreferences

import androidx.appcompat.widget.SwitchCompat
import com.velvevex.repository.model.entities.account.notificationpreference.NotificationPreference
import com.velvevex.repository.model.enums.NotificationPreferenceType
import ui.notificationpreferences.SwitchResetCallback

class NotificationPreferenceSwitchListener constructor(
    private val fragment: NotificationPreferencesFragment
) : (NotificationPreference, SwitchCompat) -> Unit {

    override fun invoke(preference: NotificationPreference, switchView: SwitchCompat) {
        fragment.apply {
            // The id must equal the enum position, so reordering NotificationPreferenceType
            // changes which preference matches here.
            if (preference.preferenceId == NotificationPreferenceType.MARKET_PUSH_NOTIF.ordinal) {
                if (viewModel.isPermissionGranted(requireContext())) {
                    viewModel.loader.marketNotifications = preference.isAllowed
                } else {
                    // Switching one off without permission does nothing here.
                    if (preference.isAllowed) {
                        viewModel.loader.marketNotifications = true
                        showOpenNotificationPermission(
                            SwitchResetCallback(switchView, fragment, 1)
                        )
                    }
                }
            } else if (preference.preferenceId == NotificationPreferenceType.MAGAZA_PUSH_NOTIF.ordinal) {
                if (viewModel.isPermissionGranted(requireContext())) {
                    viewModel.loader.storeNotifications = preference.isAllowed
                } else {
                    if (preference.isAllowed) {
                        viewModel.loader.storeNotifications = true
                        showOpenNotificationPermission(
                            SwitchResetCallback(switchView, fragment, 0)
                        )
                    }
                }
            } else {
                viewModel.updatePreferenceContent(
                    preference.preferenceId,
                    preference.isAllowed
                )
            }
        }
    }
}
