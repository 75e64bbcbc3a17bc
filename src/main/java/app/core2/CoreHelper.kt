/*
 * Groups unrelated helpers: companion functions that upload crash reports, pack layout size bounds
 * into a single Long, map payment service response codes, compute an MD5 digest, check analytics
 * event names and run a timeout list sorted by deadline. The class itself implements many small
 * interfaces, and most of its methods return fixed answers or delegate to MediaCodecList, Base64
 * and profile or event APIs. The timeout functions share the static list rooted at e_2.l.
 * scheduleTimeout inserts nodes ordered by deadline and wakes the waiter through e_2.i, while
 * awaitTimeout removes nodes whose deadline has passed. fixedWidth and fixedSize check their
 * arguments and then call packConstraints, which relies on getSizeBits.
 */
package app.core2

import B0.j_2
import B3.g_2
import Gm.e_2
import I4.h_2
import L4.s_2
import P1.l_2
import P1.p
import Q3.C_2
import Q3.D_2
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import com.masterpass.response.ServiceResult
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.appevents.AppEvent
import com.huawei.wisesecurity.ucs.credential.outer.HACapability
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogArguments
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassValidationType
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import z4.r_2
import app.coroutines.f_2

class CoreHelper(val variant: Int) : B.c_2, g_2, C_2, F2.c_2, h_2, s_2, N2.b_2, f_2, a9.b_2, HACapability {
    companion object{

        /**
         * Returns at once when D_2.A() is true. Otherwise a null directory listing becomes an
         * empty array, so an empty JSONArray is still handed to n9.h_2.u.
         */
        fun uploadCrashReports() {
            if (D_2.A()) {
                return
            }
            // Files pass the C6.a_2(3) filter and are converted by n9.g_2.i. They are kept only
            // when a() is true and are sorted by j_2(5) before the first five are taken.
            val crashReports = (n9.h_2.j()?.listFiles(C6.a_2(3)) ?: emptyArray<File>())
                .map { n9.g_2.i(it) }
                .filter { it.a() }
                .sortedWith(j_2(5))
            // Only the first five reports are sent.
            val jsonArray = JSONArray()
            for (index in 0 until minOf(crashReports.size, 5)) {
                jsonArray.put(crashReports[index])
            }
            // The object built by T3.b_2 receives the whole sorted list, not only the entries put
            // into jsonArray.
            n9.h_2.u(
                "crash_reports",
                jsonArray,
                T3.b_2(crashReports, 1)
            )
        }

        /**
         * Each call gives the entry a fresh random UUID string as its id, so two entries with the
         * same destination and arguments are still distinct. The final constructor argument is
         * always null.
         */
        fun createBackStackEntry(
            context: Context?,
            destination: p,
            hostArgs: Bundle?,
            hostLifecycleState: Lifecycle.State,
            hostViewModel: l_2?
        ) = NavBackStackEntry(
            context, destination, hostArgs, hostLifecycleState, hostViewModel,
            UUID.randomUUID().toString(), null
        )

        /**
         * Packs four bounds into one Long. An unbounded maximum (Int.MAX_VALUE) is stored as 0 and
         * any other maximum as its value plus one. Each axis is sized by its maximum, or by its
         * minimum when the maximum is unbounded. For fixedSize(100, 50) both sizes need 13 bits,
         * the sum 26 fits in 31 and focus is 3. The fields written are then 101 at bit 33 and 100
         * at bit 2, with 50 and 51 placed at the offset read from M0.a_2.b[3].
         */
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = getSizeBits(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = getSizeBits(widthValue)
            // Width and height share 31 bits, so two large values fail even when each fits alone.
            // For example, a width needing 18 bits and a height needing 15 give 33, which throws.
            if (widthBits + heightBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of $widthValue and height of $heightValue in Constraints"
                )
            }
            // Index that selects how the bits are split between width and height.
            val focus = when (widthBits) {
                // getSizeBits only returns 13, 15, 16 or 18, so these four cases cover every value
                // it produces.
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }
            // Values are stored plus one so that 0 can mean unbounded; a maxWidth of 100 is
            // written as 101.
            val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            // The min-height shift depends on focus, so the height fields move with the width's
            // bit budget.
            val minHeightOffset = M0.a_2.b[focus.toInt()]
            return (maxWidthValue.toLong() shl 33) or
                (focus or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl minHeightOffset) or
                (maxHeightValue.toLong() shl (minHeightOffset + 31))
        }

        /**
         * Returns the first bit width whose limit exceeds size. For example, 8190 gives 13, 8191
         * gives 15, and 262143 or more throws.
         */
        fun getSizeBits(size: Int) = when {
            size < 8191 -> 13
            size < 32767 -> 15
            size < 65535 -> 16
            size < 262143 -> 18
            else -> throw IllegalArgumentException(
                "Can't represent a size of $size in Constraints"
            )
        }

        /**
         * Returns null when responseCode is null or is not one of the six listed codes. Both 5007
         * and 5002 map to PIN_VALIDATION.
         */
        fun toValidationType(serviceResult: ServiceResult): MasterPassValidationType? {
            val responseCode = serviceResult.responseCode ?:return null

            return when(responseCode){
                "5007"-> MasterPassValidationType.PIN_VALIDATION
                "5010"-> MasterPassValidationType.THREE_D_VALIDATION
                "5001"-> MasterPassValidationType.BANK_OTP_VALIDATION
                "5008"-> MasterPassValidationType.PHONE_OTP_VALIDATION
                "5013"-> MasterPassValidationType.CVV_VALIDATION
                "5002"-> MasterPassValidationType.PIN_VALIDATION
                else->{
                    null
                }
            }
        }

        /**
         * Digests the UTF-8 bytes of message and formats the result with K3.e_2.a. After logging
         * through D_2.G, a missing algorithm returns "0" and an encoding failure returns "1".
         */
        fun md5Hex(message: String?): String {
            return try {
                val md = MessageDigest.getInstance("MD5")
                K3.e_2.a(
                    md.digest(
                        message!!.toByteArray(
                            Charset.forName("UTF-8")
                        )
                    )
                )
            } catch (e: NoSuchAlgorithmException) {
                D_2.G("Failed to generate checksum: ", e)
                "0"
            } catch (e: UnsupportedEncodingException) {
                D_2.G("Failed to generate checksum: ", e)
                "1"
            }
        }

        /**
         * Width is pinned to exactly width while height runs from 0 to unbounded, so the packed
         * max height is stored as 0.
         */
        fun fixedWidth(width: Int): Long {
            require(width >= 0) { "width($width) must be >= 0" }
            return packConstraints(
                minWidth = width,
                maxWidth = width,
                minHeight = 0,
                maxHeight = Int.MAX_VALUE
            )
        }

        /**
         * Both axes are pinned, so fixedSize(10, 20) writes its maxima as 11 and 21.
         */
        fun fixedSize(width: Int, height: Int): Long {
            require(width >= 0 && height >= 0) {
                "width($width) and height($height) must be >= 0"
            }
            return packConstraints(
                minWidth = width,
                maxWidth = width,
                minHeight = height,
                maxHeight = height
            )
        }

        /**
         * Throws for a null name, an empty one or one longer than 40 characters. It then checks
         * the pattern: the first character is a letter, digit or underscore, and later ones may
         * also be a space or hyphen. Names that pass are remembered in AppEvent.f, so each
         * distinct name is matched against the regex only once.
         */
        fun validateEventName(eventName: String?) {
            val LOCK = AppEvent.f
            if (null == eventName || eventName.isEmpty() || eventName.length > 40) {
                val message = String.format(
                    Locale.ROOT,
                    "Identifier '%s' must be less than %d characters",
                    eventName ?: "<None Provided>", 40
                )
                throw FacebookException(message)
            }

            var alreadySeen: Boolean
            // The lookup and the later add are separate blocks synchronized on AppEvent.f, and the
            // regex check runs outside the lock.
            synchronized(LOCK) { alreadySeen = LOCK.contains(eventName) }
            if (!alreadySeen) {
                if (!Regex("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$").matches(eventName)) {
                    throw FacebookException(
                        String.format(
                            "Skipping event named '%s' due to illegal name - must be " +
                                    "under 40 chars and alphanumeric, _, - or space, and " +
                                    "not start with a space or hyphen.",
                            eventName
                        )
                    )
                }
                synchronized(LOCK) { LOCK.add(eventName) }
            }
        }

        /**
         * Sets node.g to an absolute System.nanoTime deadline and links node after e_2.l, keeping
         * the list in ascending order of g. For example, with now = 1000, timeoutNanos = 500,
         * node1 true and node.c() = 1300, g becomes 1000 + min(500, 300) = 1300. Throws
         * AssertionError when timeoutNanos is 0 and node1 is false.
         */
        @JvmStatic
        fun scheduleTimeout(node: e_2, timeoutNanos: Long, node1: Boolean) {
            // Start the watchdog thread and create the head node when the first timeout is scheduled.
            if (e_2.l == null) {
                e_2.l = e_2()
                Gm.b_2("Okio Watchdog").apply { isDaemon = true }.start()
            }

            val now = System.nanoTime()
            if (timeoutNanos != 0L && node1) {
                // Compute the earliest event; either timeout or deadline.
                node.g = now + minOf(timeoutNanos, node.c() - now)
            } else if (timeoutNanos != 0L) {
                node.g = now + timeoutNanos
            } else if (node1) {
                node.g = node.c()
            } else {
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = node.g - now
            var prev = e_2.l
            while (true) {
                if (prev!!.f == null || remainingNanos < prev.f!!.g - now) {
                    node.f = prev.f
                    prev.f = node
                    // Only an insert at the front changes the earliest deadline, so only then does
                    // the waiter need waking.
                    if (prev === e_2.l) {
                        e_2.i.signal() // Notify the watchdog thread about the new scheduled node.
                    }
                    return
                }
                prev = prev!!.f
            }
        }

        @Throws(InterruptedException::class)
        fun awaitTimeout(): e_2? {
            var prev = e_2.l
            // Get the next eligible node.
            val node = prev!!.f
            if (node == null) {
                val startNanos: Long = System.nanoTime()
                // Waits e_2.j milliseconds but judges idleness against e_2.k in nanoseconds,
                // measured from startNanos. This way an early wake-up is not counted as idle time.
                e_2.i.await(e_2.j, TimeUnit.MILLISECONDS)
                return if (e_2.l!!.f == null && System.nanoTime() - startNanos >= e_2.k) {
                    e_2.l // The idle timeout elapsed.
                } else null // The situation has changed.
            }
            val waitNanos: Long = node.g - System.nanoTime()
            // The head of the queue hasn't timed out yet. Await again.
            if (waitNanos > 0) {
                // Returning null after the wait lets the caller check again, since an earlier node
                // may have been inserted in the meantime.
                e_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // The head of the queue has timed out. Remove it.
            e_2.l!!.f = node.f
            node.f = null
            node.e = 2
            return node
        }

    }

    constructor(storageManager: Ll.l_2, samWithReceiverResolvers: List<*>) : this(8) {
        Ll.i.d
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor(first: Int, second: Int) : this(6)

    /**
     * Throws NameNotFoundException when packageName is not installed, and the returned array may
     * be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSigningSignatures(manager:PackageManager,packageName: String): Array<Signature>? {
        return manager.getPackageInfo(
            packageName, PackageManager.GET_SIGNATURES
        ).signatures
    }

    /**
     * Builds a Profile from the JSON fields and passes it on with true. When the object is null,
     * it logs a warning and returns.
     */
    override fun b(jsonObject: JSONObject?) {
        val id=jsonObject?.optString("id")
        if(jsonObject==null||id==null){
            Log.w("Profile","No user ID returned on Me request")
            return
        }
        val linkUri=jsonObject.optString("link")
        // The null fallback leaves pictureUri null when the key is absent, so no Uri is parsed for
        // it.
        val pictureUri=jsonObject.optString("profile_picture",null)

        val facebookProfile=Profile(
            id,
            jsonObject.optString("first_name"),
            jsonObject.optString("middle_name"),
            jsonObject.optString("last_name"),
            jsonObject.optString("name"),
            if (linkUri!=null) Uri.parse(linkUri) else null,
            if (pictureUri!=null) Uri.parse(pictureUri) else null
        )
        B3.j_2.f.r().a(facebookProfile,true)
    }

    override fun c(): Boolean = true

    /**
     * Valid indexes run from 0 to q() minus one, since q() returns MediaCodecList.getCodecCount.
     */
    override fun d(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

    override fun e(value: Float): Boolean = throw IllegalStateException("not implemented")

    override fun f(): Y2.a_2 = throw IllegalStateException("not implemented")

    override fun g(input: z4.h_2): Long = -1L

    /**
     * NO_WRAP keeps the Base64 text on one line, with no inserted line breaks.
     */
    override fun h(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    override fun i(value: Float): Boolean = false

    override fun isEmpty(): Boolean = true

    /**
     * True only for the secure-playback feature on video/avc; capabilities do not affect the
     * result.
     */
    override fun j(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean =
        "secure-playback" == feature && "video/avc" == mimeType

    override fun k(): String = "ig_refresh_token"

    override fun l(e: FacebookException?) {
        Log.e("Profile", "Got unexpected exception: $e")
    }

    override fun m(): r_2 = B4.b_2(-9223372036854775807L)

    override fun n(): String = "refresh_access_token"

    override fun o(): Float = 1.0f

    /**
     * event must be a g9.a_2 or the cast throws ClassCastException. Its b value is passed on
     * together with eventId.
     */
    override fun onEvent(context: Context?, eventId: String?, event: g9.b_2) {
        com.huawei.location.lite.common.report.a_2.c().d(1, eventId, (event as g9.a_2).b)
    }

    override fun p(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean = false

    override fun q(): Int = MediaCodecList.getCodecCount()

    override fun r(): Float = 0.0f

    /**
     * Delegates to the layout helper with false as its flag, which writes positions for sizes into
     * outPositions. density and totalSize are not passed on.
     */
    override fun s(density: M0.b_2, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        androidx.compose.foundation.layout.b_2.b(sizes, outPositions, false)
    }

    override fun shutdown() {}

    override fun t(position: Long) {}

    /**
     * Only variant 1 has a custom name. The secondary constructors use 8 and 6, so they fall back
     * to the default text.
     */
    override fun toString(): String = when (variant) {
        1 -> "Arrangement#Top"
        else -> super.toString()
    }

    override fun u(): Boolean = false
}
