/*
 * Serves as a no-argument callback that unchecks the given switch and marks the matching
 * notification type as off on the view model's loader.
 */
package ui.notificationpreferences

import androidx.appcompat.widget.SwitchCompat
import com.velvevex.account.ui.notificationpreferences.NotificationPreferencesFragment

class SwitchResetCallback(
	val switchCompat: SwitchCompat,
	val fragment: NotificationPreferencesFragment,
	val kind: Int
) : () -> Any? {

	override fun invoke(): Any? {
	// kind 0 turns off store notifications; any other kind turns off market notifications
	if (kind == 0) {
			// Both branches uncheck the switch before writing the loader flag and differ only in
			// which flag they set.
			switchCompat.isChecked = false
			fragment.viewModel.loader.storeNotifications = false
			return Unit
		}
		switchCompat.isChecked = false
		fragment.viewModel.loader.marketNotifications = false
		return Unit
	}


}
