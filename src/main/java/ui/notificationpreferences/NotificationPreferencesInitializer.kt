/*
 * Acts as a no-argument callback into NotificationPreferencesFragment. It either redraws the
 * preference adapter or connects that adapter to the screen's RecyclerView.
 */
package ui.notificationpreferences

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListBinding
import com.velvevex.account.ui.notificationpreferences.NotificationPreferencesFragment

class NotificationPreferencesInitializer(
	val fragment: NotificationPreferencesFragment,
	val kind: Int
) : () -> Any? {

	override fun invoke(): Any? {
		// kind 0 refreshes the list; any other kind fills and attaches the adapter
		if (kind == 0) {
			fragment.notificationPreferencesItemAdapter.notifyDataSetChanged()
			return Unit
		}
		// The adapter gets the view model's own list instance. A later in-place refill of that
		// list fires no observable change, so the rows update only after a notify such as the kind
		// 0 branch.
		fragment.notificationPreferencesItemAdapter.collection = fragment.viewModel.notificationPreferences
		fragment.getBinding().recyclerView.adapter = fragment.notificationPreferencesItemAdapter
		fragment.getBinding().recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
		return Unit
	}


}
