/*
 * Times a block inside a named system trace section and passes the elapsed milliseconds to the
 * optional listener.
 */
package com.microsoft.clarity.q

import android.os.Trace
import com.microsoft.clarity.g.f0_2

object x_2 {

    @JvmStatic
    fun a(section: String, timingListener: f0_2?, code: () -> Any?): Any? {
        try {
            Trace.beginSection(section)
            val startTime = System.currentTimeMillis()
            val result = code()
            val duration = System.currentTimeMillis() - startTime
            timingListener?.a(section, duration)
            return result
        } finally {
            // Runs even if the block throws, in which case no duration is reported.
            Trace.endSection()
        }
    }
}
