/*
 * Shows notification preferences as rows, each bound to one NotificationPreference through data
 * binding. Each row's switch reports check changes through clickListener. Assigning collection
 * replaces every row and redraws the whole list. Assign clickListener before rows are bound,
 * because each bind captures the listener that is set at that moment.
 */
package com.velvevex.account.ui.notificationpreferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.entities.account.notificationpreference.NotificationPreference
import databinding.ItemNotificationPreferencesBinding
import kotlin.properties.Delegates

class NotificationPreferencesItemAdapter :
    RecyclerView.Adapter<NotificationPreferencesItemAdapter.ItemViewHolder>() {

    // Setting a new list refreshes the whole adapter.
    internal var collection: List<NotificationPreference> by
        Delegates.observable(emptyList<NotificationPreference>()) { _, _, _ ->
            notifyDataSetChanged()
        }

    var clickListener: (item: NotificationPreference, view: SwitchCompat) -> Unit =
        { _, _ -> }

    override fun getItemCount() = collection.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindItem(
            collection[position], clickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(
            ItemNotificationPreferencesBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    class ItemViewHolder constructor(
        private val binding: ItemNotificationPreferencesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(
            item: NotificationPreference,
            clickListener: (item: NotificationPreference, view: SwitchCompat) -> Unit
        ) {
            binding.preference = item
            // The listener is replaced on every bind, so a recycled holder reports only the item
            // it now shows, never the one it showed before.
            binding.notificationSwitch.setOnCheckedChangeListener { _, _ ->
                clickListener(item, binding.notificationSwitch)
            }
            // Applies the new preference at once instead of on the next frame, so a recycled row
            // does not briefly show the previous item's values.
            binding.executePendingBindings()
        }
    }
}
