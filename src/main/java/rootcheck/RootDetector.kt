package rootcheck

import android.content.pm.PackageManager
import com.velvevex.telvonia.App
import android.util.Log
import java.io.File

class RootDetector(val app: App?, kind: Int) {
    /**
     * True when an su binary or a root management app is found.
     */
    val isRooted: Boolean
        get() = isBinaryPresent("su") || hasRootManagementApp(ROOT_MANAGEMENT_PACKAGES)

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
        for (packageName in rootPackages) {
            try {
                packageManager.getPackageInfo(packageName!!, 0)
                Log.w(TAG, packageName + " ROOT management app detected!")
                rootFlag = true
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
        }
        return rootFlag
    }

    companion object {
        private const val TAG = "RootDetector"

        /** Apps that grant root. */
        private val ROOT_MANAGEMENT_PACKAGES = arrayListOf<String?>(
            "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su", "com.topjohnwu.magisk"
        )

        /** Directories where an su binary is found on rooted devices. */
        private fun binaryPaths(): List<String> = listOf(
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
            "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/", "/system/xbin/"
        )

        /**
         * Returns true if the binary exists in any of the known paths.
         */
        @JvmStatic
        fun isBinaryPresent(binary: String): Boolean {
            var rootFlag = false
            // Keeps checking after a hit so every path holding the binary is logged.
            for (path in binaryPaths()) {
                val binPath = "$path$binary"
                if (File(path, binary).exists()) {
                    Log.w(TAG, "$binPath binary detected!")
                    rootFlag = true
                }
            }
            return rootFlag
        }
    }
}
