/*
 * Reports whether the device runs Android 13 (Tiramisu) or later. That includes preview builds on
 * the S_V2 level whose codename sorts at or after "Tiramisu". The first access runs the init
 * block, which on API level R or higher registers R, S, TIRAMISU and 1000000 with
 * ReleaseVersionRegistry.
 */
package build

import android.os.Build
import java.util.Locale

object BuildVersion {

    private const val DEFAULT_LEVEL = 0

    fun isAndroidTiramisuOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 &&
                        isVersionAtLeast("Tiramisu", Build.VERSION.CODENAME))
    }

    init {
        val sdkLevel = Build.VERSION.SDK_INT
        val instance = ReleaseVersionRegistry

        if (sdkLevel >= Build.VERSION_CODES.R) {
            instance.register(Build.VERSION_CODES.R)
        }
        if (sdkLevel >= Build.VERSION_CODES.R) {
            instance.register(Build.VERSION_CODES.S)
        }
        if (sdkLevel >= Build.VERSION_CODES.R) {
            instance.register(Build.VERSION_CODES.TIRAMISU)
        }
        if (sdkLevel >= Build.VERSION_CODES.R) {
            instance.register(1000000)
        }
    }

    private fun isVersionAtLeast(fullReleaseVersion: String, deviceVersion: String): Boolean {
        // The codename "REL" marks a final release, so it never counts as a preview. Other
        // codenames compare case-insensitively in lexicographic order. For example, "Tiramisu"
        // gives 0 and so true, while "S" sorts before "T" and gives false.
        return if ("REL".equals(deviceVersion)) {
            false
        } else {
            deviceVersion.uppercase(Locale.ROOT).compareTo(fullReleaseVersion.uppercase(Locale.ROOT)) >= 0
        }
    }
}
