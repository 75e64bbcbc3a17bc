package crashhandler

import com.facebook.internal.instrument.InstrumentData
import app.common3.FragmentResultHelper
import app.common3.InstrumentUtils
import app.common3.ReportFactory
import app.core2.CoreHelper

/**
 * Uncaught exception handler - SDK'ya ait crash'leri yakalar ve rapor eder
 * 
 * @property defaultHandler Varsayılan exception handler
 */
class CrashHandler(@JvmField val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var current: Throwable? = throwable
        var previous: Throwable? = null
        
        // Walks the cause chain; the current != previous check stops the loop when a throwable is
        // its own cause.
        causes@ while (current != null && current != previous) {
            // Stack trace'de SDK'ya ait frame var mı kontrol et
            val stackTraceElements = current.stackTrace
            for (stackTraceElement in stackTraceElements) {
                if (InstrumentUtils.isFacebookFrame(stackTraceElement)) {
                    // SDK crash'i bulundu, kaydet ve rapor et
                    FragmentResultHelper.saveCrash(throwable)
                    ReportFactory.createReport(
                        throwable,
                        InstrumentData.Type.CrashReport
                    ).send()
                    // Leaves both loops, so one crash is reported at most once, however many
                    // frames or causes match.
                    break@causes
                }
            }
            previous = current
            current = previous.cause
        }
        
        // Varsayılan handler'a ilet
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        @JvmField
        val crashLog: CoreHelper<String> = CoreHelper<String>(20)
        
        @JvmField
        var instance: CrashHandler? = null
    }
}
