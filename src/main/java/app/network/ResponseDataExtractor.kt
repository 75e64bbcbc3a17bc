package app.network

import com.velvevex.repository.model.entities.BaseApiResponse

object ResponseDataExtractor : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // Throws if the argument isn't a BaseApiResponse or its data is null.
        return (it as BaseApiResponse<*>).data!!
    }
}
