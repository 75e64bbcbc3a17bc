package ui.notificationpreferences

import Ik.a_2
import app.forms.setLinearLayoutManager
import app.ui.binding.ListBinding
import com.velvevex.account.ui.notificationpreferences.NotificationPreferencesFragment

/**
 * kind selects the action. fragment.binding must be a ListBinding for kind 1, or the cast throws.
 */
class NotificationPreferencesInitializer(
	val fragment: NotificationPreferencesFragment,
	val kind: Int
) : a_2 {

	override fun invoke(): Any? {
		// kind 0 refreshes the list; any other kind fills and attaches the adapter
		if (kind == 0) {
			fragment.notificationPreferencesItemAdapter.d()
			return Unit
		}
		// The collection is assigned before the adapter is attached, so the first layout already
		// shows the preferences.
		fragment.notificationPreferencesItemAdapter.collection = fragment.viewModel.notificationPreferences
		(fragment.binding as ListBinding).recyclerView.adapter = fragment.notificationPreferencesItemAdapter
		(fragment.binding as ListBinding).recyclerView.setLinearLayoutManager(fragment.requireContext())
		return Unit
	}


}
