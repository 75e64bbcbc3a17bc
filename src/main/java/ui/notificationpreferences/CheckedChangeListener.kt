package ui.notificationpreferences

import Ik.n_2
import android.widget.CompoundButton
import com.velvevex.repository.model.entities.account.notificationpreference.NotificationPreference

class CheckedChangeListener(
	val item: NotificationPreference,
	val clickListener: n_2,
	val holder: NotificationPreferenceViewHolder
) : CompoundButton.OnCheckedChangeListener {

	override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
		// The item is updated on every change, including ones made from code, so it always matches
		// the switch.
		item.allowed = checked
		// only user-initiated changes are reported
		if (button!!.isPressed) {
			clickListener.invoke(
				item,
				holder.binding.switchNotificationPreferencesItem
			)
		}
	}


}
