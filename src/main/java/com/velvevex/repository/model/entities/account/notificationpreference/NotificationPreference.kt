/*
 * Holds one notification preference; only isAllowed can change after construction.
 */
package com.velvevex.repository.model.entities.account.notificationpreference

data class NotificationPreference(
    val preferenceId: Int,
    val title: String,
    val desc: String,
    var isAllowed: Boolean
)
