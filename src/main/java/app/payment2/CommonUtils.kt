/*
 * Implements several unrelated factory and callback interfaces on one class, where the int `type`
 * given at construction picks what `create` and `construct` return. The instance methods act as an
 * idle playback controller that only logs, a bitmap pool that never keeps bitmaps, a wall-clock
 * time source and an opener of paired UDP channels. The companion searches the base APK and any
 * split APKs, listed by `getSourceDirs`, for native library entries. It also maps remote responses
 * into domain models and holds the agreement check that `PaymentUtils.validateCard` calls as its
 * last step.
 */
package app.payment2

import A0.TypedComparator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import c8.AppLog
import com.bumptech.glide.StreamUtils
import com.google.android.exoplayer2.upstream.UdpDataSource
import com.google.gson.internal.ObjectConstructor
import com.velvevex.repository.data.cardoperations.masterpass.repository.MasterPassRepository
import com.velvevex.repository.data.homeV2.source.remote.model.response.RatingResponse
import com.velvevex.repository.domain.product.model.ProductRating
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response.PointOfServiceResponse
import d5.DataChannel
import d5.DataChannelFactory
import d5.UdpDataChannel
import e3.LockedResource
import f3.PoolableFactory
import g3.DigestContainer
import gb.AgreementNotAccepted
import gb.ValidCard
import app.pointofservice.PointOfServiceCityFilter
import app.pointofservice.PointOfServiceItem
import app.pointofservice.PointOfServices
import l.MenuBuilder
import l.MenuPresenterCallback
import n8.ModelController
import app.compose.image2.ValidationResult
import app.password.PasswordStrengthViewState
import validation.PasswordStrengthChecker
import r3.BitmapPool
import s4.Clock
import X3.RtpSpecs
import Y3.StateContainer
import Ya.LibraryEntry
import z3.InstanceFactory
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.regex.Pattern
import java.util.zip.ZipFile

open class CommonUtils(@JvmField val type: Int) : ObjectConstructor<Any>, DataChannelFactory, InstanceFactory,
    PoolableFactory<Any>, MenuPresenterCallback, ModelController, BitmapPool, Clock {

    /**
     * Each secondary constructor only fixes `type` to a constant, and the argument is not used.
     */
    constructor(flag: Boolean) : this(23)

    constructor(repository: MasterPassRepository) : this(14)

    /**
     * As the idle model, `start`, `seek` and `stop` write a log line and change no state.
     */
    override fun start() {
        AppLog.log("IdleModel", "current model is idle,do nothing")
    }

    override fun seek(position: Long) {
        AppLog.log("IdleModel", "current model is idle,do nothing")
    }

    /**
     * When `type` is 11 this returns a `LockedResource`; any other value gives a fresh SHA-256
     * digest wrapper on each call.
     */
    override fun create(): Any {
        return when (type) {
            11 -> LockedResource()
            else -> try {
                DigestContainer(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                // A missing SHA-256 provider is rethrown unchecked, so callers of `create` see no
                // checked exception.
                throw RuntimeException(e)
            }
        }
    }

    override fun trimMemory(level: Int) {}

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {}

    /**
     * `get` and `getDirty` both allocate a new bitmap, and `put` recycles what it receives.
     * Nothing is pooled, so `trimMemory` and `clearMemory` have nothing to release.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    @Throws(UdpDataSource.UdpDataSourceException::class)
    override fun openChannel(trackId: Int): DataChannel {
        // Opens two UDP sockets, one on a free port and one on its neighbouring port, so the even
        // port carries data and the odd port carries RTCP.
        val firstChannel = UdpDataChannel()
        val secondChannel = UdpDataChannel()
        try {
            firstChannel.dataSource.open(RtpSpecs.incomingSpec(0))
            val localPort = firstChannel.localPort()
            val isEvenPort = localPort % 2 == 0
            // Pairs the even port with the next odd port. For example, local port 5004 gives a
            // partner on 5005 and the first channel is returned, while 5005 gives a partner on
            // 5004 and the second channel is returned.
            secondChannel.dataSource.open(RtpSpecs.incomingSpec(if (isEvenPort) localPort + 1 else localPort - 1))
            // The channel on the even port is returned with the other one attached to it
            if (isEvenPort) {
                firstChannel.rtcpChannel = secondChannel
                return firstChannel
            }
            secondChannel.rtcpChannel = firstChannel
            return secondChannel
        } catch (e: IOException) {
            // On any failure both channels are closed before the exception is rethrown, so a
            // half-opened pair is not left holding a socket.
            StreamUtils.closeQuietly(firstChannel)
            StreamUtils.closeQuietly(secondChannel)
            throw e
        }
    }

    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Returns wall-clock milliseconds, which can jump when the system time changes.
     */
    override fun getTime(): Long {
        return System.currentTimeMillis()
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    override fun stop() {
        AppLog.log("IdleModel", "current model is idle,do nothing")
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun clearMemory() {}

    /**
     * When `type` is 6 this returns an `ArrayList`; any other value returns an insertion-ordered
     * `LinkedHashMap`.
     */
    override fun construct(): Any {
        return when (type) {
            6 -> ArrayList<Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    companion object {

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // Errors on close are ignored.
                }
            }
        }

        @JvmStatic
        fun findLibraryInApk(context: Context, abis: Array<String>, libraryName: String, logger: StateContainer): LibraryEntry? {
            for (apkPath in getSourceDirs(context)) {
                var zipFile: ZipFile? = null
                var attempt = 0
                while (attempt < 5) {
                    try {
                        zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (e: IOException) {
                        attempt++
                    }
                }
                if (zipFile != null) {
                    var pass = 0
                    while (pass < 5) {
                        for (abi in abis) {
                            val separatorChar = File.separatorChar
                            val entryPath = "lib" + separatorChar + abi + separatorChar + libraryName
                            StateContainer.log("Looking for %s in APK %s...", entryPath, apkPath)
                            val entry = zipFile.getEntry(entryPath)
                            if (entry != null) {
                                val result = LibraryEntry(2, false)
                                result.zipFile = zipFile
                                result.zipEntry = entry
                                return result
                            }
                        }
                        pass++
                    }
                    // An APK without a match is closed before the next one is tried.
                    try {
                        zipFile.close()
                    } catch (e: IOException) {
                        // Errors on close are ignored.
                    }
                }
            }
            // Returns null when no APK contains the library under any of the given ABIs.
            return null
        }

        @JvmStatic
        fun checkPassword(password: String): PasswordStrengthViewState = PasswordStrengthChecker.check(password)

        @JvmStatic
        fun lineToPath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun findSupportedAbis(context: Context, libraryName: String): Array<String> {
            val separatorChar = File.separatorChar
            // With '/' as separator this matches paths like "lib/arm64-v8a/<libraryName>" and
            // captures "arm64-v8a". The middle segment cannot contain a separator, so deeper paths
            // do not match.
            val pattern = Pattern.compile("lib" + separatorChar + "([^\\" + separatorChar + "]*)" + separatorChar + libraryName)
            // Uses a set so an ABI found in several APKs is reported once, and the order of the
            // returned array is unspecified.
            val abis = HashSet<String>()
            for (apkPath in getSourceDirs(context)) {
                val zipFile = try {
                    ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    // An APK that cannot be opened is skipped and does not make the whole call
                    // fail.
                    continue
                }
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val matcher = pattern.matcher(entries.nextElement().name)
                    if (matcher.matches()) {
                        abis.add(matcher.group(1))
                    }
                }
                closeQuietly(zipFile)
            }
            return abis.toTypedArray()
        }

        @JvmStatic
        fun toProductRating(response: RatingResponse?): ProductRating? {
            return if (response != null) {
                // A missing average becomes 0.0 and a missing count becomes 0, and only a null
                // response gives null.
                ProductRating(response.average ?: 0.0f, response.count ?: 0)
            } else {
                null
            }
        }

        @JvmStatic
        fun toPointOfServices(list: List<PointOfServiceResponse?>?): PointOfServices {
            // Every element becomes an item, including null ones, which get empty strings or nulls
            // in each field. A null list gives empty items and empty cities.
            val items = list?.map { response ->
                PointOfServiceItem(
                    response?.address ?: "",
                    response?.availableInStore,
                    response?.cityCode,
                    response?.cityName,
                    response?.displayName ?: "",
                    response?.latitude,
                    response?.longitude,
                    response?.phone ?: "",
                    response?.posCode,
                    response?.store,
                    response?.storeName,
                    response?.plusStoreResponse?.store,
                    false
                )
            } ?: emptyList()
            // One filter entry per city, in the order given by the comparator
            val cities = list?.filterNotNull()
                ?.distinctBy { it.cityCode }
                ?.sortedWith(TypedComparator(9))
                ?.map { PointOfServiceCityFilter(it.cityCode ?: "", it.cityName ?: "", false) }
                ?: emptyList()
            // The city list skips null elements and keeps the first response per `cityCode`, with
            // all null codes counting as one city.
            return PointOfServices(items, cities)
        }

        @JvmStatic
        fun getSourceDirs(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            if (splitSourceDirs != null && splitSourceDirs.isNotEmpty()) {
                // The base APK always comes first, followed by the split APKs in the order the
                // platform reports them.
                return arrayOf(applicationInfo.sourceDir, *splitSourceDirs)
            }
            return arrayOf(applicationInfo.sourceDir)
        }

        @JvmStatic
        fun checkAgreement(stateContainer: StateContainer): ValidationResult {
            // Only the agreement flag is checked here; the card details are checked by
            // `PaymentUtils.validateCard` before it calls this.
            return if (!stateContainer.currentState().agreement.isAccepted) AgreementNotAccepted else ValidCard
        }
    }
}
