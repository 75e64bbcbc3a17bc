/*
 * Bundles many unrelated deferred actions into one Runnable: the caller pairs a target object with
 * an integer kind, and run() casts the target to the type that kind expects and performs one
 * action on it. Beyond those two constructor values no state is kept, so repeated runs repeat the
 * same branch. Several branches wrap their work in the CrashShield pattern, skipping the call when
 * the class is flagged and reporting any throwable instead of letting it escape. Others coordinate
 * with other threads through the target's own lock, semaphore or monitor.
 */
package app.common.runnable

import accountui.CancelRefundBinding
import accountui.FavoriteListBinding
import accountui.HelpBinding
import app.ui.binding2.AddressFormContentBinding
import android.app.Activity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import animation.SmoothInterpolator
import app.ui.text.AppEventQueue
import ui.binding.ShimmerListBinding
import buttonevents.ButtonEventLogger
import buttonevents.ViewScanner
import buttonevents.ViewTexts
import activityviews.RootViews
import app.checkout.binding.BaseFragmentBinding
import app.checkout.binding.CheckoutSummaryBinding
import checkoutui.GiftCardBinding
import com.facebook.appevents.FlushReason
import com.facebook.login.DeviceAuthDialog
import com.microsoft.clarity.g.P_2
import com.microsoft.clarity.i.L_2
import com.microsoft.clarity.i.q_2
import com.velvevex.account.ui.favorite.detail.RefreshFavoriteDetailPageView
import com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListFragment
import com.velvevex.account.ui.help.HelpFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundFragment
import com.velvevex.categories.ui.brand.BrandFragment
import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardBottomDialog
import com.velvevex.checkout.ui.payment.mobile.MobilePaymentFragment
import com.velvevex.checkout.ui.payment.transfer.TransferFragment
import com.velvevex.common.dialog.address.add.AccountAddAddressFragment
import com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreFragment
import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerView
import countdown.CountdownTracker
import crashshield.CrashShield
import emoji.FontMetadataLoader
import emoji.PagerHost
import features.FeatureChecker
import features.FeatureRequest
import features.SessionTracker
import fileio.FileMapper
import metadata.MetadataReader
import pdpui.PickupBinding
import binding.ProductQuantityBinding
import pending.PendingAction
import scheduling.ScheduledUpdater
import sensitivity.SensitiveViews
import taskresult.ResultTask
import tracing.Tracing
import typeface.TypefaceFactory
import utils.IoUtils
import utils.WarningLogger
import java.io.ByteArrayInputStream
import java.util.ArrayList

/** Runs one of several deferred actions, selected by [kind], against [target]. */
class DispatchTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // The kind must match the runtime type of target, because a mismatch fails with
        // ClassCastException at the cast. Any kind outside 0 through 28 reaches the else branch
        // and treats target as a DeviceAuthDialog.
        when (this.kind) {
            0 -> (target as EmptyBodyFailure).execute()
            1 -> {
                val showSoftInput = target as EditText
                // getSystemService returns an untyped object, so the result is cast to
                // InputMethodManager before asking it to show the keyboard for this EditText.
                val systemService = showSoftInput.getContext().getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(showSoftInput, 1)
            }
            2 -> {
                val holder = target as FontMetadataLoader
                // The callback is checked under the lock before the slow fetch, so no fetch starts
                // once the callback is gone. The lock is not held during the fetch itself.
                synchronized(holder.lock) {
                    if (holder.callback == null) {
                        return
                    }
                }
                try {
                    val families = holder.fetchFont()
                    val code = families.resultCode
                    if (code == 2) {
                        synchronized(holder.lock) {
                        }
                    }
                    // Any non-zero result code, including 2, is thrown here and lands in the catch
                    // block below, which reports it through onFailed.
                    if (code != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($code)")
                    }
                    val pagerHost: PagerHost
                    try {
                        // Each beginSection is paired with an endSection in a finally block, so
                        // the two nested trace sections stay balanced even when building the
                        // typeface or metadata throws.
                        Tracing.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = holder.context
                        val typefaces = TypefaceFactory.impl.createFromFonts(context, arrayOf(families), 0)
                        val mappedByteBuffer = FileMapper.map(holder.context, families.uri)
                        // A null mapped buffer or a null typeface result both fail the load the
                        // same way, through the catch block.
                        if (mappedByteBuffer == null || typefaces == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Tracing.beginSection("EmojiCompat.MetadataRepo.create")
                            pagerHost = PagerHost(typefaces, MetadataReader.read(mappedByteBuffer))
                        } finally {
                            Tracing.endSection()
                        }
                    } finally {
                        Tracing.endSection()
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // during the fetch. If it is null, the result is dropped, but cleanUp still
                    // runs.
                    synchronized(holder.lock) {
                        val callback = holder.callback
                        if (callback != null) {
                            callback.onLoaded(pagerHost)
                        }
                    }
                    holder.cleanUp()
                } catch (th: Throwable) {
                    synchronized(holder.lock) {
                        val callback = holder.callback
                        if (callback != null) {
                            callback.onFailed(th)
                        }
                    }
                    holder.cleanUp()
                }
            }
            3 -> {
                val reason = target as FlushReason
                // The flush is skipped entirely while AppEventQueue is flagged as crashing.
                // Otherwise any throwable from flush goes to handleThrowable instead of
                // propagating out of run().
                if (!CrashShield.isCrashing(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.flush(reason)
                    } catch (th2: Throwable) {
                        CrashShield.handleThrowable(AppEventQueue::class.java, th2)
                    }
                }
            }
            4 -> P_2.a(target as P_2)
            5 -> {
                val scrollToTop = target as RecyclerView
                if (true) {
                    scrollToTop.e0(0)
                } else {
                    scrollToTop.g0(0)
                }
            }
            6 -> L_2.a(target as L_2)
            7 -> q_2.b(target as q_2)
            8 -> {
                val helper = target as ScheduledUpdater
                // The same CrashShield pattern applies here: update() is skipped while the class
                // is flagged, and its throwables are handled rather than rethrown.
                if (!CrashShield.isCrashing(ScheduledUpdater::class.java)) {
                    try {
                        helper.update()
                    } catch (th3: Throwable) {
                        CrashShield.handleThrowable(ScheduledUpdater::class.java, th3)
                    }
                }
            }
            9 -> {
                val brandFragment = target as BrandFragment
                (brandFragment.getBinding() as ShimmerListBinding).recyclerView.g0(0)
            }
            10 -> {
                val paymentFragment = target as MobilePaymentFragment
                (paymentFragment.getBinding() as CheckoutSummaryBinding).scrollView.k(130)
            }
            11 -> CarouselBannerView.scrollToNext(target as CarouselBannerView)
            12 -> {
                val transferFragment = target as TransferFragment
                (transferFragment.getBinding() as BaseFragmentBinding).copyIcon.setImageResource(2131231208)
            }
            // The stream is closed without letting a close failure escape from run().
            13 -> IoUtils.closeQuietly(target as ByteArrayInputStream)
            14 -> {
                val task = target as com.airbnb.lottie.b_2
                // Progress is pushed only when p is set, and q is held across the update.
                val q = task.J
                val result = task.p
                if (result != null) {
                    try {
                        q.acquire()
                        result.updateProgress(task.b.absoluteProgress())
                    } catch (_: InterruptedException) {
                    } finally {
                        q.release()
                    }
                }
            }
            15 -> {
                val resultTask = target as ResultTask
                // Nothing happens while result is null. A non-null value goes to the success
                // listeners; otherwise the stored exception goes to the failure listeners.
                val taskResult = resultTask.result
                if (taskResult != null) {
                    val t = taskResult.value
                    if (t != null) {
                        synchronized(resultTask) {
                            // Listeners are copied into a new list under the task's monitor, so a
                            // listener that adds or removes listeners during the callback does not
                            // disturb this iteration.
                            for (listener in ArrayList(resultTask.successListeners)) {
                                listener.onResult(t)
                            }
                        }
                    } else {
                        val exception = taskResult.exception
                        synchronized(resultTask) {
                            val arrayList = ArrayList(resultTask.failureListeners)
                            // With no failure listeners registered, the exception is only logged
                            // as a warning and is otherwise lost.
                            if (arrayList.isEmpty()) {
                                WarningLogger.warning("Lottie encountered an error but no failure listener was added:", exception)
                            } else {
                                arrayList.forEach { listener -> listener.onResult(exception) }
                            }
                        }
                    }
                }
            }
            16 -> com.bumptech.glide.e_2.i((target as ProductQuantityBinding).imageView)
            17 -> {
                val dispatchTask = target as CountdownTracker
                // Each run decrements remaining once while completed is false. For example, with
                // remaining 2, the first run leaves 1 and does nothing more, and the second
                // reaches 0 and calls finish(). A further run while completed is still false would
                // reach -1 and store an IllegalStateException in error instead.
                synchronized(dispatchTask.lock) {
                    if (!dispatchTask.completed) {
                        dispatchTask.remaining--
                        if (dispatchTask.remaining <= 0) {
                            if (dispatchTask.remaining < 0) {
                                dispatchTask.error = IllegalStateException()
                            } else {
                                dispatchTask.finish()
                            }
                        }
                    }
                }
            }
            18 -> {
                val pickupFragment = target as PickupFromStoreFragment
                (pickupFragment.getViewBinding() as PickupBinding).storeList.g0(0)
            }
            19 -> PendingAction.runPending(target as PendingAction)
            20 -> {
                val logger = target as ViewScanner
                if (!CrashShield.isCrashing(ViewScanner::class.java)) {
                    try {
                        val activityRef = logger.activityRef
                        try {
                            // The activity is read from activityRef twice. If either the root view
                            // or the activity is null, nothing is logged.
                            val rootView = RootViews.rootOf(activityRef.get() as Activity?)
                            val activity = activityRef.get() as Activity?
                            if (rootView != null && activity != null) {
                                ViewTexts.collectViews(rootView).forEach { view ->
                                    if (!SensitiveViews.isSensitive(view)) {
                                        val buttonText = ViewTexts.textOf(view)
                                        if (buttonText.length in 1..300) {
                                            val screenName = activity.localClassName
                                            ButtonEventLogger.logView(view, rootView, screenName)
                                        }
                                    }
                                }
                            }
                        } catch (_: Exception) {
                        }
                    } catch (th5: Throwable) {
                        CrashShield.handleThrowable(ViewScanner::class.java, th5)
                    }
                }
            }
            21 -> SessionTracker.onTick(target as SessionTracker)
            22 -> {
                val p = target as FeatureRequest
                // The feature check runs on this thread, and its boolean goes straight to the
                // request's callback.
                p.callback.onResult(FeatureChecker.isEnabled(p.feature))
            }
            23 -> {
                val pageView = target as RefreshFavoriteDetailPageView
                // The view starts shifted up by its own height and slides back to 0 while fading
                // to full alpha over 600 ms. For example, a height of 200 starts it at -200.
                val height = pageView.getHeight()
                pageView.setTranslationY(-height.toFloat())
                pageView.animate().translationY(0.0f).alpha(1.0f).setDuration(600L).setInterpolator(SmoothInterpolator()).start()
            }
            24 -> {
                val addressFragment = target as AccountAddAddressFragment
                val addressFormContentBinding = addressFragment.getBinding() as AddressFormContentBinding
                val addressFormContentBinding2 = addressFragment.getBinding() as AddressFormContentBinding
                // The arguments are distances from the current scroll position, not absolute
                // positions: the x target is 0 and the y target is the container's height. For
                // example, scrollX 0, scrollY 50 and height 800 pass 0 and 750.
                addressFormContentBinding.scrollContainer.u(0 - addressFormContentBinding.scrollContainer.getScrollX(), addressFormContentBinding2.scrollContainer.getHeight() - addressFormContentBinding.scrollContainer.getScrollY(), false)
            }
            25 -> {
                val favoriteListFragment = target as AccountMyFavoriteListFragment
                (favoriteListFragment.getBinding() as FavoriteListBinding).recyclerView.g0(0)
            }
            26 -> {
                val helpFragment = target as HelpFragment
                // The list is scrolled only while currentBinding is non-null, and getBinding is
                // called only after that check.
                if (helpFragment.currentBinding != null) {
                    (helpFragment.getBinding() as HelpBinding).listView.g0(0)
                }
            }
            27 -> {
                val giftCardDialog = target as AddVelvevexGiftCardBottomDialog
                (giftCardDialog.getBinding() as GiftCardBinding).scrollContainer.k(130)
            }
            28 -> {
                val refundFragment = target as CancelationAndRefundFragment
                val refundBinding = refundFragment.getBinding() as CancelRefundBinding
                val adapter = (refundFragment.getBinding() as CancelRefundBinding).recyclerView.getAdapter()
                // The adapter is force-unwrapped, so a RecyclerView with no adapter throws
                // NullPointerException here. The item count is passed as the argument.
                refundBinding.recyclerView.g0(adapter!!.getItemCount())
            }
            else -> (target as DeviceAuthDialog).z()
        }
    }
}
