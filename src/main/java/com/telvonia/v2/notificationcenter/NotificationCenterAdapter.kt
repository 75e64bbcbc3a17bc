/*
 * Shows InsiderNotification items in a RecyclerView, with list diffing done by DiffListAdapter
 * using an ItemDiffCallback built from the identity lambda. Each bound row sets its title and
 * message, colors its background by read state, and passes taps to onItemClick, which the owner
 * sets.
 */
package com.telvonia.v2.notificationcenter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.telvonia.R
import com.telvonia.v2.databinding.ItemNotificationBinding
import app.ui.base.DiffListAdapter
import app.ui.base.ItemDiffCallback
import views.inflateLayout
import views.resolveThemeColor
import model.InsiderNotification

class NotificationCenterAdapter :
    DiffListAdapter<InsiderNotification, NotificationCenterAdapter.NotificationViewHolder>(ItemDiffCallback { it }) {

    // Stays null until the owner assigns it, and while it is null taps on rows do nothing because
    // it is called through ?.invoke.
    var onItemClick: ((deeplink: String, notificationId: String) -> Unit)? = null

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        with(holder) {
            val notification = getItem(position)

            binding.apply {
                textViewNotificationTitle.text = notification.title
                textViewNotificationMessage.text = notification.message
                // The listener is looked up when the tap happens, not at bind time, so setting
                // onItemClick after rows are shown still reaches them.
                root.setOnClickListener { onItemClick?.invoke(notification.deeplink, notification.notificationId) }

                val isRead = notification.isRead
                // Both branches set a color, so a recycled row that last showed an unread item
                // does not keep that tint when rebound to a read one.
                root.setBackgroundColor(
                    if (isRead) resolveThemeColor(R.attr.colorOnPrimary, root.context) else resolveThemeColor(
                        R.attr.colorPrimaryVariant2, root.context
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
        NotificationViewHolder(parent.inflateLayout(ItemNotificationBinding::inflate))

    inner class NotificationViewHolder(
        val binding: ItemNotificationBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
