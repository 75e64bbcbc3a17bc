/*
 * Gathers standalone helpers with no shared state, so they can be called in any order. One parses
 * an HTTP or ICY status line into a StatusLine, and one converts durations between units. A few
 * pack two floats into one Long and test the halves. The rest map store, delivery, quantity and
 * missing values to fixed labels, or build analytics bundles and promotion items.
 */
@file:JvmName("AppUtilsKt")

package app.helpers

import app.home.widget.WidgetBannerContent
import analytics.AnalyticsPromotionItem
import okhttp3.internal.http.StatusLine
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

import android.os.Bundle
import android.util.Log

import com.velvevex.common.marketing.firebaseAnalytics.model.ItemStoreDeliveryType
import com.velvevex.repository.model.enums.QuantityType
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.v2.productfacets.domain.model.Facet

import java.net.ProtocolException

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import okhttp3.Protocol

/**
 * For "HTTP/1.1 200 OK", index 7 gives HTTP_1_1, indexes 9 to 11 give code 200, index 12 must be a
 * space and the message is "OK". "HTTP/1.1 200" alone gets an empty message.
 */
@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): StatusLine {
    // Accepts "HTTP/1.x <code> <message>" and "ICY <code> <message>"; ICY is treated as HTTP/1.0
    val versionStart: Int
    var protocol = Protocol.HTTP_1_0
    if (statusLine.startsWith("HTTP/1.")) {
        // Index 8 must be the space after the version digit; this length check also guards the
        // read of index 7.
        if (statusLine.length < 9 || statusLine[8] != ' ')
            throw ProtocolException("Unexpected status line: $statusLine")
        when (statusLine[7] - '0') {
            0 -> protocol = Protocol.HTTP_1_0
            1 -> protocol = Protocol.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
        versionStart = 9
    } else if (statusLine.startsWith("ICY ")) {
        versionStart = 4
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    // Three characters must follow the prefix for the code, so "ICY 20" is rejected here.
    if (statusLine.length < versionStart + 3)
        throw ProtocolException("Unexpected status line: $statusLine")
    val code: Int

    try {
        code = statusLine.substring(versionStart, versionStart + 3).toInt()
    } catch (nfe: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    val message = if (statusLine.length > versionStart + 3) {
        // Anything after the code must start with a space, so "200x" is rejected.
        if (statusLine[versionStart + 3] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        statusLine.substring(versionStart + 4)
    } else
        ""

    return StatusLine(protocol, code, message)
}

fun convertDuration(
    duration: Long,
    sourceUnit: DurationUnit,
    targetUnit: DurationUnit,
): Long {
    // TimeUnit.convert truncates and saturates on overflow; for example, 1500 milliseconds to
    // seconds gives 1.
    return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
}

fun getAddToCartTypeName(type: Int): String {
    // Only 0 gives "default"; every other value, negatives included, gives "update".
    return when (type) {
        0 -> "default"
        else -> "update"
    }
}

fun List<Facet>.getEbatValue(): String {
    // Returns the value of the first facet named exactly "Ebat", or an empty string when none
    // matches or its value is null.
    return firstOrNull { it.name == "Ebat" }?.value.orEmpty()

}

fun StoreType.storeYesNo(isStoreDeliveryAvailable: Boolean): String {
    return if (this != StoreType.STORE && isStoreDeliveryAvailable) "Yes" else "No"
}

fun getDeliveryLabel(
    storeType: StoreType,
    storeDeliveryType: ItemStoreDeliveryType?,
    isJalnoFenAvailable: Boolean
): String {
    // Branches are tried in order, so MARKET with the flag wins first; a null delivery type falls
    // through to address delivery.
    return when {
        storeType == StoreType.MARKET && isJalnoFenAvailable -> "Marketten Teslim"
        storeType == StoreType.STORE && storeDeliveryType == ItemStoreDeliveryType.PICKUP -> "Mağazadan Teslim"
        storeType == StoreType.STORE && storeDeliveryType == ItemStoreDeliveryType.MIX -> listOf("Mağazadan Teslim", "Adrese Teslim").joinToString(
            ", "
        )

        else -> "Adrese Teslim"
    }
}

fun QuantityType.getQuantityLabel(): String {
    return when (this) {
        QuantityType.PIECE -> "Piece"
        QuantityType.KG -> "Gram"
    }
}

fun isFiniteSize(packedValue: Long): Boolean {
    val size = unpackFloat1(packedValue);
    // True only when both the high and low 32-bit floats are neither infinite nor NaN.
    return (!size.isInfinite() && !size.isNaN()).let {
        val size = unpackFloat2(packedValue)
        return@let it && !size.isInfinite() && !size.isNaN()
    }
}

fun isSpecified(packedValue: Long): Boolean {
  // Only the exact bits of two packed Float.NaN values count as unspecified.
  return  packedValue != packFloats(Float.NaN, Float.NaN)
}

// Packs the first float into the high 32 bits and the second into the low 32 bits
fun packFloats(f1: Float, f2: Float): Long {
    val f1AsBits = f1.toRawBits().toLong()
    val f2AsBits = f2.toRawBits().toLong()
    // Masking f2 stops its sign extension from overwriting the high half; packing 1f and -1f gives
    // 0x3F800000 high and 0xBF800000 low.
    return (f1AsBits shl 32 or (f2AsBits and 4294967295L))
}

fun logInfo(tag: String, message: String) {
    Log.i("SecurityComp10200303: $tag", message)
}

fun buildItemInfo(
    content: WidgetBannerContent?,
    campaignId: String
): AnalyticsPromotionItem {
    // With null content, promotionId is null and the name becomes campaignId followed by "_null".
    return AnalyticsPromotionItem(
        promotionId = content?.navigation?.urlLink,
        promotionName = campaignId + "_" + content?.index,
        itemMarketType = null,
        creativeSlot = campaignId,
        locationId = null
    )
}

fun Bundle.putStringWithFallback(key: String, value: String?) {
    // A null or empty value becomes "No " plus the key, so the key "brand" stores "No brand".
    putString(key, if (value.isNullOrEmpty()) "No $key" else value)
}

fun String?.orTryDefault(): String {
    return if (isNullOrEmpty()) "TRY" else this
}

fun  orNoSearchTerm(value: String?):  String {
    return if (value.isNullOrEmpty()) "No search_term" else value
}

fun getDeliveryType(type: StoreType, isMarket: Boolean): ItemStoreDeliveryType {
    // PICKUP only for STORE with isMarket true; every other case is NON_PICKUP.
    return if (type == StoreType.STORE && isMarket) {
        ItemStoreDeliveryType.PICKUP
    } else {
        ItemStoreDeliveryType.NON_PICKUP
    }
}
