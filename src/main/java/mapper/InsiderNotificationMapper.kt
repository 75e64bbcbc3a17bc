package mapper

import com.velvevex.repository.data.insider.source.remote.model.InsiderNotificationCenterDataResponse
import model.InsiderNotification

/**
 * Turns the Insider message centre's entries into notifications; the campaign id is the
 * notification's id, and missing texts become empty.
 */
class InsiderNotificationMapper {

    fun mapFromResponse(response: List<InsiderNotificationCenterDataResponse>): List<InsiderNotification> =
        response.map {
            InsiderNotification(
                title = it.title.orEmpty(),
                message = it.message.orEmpty(),
                deeplink = it.deep_links?.deeplink.orEmpty(),
                imageUrl = it.imageUrl,
                notificationId = it.camp_id.orEmpty(),
                isRead = false
            )
        }
}
