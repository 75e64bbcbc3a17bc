package app.common3

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Log
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** The text after [separator], as a unit follows a number; an empty text stays empty. */
fun String.withSeparator(separator: String): String = if (isEmpty()) this else separator + this

/** The image address with every "#imageSize" replaced by [imgSize]; a null address gives "". */
fun replaceImageSize(imgUrl: String?, imgSize: String): String {
    var imgUrl = imgUrl
    if (imgUrl == null) {
        imgUrl = ""
    }
    return imgUrl.replace("#imageSize", imgSize)
}

/**
 * Accepts a comma or a dot as the decimal mark and prints dot grouping with a comma decimal, so
 * "1234,5" with "X" gives "1.234,50 X". Text already grouped, such as "1.234,50", fails to parse
 * and comes back unchanged without the currency.
 */
fun String.formatPrice(currency: String): SpannableString {
    var tryResult: String = this
    try {
        var tmp = this.replace(",", ".")
        var price = tmp.toDouble()
        val sym = DecimalFormatSymbols()
        sym.decimalSeparator = ','
        sym.groupingSeparator = '.'
        val formatter = DecimalFormat("###,###,##0.00", sym)
        tryResult = formatter.format(price) + " " + currency
    } catch (e: Exception) {
        Log.e("Price Formatting", "Price Formatting Exception with >>>> : $this")
    }
    return SpannableString(tryResult)
}

fun String.strikeThrough(): SpannableString {
    val spannable = SpannableString(this)
    spannable.setSpan(StrikethroughSpan(), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}
