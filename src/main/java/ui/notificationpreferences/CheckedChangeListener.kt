/*
 * Keeps a NotificationPreference row in step with its switch, and passes the item and the row's
 * toggle to clickListener only when a touch changes it.
 */
package ui.notificationpreferences

import androidx.appcompat.widget.SwitchCompat
import android.widget.CompoundButton
import com.velvevex.repository.model.entities.account.notificationpreference.NotificationPreference

class CheckedChangeListener(
	val item: NotificationPreference,
	val clickListener: (NotificationPreference, SwitchCompat) -> Unit,
	val holder: NotificationPreferenceViewHolder
) : CompoundButton.OnCheckedChangeListener {

	override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
		// Written before the pressed check, so changes made from code also update the item, even
		// though they are not reported.
		item.isAllowed = checked
		// only user-initiated changes are reported
		if (button!!.isPressed) {
			clickListener.invoke(
				item,
				holder.binding.toggle
			)
		}
	}


}
