/*
 * Tracks how many notifications are unread for the selected store type and publishes the count.
 * The list overload recounts from scratch against that store type's read ids, while the Int
 * overload adds to the running count, and both emit through a replaying shared flow.
 * markNotificationRead writes the caller's read set plus one id to the store type's preference
 * key.
 */
package insider

import com.velvevex.repository.data.insider.repository.InsiderRepository
import com.velvevex.repository.domain.store.StoreUseCase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import model.InsiderNotification
import preferences.PrefManager

class StoreNotificationBadgeManager(
    val insiderRepository: InsiderRepository,
    val preferences: PrefManager,
    val storeTypeProvider: StoreUseCase
) {

    /**
     * Public to read but changed only through the two updateUnreadCount overloads.
     */
    var unreadCount: Int = 0
        private set
    /**
     * replay = 1 gives new collectors the latest count. With one extra slot and DROP_OLDEST,
     * tryEmit always succeeds, and a slow collector may miss intermediate counts.
     */
    private val unreadFlow = MutableSharedFlow<Int>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val unreadStateFlow: SharedFlow<Int> = unreadFlow.asSharedFlow()


    fun updateUnreadCount(notifications: List<InsiderNotification>) {
        val currentStoreType = storeTypeProvider.getSelectedStoreType()
        val readIds = insiderRepository.getReadNotificationIds(currentStoreType)
        // For example, five notifications with two ids in the read set give 3. An empty list gives
        // 0.
        unreadCount = notifications.count { it.notificationId !in readIds }
        unreadFlow.tryEmit(unreadCount)
    }

    /** Whether [notificationId] is not yet read in the selected store type. */
    fun isUnread(notificationId: String): Boolean =
        notificationId !in insiderRepository.getReadNotificationIds(storeTypeProvider.getSelectedStoreType())

    /** Adds [newUnread] to the count, as a push that arrives adds its one. */
    fun updateUnreadCount(newUnread: Int) {
        // Builds on the last count, so a negative value lowers it. No lower bound is applied.
        unreadCount += newUnread
        unreadFlow.tryEmit(unreadCount)
    }

    /**
     * The new set is the caller's set plus notificationId, so an id already present leaves it as
     * it was. This method neither changes unreadCount nor emits.
     */
    fun markNotificationRead(notificationId: String, readNotificationIds: Set<String>) {
        val updatedReadIds = readNotificationIds + notificationId
        // The first store type keeps store notification ids, the second market notification ids
        when (storeTypeProvider.getSelectedStoreType().ordinal) {
            // Both branches use apply, so the disk write is asynchronous. An ordinal past 1 throws
            // NoWhenBranchMatchedException.
            0 -> insiderRepository.preferenceStorage.sharedPreferences.edit()
                .putStringSet("read_store_notification_ids", updatedReadIds)
                .apply()

            1 -> insiderRepository.preferenceStorage.sharedPreferences.edit()
            .putStringSet("read_market_notification_ids", updatedReadIds)
                .apply()

            else -> throw NoWhenBranchMatchedException()
        }
    }


}
