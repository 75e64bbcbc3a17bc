/*
 * Dispatches one of many small, unrelated jobs chosen by the integer type, each of which casts the
 * single target object to the class it expects and works on that object's fields. A wrong pairing
 * of target and type fails with a ClassCastException at the first cast. Several branches are
 * one-shot callbacks, while branches 9 and 28 keep running: the first blocks on a reference queue
 * and the second reposts itself every animation frame. Branch 6 calls queryInvalidatedTables while
 * it holds a read lock and an open transaction, and then notifies observers.
 */
package app.tasks

import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.common.runnable.DelegatingCallback
import app.compat.CallableTask
import app.compat.CallExecutor
import app.compat.ChannelWrapper
import app.compat.CounterHolder
import app.compat.DelayedHolder
import app.compat.InternalSubchannel
import app.compat.ListenerEntry
import app.compat.ManagedChannelHolder
import app.compat.ReadyListener
import app.compat.RetryStream
import app.compat.ServiceConfigTask
import app.compat.ShutdownTask
import app.compat.StreamWrapper
import app.compat.TransportContext
import app.device.LibraryPaths
import app.ui.helpers3.FragmentHelper
import logging.AppLog
import com.bumptech.glide.RequestManager
import com.huawei.location.lite.common.util.filedownload.DownloadFileParam
import com.huawei.location.vdr.VdrManager
import support.PagerHost
import support.SqlQuery
import backoff.BackoffHolder
import ephemeris.TimeSource
import vdr.VdrDownloadListener
import vdr.VdrFileManager
import carousel.AutoScrollState
import widgets.ExpandAnimator
import download.DownloadTask
import invalidation.InvalidationObserver
import invalidation.InvalidationTracker
import holders.ChannelHolder
import holders.CleanupReference
import prefs.PrefsStore
import app.compat.ManagedChannelImpl
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.logging.Level
import rpc.Status
import kotlin.collections.builders.SetBuilder
import dropdown.CheckableView
import views.ViewCompat
import views.ViewTags
import transport.ConnectionErrorHandler
import transport.SocketSource
import pager.RecyclerView2
import autoscroll.FlingScroller
import autoscroll.ScrollHelper
import requests.Requester

/** Runs one of several small tasks against [target]; [type] selects which one. */
class BackgroundTask(
    val target: Any,
    val type: Int,
) : Runnable {

    /**
     * Each branch reads target afresh and reads no state of its own besides type, so one instance
     * always does the same job every time it runs.
     */
    override fun run() {
        when (type) {

            0 -> {
                val manager = target as VdrManager
                // Appending hashCode gives each instance's worker thread a distinct name.
                Thread.currentThread().name = "Loc-Vdr-EphUpdate" + hashCode()
                // The loaded value is stored before the null check, so a null load clears
                // currentEphemeris but leaves the earlier expiry time and flag as they were.
                manager.currentEphemeris = manager.ephProvider.loadEphemeris()
                val currentEphemeris = manager.currentEphemeris
                if (currentEphemeris != null) {
                    manager.ephExpiredTime = TimeSource.expiredTime()
                    manager.updateEphemeris.set(true)
                }
            }

            1 -> {
                val manager = target as VdrFileManager
                Thread.currentThread().name = "Loc-VDR-CheckPlugin" + hashCode()
                // Locking on the class object serializes these checks across all VdrFileManager
                // instances, so two runs cannot both decide to download.
                synchronized(VdrFileManager::class.java) {
                    manager.prefs = PrefsStore("sp_libVdrSo_filename")
                    val lastFileUpdateTime = manager.prefs.readLong("libVdr_last_time")
                    // Elapsed milliseconds since the stored update time. A clock set backwards
                    // gives a negative value, which also passes the freshness test below.
                    val currentTimeMillis = System.currentTimeMillis() - lastFileUpdateTime
                    manager.versionNum = manager.prefs.read("libVdr_version_num")
                    // Both conditions must hold to skip the download. For example, with an
                    // existing library updated 1000 ms ago, 1000 < 604800000 holds, so the load is
                    // reported as successful.
                    if (VdrFileManager.libraryExists() && currentTimeMillis < 604800000L) {
                        AppLog.e("VdrFileManager", "libVdr file is exists and is not need update")
                        val vdrManager = manager.vdrManager
                        // With no vdrManager attached, the fresh-file path reports nothing.
                        vdrManager?.let {
                            it.handleLoadResult(true)
                        }
                    } else {
                        AppLog.e(
                            "VdrFileManager",
                            "libVdr file is not exists or determine whether the libVdr file" + " needs to be updated "
                        )
                        // The download describes the archive, the directory it is saved to and its
                        // service and sub type. Progress goes to VdrDownloadListener and
                        // completion goes to the DelegatingCallback.
                        val downloadFileParam = DownloadFileParam()
                        downloadFileParam.setFileName("libVdr.7z")
                        downloadFileParam.setSaveFilePath(LibraryPaths.dataDirPath)
                        downloadFileParam.setServiceType("Vdr")
                        downloadFileParam.setSubType("libVdr")
                        val downloadCallback = DelegatingCallback(manager, 9)
                        DownloadTask(downloadFileParam, downloadCallback).start(VdrDownloadListener(manager))
                    }
                }
            }

            2 -> {
                val autoScrollState = target as AutoScrollState
                // The index is re-read from the pager each time, so manual swipes are respected
                // before advancing.
                autoScrollState.currentIndex = (autoScrollState.pager as ViewPager2).currentItem
                autoScrollState.currentIndex += 1
                val nextItem = autoScrollState.itemCount()
                // Wraps past the last page. With itemCount 5 and current item 4 the index becomes
                // 5, which equals the count, so it resets to 0.
                if (autoScrollState.currentIndex == nextItem) {
                    autoScrollState.currentIndex = 0
                }
                (autoScrollState.pager as ViewPager2).c(autoScrollState.currentIndex, true)
            }

            3 -> {
                val view = target as View
                // The view is passed to showSoftInput with flag 1, the implicit-show request of
                // InputMethodManager.
                val context = view.context
                (context.getSystemService("input_method") as InputMethodManager).showSoftInput(
                    view,
                    1
                )
            }

            4 -> {
                val expandAnimator = target as ExpandAnimator
                val i = expandAnimator.animationState
                val valueAnimator = expandAnimator.showHideAnimator
                // State 1 has a running animator, which is cancelled first. State 2 goes on
                // without cancelling. Any other state returns and leaves the animator untouched.
                if (i != 1) {
                    if (i != 2) return
                } else {
                    valueAnimator.cancel()
                }
                expandAnimator.animationState = 3
                // Animates from wherever the animator currently is down to 0 over 500 ms, so a
                // hide started halfway does not jump.
                valueAnimator.setFloatValues(valueAnimator.animatedValue as Float, 0.0f)
                valueAnimator.duration = 500L
                valueAnimator.start()
            }

            5 -> (target as StaggeredGridLayoutManager).checkForGaps()

            6 -> {
                // The read lock is held for the whole check-and-query, so the database cannot be
                // closed under it. It is released in the finally block on every path, including
                // the early returns.
                val closeLock = (target as InvalidationTracker).database.readWriteLock.readLock()
                closeLock.lock()
                val invalidatedTableIds1: Set<Int> = try {
                    if (!(target as InvalidationTracker).ensureInitialization()) {return}
                    // The compareAndSet consumes the pending flag, so several queued runs for one
                    // change do only one refresh.
                    if (!(target as InvalidationTracker).pendingRefresh.compareAndSet(true, false)) {return}
                    // A refresh is skipped while the connection is already in a transaction, and
                    // the pending flag stays cleared.
                    if ((target as InvalidationTracker).database.openHelper.writableDatabase.inTransaction()) {return}
                    val writableDatabase = (target as InvalidationTracker).database.openHelper.writableDatabase
                    // The query and the cleanup update in queryInvalidatedTables share this
                    // transaction. Marking it successful commits both. If either throws,
                    // endTransaction rolls them back.
                    writableDatabase.beginTransactionNonExclusive()
                    try {
                        val invalidatedTableIds = queryInvalidatedTables()
                        writableDatabase.setTransactionSuccessful()
                        invalidatedTableIds
                    } finally {
                        writableDatabase.endTransaction()
                    }
                } catch (exception: IllegalStateException) {
                    Log.e(
                        "ROOM",
                        "Cannot run invalidation tracker. Is the db closed?",
                        exception
                    )
                    emptySet()
                } catch (exception1: SQLiteException) {
                    Log.e(
                        "ROOM",
                        "Cannot run invalidation tracker. Is the db closed?",
                        exception1
                    )
                    emptySet()
                } finally {
                    closeLock.unlock()
                }
                // Observers are notified outside the close lock.
                if (!invalidatedTableIds1.isEmpty()) {
                    val tracker = target as InvalidationTracker
                    // Iteration holds the observerMap monitor, so observers cannot be added or
                    // removed during notification. Every observer receives the same set of table
                    // ids.
                    synchronized(tracker.observerMap) {
                        val mapIterator = tracker.observerMap.iterator()
                        while (mapIterator.hasNext()) {
                            ((mapIterator.next() as MutableMap.MutableEntry<*, *>).value
                                    as InvalidationObserver).notifyByTableInvalidStatus(invalidatedTableIds1)
                        }
                    }
                }
            }

            7 -> {
                var oldValue: Any?
                synchronized((target as LiveData<Any?>).mDataLock) {
                    oldValue = (target as LiveData<Any?>).mPendingData
                    (target as LiveData<Any?>).mPendingData = LiveData.NOT_SET
                }
                (target as LiveData<Any?>).setValue(oldValue)
            }

            8 -> {
                val glide = target as RequestManager
                // Registers the request manager as a listener of its own lifecycle.
                glide.lifecycle.addListener(glide)
            }

            9 -> {
                val pagerHost = target as PagerHost
                // This loop runs until the thread is interrupted. It blocks in remove() until a reference is enqueued and
                // passes each one to cleanup.
                while (true) {
                    try {
                        // A reference that is not a CleanupReference fails the cast, and the
                        // exception leaves this loop.
                        pagerHost.cleanup((pagerHost.referenceQueue as ReferenceQueue<Any>).remove() as CleanupReference)
                    } catch (e: InterruptedException) {
                        // The interrupt flag is set again and the loop ends.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            10 -> (target as StreamWrapper).realStream.halfClose()

            11 -> (target as ReadyListener).realListener.onReady()

            12 -> (target as ChannelWrapper).delegate.flush()

            13 -> {
                val internalSubchannel = (target as CallableTask).subchannel as InternalSubchannel
                // The pending transport is read before both fields are cleared, so the update task
                // and transport are gone from the subchannel before the shutdown call runs.
                val listener = internalSubchannel.shutdownDueToUpdateTransport
                internalSubchannel.shutdownDueToUpdateTask = null
                internalSubchannel.shutdownDueToUpdateTransport = null
                val description = "InternalSubchannel closed transport due to address change"
                listener.shutdown(Status.UNAVAILABLE.withDescription(description))
            }

            14 -> (((target as ChannelHolder).channel) as ManagedChannelImpl).exitIdleMode()

            15 -> {
                val channel = (target as ManagedChannelHolder).channel
                // Throws unless the call is made inside the channel's synchronization context. The
                // refresh happens only after the name resolver has started.
                channel.syncContext.throwIfNotInThisSynchronizationContext()
                if (channel.nameResolverStarted) {
                    channel.nameResolver.refresh()
                }
            }

            16 -> {
                val listenerEntry = target as ListenerEntry
                // A null pendingCalls set means this entry was already handled, and nothing is
                // done.
                val listeners = listenerEntry.realChannel.channel.pendingCalls
                if (listeners != null) {
                    listeners.remove(listenerEntry)
                    val listenerEntryImpl = listenerEntry.realChannel
                    // The last pending call being removed marks the channel's pending-calls object
                    // as not in use and nulls the set. If shutdown has already begun, the
                    // retriable stream registry is told with the shutdown status.
                    if (listenerEntryImpl.channel.pendingCalls.isEmpty()) {
                        val channel1 = listenerEntryImpl.channel
                        channel1.inUseStateAggregator.updateObjectInUse(channel1.pendingCallsInUseObject, false)
                        val channel2 = listenerEntryImpl.channel
                        channel2.pendingCalls = null
                        if (channel2.shutdown.get()) {
                            val channel2 = listenerEntryImpl.channel
                            channel2.uncommittedRetriableStreamsRegistry.onShutdown(ManagedChannelImpl.SHUTDOWN_STATUS)
                        }
                    }
                }
            }

            17 -> {
                val context = (target as TransportContext).subchannel
                val status = ManagedChannelImpl.SUBCHANNEL_SHUTDOWN_STATUS
                // Shutdown is queued on the subchannel's synchronization context rather than run
                // on the calling thread.
                val shutdownTask = ShutdownTask(context, status, 0)
                context.syncContext.execute(shutdownTask)
            }

            18 -> (target as DelayedHolder).delegate.start()

            19 -> {
                val impl = target as RetryStream
                val channelImpl = impl
                // Closed streams do not forward the ready signal to the master listener.
                if (!channelImpl.isClosed) {
                    channelImpl.masterListener.onReady()
                }
            }

            20 -> {
                val serviceConfigTask = target as ServiceConfigTask
                val wrapper = serviceConfigTask.parent
                val serviceConfigWrapper = wrapper.stream
                val map = serviceConfigTask.substream
                val instance = RetryStream.METADATA
                // Drains the parent stream with this task's substream. The fetched METADATA value
                // is not used.
                serviceConfigWrapper.drain(map)
            }

            21 -> (target as CallExecutor).drain()

            22 -> {
                val checkableItem = target as CheckableView
                // The pending hover runnable is cleared before the state refresh, so this run
                // counts as finished.
                checkableItem.resolveHoverRunnable = null
                checkableItem.drawableStateChanged()
            }

            23 -> {
                val actionMenuView = (target as Toolbar).mMenuView
                // Either a missing menu view or a missing presenter makes this a no-op.
                actionMenuView?.let {
                    val actionMenuPresenter = it.mPresenter
                    actionMenuPresenter?.let { it.showOverflowMenu() }
                }
            }

            24 -> {
                val socketSource = target as SocketSource
                // Each of the three steps has its own try, so a failed flush or sink close still
                // lets the socket close. Every IOException goes to the transport's
                // ConnectionErrorHandler.
                try {
                    val sink = socketSource.sink
                    if (sink != null) {
                        val buffer = socketSource.buffer
                        val size = buffer.size
                        // Only a non-empty buffer is written, with its whole size.
                        if (size > 0) {
                            sink.write(buffer, size)
                        }
                    }
                } catch (e: IOException) {
                    (socketSource.transportExceptionHandler as ConnectionErrorHandler).onException(e)
                }

                val exceptionHandler = socketSource.transportExceptionHandler
                try {
                    val sink2 = socketSource.sink
                    sink2?.close()
                } catch (e: IOException) {
                    (exceptionHandler as ConnectionErrorHandler).onException(e)
                }

                try {
                    val socket = socketSource.socket
                    if (socket != null) {
                        socket.close()
                    }
                } catch (e: IOException) {
                    (exceptionHandler as ConnectionErrorHandler).onException(e)
                }
            }

            25 -> {
                val backoffHolder = target as BackoffHolder
                val initialBackoffNanos = backoffHolder.savedValue
                // The value doubles, and max keeps the old value if the doubling wraps negative.
                // For example, 100 becomes 200.
                val max = Math.max(initialBackoffNanos * 2, initialBackoffNanos)
                val counterHolder = backoffHolder.owner as CounterHolder
                val expectedValue = initialBackoffNanos
                // The update and the warning happen only if the counter still holds the value read
                // earlier, so concurrent runs from the same saved value double it only once.
                if (counterHolder.value.compareAndSet(expectedValue, max)) {
                    val logger = CounterHolder.log
                    val arr = arrayOfNulls<Any>(2)
                    arr[0] = counterHolder.name
                    arr[1] = max
                    logger.log(Level.WARNING, "Increased {0} to {1}", arr)
                }
            }

            26 -> {
                val handler = target as ConnectionErrorHandler
                val onceRunnable = handler.clientFrameHandler
                // The client frame handler is handed to the executor before the lock is taken.
                handler.executor.execute(onceRunnable)
                synchronized((target as ConnectionErrorHandler).lock) {
                    // Under the lock the stream limit becomes Integer.MAX_VALUE, and then the
                    // streams waiting on that limit are started.
                    handler.maxConcurrentStreams = Integer.MAX_VALUE
                    val handler2 =
                        target as ConnectionErrorHandler
                    handler2.startPendingStreams()
                }
            }

            27 -> {
                val recyclerView = target as RecyclerView2
                recyclerView.setScrollState(0)
                recyclerView.populate()
            }

            28 -> {
                val flingScroller = target as FlingScroller
                if (flingScroller.animating) {
                    val state = flingScroller.scroller
                    // The first frame after a reset records the start time, clears the stop time,
                    // sets deltaTime to now and sets stopValue to 0.5.
                    if (flingScroller.needsReset) {
                        flingScroller.needsReset = false
                        val currentAnimationTimeMillis =
                            AnimationUtils.currentAnimationTimeMillis()
                        state.startTime = currentAnimationTimeMillis
                        state.stopTime = -1L
                        state.deltaTime = currentAnimationTimeMillis
                        state.stopValue = 0.5f
                    }
                    // Stops when a stop time is set and now is past it plus the ramp-down, or when
                    // shouldAnimate is false. Stopping does not repost, which ends the frame loop.
                    if (state.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > state.stopTime + state.effectiveRampDown || !flingScroller.shouldAnimate()) {
                        flingScroller.animating = false
                    } else {
                        val targetView = flingScroller.target
                        if (flingScroller.needsCancel) {
                            flingScroller.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // Cancel the touch that is still going to the target view.
                            val motionEventObtain =
                                MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            targetView.onTouchEvent(motionEventObtain)
                            motionEventObtain.recycle()
                        }
                        // A zero deltaTime means no start time was recorded, so no delta can be
                        // measured.
                        if (state.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start" + "()")
                        }
                        val currentAnimationTimeMillis2 =
                            AnimationUtils.currentAnimationTimeMillis()
                        val value = state.getValueAt(currentAnimationTimeMillis2)
                        val j = currentAnimationTimeMillis2 - state.deltaTime
                        state.deltaTime = currentAnimationTimeMillis2
                        // The scroll is elapsed ms × 4v(1−v) × targetVelocityY, so the factor
                        // peaks at 1 when v is 0.5. For example, 16 ms × 1 × 2 gives 32 pixels.
                        val i = (j.toFloat() * ((4.0f * value) + ((-4.0f * value) * value)) * state.targetVelocityY).toInt()
                        ScrollHelper.scrollListBy(flingScroller.listView, i)
                        val weakHashMap = ViewTags.viewMap
                        // Reposting this same task for the next animation frame keeps the scroll
                        // running until the stop test above ends it.
                        ViewCompat.postOnAnimation(targetView, this)
                    }
                }
            }

            else -> {
                val requester = target as Requester
                // Requests only when a callback is set and the requester is started, resumed and
                // enabled together. Otherwise this run does nothing.
                if (requester.callback != null && requester.started && requester.resumed && requester.enabled) {
                    requester.request()
                }
            }
        }
    }

    /**
     * Collects the first column of every log row flagged invalidated = 1 into a set. If the set is
     * not empty it runs the cleanup statement, which must already exist or an
     * IllegalStateException is thrown. It must run inside the caller's transaction so the read and
     * the cleanup commit together. The cursor is closed by use, even on failure.
     */
    fun queryInvalidatedTables(): SetBuilder<Int> {
        val builder_1 = SetBuilder<Int>()
        val tracker = (target as InvalidationTracker).database.query(SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 6), null)
        tracker.use {
            while (tracker.moveToNext()) {
                builder_1.add(tracker.getInt(0))
            }
        }
        val build = FragmentHelper.build(builder_1)
        // An empty result skips the cleanup statement entirely, and the empty set is returned.
        if (build.isEmpty().not()) {
            if ((target as InvalidationTracker).cleanupStatement == null) {
                throw IllegalStateException("Required value was null.")
            }
            (target as InvalidationTracker).cleanupStatement?.executeUpdateDelete() ?: throw IllegalArgumentException("Required value was null.")
        }
        return build
    }
}
