/*
 * Holds up to five untyped slots (source, items, secondary, tertiary, primary) plus a kind tag,
 * and each constructor fills the slots with the objects one of several unrelated jobs needs. The
 * jobs include an LZMA length model, remember/forget lifecycle dispatch, timed-text cue building,
 * JSON-backed getters, lazy view-model creation, store-info assembly and annotation-argument
 * forwarding. Each method casts the slots back to the types its own constructor stored. Calling a
 * method on a holder built by a different constructor therefore fails with ClassCastException, or
 * reads the wrong object. Slots a constructor leaves unset stay null until assigned from outside.
 */
package app.util

import analytics.AnalyticsTracker
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Trace
import android.text.SpannableStringBuilder
import android.util.Base64
import android.view.View
import androidx.lifecycle.c0_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.i0_2
import cache.CacheOwner
import callbacks.ResultCallback
import captions.Caption
import captions.CaptionBuilder
import captions.CaptionTimeline
import cart.CartRepository
import classes.ClassMapping
import collections.Lazy
import collectors.ArgumentCollector
import com.huawei.hms.locationSdk.A_2
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.data.deliverypreferenceselection.repository.LorveRiaRepository
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.telvonia.v2.pdp.data.repository.ProductRepository
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductReviewsRequest
import com.useinsider.insider.Insider
import com.useinsider.insider.U_2
import com.useinsider.insider.h0_2
import constants.AnnotationConstant
import constants.ClassLiteral
import annotations.model.AnnotationDescriptor
import dispatch.ConnectivityChecker
import dispatch.DispatcherProvider
import dispatch.ErrorHandler
import dispatch.NetworkMonitor
import extras.ModelExtras
import fetch.FetcherFactory
import flows.ResourceFlow
import formatting.PriceFormatter
import functions.Producer
import keyframes.DimensionKeyframeData
import keyframes.KeyframeListData
import location.LocationProvider
import logging.Logger
import lzma.RangeDecoder
import mapping.Mapper
import names.ClassIdentifier
import names.SimpleName
import org.json.JSONObject
import pairs.ReusablePair
import app.pointofservice.PointOfServiceItem
import preferences.UserPreferences
import app.reflect.descriptor.Descriptor
import registry.ComponentRegistry
import resolution.ResolverComponents
import resolution.ResolverSettings
import resolution.TypeParameterResolver
import resources.ResourceProvider
import runtime.NodeCallback
import runtime.RememberHolder
import search.ArraySearch
import sets.ReleaseSet
import stores.StoreRepository
import timedtext.DeletedTextSpan
import timedtext.TimedTextNode
import timedtext.TimedTextRegion
import viewmodels.ModelProvider
import visitors.ArgumentVisitor
import visitors.ArrayArgumentVisitor
import app.widget2.WidgetMapper
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair

@Suppress("UNCHECKED_CAST")
class VariantHolder : Lazy<c0_2>, CaptionTimeline, ArgumentVisitor {
    /**
     * Tag fixed by the constructor, from 0 to 15. Only toString reads it, and only to pick the
     * font-request format for kind 9.
     */
    @JvmField
    val kind: Int
    /**
     * The only slot that can change after construction. getValue fills it lazily, the JSON
     * constructor fills it for type-4 templates, and getPages expects it to be set from outside.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Main input of the holder, such as the JSON object, the timed-text root, the abandoning set,
     * the choice probabilities or the delegate collector.
     */
    @JvmField
    val source: Any?
    @JvmField
    var secondary: Any? = null
    /**
     * Second table, list or dependency. buildStoreInfo expects a StoreUseCase here.
     */
    @JvmField
    var tertiary: Any? = null
    /**
     * Main collection of the holder, such as the sorted event times, the remembering list or the
     * high-length probabilities.
     */
    @JvmField
    val items: Any?

    constructor(decoder: LzmaDecoder) {
        // Length model for the LZMA decoder. It has two choice probabilities, 16 low and 16 mid
        // bit trees of 8 probabilities each (one per position state), and one 256-entry high tree.
        // The arrays are not initialised here, so reset must run before decodeLength.
        kind = 0
        primary = decoder
        source = ShortArray(2)
        secondary = Array(16) { ShortArray(8) }
        tertiary = Array(16) { ShortArray(8) }
        items = ShortArray(256)
    }

    /**
     * Lifecycle bookkeeping. Source is the abandoning set, items the remembering list and
     * secondary the forgetting list. Primary stays null, so dispatchLifecycleEvents deactivates
     * rather than releases until a release set is assigned.
     */
    constructor(abandoning: HashSet<*>) {
        kind = 1
        source = abandoning
        items = ArrayList<Any?>()
        secondary = ArrayList<Any?>()
        tertiary = ArrayList<Any?>()
    }

    /**
     * Unlike the getters below, a null source yields false instead of an exception.
     */
    fun hasKey(key: String): Boolean {
        val jSONObject = source as JSONObject?
        return jSONObject != null && jSONObject.has(key)
    }

    /**
     * Font-asset holder. Items caches typefaces by name, primary holds the default file extension,
     * and source is a reusable pair used as a lookup key.
     */
    constructor(callback: Drawable.Callback) {
        kind = 2
        source = ReusablePair('\u0000', 16)
        items = HashMap<String, Typeface>()
        secondary = HashMap<String, String>()
        primary = ".ttf"
        // An asset manager is only available through a View's context. Any other callback leaves
        // tertiary null, so later asset loads cannot work.
        if (callback is View) {
            tertiary = (callback as View).getContext().getAssets()
        } else {
            Logger.warning("LottieDrawable must be inside of a view for images to work.")
            tertiary = null
        }
    }

    /**
     * Stores the five keyframe sets as given, with no validation.
     */
    constructor(rowData: KeyframeListData, pair: DimensionKeyframeData, dimDrawableValueData: DimensionKeyframeData, dimEnlargedPressedRectValueData: DimensionKeyframeData, dimOpenAddressBorderValueData: DimensionKeyframeData) {
        kind = 3
        this.source = rowData
        this.items = pair
        this.secondary = dimDrawableValueData
        this.tertiary = dimEnlargedPressedRectValueData
        this.primary = dimOpenAddressBorderValueData
    }

    /**
     * Items must be the sorted, de-duplicated event times built by the timed-text constructor. For
     * times [0, 5, 10], a query of 11 gets index 3 from the ceiling search, which is past the end,
     * so -1 is returned.
     */
    override fun indexOfKey(time: Long): Int {
        val eventTimes = items as LongArray
        val index = ArraySearch.binarySearchCeil(eventTimes, time, false)
        return if (index >= eventTimes.size) -1 else index
    }

    /**
     * No range check beyond the array's own, so an index from indexOfKey must be tested for -1
     * first.
     */
    override fun keyAt(index: Int): Long {
        return (items as LongArray).get(index)
    }

    /**
     * Tertiary must hold a mutable ArrayList, as the lifecycle constructor creates. Pairs are
     * appended in call order, and duplicates are kept.
     */
    fun addClassPair(factory: FetcherFactory, type: Class<*>) {
        (tertiary as ArrayList<Any?>).add(Pair(factory, type))
    }

    /**
     * Same as addClassPair but appends to the items list.
     */
    fun addClassPairTo(mapper: Mapper, type: Class<*>) {
        (items as ArrayList<Any?>).add(Pair(mapper, type))
    }

    /**
     * Any failure is recorded and reported as -1f, including a missing key, a value that is not a
     * number, or a source that is not a JSONObject. A stored -1 cannot be told apart from a
     * failure.
     */
    fun getFloat(key: String): Float {
        return try {
            (source as JSONObject).getDouble(key).toFloat()
        } catch (e: Exception) {
            Insider.Instance.putException(e)
            -1f
        }
    }

    /**
     * Builds the captions active at a time from the tree stored by the timed-text constructor.
     * Three passes collect image references, then text builders keyed by region, then styles.
     * Image cues are emitted first, then text cues in sorted region-id order because textOutputs
     * is a TreeMap.
     */
    override fun cuesAt(time: Long): List<Caption> {
        val root = source as TimedTextNode
        // Each pair holds a region id first and an image-map key second.
        val images = ArrayList<android.util.Pair<String, String>>()
        root.traverseForImage(time, root.tag, images)
        val textOutputs = TreeMap<String, CaptionBuilder>()
        root.traverseForText(time, false, root.tag, textOutputs)
        val regions = tertiary as HashMap<String, TimedTextRegion>
        // The style pass styles the builders the text pass created, so it must run after
        // traverseForText.
        root.traverseForStyle(time, secondary as Map<String, Any?>, regions, root.tag, textOutputs)
        val cues = ArrayList<Caption>()
        for (image in images) {
            // Images whose key has no entry in the image map are skipped rather than failing.
            val encoded = (primary as HashMap<*, *>)[image.second] as String? ?: continue
            val bytes = Base64.decode(encoded, 0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Every referenced region must exist; a missing id throws NullPointerException and
            // aborts all cues for this time.
            val region = regions[image.first]!!
            cues.add(
                Caption(
                    null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0, Int.MIN_VALUE,
                    -3.4028235E38f, region.width, region.height, false, -16777216, region.verticalType, 0.0f
                )
            )
        }
        for (entry in textOutputs.entries) {
            val region = regions[entry.key]!!
            val cueBuilder = entry.value
            // The text builder must already hold a SpannableStringBuilder. Deleted-text spans are
            // cut out before whitespace is normalised so their removal cannot leave double spaces
            // behind.
            val builder = cueBuilder.text!! as SpannableStringBuilder
            for (span in builder.getSpans(0, builder.length, DeletedTextSpan::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // collapse runs of spaces and trim spaces around line breaks
            var i = 0
            // At each space, the spaces that follow it are deleted. For "a   b", at i=1 start=2
            // and end=4, so extra=2 and delete(1,3) leaves "a b". After this loop no run of spaces
            // is longer than one.
            while (i < builder.length) {
                if (builder[i] == ' ') {
                    val start = i + 1
                    var end = start
                    while (end < builder.length && builder[end] == ' ') {
                        end++
                    }
                    val extra = end - start
                    if (extra > 0) {
                        builder.delete(i, extra + i)
                    }
                }
                i++
            }
            // Runs are already collapsed, so removing one leading space is enough.
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            i = 0
            // Deletes the single space after each newline. No re-check is needed after a delete
            // because runs are at most one space long.
            while (i < builder.length - 1) {
                if (builder[i] == '\n' && builder[i + 1] == ' ') {
                    builder.delete(i + 1, i + 2)
                }
                i++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            i = 0
            // Same idea for a space just before a newline. At most one trailing newline is then
            // dropped below.
            while (i < builder.length - 1) {
                if (builder[i] == ' ' && builder[i + 1] == '\n') {
                    builder.delete(i, i + 1)
                }
                i++
            }
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Text cues take all layout from their region. The style pass only shaped the text
            // itself.
            cueBuilder.line = region.line
            cueBuilder.lineType = region.lineType
            cueBuilder.lineAnchor = region.lineAnchor
            cueBuilder.position = region.position
            cueBuilder.size = region.width
            cueBuilder.textSize = region.textSize
            cueBuilder.textSizeType = region.textSizeType
            cueBuilder.verticalType = region.verticalType
            cues.add(cueBuilder.build())
        }
        return cues
    }

    /**
     * Decodes a match length for position state index. The first choice bit selects the low tree
     * (result 2 to 9), the second selects the mid tree (10 to 17), and otherwise the high tree
     * gives 18 to 273. For example, a first bit of 0 and a tree value of 5 returns 7. It throws
     * IOException from the range decoder, and index must be below 16.
     */
    @Throws(IOException::class)
    fun decodeLength(index: Int): Int {
        val decoder = primary as LzmaDecoder
        // a choice bit picks the low tree, a second one the mid tree, else the high tree
        return when {
            decoder.rangeDecoder.decodeBit(source as ShortArray, 0) == 0 ->
                decoder.rangeDecoder.decodeBitTree((secondary as Array<ShortArray>)[index]) + 2
            decoder.rangeDecoder.decodeBit(source as ShortArray, 1) == 0 ->
                decoder.rangeDecoder.decodeBitTree((tertiary as Array<ShortArray>)[index]) + 10
            else ->
                decoder.rangeDecoder.decodeBitTree(items as ShortArray) + 18
        }
    }

    /**
     * Builds market store info from the use case's current info, or from a fresh MARKET entity if
     * there is none. Type, slug and status are always overwritten.
     */
    fun buildStoreInfo(currentItem: PointOfServiceItem?): StoreInfoEntity {
        val baseInfo = (tertiary as StoreUseCase).getStoreInfo()
        val marketName = currentItem?.name
        val currentItemName = currentItem?.displayName
        // A non-empty display name wins over the plain name, and isFromItem records which was
        // used. If displayName is "" and name is "X", the result is ("X", false).
        val (finalName, isFromItem) = if (!currentItemName.isNullOrEmpty()) {
            Pair(currentItemName, true)
        } else {
            Pair(marketName, false)
        }
        val storeInfo = (baseInfo ?: StoreInfoEntity(type = StoreType.MARKET.type)).copy(
            type = StoreType.MARKET.type,
            slug = "magaza-magaza-store",
            status = 1
        )
        // With no item, only the forced type, slug and status differ from the base info, and its
        // name is left untouched.
        return if (currentItem != null) {
            storeInfo.copy(
                name = finalName,
                marketName = currentItem.marketName,
                openingInfo = currentItem.openingInfo,
                isFromItem = isFromItem
            )
        } else {
            storeInfo
        }
    }

    /**
     * On any failure the exception is recorded and an empty string is returned.
     */
    fun getString(key: String): String {
        return try {
            (source as JSONObject).getString(key)
        } catch (e: Exception) {
            Insider.Instance.putException(e)
            ""
        }
    }

    /**
     * Returns -1 on failure like getFloat, but unlike getFloat and getString the exception is not
     * recorded.
     */
    fun getInt(key: String): Int {
        return try {
            (source as JSONObject).getInt(key)
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Counts distinct event times, not cues.
     */
    override fun size(): Int {
        return (items as LongArray).size
    }

    /**
     * Each registry list is passed through v0 and stored as it comes back. No slot is read by the
     * methods shown here.
     */
    constructor(activityResult: ComponentRegistry) {
        kind = 14
        source = activityResult.interceptors.v0()
        items = activityResult.mappers.v0()
        secondary = activityResult.keyers.v0()
        tertiary = activityResult.fetcherFactories.v0()
        primary = activityResult.decoderFactories.v0()
    }

    /**
     * Removes each entry through the iterator before calling onAbandoned, so the set is not
     * modified during iteration and ends empty. Every entry must be a RememberHolder. The trace
     * section is closed in finally even if a callback throws.
     */
    fun abandonNodes() {
        val remembering = source as HashSet<*>
        if (!remembering.isEmpty()) {
            Trace.beginSection("Compose:abandons")
            try {
                val iterator = remembering.iterator()
                while (iterator.hasNext()) {
                    val instance = iterator.next() as RememberHolder
                    iterator.remove()
                    instance.onAbandoned()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Creates the model only once. The factory producer runs before the store producer, the extras
     * producer runs last, and the class comes from the descriptor in source. The result is cached
     * in primary, so later calls skip all producers.
     */
    override fun getValue(): c0_2 {
        var cVar = primary as c0_2?
        if (cVar == null) {
            val factory = (secondary as Producer).invoke() as f0_2
            val store = (items as Producer).invoke() as i0_2
            cVar = ModelProvider(
                store,
                factory,
                (tertiary as Producer).invoke() as ModelExtras
            ).get(
                ClassMapping.javaClassOf(source as Descriptor)
            )
            primary = cVar
        }
        return cVar
    }

    override fun isInitialized(): Boolean {
        throw NullPointerException()
    }

    /**
     * Finishes the element collector first, then wraps the value l0 returns from the element list
     * as an annotation constant. It is stored under the argument name in the owner's map,
     * replacing any earlier value for that name.
     */
    override fun visitEnd() {
        (items as ArgumentCollector).visitEnd()
        val value = AnnotationConstant((primary as ArrayList<*>).l0() as AnnotationDescriptor)
        val name = tertiary as SimpleName
        ((secondary as ArgumentCollector).arguments as HashMap<Any?, Any?>)[name] = value
    }

    /**
     * The visit methods forward unchanged to source, which the argument constructor sets to the
     * same collector as items.
     */
    override fun visitEnum(name: SimpleName?, enumClassId: ClassIdentifier?, enumEntryName: SimpleName?) {
        (source as ArgumentCollector).visitEnum(name, enumClassId, enumEntryName)
    }

    override fun visitAnnotation(classId: ClassIdentifier?, name: SimpleName?): ArgumentVisitor? {
        return (source as ArgumentCollector).visitAnnotation(classId, name)
    }

    override fun visitClassLiteral(name: SimpleName?, value: ClassLiteral?) {
        (source as ArgumentCollector).visitClassLiteral(name, value)
    }

    override fun visit(name: SimpleName?, value: Any?) {
        (source as ArgumentCollector).visit(name, value)
    }

    override fun visitArray(name: SimpleName?): ArrayArgumentVisitor? {
        return (source as ArgumentCollector).visitArray(name)
    }

    /**
     * Resets every probability table the length constructor allocated: the choice pair, all 16 low
     * and 16 mid trees, and the high tree. It must run before the first decodeLength.
     */
    fun reset() {
        RangeDecoder.initProbs(source as ShortArray)
        var i = 0
        while (true) {
            val dArr = secondary as Array<ShortArray>
            if (i >= dArr.size) {
                break
            }
            RangeDecoder.initProbs(dArr[i])
            i++
        }
        var i2 = 0
        while (true) {
            val dArr2 = tertiary as Array<ShortArray>
            if (i2 >= dArr2.size) {
                break
            }
            RangeDecoder.initProbs(dArr2[i2])
            i2++
        }
        RangeDecoder.initProbs(items as ShortArray)
    }

    /**
     * Forgotten objects are handled in reverse recording order, then remembered ones in forward
     * order. Each object is removed from the abandoning set first, so a later abandonNodes will
     * not abandon it too.
     */
    fun dispatchLifecycleEvents() {
        val forgetting = secondary as ArrayList<*>
        val empty = forgetting.isEmpty()
        val abandoning = source as HashSet<Any?>
        if (!empty) {
            Trace.beginSection("Compose:onForgotten")
            try {
                val releasing = primary as ReleaseSet?
                for (i2 in forgetting.size - 1 downTo 0) {
                    val obj2 = forgetting.get(i2)
                    abandoning.remove(obj2)
                    // An object may be both kinds and then gets both calls. Node callbacks are
                    // released only when a release set exists and accepts them; otherwise they are
                    // deactivated.
                    if (obj2 is RememberHolder) {
                        obj2.onForgotten()
                    }
                    if (obj2 is NodeCallback) {
                        if (releasing != null && releasing.a(obj2)) {
                            obj2.onRelease()
                        } else {
                            obj2.onDeactivate()
                        }
                    }
                }
            } finally {
                Trace.endSection()
            }
        }
        val remembering = items as ArrayList<*>
        if (remembering.isNotEmpty()) {
            Trace.beginSection("Compose:onRemembered")
            try {
                val size = remembering.size
                // Every entry must be a RememberHolder; any other type throws ClassCastException
                // midway, after the trace section opened.
                for (i in 0 until size) {
                    val instance = remembering[i] as RememberHolder
                    abandoning.remove(instance)
                    instance.onRemembered()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Only kind 9 has a custom form. Every other kind falls back to the default identity string.
     */
    override fun toString(): String {
        when (kind) {
            9 -> {
                val builder = StringBuilder()
                builder.append(
                    "FontRequest {mProviderAuthority: " + (source as String) + ", mProviderPackage: " +
                            (items as String) + ", mQuery: " + (secondary as String?) + ", mCertificates:"
                )
                // Each certificate group is printed in brackets, with every byte array
                // Base64-encoded and quoted.
                val certificates = tertiary as List<*>
                for (i in certificates.indices) {
                    builder.append(" [")
                    val list = certificates[i] as List<*>
                    for (j in list.indices) {
                        builder.append(" \"")
                        builder.append(Base64.encodeToString(list[j] as ByteArray, 0))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                }
                return builder.append("}mCertificatesArray: 0").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Primary must already hold the reviews request, otherwise IllegalArgumentException is thrown.
     * The repository result is mapped through a callback that receives this holder and the
     * request.
     */
    fun getPages(): ResourceFlow {
        val productReviewsRequest =
            primary as ProductReviewsRequest? ?: throw IllegalArgumentException("Use case should be initialized with init()")

        return LocalFirstOfflineRepositoryResource.mapResult(
            (source as ProductRepository).getProductReviews(productReviewsRequest),
            ResultCallback(29, this, productReviewsRequest)
        )
    }

    /**
     * Parses a message definition, with one entry added to items for each button read
     * successfully. Any exception, such as a missing required key, stops parsing at that point and
     * is recorded. Slots assigned before the failure keep their values, and the rest stay null.
     */
    constructor(json: JSONObject) {
        kind = 7
        items = ArrayList<Any?>()
        secondary = null
        tertiary = null
        primary = null
        source = json
        try {
            if (json.has("buttons")) {
                val buttons = json.getJSONArray("buttons")
                if (buttons != null && buttons.length() > 0) {
                    for (i in 0 until buttons.length()) {
                        val button = buttons.getJSONObject(i)
                        val attributes = ConcurrentHashMap<String, Any>()
                        if (button.has("action")) {
                            button.getInt("action")
                        }
                        if (button.has("actionHelper")) {
                            button.getString("actionHelper")
                        }
                        if (button.has("buttonEvent")) {
                            button.getString("buttonEvent")
                        }
                        if (button.has("buttonAttribute")) {
                            val attributeJson = button.getJSONObject("buttonAttribute")
                            val keys = attributeJson.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                attributes[key] = attributeJson.get(key)
                            }
                        }
                        val buttonList = items as ArrayList<Any?>
                        button.getInt("buttonPosition")
                        button.getDouble("borderRadius")
                        button.getDouble("textSize")
                        button.getString("backgroundColor")
                        button.getString("buttonText")
                        button.getString("textColor")
                        buttonList.add(com.useinsider.insider.g_2(10))
                    }
                }
            }
            // Only type 4 carries a template layout, which fills primary.
            if ((source as JSONObject).has("type") && (source as JSONObject).getInt("type") == 4) {
                val layout = (source as JSONObject).getJSONObject("template_layout")
                primary = com.useinsider.insider.i0_2(layout)
            }
            // Terms info goes to secondary, and only the accept-error text is kept on it.
            if ((source as JSONObject).has("terms")) {
                val terms = (source as JSONObject).getJSONObject("terms")
                terms.getString("link")
                terms.getString("text")
                terms.getString("textColor")
                val acceptError = terms.getString("acceptError")
                terms.getDouble("textSize")
                val termsInfo = U_2()
                termsInfo.b = acceptError
                secondary = termsInfo
            }
            if ((source as JSONObject).has("lead")) {
                val lead = (source as JSONObject).getJSONObject("lead")
                // The attribute key and validation type are optional, defaulting to an empty
                // string and 0. Hint and error texts are required.
                val attributeKey = if (lead.has("leadAttributeKey")) lead.getString("leadAttributeKey") else ""
                val validationType = if (lead.has("validationType")) lead.getInt("validationType") else 0
                val hintText = lead.getString("hintText")
                val inputError = lead.getString("inputError")
                val leadInfo = h0_2()
                leadInfo.b = hintText
                leadInfo.c = inputError
                leadInfo.d = attributeKey
                leadInfo.a = validationType
                tertiary = leadInfo
            }
            if ((source as JSONObject).has("coupon") && (source as JSONObject).getJSONObject("coupon").length() > 0) {
                val coupon = (source as JSONObject).getJSONObject("coupon")
                if (coupon.has("coupon") && coupon.getString("coupon").length != 0) {
                    coupon.getString("coupon")
                    coupon.getString("textColor")
                    coupon.getDouble("textSize")
                }
            }
        } catch (e: Exception) {
            Insider.Instance.putException(e)
        }
    }

    /**
     * Used by getPages, which reads the repository from source. Primary must be set to a request
     * before that call.
     */
    constructor(repository: ProductRepository, dispatchers: DispatcherProvider, storeUseCase: StoreUseCase) {
        kind = 8
        source = repository
        items = dispatchers
        secondary = storeUseCase
    }

    /**
     * Primary starts as an empty list. Tertiary holds the store use case that buildStoreInfo
     * reads.
     */
    constructor(
        storeRepository: StoreRepository,
        locationProvider: LocationProvider,
        secondLocationProvider: LocationProvider,
        storeUseCase: StoreUseCase,
        dispatchers: DispatcherProvider
    ) {
        kind = 11
        source = storeRepository
        items = locationProvider
        secondary = secondLocationProvider
        tertiary = storeUseCase
        primary = emptyList<Any?>()
    }

    /**
     * Tertiary again holds the store use case, so buildStoreInfo works for this kind.
     */
    constructor(
        authenticationUseCase: AuthenticationUseCase,
        lorveRiaRepository: LorveRiaRepository,
        cartRepository: CartRepository,
        storeUseCase: StoreUseCase,
        tracker: AnalyticsTracker
    ) {
        kind = 5
        source = authenticationUseCase
        items = lorveRiaRepository
        secondary = cartRepository
        tertiary = storeUseCase
        primary = tracker
    }

    constructor(
        errorHandler: ErrorHandler,
        tracker: AnalyticsTracker,
        resourceProvider: ResourceProvider,
        networkMonitor: NetworkMonitor,
        priceFormatter: PriceFormatter,
        secondPriceFormatter: PriceFormatter,
        resolverSettings: ResolverSettings,
        widgetMapper: WidgetMapper,
        userPreferences: UserPreferences,
        storeUseCase: StoreUseCase,
        connectivityChecker: ConnectivityChecker
    ) {
        kind = 15
        source = tracker
        items = resolverSettings
        secondary = widgetMapper
        tertiary = userPreferences
        primary = storeUseCase
    }

    /**
     * Slots read by getValue. Primary stays null until the first call builds the model.
     */
    constructor(viewModelClass: Descriptor, storeProducer: Producer, factoryProducer: Producer, extrasProducer: Producer) {
        kind = 6
        source = viewModelClass
        items = storeProducer
        secondary = factoryProducer
        tertiary = extrasProducer
    }

    /**
     * Global styles are wrapped read-only before cue building reads them. Event times go through a
     * TreeSet, so they end up sorted and without duplicates: {10, 0, 5, 5} becomes [0, 5, 10] in
     * items.
     */
    constructor(root: TimedTextNode, globalStyles: HashMap<*, *>, regions: HashMap<*, *>, imageMap: HashMap<*, *>) {
        kind = 12
        source = root
        tertiary = regions
        primary = imageMap
        secondary = Collections.unmodifiableMap(globalStyles)
        val set = TreeSet<Long>()
        var i = 0
        root.collectEventTimes(set, false)
        val jArr = LongArray(set.size)
        val it = set.iterator()
        while (it.hasNext()) {
            jArr[i] = it.next()
            i++
        }
        items = jArr
    }

    /**
     * Toston reads the authority, package, query and certificates. Primary holds the result of
     * A_2.p over authority, package and query with "-" separators.
     */
    constructor(providerAuthority: String, providerPackage: String, certificates: List<*>, query: String?) {
        kind = 9
        source = providerAuthority
        items = providerPackage
        secondary = query
        tertiary = certificates
        primary = A_2.p(providerAuthority, "-", providerPackage, "-", query)
    }

    /**
     * The same default-qualifiers object sits in both secondary and tertiary. Primary is assigned
     * last because it receives this, so the other slots are already set when the holder is passed
     * on.
     */
    constructor(components: ResolverComponents, typeParameterResolver: TypeParameterResolver, defaultQualifiers: Lazy<*>) {
        kind = 10
        source = components
        items = typeParameterResolver
        secondary = defaultQualifiers
        tertiary = defaultQualifiers
        primary = kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2(this, typeParameterResolver)
    }

    /**
     * The delegate fills both items and source, so the visit methods and visitEnd reach the same
     * collector.
     */
    constructor(delegate: ArgumentCollector, owner: ArgumentCollector, name: SimpleName, elements: ArrayList<*>) {
        kind = 13
        items = delegate
        secondary = owner
        tertiary = name
        primary = elements
        source = delegate
    }

    /**
     * Cache-owner holder with two empty maps and an empty set ready for entries.
     */
    constructor(owner: CacheOwner) {
        kind = 4
        source = owner
        items = HashMap<Any?, Any?>()
        secondary = HashSet<Any?>()
        tertiary = HashMap<Any?, Any?>()
    }
}
