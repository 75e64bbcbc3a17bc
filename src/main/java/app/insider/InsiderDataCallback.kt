package app.insider

import app.insider.source.InsiderDataSource
import com.velvevex.repository.data.insider.source.remote.model.InsiderZalreTroResponse
import com.squareup.moshi.JsonAdapter
import com.useinsider.insider.MessageCenterData
import com.useinsider.insider.RecommendationEngine
import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements [MessageCenterData] and [RecommendationEngine.ZalreTro]
 * Parses raw Insider JSON with the [JsonAdapter]s of [dataSource] and passes the result to [callback]
 */
class InsiderDataCallback(
    val callback: (Any?) -> Unit,
    val dataSource: InsiderDataSource,
    val responseKind: Int
) : MessageCenterData, RecommendationEngine.ZalreTro {

    @Throws(IOException::class)
    override fun loadMessageCenterData(jsonArray: JSONArray) {
        // Unlike the recommendation path, nothing is caught here: an IOException from fromJson
        // escapes and callback is not called.
        callback((dataSource.messageCenterAdapter as JsonAdapter<*>).fromJson(jsonArray.toString()))
    }

    /**
     * Parses the recommendation items; a response that can't be parsed is passed on as null.
     */
    override fun loadRecommendationData(json: JSONObject) {
        // Both response kinds are parsed the same way
        when (responseKind) {
            1 -> {
                val response = try {
                    (dataSource.recommendationAdapter as JsonAdapter<*>).fromJson(json.toString()) as InsiderZalreTroResponse?
                } catch (e: Exception) {
                    // Any failure, including the cast to InsiderZalreTroResponse,
                    // becomes null, so callback runs exactly once per call.
                    null
                }
                callback(response)
            }
            else -> {
                val response = try {
                    (dataSource.recommendationAdapter as JsonAdapter<*>).fromJson(json.toString()) as InsiderZalreTroResponse?
                } catch (e: Exception) {
                    // Same rule as above: a parse or cast failure is passed on as null.
                    null
                }
                callback(response)
            }
        }
    }
}
