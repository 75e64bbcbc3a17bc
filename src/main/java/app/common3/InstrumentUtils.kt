/*
 * Provides helpers for the cache-based "instrument" folder, network operator code lookup, view
 * state mapping, stack inspection, price and strikethrough text, and instrument uploading. The
 * instrument helpers all go through getInstrumentDir, so writes, reads and deletes share the cache
 * subfolder it creates. readInstrumentJson calls deleteInstrumentFile whenever a file cannot be
 * read or parsed, so a bad file is dropped rather than read again. getOperatorCode checks airplane
 * mode and then the TelephonyManager, and falls back to resolveCarMcc whenever no usable operator
 * string is found.
 */
package app.common3

import alignment.HorizontalAlignment
import alignment.VerticalAlignment
import android.content.Context
import android.graphics.Typeface
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.SpecialEffectsController.Operation.State
import app.common.runnable.RequestCallback
import app.common.runnable.RequestConstants
import app.common.runnable.SdkUtil
import app.common.sheet.FormValidator
import app.common.sheet.createValidator
import app.common.sheet.PagerItem
import validation2.PresetRule
import appcontext.ContextHolder
import com.huawei.hms.locationSdk.A_2
import com.velvevex.repository.model.enums.QuantityType
import device.DeviceInfo
import hosts.HostResolver
import jvm.JvmSignature
import lazylayout.ItemMeasureScope
import logging.AppLog
import members.MethodKey
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import requests.GraphRequests
import signatures.FieldSignature
import signatures.MethodSignature
import utility.HashUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.text.Regex

/**
 * Does nothing when the folder cannot be created or either argument is null. FileOutputStream
 * opened without append replaces any earlier file of the same name, and any I/O failure is
 * swallowed, so callers get no signal that the write failed.
 */
fun writeInstrumentFile(fileName: String?, content: String?) {
    val instrumentDir = getInstrumentDir()
    if (instrumentDir != null && fileName != null && content != null) {
        val file = File(instrumentDir, fileName)
        try {
            val fileOutputStream = FileOutputStream(file)
            try {
                val byteArray = content.toByteArray(Charsets.UTF_8)
                fileOutputStream.write(byteArray)
            } finally {
                // Closing in finally releases the stream even when write throws; the outer catch
                // then swallows that exception.
                fileOutputStream.close()
            }
        } catch (exception: Exception) {
        }
    }
}

fun View.getViewState(): State {
    // A view that is VISIBLE (0) but fully transparent is reported as INVISIBLE, because nothing
    // of it can be seen.
    if (this.getAlpha() == 0.0f && this.getVisibility() == 0) {
        return State.INVISIBLE
    } else {
        when (this.getVisibility()) {
            0 -> return State.VISIBLE
            8 -> return State.GONE
            4 -> return State.INVISIBLE
            else -> throw IllegalArgumentException(A_2.j(this.getVisibility(), "Unknown visibility "))
        }
    }
}

/**
 * Returns false when the "wifi" service is missing, is not a WifiManager, or throws; the failure
 * is only logged.
 */
fun Context.isWifiScanAvailable(): Boolean {
    try {
        val applicationContext = this.getApplicationContext()
        val systemService = applicationContext.getSystemService("wifi")
        if (systemService is WifiManager) {
            return systemService.isScanAlwaysAvailable()
        }
    } catch (exception: Exception) {
        AppLog.error("TelephonyUtil", "isWLANScan error, system exception")
    }
    return false
}

fun deleteInstrumentFile(fileName: String?) {
    val instrumentDir = getInstrumentDir()
    if (instrumentDir != null && fileName != null) {
        // The boolean result of delete is ignored, so a missing file is not an error.
        File(instrumentDir, fileName).delete()
    }
}

fun areIntsEqual(a: Int, b: Int): Boolean {
    return a == b
}

/**
 * Fields join name and descriptor directly, while methods put "#" between them. For example, field
 * "count" with "I" gives "countI", and method "run" with "()V" gives "run#()V". Any other
 * JvmSignature subtype throws.
 */
fun JvmSignature.toMethodKey(): MethodKey {
    if (this is FieldSignature) {
        return MethodKey(this.name + this.desc)
    } else if (this is MethodSignature) {
        return MethodKey(this.name + "#" + this.desc)
    } else {
        throw NoWhenBranchMatchedException()
    }
}

fun createPagerItem(
    measureScope: ItemMeasureScope,
    index: Int,
    constraints: Long,
    pagerState: androidx.compose.foundation.pager.b_2,
    offset: Long,
    orientation: Orientation,
    verticalAlignment: VerticalAlignment,
    horizontalAlignment: HorizontalAlignment,
    layoutDirection: LayoutDirection,
    reverseLayout: Boolean,
    pageSize: Int
): PagerItem {
    val key = pagerState.c(index)
    // Measures the page at index with the given constraints and packs the placeables, position and
    // layout settings into one PagerItem.
    val placeables = measureScope.measure(index, constraints)
    return PagerItem(
        index,
        pageSize,
        placeables,
        offset,
        key,
        orientation,
        verticalAlignment,
        horizontalAlignment,
        layoutDirection,
        reverseLayout
    )
}

fun resolveCarMcc(): String {
    // Any device type other than 8 returns "" at once, without looking up a host.
    if (DeviceInfo.getDeviceType(ContextHolder.getContext()) != 8) {
        return ""
    }
    val host = HostResolver.getHost("UNKNOWN", "com.huawei.hms.location", "ROOT")
    val message: String
    if (TextUtils.isEmpty(host)) {
        message = "getCarMcc--getLocationIPAddress--host is empty"
    } else {
        // Only a host containing "cn" yields a code, "460". Every other host, like an empty one,
        // is logged and gives "".
        if (host.contains("cn")) {
            return "460"
        }
        message = "getCarMcc--host is empty"
    }
    AppLog.info("TelephonyUtil", message)
    return ""
}

/**
 * Creates the folder under the app cache dir on first use. Returns null only when it neither
 * exists nor can be made, and every caller then skips its work.
 */
fun getInstrumentDir(): File? {
    val cacheDir = SdkUtil.getApplicationContext().cacheDir
    val file = File(cacheDir, "instrument")
    if (file.exists() || file.mkdirs()) {
        return file
    } else {
        return null
    }
}

fun getOperatorCode(): String {
    var code: String?
    try {
        // Airplane mode skips the telephony lookup entirely and goes straight to the fallback.
        code = if (isAirplaneModeOn()) {
            AppLog.logFallback()
            resolveCarMcc()
        } else {
            val systemService = ContextHolder.appContext.applicationContext.getSystemService("phone")
            if (systemService == null) {
                AppLog.logFallback()
                resolveCarMcc()
            } else {
                // The safe cast leaves tm null when the "phone" service is not a TelephonyManager,
                // and that case also falls back.
                val tm = systemService as? TelephonyManager
                run {
                    if (tm == null) {
                        AppLog.logFallback()
                        // This return leaves getOperatorCode directly with the fallback value,
                        // skipping the assignment to code.
                        return resolveCarMcc()
                    } else {
                        var operator: String? = null

                        if (tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                            // Handle CDMA networks
                            val sim = tm.simState
                            // On CDMA phones the SIM operator is used only when the SIM is ready
                            // and the phone is not roaming. Otherwise operator stays null and the
                            // fallback is used.
                            if (sim == TelephonyManager.SIM_STATE_READY) {
                                // Get the SIM's operator numeric code.
                                if (!tm.isNetworkRoaming) {
                                    operator = tm.simOperator
                                }
                            }
                        } else {
                            operator = tm.networkOperator
                        }

                        // Operator strings begin with the three-digit country code, so "310260"
                        // gives "310". Null or shorter strings fall back to resolveCarMcc.
                        if (operator != null && operator.length >= 3) {
                            operator.substring(0, 3)
                        } else {
                            resolveCarMcc()
                        }
                    }
                }
            }
        }

    } catch (e: Exception) {
        // Any exception from the lookup makes the result "" rather than propagating.
        code = ""
    }

    return code ?: ""
}

fun requiredFieldMessage(value: String?): String {
    // Returns the given value unchanged unless it is null or empty; only then is the fixed message
    // returned.
    return if (value == null || value.length == 0) "This field is required (Response is null)" else value
}

fun isAirplaneModeOn(): Boolean {
    // Reads the global airplane setting, treating a missing value as 0 (off).
    return Settings.Global.getInt(
        ContextHolder.getContext().getApplicationContext().getContentResolver(),
        "airplane_mode_on",
        0
    ) != 0
}

fun StackTraceElement.isFacebookFrame(): Boolean {
    return this.getClassName().startsWith("com.facebook") || this.getClassName()
        .startsWith("com.meta")
}

/**
 * Returns true at the first frame from a com.facebook or com.meta class. Frames from the codeless
 * and suggestedevents packages are skipped when their method starts with onClick, onItemClick or
 * onTouch, so touch handlers there do not count.
 */
fun Thread.isFacebookThread(): Boolean {
    var it = this.getStackTrace()
    if (it != null) {
        for (element in it) {
            if (element.isFacebookFrame()) {
                if (!element.getClassName().startsWith("com.facebook.appevents.codeless") &&
                    !element.getClassName().startsWith("com.facebook.appevents.suggestedevents")
                ) {
                    return true
                } else {
                    if (element.getMethodName().startsWith("onClick") ||
                        element.getMethodName().startsWith("onItemClick") ||
                        element.getMethodName().startsWith("onTouch")
                    ) {
                        continue
                    }
                    return true
                }
            }
        }
    }
    return false
}

fun String.formatPrice(currency: String): SpannableString {
    var tryResult: String = this
    try {
        // Commas become dots so that "12,5" parses as 12.5. A grouped input such as "1.234,5"
        // turns into "1.234.5", fails to parse, and is returned as-is without the currency.
        var tmp = this.replace(",", ".")
        var price = tmp.toDouble()
        val sym = DecimalFormatSymbols()
        sym.decimalSeparator = ','
        sym.groupingSeparator = '.'
        // Formats with dot grouping and comma decimals and always two decimals, so 1234.5 with
        // "EUR" gives "1.234,50 EUR".
        val formatter = DecimalFormat("###,###,##0.00", sym)
        tryResult = formatter.format(price) + " " + currency
    } catch (e: Exception) {
        Log.e("Price Formatting", "Price Formatting Exception with >>>> : $this")
    }
    return SpannableString(tryResult)
}

fun String.strikeThrough(): SpannableString {
    val spannable = SpannableString(this)
    // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end of the string from being struck
    // through.
    spannable.setSpan(StrikethroughSpan(), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

fun readInstrumentJson(fileName: String?): JSONObject? {
    val instrumentDir: File? = getInstrumentDir()
    run {
        if (instrumentDir == null) {
            return null
        } else {
            val instrumentFile: File = File(instrumentDir, fileName)
            return try {
                val instrumentStream: FileInputStream = FileInputStream(instrumentFile)
                val instrumentContent = HashUtil.readStreamToString(instrumentStream)
                val instrumentObj: JSONObject = JSONObject(instrumentContent)
                instrumentObj
            } catch (exception: Exception) {
                // A missing file or invalid JSON deletes the file, so the next read will not meet
                // the same bad content.
                deleteInstrumentFile(fileName)
                null
            }
        }
    }
}

fun replaceImageSize(imgUrl: String?, imgSize: String): String {
    var imgUrl = imgUrl
    // A null URL becomes "", so the result is "" and never null. Every "#imageSize" placeholder is
    // replaced.
    if (imgUrl == null) {
        imgUrl = ""
    }
    return imgUrl.replace("#imageSize", imgSize)
}

fun uploadInstruments(baseUrl: String, instruments: JSONArray, callback: RequestCallback) {
    // An empty array sends no request and never calls the callback.
    if (instruments.length() == 0) {
        return
    }

    val instrumentElement = JSONObject()
    try {
        // The whole array is stored as one JSON string under the key baseUrl. Extra parameters are
        // then copied in and overwrite any key they share with it.
        instrumentElement.put(baseUrl, instruments.toString())
        val unityData = HashUtil.getExtraParameters()
        if (unityData != null) {
            val keysIterator = unityData.keys()
            while (keysIterator.hasNext()) {
                val key = keysIterator.next()
                instrumentElement.put(key, unityData.get(key))
            }
        }
    } catch (e: JSONException) {
        // A JSON error aborts the upload silently and the callback is not called.
        return
    }

    val requestConstant = RequestConstants.value
    // Posts to "<application id>/instruments" asynchronously; the result reaches the given
    // callback.
    val link = String.format("%s/instruments", SdkUtil.getApplicationId())
    val request = GraphRequests.newPostRequest(null, link, instrumentElement, callback)
    request.executeAsync()
}

fun String.validateNumber(): Boolean {
    val validator = this.createValidator()
    // Adds one preset rule to the validator built from this string and returns whether validation
    // passes.
    val preset = PresetRule("Invalid Number!", 8)
    validator.rules.add(preset)
    return validator.validate()
}
