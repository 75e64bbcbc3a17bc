/*
 * Runnable that performs one of eight jobs on target, chosen by mode, and casts target to the type
 * each job needs. The jobs are: finishing a scheduled refresh, refreshing a Refreshable or
 * WidgetUpdater, replaying a stored motion event on a compose view, completing a task once,
 * checking whether the libSdm file must be downloaded, running a scheduled rebind of a
 * ViewDataBinding, and draining a TaskQueue. Several jobs clear a scheduled flag before doing
 * their work.
 */
package taskrunner

import app.ui.helpers3.UiHelpers
import app.widget3.WidgetUpdater
import com.huawei.location.lite.common.util.filedownload.DownloadFileParam
import databinding.AccountLockedFailure
import databinding.ViewDataBinding
import download.DownloadTask
import logging.AppLog
import prefs.PrefsStore
import scheduling.TaskQueue
import sdm.DeliveryApi
import sdm.SdmDownloadErrorListener
import sdm.SdmDownloadListener
import sdmstorage.SdmPaths
import tasks.TaskCompletionSource2
import util.Refreshable
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

class SwitchRunnable(
    private val target: Any,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val pendingRefresh = target as PendingTokenRefresh
                // Cleared before performRefresh, so the flag already reads false while the refresh
                // runs.
                pendingRefresh.refreshScheduled = false
                pendingRefresh.performRefresh()
            }
            1 -> (target as Refreshable).refresh()
            2 -> {
                val composeView = target as androidx.compose.ui.platform.d_2
                // Drops any posts of this runnable still pending on the view, so they do not
                // replay the stored event again.
                composeView.removeCallbacks(this)
                val motionEvent = composeView.k0
                if (motionEvent != null) {
                    val isMouse = motionEvent.getToolType(0) == 3
                    val actionMasked = motionEvent.actionMasked
                    // Mouse events skip actions 10 and 1, and other events skip only action 1. A
                    // processed event is passed with type 7 when its action is 7 or 9, and type 2
                    // otherwise; for example, a non-mouse event with action 2 gets type 2.
                    val shouldProcess: Boolean = if (isMouse) {
                        actionMasked != 10 && actionMasked != 1
                    } else {
                        actionMasked != 1
                    }
                    if (shouldProcess) {
                        val type = if (actionMasked != 7 && actionMasked != 9) 2 else 7
                        val targetView = target as androidx.compose.ui.platform.d_2
                        targetView.D(motionEvent, type, targetView.l0, false)
                    }
                }
            }
            3 -> (target as WidgetUpdater).refresh(0)
            4 -> {
                val task = (target as TaskCompletionSource2).task
                // Checking completed under task.lock lets the task finish once, and later runs
                // change nothing. notifyAll wakes threads waiting on the lock's monitor, and
                // listeners are notified while the lock is still held.
                synchronized(task.lock) {
                    if (!task.completed) {
                        task.completed = true
                        task.notified = true
                        (task.lock as java.lang.Object).notifyAll()
                        task.notifyListeners()
                    }
                }
            }
            5 -> {
                // Renames whichever thread runs this branch, and the name stays on that thread
                // after run returns.
                Thread.currentThread().name = "Loc-SDM-CheckPlugin${this.hashCode()}"
                val delivery = target as DeliveryApi
                // Locking on DeliveryApi's class keeps the file check and the start of any
                // download from interleaving with other code holding the same lock.
                synchronized(DeliveryApi::class.java) {
                    val prefsStore = PrefsStore("sp_libSdmSo_filename")
                    delivery.prefsStore = prefsStore
                    val savedTime = prefsStore.readLong("libSdm_last_time")
                    val currentTime = System.currentTimeMillis()
                    val elapsedTime = currentTime - savedTime
                    delivery.libSdmVersion = prefsStore.readValue("libSdm_version_num")
                    
                    val isFileAbsent = !DeliveryApi.libSdmExists()
                    // A download starts when the file is missing or the saved time is at least
                    // this old. A saved time in the future makes elapsed negative, so only a
                    // missing file triggers a download.
                    val needsUpdate = elapsedTime >= 604800000L // 7 * 24 * 60 * 60 * 1000 = 604800000
                    
                    if (isFileAbsent || needsUpdate) {
                        AppLog.e("SdmFileManager", "libSdm file is not exists or determine whether the libSdm file needs to be updated ")
                        val fileParam = DownloadFileParam()
                        fileParam.setFileName("libSdm.7z")
                        fileParam.setSaveFilePath(SdmPaths.saveFilePath)
                        fileParam.setServiceType("Sdm")
                        fileParam.setSubType("libSdm")
                        val successListener = SdmDownloadListener(delivery)
                        DownloadTask(fileParam, successListener).start(SdmDownloadErrorListener(delivery))
                    } else {
                        AppLog.e("SdmFileManager", "libSdm file is exists and is not need update")
                    }
                }
            }
            6 -> {
                val viewBinding = target as ViewDataBinding
                // Cleared under this runnable's monitor before the binding work, so the flag
                // already reads false while it runs.
                synchronized(this) {
                    viewBinding.rebindScheduled = false
                }
                // poll returns null once the reference queue is empty, which ends the loop. Only
                // AccountLockedFailure entries are released; other entries are just removed.
                while (true) {
                    val ref = ViewDataBinding.referenceQueue.poll() ?: break
                    if (ref is AccountLockedFailure) {
                        ref.release()
                    }
                }
                (target as ViewDataBinding).let { binding ->
                    if (!binding.rootView.isAttachedToWindow) {
                        // Removing before adding keeps the reattach listener from being registered
                        // twice when runs repeat while the view stays detached.
                        binding.rootView.removeOnAttachStateChangeListener(ViewDataBinding.reattachListener)
                        binding.rootView.addOnAttachStateChangeListener(ViewDataBinding.reattachListener)
                    } else {
                        binding.executeBindings()
                    }
                }
            }
            else -> {
                // Runs queued entries until none is left
                while (true) {
                    val taskQueue = target as TaskQueue
                    // The next entry is taken under the queue's monitor but run outside it, and a
                    // null entry ends run.
                    val entry = synchronized(taskQueue) {
                        taskQueue.nextEntry()
                    } ?: return
                    
                    val entryQueue = entry.queue!!
                    val runningQueue = target as TaskQueue
                    val isFine = TaskQueue.logger.isLoggable(Level.FINE)
                    var startTime: Long = -1L
                    if (isFine) {
                        entryQueue.owner.backend
                        startTime = System.nanoTime()
                        UiHelpers.logFine(entry, entryQueue, "starting")
                    }
                    
                    try {
                        TaskQueue.runEntry(runningQueue, entry)
                    } catch (t: Throwable) {
                        try {
                            (runningQueue.backend.executor as ThreadPoolExecutor).execute(this)
                            throw t
                        } finally {
                            if (isFine) {
                                val finishTime = System.nanoTime()
                                entryQueue.owner.backend
                                val durationFormatted = UiHelpers.formatDuration(finishTime - startTime)
                                UiHelpers.logFine(entry, entryQueue, "${durationFormatted}failed a run in ")
                            }
                        }
                    }
                    
                    // Only reached when runEntry returned normally, because the catch always
                    // rethrows.
                    if (isFine) {
                        val finishTime = System.nanoTime()
                        entryQueue.owner.backend
                        val durationFormatted = UiHelpers.formatDuration(finishTime - startTime)
                        UiHelpers.logFine(entry, entryQueue, "${durationFormatted}finished run in ")
                    }
                }
            }
        }
    }
}
