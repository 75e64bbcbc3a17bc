package rootcheck

import android.content.pm.PackageManager
import com.velvevex.telvonia.App
import logging.RootLog
import java.io.File

class RootDetector(val app: App?, kind: Int) {
    /**
     * Kind 1 fails at construction when app is null; other kinds accept null, and later calls then
     * hit app!!.
     */
    init {
        // kind 1 requires a context
        if (kind == 1 && app == null) {
            throw NullPointerException("context")
        }
    }

    /**
     * Clear pdf files from cache directory
     */
    fun clearPdfCache() {
        // Any failure, including a null app or a null listFiles result, is caught and only
        // printed.
        try {
            val file = File(app!!.getCacheDir().getPath())
            if (!file.exists()) return
            for (children in file.listFiles()) {
                // Matches any name ending in "pdf", not just a ".pdf" extension; a failed delete
                // is ignored.
                if (children.name.endsWith("pdf")) {
                    children.delete()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true if any of the given packages is installed.
     */
    fun hasRootManagementApp(rootPackages: ArrayList<String?>): Boolean {
        var rootFlag = false
        val packageManager = app!!.getPackageManager()
        // Every package is checked, even after a match, so each installed one is logged. A null
        // entry throws NullPointerException, which isn't caught.
        for (str in rootPackages) {
            try {
                packageManager.getPackageInfo(str!!, 0)
                RootLog.alert(str + " ROOT management app detected!")
                rootFlag = true
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
        }
        return rootFlag
    }

    companion object {
        /**
         * Returns true if the binary exists in any of the known paths.
         */
        @JvmStatic
        fun isBinaryPresent(binary: String): Boolean {
            var rootFlag = false
            // Keeps checking after a hit so every path holding the binary is logged.
            for (path in FilterDetailAdapter.binaryPaths()) {
                val binPath = "$path$binary"
                if (File(path, binary).exists()) {
                    RootLog.note("$binPath binary detected!")
                    rootFlag = true
                }
            }
            return rootFlag
        }
    }
}
