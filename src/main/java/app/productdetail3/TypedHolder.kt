/*
 * Wraps one untyped value whose meaning is set by an integer kind, and implements many unrelated
 * callback and provider interfaces over it, each method casting value to the type it needs. The
 * constructors fix kind and value, and only toString ever looks at kind. Any other interface
 * method called on a holder built for a different purpose fails with a ClassCastException. All
 * state lives in value, which pushByteString, onActivityRecognition and the latch callbacks change
 * in place.
 */
package app.productdetail3

import activitytracking.ActivityStatusTracker
import androidx.compose.foundation.gestures.n_2
import androidx.compose.foundation.gestures.snapping.b_2
import androidx.datastore.core.CorruptionException
import androidx.recyclerview.widget.LinearLayoutManager
import animation.AnimSpec
import animation.AnimationStates
import animation.FloatSpec
import animation.IndexedSpecs
import animation.Settings
import animation.SpecSettings
import app.home.widget.WidgetProductContent
import booleans.orFalse
import bytestring.ByteRope
import bytestring.ConcatRope
import cipher.CipherSource
import cipher.CryptoProvider
import clamping.DeltaClamp
import com.huawei.hms.framework.network.grs.GrsClient
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult
import com.huawei.location.base.activity.callback.ARCallback
import com.huawei.wisesecurity.ucs.common.exception.UcsException
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetProductContentResponse
import com.velvevex.repository.data.verification.source.remote.UserVerificationApiService
import corruption.CorruptionCallback
import credential.ResultListener
import credential.UrlSource
import encoding.Base64Util
import listing.PositionSource
import locationlog.AppLog
import logging.LogUtil
import mapping.FacetMapper
import mapping.RatingMapper
import mapping.StampMapper
import numbers.orZero
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import picker.QuantityPickerMapper
import snap.SnapAnimation
import snap.SnapResult
import spec.SpecDefaults
import spec.SpecProvider
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.util.Stack
import java.util.concurrent.CountDownLatch
import javax.crypto.NoSuchPaddingException
import kotlin.math.absoluteValue

class TypedHolder :
    IndexedSpecs,
    UrlSource,
    ResultListener,
    SpecProvider,
    PositionSource,
    SnapAnimation,
    DeltaClamp,
    CipherSource,
    ARCallback,
    CorruptionCallback {

    /**
     * Fixed at construction and read only by toString, where 10 selects the certificate-header
     * output.
     */
    val kind: Int

    /**
     * Mutable and untyped: each method casts it again on every call, with no check against kind.
     */
    var value: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 6, 8 and 9 get a fresh stack, set or spec default, and every other kind gets a
        // latch with count one, so a single onSuccess or onFailure releases it.
        value = when (kind) {
            6 -> Stack<Any>()

            8 -> LinkedHashSet<Any>()

            9 -> SpecDefaults.DEFAULT

            else -> CountDownLatch(1)
        }
    }

    // Leaves the value unset.
    constructor(kind: Int, boolean: Boolean) {
        // The boolean only tells this overload apart from the single-argument one, and its value
        // is never read.
        this.kind = kind
        value = null
    }

    /**
     * Nothing here ties the type of value to kind, so the caller must pair them to match the
     * methods that will be used.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(userVerificationApiService: UserVerificationApiService) {
        kind = 7
        value = userVerificationApiService
    }

    constructor(
        ratingMapper: RatingMapper,
        quantityPickerMapper: QuantityPickerMapper,
        stampMapper: StampMapper,
        facetMapper: FacetMapper,
    ) {
        kind = 5
        // toProductInfo casts value back to this mapper, while the rating, stamp and facet mappers
        // are called there by type name, not through these parameters.
        value = quantityPickerMapper
    }

    constructor(produceNewData: (CorruptionException) -> Any?) {
        kind = 13
        // onCorruption later invokes this function with each corruption exception.
        value = produceNewData
    }

    /**
     * If the lookup returns null, Kotlin's nullable string concatenation yields the text null
     * followed by this path instead of failing.
     */
    override fun getAlias(): String =
        getGrsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws"

    override fun getAppId(): String {
        // This path is appended with a leading slash, whereas getAlias appends its path without
        // one.
        return getGrsUrl("ROOT") + "/tsms/v2/credentials"
    }

    override fun getSettings(): Settings {
        // The cast is to the concrete SpecSettings, so value must be that type, not just any
        // Settings.
        return value as SpecSettings
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun resolveValue(id: String): Any? =
        (value as CryptoProvider).getInstance(id, null)

    /**
     * A synchronous lookup under a fixed service group, shared by getAlias, getAppId and
     * getSignature, which differ only in service name. The result is logged and may be null.
     */
    fun getGrsUrl(serviceName: String?): String? {
        val client = value as GrsClient
        val grsUrl = client.synGetGrsUrl("com.huawei.tsms", serviceName)
        LogUtil.log(
            "InnerGrsUrlImpl",
            "synGetGrsUrl : {0}",
            grsUrl,
        )
        return grsUrl
    }

    /**
     * Pushes balanced pieces onto the stack in value, merging with shorter trees on top first.
     * Unbalanced pieces must be ConcatRope nodes and are split left then right, so pieces arrive
     * in content order.
     */
    fun pushByteString(byteString: ByteRope) {
        if (byteString.isBalanced()) {
            val minLengthByDepth = ConcatRope.minLengthByDepth
            // A non-negative result means the size equals a table entry exactly, and that index is
            // the depth.
            var depth = minLengthByDepth.binarySearch(byteString.size())
            if (depth < 0) {
                // Not found: step back from the insertion point.
                depth = -(depth + 1) - 1
            }
            // Worked example: if binarySearch returns -5, the insertion point is 4, so depth is 3,
            // the last entry below the size, and minLength is the entry at index 4.
            val minLength = minLengthByDepth[depth + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = value as Stack<ByteRope>

            // Merging only happens when the top tree is shorter than that threshold, otherwise the
            // piece is pushed unchanged further down.
            if (!stack.isEmpty() && stack.peek().size() < minLength) {
                // Merge the smaller trees on top of the stack into one prefix.
                val prefixMinLength = minLengthByDepth[depth]
                var prefixTree: ByteRope = stack.pop()
                while (!stack.isEmpty() && stack.peek().size() < prefixMinLength) {
                    val tempByteString: ByteRope = stack.pop()
                    // Popped trees come earlier in content than prefixTree, so each goes on the
                    // left to keep byte order.
                    prefixTree = ConcatRope(tempByteString, prefixTree)
                }
                // The new piece goes to the right of everything merged because it comes last.
                var newTree = ConcatRope(prefixTree, byteString)

                // Keep merging while the tree below is too short for the new tree's depth.
                while (!stack.isEmpty()) {
                    // Depth is recomputed from the grown tree's total length, so the threshold
                    // rises as merges add length.
                    var newDepth = minLengthByDepth.binarySearch(newTree.totalLength)
                    if (newDepth < 0) {
                        newDepth = -(newDepth + 1) - 1
                    }
                    val newMinLength = minLengthByDepth[newDepth + 1]
                    // Stops once the tree below meets the new threshold, and an empty stack also
                    // ends the loop.
                    if (stack.peek().size() >= newMinLength) {
                        break
                    }
                    val tempByteString: ByteRope = stack.pop()
                    newTree = ConcatRope(tempByteString, newTree)
                }
                stack.push(newTree)
                return
            }
            stack.push(byteString)
        } else {
            if (byteString !is ConcatRope) {
                // Any other unbalanced type is rejected with an exception rather than skipped.
                throw IllegalArgumentException(
                    "Has a new type of ByteString been created? Found " +
                        byteString.javaClass.toString(),
                )
            }
            val concatenated: ConcatRope = byteString
            // The left side is pushed first so its bytes stay ahead of the right side's.
            pushByteString(concatenated.left)
            pushByteString(concatenated.right)
        }
    }

    /**
     * Converts [WidgetProductContentResponse] to [WidgetProductContent].
     */
    fun toProductInfo(
        response: WidgetProductContentResponse?,
        serialNo: Int?,
    ): WidgetProductContent {
        // With a null response this is false, and the other fields fall back to empty strings,
        // nulls or zero, so a null input still yields a content object.
        val isNextDayServiceActive =
            response
                ?.isQuantityPickerVisible
                .orFalse()
        // colorCount arrives as text, so "3" gives 3, while a missing or non-numeric value such as
        // "abc" gives 0.
        val stockCount =
            response
                ?.colorCount
                ?.toIntOrNull()
                .orZero()

        // isCouponVisible, quantity and isDeleteVisible are fixed whatever the response says, and
        // isInStock is true only for a positive count. The picker mapping needs value to hold a
        // QuantityPickerMapper.
        return WidgetProductContent(
            productId = response?.productId ?: "",
            itemId = response?.itemId ?: "",
            name = response?.name ?: "",
            promotions = response?.promotionResponses?.toMutableList(),
            stampTexts =
                StampMapper.toStampTexts(
                    response?.stampTexts,
                ),
            stampImages =
                StampMapper.toStampImages(
                    response?.stampImages,
                ),
            price = response?.price,
            pricePromotionText = response?.pricePromotionText,
            images = response?.images,
            colorCount = stockCount,
            isInStock = stockCount > 0,
            isNextDayServiceActive = isNextDayServiceActive,
            quantityPickerProperties =
                (value as QuantityPickerMapper).toQuantityPickerProperties(response?.quantityPickerProperties),

            productRating = RatingMapper.toRating(response?.rating),
            categories = response?.categories?.toMutableList(),
            isCouponVisible = false,
            unitPrice = response?.unitPrice,
            unitName = response?.unitBasePrice,
            brand = response?.brand,
            color = response?.color,
            size = response?.size,
            facets = FacetMapper.toFacets(response?.facets),
            quantity = 0,
            serialNumber = serialNo,
            isDeleteVisible = false,
        )
    }

    /**
     * The index is ignored, so every index returns the same spec held in value.
     */
    override fun get(index: Int): FloatSpec {
        return value as FloatSpec
    }

    override suspend fun snapToTarget(
        scope: n_2,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit,
    ): SnapResult {
        // A new state object is built from the incoming velocity on each call, value supplies the
        // spec, and scope, offset and the step callback pass through unchanged.
        return b_2.a(
            scope,
            offset,
            AnimationStates.create(0.0f, velocity, 28),
            value as AnimSpec,
            onAnimationStep,
        )
    }

    /**
     * Both position methods cast value to LinearLayoutManager, so they work only on a holder built
     * with one.
     */
    override fun getCount(): Int = (value as LinearLayoutManager).D()

    override fun getLastPosition(): Int = (value as LinearLayoutManager).R0()

    /**
     * Only kind 10 has custom output, and every other kind uses the default Any.toString.
     */
    override fun toString(): String = when (kind) {
        10 -> {
            @Suppress("UNCHECKED_CAST")
            val certChain = value as Array<Certificate>

            try {
                val header: JSONObject = JSONObject()

                val certJSON = JSONArray()
                // Builds a JWS-style header from alg, cty, the x5c certificate list and a kid.
                header.put("alg", "PS256")
                header.put("cty", "AndroidKS")
                // At most the first three certificates of the chain.
                for (i in 0 until Math.min(3, certChain.size)) {
                    certJSON.put(Base64Util.encode(2, certChain[i].encoded))
                }
                header.put("x5c", certJSON)

                val kid = JSONObject()
                kid.put("len", 32)
                // kid is itself a small JSON object, encoded and stored as a string field, and
                // then the whole header is encoded again.
                header.put("kid", Base64Util.encode(10, kid.toString().toByteArray(Charsets.UTF_8)))
                return Base64Util.encode(10, header.toString().toByteArray(Charsets.UTF_8))
            } catch (e: UcsException) {
                // Each failure is logged and falls through to the empty string below, so callers
                // get an empty result rather than an exception.
                LogUtil.logError(
                    "CredentialJws",
                    "generate TAHeader exception: {0}",
                    e.message,
                )
            } catch (e: CertificateEncodingException) {
                LogUtil.logError(
                    "CredentialJws",
                    "generate TAHeader exception: {0}",
                    e.message,
                )
            } catch (e: JSONException) {
                LogUtil.logError(
                    "CredentialJws",
                    "generate TAHeader exception: {0}",
                    e.message,
                )
            }
            ""
        }

        else -> super.toString()
    }

    /**
     * Runs the function from the single-lambda constructor, and its result or any exception it
     * throws goes straight to the caller.
     */
    override fun onCorruption(it: CorruptionException): Any? {
        @Suppress("UNCHECKED_CAST")
        return (value as (CorruptionException) -> Any?).invoke(it)
    }

    override fun clampScrollDelta(
        proposedDelta: Float,
        currentOffset: Float,
        contentOffset: Float,
    ): Float {
        // Example with contentOffset 100: current 90 and delta 5 give 95, within bounds, so 0.
        // Current 90 and delta 20 give 110, an overshoot of 10 smaller than 20, so 10. Current 103
        // and delta -5 give 98, so -2.
        val newOffset = currentOffset + proposedDelta
        return if (proposedDelta >= 0 && newOffset <= contentOffset ||
            proposedDelta < 0 && newOffset > contentOffset
        ) {
            // Stays within bounds: nothing to clamp.
            0.0f
        } else {
            // Out of bounds: whichever of the delta and the overshoot has the smaller magnitude.
            val coerced = newOffset - contentOffset
            val overflow = if (proposedDelta.absoluteValue < coerced.absoluteValue) {
                proposedDelta
            } else {
                coerced
            }
            val consumed = overflow
            consumed
        }
    }

    /**
     * Uses the same lookup as getAlias but returns the HA URL itself, which may be null.
     */
    override fun getSignature(): String? = getGrsUrl("HA")

    override fun onActivityRecognition(
        detectedActivityRecognitionResult: ActivityRecognitionResult,
    ) {
        // The list is stored on the tracker even when null, before the null check returns.
        val probableActivities = detectedActivityRecognitionResult.getProbableActivities()

        val ctx = value as ActivityStatusTracker
        ctx.detectedActivities = probableActivities
        if (probableActivities == null) {
            AppLog.warn("ATProvider", "detectedActivities is null.")
            return
        }
        // Pick the most confident activity, skipping type 2.
        var maxConfidence = -1
        var mostLikelyActivityType = -1
        for (loop in probableActivities.indices) {
            if (probableActivities[loop].getType() != 2 &&
                probableActivities[loop].getConfidence() > maxConfidence
            ) {
                mostLikelyActivityType = probableActivities[loop].getType()
                maxConfidence = probableActivities[loop].getConfidence()
            }
        }
        AppLog.info(
            "ATProvider",
            " GET NEW RESULT : " +
                mostLikelyActivityType +
                " currentStatus is : " +
                ctx.currentStatus,
        )
        ctx.latestType = mostLikelyActivityType

        // While currentStatus is -2, the first result is adopted at once and reported with 1.
        if (ctx.currentStatus == -2) {
            ctx.currentStatus = mostLikelyActivityType
            ctx.reportStatus(mostLikelyActivityType, 1)
        } else {
            if (mostLikelyActivityType == ctx.currentStatus) {
                // Clear the pending change after ten matching results.
                if (ctx.changing != 0) {
                    // stableCount only advances while a change is pending.
                    ctx.stableCount++
                    if (ctx.stableCount >= 10) {
                        ctx.changing = 0
                        ctx.changeCount = 0
                        ctx.candidateCount = 0
                        ctx.stableCount = 0
                    }
                }
            } else {
                // changeCount counts mismatches since the last reset.
                ctx.changeCount++
                ctx.changing = 1
                // A candidate of -2 or -1 just records this type as the new candidate, and
                // counting starts on the next mismatch.
                if (ctx.candidateStatus != -2 && ctx.candidateStatus != -1) {
                    // On exactly the tenth mismatch, the current status is reported with 2 and
                    // then set to -1.
                    if (ctx.changeCount == 10 && ctx.currentStatus != -1) {
                        ctx.reportStatus(ctx.currentStatus, 2)
                        ctx.currentStatus = -1
                    }
                    // latestType equals mostLikelyActivityType here, since it was set just above.
                    if (ctx.latestType == ctx.candidateStatus) {
                        ctx.candidateCount++
                    } else {
                        ctx.candidateStatus = ctx.latestType
                        ctx.candidateCount = 1
                    }
                    // A candidate seen ten times in a row becomes the current status.
                    if (ctx.candidateCount >= 10) {
                        ctx.changing = 0
                        ctx.changeCount = 0
                        ctx.candidateCount = 0
                        ctx.stableCount = 0
                        // The candidate becomes current and is reset to -1, so the next mismatch
                        // only records a fresh candidate.
                        ctx.currentStatus = ctx.candidateStatus
                        ctx.candidateStatus = -1
                        ctx.reportStatus(ctx.currentStatus, 1)
                    }
                } else {
                    ctx.candidateStatus = mostLikelyActivityType
                }
            }
        }
    }

    /**
     * Success and failure both release the latch, so a waiting thread resumes either way, and
     * neither the exception nor the result is kept.
     */
    override fun onFailure(exception: Exception?) {
        (value as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown()
    }
}
