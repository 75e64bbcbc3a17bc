package app.common.runnable

import app.cart.CartMessageHolder
// Kept out with the kinds below that name them (nothing in the build builds those kinds):
// import android.app.Activity
// import android.content.Context
// import android.net.Uri
// import android.os.Build
// import android.os.Bundle
// import android.os.Handler
// import android.os.Looper
// import android.util.Log
// import android.util.Pair
// import android.view.View
// import android.webkit.WebView
// import android.widget.EditText

// import androidx.lifecycle.i
// import androidx.profileinstaller.ProfileInstallerInitializer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// import app.ui.text.AppEventQueue
// import app.ui.text.AppEventStore
// import appevents.EventPayload
// import app.ui.text.InternalEventLogger
// import app.ui.text.SessionEventsState
import ui.binding.ShimmerListBinding
// import functions.Callback
// import codeless.ButtonClickLogger
// import com.adjust.sdk.ActivityHandler
// import com.adjust.sdk.AdjustConfig
// import com.adjust.sdk.AdjustThirdPartySharing
// import com.facebook.AccessToken
// import com.facebook.appevents.AccessTokenAppIdPair
// import com.facebook.appevents.AppEvent
// import com.facebook.appevents.AppEventsLogger.FlushBehavior
// import com.facebook.appevents.FlushReason
// import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.EventType
// import com.google.common.cache.RemovalListener
// import com.google.common.cache.RemovalListeners
// import com.google.common.cache.RemovalNotification
// import com.google.firebase.appcheck.AppCheckTokenResult
// import com.google.firebase.database.android.AndroidAppCheckTokenProvider
// import com.google.firebase.database.android.AndroidAuthTokenProvider
// import com.google.firebase.database.core.TokenProvider
// import com.google.firebase.internal.InternalTokenResult
// import com.microsoft.clarity.i.q_2
// import com.microsoft.clarity.k.G_2
// import com.microsoft.clarity.k.l_2
import com.velvevex.categories.R
import com.velvevex.categories.ui.brand.BrandFragment
import com.velvevex.categories.ui.brand.adapter.BrandAdapter
import com.velvevex.repository.model.entities.brand.BrandsModuleEntity
// import com.telvonia.v2.deliverypreferenceselection.LorveRiaSelectionFragment
// import crashshield.CrashShield
// import app.jalrinia.EventDeduplicator
// import deeplink.DeepLinkResolver
// import binding.LorveRiaBinding
// import lorveria.LorveRiaSelectionViewState
// import executors.SerialExecutor
// import extractor.SeekInfo
// import hashing.HashUtil
// import app.background.AppIndexingManager
// import app.background.AutoEventSender
// import app.background.IndexingTask
// import infoview.InfoCard
// import login.LoginLogger
// import media.MediaPeriodHolder
// import service.binding.ServerEventPublisher
// import service.binding.ServerEventSender
// import profileinstall.AsyncHandlers
// import profileinstall.ContextRunnable
// import requests.IndexRequests
// import requests.ListBuilder
// import seek.UnseekableSeekInfo
// import support.SdkCompanion
// import textinput.EditTextFocusHandler
// import tokens.AccessTokenCache
// import uploading.EventBatcher

// import java.util.ArrayList
// import java.util.Date
// import java.util.Random
// import java.util.Timer
// import java.util.concurrent.TimeUnit

// Runs one of several deferred actions, selected by kind, on the two captured values.
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Kept out: nothing in the build builds these kinds (only 4, the cart message, and 14, the brand list, are built):
            // 0 -> {
            //     val pairs = target as ArrayList<Pair<RequestCallback, GraphResponse>>
            //     val batch = argument as RequestBatch
            //     for (pair in pairs) {
            //         // Per-request callbacks run before the batch callbacks that apply token
            //         // refreshes.
            //         pair.first.onCompleted(pair.second)
            //     }
            //     for (callback in batch.callbacks) {
            //         val accessToken = callback.accessToken
            //         val refreshResult = callback.refreshResult
            //         val permissionsFetched = callback.permissionsFetched
            //         val permissions = callback.permissions
            //         val declinedPermissions = callback.declinedPermissions
            //         val expiredPermissions = callback.expiredPermissions
            //         val state = callback.manager.refreshInProgress
            //         val newToken = refreshResult.accessToken as String?
            //         val expiresAt = refreshResult.expiresAt
            //         val dataAccessExpirationTime = refreshResult.dataAccessExpirationTime as Long?
            //         val graphDomain = refreshResult.graphDomain as String?
            //         try {
            //             val companion = TokenManager.shared
            //             val currentToken = companion.instance().currentAccessToken
            //             if (currentToken != null) {
            //                 val latestToken = companion.instance().currentAccessToken
            //                 // Only apply the refresh if the token still belongs to the same user
            //                 if (latestToken?.userId === accessToken.userId) {
            //                     // Skip the rebuild when the refresh brought nothing new: no
            //                     // fetched permissions, no new token string and no absolute expiry.
            //                     if (permissionsFetched.get() || newToken != null || expiresAt != 0) {
            //                         var date = accessToken.expires
            //                         if (refreshResult.expiresAt != 0) {
            //                             // expiresAt is an absolute time in seconds, and 1000L
            //                             // makes the product Long. For example, 1,700,000,000 s
            //                             // gives 1,700,000,000,000 ms, which would overflow Int.
            //                             date = Date(refreshResult.expiresAt * 1000L)
            //                         } else if (refreshResult.expiresIn != 0) {
            //                             // expiresIn is relative seconds from now. For example,
            //                             // 3600 gives the current time plus 3,600,000 ms. When both
            //                             // values are 0, the old expiry is kept.
            //                             date = Date(refreshResult.expiresIn * 1000L + Date().time)
            //                         }
            //                         // Permission sets come from the refresh only when they were
            //                         // fetched; every other field missing from the result falls
            //                         // back to the old token. The refresh time is set to now.
            //                         val refreshedToken = AccessToken(
            //                             newToken ?: accessToken.token,
            //                             accessToken.applicationId,
            //                             accessToken.userId,
            //                             if (!permissionsFetched.get()) accessToken.permissions else permissions,
            //                             if (!permissionsFetched.get()) accessToken.declinedPermissions else declinedPermissions,
            //                             if (!permissionsFetched.get()) accessToken.expiredPermissions else expiredPermissions,
            //                             accessToken.source,
            //                             date,
            //                             Date(),
            //                             if (dataAccessExpirationTime != null) Date(dataAccessExpirationTime * 1000L) else accessToken.dataAccessExpirationTime,
            //                             graphDomain ?: accessToken.graphDomain
            //                         )
            //                         companion.instance().setCurrentAccessToken(refreshedToken, true)
            //                     }
            //                 }
            //             }
            //         } finally {
            //             // Cleared in finally so the refresh-in-progress flag is reset even when
            //             // building or storing the token throws; otherwise no later refresh could
            //             // start.
            //             state.set(false)
            //         }
            //     }
            //     return
            // }
            // 1 -> {
            //     val tokenAppIdPair = target as AccessTokenAppIdPair
            //     val event = argument as AppEvent
            //     // Every guarded branch does nothing once CrashShield has marked the class as
            //     // crashing. Any throwable is handed back to CrashShield rather than propagated.
            //     if (!CrashShield.isObjectCrashing(AppEventQueue::class.java)) {
            //         try {
            //             val collection = AppEventQueue.eventCollection
            //             // The collection is locked so the add cannot interleave with a flush
            //             // reading the same collection.
            //             synchronized(collection) { collection.get(tokenAppIdPair)?.addEvent(event) }
            //             // The threshold flush runs only outside explicit-only mode and only once
            //             // more than 100 events are queued. In any other case a single timer is
            //             // armed.
            //             if (SdkCompanion.flushBehavior() != FlushBehavior.EXPLICIT_ONLY && AppEventQueue.eventCollection.eventCount() > 100) {
            //                 AppEventQueue.flush(FlushReason.EVENT_THRESHOLD)
            //             } else if (AppEventQueue.scheduledFlush == null) {
            //                 AppEventQueue.scheduledFlush = AppEventQueue.executor.schedule(AppEventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
            //             }
            //         } catch (th: Throwable) {
            //             CrashShield.handleThrowable(AppEventQueue::class.java, th)
            //         }
            //     }
            //     return
            // }
            // 2 -> {
            //     val tokenAppIdPair = target as AccessTokenAppIdPair
            //     val eventsState = argument as SessionEventsState
            //     if (!CrashShield.isObjectCrashing(AppEventQueue::class.java)) {
            //         try {
            //             AppEventStore.persistEvents(tokenAppIdPair, eventsState)
            //         } catch (th2: Throwable) {
            //             CrashShield.handleThrowable(AppEventQueue::class.java, th2)
            //         }
            //     }
            //     return
            // }
            // 3 -> {
            //     val context = target as Context
            //     val logger = argument as InternalEventLogger
            //     val bundle = Bundle()
            //     val classNames = arrayOf<String>("com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService")
            //     val keys = arrayOf<String>("core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included")
            //     // Bitmask of the SDK kits present on the class path
            //     var mask = 0
            //     // The two arrays are parallel, with 11 entries each, so index 0..10 pairs a class
            //     // name with its key. A class that loads sets bit index. For example, if only the
            //     // first two classes are present, mask is 0b11 = 3.
            //     for (index in 0..10) {
            //         val className = classNames[index]
            //         val key = keys[index]
            //         try {
            //             Class.forName(className)
            //             bundle.putInt(key, 1)
            //             mask = mask or (1 shl index)
            //         } catch (ignore: ClassNotFoundException) {
            //             continue
            //         }
            //     }
            //     val preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
            //     // The event is logged only when the set of present kits differs from the stored
            //     // bitmask. When no kit is present, mask 0 equals the default 0, so nothing is
            //     // logged.
            //     if (preferences.getInt("kitsBitmask", 0) != mask) {
            //         preferences.edit().putInt("kitsBitmask", mask).apply()
            //         logger.logInternal(bundle, "fb_sdk_initialize")
            //     }
            //     return
            // }
            4 -> {
                val infoCard = target as CartMessageHolder
                val text = argument as String
                val binding = infoCard.binding
                // The expand button is hidden when the laid-out text equals the
                // full string while the view is capped at 3 lines.
                if (binding.messageView.getLayout().getText().toString() == text && binding.messageView.getMaxLines() == 3) {
                    binding.imageView.setVisibility(View.GONE)
                }
                return
            }
            // Kept out: nothing in the build builds these kinds (see above):
            // 5 -> {
            //     val view = target as View
            //     val editTextFocusHandler = argument as EditTextFocusHandler
            //     if (!CrashShield.isObjectCrashing(EditTextFocusHandler::class.java)) {
            //         try {
            //             // Views that are not EditText are ignored.
            //             if (view is EditText) {
            //                 editTextFocusHandler.handleEditText(view)
            //             }
            //         } catch (th3: Throwable) {
            //             CrashShield.handleThrowable(EditTextFocusHandler::class.java, th3)
            //         }
            //     }
            //     return
            // }
            // 6 -> {
            //     val list = argument as List<String>
            //     val excludedIds = EventDeduplicator.excludedIds
            //     val id = target as Int?
            //     if (excludedIds.contains(id) || !EventDeduplicator.trackedIds.contains(id)) {
            //         return
            //     }
            //     // After 5 re-queues the pending list is dropped and the counter restarts, so a
            //     // failing batch cannot be retried forever.
            //     if (EventDeduplicator.retryCount >= 5) {
            //         EventDeduplicator.pendingEvents().clear()
            //         EventDeduplicator.retryCount = 0
            //     } else {
            //         // The retried items are inserted at the front so they go out before anything
            //         // queued since.
            //         EventDeduplicator.pendingEvents().addAll(0, list)
            //         EventDeduplicator.retryCount++
            //     }
            //     return
            // }
            // 7 -> {
            //     q_2.a(target as q_2, argument as Activity)
            //     return
            // }
            // 8 -> {
            //     q_2.a(target as q_2, argument as Callback)
            //     return
            // }
            // 9 -> {
            //     val eventName = target as String?
            //     val parameters = argument as Bundle?
            //     if (!CrashShield.isObjectCrashing(AutoEventSender::class.java)) {
            //         try {
            //             val context = SdkUtil.applicationContext()
            //             InternalEventLogger(context, null).logEvent(eventName, parameters)
            //         } catch (th4: Throwable) {
            //             CrashShield.handleThrowable(AutoEventSender::class.java, th4)
            //         }
            //     }
            //     return
            // }
            // 10 -> {
            //     val indexingManager = target as AppIndexingManager
            //     val indexingTask = argument as IndexingTask
            //     if (!CrashShield.isObjectCrashing(AppIndexingManager::class.java)) {
            //         try {
            //             try {
            //                 val currentTimer = indexingManager.timer
            //                 // The old timer is cancelled first so only one indexing task ever runs
            //                 // per manager. previousHash is cleared so the next tree is sent even
            //                 // if it matches the last one.
            //                 currentTimer?.cancel()
            //                 indexingManager.previousHash = null
            //                 val timer = Timer()
            //                 // Runs once immediately, then every 1000 ms.
            //                 timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
            //                 indexingManager.timer = timer
            //             } catch (e: Exception) {
            //                 Log.e(AppIndexingManager.TAG, "Error scheduling indexing job", e)
            //             }
            //         } catch (th5: Throwable) {
            //             CrashShield.handleThrowable(AppIndexingManager::class.java, th5)
            //         }
            //     }
            //     return
            // }
            // 11 -> {
            //     val tree = target as String
            //     val indexingManager = argument as AppIndexingManager
            //     if (!CrashShield.isObjectCrashing(AppIndexingManager::class.java)) {
            //         try {
            //             val bytes = tree.toByteArray(Charsets.UTF_8)
            //             val hash = HashUtil.hashBytes("MD5", bytes)
            //             val accessToken = AccessTokenCache.currentAccessToken()
            //             // A tree is sent only when its hash differs from the previous one. A null
            //             // hash is always sent because it cannot be compared.
            //             if (hash == null || hash != indexingManager.previousHash) {
            //                 indexingManager.sendRequest(IndexRequests.build(tree, accessToken, SdkUtil.apiVersion()), hash)
            //             }
            //         } catch (th6: Throwable) {
            //             CrashShield.handleThrowable(AppIndexingManager::class.java, th6)
            //         }
            //     }
            //     return
            // }
            // 12 -> {
            //     G_2.b(target as WebView, argument as G_2)
            //     return
            // }
            // 13 -> {
            //     l_2.a(target as l_2, argument as Activity)
            //     return
            // }
            14 -> {
                val fragment = target as BrandFragment
                val adapter = fragment.getBinding().recyclerView.getAdapter() as BrandAdapter
                var i = 0
                var index = -1
                // Locates the first BrandsModuleEntity. If there is none, index stays -1 and
                // findViewByPosition(-1) returns null, so no scroll happens.
                for (module in adapter.modules) {
                    if (module is BrandsModuleEntity) {
                        index = i
                        break
                    }
                    i++
                }
                val layoutManager = fragment.getBinding().recyclerView.getLayoutManager() as LinearLayoutManager
                val itemView = layoutManager.findViewByPosition(index)
                val headY: Float? = if (itemView != null) itemView.getY() else null
                val group: RecyclerView? = if (itemView != null) itemView.findViewById(R.id.recyclerView) else null
                var offsetY: Float? = null
                if (group != null) {
                    val position = argument as Int
                    val child = group.getChildAt(position)
                    if (child != null) {
                        offsetY = child.getY()
                    }
                }
                // Scrolls only when both the header view and the nested child are on screen. The
                // target is the header's y plus the child's y inside the nested list.
                if (offsetY != null) {
                    val offset = offsetY.toInt()
                    if (headY != null) {
                        val top = headY.toInt()
                        fragment.getBinding().recyclerView.smoothScrollBy(0, top + offset)
                    }
                }
                return
            }
            // 15 -> {
            //     val batcher = target as EventBatcher
            //     val payload = argument as EventPayload
            //     if (CrashShield.isObjectCrashing(EventBatcher::class.java)) {
            //         return
            //     }
            //     try {
            //         // A copy of the pending items is passed, so send works on a snapshot rather
            //         // than the live list.
            //         batcher.send(ArrayList(batcher.pendingItems), payload)
            //     } catch (th7: Throwable) {
            //         CrashShield.handleThrowable(EventBatcher::class.java, th7)
            //     }
            //     return
            // }
            // 16 -> {
            //     val applicationId = target as String
            //     val event = argument as AppEvent
            //     if (!CrashShield.isObjectCrashing(ServerEventPublisher::class.java)) {
            //         try {
            //             val events = ListBuilder.of(event)
            //             // Sending has its own guard, so a crash there is recorded against the
            //             // sender class and not the publisher.
            //             if (!CrashShield.isObjectCrashing(ServerEventSender::class.java)) {
            //                 try {
            //                     ServerEventSender.INSTANCE.sendEvents(EventType.CUSTOM_APP_EVENTS, applicationId, events)
            //                 } catch (th8: Throwable) {
            //                     CrashShield.handleThrowable(ServerEventSender::class.java, th8)
            //                 }
            //             }
            //         } catch (th9: Throwable) {
            //             CrashShield.handleThrowable(ServerEventPublisher::class.java, th9)
            //         }
            //     }
            //     return
            // }
            // 17 -> {
            //     val elementName = target as String?
            //     val buttonText = argument as String
            //     ButtonClickLogger.logClick(elementName, buttonText, FloatArray(0))
            //     return
            // }
            // 18 -> {
            //     val viewState = target as LorveRiaSelectionViewState
            //     val fragment = argument as LorveRiaSelectionFragment
            //     // An available and selected preference jumps to page 1 without animation. Every
            //     // other state selects page 0.
            //     if (viewState.isAvailable && viewState.isSelected) {
            //         (fragment.viewBinding() as LorveRiaBinding).viewPager.setCurrentItem(1, false)
            //     } else {
            //         fragment.pageSelection.select(0)
            //     }
            //     return
            // }
            // 19 -> {
            //     target as ProfileInstallerInitializer
            //     // From API 28 an async handler on the main looper is used; older versions use a
            //     // plain main-looper handler.
            //     val handler = if (Build.VERSION.SDK_INT >= 28) {
            //         AsyncHandlers.createAsync(Looper.getMainLooper())
            //     } else {
            //         Handler(Looper.getMainLooper())
            //     }
            //     // nextInt(1000) yields 0..999. The post is therefore delayed 5000..5999 ms.
            //     val delay = Random().nextInt(Math.max(1000, 1))
            //     handler.postDelayed(ContextRunnable(argument as Context, 0), (delay + 5000).toLong())
            //     return
            // }
            // 20 -> {
            //     val period = target as MediaPeriodHolder
            //     val icyHeaders = period.icyHeaders
            //     val seekInfo = argument as SeekInfo
            //     // When icy headers are present, the seek map becomes unseekable even if the
            //     // extracted one could seek.
            //     period.seekMap = if (icyHeaders == null) seekInfo else UnseekableSeekInfo(-9223372036854775807L)
            //     period.durationUs = seekInfo.getDurationUs()
            //     var isLive = false
            //     // A period is treated as live only when its length is -1 and the seek info reports
            //     // that same duration constant.
            //     if (period.length == -1L && seekInfo.getDurationUs() == -9223372036854775807L) {
            //         isLive = true
            //     }
            //     period.isLive = isLive
            //     period.dataType = if (isLive) 7 else 1
            //     val durationUs = period.durationUs
            //     val isSeekable = seekInfo.isSeekable()
            //     val live = period.isLive
            //     period.listener.onSourceInfoRefreshed(isSeekable, live, durationUs)
            //     // maybeFinishPrepare is called only while still unprepared, so a repeated seek-map
            //     // update does not prepare twice.
            //     if (!period.prepared) {
            //         period.maybeFinishPrepare()
            //     }
            //     return
            // }
            // 21 -> {
            //     val loginLogger = target as LoginLogger
            //     val bundle = argument as Bundle
            //     if (!CrashShield.isObjectCrashing(LoginLogger::class.java)) {
            //         try {
            //             loginLogger.eventLogger.logLoginEvent(bundle, "fb_mobile_login_heartbeat")
            //         } catch (th10: Throwable) {
            //             CrashShield.handleThrowable(LoginLogger::class.java, th10)
            //         }
            //     }
            //     return
            // }
            // 22 -> {
            //     val command = target as Runnable
            //     val executor = argument as SerialExecutor
            //     try {
            //         command.run()
            //     } finally {
            //         // In finally so the serial executor moves on to the next command even when
            //         // this one throws.
            //         executor.scheduleNext()
            //     }
            //     return
            // }
            // 23 -> {
            //     val dispatcher = target as i
            //     val innerRunnable = argument as Runnable
            //     // offer returning false means the queue accepted nothing. This is raised as an
            //     // error rather than dropping the runnable silently.
            //     if (!dispatcher.d.offer(innerRunnable)) {
            //         throw IllegalStateException("cannot enqueue any more runnables")
            //     }
            //     // Called only after a successful enqueue.
            //     dispatcher.a()
            //     return
            // }
            // 24 -> {
            //     val resolver = target as DeepLinkResolver
            //     // The pending flag is cleared before resolving, so a link arriving during resolve
            //     // is not treated as already pending.
            //     resolver.isPending = false
            //     resolver.resolve(argument as Uri)
            //     return
            // }
            // 25 -> {
            //     val activityHandler = target as ActivityHandler
            //     ActivityHandler.U(argument as AdjustThirdPartySharing, activityHandler)
            //     return
            // }
            // 26 -> {
            //     ActivityHandler.g(target as ActivityHandler, argument as AdjustConfig)
            //     return
            // }
            // 27 -> {
            //     RemovalListeners.a(target as RemovalListener<Any?, Any?>, argument as RemovalNotification<Any?, Any?>)
            //     return
            // }
            // 28 -> {
            //     AndroidAppCheckTokenProvider.f(target as TokenProvider.TokenChangeListener, argument as AppCheckTokenResult)
            //     return
            // }
            // else -> {
            //     AndroidAuthTokenProvider.c(target as TokenProvider.TokenChangeListener, argument as InternalTokenResult)
            //     return
            // }
        }
    }
}
