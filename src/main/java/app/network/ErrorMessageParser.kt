package app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.BaseResponseMessage

/**
 * Reads the message of an error reply (HTTP 388: {code, message:{content,title,type}}).
 */
object ErrorMessageParser {
    private val adapter = Moshi.Builder().build()
        .adapter<BaseApiResponse<Any>>(Types.newParameterizedType(BaseApiResponse::class.java, Any::class.java))

    /** The body's message, or null when the body is missing or is not such a reply. */
    fun parse(errorBody: String?): BaseResponseMessage? {
        if (errorBody.isNullOrEmpty()) return null
        return try {
            adapter.fromJson(errorBody)?.message
        } catch (e: Exception) {
            null
        }
    }
}
