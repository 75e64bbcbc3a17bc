/*
 * Combines several unrelated interface implementations and card-payment helpers in one class,
 * where the int `type` chooses what `construct` returns and what `toString` reports. `create`
 * builds a named cached thread pool, and `close` shuts that pool down, so the two form its
 * lifecycle. `encode` and `getEncodeStrategy` together write a GIF's original encoded bytes to
 * disk. `validateCard` reads the current card state from a `StateContainer` and returns the first
 * failing rule in a fixed order. The companion builds the payment request from the same state and
 * holds mappers and a logging helper.
 */
package app.payment2

import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.util.Log
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentHolder
import c3.CacheKeyUpdater
import c3.Key
import c3.Options
import c3.ResourceEncoder
import c5.ScreenHost
import c8.LogEntry
import com.bumptech.glide.load.EncodeStrategy
import com.google.gson.internal.ObjectConstructor
import com.velvevex.repository.data.checkout.source.remote.model.payment.PaymentDetailsRequest
import com.velvevex.repository.v2.embroiderysummary.data.EmbroideryInfoResponse
import com.velvevex.repository.v2.embroiderysummary.domain.model.EmbroideryInfo
import com.velvevex.repository.v2.productfacets.data.FacetResponse
import com.velvevex.repository.v2.productfacets.domain.model.Facet
import d5.DataChannel
import d5.DataChannelFactory
import d5.TransferDataChannel
import e0.OffsetDefaults
import e3.Resource
import E3.PaymentSelections
import f0.Outline
import f0.RectangleOutline
import f0.Shape
import g3.DiskCache
import gb.EmptyCardHolderName
import gb.EmptyCardNumber
import gb.EmptyCvv
import gb.EmptyExpiryMonth
import gb.EmptyExpiryYear
import gb.ExpiredCard
import gb.InvalidCardNumber
import gb.InvalidCvv
import gb.InvalidFourDigitCvv
import gb.InvalidThreeDigitCvv
import gb.ValidCard
import app.helpers.createRect
import l3.ByteBufferDataSource
import l3.MediaInitializer
import app.compat.ResourceFactory
import app.compat.ThreadFactories
import M0.Density
import p3.GifDrawable
import app.compose.image2.ValidationResult
import r3.ComponentAdapter
import s4.Clock
import X3.RtpSpecs
import y3.ByteBufferUtil
import Y3.StateContainer
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.text.Normalizer
import java.util.ArrayDeque
import java.util.Calendar
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PaymentUtils(@JvmField val type: Int) : ResourceEncoder<Any>, ObjectConstructor<Any>, DataChannelFactory, Shape,
    DiskCache, MediaInitializer<Any>, ResourceFactory<Any>, CacheKeyUpdater<Any>, ComponentAdapter, Clock {

    /**
     * Each secondary constructor only fixes `type` to a constant, and its arguments are not used.
     */
    constructor(flag: Boolean) : this(12)

    constructor(payment: PaymentUtils, common: CommonUtils, mapping: MappingUtils, adapter: AdapterUtils) : this(9)

    constructor(common: CommonUtils) : this(16)

    constructor(host: ScreenHost, holder: FragmentHolder) : this(26)

    /**
     * Adds nothing to the cache key digest, so the value has no effect on the key.
     */
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {}

    override fun put(key: Key, writer: StateContainer) {}

    override fun create(): Any {
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"))
    }

    /**
     * Writes the decoder's raw GIF bytes through a read-only view, so the decoder's buffer
     * position is not changed. On an I/O error it logs a warning when the tag allows it and
     * returns false instead of throwing.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val drawable = (data as Resource<*>).get() as GifDrawable
        return try {
            ByteBufferUtil.toFile(drawable.state.frameLoader.gifDecoder.rawData.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline {
        // Returns a rectangle outline starting at the zero offset with the given size, whatever
        // the layout direction or density.
        return RectangleOutline(createRect(OffsetDefaults.ZERO, size))
    }

    override fun initializeRetriever(retriever: MediaMetadataRetriever, data: Any) {
        val buffer = data as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun openChannel(trackId: Int): DataChannel {
        val channel = TransferDataChannel()
        // Uses an even port derived from the track, for example track 3 gives port 6.
        channel.open(RtpSpecs.incomingSpec(trackId * 2))
        return channel
    }

    /**
     * The disk cache never returns a hit, because `put` discards writes and `get` always answers
     * null.
     */
    override fun get(key: Key): File? {
        return null
    }

    override fun getTime(): Long {
        // Returns time since boot, which does not jump when the wall clock is changed.
        return SystemClock.elapsedRealtime()
    }

    override fun close(instance: Any) {
        (instance as ExecutorService).shutdown()
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    /**
     * The order of the checks decides which error is reported when several apply: number, holder
     * name, expiry month, expiry year, expiry date, CVV, then the optional agreement.
     */
    fun validateCard(stateContainer: StateContainer, requireAgreement: Boolean): ValidationResult {
        if (isBlankValue(stateContainer.currentState().cardState.information.cardNumber)) {
            return EmptyCardNumber
        }
        val information = stateContainer.currentState().cardState.information
        val cardNumber = information.cardNumber
        val numberLength = information.cardType.numberLength
        if (cardNumber != null) {
            val digits = cardNumber.replace(" ", "")
            // Spaces are removed before the number is checked. It must have at least the card
            // type's `numberLength` digits, only digits and more than one digit, or the result is
            // `InvalidCardNumber`.
            if (digits.length >= numberLength && digits.all { it.isDigit() } && digits.length > 1) {
                // Luhn check: every second digit from the right is doubled
                val weighted = digits.map { Character.getNumericValue(it) }.mapIndexed { index, value ->
                    if ((digits.length - index + 1) % 2 != 0) {
                        // A doubled digit above 9 has 9 subtracted, so 8 becomes 7. For example,
                        // "79927398713" sums to 70, which passes the check.
                        if (value >= 5) value * 2 - 9 else value * 2
                    } else {
                        value
                    }
                }
                if (weighted.sum() % 10 == 0) {
                    if (isBlankValue(stateContainer.currentState().cardState.information.cardHolderName)) {
                        return EmptyCardHolderName
                    }
                    if (isBlankValue(stateContainer.currentState().cardState.information.expiryMonth)) {
                        return EmptyExpiryMonth
                    }
                    if (isBlankValue(stateContainer.currentState().cardState.information.expiryYear)) {
                        return EmptyExpiryYear
                    }
                    val expiry = stateContainer.currentState().cardState.information
                    // A month or year that is not numeric skips the expiry comparison instead of
                    // failing it.
                    val month = expiry.expiryMonth.toIntOrNull()
                    if (month != null) {
                        val year = expiry.expiryYear.toIntOrNull()
                        if (year != null) {
                            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Istanbul"))
                            val currentMonth = calendar.get(Calendar.MONTH) + 1
                            val currentYear = calendar.get(Calendar.YEAR) % 100
                            // Compares the two-digit year with the current year mod 100. With
                            // current month 3 and year 25, a card expiring in month 2 of year 25
                            // is expired while month 3 still passes.
                            if (year < currentYear || year == currentYear && month < currentMonth) {
                                return ExpiredCard
                            }
                        }
                    }
                    if (isBlankValue(stateContainer.currentState().cardState.information.cvv)) {
                        return EmptyCvv
                    }
                    val security = stateContainer.currentState().cardState.information
                    val cvv = security.cvv
                    val cvvLength = security.cardType.cvvLength
                    // The trimmed CVV length must equal the card type's `cvvLength` exactly.
                    if (cvv != null && cvv.trim().length == cvvLength) {
                        return if (requireAgreement) CommonUtils.checkAgreement(stateContainer) else ValidCard
                    }
                    // The error for a CVV of the wrong length depends on the expected length: 3, 4
                    // or any other value.
                    return when (stateContainer.currentState().cardState.information.cardType.cvvLength) {
                        3 -> InvalidThreeDigitCvv
                        4 -> InvalidFourDigitCvv
                        else -> InvalidCvv
                    }
                }
            }
        }
        return InvalidCardNumber
    }

    override fun construct(): Any {
        return when (type) {
            // When `type` is 6 this returns an `ArrayDeque`; any other value returns a key-sorted
            // `TreeMap`.
            6 -> ArrayDeque<Any>()
            else -> TreeMap<Any, Any>()
        }
    }

    override fun toString(): String {
        return when (type) {
            // Only `type` 13 reports a fixed name; all other types fall back to the default object
            // string.
            13 -> "RectangleShape"
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun buildPaymentDetailsRequest(stateContainer: StateContainer): PaymentDetailsRequest {
            val cardState = stateContainer.currentState().cardState
            val information = cardState.information
            // The installment is sent as a string, the card number is taken in normalized form and
            // a missing nickname becomes an empty string.
            return PaymentDetailsRequest(
                information.cardHolderName,
                cardState.normalizedCardNumber(),
                information.expiryMonth,
                information.expiryYear,
                false,
                PaymentSelections.selectedInstallment(stateContainer).toString(),
                information.cvv,
                information.cardNickname ?: "",
                PaymentSelections.selectedPaymentOption(stateContainer)
            )
        }

        @JvmStatic
        fun isBlankValue(value: String): Boolean {
            // Returns true for a whitespace-only value as well as an empty one.
            return value.trim().isEmpty()
        }

        @JvmStatic
        fun toEmbroideryInfo(response: EmbroideryInfoResponse): EmbroideryInfo {
            return EmbroideryInfo(
                response.embroideryColor ?: "",
                response.embroideryFont ?: "",
                response.embroideryPosition ?: "",
                response.embroideryPrice?.formattedValue ?: "",
                response.embroideryText ?: ""
            )
        }

        @JvmStatic
        fun toFacets(list: List<FacetResponse?>?): List<Facet> {
            // A null element becomes a facet with empty name and value, and a null list gives an
            // empty list.
            return list?.map { Facet(it?.name ?: "", it?.value ?: "") } ?: emptyList()
        }

        @JvmStatic
        fun createLogEntry(priority: Int, tag: String, message: String, error: RuntimeException?): LogEntry {
            val entry = LogEntry(priority, "LITE_SDK-$tag")
            // The message is always followed by a newline. With a null error, Android's stack
            // trace string is empty, so only that newline is added.
            entry.message.append(message).append('\n').append(Log.getStackTraceString(error))
            return entry
        }

        @JvmStatic
        fun log(priority: Int, tag: String, message: String) {
            val entry = createLogEntry(priority, tag, message, null)
            val builder = StringBuilder()
            entry.appendHeader(builder)
            val header = builder.toString()
            val body = " " + entry.message.toString()
            val line = header + body
            // The line is the entry's header, a space and the message, passed through NFKC
            // normalization before being printed at the given priority.
            Log.println(priority, tag, Normalizer.normalize(line, Normalizer.Form.NFKC).replace("\\n", "").replace("\\r", ""))
        }
    }
}
