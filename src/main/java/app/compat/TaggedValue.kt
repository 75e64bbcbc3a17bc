/*
 * Wraps one payload object together with an integer kind tag, and lets that single class serve
 * many unrelated roles: callbacks for menus, views, annotations, tasks, scans, location requests,
 * pointer tracking, pooling and analytics. Each constructor picks the kind and builds or stores
 * the payload, and each method then casts the payload to the one type it needs, so an instance
 * only works through the methods that match what its constructor stored. The payload is mutable
 * shared state. takeStream clears it, produceChanges keeps a per-id map in it between calls, and
 * release adds items to a deque held in it. The analytics path maps each event type to a name and
 * a Bundle and sends both to every tracker in an injected set.
 */
package app.compat

import app.ui.helpers3.PaymentComposablesKt
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.b_2
import androidx.compose.ui.platform.d_2
import androidx.fragment.app.U_2
import androidx.viewpager2.widget.ViewPager2
import app.compose.image2.ResultWrapper
import async.ContinuationHolder
import app.helpers.putStringWithFallback
import cache.RequestRegistry
import cell.OnlyCellScanner
import app.checkout3.CheckoutTaggedHolder
import collection.LongSparseMap
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableSet
import com.velvevex.repository.data.marketing.wawlabs.source.WawlabsApiService
import com.velvevex.repository.data.payment.mobile.source.remote.PaymentMobileApiService
import com.velvevex.repository.v2.useroperations.data.source.remote.UserApiService
import command.ViewCommand
import config.ConfigReader
import constants.ClassLiteral
import app.analytics2.AddPaymentInfoEvent
import app.analytics2.AddShippingInfoEvent
import app.analytics2.AddToCartEvent
import app.analytics2.AddToWishlistEvent
import app.analytics2.BeginCheckoutEvent
import app.analytics2.PromotionItemNone
import app.analytics2.PromotionItemUnknown
import app.analytics2.PurchaseEvent
import app.analytics2.RefundEvent
import app.analytics2.RemoveFromCart
import app.analytics2.RemoveFromWishlist
import app.analytics2.ScreenView
import app.analytics2.SelectItem
import app.analytics2.SelectPromotion
import app.analytics2.SuggestionSearchBar
import app.analytics2.ViewCart
import app.analytics2.ViewItem
import app.analytics2.ViewItemList
import app.analytics2.ViewPromotion
import app.analytics2.ViewSearchResult
import http.HeaderListBuilder
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import keys.KeyParams
import kotlin.coroutines.resume
import listener.ChangeListener
import location.LocationRequestHolder
import logging.AppLog
import manager.FragmentTreeNode
import manager.RequestFragment
import manager.TransitionResult
import app.flow.mapping.ProductAnalytics
import menu.MenuModel
import menu.MenuModelCallback
import menu.MenuPresenterListener
import menu.SubMenuModel
import metadata.AnnotationArgVisitor
import metadata.AnnotationArrayVisitor
import app.databinding.productitem.OrderNoteBinding
import app.ui.helpers2.unboxDoubleOrZero
import pager.PagerHost
import pointer.TransitionEntry
import pointer.TransitionItem
import pointer.TransitionState
import pool.PoolItem
import provider.AdapterDiffDispatcher
import reader.TextDecoder
import reader.ValueReader
import scan.ScanManager
import strategy.StrategyResolver
import app.ui.text.AppEventFlusher
import app.ui.text.BaseSource
import symbols.SymbolId
import symbols.SymbolName
import app.analytics3.AnalyticsTracker
import viewcompat.ContentInfoSource
import viewcompat.LegacyViewController
import viewcompat.ModernViewController
import visitors.TaggedVisitor
import widget.ValueListener
import wificell.WifiCellScanner

/**
 * payload holds the object every method casts and uses, and kind records which constructor built
 * it. toString and onCellScanResult branch on kind, while the other methods assume the payload
 * type and throw ClassCastException when it is anything else.
 */
class TaggedValue(
    var payload: Any?,
    val kind: Int
) : MenuPresenterListener, ViewCommand, MenuModelCallback, ContentInfoSource, AnnotationArgVisitor,
    OnCompleteListener<Any?>, FragmentTreeNode, ValueListener, ChangeListener {

    /**
     * Starts with a null payload under the caller's kind, and flag is not stored.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Each of these stores its argument unchanged under a fixed kind. track() later reads the
     * ImmutableSet as a set of AnalyticsTracker and logs to every element in it.
     */
    constructor(providers: ImmutableSet<*>) : this(providers, 16)
    constructor(notificationManager: NotificationManager) : this(notificationManager, 25)
    constructor(wawlabsApiService: WawlabsApiService) : this(wawlabsApiService, 17)
    constructor(paymentMobileApiService: PaymentMobileApiService) : this(paymentMobileApiService, 29)
    constructor(apiService: UserApiService) : this(apiService, 18)

    /**
     * Looks up a stored value under the "agc_plugin_" prefix and "crypto" name, tries to decode it
     * to UTF-8 text, and uses the result to choose the ValueReader mode. The payload is a
     * ValueReader on every path, so later casts never see null.
     */
    constructor(context: Context?, mCryptoToken: String?) : this(null, 28) {
        // readValue may return null, and in that case no decoding is attempted and the token is
        // treated as absent.
        val encryptedBytes = StrategyResolver.readValue(
            context,
            mCryptoToken,
            "agc_plugin_",
            "crypto"
        )

        val tokenBuilder = if (encryptedBytes != null) {
            // A decode failure is logged and turns into a null token, so a corrupt stored value
            // falls back to mode 0 instead of aborting construction.
            try {
                String(TextDecoder.decode(encryptedBytes), charset("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + e.message)
                null
            } catch (e: IllegalArgumentException) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + e.message)
                null
            }
        } else null

        // Mode 1 needs both a non-empty decoded token and API 26 or newer. For example, a token
        // found on API 28 gives mode 1, the same token on API 24 gives mode 0, and a missing token
        // gives mode 0 on any API.
        payload = if (!TextUtils.isEmpty(tokenBuilder) && Build.VERSION.SDK_INT >= 26) {
            ValueReader(
                context,
                mCryptoToken,
                1
            )
        } else {
            ValueReader(
                context,
                mCryptoToken,
                0
            )
        }
    }

    /**
     * Keeps a platform ContentInfo under kind 5, which clip, flags, getSource, wrapped and
     * toString all read back.
     */
    constructor(info: ContentInfo) : this(info, 5)

    /**
     * Checks the key arrays before storing them, in a fixed order: params must be non-null, then
     * every element must be non-null, then the count must equal keyCount, then each length must
     * equal keyLength. With keyCount 3 and keyLength 32, two arrays fail with "wrong publicKey
     * size", while three arrays with one of length 31 fail with "wrong publicKey format".
     */
    constructor(params: KeyParams?, publicKey: Array<ByteArray?>) : this(null, 13) {
        if (params == null) {
            throw NullPointerException("params == null")
        }
        // This runs before the size check, so a null element reports a NullPointerException even
        // when the array count is also wrong.
        for (i in publicKey.indices) {
            if (publicKey[i] == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (publicKey.size != params.keyCount) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (element in publicKey) {
            // The non-null assertion cannot fail here because the loop above has already thrown on
            // any null element.
            if (element!!.size != params.keyLength) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        // The payload is whatever ResultWrapper.deepCopy returns for the validated arrays.
        payload = ResultWrapper.deepCopy(publicKey)
    }

    /**
     * The id doubles as the kind. Kind 15 gets an empty ArrayDeque that release() adds pooled
     * items to. Any other id gets a LongSparseMap, which produceChanges uses as its per-id state
     * table.
     */
    constructor(id: Int) : this(null, id) {
        payload = when (id) {
            15 -> ArrayDeque<Any>(0)
            else -> LongSparseMap<Any>()
        }
    }

    /**
     * The header list is cast to ArrayList<String> and turned into an array, which toString under
     * kind 11 reads as alternating name and value entries.
     */
    constructor(headers: HeaderListBuilder) : this(null, 11) {
        val builder = headers.namesAndValues as ArrayList<String>
        payload = builder.toTypedArray()
    }

    /**
     * On API 30 and newer the payload is a ModernViewController that also gets its view property
     * set. Older APIs get a LegacyViewController built from the same view.
     */
    constructor(view: View) : this(null, 6) {
        payload = if (Build.VERSION.SDK_INT >= 30) {
            ModernViewController(view).apply { this.view = view }
        } else {
            LegacyViewController(view)
        }
    }

    /**
     * These annotation callbacks drop what they receive, so only arrays can yield a nested
     * visitor.
     */
    override fun visitClassLiteral(name: SymbolName?, value: ClassLiteral?) {}

    override fun visitAnnotation(classId: SymbolId?, name: SymbolName?): AnnotationArgVisitor? = null

    override fun visitEnum(name: SymbolName?, enumClassId: SymbolId?, entryName: SymbolName?) {}

    override fun visit(name: SymbolName?, value: Any?) {}

    /**
     * Only an array argument named "b" gets a nested TaggedVisitor that points back to this
     * object. For every other name it returns null, so those elements are not visited.
     */
    override fun visitArray(name: SymbolName): AnnotationArrayVisitor? {
        if ("b" == name.text()) {
            return TaggedVisitor(this, 2)
        }
        return null
    }

    /**
     * Forwards a finished Task to the ContinuationHolder kept in payload. A non-null exception
     * always produces a failure result. Otherwise a cancelled task cancels with a null cause, and
     * a successful one resumes with task.result.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val delegate = payload as ContinuationHolder<Any?>
        if (exception == null) {
            // resume here is the kotlin.coroutines extension, which wraps the value in a
            // successful Result.
            if (task.isCanceled) delegate.cancel(null)
            else delegate.resume(task.result)
        } else {
            val result = Result.failure<Any?>(exception)
            delegate.resumeWith(result)
        }
    }

    override fun onStateChanged(state: Int) {}
    override fun visitEnd() {}
    /**
     * Copies the current text of noteEditText into the bound order note. When orderNote is null
     * the text is read but not stored.
     */
    override fun onChanged() {
        val binding = payload as OrderNoteBinding
        val note = BaseSource.textOf(binding.noteEditText)

        binding.orderNote?.note = note
    }

    /**
     * Validates a location request, maps it to a provider, clamps its numbers, then tries a
     * reflective request and falls back to a direct one. The whole request step runs while holding
     * a lock on the AdapterDiffDispatcher in payload. The log line builds its text before any
     * validation, so it runs even for requests rejected below.
     */
    fun requestLocation(iNewNLPGpsCallback: LocationRequestHolder) {
        AppLog.info(
            "NLPProvider",
            "requestLocation, LocationRequest is " + iNewNLPGpsCallback.updatesRequest.locationRequest.toString()
        )
        val location = iNewNLPGpsCallback.updatesRequest
        val callback = iNewNLPGpsCallback.callback
        val dispatch = payload as AdapterDiffDispatcher
        // Locking on the shared dispatcher serializes concurrent requests that go through the same
        // dispatcher.
        synchronized(dispatch) {
            // return@synchronized leaves only the locked block, so even a rejected request still
            // reaches the registration after it.
            if (callback == null) {
                AppLog.error("NativeNetworkProvider", "requestLocationFromNative, illegal argument")
                return@synchronized
            }

            val locationRequest = location.locationRequest
            if (locationRequest == null) {
                AppLog.error("NativeNetworkProvider", "requestLocationFromNative, illegal argument")
                return@synchronized
            }

            // Only these priorities are served through the network provider
            val provider: String = when (locationRequest.priority) {
                100, 102, 104, 300 -> "network"
                else -> ""
            }

            // Any priority outside the listed four yields an empty provider, and the request ends
            // here without reaching the dispatcher.
            if (TextUtils.isEmpty(provider)) {
                return@synchronized
            }

            val interval = locationRequest.interval
            val smallestDisplacement = locationRequest.smallestDisplacement
            // Values above the maximum are capped at it. For example, an interval larger than
            // Long.MAX_VALUE becomes Long.MAX_VALUE, while a normal 5000 passes through unchanged.
            val minTime = if (interval > Long.MAX_VALUE.toDouble()) {
                Long.MAX_VALUE
            } else {
                interval
            }

            // The displacement is capped at Float.MAX_VALUE in the same way, and ordinary values
            // pass through unchanged.
            val minDistance = if (smallestDisplacement > Float.MAX_VALUE.toDouble()) {
                Float.MAX_VALUE
            } else {
                smallestDisplacement
            }
            // A successful reflective call ends the block. The five reflection-related exceptions
            // are only logged and then fall through to the direct request below.
            try {
                dispatch.requestViaReflection(
                    callback,
                    locationRequest,
                    provider,
                    minTime,
                    minDistance
                )
                return@synchronized
            } catch (e: ClassNotFoundException) {
                AppLog.error(
                    "NativeNetworkProvider",
                    "requestLocationByNative ClassNotFoundException"
                )
            } catch (e: IllegalAccessException) {
                AppLog.error(
                    "NativeNetworkProvider",
                    "requestLocationByNative IllegalAccessException"
                )
            } catch (e: InstantiationException) {
                AppLog.error(
                    "NativeNetworkProvider",
                    "requestLocationByNative InstantiationException"
                )
            } catch (e: NoSuchMethodException) {
                AppLog.error(
                    "NativeNetworkProvider",
                    "requestLocationByNative NoSuchMethodException"
                )
            } catch (e: InvocationTargetException) {
                AppLog.error(
                    "NativeNetworkProvider",
                    "requestLocationByNative InvocationTargetException"
                )
            } catch (e: SecurityException) {
                // A SecurityException, or any other exception, is logged and ends the block
                // without the direct fallback. The catch-all is listed last so the specific cases
                // above match first.
                AppLog.error("NativeNetworkProvider", "requestLocationByNative SecurityException")
                return@synchronized
            } catch (e: Exception) {
                AppLog.error("NativeNetworkProvider", "requestLocationByNative other exception")
                return@synchronized
            }
            // This is reached only after one of the five reflection failures, and it sends the
            // same provider, clamped values and callback another way.
            dispatch.requestDirect(
                provider,
                minTime,
                minDistance,
                callback
            )
        }
        // This runs outside the lock and on every path through the block, including rejected and
        // failed requests.
        RequestRegistry.getInstance().register(iNewNLPGpsCallback.updatesRequest)
    }


    /**
     * These three read the stored ContentInfo directly, so they need a kind 5 instance.
     */
    override fun clip() = (payload as ContentInfo).clip
    override fun flags() = (payload as ContentInfo).flags
    override fun getSource() = (payload as ContentInfo).source
    /**
     * Needs a b_2 payload. It returns false at once when menu is the same object as c. Otherwise
     * it casts menu to SubMenuModel, writes that submenu item's id to y, and returns e's answer,
     * or false when e is null.
     */
    override fun onSubMenuOpened(menu: MenuModel): Boolean {
        val appBarLayout = payload as b_2
        if (menu === appBarLayout.c) return false
        appBarLayout.y = (menu as SubMenuModel).item.id

        return appBarLayout.e?.onSubMenuOpened(menu) ?: false
    }

    /**
     * For a submenu, this first closes the root of its parent menu with false, then forwards the
     * close to e when e is set.
     */
    override fun onMenuClosed(menu: MenuModel, flag: Boolean) {
        if (menu is SubMenuModel) menu.parentMenu.rootMenu().close(false)

        val listener = (payload as b_2).e
        listener?.onMenuClosed(menu, flag)
    }

    /**
     * Always reports the item as not handled.
     */
    override fun onItemSelected(menu: MenuModel, item: MenuItem): Boolean = false
    /**
     * Needs a Toolbar payload. It stops early when t is non-null and t.h() is true. Otherwise it
     * casts every entry in G.b to U_2 and passes menu to each one.
     */
    override fun onModeChanged(menu: MenuModel) {
        val toolbar = payload as Toolbar
        val presenter = toolbar.a.t
        if (presenter != null && presenter.h()) return

        for (menuPresenter in toolbar.G.b) {
            (menuPresenter as U_2).a.s(menu)
        }
    }

    /**
     * Hands the stream to the caller and clears the payload, so a second call returns null and
     * only the first caller gets the stream.
     */
    fun takeStream() = (payload as InputStream?).also { payload = null }

    /**
     * Computes the index just before v's current page, for example page 3 gives 2, and moves the
     * payload's pager there with d only when its r flag is set. It reports the action as handled
     * either way.
     */
    override fun perform(v: View): Boolean {
        val previousItem = (v as ViewPager2).currentItem - 1
        val viewPager = (payload as PagerHost).viewPager as ViewPager2
        if (viewPager.r) {
            viewPager.d(previousItem, true)
        }
        return true
    }

    override fun onPositionChanged(position: Int) {}
    /**
     * Builds one TransitionEntry per incoming transition and pairs each with the state saved for
     * the same id on an earlier call. The payload map carries that state between calls. For
     * example, id 7 pressed at uptime 100 has no history, so its entry repeats its own uptime and
     * position with wasDown false. A later move of id 7 at uptime 116 gets uptime 100 and wasDown
     * true from the saved state.
     */
    fun produceChanges(sas: CheckoutTaggedHolder, screenLayerType: d_2): TransitionResult {
        val transitions = sas.entries as ArrayList<TransitionItem>
        // Sized to the number of incoming transitions, since each one adds exactly one entry keyed
        // by its id.
        val tasks = LongSparseMap<TransitionEntry>(transitions.size)

        for (transition in transitions) {
            val propertyId = transition.id
            val existing = (payload as LongSparseMap<TransitionState>).get(propertyId)
            val startTime: Long
            val from: Long
            val wasDown: Boolean

            // A new id uses its own uptime and position as the previous values. A known id takes
            // its stored uptime and down flag, and its stored screen position converted through
            // screenLayerType.B.
            if (existing == null) {
                from = transition.uptime
                startTime = transition.position
                wasDown = false
            } else {
                startTime = screenLayerType.B(existing.screenPosition)
                from = existing.uptime
                wasDown = existing.down
            }

            val interval = transition.historical
            val repeatMode = transition.scrollDelta
            val repeatCount = transition.originalPosition

            tasks.put(
                transition.id,
                TransitionEntry(
                    transition.id,
                    transition.uptime,
                    transition.position,
                    transition.down,
                    transition.pressure,
                    from,
                    startTime,
                    wasDown,
                    transition.type,
                    interval,
                    repeatMode,
                    repeatCount
                )
            )

            // State is updated only after the entry is built, so every entry sees the previous
            // call's state. A pressed pointer stores or replaces its state, and a released one
            // removes it, so a later event with the same id counts as new.
            if (transition.down) {
                (payload as LongSparseMap<TransitionState>).put(
                    transition.id,
                    TransitionState(
                        transition.uptime,
                        transition.screenPosition,
                        transition.down,
                    )
                )
            } else {
                (payload as LongSparseMap<TransitionState>).remove(transition.id)
            }
        }

        // The result keeps the entries keyed by id together with the original holder.
        return TransitionResult(
            tasks = tasks,
            transitions = sas
        )
    }

    override fun wrapped() = payload as ContentInfo
    /**
     * Kind 9 sends results to a WifiCellScanner payload, and every other kind to an
     * OnlyCellScanner. An empty or null list is only logged, which leaves the scanner's scanning
     * flag unchanged. A non-empty list is submitted first and then scanning is cleared.
     */
    fun onCellScanResult(cellInfo: List<*>?) {
        if (kind == 9) {
            if (cellInfo == null || cellInfo.isEmpty()) {
                AppLog.error("WifiAndCell", "cellInfoList is empty")
            } else {
                AppLog.info("WifiAndCell", "cell scan success, result size is ${cellInfo.size}")
                ScanManager.getInstance().submit((payload as WifiCellScanner).toScanResult(cellInfo))
                (payload as WifiCellScanner).scanning = false
            }
        } else {
            if (cellInfo == null || cellInfo.isEmpty()) {
                AppLog.error("OnlyCell", "scan cell success, cellInfoList is empty")
            } else {
                AppLog.info("OnlyCell", "cell scan success, result size is ${cellInfo.size}")
                // Unlike the kind 9 branch, this path also tells the scanner's callback that the
                // scan finished.
                ScanManager.getInstance().submit((payload as OnlyCellScanner).toScanResult(cellInfo))
                (payload as OnlyCellScanner).scanning = false
                (payload as OnlyCellScanner).callback.notifyFinished()
            }
        }
    }

    /**
     * Clears the item's buffer and content, then returns it to the ArrayDeque pool from the kind
     * 15 constructor. The lock is on this instance because ArrayDeque itself is not thread-safe.
     * Releasing the same item twice puts it in the deque twice.
     */
    @Synchronized
    fun release(event: PoolItem) {
        event.buffer = null
        event.content = null
        (payload as ArrayDeque<PoolItem>).offer(event)
    }

    companion object {
        @JvmStatic
        fun readGeoPositionType(): Int {
            val model = ConfigReader.instance.getValue("geo_position_type")
            AppLog.info("ScanTask", "getConfig, model is $model")

            val configModel = if (!TextUtils.isEmpty(model)) {
                try {
                    model.toInt()
                } catch (e: NumberFormatException) {
                    AppLog.error("ScanTask", "scan model parse fail, NumberFormatException")
                    0
                }
            } else {
                0
            }

            AppLog.info("ScanTask", "final model is $configModel")
            return configModel
        }

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): TaggedValue =
            TaggedValue(
                AccessibilityNodeInfo.CollectionInfo.obtain(
                    rowCount,
                    columnCount,
                    false,
                    selectionMode
                ),
                8
            )
    }

    /**
     * Only kinds 5, 11, 22 and 23 get custom text, and every other kind uses the default Object
     * text.
     */
    override fun toString() = when (kind) {
        5 -> "ContentInfoCompat{${payload as ContentInfo}}"
        11 -> {
            val builder = StringBuilder()
            val list = payload as Array<String>
            for (i in 0 until list.size / 2) {
                val keyIndex = i * 2
                builder.append(list.getOrNull(keyIndex))
                builder.append(": ")
                builder.append(list.getOrNull(keyIndex + 1))
                builder.append("\n")
            }
            builder.toString()
        }

        // Kinds 22 and 23 add the wrapped fragment to the default text, and each expects a
        // different fragment class.
        22 -> "${super.toString()}{fragment=${payload as RequestFragment}}"
        23 -> "${super.toString()}{fragment=${payload as SupportRequestManagerFragment}}"
        else -> super.toString()
    }

    /**
     * Logs one event to every tracker in the injected set, using an event name from the type
     * checks below and a Bundle from bundle(). The bundle is rebuilt for each tracker because some
     * event types read that tracker's store. A null or unrecognized event is logged with an empty
     * name and an empty bundle.
     */
    fun track(event: PaymentComposablesKt?) {
        val analyticsTrackers = payload as ImmutableSet<AnalyticsTracker>

        val partition = event is SelectPromotion
        for (tracker in analyticsTrackers) {
            tracker.firebaseAnalytics.logEvent(
                when {
                    partition -> "select_promotion"
                    event is ViewPromotion -> "view_promotion"
                    event is SelectItem -> "select_item"
                    event is ViewItem -> "view_item"
                    event is ViewItemList -> "view_item_list"
                    event is AddToCartEvent -> "add_to_cart"
                    event is RemoveFromCart -> "remove_from_cart"
                    event is AddToWishlistEvent -> "add_to_wishlist"
                    event is RemoveFromWishlist -> "remove_from_wishlist"
                    event is BeginCheckoutEvent -> "begin_checkout"
                    event is ViewCart -> "view_cart"
                    event is AddShippingInfoEvent -> "add_shipping_info"
                    event is AddPaymentInfoEvent -> "add_payment_info"
                    event is PurchaseEvent -> "purchase"
                    event is ScreenView -> "screen_view"
                    event is RefundEvent -> "refund"
                    // These two promotion item types are logged under the "login" and "sign_up"
                    // names.
                    event is PromotionItemNone -> "login"
                    event is PromotionItemUnknown -> "sign_up"
                    event is ViewSearchResult -> "view_search_results"
                    event is SuggestionSearchBar -> "suggestion_search_bar"
                    else -> ""
                }, bundle(event, tracker)
            )
        }
    }

    /**
     * Uses the same type order as track() to build the matching parameters, so a new event type
     * must be added to both whens. String values go through putStringWithFallback, and numeric
     * values go through unboxDoubleOrZero.
     */
    private fun bundle(
        event: PaymentComposablesKt?,
        tracker: AnalyticsTracker
    ): Bundle = when {
        // The two promotion events build the same bundle, which holds only the promotion items
        // list.
        event is SelectPromotion -> AppEventFlusher.toBundle(
            "items" to ProductAnalytics.toPromotionBundles(
                event.analyticsPromotionItemList
            )
        )

        event is ViewPromotion -> AppEventFlusher.toBundle(
            "items" to ProductAnalytics.toPromotionBundles(
                event.analyticsPromotionItemList
            )
        )

        // List selections carry the list id, list name and search term, along with the market and
        // delivery types and the product items.
        event is SelectItem -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "item_list_id",
                event.itemListId
            )
            putStringWithFallback(
                "item_list_name",
                event.itemListName
            )
            putStringWithFallback(
                "search_term",
                event.searchTerm
            )
            putParcelableArrayList(
                "items",
                ProductAnalytics.toItemBundles(event.analyticsProductItemList)
            )
        }

        // ViewItem always sends the fixed list id "product_detail_listing" and ignores any list id
        // on the event, while the list name still comes from the event.
        event is ViewItem -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "item_list_id", "product_detail_listing"
            )
            putStringWithFallback(
                "item_list_name",
                event.itemListName
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                unboxDoubleOrZero(event.value)
            )
            putParcelableArrayList(
                "items",
                ProductAnalytics.toItemBundles(event.analyticsProductItemList)
            )
        }

        event is ViewItemList -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "item_list_id",
                event.itemListId
            )
            putStringWithFallback(
                "item_list_name",
                event.itemListName
            )
            putStringWithFallback(
                "search_term",
                event.searchTerm
            )
            putParcelableArrayList(
                "items",
                ProductAnalytics.toItemBundles(event.analyticsProductItemList)
            )
        }

        // The cart and wishlist events pass an empty list when the product list is null, so
        // toItemBundles never receives null from them.
        event is AddToCartEvent -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                unboxDoubleOrZero(event.value)
            )
            putStringWithFallback(
                "cd_add_to_cart_type",
                event.cdAddToCartType
            )
            putParcelableArrayList(
                "items",
                ProductAnalytics.toItemBundles(
                    event.analyticsProductItemList ?: emptyList()
                )
            )
        }

        event is RemoveFromCart -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                unboxDoubleOrZero(event.value)
            )
            putStringWithFallback(
                "cd_add_to_cart_type",
                event.cdAddToCartType
            )
            putParcelableArrayList(
                "items",
                ProductAnalytics.toItemBundles(
                    event.analyticsProductItemList ?: emptyList()
                )
            )
        }

        event is AddToWishlistEvent -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                unboxDoubleOrZero(event.value)
            )
            putParcelableArrayList(
                "items",
                ProductAnalytics.toItemBundles(
                    event.analyticsProductItemList ?: emptyList()
                )
            )
        }

        // Wishlist removal sends only item name, id, group and market type, with no currency,
        // value or items.
        event is RemoveFromWishlist -> Bundle().apply {
            putStringWithFallback(
                "cd_item_name",
                event.cdItemName
            )
            putStringWithFallback(
                "cd_item_id",
                event.cdItemId
            )
            putStringWithFallback(
                "cd_group_id",
                event.cdGroupId
            )
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
        }

        // Checkout start adds total_discount and coupon to the usual market, delivery, currency,
        // value and items fields.
        event is BeginCheckoutEvent -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                unboxDoubleOrZero(event.value)
            )
            putDouble(
                "total_discount",
                unboxDoubleOrZero(event.totalDiscount)
            )
            putStringWithFallback(
                "coupon",
                event.coupon
            )
            putParcelableArrayList(
                "items",
                ProductAnalytics.toItemBundles(
                    event.analyticsProductItemList ?: emptyList()
                )
            )
        }

        // ViewCart sends total_discount, like checkout, but no coupon.
        event is ViewCart -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                unboxDoubleOrZero(event.value)
            )
            putDouble(
                "total_discount",
                unboxDoubleOrZero(event.totalDiscount)
            )
            putParcelableArrayList(
                "items",
                ProductAnalytics.toItemBundles(
                    event.analyticsProductItemList ?: emptyList()
                )
            )
        }

        // Shipping info adds the tier and the shipping cost to the checkout fields.
        event is AddShippingInfoEvent -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                unboxDoubleOrZero(event.value)
            )
            putDouble(
                "total_discount",
                unboxDoubleOrZero(event.totalDiscount)
            )
            putStringWithFallback(
                "coupon",
                event.coupon
            )
            putStringWithFallback(
                "shipping_tier",
                event.shippingTier
            )
            putDouble(
                "shipping",
                unboxDoubleOrZero(event.shipping)
            )
            // The preferred shipping date and hour are added only when this tracker's store
            // reports a selected market. This is why bundle() needs the tracker.
            if (tracker.productAnalytics.store.isMarketSelected) {
                putStringWithFallback(
                    "shipping_date_prefer",
                    event.shippingDatePrefer
                )
                putStringWithFallback(
                    "shipping_hour_prefer",
                    event.shippingHourPrefer
                )
            }
            putParcelableArrayList(
                "items",
                ProductAnalytics.toItemBundles(
                    event.analyticsProductItemList
                )
            )
        }

        // Payment info repeats the shipping-info fields and adds payment_type, with the same
        // market-dependent shipping preferences.
        event is AddPaymentInfoEvent -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                unboxDoubleOrZero(event.value)
            )
            putDouble(
                "total_discount",
                unboxDoubleOrZero(event.totalDiscount)
            )
            putStringWithFallback(
                "coupon",
                event.coupon
            )
            putStringWithFallback(
                "payment_type",
                event.paymentType
            )
            putStringWithFallback(
                "shipping_tier",
                event.shippingTier
            )
            putDouble(
                "shipping",
                unboxDoubleOrZero(event.shipping)
            )
            if (tracker.productAnalytics.store.isMarketSelected) {
                putStringWithFallback(
                    "shipping_date_prefer",
                    event.shippingDatePrefer
                )
                putStringWithFallback(
                    "shipping_hour_prefer",
                    event.shippingHourPrefer
                )
            }
            putParcelableArrayList(
                "items",
                ProductAnalytics.toItemBundles(
                    event.analyticsProductItemList
                )
            )
        }

        // Purchase always sends "TRY" as the currency, whatever the event holds, and adds
        // transaction_id and tax to the payment and shipping fields.
        event is PurchaseEvent -> Bundle().apply {
            putStringWithFallback(
                "cd_market_type",
                event.cdMarketType
            )
            putStringWithFallback(
                "cd_delivery_type",
                event.cdDeliveryType
            )
            putStringWithFallback(
                "payment_type",
                event.paymentType
            )
            putStringWithFallback(
                "transaction_id",
                event.transactionId
            )
            putDouble(
                "value",
                unboxDoubleOrZero(event.value)
            )
            putDouble(
                "tax",
                unboxDoubleOrZero(event.tax)
            )
            putDouble(
                "shipping",
                unboxDoubleOrZero(event.shipping)
            )
            putStringWithFallback(
                "shipping_tier",
                event.shippingTier
            )
            if (tracker.productAnalytics.store.isMarketSelected) {
                putStringWithFallback(
                    "shipping_hour_prefer",
                    event.shippingHourPrefer
                )
                putStringWithFallback(
                    "shipping_date_prefer",
                    event.shippingDatePrefer
                )
            }
            putStringWithFallback(
                "currency",
                "TRY"
            )
            putStringWithFallback(
                "coupon",
                event.coupon
            )
            putDouble(
                "total_discount",
                unboxDoubleOrZero(event.totalDiscount)
            )
            putParcelableArrayList(
                "items",
                ProductAnalytics.toItemBundles(
                    event.analyticsProductItemList
                )
            )
        }

        // Screen views send only the screen name and class.
        event is ScreenView -> Bundle().apply {
            putStringWithFallback("screen_name", event.screenName)
            putStringWithFallback("screen_class", event.screenClass)
        }

        // Refunds send transaction_id, currency, value and the product items.
        event is RefundEvent -> Bundle().apply {
            putStringWithFallback(
                "transaction_id",
                event.transactionId
            )
            putStringWithFallback(
                "currency",
                event.currency
            )
            putDouble(
                "value",
                unboxDoubleOrZero(event.value)
            )
            putParcelableArrayList(
                "items",
                ProductAnalytics.toItemBundles(
                    event.analyticsProductItemList
                )
            )
        }

        // Search results send only the search term, and the suggestion bar event below sends only
        // its text.
        event is ViewSearchResult -> Bundle().apply {
            putStringWithFallback(
                "search_term",
                event.searchTerm
            )
        }

        event is SuggestionSearchBar -> Bundle().apply {
            putStringWithFallback(
                "text",
                event.text
            )
        }

        else -> AppEventFlusher.emptyBundle()
    }
}
