package zalretro

import app.insider.InsiderDataCallback
import com.velvevex.repository.data.insider.repository.InsiderRepository
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderProduct

class ZalreTroRequest(
    val repository: InsiderRepository,
    val insiderProduct: InsiderProduct,
    val recommendationCount: Int,
    val locale: String
) : (Any?) -> Any? {

    /**
     * value must be a (Any?) -> Any? callback. The Insider result is wrapped with the repository
     * dispatcher before the request is made.
     */
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val callback = value as (Any?) -> Unit
        val dispatcher = repository.dispatcher
        val result = InsiderDataCallback(callback, dispatcher, 2)
        val insider = Insider.Instance
        insider.getZalreTroWithProduct(insiderProduct, recommendationCount, locale, result)
        return Unit
    }
}
