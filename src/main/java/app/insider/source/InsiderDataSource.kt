package app.insider.source

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.velvevex.repository.data.insider.source.remote.model.InsiderNotificationCenterDataResponse
import com.velvevex.repository.data.insider.source.remote.model.InsiderZalreTroResponse

/**
 * Reads the JSON the Insider SDK hands back: the message centre's list and the recommendations.
 */
class InsiderDataSource(moshi: Moshi) {

    val messageCenterAdapter: JsonAdapter<List<InsiderNotificationCenterDataResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InsiderNotificationCenterDataResponse::class.java))

    val recommendationAdapter: JsonAdapter<InsiderZalreTroResponse> =
        moshi.adapter(InsiderZalreTroResponse::class.java)
}
