/*
 * Builds InstrumentReport objects from a throwable, from an ANR reason and call stack, or from a
 * stored instrument file, plus a few Compose, LiveData and lookup helpers. The report builders
 * name each report as a type prefix followed by a seconds timestamp and ".json".
 * createReportFromFile maps those same prefixes back to a type, so the naming and parsing rules
 * have to stay in step. File-based reports take their fields from readInstrumentJson, which
 * deletes unreadable files.
 */
package app.common3

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.checkout.ui2.WebViewConfigurator
import app.common.runnable.SdkUtil
import app.common.sheet.AccountLockedFailure
import app.core.ClassKey
import app.livedata.adapters.ObserverFunctionAdapter
import app.payment4.CardsListBuilder
import app.reflect.descriptor.Descriptor
import app.ui.callbacks.StateUpdater
import ui.dispatch.DispatchingLambda
import app.ui.helpers.DispatchHolder
import app.util.VariantHolder
import com.facebook.internal.instrument.InstrumentData
import instrument.InstrumentReport
import kotlin.jvm.internal.Ref
import names.ClassReference
import org.json.JSONArray
import java.io.File

@Composable
fun MasterPassCardList(
    masterPassCards: List<Any>,
    onCardSelected: (Any) -> Unit = StateUpdater(29),
    onCardDeleted: (Int) -> Unit = WebViewConfigurator(0)
) {
    // Padded 16dp on all sides with 10dp between cards. The content builder is remembered and
    // rebuilt only when the card list or one of the two callbacks changes.
    LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp).then(r_2.a),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = remember(masterPassCards, onCardDeleted, onCardSelected) {
            CardsListBuilder(masterPassCards, onCardDeleted, onCardSelected, 1)
        }
    )
}

fun createAnrReport(reason: String?, callstack: String?): InstrumentReport {
    return InstrumentReport().apply {
        // The app version is left null when the package lookup fails.
        val context = SdkUtil.getApplicationContext()
        this.type = InstrumentData.Type.AnrReport
        val packageName = context.packageName
        var versionName: String? = null
        try {
            val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) {
                versionName = packageInfo.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        this.appVersion = versionName
        this.reason = reason
        this.callstack = callstack
        // Seconds since epoch. The same value goes into the timestamp and the name, so a report at
        // 12345 is named "anr_log_12345.json".
        val timestamp = System.currentTimeMillis() / 1000
        this.timestamp = timestamp
        this.name = "anr_log_" + timestamp + ".json"
    }
}

fun createReport(ex: Throwable?, type: InstrumentData.Type): InstrumentReport {
    val report = InstrumentReport()
    report.type = type
    val context = SdkUtil.getApplicationContext()
    val packageName = context.packageName
    var versionName: String?
    try {
        val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
        versionName = packageInfo?.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        versionName = null
    }
    report.appVersion = versionName
    // The direct cause's text is preferred when there is one; otherwise the throwable's own text
    // is used, and a null throwable gives a null reason.
    report.reason =
        if (ex == null) null
        else if (ex.cause == null) ex.toString()
        else ex.cause.toString()
    var callstack: String? = null
    if (ex != null) {
        val jSONArray = JSONArray()
        var previous: Throwable? = null
        var current: Throwable? = ex
        // Walk the cause chain, stopping at a self-referencing cause
        while (current != null && current !== previous) {
            // Frames of every throwable in the chain go into one flat JSON array of strings,
            // starting with the outermost throwable's frames.
            for (stackTraceElement in current.stackTrace) {
                jSONArray.put(stackTraceElement.toString())
            }
            previous = current
            current = current.cause
        }
        callstack = jSONArray.toString()
    }
    report.callstack = callstack
    val currentTimeMillis = System.currentTimeMillis() / 1000
    report.timestamp = currentTimeMillis
    val sb = StringBuffer()
    // Prefixes follow the type's ordinal, 1 through 5. Any other ordinal gives "Unknown" with no
    // underscore, so ordinal 3 at 12345 gives "crash_log_12345.json".
    when (type.ordinal) {
        1 -> sb.append("analysis_log_")
        2 -> sb.append("anr_log_")
        3 -> sb.append("crash_log_")
        4 -> sb.append("shield_log_")
        5 -> sb.append("thread_check_log_")
        else -> sb.append("Unknown")
    }
    sb.append(currentTimeMillis.toString()).append(".json")
    report.name = sb.toString()
    return report
}

fun Fragment.fragmentViewModel(
    viewModelClass: Descriptor,
    storeProducer: () -> Any?,
    extrasProducer: () -> Any?,
    factoryProducer: () -> Any?
): VariantHolder {
    // VariantHolder takes the factory producer before the extras producer, the reverse of this
    // function's parameter order.
    return VariantHolder(viewModelClass, storeProducer, factoryProducer, extrasProducer)
}

fun isSameInt(first: Int, second: Int): Boolean {
    return first == second
}

fun DispatchHolder.getClassDescriptor(classId: ClassReference): ClassKey? {
    val load = this.loadClassById(classId)
    if (load != null) {
        // The cast throws if classData holds some type other than ClassKey; only a null
        // loadClassById result gives null.
        return load.classData as ClassKey?
    }
    return null
}

fun getMaxItems(): Int {
    // Parses the constant each call, always giving 100.
    return "100".toInt()
}

fun getOrientedSize(pagerResult: AccountLockedFailure): Int {
    if (pagerResult.orientation === Orientation.Vertical) {
        val bounds = pagerResult.bounds
        // Vertical orientation uses the low 32 bits of the packed Long value.
        return kotlin.collections.c_2.c(bounds.width, bounds.height).toInt()
    } else {
        val bounds = pagerResult.bounds
        // Other orientations use the high 32 bits, by shifting them down before conversion.
        return (kotlin.collections.c_2.c(bounds.width, bounds.height) shr 32).toInt()
    }
}

fun createReportFromFile(file: File): InstrumentReport {
    val report = InstrumentReport()
    val fileName: String = file.name
    report.name = fileName
    // The type comes only from the file name prefix and falls back to Unknown. A file whose JSON
    // cannot be read keeps its name and type but is deleted by readInstrumentJson.
    if (fileName.startsWith("crash_log_")) {
        report.type = InstrumentData.Type.CrashReport
    } else if (fileName.startsWith("shield_log_")) {
        report.type = InstrumentData.Type.CrashShield
    } else if (fileName.startsWith("thread_check_log_")) {
        report.type = InstrumentData.Type.ThreadCheck
    } else if (fileName.startsWith("analysis_log_")) {
        report.type = InstrumentData.Type.Analysis
    } else if (fileName.startsWith("anr_log_")) {
        report.type = InstrumentData.Type.AnrReport
    } else {
        report.type = InstrumentData.Type.Unknown
    }
    val instrumentJson = readInstrumentJson(fileName)
    if (instrumentJson != null) {
        // Missing keys give a timestamp of 0 and null strings or array instead of failing.
        report.timestamp = instrumentJson.optLong("timestamp", 0L)
        report.appVersion = instrumentJson.optString("app_version", null as String?)
        report.reason = instrumentJson.optString("reason", null)
        report.callstack = instrumentJson.optString("callstack", null)
        report.featureNames = instrumentJson.optJSONArray("feature_names")
    }
    return report
}

fun <T> LiveData<T>.toLiveData(): MediatorLiveData<T> {
    val mediatorLiveData = MediatorLiveData<T>()
    val intRef = Ref.IntRef()
    // The mediator observes this LiveData only while it has active observers itself. The IntRef is
    // one counter shared by every call to the wrapped lambda.
    mediatorLiveData.addSource(this, ObserverFunctionAdapter(2, DispatchingLambda(6, intRef, mediatorLiveData)))
    return mediatorLiveData
}
