package ui.notificationpreferences

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NotificationPreferenceBinding

/** One preference row of NotificationPreferenceAdapter, holding its binding. */
class NotificationPreferenceViewHolder(val binding: NotificationPreferenceBinding) : RecyclerView.ViewHolder(binding.root)
