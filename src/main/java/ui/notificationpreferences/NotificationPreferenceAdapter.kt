/*
 * Shows a list of NotificationPreference rows in a RecyclerView. Assigning a new list to
 * collection redraws every row. Each bind points the row's binding at its item and attaches a new
 * CheckedChangeListener, which reports user toggles through clickListener.
 */
package ui.notificationpreferences

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.NotificationPreferenceBinding
import com.velvevex.repository.model.entities.account.notificationpreference.NotificationPreference

class NotificationPreferenceAdapter() : RecyclerView.Adapter<NotificationPreferenceViewHolder>() {

	/**
	 * Starts empty, so getItemCount() reports zero items until a list is assigned.
	 */
	internal var collection: List<NotificationPreference> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

  override fun getItemCount(): Int = collection.size

  /**
   * Defaults to a no-op. It is read at bind time, so a listener assigned later reaches only rows
   * bound after that.
   */
  var clickListener: (NotificationPreference, SwitchCompat) -> Unit = { _, _ -> }

  override fun onBindViewHolder(holder: NotificationPreferenceViewHolder, position: Int) {
    val holder1 = holder
    val item = collection.get(position)
    val clickListener = this.clickListener
    val binding = holder1.binding
    with(binding) {
      preference = item
      invalidateAll()
    }
    // Replaced on every bind, because a recycled holder would otherwise keep a listener tied to
    // the item it showed before.
    binding.toggle.setOnCheckedChangeListener(CheckedChangeListener(item, clickListener, holder1))
    binding.executePendingBindings()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationPreferenceViewHolder =
      NotificationPreferenceViewHolder(NotificationPreferenceBinding.inflate(LayoutInflater.from(parent.context),
      parent, false))
}
