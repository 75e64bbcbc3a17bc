package app.network

import com.velvevex.repository.model.entities.BaseApiResponse

object ResponseDataExtractor : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // Throws if the argument isn't a BaseApiResponse. A reply with no data, such as a 204,
        // gives null.
        return (it as BaseApiResponse<*>).data
    }
}
