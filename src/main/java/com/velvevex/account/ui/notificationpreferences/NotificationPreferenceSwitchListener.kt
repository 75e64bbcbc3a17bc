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
            // The match depends on enum ordinals, so reordering NotificationPreferenceType changes
            // which branch runs.
            if (preference.preferenceId == NotificationPreferenceType.MARKET_PUSH_NOTIF.ordinal) {
                if (viewModel.isPermissionGranted(requireContext())) {
                    viewModel.notificationSettings.setMarketPushEnabled(preference.isAllowed)
                } else {
                    // Without permission only turning the switch on is stored, followed by the
                    // settings prompt. Turning it off stores nothing.
                    if (preference.isAllowed) {
                        viewModel.notificationSettings.setMarketPushEnabled(true)
                        showOpenNotificationPermission(
                            SwitchResetCallback(switchView, fragment)
                        )
                    }
                }
            } else if (preference.preferenceId == NotificationPreferenceType.MAGAZA_PUSH_NOTIF.ordinal) {
                if (viewModel.isPermissionGranted(requireContext())) {
                    viewModel.notificationSettings.setMagazaPushEnabled(preference.isAllowed)
                } else {
                    if (preference.isAllowed) {
                        viewModel.notificationSettings.setMagazaPushEnabled(true)
                        showOpenNotificationPermission(
                            SwitchResetCallback(switchView, fragment, isMagaza = true)
                        )
                    }
                }
            } else {
                // All other preferences skip the permission check.
                viewModel.updatePreferenceContent(
                    preference.preferenceId,
                    preference.isAllowed
                )
            }
        }
    }
}
