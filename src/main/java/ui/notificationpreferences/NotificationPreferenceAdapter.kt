package ui.notificationpreferences

import Ik.n_2
import Y1.L_2
import Y1.g0_2
import adapter.ObservableDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.NotificationPreferenceBinding
import com.velvevex.repository.model.entities.account.notificationpreference.NotificationPreference
import deeplink.LambdaDispatcher

class NotificationPreferenceAdapter() : L_2() {

	/**
	 * Starts empty, so a() reports zero items until a list is assigned.
	 */
	internal var collection: List<NotificationPreference> by ObservableDelegate(13, emptyList(), this)

  override fun a(): Int = collection.size

  var clickListener: n_2 = LambdaDispatcher(8)

  override fun f(holder: g0_2, position: Int) {
    val holder1 = holder as NotificationPreferenceViewHolder
    val item = collection.get(position)
    val clickListener = this.clickListener
    val binding = holder1.binding
    with(binding) {
      preference = item
    }
    // The listener is replaced on every bind, so a recycled holder reports changes for its current
    // item rather than the one it showed before.
    binding.switchNotificationPreferencesItem.setOnCheckedChangeListener(CheckedChangeListener(item, clickListener, holder1))
    binding.v()
  }

  /**
   * attachToParent is false because RecyclerView adds the item view itself.
   */
  override fun h(parent: ViewGroup, viewType: Int): g0_2 =
      NotificationPreferenceViewHolder(NotificationPreferenceBinding.inflate(LayoutInflater.from(parent.context),
      parent, false))
}
