/*
 * Acts as a session and crypto factory whose createInstance picks KeyFactory or Signature by the
 * kind given at construction. It also splits multi-item widgets into single-item widgets and
 * builds conditional-request headers from stored preferences. The event methods do nothing, and
 * createSession returns a new DefaultSession on each call.
 */
package app.widget3

import android.content.Context
import cache.CacheFactory
import app.home.widget.WidgetChunkResult
import app.home.widget.WidgetData
import network.DefaultSession
import network.RequestCallback
import network.Session
import network.SessionHandler
import app.security.SecurityUtil
import util.Tagged
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature

class WidgetCacheHeaders(kind: Int) : SessionHandler, CacheFactory, Tagged {
    /**
     * Only the value 7 changes behaviour: it selects KeyFactory in createInstance, and every other
     * value selects Signature.
     */
    val kind = kind

    public override fun onEvent(p0: RequestCallback?) {
    }

    public override fun reset() {
    }

    public override fun accept(event: Any?) {
    }

    public override fun createSession(version: Int, appId: Int): Session? {
        return DefaultSession()
    }

    @Throws(NoSuchAlgorithmException::class)
    public override fun createInstance(algorithm: String?, provider: Provider?): Any? {
        when (kind) {
            7 -> return if (provider == null) KeyFactory.getInstance(algorithm)
            else KeyFactory.getInstance(algorithm, provider)
            else -> return if (provider == null) Signature.getInstance(algorithm)
            else Signature.getInstance(algorithm, provider)
        }
    }

    /**
     * Bölünebilir ve başarıyla yüklenmiş widget'ların expressOrderInfoContents öğelerini
     * tek öğelik parçalara ayırır; her parça ayrı bir alt widget olur.
     */
    fun splitWidgetRows(src: List<WidgetData>): WidgetChunkResult {
        // flatMap keeps the input order and puts each widget's pieces in its place, so a widget
        // with 3 contents becomes 3 consecutive widgets.
        val out = src.flatMap { w ->
            if (!w.widgetType.isSplittable) {
                return@flatMap listOf(w)
            }
            // Only successfully loaded widgets are split; all others pass through unchanged.
            if (w.widgetStatus != WidgetStatus.SUCCESS) {
                return@flatMap listOf(w)
            }

            val contents = w.expressOrderInfoContents ?: emptyList()
            // Null contents count as empty, and zero or one item leaves the widget as it is.
            if (contents.isEmpty() || contents.size <= 1) {
                return@flatMap listOf(w)
            }
            val chunks = contents.chunked(1)
            chunks.mapIndexed { index, item ->

                val isFirst = (index == 0)
                // A single chunk would make both flags true, but that case has already returned
                // above, because at least two items are needed to reach this point.
                val isLast = (index == chunks.lastIndex)

                val vp = w.viewProperties
                val itemSpace = vp?.itemSpace ?: 0.0

                val headerNew = if (isFirst) w.widgetHeader else null

                // Parçalar arası boşluk: ilk parçanın sonuna, son parçanın başına,
                // aradakilerin iki yanına itemSpace'in yarısı verilir.
                val viewPropsNew =
                    when {
                        // For example, 3 chunks with itemSpace 8.0 give the first piece end
                        // padding 4.0, the middle piece start and end padding 4.0, and the last
                        // piece start padding 4.0. A null viewProperties stays null in every
                        // piece.
                        isFirst -> vp?.copy(
                            itemPaddingEnd = itemSpace / 2
                        )

                        isLast -> vp?.copy(
                            itemPaddingStart = itemSpace / 2
                        )

                        else -> vp?.copy(
                            itemPaddingStart = itemSpace / 2,
                            itemPaddingEnd = itemSpace / 2
                        )
                    }

                w.copy(
                    // tek item kalsın
                    expressOrderInfoContents = item,
                    // orijinal header sadece ilk parçada
                    widgetHeader = headerNew,
                    // padding'leri uygula
                    viewProperties = viewPropsNew
                )
            }
        }

        return WidgetChunkResult(out)
    }

    companion object {
        /**
         * Reads the stored ETag and Last-Modified values on each call, and a missing preference
         * yields the empty default. Both header keys are put into the map every time.
         */
        fun buildCacheHeaders(context: Context): HashMap<String, String?> {
            val map: HashMap<String, String?> = HashMap<String, String?>()

            val etag = SecurityUtil.getPrefs(context).getString("ETag_ucscomponent", "")
            val lmt = SecurityUtil.getPrefs(context).getString("Last-Modified_ucscomponent", "")

            map.put("ETag", etag)
            map.put("If-Modified-Since", lmt)
            return map
        }
    }
}
