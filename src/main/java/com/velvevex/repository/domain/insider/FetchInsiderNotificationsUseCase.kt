package com.velvevex.repository.domain.insider

import com.velvevex.repository.data.insider.repository.InsiderRepository
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.retryOn
import kotlinx.coroutines.flow.Flow
import mapper.InsiderNotificationMapper
import model.InsiderNotification
import insider.StoreNotificationBadgeManager
import java.util.Date
import java.util.concurrent.TimeUnit

class FetchInsiderNotificationsUseCase(
    private val repository: InsiderRepository,
    private val mapper: InsiderNotificationMapper,
    private val unreadInsiderNotificationUseCase: StoreNotificationBadgeManager,
) {

    fun fetchNotifications(): Flow<*> {
        // The window covers the 30 days ending now. beginDate is taken just before endDate, so the
        // range always ends a moment after the retention boundary.
        val beginDate = Date(System.currentTimeMillis() - RETENTION_MILLIS)
        val endDate = Date()

        // The unread badge count is updated on each successful emission only.
        val notifications = repository
            .fetchNotifications(startDate = beginDate, endDate = endDate)
            .retryOn(mapper::mapFromResponse)
                        .onEachSuccess {
                @Suppress("UNCHECKED_CAST")
                unreadInsiderNotificationUseCase.updateUnreadCount(it as List<InsiderNotification>)
            }
        return notifications
    }

    companion object {
        private val RETENTION_MILLIS = TimeUnit.DAYS.toMillis(30) // Last 30 days
    }
}
