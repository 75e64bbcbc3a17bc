/*
 * Splits the banner lists of splittable widgets into rows of the visible item count, and each row
 * becomes its own widget. Widgets that are not split are appended unchanged, so the output keeps
 * the input order. The class also acts as a corruption handler and as an instance factory keyed by
 * kind, and it offers two logging helpers.
 */
package app.widget3

import android.text.TextUtils
import androidx.datastore.core.CorruptionException
import app.ui.helpers2.AppUtils
import app.home.widget.WidgetChunkResult
import app.home.widget.WidgetData
import logging.formatMessage
import logging.formatTag
import logging.log
import logging.logger
import network.InstanceFactory
import storage.CorruptionHandler
import util.Tagged
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.KeyAgreement

class WidgetRowSplitter(kind: Int) : CorruptionHandler, InstanceFactory, Tagged {
    /**
     * The value 7 makes createInstance return KeyAgreement; any other value returns MessageDigest.
     */
    val kind = kind

    /**
     * The flag is ignored: this constructor always sets kind to 1, so createInstance yields
     * MessageDigest.
     */
    constructor(flag: Boolean) : this(1) {
    }

    /**
     * Rethrows the given exception instead of recovering from it, so e must be non-null.
     */
    public override fun handleCorruption(e: CorruptionException?): Any {
        throw e!!
    }

    @Throws(NoSuchAlgorithmException::class)
    public override fun createInstance(algorithm: String?, provider: Provider?): Any? {
        when (kind) {
            7 -> return if (provider == null) KeyAgreement.getInstance(algorithm)
            else KeyAgreement.getInstance(algorithm, provider)
            else -> return if (provider == null) MessageDigest.getInstance(algorithm)
            else MessageDigest.getInstance(algorithm, provider)
        }
    }

    public override fun identity(value: Long): Long {
        return value
    }

    /**
     * Bölünebilir widget'ların banner içeriklerini görünür öğe sayısı kadar parçalara ayırır;
     * her parça ayrı bir alt widget olarak listeye eklenir.
     */
    fun splitWidgetRows(widgets: List<WidgetData>): WidgetChunkResult {
        val divided: MutableList<WidgetData> = mutableListOf<WidgetData>()

        for (w in widgets) {
            // contents stays null for non-splittable widgets, for empty or null banner lists, and
            // when all banners fit in one row. A null value means the widget is added as it is.
            val contents = if (!w.widgetType.isSplittable) null
            else {
                val vp = w.viewProperties
                val visible = AppUtils.unboxIntOrOne(vp?.visibleItemCount?.toInt())
                val bcs = w.bannerContents ?: emptyList()
                if (bcs.isEmpty() || bcs.size <= visible) null
                else {
                    // For example, 5 banners with a visible count of 2 give rows of 2, 2 and 1,
                    // which become three widgets. Only the first keeps the header, and padding is
                    // split as described below.
                    val rows = bcs.chunked(visible)
                    rows.mapIndexed { index, bc ->
                        // header: sadece ilk alt widget’ta göster; diğerlerinde null
                        val isFirst = (index == 0)
                        val isLast = (index == rows.lastIndex)

                        val itemSpace = vp?.itemSpace ?: 0.0

                        val headerNew = if (isFirst) w.widgetHeader else null

                        // Parçalar arası boşluk: ilk parçanın sonuna, son parçanın başına,
                        // aradakilerin iki yanına itemSpace'in yarısı verilir.
                        val viewPropsNew =
                            when {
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
                            widgetHeader = headerNew,
                            viewProperties = viewPropsNew,
                            bannerContents = bc
                        )
                    }.toMutableList()
                }
            }

            if (contents != null) {
                divided += contents
            } else {
                divided += w
            }
        }

        return WidgetChunkResult(divided)
    }

    fun logCredential(prefix: String?, msg: String?) {
        // TextUtils.isEmpty treats null and "" alike, so both give the plain "Credential" tag.
        val tag = if (TextUtils.isEmpty(prefix)) "Credential" else ("Credential-" + prefix)
        log(tag, msg)
    }

    fun logReporter(msg: String?) {
        val baseTag = "HaReporter"
        // baseTag is a non-empty constant, so the tag is always "Credential-HaReporter". The
        // message is written only when a logger is set.
        val tag = if (TextUtils.isEmpty(baseTag)) "Credential" else ("Credential-" + baseTag)
        val adapter = logger
        if (adapter != null) {
            adapter.write(formatTag(tag), formatMessage(tag, msg))
        }
    }
}
